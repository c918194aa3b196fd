/*
 * Keeps one SIM information string in memory and mirrors it to a private SharedPreferences file.
 * load copies the stored value into the field, using the empty string when the key is absent, and
 * save writes the field back with a synchronous commit. The file name and key are produced at
 * runtime by the decoder helpers. The constructor opens the file, so it must run before load or
 * save.
 */
package com.ixvano.android.mascot.chara.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * マスコットのSimInfo.
 */
public class MascotSimInfo {

    /**
     * プリファレンス名.
     */
    private static final String PREFERENCES_NAME = "";
    /**
     * プリファレンス情報.
     */
    private static final String SIM_INFO = "";
    /**
     * SIM情報.
     */
    private String mSimInfo;
    /**
     * プリファレンス.
     */
    private SharedPreferences mPref;

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     */
    public MascotSimInfo(final Context context) {
        mSimInfo = "";
        mPref = null;
        // プリファレンス名は実行時に復号する
        int seed = TimerTextHelper.seed();
        // Mode 0 makes the file private. The name is TimerTextHelper.decode over the seed check
        // result, with argument 1435.
        mPref = context.getSharedPreferences(TimerTextHelper.decode(seed * 4 % seed == 0 ? ""
                : XorStringDecoder.decode(124, ""), 1435), 0);
    }

    /**
     * SIM情報を取得します.
     *
     * @return SIM情報
     */
    public final String getSimInfo() {
        return mSimInfo;
    }

    /**
     * 読み込み.
     */
    public final void load() {
        int base;
        SharedPreferences preferences;
        int step;
        int offset;
        if (Integer.parseInt("") != 0) {
            base = 0;
            preferences = null;
            step = 13;
            offset = 0;
        } else {
            preferences = mPref;
            base = -50;
            offset = -19;
            step = 14;
        }
        int keyCode;
        int seed;
        if (step != 0) {
            // On the else path keyCode is -50 - (-19) = -31, the code given to
            // XorStringDecoder.decode for the key.
            keyCode = base - offset;
            seed = XorStringDecoder.seed();
        } else {
            keyCode = 1;
            seed = 1;
        }
        // キー名は実行時に復号する
        setSimInfo(preferences.getString(XorStringDecoder.decode(keyCode,
                seed * 3 % seed == 0 ? ""
                : XorStringDecoder.decode(53, "")), ""));
    }

    /**
     * 保存.
     */
    public final void save() {
        SharedPreferences.Editor editor = mPref.edit();
        int seed = XorStringDecoder.seed();
        // The key is decoded with code 5, and the value written is the current field.
        editor.putString(XorStringDecoder.decode(5,
                seed * 4 % seed != 0
                ? TimerTextHelper.decode("", 90) : ""),
                getSimInfo());
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * SIM情報を設定.
     *
     * @param simInfo 設定するSIM情報
     */
    public final void setSimInfo(final String simInfo) {
        try {
            // No null check, so the field holds whatever is passed.
            mSimInfo = simInfo;
        } catch (MascotSimInfoNullPointerException error) {
        }
    }

}
