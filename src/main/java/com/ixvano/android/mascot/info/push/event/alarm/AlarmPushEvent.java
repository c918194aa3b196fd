/*
 * Wraps a push message's key/value map and, when executed, reads alarm parameters from it and
 * registers an alarm through AlarmUtils.registerEarlyAlarm. Each payload key is built at run time
 * by TimerTextHelper.insert, and sometimes XorStringDecoder.lastIndexOf, from a numeric argument;
 * seed arithmetic picks the base string passed in. A null Context, or a time value that
 * Integer.parseInt rejects, logs a two-part warning through MascotLog and returns false. Otherwise
 * execute returns true after registering. ALARM_FACTOR_FORMATS is built once at class load and is
 * read by the factory's verify.
 */
package com.ixvano.android.mascot.info.push.event.alarm;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.alarm.AlarmUtils;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.event.PushEvent;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * アラーム用プッシュイベントクラス.
 */
public class AlarmPushEvent extends PushEvent {

    private static final String CLASS_NAME = "";

    /** アラームIDの桁数. */
    public static final int LENGTH_ALARM_ID = 2;

    /**
     * DM-ALARMのペイロードキー: アラームID.
     */
    public static final String KEY_PAYLOAD_DMALARM_ID = "";

    /**
     * DM-ALARMのペイロードキー: アラーム発火要因.
     */
    public static final String KEY_PAYLOAD_DMALARM_FACTOR = "";

    /**
     * DM-ALARMのペイロードキー: アラーム送信先デバイスID.
     */
    public static final String KEY_PAYLOAD_DMALARM_DEVICEID = "";

    /**
     * DM-Linkのペイロードキー.
     */
    private static final String KEY_PAYLOAD_DMLINK = "";

    /**
     * 許可されるアラーム発火要因のリスト.
     */
    static final List<String> ALARM_FACTOR_FORMATS;

    static {
        // Starts as null so that an exception thrown while building the list still leaves a value
        // to assign to the final field.
        List<String> formats = null;
        try {
            // An instance initializer of an anonymous ArrayList subclass adds two entries. Each is
            // produced by TimerTextHelper.insert with argument 885 or 34, on a base chosen by the
            // seed test. Verify only calls contains, so the order of the two adds does not matter
            // there.
            formats = new ArrayList<String>() {{
                int seed = TimerTextHelper.insert();
                add(TimerTextHelper.insert(seed * 4 % seed != 0 ? TimerTextHelper.insert("", 48)
                        : "", 885));
                int nextSeed = TimerTextHelper.insert();
                add(TimerTextHelper.insert(nextSeed * 3 % nextSeed != 0
                        ? TimerTextHelper.insert("", 117)
                        : "", 34));
            }};
        } catch (AlarmPushEventException e) {
        }
        // 生成に失敗した場合はnullのままとなる
        ALARM_FACTOR_FORMATS = formats;
    }

    /**
     * アラーム用プッシュイベント.
     *
     * @param lawData 受信データ
     */
    public AlarmPushEvent(Map<String, String> lawData) {
        // The superclass keeps the map, and execute reads it back through getLawData for every
        // parameter.
        super(lawData);
    }

