/*
 * Stores and reads the date of the last operation-log send as a string in app-private
 * SharedPreferences (mode 0 is MODE_PRIVATE). The two public methods build a key through helper
 * calls and delegate to a private getter and setter, which themselves compute the preference file
 * name at run time through TimerTextHelper.insert. The getter yields null when nothing can be
 * read, and the setter yields false when nothing was written.
 */
package com.ixvano.android.mascot.pdcalog;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

class PdcaLogPreference {
    // プリファレンス設定値
    private static final java.lang.String PDCALOG_PREFERENCE = "";

    private static final String KEY_SEND_OPERATIONLOG = "";

    // 定数宣言
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * Returns null when context is null, when getSharedPreferences gives null, or when the key
     * holds no value, because null is also the default passed to getString.
     */
    private static Object getPdcaLogPreference(Context context, String key) {
        Object parsedObj = null;
        int check = TimerTextHelper.insert();
        String seed = check * 5 % check == 0 ? "" : TimerTextHelper.insert("", 26);
        TimerTextHelper.insert(seed, 4);
        if (context == null) {
            return parsedObj;
        } else {
            int nameCheck = TimerTextHelper.insert();
            String nameSeed = nameCheck * 2 % nameCheck == 0 ? "" : XorStringDecoder.lastIndexOf(22, "");
            SharedPreferences pref = context.getSharedPreferences(TimerTextHelper.insert(nameSeed, 3), 0);
            return pref != null ? pref.getString(key, (String)null) : parsedObj;
        }
    }

    /**
     * Returns true only after a committed write; a null context or value, a null preferences
     * object or a null editor all leave the result false.
     */
    private static boolean setPdcaLogPreference(Context context, String key, Object value) {
        boolean result = false;

        try {
            int check = TimerTextHelper.insert();
            String seed = check * 4 % check != 0 ? XorStringDecoder.lastIndexOf(57, "") : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(seed, -8);
            }

            if (context != null && value != null) {
                int nameCheck = TimerTextHelper.insert();
                String nameSeed = nameCheck * 5 % nameCheck == 0 ? "" : TimerTextHelper.insert("", 63);
                SharedPreferences pref = context.getSharedPreferences(TimerTextHelper.insert(nameSeed, 531), 0);
                if (pref == null) {
                    return false;
                }

                SharedPreferences.Editor prefEditor = pref.edit();
                if (prefEditor != null) {
                    // The cast requires value to be a String; the only caller in this class passes
                    // the date string.
                    prefEditor.putString(key, (String)value);
                    // commit writes synchronously and returns whether the write succeeded, so the
                    // caller learns the outcome right away.
                    result = prefEditor.commit();
                }
            }
        } catch (PdcaLogPreference$Exception e) {
        }

        return result;
    }

    /**
     * The key comes from TimerTextHelper.insert with keySeed, and the untyped result is cast to
     * String, so the caller gets null when no date has been stored.
     */
    public static String getSendOperationLogDate(Context context) {
        int check = TimerTextHelper.insert();
        String seed = check * 2 % check == 0 ? "" : XorStringDecoder.lastIndexOf(46, "");
        TimerTextHelper.insert(seed, 3);
        int keyCheck = TimerTextHelper.insert();
        String keySeed = keyCheck * 3 % keyCheck == 0 ? "" : TimerTextHelper.insert("", 3);
        String strDate = (String)getPdcaLogPreference(context, TimerTextHelper.insert(keySeed, 4));
        return strDate;
    }

    /**
     * Returns the setter's result unchanged, so false means the date was not saved; here the key
     * is produced by XorStringDecoder.lastIndexOf rather than TimerTextHelper.insert.
     */
    public static boolean setSendOperationLogDate(Context context, String date) {
        int check;
        int shift;
        if (Integer.parseInt("") != 0) {
            check = 1;
            shift = 1;
        } else {
            check = XorStringDecoder.lastIndexOf();
            shift = 3;
        }
        XorStringDecoder.lastIndexOf(shift, check * 3 % check == 0 ? "" : TimerTextHelper.insert("", 85));
        int keyCheck = XorStringDecoder.lastIndexOf();
        String keySeed = keyCheck * 5 % keyCheck == 0 ? "" : XorStringDecoder.lastIndexOf(49, "");
        boolean flag = setPdcaLogPreference(context, XorStringDecoder.lastIndexOf(21, keySeed), date);
        return flag;
    }

    public PdcaLogPreference() {
    }
}
