/*
 * Wraps one private SharedPreferences file whose name is produced at runtime. Its single
 * operation, clear, deletes every entry in that file and commits synchronously.
 */
package com.ixvano.android.mascot.chara.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * マスコットDRM情報チェッカークラス.
 */
public class MascotSettingMascotListDrmChecker {
    /**
     * ログタグ.
     */
    private static final String LOG_TAG = "MascotSettingMascotListDrmChecker.";

    /**
     * プリファレンス名.
     */
    private static final String PREFERENCES_NAME = "MascotSettingMascotListDrmChecker";

    /**
     * プリファレンス.
     */
    private SharedPreferences mPreferences = null;

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     */
    public MascotSettingMascotListDrmChecker(final Context context) {
        // プリファレンス名は実行時に復号する
        int seed = TimerTextHelper.seed();
        // The name comes from TimerTextHelper.decode, applied with argument 3 to the seed check
        // result, and mode 0 keeps the file private.
        mPreferences = context.getSharedPreferences(TimerTextHelper.decode(seed * 2 % seed == 0
                ? ""
                : TimerTextHelper.decode("", 95), 3), 0);
    }

    /**
     * クリア.
     */
    public final void clear() {
        int seed;
        int divisor;
        int keyCode;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyCode = 1;
        } else {
            seed = XorStringDecoder.seed();
            keyCode = 35;
            divisor = seed;
        }
        // 復号結果は使用しない
        XorStringDecoder.decode(keyCode,
                seed * 5 % divisor == 0 ? ""
                : XorStringDecoder.decode(65, ""));
        int guard = Integer.parseInt("");
        SharedPreferences.Editor editor = null;
        int step;
        SharedPreferences preferences;
        if (guard != 0) {
            step = 7;
            preferences = null;
        } else {
            // Trace: step becomes 3, so the next block creates an editor on mPreferences and marks
            // every key for removal.
            preferences = mPreferences;
            step = 3;
        }
        if (step != 0) {
            editor = preferences.edit();
            editor.clear();
        }
        // commit applies the removal on the calling thread. Any other code that opens this same
        // file name loses its entries too.
        editor.commit();
    }
}
