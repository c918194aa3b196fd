/*
 * Sorts battery intents into four level bands and stores the band in the inherited mValue.
 * getStickyValue builds a filter, gets an intent through ContextUtil and passes it to onChanged.
 * onChanged checks the action, reads the level and scale extras, and picks a band using the mLow,
 * mMiddle and mHigh percentage thresholds.
 */
package com.ixvano.android.mascot.aom.phonestate;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.util.ContextUtil;

/**
 * 電源（電池）の情報を扱う
 */
public class StatePower extends PhoneStateManager.State {

    /**
     * ロガータグ文字列
     */
    private static final String SENSOR_LOG_TAG = "";

    /**
     * 低レベルと中レベルの分かれ目
     */
    private int mLow = 29;

    /**
     * 中レベルと高レベルの分かれ目
     */
    private int mMiddle = 79;

    /**
     * 高レベルかFULLかの分かれ目
     */
    private int mHigh = 99;

    /**
     * コンストラクタ
     *
     * @param manager マネージャ
     * @param id      ステートのID
     */
    public StatePower(PhoneStateManager manager, int id) {
        this(manager, id, -1);
    }

    /**
     * コンストラクタ
     *
     * @param manager マネージャ
     * @param id      ステートのID
     * @param option  親クラスへ渡す値
     */
    public StatePower(PhoneStateManager manager, int id, int option) {
        manager.super(id, option);
    }

    @Override
    public final int getStickyValue() {
        IntentFilter photoFilter = new IntentFilter();
        Context context = null;
        // フィルタの設定に成功した場合のみコンテキストを使う
        if (a_2.c(3, "", photoFilter, "") == 0) {
            context = getContext();
        }
        // The context stays null when a_2.c returns nonzero, but the filter is passed either way.
        Intent power = ContextUtil.registerReceiver(context, null, photoFilter, 4);

        return (onChanged(power));

    }

    @Override
    public final int onChanged(Intent intent) {
        String action = intent.getAction();
        // An action outside these three leaves mValue unchanged and returns it.
        if (!action.equals(XorStringDecoder.lastIndexOf(235, ""))
                && !action.equals(XorStringDecoder.lastIndexOf(-7, ""))
                && !action.equals(XorStringDecoder.lastIndexOf(150, ""))) {
            return mValue;
        }
        // For this action the value is fetched again through getStickyValue, which calls onChanged
        // a second time with the intent it gets back.
        if (intent.getAction().equals(XorStringDecoder.lastIndexOf(-56, ""))) {
            return getStickyValue();
        }

        int single = intent.getIntExtra(XorStringDecoder.lastIndexOf(-28, ""), 0);
        // Except for one action, an intent whose checked extra is 0 or absent forces the value to
        // 0 before any scaling.
        if (!intent.getAction().equals(XorStringDecoder.lastIndexOf(3, ""))
                && intent.getIntExtra(XorStringDecoder.lastIndexOf(-14, ""), 0) == 0) {
            mValue = 0;
            return 0;
        }
        // Scale defaults to 100, so a missing scale extra treats the level as a direct percentage.
        int scale = intent.getIntExtra(XorStringDecoder.lastIndexOf(3599, ""), 100);

        float singlef = single;
        float scalef = scale;
        float per = 0f;
        // Float math avoids integer truncation. Level 29 of scale 30 gives 96.67 percent and band
        // 3, where integer division would give 0.
        per = (singlef / scalef) * 100;

        // Bounds are inclusive. 29 percent gives band 1, 29.5 gives band 2, 99 gives band 3, and
        // only values above 99 give band 4.
        if (per <= mLow) {
            /**
             * 0-low
             */
            mValue = 1;
        } else if (per <= mMiddle) {
            /**
             * low-middle
             */
            mValue = 2;
        } else if (per <= mHigh) {
            /**
             * middle-high
             */
            mValue = 3;
        } else {
            /**
             * high-100(full)
             */
            mValue = 4;
        }

        return mValue;
    }

    @Override
    public final boolean isMyTriggerEvent(Intent intent) {
        String action = intent.getAction();
        if (!action.equals(XorStringDecoder.lastIndexOf(12, ""))) {
            return false;
        }
        return true;
    }
}
