/*
 * Headset state: a plugged headset gives VALUE_HEADSET_PLUGED and anything else gives VALUE_OTHER.
 * onChanged reads an int extra from its trigger intents. getStickyValue builds an intent with the
 * same action from AudioManager and runs it through onChanged, so both paths use one mapping.
 */
package com.ixvano.android.mascot.aom.phonestate;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class StateHeadset extends PhoneStateManager.State {
    public StateHeadset(final PhoneStateManager manager, final int state) {
        this(manager, state, -1);
    }

    public StateHeadset(final PhoneStateManager manager, final int state, final int group) {
        manager.super(state, group);
    }

    @Override
    public final boolean isMyTriggerEvent(final Intent intent) {
        final String action = intent.getAction();
        return action.equals(XorStringDecoder.lastIndexOf(6, ""));
    }

    @Override
    public final int onChanged(final Intent intent) {
        if (!this.isMyTriggerEvent(intent)) {
            // Unrelated intents keep the cached value, which can be -1 if nothing has set it yet.
            return this.mValue;
        }
        final int isS = intent.getIntExtra(TimerTextHelper.insert("", -90), 0);
        // A missing extra defaults to 0 and counts as unplugged, like an explicit 0; any other
        // number counts as plugged.
        if (isS == 0) {
            this.mValue = PhoneStateManager.VALUE_OTHER;
        } else {
            this.mValue = PhoneStateManager.VALUE_HEADSET_PLUGED;
        }
        return this.mValue;
    }

    @Override
    public final int getStickyValue() {
        final Context context = this.getContext();
        final AudioManager am = (AudioManager) context.getSystemService(XorStringDecoder.lastIndexOf(125, ""));
        final Intent intent = new Intent();
        intent.setAction(XorStringDecoder.lastIndexOf(6, ""));
        // The extra is set to 1 or 0 from isWiredHeadsetOn.
        intent.putExtra(XorStringDecoder.lastIndexOf(3, ""), am.isWiredHeadsetOn() ? 1 : 0);
        return this.onChanged(intent);
    }
}
