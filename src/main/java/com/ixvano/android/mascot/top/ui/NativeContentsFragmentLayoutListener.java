/*
 * Waits for the contents layout to be laid out, then detaches itself and decides what the fragment
 * shows first. The listener is one-shot: on the first layout change it removes itself from the
 * fragment's layout view, so later layout passes do not trigger another refresh through it. After
 * that, a current fragment with no cards shows the no-card error and stops; otherwise a multi-card
 * fragment refreshes its card list and any other refreshes its status.
 */
package com.ixvano.android.mascot.top.ui;

import android.view.View;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatusTextHelper;

/**
 * Contents Layout作成完了待ちLayoutChangeListener
 */
class NativeContentsFragmentLayoutListener implements View.OnLayoutChangeListener {

    final private NativeContentsFragmentCallback owner;

    public NativeContentsFragmentLayoutListener(final NativeContentsFragmentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int key = AbsTimerStatusTextHelper.insert();
        String text = key * 5 % key != 0 ? AbsTimerStatusTextHelper.insert("", 117) : "";
        String flag = "";
        int step;
        String nextFlag;
        if (Integer.parseInt("") != 0) {
            step = 14;
            nextFlag = "";
        } else {
            AbsTimerStatusTextHelper.insert(text, 119);
            step = 13;
            nextFlag = "";
        }
        View layoutView = null;
        NativeContentsFragmentCallback callback;
        if (step != 0) {
            callback = owner;
        } else {
            flag = nextFlag;
            callback = null;
        }
        NativeContentsFragmentLayoutListener listener;
        if (Integer.parseInt(flag) != 0) {
            listener = null;
        } else {
            layoutView = callback.owner.mLayoutView;
            listener = this;
        }
        // Removing itself before any refresh makes this a one-shot handler, so the refresh below
        // runs once per registration.
        layoutView.removeOnLayoutChangeListener(listener);
        // The no-card error applies only to the fragment marked current; a non-current fragment
        // falls through to a refresh even with no cards.
        if (owner.owner.mIsCurrent) {
            if (owner.owner.isCardNothing()) {
                owner.owner.showCardNothingError();
                return;
            }
        }
        // Both refresh calls here pass true, whereas the scroll listeners pass false to the same
        // methods.
        if (owner.owner.mIsSupportMulti) {
            owner.owner.refreshCards(true);
        } else {
            owner.owner.refreshStatus(true);
        }
    }
}
