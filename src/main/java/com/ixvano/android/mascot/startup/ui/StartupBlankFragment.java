package com.ixvano.android.mascot.startup.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An empty start-up screen: shown while a step has nothing to show (between steps, on reset).
 */
public final class StartupBlankFragment extends BaseStartupFragment {

    public static BaseStartupFragment newInstance() {
        return new StartupBlankFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
