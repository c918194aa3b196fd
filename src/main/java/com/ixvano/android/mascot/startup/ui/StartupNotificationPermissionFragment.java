/*
 * Shows the notification permission screen: its layout with an OK button handled by
 * OneShotClickObserver(1). newInstance stores the caller's code in the arguments under a key
 * computed at runtime. The screen reports cancel mode 3 with the tablet crop layout disabled.
 * Unlike the location permission screen, it sends no analytics event when shown.
 */
package com.ixvano.android.mascot.startup.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;

/**
 * Declares no constructor, so the implicit public no-argument one is what the framework uses to
 * recreate it.
 */
public class StartupNotificationPermissionFragment extends BaseStartupFragment {
    private static final String CLASS_NAME = "";

    @NonNull
    public static BaseStartupFragment newInstance(int code) {
        final BaseStartupFragment fragment = new StartupNotificationPermissionFragment();
        final Bundle bundle = new Bundle();
        final int seed = XorStringDecoder.lastIndexOf();
        // The argument key is computed at runtime by XorStringDecoder from the seed.
        bundle.putInt(XorStringDecoder.lastIndexOf(94, seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(93, "") : ""), code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState), root;
        root = inflater.inflate(R.layout.startup_notification_permission, container, false);

        final Button button = root.findViewById(R.id.button_ok);
        button.setOnClickListener(new OneShotClickObserver(1));

        return root;
    }

    @Override
    public int getCancelMode() {
        return 3;
    }

    @Override
    public boolean enableTabletCropLayout(Activity activity) {
        return false;
    }
}
