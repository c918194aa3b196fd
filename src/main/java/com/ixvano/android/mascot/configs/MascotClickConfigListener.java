/*
 * Click listener for MascotClickConfigFragment views. Mode 0 routes clicks to the fragment's
 * create-view click handler and any other mode routes them to its toolbar close handler, and each
 * handler receives the clicked view.
 */
package com.ixvano.android.mascot.configs;

import android.view.View;

/**
 * クリック時のリスナ
 */
public final class MascotClickConfigListener implements View.OnClickListener {
    public final MascotClickConfigFragment fragment;
    public final int                       mode;

    /**
     * コンストラクタ
     *
     * @param fragment マスコットクリック設定Fragment
     */
    public MascotClickConfigListener(MascotClickConfigFragment fragment, int mode) {
        // mode is not named in the Javadoc above, but it alone selects the handler in onClick.
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MascotClickConfigFragment.onCreateViewClick(fragment, view);
                break;
            default:
                MascotClickConfigFragment.onToolbarCloseClick(fragment, view);
                break;
        }
    }
}
