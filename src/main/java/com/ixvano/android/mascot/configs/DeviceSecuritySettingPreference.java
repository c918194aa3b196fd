/*
 * A settings row that shows a guidance text and opens the device security settings through
 * DeviceUtils when its base view is tapped, unless ClickControlManager is currently suppressing
 * clicks. setGuidance works before or after binding: before binding the resource id is stored and
 * applied in onBindViewHolder, and after binding it is written straight to the text view.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

/**
 * DeviceSecuritySettingPreference Class
 */
public class DeviceSecuritySettingPreference extends Preference {

    private static final String CLASS = "AlwaysVoiceSoundModelConfigPreference";
    private static final boolean DEBUG = false;

    private TextView mGuidanceTextView = null;

    /**
     * Guidance resource id waiting for the view to exist; 0 means none, so a stored 0 is never
     * applied at bind time.
     */
    private int mGuidanceStringId = 0;

    /**
     * DeviceSecuritySettingPreference Constructor
     * @param context [in]Context
     * @param attrs [in]AttributeSet
     */
    public DeviceSecuritySettingPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        mGuidanceTextView = (TextView) holder.findViewById(R.id.device_security_setting_guidance);
        // Applies a guidance id that was set before any view was bound.
        if (mGuidanceTextView != null && mGuidanceStringId != 0) {
            mGuidanceTextView.setText(mGuidanceStringId);
        }

        View baseView = holder.findViewById(R.id.device_security_setting_base);
        if (baseView != null) {
            baseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ClickControlManager clickControlManager = ClickControlManager.getInstance();
                        // While ClickControlManager reports deterrence, the tap is dropped and the
                        // settings screen is not opened.
                        if (clickControlManager.isDeterrence()) {
                            return;
                        }
                        
                        DeviceUtils.callDeviceSecuritySetting(getContext());
                    } catch (SettingCallFailedException ignored) {
                    }
                }
            });
        }
    }

    /**
     * ガイダンスをセット
     * @param res ガイダンスID
     */
    public void setGuidance(int res) {
        // After binding, the id goes straight to the view and is not stored, so it is not
        // reapplied when the row is bound again.
        if (mGuidanceTextView == null) {
            mGuidanceStringId = res;
        } else {
            mGuidanceTextView.setText(res);
        }
    }
}
