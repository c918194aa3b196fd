/*
 * Keeps one package name in memory and mirrors it to a private SharedPreferences file. load reads
 * the stored value into the field, and save writes the field back with a synchronous commit. The
 * file name and the key are both produced at runtime by the decoder helpers rather than taken from
 * the string constants. The constructor must run first, because load and save use the preferences
 * it opens.
 */
package com.ixvano.android.mascot.chara.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * ホームアプリのデータ.
 */
public class HomeApplicationData {
    /**
     * パッケージ情報.
     */
    private static final String PACKAGE_INFO = "";
    /**
     * プリファレンス名.
     */
    private static final String PREFERENCES_NAME = "";
    /**
     * プリファレンス.
     */
    private SharedPreferences mPref;
    /**
     * パッケージ.
     */
    private String mPackageName;

    /**
     * コンストラクタ. プリファレンスを取得する.
     *
     * @param context コンテキスト
     */
    public HomeApplicationData(final Context context) {
        mPackageName = "";
        mPref = null;
        // プリファレンス名は実行時に復号する
        int seed = TimerTextHelper.seed();
        // Mode 0 opens the file as private to the app. The name comes from TimerTextHelper.decode,
        // applied with argument 1305 to the result of the seed check.
        mPref = context.getSharedPreferences(TimerTextHelper.decode(seed * 3 % seed != 0
                ? XorStringDecoder.decode(76, "") : "", 1305), 0);
    }

    /**
     * パッケージを取得します.
     *
     * @return packageName パッケージ.
     */
    public final String getPackageName() {
        return mPackageName;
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
            step = 12;
            offset = 0;
        } else {
            preferences = mPref;
            base = 69;
            offset = 29;
            step = 8;
        }
        int keyCode;
        int seed;
        // In the else branch above, step is 8, so keyCode becomes 69 + 29 = 98, the code handed to
        // XorStringDecoder.decode for the key. When that key is absent, the empty-string default
        // is stored in the field.
        if (step != 0) {
            keyCode = base + offset;
            seed = XorStringDecoder.seed();
        } else {
            keyCode = 1;
            seed = 1;
        }
        // キー名は実行時に復号する
        setPackageName(preferences.getString(XorStringDecoder.decode(keyCode,
                seed * 2 % seed != 0 ? XorStringDecoder.decode(102, "")
                : ""), ""));
    }

    /**
     * 保存処理.
     */
    public final void save() {
        SharedPreferences.Editor editor = mPref.edit();
        int seed = XorStringDecoder.seed();
        // The key is decoded with code 66 and the seed check, and the value written is the current
        // field.
        editor.putString(XorStringDecoder.decode(66,
                seed * 2 % seed != 0 ? XorStringDecoder.decode(90, "")
                : ""), getPackageName());
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * パッケージを設定します.
     *
     * @param packageName 設定するパッケージ
     */
    public final void setPackageName(final String packageName) {
        // Plain assignment with no null check, unlike the setters in WeatherEventChangeDetailData.
        try {
            mPackageName = packageName;
        } catch (HomeApplicationDataArrayOutOfBoundsException error) {
        }
    }
}
