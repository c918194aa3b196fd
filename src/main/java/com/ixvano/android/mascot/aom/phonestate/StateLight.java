/*
 * Turns light-sensor intents into a state code kept in the inherited mValue. isMyTriggerEvent
 * accepts one action, and onChanged maps that intent's integer extra to a code. getStickyValue
 * supplies no initial reading.
 */
package com.ixvano.android.mascot.aom.phonestate;

import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * 光量センサーの情報を扱う
 */
public class StateLight extends PhoneStateManager.State {

    /**
     * コンストラクタ
     */
    public StateLight(PhoneStateManager manager, int id) {
        this(manager, id, -1);
    }

    /**
     * コンストラクタ
     */
    public StateLight(PhoneStateManager manager, int id, int option) {
        manager.super(id, option);
    }

    @Override
    public final int getStickyValue() {
        // Always reports 0 and queries nothing.
        return 0;
    }

    @Override
    public final int onChanged(Intent intent) {
        // Any other intent leaves mValue untouched, so the previous code is returned.
        if (isMyTriggerEvent(intent)) {
            int li = intent.getIntExtra(TimerTextHelper.insert("", 735), 0);
            // Extra 1 gives 12290 and extra 2 gives 12289. Any other value resets the code to 0,
            // including the default 0 used when the extra is missing.
            switch (li) {
                case 1:
                    mValue = 12290;
                    break;
                case 2:
                    mValue = 12289;
                    break;

                default:
                    mValue = 0;
                    break;
            }
        }
        return mValue;
    }

    @Override
    public final boolean isMyTriggerEvent(Intent intent) {
        String action = intent.getAction();
        if (!action.equals(XorStringDecoder.lastIndexOf(-8, ""))) {
            return false;
        }
        return true;
    }
}
