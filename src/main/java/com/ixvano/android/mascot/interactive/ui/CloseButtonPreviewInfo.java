package com.ixvano.android.mascot.interactive.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;

/** Preview with a close button. */
public class CloseButtonPreviewInfo extends PreviewInfo implements PreviewInfo.ClickCallback {
    protected static final String CLASS = "CloseButtonPreviewInfo";
    private OnCloseButtonClickListener mCloseButtonListener;

    private static final String TAG = "";
    private static final boolean UI_LOG = false;

    /**
     * close button process
     *
     */
    public interface OnCloseButtonClickListener {
        /**
         * close process
         */
        void onClickCloseButton();
    }

    /**
     * constructor
     *
     * @param previewEntity preview data
     * @param closeButtonListener handler
     * @param inflater layoutinflater
     * @param statusCallback status callback
     */
    public CloseButtonPreviewInfo(PreviewEntity previewEntity,
                                  OnCloseButtonClickListener closeButtonListener,
                                  LayoutInflater inflater,
                                  StatusCallback statusCallback) {
        super(previewEntity, null, null, inflater, statusCallback);
        mCloseButtonListener = closeButtonListener;
        setCallback(this);
    }

    /**
     * tap button process
     *
     * @param target buttonview
     */
    @Override
    public final void execButtonClick(View target) {
        if (mCloseButtonListener != null) {
            mCloseButtonListener.onClickCloseButton();
        }
    }

    /**
     * Returns the cached root view, or builds it with the close button.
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
        setPreview(rootView);

        final ViewGroup buttonRootView = Integer.parseInt("0") != 0 ? null : createCloseButton(rootView);
        rootView.addView(buttonRootView);
        return rootView;
    }

    /**
     * Inflates the close button layout and sets the button's click listener.
     *
     * @param parent parent view group
     * @return close button layout
     */
    public ViewGroup createCloseButton(ViewGroup parent) {
        final View view = Integer.parseInt("0") != 0 ? null : mInflater.inflate(R.layout.voice_preview_close_button_component,
                parent, false);
        final LinearLayout ll = (LinearLayout) view;
        ((Button) ll.findViewById(R.id.close_button)).setOnClickListener(getButtonClickListener());
        return ll;
    }

    @Override
    public final void execPreviewClick(View target) {
    }

    @Override
    public boolean canHoldOnHistory() {
        return false;
    }

    @Override
    public void stop() {

    }

    @Override
    public boolean canMultipleShowOnHistory() {
        return true;
    }
}
