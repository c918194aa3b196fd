/*
 * Click listener that passes the fragment and clicked view to a static
 * QuestionnaireWebViewFragment handler picked by the mode fixed at construction: mode 0 runs the
 * close handler and every other mode runs the back handler.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.view.View;

/**
 * WebViewFragmentClickListener.
 */
public final class WebViewFragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final QuestionnaireWebViewFragment fragment;

    /**
     * コンストラクタ.
     *
     * @param fragment フラグメント
     * @param mode モード
     */
    public WebViewFragmentClickListener(final QuestionnaireWebViewFragment fragment, final int mode) {
        super();

        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0: {
                QuestionnaireWebViewFragment.onCloseClicked(fragment, v);
                break;
            }
            // Any mode other than 0, not just 1, is treated as back.
            default: {
                QuestionnaireWebViewFragment.onBackClicked(fragment, v);
                break;
            }
        }
    }
}
