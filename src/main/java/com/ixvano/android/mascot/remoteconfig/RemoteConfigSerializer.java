/*
 * Builds default remote-configuration values as JSON text. Each static method fills a new org.json
 * JSONObject or JSONArray with fixed numbers, booleans, strings or Android resource strings, then
 * returns it through String.valueOf. Keys are not literals: each comes from a call into
 * AbsTimerStatus$1 or WaitingDestroyStatus$1, and a seed test picks that call's arguments. Apart
 * from RemoteConfigManager's sampling-rate map and the resources reached through a Context, the
 * methods read no shared state, and they may be called in any order. When a put throws
 * JSONException, a warning made of a helper-built prefix and the exception message goes to
 * MascotLog.warning, and the method still returns the partly filled object.
 */
package com.ixvano.android.mascot.remoteconfig;

import android.content.Context;
import android.content.res.Resources;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatus$1;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatus$1;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * リモートコンフィグのデフォルト値をJSON文字列として生成する.
 */
class RemoteConfigSerializer {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private static final String EMPTY_VALUE = "";
    private static final String JSON_CACHE_TIME_MINUS_ONE = "";
    private static final String JSON_CARD_WAITING_TIME_MINUS_ONE = "";
    private static final String JSON_COLOR_CODE = "";
    private static final String JSON_DISPLAY_LIMIT_COUNT = "";
    private static final String JSON_DISTRIBUTE_TIME_GET_RESIDENT_NOTIFICATION = "";
    private static final String JSON_DISTRIBUTE_TIME_GET_STATUS_ID = "";
    private static final String JSON_DOMAIN_LIST_INTERVAL = "";
    /**
     * Unlike the other key constants this one has package visibility, so other classes in this
     * package can read it.
     */
    static final String JSON_GET_ID_STATUS_SETTINGS_CACHE_TIME = "";
    private static final String JSON_GET_ID_STATUS_SETTINGS_LIMIT_COUNT = "";
    private static final String JSON_GET_ID_STATUS_SETTINGS_PERIOD_OF_TIME = "";
    private static final String JSON_HIDE_LIMIT_DAYS = "";
    private static final String JSON_IMAGE_URL = "";
    private static final String JSON_INPUT_ASSIST_INTERPRETATION_TEXT = "";
    private static final String JSON_INPUT_ASSIST_TEXT = "";
    private static final String JSON_NOTIFICATION_ASSIST_LIST = "";
    private static final String JSON_NOTIFICATION_ASSIST_PATTERN_NO = "";
    private static final String JSON_VISIBLE_HEADS_UP_WHEN_DEVICE_CONNECTION = "";
    private static final String JSON_WEB_VIEW_REDIRECT_LIMIT_COUNT = "";

    /**
     * The class holds no instance state; every other member is static.
     */
    public RemoteConfigSerializer() {
    }

