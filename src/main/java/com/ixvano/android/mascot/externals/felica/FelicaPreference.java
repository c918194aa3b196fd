/*
 * Static helpers that save and read three FeliCa-related settings in the default SharedPreferences
 * of the given Context: a supported flag saved as a string, a wallet SE type string, and a boolean
 * for agreeing to show wallet info. Each setter opens an editor, writes one value under a key
 * built at runtime by TimerTextHelper.insert or XorStringDecoder.lastIndexOf, and saves it with
 * apply(). Each getter builds its own key and default the same way and reads the value back. The
 * class keeps no state, so setters and getters share data only through the preferences store.
 */
package com.ixvano.android.mascot.externals.felica;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class FelicaPreference {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * Saves the flag as one of two strings chosen by isFelicaSupported, not as a boolean, so
     * callers must read it with getIsFelicaSupported and compare strings rather than call
     * getBoolean.
     */
    public static void setIsFelicaSupported(Context context, boolean isFelicaSupported) {
        int seed = TimerTextHelper.insert();
        String encoded = seed * 4 % seed != 0 ? TimerTextHelper.insert("", 59)
                : "";
        int state;
        if (Integer.parseInt("") != 0) {
            state = 10;
        } else {
            TimerTextHelper.insert(encoded, 6);
            state = 2;
        }

        ////////////////////////////////

        SharedPreferences.Editor editor = (state != 0 ? PreferenceManager.getDefaultSharedPreferences(context) : null)
                .edit();
        // Each branch gets its string from TimerTextHelper.insert with its own numeric argument, 3
        // when supported and 407 when not; changing either argument changes what is saved and what
        // already-saved values will match.
        String VALUE_FELICA_ISFELICASUPPORTED;
        // 設定値は真偽に応じて異なる文字列として保存する
        if (isFelicaSupported) {
            int valueSeed = TimerTextHelper.insert();
            VALUE_FELICA_ISFELICASUPPORTED = TimerTextHelper.insert(valueSeed * 5 % valueSeed != 0
                    ? XorStringDecoder.lastIndexOf(44, "") : "", 3);
        } else {
            int valueSeed = TimerTextHelper.insert();
            VALUE_FELICA_ISFELICASUPPORTED = TimerTextHelper.insert(valueSeed * 3 % valueSeed == 0 ? ""
                    : TimerTextHelper.insert("", 118), 407);
        }

        // The key given to putString comes from TimerTextHelper.insert with 122.
        if (editor != null) {
            int keySeed = TimerTextHelper.insert();
            editor.putString(TimerTextHelper.insert(keySeed * 5 % keySeed != 0
                    ? TimerTextHelper.insert("", 22) : "", 122), VALUE_FELICA_ISFELICASUPPORTED);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a later get in the same process sees the new value right away.
            editor.apply();
        }
    }

    /**
     * Returns the saved flag string, or a default built by TimerTextHelper.insert with 3339 when
     * nothing is saved; the result is a string and must be compared against the strings the setter
     * writes.
     */
    public static String getIsFelicaSupported(Context context) {
        int seed = TimerTextHelper.insert();
        String encoded = seed * 4 % seed != 0 ? TimerTextHelper.insert("", 59)
                : "";
        int defaultFactor = 5;
        int state;
        String flagText;
        if (Integer.parseInt("") != 0) {
            state = 13;
            flagText = "";
        } else {
            TimerTextHelper.insert(encoded, 187);
            flagText = "";
            state = 5;
        }

        ////////////////////////////////

        SharedPreferences pref;
        // On the path taken at runtime, pref comes from the default SharedPreferences of context,
        // so context must not be null.
        if (state != 0) {
            pref = PreferenceManager.getDefaultSharedPreferences(context);
            flagText = "";
        } else {
            pref = null;
        }
        int defaultSeed = 1;
        int keySeed;
        int keyDivisor;
        int keyFactor;
        if (Integer.parseInt(flagText) != 0) {
            keySeed = 1;
            keyDivisor = 1;
            keyFactor = 1;
        } else {
            keySeed = TimerTextHelper.insert();
            keyDivisor = keySeed;
            keyFactor = 5;
        }
        String KEY_FELICA_ISFELICASUPPORTED;
        if (keySeed * keyFactor % keyDivisor != 0) {
            KEY_FELICA_ISFELICASUPPORTED = TimerTextHelper.insert("",
                    121);
        } else {
            KEY_FELICA_ISFELICASUPPORTED = "";
        }
        int keyState;
        if (Integer.parseInt("") != 0) {
            keyState = 8;
        } else {
            // The lookup key is the string built at 93 or 96, passed through
            // TimerTextHelper.insert again with 28, so both calls shape the final key.
            KEY_FELICA_ISFELICASUPPORTED = TimerTextHelper.insert(KEY_FELICA_ISFELICASUPPORTED, 28);
            keyState = 14;
        }
        int defaultDivisor;
        if (keyState != 0) {
            defaultSeed = TimerTextHelper.insert();
            defaultDivisor = defaultSeed;
        } else {
            defaultDivisor = 1;
            defaultFactor = 1;
        }
        // getString throws ClassCastException if this key holds a value of another type, so the
        // key must only ever be written as a string.
        return pref.getString(KEY_FELICA_ISFELICASUPPORTED,
                TimerTextHelper.insert(defaultSeed * defaultFactor % defaultDivisor == 0 ? ""
                        : XorStringDecoder.lastIndexOf(31, ""), 3339));
    }

    /**
     * Saves seType unchanged under a key from TimerTextHelper.insert with 1197; a null seType
     * removes the key, as putString with null does.
     */
    public static void setWalletSeType(Context context, String seType) {
        int seed = TimerTextHelper.insert();
        String encoded = seed * 5 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(5, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(encoded, 11);
        }

        ////////////////////////////////

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (editor != null) {
            int keySeed = TimerTextHelper.insert();
            editor.putString(TimerTextHelper.insert(keySeed * 2 % keySeed != 0
                    ? TimerTextHelper.insert("", 80) : "", 1197), seType);
            editor.apply();
        }
    }

    /**
     * Returns the saved SE type string, or a default from XorStringDecoder.lastIndexOf when none
     * is saved.
     */
    public static String getWalletSeType(Context context) {
        int startFlag = Integer.parseInt("");
        int defaultSeed = 1;
        int defaultFactor = 5;
        int seed;
        int divisor;
        int methodCode;
        if (startFlag != 0) {
            seed = 1;
            divisor = 1;
            methodCode = 5;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            methodCode = 145;
            divisor = seed;
        }
        int keyFactor = 2;
        int remainder = seed * 2 % divisor;
        int keyCode = 3;
        XorStringDecoder.lastIndexOf(methodCode,
                remainder == 0 ? ""
                : XorStringDecoder.lastIndexOf(3, ""));

        ////////////////////////////////

        SharedPreferences pref;
        String flagText;
        int state;
        if (Integer.parseInt("") != 0) {
            pref = null;
            flagText = "";
            state = 5;
        } else {
            pref = PreferenceManager.getDefaultSharedPreferences(context);
            state = 9;
            flagText = "";
        }
        if (state != 0) {
            flagText = "";
        } else {
            keyCode = 1;
        }
        int keySeed;
        int keyDivisor;
        if (Integer.parseInt(flagText) != 0) {
            keySeed = 1;
            keyDivisor = 1;
            keyFactor = 1;
        } else {
            keySeed = XorStringDecoder.lastIndexOf();
            keyDivisor = keySeed;
        }
        // On the runtime path keyCode is still 3, the value set at 155, because state is 9 at 174,
        // so the key comes from XorStringDecoder.lastIndexOf(3, ...).
        String KEY_FELICA_WALLET_SE_TYPE = XorStringDecoder.lastIndexOf(keyCode,
                keySeed * keyFactor % keyDivisor == 0 ? "" : TimerTextHelper.insert("", 35));
        int defaultState;
        int defaultCode;
        if (Integer.parseInt("") != 0) {
            defaultState = 12;
            defaultCode = 1;
        } else {
            defaultCode = 49;
            defaultState = 8;
        }
        int defaultDivisor;
        if (defaultState != 0) {
            defaultSeed = XorStringDecoder.lastIndexOf();
            defaultDivisor = defaultSeed;
        } else {
            defaultDivisor = 1;
            defaultFactor = 1;
        }
        // The default comes from XorStringDecoder.lastIndexOf with defaultCode 49, the value set
        // at 197 on the runtime path.
        return pref.getString(KEY_FELICA_WALLET_SE_TYPE,
                XorStringDecoder.lastIndexOf(defaultCode,
                        defaultSeed * defaultFactor % defaultDivisor == 0 ? ""
                        : XorStringDecoder.lastIndexOf(122, "")));
    }

    /**
     * Unlike the other setters, the value comes before the Context; the boolean is saved with
     * putBoolean under a key from XorStringDecoder.lastIndexOf with 561.
     */
    public static void setWalletInfoShowAgreeKey(boolean isAgreed, Context context) {
        int seed;
        int divisor;
        int methodCode;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            methodCode = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            methodCode = 40;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(methodCode,
                seed * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(25, "")
                : "");

        ////////////////////////////////

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (editor != null) {
            int keySeed = XorStringDecoder.lastIndexOf();
            editor.putBoolean(XorStringDecoder.lastIndexOf(561,
                    keySeed * 3 % keySeed == 0 ? ""
                    : TimerTextHelper.insert("", 56)), isAgreed);
            editor.apply();
        }
    }

    /**
     * Returns the saved agreement flag, or false when the flag has never been saved.
     */
    public static boolean getIsAgreedShowingWalletInfo(Context context) {
        String flagText = "";
        int startFlag = Integer.parseInt("");
        int keySeed = 1;
        int seed;
        int divisor;
        int methodCode;
        if (startFlag != 0) {
            seed = 1;
            divisor = 1;
            methodCode = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            methodCode = 2255;
            divisor = seed;
        }
        int keyFactor = 2;
        XorStringDecoder.lastIndexOf(methodCode,
                seed * 2 % divisor != 0
                ? XorStringDecoder.lastIndexOf(105, "")
                : "");
        boolean DEFAULT_FELICA_IS_AGREED_SHOWING = false;

        ////////////////////////////////

        int state;
        SharedPreferences pref;
        String prefFlagText;
        if (Integer.parseInt("") != 0) {
            state = 11;
            pref = null;
            prefFlagText = "";
        } else {
            pref = PreferenceManager.getDefaultSharedPreferences(context);
            state = 10;
            prefFlagText = "";
        }
        int keyCode;
        if (state != 0) {
            // On the runtime path state is 10, so keyCode is 4 and flagText keeps its initial
            // value.
            keyCode = 4;
        } else {
            keyCode = 1;
            flagText = prefFlagText;
        }
        int keyDivisor;
        if (Integer.parseInt(flagText) != 0) {
            keyDivisor = 1;
            keyFactor = 1;
        } else {
            keySeed = XorStringDecoder.lastIndexOf();
            keyDivisor = keySeed;
        }
        // getBoolean throws ClassCastException if the key holds a non-boolean value.
        return pref.getBoolean(XorStringDecoder.lastIndexOf(keyCode,
                keySeed * keyFactor % keyDivisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(97, "")), DEFAULT_FELICA_IS_AGREED_SHOWING);
    }

}
