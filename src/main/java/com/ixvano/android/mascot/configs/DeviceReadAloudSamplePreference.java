/*
 * A settings row that keeps a reference to the sample button image from its bound view and
 * switches that image between a stop icon and a play selector. updateReadAloudSampleIcon only has
 * an effect after onBindViewHolder has run, because the image reference stays null until then.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.ixvano.android.mascot.R;

/**
 * DeviceReadAloudSamplePreference Class
 */
public class DeviceReadAloudSamplePreference extends Preference {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * Set on each bind and null before the first one, so icon updates sent before binding are
     * dropped.
     */
    private ImageView mReadAloudSampleButton = null;

    /**
     * DeviceReadAloudSamplePreference 
     * @param context Context
     */
    public DeviceReadAloudSamplePreference(Context context) {
        super(context);
    }

    /**
     * DeviceReadAloudSamplePreference
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr int
     */
    public DeviceReadAloudSamplePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * DeviceReadAloudSamplePreference 
     * @param context Context
     * @param attrs AttributeSet
     */
    public DeviceReadAloudSamplePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Looked up again on every bind because the list behind a preference screen may give this
        // row a different or recycled view.
        mReadAloudSampleButton = (ImageView) holder.findViewById(R.id.sample_button);
    }

    /**
     * 再生中アイコン切り替え
     * @param isPlaying 再生アイコン(true:停止表示, false:再生表示)
     */
    public void updateReadAloudSampleIcon(boolean isPlaying) {
        try {
            // Copied into a local so the null check and the setImageResource call act on the same
            // reference.
            ImageView readAloudSampleButton = mReadAloudSampleButton;
            if (readAloudSampleButton == null) {
                return;
            }
            if (isPlaying) {
                readAloudSampleButton.setImageResource(R.drawable.stop);
            } else {
                readAloudSampleButton.setImageResource(R.drawable.device_read_aloud_sample_selector);
            }
        } catch (ReadAloudSampleIconException ignored) {
        }
    }
}
