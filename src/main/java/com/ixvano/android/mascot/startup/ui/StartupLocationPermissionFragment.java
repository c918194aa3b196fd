/*
 * Shows the location permission guide screen. onCreateView inflates its layout, wires the OK
 * button to OneShotClickObserver(1) and logs a startup show-screen analytics event. newInstance
 * stores the caller's code in the arguments under a key computed at runtime. The screen reports
 * cancel mode 3 and disables the tablet crop layout, as the notification permission screen does.
 */
package com.ixvano.android.mascot.startup.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * 位置情報権限画面のUI制御
 */
public class StartupLocationPermissionFragment extends BaseStartupFragment {
    private static final String CLASS_NAME = "StartupLocationPermissionFragment";

    public StartupLocationPermissionFragment() {
        super();
    }

    @NonNull
    public static BaseStartupFragment newInstance(int code) {
        final BaseStartupFragment fragment = new StartupLocationPermissionFragment();
        final Bundle bundle = new Bundle();
        final int seed = XorStringDecoder.lastIndexOf();
        // The argument key is built at runtime from XorStringDecoder and TimerTextHelper, not from
        // a literal.
        bundle.putInt(XorStringDecoder.lastIndexOf(30, seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 59)), code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState), root;

        root = inflater.inflate(R.layout.startup_fragment_location_permission_guide, container, false);

        final Button button = root.findViewById(R.id.button_ok);
        button.setOnClickListener(new OneShotClickObserver(1));

        final Context context = getContext();
        // getContext() returns null when the fragment is not attached; in that case the analytics
        // event is skipped instead of failing.
        if (context != null) {
            // Analyticsスタートアップイベント送信(SHOW_SCREEN_LOCATION_PERMISSION)
            StatisticsLog.getInstance(context).logStartUpEvent(context, AnalyticsEnum.ShowScreenParam.SHOW_SCREEN_LOCATION_PERMISSION);
        }

        return root;
    }

    @Override
    public int getCancelMode() {
        // Same cancel mode as the notification permission screen; the guide screen uses 1.
        return 3;
    }

    @Override
    public boolean enableTabletCropLayout(Activity activity) {
        return false;
    }
}
