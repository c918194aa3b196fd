/*
 * Turns a temperature reading carried by an intent into a state code in the inherited mValue. The
 * code is 4097 at or below the mLow limit of 200, and 0 otherwise. getStickyValue gets an intent
 * through ContextUtil, using a filter prepared by a_2.c, and passes it to onChanged.
 */
package com.ixvano.android.mascot.aom.phonestate;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.util.ContextUtil;

public class StateTemperature extends PhoneStateManager.State {

    /**
     *   ロガータグ文字列
     */
    private static final String SENSOR_LOG_TAG  = "";

    private int mLow = 200;

    /**
     * コンストラクタ
     * @param manager  マネージャ
     * @param id ステートのID
     */
    public StateTemperature(PhoneStateManager manager, int id) {
        manager.super(id, -1);
    }

    @Override
    public final int getStickyValue() {
        IntentFilter temperatureFilter = new IntentFilter();
        Context context = null;
        // フィルタの設定に成功した場合のみコンテキストを使う
        if(a_2.c(6, "", temperatureFilter, "") == 0){
            context = getContext();
        }
        // The context is null when a_2.c returns nonzero.
        Intent pattern = ContextUtil.registerReceiver(context, null ,temperatureFilter, 4);

        return(onChanged(pattern));
    }

    @Override
    public final int onChanged(Intent intent) {
        if (!isMyTriggerEvent(intent)) {
            // Intents that don't match keep and return the previous code.
            return mValue;
        }
        // A missing extra reads as 0, which is within the limit, so it yields 4097. A reading of
        // 200 also yields 4097, while 201 yields 0.
        if(intent.getIntExtra(XorStringDecoder.lastIndexOf(3,""),0) <= mLow){
            mValue = 4097;
        }else{
            mValue = 0;
        }
        return mValue;
    }

    @Override
    public final boolean isMyTriggerEvent(Intent intent) {
        String action = intent.getAction();
        if (!action.equals(XorStringDecoder.lastIndexOf(175,""))) {
            return false;
        }
        return true;
    }

    /**
     * コンストラクタ
     * @param manager  マネージャ
     * @param id ステートのID
     * @param option 親クラスへ渡す値
     */
    public StateTemperature(PhoneStateManager manager, int id, int option) {
        // Same as the two-argument constructor, but forwards the option the caller chooses instead
        // of -1.
        manager.super(id, option);
    }

}