    /**
     * Returns a one-entry object whose value is the integer 720. If the put throws, nothing was
     * stored, so the caller receives the empty object's text {}.
     */
    public static String getDefaulDomainListInterval() {
        JSONObject object = new JSONObject();
        try {
            // The seed only steers which first argument the key call receives. A seed of 0 would
            // make the remainder throw ArithmeticException, which this catch does not handle.
            int seed = AbsTimerStatus$1.insert();
            object.put(AbsTimerStatus$1.insert(seed * 3 % seed == 0 ? ""
                    : WaitingDestroyStatus$1.lastIndexOf(11, ""), 6), 720);
        } catch (JSONException e) {
            // The warning text is assembled here: a prefix from the helper calls below, then
            // e.getMessage().
            StringBuilder builder = new StringBuilder();
            int seed;
            int factor;
            int divisor;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                factor = 1;
                divisor = 1;
            } else {
                seed = AbsTimerStatus$1.insert();
                factor = 3;
                divisor = seed;
            }
            String prefix;
            if (seed * factor % divisor != 0) {
                prefix = AbsTimerStatus$1.insert("", 68);
            } else {
                prefix = "";
            }
            // The exception is logged and not rethrown, so callers always get JSON text back from
            // this path.
            MascotLog.warning(builder.append(Integer.parseInt("") == 0 ? AbsTimerStatus$1.insert(prefix, 989) : prefix)
                    .append(e.getMessage()).toString());
        }
        return String.valueOf(object);
    }

    /**
     * Same shape as the domain-list default, but the single value is the integer 30 and the key
     * comes from WaitingDestroyStatus$1.lastIndexOf.
     */
    public static String getDefaultDistributeTimeGetStatusId() {
        JSONObject object = new JSONObject();
        try {
            int seed = WaitingDestroyStatus$1.lastIndexOf();
            object.put(WaitingDestroyStatus$1.lastIndexOf(1161,
                    seed * 4 % seed == 0 ? ""
                    : AbsTimerStatus$1.insert("", 68)), 30);
        } catch (JSONException e) {
            StringBuilder builder = new StringBuilder();
            int parsed = Integer.parseInt("");
            int seed = 1;
            int step;
            int key;
            // parsed selects key and step. key becomes the first argument of the helper that forms
            // the warning prefix, and step decides whether seed is refreshed from
            // WaitingDestroyStatus$1.
            if (parsed != 0) {
                step = 8;
                key = 1;
            } else {
                key = -27;
                step = 6;
            }
            int factor;
            int divisor;
            if (step != 0) {
                seed = WaitingDestroyStatus$1.lastIndexOf();
                factor = 5;
                divisor = seed;
            } else {
                factor = 1;
                divisor = 1;
            }
            MascotLog.warning(builder.append(WaitingDestroyStatus$1.lastIndexOf(key,
                    seed * factor % divisor == 0
                    ? ""
                    : WaitingDestroyStatus$1.lastIndexOf(68, ""))).append(e.getMessage()).toString());
        }
        return String.valueOf(object);
    }

    /**
     * Builds one entry per array in
     * RemoteConfigManager.FIREBASE_ANALYTICS_EVENT_SAMPLING_RATE_INFO_MAP. Element 0 is the key
     * and element 2, turned into text, is the value. For an array {"k", x, 0.5} the entry is
     * "k":"0.5", a quoted string rather than a number.
     */
    public static String getDefaultFirebaseAnalyticsEventSamplingRate() {
        JSONObject object = new JSONObject();
        // Iteration order follows the map's values(). If two arrays carry the same key, put
        // replaces the earlier value, so the last one visited wins.
        for (Object[] info : RemoteConfigManager.FIREBASE_ANALYTICS_EVENT_SAMPLING_RATE_INFO_MAP.values()) {
            int factor = 2;
            try {
                // info[0] must be a String, or a ClassCastException occurs. info[2] must be
                // non-null, or a NullPointerException occurs. Neither is caught here, since only
                // JSONException is handled. Element 1 is never read.
                object.put((String) info[0], info[2].toString());
            } catch (JSONException e) {
                StringBuilder builder = new StringBuilder();
                int parsed = Integer.parseInt("");
                int seed = 1;
                int step;
                int key;
                if (parsed != 0) {
                    step = 9;
                    key = 1;
                } else {
                    key = 69;
                    step = 12;
                }
                int divisor;
                if (step != 0) {
                    seed = WaitingDestroyStatus$1.lastIndexOf();
                    divisor = seed;
                } else {
                    factor = 1;
                    divisor = 1;
                }
                MascotLog.warning(builder.append(WaitingDestroyStatus$1.lastIndexOf(key,
                        seed * factor % divisor != 0
                        ? WaitingDestroyStatus$1.lastIndexOf(44, "")
                        : ""))
                        .append(e.getMessage()).toString());
            }
        }
        return String.valueOf(object);
    }

    /**
     * Stores the integers 60, 122 and 60 under three separately computed keys. All three puts
     * share one try, so if the second fails, the first entry stays and the third is never
     * attempted.
     */
    public static String getDefaultGetIdStatusSettings() {
        JSONObject object = new JSONObject();
        try {
            int firstSeed = AbsTimerStatus$1.insert();
            object.put(AbsTimerStatus$1.insert(firstSeed * 4 % firstSeed == 0 ? ""
                    : AbsTimerStatus$1.insert("", 95), 5), 60);
            int secondSeed = AbsTimerStatus$1.insert();
            object.put(AbsTimerStatus$1.insert(secondSeed * 4 % secondSeed != 0
                    ? WaitingDestroyStatus$1.lastIndexOf(112, "")
                    : "", -67), 122);
            int thirdSeed = AbsTimerStatus$1.insert();
            object.put(AbsTimerStatus$1.insert(thirdSeed * 5 % thirdSeed == 0 ? ""
                    : WaitingDestroyStatus$1.lastIndexOf(44, ""), 897),
                    60);
        } catch (JSONException e) {
            // Same warning assembly as the other methods; only the helper arguments differ.
            StringBuilder builder = new StringBuilder();
            int seed;
            int factor;
            int divisor;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                factor = 1;
                divisor = 1;
            } else {
                divisor = AbsTimerStatus$1.insert();
                factor = 5;
                seed = divisor;
            }
            String prefix;
            if (seed * factor % divisor != 0) {
                prefix = WaitingDestroyStatus$1.lastIndexOf(122, "");
            } else {
                prefix = "";
            }
            MascotLog.warning(builder.append(Integer.parseInt("") == 0 ? AbsTimerStatus$1.insert(prefix, 161) : prefix)
                    .append(e.getMessage()).toString());
        }
        return String.valueOf(object);
    }

    /**
     * Returns a JSON array with one object per string of R.array.default_input_assist_text. Each
     * object stores the same text under two different keys. A resource array of two strings
     * therefore yields two objects, each holding its string twice.
     */
    public static String getDefaultInputAssistJson(Context context) {
        Resources resources = context.getResources();
        int parsed = Integer.parseInt("");
        JSONArray array = null;
        int step;
        String[] texts;
        if (parsed != 0) {
            step = 7;
            texts = null;
        } else {
            // Strings are read through the Context's Resources, so the result follows the device's
            // current locale and configuration.
            texts = resources.getStringArray(R.array.default_input_assist_text);
            step = 13;
        }
        if (step != 0) {
            array = new JSONArray();
        } else {
            texts = null;
        }
        // An empty resource array skips the loop and yields [].
        int length = texts.length;
        for (int index = 0; index < length; index++) {
            String text = texts[index];
            JSONObject object = new JSONObject();
            // The try sits inside the loop, so a failed put affects only the current object.
            try {
                int firstSeed = AbsTimerStatus$1.insert();
                object.put(AbsTimerStatus$1.insert(firstSeed * 2 % firstSeed == 0 ? ""
                        : AbsTimerStatus$1.insert("", 75), 116), text);
                int secondSeed = AbsTimerStatus$1.insert();
                object.put(AbsTimerStatus$1.insert(secondSeed * 4 % secondSeed != 0
                        ? AbsTimerStatus$1.insert("", 109)
                        : "", 1225), text);
            } catch (JSONException e) {
                StringBuilder builder = new StringBuilder();
                int seed;
                int factor;
                int divisor;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    factor = 1;
                    divisor = 1;
                } else {
                    seed = AbsTimerStatus$1.insert();
                    divisor = seed;
                    factor = 4;
                }
                String prefix;
                if (seed * factor % divisor == 0) {
                    prefix = "";
                } else {
                    prefix = WaitingDestroyStatus$1.lastIndexOf(72, "");
                }
                if (Integer.parseInt("") == 0) {
                    prefix = AbsTimerStatus$1.insert(prefix, 4);
                }
                MascotLog.warning(builder.append(prefix).append(e.getMessage()).toString());
            }
            // The object is appended even after a failed put. The array therefore keeps one
            // element per text, though that element may hold fewer keys.
            array.put(object);
        }
        return String.valueOf(array);
    }

    /**
     * Puts two entries into a HashMap and then wraps it in a JSONObject. The first is a color code
     * that RemoteConfigUtils.convertStringColorCode derives from R.color.voice_layout_background;
     * the second is EMPTY_VALUE.
     */
    public static String getDefaultInteractiveBackgroundJson(Context context) {
        try {
            HashMap map = new HashMap<>();
            int firstSeed = AbsTimerStatus$1.insert();
            map.put(AbsTimerStatus$1.insert(firstSeed * 4 % firstSeed == 0 ? ""
                    : AbsTimerStatus$1.insert("", 112), 6),
                    RemoteConfigUtils.convertStringColorCode(context, R.color.voice_layout_background));
            int secondSeed = AbsTimerStatus$1.insert();
            map.put(AbsTimerStatus$1.insert(secondSeed * 4 % secondSeed != 0
                    ? WaitingDestroyStatus$1.lastIndexOf(54, "")
                    : "", -79), EMPTY_VALUE);
            // The conditional has type JSONObject, so String.valueOf(Object) is chosen. A null
            // operand therefore gives the text null, not a null reference.
            return String.valueOf(Integer.parseInt("") != 0 ? null : new JSONObject(map));
        } catch (RemoteConfigSerializer$Exception e) {
            return null;
        }
    }

    /**
     * Returns an object holding the integer 0 under one key and, under another, an array of
     * objects that pair texts[i] with interpretationTexts[i] at the same index.
     */
    public static String getDefaultNotificationAssistListJson(Context context) {
        Resources resources = context.getResources();
        int parsed = Integer.parseInt("");
        String[] texts = null;
        int step;
        // holds the text array first, then the interpretation text array
        String[] interpretationTexts;
        if (parsed != 0) {
            step = 9;
            resources = null;
            interpretationTexts = null;
        } else {
            interpretationTexts = resources.getStringArray(R.array.default_notification_assist_text);
            step = 13;
        }
        if (step != 0) {
            // After this swap, texts holds the assist text array and interpretationTexts holds the
            // interpretation array. The loop below pairs them by index.
            String[] stringArray = resources.getStringArray(R.array.default_notification_assist_interpretation_text);
            texts = interpretationTexts;
            interpretationTexts = stringArray;
        }
        JSONArray array = new JSONArray();
        int index = 0;
        int seed;
        while (true) {
            // Only texts sets the loop length. interpretationTexts must have at least as many
            // entries, or index access throws ArrayIndexOutOfBoundsException, and any extra
            // interpretation entries are ignored. With 3 texts the loop handles index 0, 1 and 2
            // and stops at 3.
            int length = texts.length;
            seed = 1;
            if (index >= length) {
                break;
            }
            JSONObject object = new JSONObject();
            // factor is declared outside the try so the catch can reuse it when building the
            // warning prefix; seed is reset each pass for the same reason.
            int factor = 3;
            try {
                int firstSeed = AbsTimerStatus$1.insert();
                object.put(AbsTimerStatus$1.insert(firstSeed * 3 % firstSeed != 0
                        ? WaitingDestroyStatus$1.lastIndexOf(81, "")
                        : "", 109), texts[index]);
                int secondSeed = AbsTimerStatus$1.insert();
                object.put(AbsTimerStatus$1.insert(secondSeed * 3 % secondSeed != 0
                        ? WaitingDestroyStatus$1.lastIndexOf(29, "") : "", 3),
                        interpretationTexts[index]);
            } catch (JSONException e) {
                StringBuilder builder = new StringBuilder();
                int divisor;
                if (Integer.parseInt("") != 0) {
                    factor = 1;
                    divisor = 1;
                } else {
                    seed = AbsTimerStatus$1.insert();
                    divisor = seed;
                }
                String prefix;
                if (seed * factor % divisor != 0) {
                    prefix = AbsTimerStatus$1.insert("", 64);
                } else {
                    prefix = "";
                }
                if (Integer.parseInt("") == 0) {
                    prefix = AbsTimerStatus$1.insert(prefix, 375);
                }
                MascotLog.warning(builder.append(prefix).append(e.getMessage()).toString());
            }
            // The object is appended even when a put failed, so positions in the array stay
            // aligned with the resource arrays.
            array.put(object);
            index++;
        }
        // The wrapper is built after the loop so that it receives the completed array.
        JSONObject object = new JSONObject();
        try {
            int firstSeed = AbsTimerStatus$1.insert();
            // The first wrapper entry is the integer 0. If this put fails, the array entry below
            // is never stored and the result is {}.
            object.put(AbsTimerStatus$1.insert(firstSeed * 3 % firstSeed == 0 ? ""
                    : WaitingDestroyStatus$1.lastIndexOf(109, ""), 171), 0);
            int secondSeed = AbsTimerStatus$1.insert();
            object.put(AbsTimerStatus$1.insert(secondSeed * 4 % secondSeed != 0
                    ? WaitingDestroyStatus$1.lastIndexOf(113, "")
                    : "", 855), array);
        } catch (JSONException e) {
            StringBuilder builder = new StringBuilder();
            int factor;
            int divisor;
            if (Integer.parseInt("") != 0) {
                factor = 1;
                divisor = 1;
            } else {
                seed = AbsTimerStatus$1.insert();
                factor = 4;
                divisor = seed;
            }
            String prefix;
            if (seed * factor % divisor == 0) {
                prefix = "";
            } else {
                prefix = WaitingDestroyStatus$1.lastIndexOf(75, "");
            }
            MascotLog.warning(builder.append(Integer.parseInt("") == 0 ? AbsTimerStatus$1.insert(prefix, 45) : prefix)
                    .append(e.getMessage()).toString());
        }
        return String.valueOf(object);
    }


    /**
     * heads up表示設定のデフォルト値を取得.
     *
     * @return heads up表示設定のデフォルト値
     */
    public static String getDefaultNotificationsReadOnHeadsUpJson() {
        // Stores three values under their own computed keys: the boolean true, the integer 3 and
        // the integer 30.
        JSONObject object = new JSONObject();
        // seed and factor live outside the try so the catch block can use them in its prefix test.
        int seed = 1;
        int factor = 3;
        try {
            int firstSeed = AbsTimerStatus$1.insert();
            object.put(AbsTimerStatus$1.insert(firstSeed * 3 % firstSeed != 0
                    ? WaitingDestroyStatus$1.lastIndexOf(24, "")
                    : "", 117), true);
            int secondSeed = AbsTimerStatus$1.insert();
            object.put(AbsTimerStatus$1.insert(secondSeed * 3 % secondSeed != 0
                    ? WaitingDestroyStatus$1.lastIndexOf(59, "") : "", 44), 3);
            int thirdSeed = AbsTimerStatus$1.insert();
            object.put(AbsTimerStatus$1.insert(thirdSeed * 2 % thirdSeed == 0 ? ""
                    : WaitingDestroyStatus$1.lastIndexOf(101, ""), 637), 30);
        } catch (JSONException e) {
            StringBuilder builder = new StringBuilder();
            int divisor;
            if (Integer.parseInt("") != 0) {
                factor = 1;
                divisor = 1;
            } else {
                seed = AbsTimerStatus$1.insert();
                divisor = seed;
            }
            String prefix;
            if (seed * factor % divisor != 0) {
                prefix = AbsTimerStatus$1.insert("", 106);
            } else {
                prefix = "";
            }
            MascotLog.warning(builder.append(Integer.parseInt("") == 0 ? AbsTimerStatus$1.insert(prefix, 14) : prefix)
                    .append(e.getMessage()).toString());
        }
        return String.valueOf(object);
    }

    /**
     * Stores the value as the string "0" made by Integer.toString(0), not the number 0. The JSON
     * reads like {key:"0"}, so readers must parse the text.
     */
    public static String getDefaultWaitingTimeForObtainingCardListMinusOne() {
        JSONObject object = new JSONObject();
        try {
            int seed = AbsTimerStatus$1.insert();
            object.put(AbsTimerStatus$1.insert(seed * 3 % seed == 0
                    ? ""
                    : WaitingDestroyStatus$1.lastIndexOf(105, ""), 52),
                    Integer.toString(0));
        } catch (JSONException e) {
            // Failure handling matches the other single-entry methods and leaves the returned
            // object empty, {}.
            StringBuilder builder = new StringBuilder();
            int seed;
            int factor;
            int divisor;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                factor = 1;
                divisor = 1;
            } else {
                seed = AbsTimerStatus$1.insert();
                factor = 2;
                divisor = seed;
            }
            String prefix;
            if (seed * factor % divisor != 0) {
                prefix = AbsTimerStatus$1.insert("", 111);
            } else {
                prefix = "";
            }
            MascotLog.warning(builder.append(Integer.parseInt("") == 0 ? AbsTimerStatus$1.insert(prefix, 5) : prefix)
                    .append(e.getMessage()).toString());
        }
        return String.valueOf(object);
    }

    /**
     * One entry holding the integer 30 under a key built from AbsTimerStatus$1 calls alone.
     */
    public static String getDefaultWebViewRedirectLimitCount() {
        JSONObject object = new JSONObject();
        try {
            int seed = AbsTimerStatus$1.insert();
            object.put(AbsTimerStatus$1.insert(seed * 5 % seed == 0 ? ""
                    : AbsTimerStatus$1.insert("", 117), 3), 30);
        } catch (JSONException e) {
            // Here divisor is fetched first and seed copies it, so the remainder test divides by
            // the same value it multiplies.
            StringBuilder builder = new StringBuilder();
            int seed;
            int factor;
            int divisor;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                factor = 1;
                divisor = 1;
            } else {
                divisor = AbsTimerStatus$1.insert();
                factor = 3;
                seed = divisor;
            }
            String prefix;
            if (seed * factor % divisor == 0) {
                prefix = "";
            } else {
                prefix = WaitingDestroyStatus$1.lastIndexOf(51, "");
            }
            MascotLog.warning(builder.append(Integer.parseInt("") == 0 ? AbsTimerStatus$1.insert(prefix, 26) : prefix)
                    .append(e.getMessage()).toString());
        }
        return String.valueOf(object);
    }

    /**
     * One entry holding the integer 15.
     */
    public static String getDistributeTimeGetResidentNotification() {
        JSONObject object = new JSONObject();
        try {
            int seed = AbsTimerStatus$1.insert();
            object.put(AbsTimerStatus$1.insert(seed * 5 % seed != 0 ? AbsTimerStatus$1.insert("", 97)
                    : "", 89), 15);
        } catch (JSONException e) {
            // Builds and logs the warning; the object stays empty, so the method returns {}.
            StringBuilder builder = new StringBuilder();
            int seed;
            int factor;
            int divisor;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                factor = 1;
                divisor = 1;
            } else {
                seed = AbsTimerStatus$1.insert();
                factor = 4;
                divisor = seed;
            }
            String prefix;
            if (seed * factor % divisor == 0) {
                prefix = "";
            } else {
                prefix = WaitingDestroyStatus$1.lastIndexOf(13, "");
            }
            MascotLog.warning(builder.append(Integer.parseInt("") == 0 ? AbsTimerStatus$1.insert(prefix, 1855) : prefix)
                    .append(e.getMessage()).toString());
        }
        return String.valueOf(object);
    }

    /**
     * Stores the string "10" made by Integer.toString(10), so the JSON value is quoted text, not a
     * number.
     */
    public static String getDefaultCacheTimeMinusOne() {
        JSONObject object = new JSONObject();
        try {
            int seed = AbsTimerStatus$1.insert();
            object.put(AbsTimerStatus$1.insert(seed * 3 % seed != 0 ? AbsTimerStatus$1.insert("", 23)
                    : "", 112), Integer.toString(10));
        } catch (JSONException e) {
            // As elsewhere, the exception is logged through MascotLog.warning and the empty
            // object's text is returned.
            StringBuilder builder = new StringBuilder();
            int seed;
            int factor;
            int divisor;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                factor = 1;
                divisor = 1;
            } else {
                seed = AbsTimerStatus$1.insert();
                factor = 4;
                divisor = seed;
            }
            String prefix;
            if (seed * factor % divisor != 0) {
                prefix = AbsTimerStatus$1.insert("", 69);
            } else {
                prefix = "";
            }
            MascotLog.warning(builder.append(Integer.parseInt("") == 0 ? AbsTimerStatus$1.insert(prefix, 6) : prefix)
                    .append(e.getMessage()).toString());
        }
        return String.valueOf(object);
    }
}
