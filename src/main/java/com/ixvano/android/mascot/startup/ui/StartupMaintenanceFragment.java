/*
 * Shows the maintenance screen with an underlined link text whose clicks go to
 * OneShotClickObserver(5). Pressing back finishes the host activity and the activities below it
 * that share its affinity. There are two factories: one stores just a code. The other stores a
 * request code and, when a target is given, registers that target fragment with the same request
 * code.
 */
package com.ixvano.android.mascot.startup.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * メンテナンス画面のUI制御
 */
public class StartupMaintenanceFragment extends BaseStartupFragment {
    private static final String CLASS_NAME = "";
    /**
     * Constant false, so onCreateView always underlines the link text.
     */
    private static final boolean DEBUG = false;

    public StartupMaintenanceFragment() {
        super();
    }

    @NonNull
    public static BaseStartupFragment newInstance(int code) {
        final BaseStartupFragment fragment = new StartupMaintenanceFragment();
        final Bundle bundle = new Bundle();
        final int seed = TimerTextHelper.insert();
        // The argument key is computed at runtime by TimerTextHelper from the seed.
        bundle.putInt(TimerTextHelper.insert(seed * 4 % seed != 0 ? TimerTextHelper.insert("", 37) : "", -106), code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    public static BaseStartupFragment newInstance(@Nullable final Fragment targetFragment,
                                                  final int requestCode) {
        final BaseStartupFragment fragment = new StartupMaintenanceFragment();
        final Bundle bundle = new Bundle();
        final int seed = XorStringDecoder.lastIndexOf();
        bundle.putInt(XorStringDecoder.lastIndexOf(-67, seed * 2 % seed != 0 ? TimerTextHelper.insert("", 19) : ""), requestCode);
        fragment.setArguments(bundle);
        // A null target skips setTargetFragment, but the request code is still stored in the
        // arguments.
        if (targetFragment != null) {
            fragment.setTargetFragment(targetFragment, requestCode);
        }
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        final Activity activity = getActivity();
        if (activity != null) {
            // With no activity attached nothing is finished, yet true is still returned, so the
            // back press counts as handled either way.
            activity.finishAffinity();
        }

        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        final View root = inflater.inflate(R.layout.startup_fragment_maintenance, container, false);

        TextView maintenanceTextView = root.findViewById(R.id.maintenance_link_text);
        if (!DEBUG) {
            // リンク文字に下線を付ける
            maintenanceTextView.setPaintFlags(maintenanceTextView.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        }

        // The link passes argument 5, while the OK buttons on the other startup screens pass 1.
        maintenanceTextView.setOnClickListener(new OneShotClickObserver(5));

        return root;
    }
}
