/*
 * Validates raw push-message maps for alarms and turns them into AlarmPushEvent instances. verify
 * rejects a null map with a logged warning. It then requires that one parameter is present, that a
 * second passes the length check with LENGTH_ALARM_ID, and that a third value appears in
 * AlarmPushEvent.ALARM_FACTOR_FORMATS. Only then does it defer to the superclass. create delegates
 * to createAlarmPushEvent. An AlarmPushEventFactoryException becomes null in create and false in
 * verify.
 */
package com.ixvano.android.mascot.info.push.event.alarm;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.event.PushEvent;
import com.ixvano.android.mascot.info.push.event.PushEventFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.Map;

/**
 * アラーム用プッシュイベントファクトリクラス.
 */
public class AlarmPushEventFactory extends PushEventFactory {

    private static final String CLASS_NAME = "";

    @Override
    public PushEvent create(Map lawData) {
        try {
            // The raw Map is passed through as Map<String, String> without checking its element
            // types.
            return createAlarmPushEvent(lawData);
        } catch (AlarmPushEventFactoryException e) {
            return null;
        }
    }

    /**
     * プッシュメッセージデータを検証する.
     * <br>
     * 以下の場合はfalseが返却される。
     * <ul>
     *     <li>必須のペイロードが設定されていない場合</li>
     *     <li>ペイロードのデータが不正な場合</li>
     * </ul>
     *
     * @param context Context
     * @param lawData プッシュメッセージデータ
     * @return 正常な場合true
     */
    @Override
    public boolean verify(Context context, Map lawData) {
        try {
            if (lawData == null) {
                // The two-slot warning follows the same pattern as AlarmPushEvent: text in slot 0,
                // suffix in slot 1.
                CharSequence[] parts = new CharSequence[2];
                int check = Integer.parseInt("");
                int seed = 1;
                CharSequence[] target;
                int partSeed;
                int index;
                if (check != 0) {
                    target = null;
                    partSeed = 1;
                    index = 1;
                } else {
                    partSeed = TimerTextHelper.insert();
                    target = parts;
                    index = 0;
                }
                String text;
                // If seed * 4 % seed is zero, the base is the empty literal. Otherwise the base
                // comes from XorStringDecoder.lastIndexOf(21, "").
                if (partSeed * 4 % partSeed == 0) {
                    text = "";
                } else {
                    text = XorStringDecoder.lastIndexOf(21, "");
                }
                int step;
                String numberText;
                if (Integer.parseInt("") != 0) {
                    step = 13;
                    numberText = "";
                } else {
                    text = TimerTextHelper.insert(text, 437);
                    numberText = "";
                    step = 15;
                }
                int nextIndex;
                if (step != 0) {
                    target[index] = text;
                    target = parts;
                    numberText = "";
                    nextIndex = 1;
                } else {
                    nextIndex = 0;
                }
                int divisor;
                int multiplier;
                if (Integer.parseInt(numberText) != 0) {
                    divisor = 1;
                    nextIndex = 1;
                    multiplier = 1;
                } else {
                    seed = TimerTextHelper.insert();
                    multiplier = 4;
                    divisor = seed;
                }
                String suffix;
                if (seed * multiplier % divisor != 0) {
                    suffix = TimerTextHelper.insert("", 113);
                } else {
                    suffix = "";
                }
                target[nextIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(suffix, 173) : suffix;
                MascotLog.warning(TextUtils.concat(parts).toString());
                // A null map fails before any key is built or looked up.
                return false;
            }
            // 必須パラメータがpayloadにあるか
            int requiredSeed = TimerTextHelper.insert();
            // The two-argument check uses the key built with argument 157.
            if (!isValidRequiredParam(lawData,
                    TimerTextHelper.insert(requiredSeed * 3 % requiredSeed != 0 ? TimerTextHelper.insert("", 115)
                    : "", 157))) {
                return false;
            }
            // パラメータが指定桁数の値か
            int lengthSeed = TimerTextHelper.insert();
            // The three-argument form passes LENGTH_ALARM_ID, which is 2, for the key built with
            // argument 59.
            if (!isValidRequiredParam(lawData,
                    TimerTextHelper.insert(lengthSeed * 2 % lengthSeed == 0 ? ""
                    : XorStringDecoder.lastIndexOf(29, ""), 59), AlarmPushEvent.LENGTH_ALARM_ID)) {
                return false;
            }
            // 値が許可されたアラーム発火要因のリストに含まれるか
            int factorSeed = TimerTextHelper.insert();
            // The value is looked up under the key built with argument 4. An absent key gives
            // null, which passes only if the list itself holds null.
            if (!AlarmPushEvent.ALARM_FACTOR_FORMATS.contains(lawData.get(TimerTextHelper.insert(factorSeed * 4 % factorSeed != 0
                    ? TimerTextHelper.insert("", 71) : "", 4)))) {
                return false;
            }
            // Runs only after all three alarm-specific checks pass, so the superclass rules apply
            // last.
            return super.verify(context, lawData);
        } catch (AlarmPushEventFactoryException e) {
            return false;
        }
    }

    /**
     * プッシュメッセージデータより、{@link PushEvent}を生成する.
     * <br>
     * 生成に失敗すると、nullが返却される。
     * <br>
     * 例外が発生した場合、nullが返却される。
     *
     * @param lawData プッシュメッセージデータ
     * @return 生成した{@link PushEvent}、生成に失敗するとnullを返却する
     */
    public AlarmPushEvent createAlarmPushEvent(final Map<String, String> lawData) {
        // Returns null before construction, matching the documented null result.
        if (lawData == null) {
            return null;
        }
        try {
            return new AlarmPushEvent(lawData);
        } catch (final AlarmPushEventFactoryException e) {
            return null;
        }
    }
}
