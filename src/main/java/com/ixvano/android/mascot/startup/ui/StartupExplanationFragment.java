/*
 * Shows the explanation layout and, when its button is tapped, reports RESULT_CLOSE through the
 * base class for the step number it was created with.
 */
package com.ixvano.android.mascot.startup.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.R;

/**
 * The explanation screen shown when the hands-on guide is left: it tells that the guide ended,
 * and its button ends the step.
 */
public final class StartupExplanationFragment extends BaseStartupFragment {

    /** The user closed the explanation. */
    public static final int RESULT_CLOSE = 1;

    /**
     * The step number goes in the arguments, which the fragment manager keeps when it recreates
     * the fragment.
     */
    public static BaseStartupFragment newInstance(int sequence) {
        StartupExplanationFragment fragment = new StartupExplanationFragment();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_SEQ_KEY, sequence);
        fragment.setArguments(args);
        return fragment;
    }

    private int getSequence() {
        Bundle args = getArguments();
        // 21 is used both when there are no arguments and when the key is missing.
        return args == null ? 21 : args.getInt(ARGUMENT_SEQ_KEY, 21);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.startup_fragment_explanation, container, false);
        view.findViewById(R.id.startup_explanation_button).setOnClickListener(
                v -> notifyFragmentAction(getSequence(), RESULT_CLOSE));
        return view;
    }

    @Override
    public int getCancelMode() {
        // The back key gets the base class's ignore mode instead of the default.
        return BACK_KEY_MODE_IGNORE;
    }
}
