package com.ixvano.android.mascot.interactive.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;

/** Preview with buttons for the call history and the phone book. */
public class CallHistoryContactsPreviewInfo extends PreviewInfo implements PreviewInfo.ClickCallback {
    protected static final String CLASS = "CallHistoryContactsPreviewInfo";
    private static final String TAG = "";

    private static final boolean UI_LOG = false;

    /**
     * constructor
     *
     * @param previewEntity preview data
     * @param listener handler
     * @param inflater layoutinflater
     * @param statusCallback status callback
     */
    public CallHistoryContactsPreviewInfo(PreviewEntity previewEntity,
                                          UIViewControl.UIEventListener listener, LayoutInflater inflater,
                                          StatusCallback statusCallback) {
        super(previewEntity, null, listener, inflater, statusCallback);
        setCallback(this);
    }

    /**
     * Taps on the preview itself are ignored.
     *
     * @param target tapped view
     */
    @Override
    public final void execPreviewClick(View target) {
        // ignore
    }

    /**
     * tap button process
     *
     * @param target buttonview
     */
    @Override
    public final void execButtonClick(View target) {
        try {
            switch (target.getId()) {
                case R.id.buttonPhoneHistory:
                    mListener.onPhoneHistoryButtonTouched();
                    break;
                case R.id.buttonPhoneBook:
                    mListener.onPhoneBookAppButtonTouched();
                    break;
                default:
                    break;
            }
        } catch (CallHistoryContactsPreviewInfo$Exception e) {
            return;
        }
    }

    /**
     * Returns the cached root view, or builds it with the background and the buttons.
     *
     * @param parent parent view group
     * @return root view of this preview
     */
    @Override
    public final ViewGroup getView(ViewGroup parent) {
        ViewGroup rootView = getPreview();
        if (rootView != null) {
            return rootView;
        }

        rootView = Integer.parseInt("0") != 0 ? null : inflatePreviewBaseLayout(R.layout.voice_preview_root, parent, false);
        final ViewGroup root = Integer.parseInt("0") != 0 ? null : rootView;
        root.setBackgroundResource(R.drawable.voice_preview_common_background);
        setPreview(rootView);

        final ViewGroup buttonRootView = Integer.parseInt("0") != 0 ? null : createConductorButton(rootView);
        rootView.addView(buttonRootView);
        return rootView;
    }

    /**
     * Inflates the call history and phone book buttons and sets their click listener.
     *
     * @param parent parent view group
     * @return button layout
     */
    private ViewGroup createConductorButton(ViewGroup parent) {
        final View view = Integer.parseInt("0") != 0 ? null : mInflater.inflate(R.layout.voice_preview_conductor_button_component,
                parent, false);
        final LinearLayout ll2 = (LinearLayout) view;
        final View historyButton = ll2.findViewById(R.id.buttonPhoneHistory);
        ((Button) historyButton).setOnClickListener(getButtonClickListener());

        ((Button)ll2.findViewById(R.id.buttonPhoneBook)).setOnClickListener(getButtonClickListener());
        return ll2;
    }

    @Override
    public boolean canHoldOnHistory() {
        return true;
    }

    @Override
    public void stop() {

    }

    @Override
    public boolean canMultipleShowOnHistory() {
        return true;
    }
}
