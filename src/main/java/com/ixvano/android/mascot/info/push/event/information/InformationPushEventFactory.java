/*
 * Builds and checks notice push events from a received payload map. create delegates to
 * createEvent, which wraps a non-null map in an InformationPushEvent and maps
 * InformationPushEventFactoryException to null. verify first rejects a null context or map with a
 * warning. It then checks required keys, a format, optional keys, a group of linked keys, a
 * deletion time and a device id against the device's Android id before deferring to
 * PushEventFactory.verify. Every lookup key is computed at call time by TimerTextHelper or
 * XorStringDecoder, and verify may remove entries from the map it was given.
 */
package com.ixvano.android.mascot.info.push.event.information;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.event.PushEvent;
import com.ixvano.android.mascot.info.push.event.PushEventFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InformationPushEventFactory extends PushEventFactory {
    private static final String CLASS_NAME = "";

    /**
     * お知らせのペイロードを生成する。
     * @param param Pushで受け取った「payload」内にある情報
     * @return PushEventクラス
     */
    @Override
    public PushEvent create(Map param) {
        // The raw Map goes to a Map<String, String> parameter unchecked, and a factory exception
        // becomes null, so callers of create must handle a null result.
        try {
            return createEvent(param);
        }catch (InformationPushEventFactoryException e){
            return null;
        }
    }

    /**
     * メッセージ通知のペイロードを生成する。
     *
     * @param param Pushで受け取った「payload」内にある情報
     * @return InformationPushEventクラス
     */
    public InformationPushEvent createEvent(Map<String, String> param) {
        // A null payload gives null rather than an exception, matching the null that create
        // returns for a failed build.
        if (param == null) {
            return null;
        }

        try {
            return new InformationPushEvent(param);
        } catch (InformationPushEventFactoryException e) {
            return null;
        }
    }

    /**
     * pushペイロードの整合性を検査する.
     *
     * @param context コンテキスト
     * @param param   Pushで受け取った「payload」内にある情報
     * @return 検査結果（true：OK／false：NG）
     */
    @Override
    public boolean verify(Context context, Map param) {
        // Shared locals for the warning-building branches: step, factor and seed feed the multiple
        // tests that pick which text each decode receives.
        String flag = "";
        int step = 3;
        Set set = null;
        CharSequence[] parts = null;
        int factor = 5;
        int seed = 1;

        // コンテキストがNullの場合、処理を実行しない
        if (context == null) {
            CharSequence[] messages = new CharSequence[2];
            int firstSeed;
            int firstIndex;
            if (Integer.parseInt("") != 0) {
                firstSeed = 1;
                firstIndex = 1;
            } else {
                firstSeed = TimerTextHelper.getSeed();
                parts = messages;
                firstIndex = 0;
            }
            String part;
            if (firstSeed * 2 % firstSeed != 0) {
                part = XorStringDecoder.decode(64, "");
            } else {
                part = "";
            }
            if (Integer.parseInt("") != 0) {
                step = 6;
                flag = "";
            } else {
                part = TimerTextHelper.decode(part, 170);
            }
            int secondIndex;
            if (step != 0) {
                parts[firstIndex] = part;
                parts = messages;
                flag = "";
                secondIndex = 1;
            } else {
                secondIndex = 0;
            }
            int divisor;
            if (Integer.parseInt(flag) != 0) {
                divisor = 1;
                secondIndex = 1;
                factor = 1;
            } else {
                seed = TimerTextHelper.getSeed();
                divisor = seed;
            }
            String secondPart;
            if (seed * factor % divisor != 0) {
                secondPart = XorStringDecoder.decode(32, "");
            } else {
                secondPart = "";
            }
            parts[secondIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.decode(secondPart, -37) : secondPart;
            // The two decoded parts are joined in slot order into one warning line.
            MascotLog.warning(TextUtils.concat(messages).toString());
            return false;
        }

        // paramがNULLの場合、処理を実行しない
        if (param == null) {
            CharSequence[] messages = new CharSequence[2];
            int firstSeed;
            int firstIndex;
            if (Integer.parseInt("") != 0) {
                firstSeed = 1;
                firstIndex = 1;
            } else {
                firstSeed = TimerTextHelper.getSeed();
                parts = messages;
                firstIndex = 0;
            }
            String part;
            if (firstSeed * 4 % firstSeed == 0) {
                part = "";
            } else {
                part = TimerTextHelper.decode("", 91);
            }
            if (Integer.parseInt("") != 0) {
                flag = "";
            } else {
                part = TimerTextHelper.decode(part, 197);
                factor = 9;
            }
            int secondIndex;
            if (factor != 0) {
                parts[firstIndex] = part;
                parts = messages;
                flag = "";
                secondIndex = 1;
            } else {
                secondIndex = 0;
            }
            int divisor;
            if (Integer.parseInt(flag) != 0) {
                divisor = 1;
                secondIndex = 1;
                step = 1;
            } else {
                seed = TimerTextHelper.getSeed();
                divisor = seed;
            }
            String secondPart;
            if (seed * step % divisor == 0) {
                secondPart = "";
            } else {
                secondPart = XorStringDecoder.decode(11, "");
            }
            parts[secondIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.decode(secondPart, 18) : secondPart;
            MascotLog.warning(TextUtils.concat(messages).toString());
            return false;
        }

        // 必須キーが存在しない場合は、処理を実行しない
        int keySeed = TimerTextHelper.getSeed();
        // First required-key check: the key is the text decoded with 5, which is empty input when
        // keySeed*5 is an exact multiple of keySeed.
        if (!isValidRequiredParam(param,
                TimerTextHelper.decode(keySeed * 5 % keySeed == 0 ? ""
                : TimerTextHelper.decode("", 106), 5))) {
            return false;
        }


        // 値のバリデーションチェックを行う
        keySeed = TimerTextHelper.getSeed();
        if (!isValidRequiredParam(param,
                TimerTextHelper.decode(keySeed * 5 % keySeed == 0 ? ""
                : TimerTextHelper.decode("", 103), 893))) {
            return false;
        }

        // 値のバリデーションチェックを行う
        keySeed = TimerTextHelper.getSeed();
        // The three-argument form also passes 2, the same number as LENGTH_PRIORITY and
        // LENGTH_ICONID.
        if (!isValidRequiredParam(param,
                TimerTextHelper.decode(keySeed * 2 % keySeed == 0 ? ""
                : XorStringDecoder.decode(15, ""), 2565), 2)) {
            return false;
        }

        keySeed = TimerTextHelper.getSeed();
        if (!isValidRequiredParam(param,
                TimerTextHelper.decode(keySeed * 5 % keySeed == 0 ? ""
                : TimerTextHelper.decode("", 3), 141))) {
            return false;
        }
        keySeed = TimerTextHelper.getSeed();
        // The value is cast to String and given to isValidFormatDmRing; an absent key hands it
        // null.
        if (!isValidFormatDmRing((String) param.get(TimerTextHelper.decode(keySeed * 4 % keySeed == 0
                ? "" : XorStringDecoder.decode(79, ""), -4)))) {
            return false;
        }

        keySeed = TimerTextHelper.getSeed();
        // From here the checks use isValidOptionalParam. Two of them pass 11 and 2, the same
        // numbers as LENGTH_ICONPID and LENGTH_PRIORITY.
        if (!isValidOptionalParam(param,
                TimerTextHelper.decode(keySeed * 4 % keySeed != 0
                ? XorStringDecoder.decode(79, "") : "", 3))) {
            return false;
        }

        keySeed = TimerTextHelper.getSeed();
        if (!isValidOptionalParam(param,
                TimerTextHelper.decode(keySeed * 5 % keySeed != 0 ? TimerTextHelper.decode("", 4)
                : "", 70), 11)) {
            return false;
        }

        keySeed = TimerTextHelper.getSeed();
        if (!isValidOptionalParam(param,
                TimerTextHelper.decode(keySeed * 2 % keySeed != 0
                ? XorStringDecoder.decode(49, "") : "", 297), 2)) {
            return false;
        }

        keySeed = TimerTextHelper.getSeed();
        if (!isValidOptionalParam(param,
                TimerTextHelper.decode(keySeed * 4 % keySeed != 0
                ? XorStringDecoder.decode(45, "") : "", 52))) {
            return false;
        }

        // An anonymous ArrayList whose initializer adds three decoded keys that are treated as a
        // group below.
        List<String> linkedKeys = new ArrayList<String>() {
            {
                int listSeed = TimerTextHelper.getSeed();
                add(TimerTextHelper.decode(listSeed * 5 % listSeed == 0 ? ""
                        : TimerTextHelper.decode("", 37), 73));
                listSeed = TimerTextHelper.getSeed();
                add(TimerTextHelper.decode(listSeed * 3 % listSeed != 0
                        ? TimerTextHelper.decode("", 82) : "", 2583));
                listSeed = TimerTextHelper.getSeed();
                add(TimerTextHelper.decode(listSeed * 5 % listSeed != 0
                        ? XorStringDecoder.decode(31, "") : "",
                        3));
            }
        };
        if (Integer.parseInt("") != 0) {
            linkedKeys = null;
        } else {
            set = param.keySet();
        }
        int matchCount = 0;
        // Map keys are unique, so the count reaches the list size only when every listed key is
        // present and the three decoded keys differ from one another.
        for (String key : (Set<String>) set) {
            if (linkedKeys.contains(key)) {
                matchCount++;
            }
        }
        // リスト内のキーが揃っていない場合はまとめて削除
        if (matchCount != linkedKeys.size()) {
            for (String key : linkedKeys){
                param.remove(key);
            }
        }

        keySeed = TimerTextHelper.getSeed();
        // strDelTime may be null here; it is validated only when the key tested on the next line
        // exists.
        String strDelTime = (String) param.get(TimerTextHelper.decode(keySeed * 2 % keySeed == 0 ? ""
                : XorStringDecoder.decode(34, ""), 19));
        keySeed = TimerTextHelper.getSeed();
        // The deletion-time format is checked only when the map holds the key decoded with 96, so
        // a payload without that key passes this step.
        if (param.containsKey(TimerTextHelper.decode(keySeed * 5 % keySeed == 0 ? ""
                : XorStringDecoder.decode(37, ""), 96)) &&
                !isValidFormatDelTime(strDelTime)) {
            return false;
        }

        keySeed = TimerTextHelper.getSeed();
        // The extra argument 9 equals LENGTH_CARDID.
        if (!isValidOptionalParam(param,
                TimerTextHelper.decode(keySeed * 2 % keySeed == 0 ? ""
                : XorStringDecoder.decode(100, ""), 211), 9)) {
            return false;
        }
        keySeed = TimerTextHelper.getSeed();
        // When the device-id key is present, its value must equal
        // DeviceUtils.getAndroidId(context). TextUtils.equals treats two nulls as equal and a
        // single null as unequal.
        if (param.containsKey(TimerTextHelper.decode(keySeed * 5 % keySeed != 0
                ? TimerTextHelper.decode("", 30) : "", 5))) {
            int valueSeed = TimerTextHelper.getSeed();
            if (! TextUtils.equals((String) param.get(TimerTextHelper.decode(valueSeed * 5 % valueSeed == 0
                    ? ""
                    : TimerTextHelper.decode("", 81), 177)),
                    DeviceUtils.getAndroidId(context))) {
                return false;
            }
        }

        // All local checks passed, so the parent verify decides on the possibly trimmed map.
        return super.verify(context, param);
    }
}