    /**
     * アラームを登録する.
     * @param context Context
     */
    @Override
    public boolean execute(Context context) {
        // These locals are branch flags and scratch values shared by the blocks below. A nonzero
        // step value selects the branch that writes a log part or reads a payload value. For
        // example, contextStep becomes 11 before it is tested at the array write.
        int contextStep = 15;
        int sharedStep = 11;
        int factorTypeStep = 4;
        String numberText = "";
        int multiplier = 5;
        String extra = null;
        Object logParts = null;
        Object logPartsAlias = null;
        int seed = 1;

        // Contextが無い場合は警告を出力して終了する
        if (context == null) {
            // The warning is assembled from two slots: index 0 holds the text and index 1 holds
            // the suffix. They are joined by TextUtils.concat.
            CharSequence[] parts = new CharSequence[2];
            CharSequence[] target;
            int partSeed;
            int index;
            if (Integer.parseInt("") != 0) {
                target = null;
                partSeed = 1;
                index = 1;
            } else {
                partSeed = TimerTextHelper.insert();
                target = parts;
                index = 0;
            }
            String text;
            // If seed * 5 % seed is nonzero, the base is TimerTextHelper.insert("", 27); otherwise
            // the base is the empty literal.
            if (partSeed * 5 % partSeed != 0) {
                text = TimerTextHelper.insert("", 27);
            } else {
                text = "";
            }
            if (Integer.parseInt("") != 0) {
                numberText = "";
            } else {
                text = TimerTextHelper.insert(text, 3);
                contextStep = 11;
            }
            int nextIndex;
            if (contextStep != 0) {
                // Fills the first slot, then moves nextIndex to 1 so the suffix goes in the second
                // slot.
                target[index] = text;
                target = parts;
                numberText = "";
                nextIndex = 1;
            } else {
                nextIndex = 0;
            }
            int divisor;
            if (Integer.parseInt(numberText) != 0) {
                divisor = 1;
                nextIndex = 1;
                multiplier = 1;
            } else {
                seed = TimerTextHelper.insert();
                divisor = seed;
            }
            String suffix;
            // Uses the same divisibility test, with the multiplier of 5 and the divisor set from
            // the new seed.
            if (seed * multiplier % divisor == 0) {
                suffix = "";
            } else {
                suffix = TimerTextHelper.insert("", 19);
            }
            target[nextIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(suffix, 4) : suffix;
            MascotLog.warning(TextUtils.concat(parts).toString());
            // Returns false before any payload is read, so no alarm is registered without a
            // Context.
            return false;
        }

        // アラームのパラメータを設定する
        HashMap<String, String> payload = getLawData();
        int alarmIdSeed;
        int alarmIdDivisor;
        int alarmIdMultiplier;
        if (Integer.parseInt("") != 0) {
            alarmIdSeed = 1;
            alarmIdDivisor = 1;
            alarmIdMultiplier = 1;
        } else {
            alarmIdSeed = TimerTextHelper.insert();
            alarmIdMultiplier = 3;
            alarmIdDivisor = alarmIdSeed;
        }
        // The alarm ID is read from the map under the key built with argument 423. An absent key
        // yields null, and that null is passed unchanged to registerEarlyAlarm.
        String alarmId = payload.get(TimerTextHelper.insert(alarmIdSeed * alarmIdMultiplier % alarmIdDivisor != 0
                ? TimerTextHelper.insert("", 92)
                : "", 423));
        // Declared outside the try so that it is definitely assigned after the catch, because
        // every path through the catch returns.
        int timeMillis;
        try {
            HashMap<String, String> timePayload = getLawData();
            int timeSeed;
            int timeDivisor;
            int timeMultiplier;
            if (Integer.parseInt("") != 0) {
                timeSeed = 1;
                timeDivisor = 1;
                timeMultiplier = 1;
            } else {
                timeSeed = TimerTextHelper.insert();
                timeMultiplier = 2;
                timeDivisor = timeSeed;
            }
            String timeKey;
            if (timeSeed * timeMultiplier % timeDivisor != 0) {
                timeKey = TimerTextHelper.insert("", 34);
            } else {
                timeKey = "";
            }
            // Integer.parseInt turns the map value into the int. For example, "30000" becomes
            // 30000. A null or non-numeric value such as "abc" throws NumberFormatException, which
            // is handled below.
            timeMillis = Integer.parseInt(timePayload.get(Integer.parseInt("") == 0
                    ? TimerTextHelper.insert(timeKey, 35) : timeKey));
        } catch (NumberFormatException e) {
            int arrayStep;
            if (Integer.parseInt("") != 0) {
                arrayStep = 12;
            } else {
                // logParts and logPartsAlias refer to the same two-slot array. That lets parts,
                // taken from the alias, concatenate the slots that are written through logParts.
                logParts = new CharSequence[2];
                logPartsAlias = logParts;
                arrayStep = 3;
            }
            Object parts = logPartsAlias;
            int partSeed;
            int divisor;
            int partMultiplier;
            int index;
            if (arrayStep != 0) {
                partSeed = TimerTextHelper.insert();
                divisor = partSeed;
                partMultiplier = 3;
                index = 0;
            } else {
                partSeed = 1;
                divisor = 1;
                partMultiplier = 1;
                index = 1;
            }
            String text;
            if (partSeed * partMultiplier % divisor != 0) {
                // This alternative base comes from XorStringDecoder.lastIndexOf(15, "") and is
                // used only when the product is not divisible.
                text = XorStringDecoder.lastIndexOf(15, "");
            } else {
                text = "";
            }
            if (Integer.parseInt("") != 0) {
                sharedStep = 8;
                numberText = "";
            } else {
                text = TimerTextHelper.insert(text, 62);
            }
            int nextIndex;
            if (sharedStep != 0) {
                ((CharSequence[]) logParts)[index] = text;
                logParts = parts;
                logPartsAlias = logParts;
                numberText = "";
                nextIndex = 1;
            } else {
                nextIndex = 0;
            }
            int suffixMultiplier;
            int suffixDivisor;
            if (Integer.parseInt(numberText) != 0) {
                suffixMultiplier = 1;
                suffixDivisor = 1;
                nextIndex = 1;
            } else {
                seed = TimerTextHelper.insert();
                suffixMultiplier = 3;
                suffixDivisor = seed;
            }
            String suffix;
            if (seed * suffixMultiplier % suffixDivisor == 0) {
                suffix = "";
            } else {
                suffix = TimerTextHelper.insert("", 95);
            }
            ((CharSequence[]) logParts)[nextIndex] = Integer.parseInt("") == 0
                    ? TimerTextHelper.insert(suffix, 3) : suffix;
            // Logs the assembled warning and returns false, so a bad time value never reaches
            // registration.
            MascotLog.warning(TextUtils.concat((CharSequence[]) parts).toString());
            return false;
        }

        HashMap<String, String> lawDataPayload = getLawData();
        int lawDataSeed;
        int lawDataDivisor;
        int lawDataMultiplier;
        if (Integer.parseInt("") != 0) {
            lawDataSeed = 1;
            lawDataDivisor = 1;
            lawDataMultiplier = 1;
        } else {
            lawDataSeed = TimerTextHelper.insert();
            lawDataDivisor = lawDataSeed;
            lawDataMultiplier = 5;
        }
        String lawDataKey;
        if (lawDataSeed * lawDataMultiplier % lawDataDivisor == 0) {
            lawDataKey = "";
        } else {
            lawDataKey = XorStringDecoder.lastIndexOf(29, "");
        }
        // The string handed to registerEarlyAlarm as lawData is read under the key built with
        // argument 1007.
        String lawData = lawDataPayload.get(Integer.parseInt("") == 0
                ? TimerTextHelper.insert(lawDataKey, 1007) : lawDataKey);

        HashMap<String, String> deviceIdPayload;
        int deviceIdSeed;
        if (Integer.parseInt("") != 0) {
            deviceIdPayload = null;
            deviceIdSeed = 1;
        } else {
            deviceIdPayload = getLawData();
            deviceIdSeed = TimerTextHelper.insert();
        }
        String deviceIdKey;
        if (deviceIdSeed * 5 % deviceIdSeed != 0) {
            deviceIdKey = XorStringDecoder.lastIndexOf(61, "");
        } else {
            deviceIdKey = "";
        }
        String deviceIdNumberText;
        if (Integer.parseInt("") != 0) {
            deviceIdNumberText = "";
        } else {
            deviceIdKey = TimerTextHelper.insert(deviceIdKey, 5);
            // sharedStep is still nonzero on both paths here: it is either the 11 it started with
            // or this 9. Either way, the get below is reached.
            sharedStep = 9;
            deviceIdNumberText = "";
        }
        String deviceId;
        if (sharedStep != 0) {
            // The device ID is read under the key built with argument 5. A missing entry gives
            // null.
            deviceId = deviceIdPayload.get(deviceIdKey);
            deviceIdNumberText = "";
        } else {
            deviceId = null;
        }

        HashMap<String, String> factorTypePayload;
        int factorTypeSeed;
        if (Integer.parseInt(deviceIdNumberText) != 0) {
            factorTypePayload = null;
            factorTypeSeed = 1;
        } else {
            factorTypePayload = getLawData();
            factorTypeSeed = TimerTextHelper.insert();
        }
        String factorTypeKey;
        if (factorTypeSeed * 4 % factorTypeSeed != 0) {
            factorTypeKey = XorStringDecoder.lastIndexOf(51, "");
        } else {
            factorTypeKey = "";
        }
        int factorTypeCheck = Integer.parseInt("");
        int extraStep = 14;
        if (factorTypeCheck != 0) {
            numberText = "";
        } else {
            // Builds the factor-type key with argument 104 and sets factorTypeStep to 14 so that
            // the read below runs.
            factorTypeKey = TimerTextHelper.insert(factorTypeKey, 104);
            factorTypeStep = 14;
        }
        String factorType;
        if (factorTypeStep != 0) {
            factorType = factorTypePayload.get(factorTypeKey);
            numberText = "";
        } else {
            factorType = null;
        }

        HashMap<String, String> extraPayload;
        int extraSeed;
        if (Integer.parseInt(numberText) != 0) {
            extraPayload = null;
            extraSeed = 1;
        } else {
            extraPayload = getLawData();
            extraSeed = TimerTextHelper.insert();
        }
        String extraKey;
        if (extraSeed * 4 % extraSeed != 0) {
            extraKey = TimerTextHelper.insert("", 20);
        } else {
            extraKey = "";
        }
        if (Integer.parseInt("") != 0) {
            extraStep = 7;
        } else {
            // Builds the key with argument 459. extraStep is 14 or 7, and both allow the read that
            // follows.
            extraKey = TimerTextHelper.insert(extraKey, 459);
        }
        if (extraStep != 0) {
            // The optional extra value is the last argument to registerEarlyAlarm.
            extra = extraPayload.get(extraKey);
            logPartsAlias = extra;
        }

        // アラームを登録する
        AlarmUtils.registerEarlyAlarm(context, alarmId, timeMillis, lawData, deviceId, factorType, extra);
        // The result of registerEarlyAlarm is not checked, so true only means that every parameter
        // was read and the call returned.
        return true;
    }
}
