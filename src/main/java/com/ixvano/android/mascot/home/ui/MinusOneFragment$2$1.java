/*
 * Layout-change listener that acts once, after the card list's view group is laid out again
 * following a card removal. On that pass it unregisters itself from the view group and asks the
 * owning fragment's view manager to refresh the recycler card focus.
 */
package com.ixvano.android.mascot.home.ui;

import android.view.View;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatus$1;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatus$1;

class MinusOneFragment$2$1 implements View.OnLayoutChangeListener {
    /**
     * Enclosing card-operation listener; its owner fragment gives access to the view group this
     * listener is attached to and to the view manager.
     */
    final MinusOneFragment$2 outer;

    public MinusOneFragment$2$1(MinusOneFragment$2 listener) {
        outer = listener;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        String flag = "";
        int seed;
        int divisor;
        int keyCode;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyCode = 1;
        } else {
            seed = WaitingDestroyStatus$1.lastIndexOf();
            keyCode = 6;
            divisor = seed;
        }
        // The divisor is the seed itself, so seed * 4 % divisor is zero for any nonzero seed (seed
        // 3: 12 % 3 = 0) and the empty string is passed on.
        WaitingDestroyStatus$1.lastIndexOf(keyCode,
                seed * 4 % divisor != 0
                ? AbsTimerStatus$1.insert("",
                85) : "");
        int check = Integer.parseInt("");
        MinusOneFragment$2 focusOwner = null;
        int stage;
        String pending;
        MinusOneFragment$2 outerRef;
        if (check != 0) {
            stage = 9;
            pending = "";
            outerRef = null;
        } else {
            outerRef = outer;
            pending = "";
            stage = 8;
        }
        View viewGroup;
        MinusOneFragment$2$1 self;
        if (stage != 0) {
            viewGroup = outerRef.owner.mViewGroup;
            self = this;
        } else {
            viewGroup = null;
            self = null;
            flag = pending;
        }
        // One-shot listener: detach before refreshing the card focus
        if (Integer.parseInt(flag) == 0) {
            // Removing itself first limits the focus refresh to one layout pass; left attached,
            // every later layout of the view group would reset the focus again.
            viewGroup.removeOnLayoutChangeListener(self);
            focusOwner = outer;
        }
        // focusOwner is set only in the branch above, together with the removal.
        focusOwner.owner.mViewManager.updateRecycleCardFocus(true);
    }
}
