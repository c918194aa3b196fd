/*
 * Forwards phone call-state changes from the platform telephony callback to its
 * TimerExpirationManager owner, which receives the raw state value through updateCallState.
 */
package com.ixvano.android.mascot.interactive.ui.timer.timermanager;

import android.telephony.PhoneStateListener;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;

/**
 * 通話状態取得リスナークラスです。
 */
/* package */class CallStateListener extends PhoneStateListener
{
    /** 所有モデル */
    private final TimerExpirationManager owner;

    /**
     * コンストラクタ
     * 
     * @param owner 所有モデル
     */
    public CallStateListener(final TimerExpirationManager owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onCallStateChanged(final int state, final String incomingNumber)
    {
        int random = XorStringDecoder.nextRandom();
        XorStringDecoder.decode(99,
                random * 5 % random == 0 ? ""
                : XorStringDecoder.decode(113, ""));
        // The superclass runs first and the owner is told afterwards; the incoming number is not
        // passed on.
        super.onCallStateChanged(state, incomingNumber);
        owner.updateCallState(state);
    }
}
