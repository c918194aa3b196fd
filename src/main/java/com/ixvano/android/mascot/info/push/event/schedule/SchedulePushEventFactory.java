/*
 * Builds and checks schedule push events. verify logs and rejects a null payload, then checks two
 * required fields with isValidRequiredParam and checks a ring value with isValidFormatDmRing. It
 * checks the delete-time format only when its key is present, and finally defers to
 * PushEventFactory.verify. create and createSchedulePushEvent wrap SchedulePushEvent construction
 * and return null for a null map or when SchedulePushEventFactory$IOException is thrown.
 */
package com.ixvano.android.mascot.info.push.event.schedule;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.event.PushEvent;
import com.ixvano.android.mascot.info.push.event.PushEventFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.Map;

/**
 * SchedulePushEventのファクトリークラス
 *
 */
public class SchedulePushEventFactory extends PushEventFactory {
    /**
     * クラス名
     */
    private static final String CLASS_NAME = "";

    /**
     * SchedulePushEventFactory$IOException is turned into a null result instead of being thrown,
     * so callers must handle a null event.
     */
    @Override
    public PushEvent create(Map lawData) {
        try {
            return createSchedulePushEvent(lawData);
        } catch (SchedulePushEventFactory$IOException e) {
            return null;
        }
    }

    @Override
    public boolean verify(Context pContext, Map lawData) {
        // A null payload cannot be checked field by field. It is logged as a two-part warning and
        // rejected.
        if (null == lawData) {
            CharSequence[] messageParts = new CharSequence[2];
            String flagText = "";
            int flag = Integer.parseInt("");
            int checkSeed = 1;
            int branch;
            CharSequence[] target;
            int base;
            int index;
            if (flag != 0) {
                branch = 6;
                target = null;
                base = 256;
                index = 1;
            } else {
                base = 221;
                target = messageParts;
                branch = 12;
                index = 0;
            }
            int key;
            int seed;
            if (branch != 0) {
                // On the path where base is 221, integer division gives 221 / 34 = 6 as the first
                // message key id.
                key = base / 34;
                seed = XorStringDecoder.lastIndexOf();
            } else {
                seed = 1;
                key = 1;
            }
            String part = XorStringDecoder.lastIndexOf(key,
                    seed * 4 % seed != 0
                    ? XorStringDecoder.lastIndexOf(12, "")
                    : "");
            int stage;
            String emptyText;
            int nextIndex;
            if (Integer.parseInt("") != 0) {
                stage = 10;
                emptyText = "";
                nextIndex = 0;
            } else {
                // The first part goes to slot 0 and nextIndex moves on to 1, which matches the
                // two-slot messageParts array.
                target[index] = part;
                stage = 11;
                emptyText = "";
                target = messageParts;
                nextIndex = 1;
            }
            int multiplier = 3;
            int keyId;
            if (stage != 0) {
                keyId = 3;
            } else {
                flagText = emptyText;
                keyId = 1;
                nextIndex = 1;
            }
            int divisor;
            if (Integer.parseInt(flagText) != 0) {
                divisor = 1;
                multiplier = 1;
            } else {
                checkSeed = XorStringDecoder.lastIndexOf();
                divisor = checkSeed;
            }
            target[nextIndex] = XorStringDecoder.lastIndexOf(keyId,
                    checkSeed * multiplier % divisor != 0 ? TimerTextHelper.insert("", 52) : "");
            MascotLog.warning(TextUtils.concat(messageParts).toString());
            return false;
        }
        int dmTodaySeed = XorStringDecoder.lastIndexOf();
        // This first required field uses key id 517 and an extra argument of 12, the same value as
        // LENGTH_DMTODAY in SchedulePushEvent. If it fails, verification stops.
        if (!isValidRequiredParam(lawData,
                XorStringDecoder.lastIndexOf(517,
                dmTodaySeed * 5 % dmTodaySeed != 0
                ? TimerTextHelper.insert("", 91) : ""), 12)) {
            return false;
        }
        int requiredSeed = XorStringDecoder.lastIndexOf();
        // The second required field uses key id 1215 and is checked with the two-argument
        // overload.
        if (!isValidRequiredParam(lawData,
                XorStringDecoder.lastIndexOf(1215,
                requiredSeed * 4 % requiredSeed == 0 ? ""
                : TimerTextHelper.insert("", 92)))) {
            return false;
        }
        int ringSeed = XorStringDecoder.lastIndexOf();
        // The ring value is cast to String and must pass isValidFormatDmRing, or the payload is
        // rejected.
        if (!isValidFormatDmRing((String) lawData.get(XorStringDecoder.lastIndexOf(189,
                ringSeed * 4 % ringSeed != 0 ? XorStringDecoder.lastIndexOf(25, "") : "")))) {
            return false;
        }
        int delTimeSeed = XorStringDecoder.lastIndexOf();
        String delinfoTime = (String) lawData.get(XorStringDecoder.lastIndexOf(3249,
                delTimeSeed * 2 % delTimeSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(109, "")));
        int delTimeKeySeed = XorStringDecoder.lastIndexOf();
        // The delete time is optional. Its format is checked only when the map contains the key
        // decoded from id 218, so a payload without that key skips this check.
        if (lawData.containsKey(XorStringDecoder.lastIndexOf(218,
                delTimeKeySeed * 2 % delTimeKeySeed != 0
                ? XorStringDecoder.lastIndexOf(22, "") : ""))) {
            if (!isValidFormatDelTime(delinfoTime)) {
                return false;
            }
        }
        // Only when all local checks pass does the base factory decide the result.
        return super.verify(pContext, lawData);
    }

    /**
     * SchedulePushEventを生成する
     *
     * @param lawData Pushデータ
     * @return SchedulePushEvent、データがない場合 null
     */
    public SchedulePushEvent createSchedulePushEvent(Map<String, String> lawData) {
        // A null map returns null without constructing an event.
        if (null == lawData) {
            return null;
        }
        try {
            return new SchedulePushEvent(lawData);
        } catch (SchedulePushEventFactory$IOException e) {
            return null;
        }
    }
}
