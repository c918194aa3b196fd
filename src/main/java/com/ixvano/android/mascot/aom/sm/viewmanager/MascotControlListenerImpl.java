/*
 * Receives the mascot view's animation callbacks and acts on the owning view status manager
 * through its fields and methods. Finished lifecycles and REMOVE animations dismiss sub-windows by
 * priority. Screen-on style animations and interrupted priority-0 events mark the initial event as
 * sent.
 */
package com.ixvano.android.mascot.aom.sm.viewmanager;

import com.ixvano.android.mascot.aom.view.AomWindow;
import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.view.AbsMascotView;

class MascotControlListenerImpl implements AbsMascotView.MascotControlListener {
    private final MascotViewStatusManager owner;

    public MascotControlListenerImpl(MascotViewStatusManager argStatusManager) {
        owner = argStatusManager;
    }

    @Override
    public void onAlterLifeFinished(int aAnimPriority, boolean aSubWindow) {
        // return value is not used
        XorStringDecoder.lastIndexOf(1375, "");

        // Priorities of zero or below are ignored, and only positive priorities name a sub-window.
        if (aAnimPriority <= 0) {
            return;
        }
        // When the flag is false the window for that priority is dismissed at once.
        if (!aSubWindow) {
            owner.dismissSubWindow(aAnimPriority);
        } else {
            AomWindow subWin = owner.mAomSubWindows.get(aAnimPriority);
            // If no sub-window exists at that priority, nothing happens.
            if (subWin != null) {
                AbsMascotView art = subWin.getAomMascotController();
                art.setAnimationRepeatLimit(1);
                subWin.setEnabledTouchGesture(false);
                // When the REMOVE update is accepted, the window stays until the REMOVE animation
                // finishes and onAnimationFinished dismisses it; otherwise it is dismissed here.
                if (!owner.updateEventData(Const.REMOVE, "", "", "", 0, false, aAnimPriority)) {
                    owner.dismissSubWindow(aAnimPriority);
                    return;
                }
            }
        }
    }

    @Override
    public void onEventInterrupted(final String aEvent, final int aPriority) {
        // return value is not used
        XorStringDecoder.lastIndexOf(-24, "");

        // Only an interrupt at priority 0 sets the sent-initial flag.
        if (aPriority == 0) {
            owner.mSentInitialEvent = true;
        }
    }

    @Override
    public void onAnimationFinished(String aEvent, String aAnim, int aPriority) {
        // return value is not used
        XorStringDecoder.lastIndexOf(129, "");

        // For these two events the repeat limit is lifted, the initial event is marked sent and
        // the display config is applied, in that order.
        if (Const.SCREEN_ON.equals(aEvent)
                || XorStringDecoder.lastIndexOf(80, "").equals(aEvent)) {
            owner.mMascotController.clearAnimationRepeatLimit();
            owner.mSentInitialEvent = true;
            owner.applyDispViewConfig(false, false);
        } else if (Const.REMOVE.equals(aEvent)) {
            owner.dismissSubWindow(aPriority);
        }
    }
}
