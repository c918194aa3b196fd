/*
 * Handles a schedule push. execute reads the display time, ring flag, request id, push id and
 * delete time from the push payload, using keys decoded by XorStringDecoder.lastIndexOf, and
 * passes them to setTodaySchedule. setTodaySchedule parses the display time. If that time has
 * already come, it shows the schedule at once through TodayScheduleControlService; if it is still
 * ahead, it saves the values through InformationPreferencesUtil and arms an alarm through
 * ShowScheduleAlarmReceiver. A null context or an unparseable display time is logged with
 * MascotLog.warning and makes the result false.
 */
package com.ixvano.android.mascot.info.push.event.schedule;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.event.PushEvent;
import com.ixvano.android.mascot.info.push.receiver.ShowScheduleAlarmReceiver;
import com.ixvano.android.mascot.info.push.service.TodayScheduleControlService;
import com.ixvano.android.mascot.info.util.InformationPreferencesUtil;
import com.ixvano.android.mascot.info.util.TimeUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Scheduleプッシュイベントクラス
 *
 */
public class SchedulePushEvent extends PushEvent {
    /**
     * クラス名
     */
    private static final String CLASS_NAME = "";
    /**
     * DmTodayの日付形式
     */
    public static final String DMTODAY_DATE_FORMAT = "";
    /**
     * PayloadのDeleteTimeキー
     */
    public static final String KEY_PAYLOAD_DELTIME = "";
    /**
     * PayloadのDmTodayキー
     */
    public static final String KEY_PAYLOAD_DMTODAY = "";
    /**
     * DmTodayの日付長
     */
    static final int LENGTH_DMTODAY = 12;

    /**
     * コンストラクタ
     */
    public SchedulePushEvent(Map<String, String> lawData) {
        // The payload map goes to PushEvent, and execute reads each field back later through
        // getLawData.
        super(lawData);
    }

    /**
     * 表示スケジュールを設定する（表示時間を過ぎていれば即時表示する）
     *
     * @param pContext     Context
     * @param dmToday      表示時間
     * @param delinfoTime  削除時間
     * @param isEnableRing Ringの有無
     * @param biff         リクエストID
     * @param pushId       PushId
     * @return 表示時間を解析できた場合 true
     */
    public static boolean setTodaySchedule(Context pContext, String dmToday, String delinfoTime, boolean isEnableRing, String biff, String pushId) {
        // This seed picks the date format. When seed*3 is not a multiple of seed, the format is
        // decoded with key 105; otherwise the empty literal is used.
        int seed = TimerTextHelper.insert();
        String encodedFormat;
        if (seed * 3 % seed != 0) {
            encodedFormat = XorStringDecoder.lastIndexOf(105, "");
        } else {
            encodedFormat = "";
        }
        int flag = Integer.parseInt("");
        int step = 4;
        // When flag is zero, the chosen format also passes through TimerTextHelper.insert with 4,
        // and dmToday is parsed against the result. A null Date is treated as a parse failure and
        // takes the warning path below.
        Date dmTodayDate = TimeUtils.stringToDate(flag == 0 ? TimerTextHelper.insert(encodedFormat, 4) : encodedFormat, dmToday);
        int prefStep = 2;
        int factor = 1;
        // On a parse failure, two text parts are built into messageParts and logged as one
        // warning. Returning false tells the caller that nothing was shown or scheduled.
        if (dmTodayDate == null) {
            CharSequence[] messageParts = new CharSequence[2];
            CharSequence[] target;
            int checkSeed;
            int index;
            if (Integer.parseInt("") != 0) {
                target = null;
                checkSeed = 1;
                index = 1;
            } else {
                checkSeed = TimerTextHelper.insert();
                target = messageParts;
                index = 0;
            }
            String part;
            if (checkSeed * 3 % checkSeed != 0) {
                part = TimerTextHelper.insert("", 8);
            } else {
                part = "";
            }
            String flagText;
            if (Integer.parseInt("") != 0) {
                flagText = "";
            } else {
                part = TimerTextHelper.insert(part, 2397);
                flagText = "";
                step = 5;
            }
            int nextIndex;
            if (step != 0) {
                // On the path where target is messageParts and index is 0, the first part fills
                // slot 0. nextIndex then moves the second write to slot 1.
                target[index] = part;
                target = messageParts;
                flagText = "";
                nextIndex = 1;
            } else {
                nextIndex = 0;
            }
            int multiplier;
            int divisor;
            if (Integer.parseInt(flagText) != 0) {
                multiplier = 1;
                divisor = 1;
                nextIndex = 1;
            } else {
                factor = TimerTextHelper.insert();
                multiplier = 5;
                divisor = factor;
            }
            String secondPart;
            if (factor * multiplier % divisor == 0) {
                secondPart = "";
            } else {
                secondPart = TimerTextHelper.insert("", 24);
            }
            // This fills the second warning slot, so TextUtils.concat below joins exactly two
            // parts.
            target[nextIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(secondPart, 5) : secondPart;
            MascotLog.warning(TextUtils.concat(messageParts).toString());
            return false;
        }
        // A display time at or before the current clock is shown immediately, and nothing is saved
        // or alarmed. For example, a time one minute past takes this branch, while one minute
        // ahead takes the else branch.
        if (dmTodayDate.getTime() <= System.currentTimeMillis()) {
            TodayScheduleControlService.showSchedule(pContext, delinfoTime, isEnableRing, biff, pushId);
        } else {
            // A null or empty delete time is not written, so any delete time saved earlier stays
            // in preferences.
            if (!TextUtils.isEmpty(delinfoTime)) {
                InformationPreferencesUtil.putTodayScheduleDelTime(pContext, delinfoTime);
            }
            // Unlike the delete time, the ring flag is written on every future-schedule path.
            InformationPreferencesUtil.putTodayScheduleIsRing(pContext, isEnableRing);
            if (Integer.parseInt("") != 0) {
                prefStep = 5;
            } else {
                // The raw dmToday text is saved, not the parsed Date.
                InformationPreferencesUtil.putTodayScheduleTime(pContext, dmToday);
            }
            if (prefStep != 0) {
                InformationPreferencesUtil.putPushId(pContext, pushId);
            }
            // The request id is saved even when it is null, because no emptiness check guards this
            // call.
            InformationPreferencesUtil.putReqId(pContext, biff);
            // The alarm is set for the parsed epoch milliseconds and is given the same delete
            // time, ring flag, request id and push id that were just saved.
            ShowScheduleAlarmReceiver.setShowScheduleAlarm(pContext, dmTodayDate.getTime(), delinfoTime, isEnableRing, biff, pushId);
        }
        // true only means the display time parsed. It covers both an immediate show and a
        // scheduled alarm.
        return true;
    }

    /**
     * Reads the schedule fields from the payload and returns whatever setTodaySchedule returns. A
     * null context fails early.
     */
    @Override
    public boolean execute(Context pContext) {
        int keySeed = 11;
        String emptyText = "";
        int stage = 15;
        int multiplier = 4;
        int offset = 0;
        HashMap<String, String> pushIdData = null;
        String flagText = "";
        int checkSeed = 1;
        // A null context cannot reach preferences, services or alarms, so it is logged and false
        // is returned before any payload lookup.
        if (pContext == null) {
            CharSequence[] messageParts = new CharSequence[2];
            CharSequence[] target;
            int index;
            int branch;
            int base;
            if (Integer.parseInt("") != 0) {
                target = null;
                index = 1;
                branch = 6;
                base = 0;
            } else {
                base = 17;
                target = messageParts;
                branch = 15;
                index = 0;
            }
            int key;
            int seed;
            if (branch != 0) {
                // On the path where base is 17, the message key id is 17 * 45 = 765.
                key = base * 45;
                seed = XorStringDecoder.lastIndexOf();
            } else {
                seed = 1;
                key = 1;
            }
            String part = XorStringDecoder.lastIndexOf(key,
                    seed * 4 % seed == 0 ? ""
                    : TimerTextHelper.insert("", 59));
            int nextIndex;
            if (Integer.parseInt("") != 0) {
                stage = 4;
                nextIndex = 0;
                emptyText = "";
            } else {
                target[index] = part;
                target = messageParts;
                nextIndex = 1;
            }
            if (stage == 0) {
                flagText = emptyText;
                nextIndex = 1;
                keySeed = 1;
            }
            int divisor;
            if (Integer.parseInt(flagText) != 0) {
                divisor = 1;
                multiplier = 1;
            } else {
                checkSeed = XorStringDecoder.lastIndexOf();
                divisor = checkSeed;
            }
            target[nextIndex] = XorStringDecoder.lastIndexOf(keySeed,
                    checkSeed * multiplier % divisor != 0 ? XorStringDecoder.lastIndexOf(107, "")
                    : "");
            MascotLog.warning(TextUtils.concat(messageParts).toString());
            return false;
        }
        // Each field below is read from a map returned by getLawData, using a key string decoded
        // from a numeric id.
        HashMap<String, String> lawData = getLawData();
        int dmTodayKeyId;
        int branch;
        if (Integer.parseInt("") != 0) {
            dmTodayKeyId = 1;
            branch = 12;
        } else {
            dmTodayKeyId = 8;
            branch = 11;
        }
        int seed;
        int divisor;
        int factor;
        if (branch != 0) {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            factor = 3;
        } else {
            seed = 1;
            divisor = 1;
            factor = 1;
        }
        // On the path that sets dmTodayKeyId to 8, the display-time key is decoded from id 8.
        String dmTodayKey = XorStringDecoder.lastIndexOf(dmTodayKeyId,
                seed * factor % divisor == 0 ? ""
                : TimerTextHelper.insert("", 14));
        int ringStage;
        String dmToday;
        String ringFlagText;
        if (Integer.parseInt("") != 0) {
            ringStage = 4;
            dmToday = null;
            ringFlagText = "";
        } else {
            // If the payload has no entry for this key, dmToday is null and is passed on
            // unchanged.
            dmToday = lawData.get(dmTodayKey);
            ringFlagText = "";
            ringStage = 12;
        }
        HashMap<String, String> ringData;
        int ringOffset;
        int ringKeyId;
        if (ringStage != 0) {
            ringData = getLawData();
            ringKeyId = 4;
            ringFlagText = "";
            ringOffset = 0;
        } else {
            ringOffset = ringStage + 15;
            ringKeyId = 1;
            ringData = null;
        }
        if (Integer.parseInt(ringFlagText) != 0) {
            ringOffset += 5;
        } else {
            // On this path the ring key id becomes 4 + 47 = 51.
            ringKeyId += 47;
            ringOffset += 12;
        }
        int ringSeed;
        int ringFactor;
        int ringDivisor;
        if (ringOffset != 0) {
            ringSeed = XorStringDecoder.lastIndexOf();
            ringFactor = 4;
            ringDivisor = ringSeed;
        } else {
            ringSeed = 1;
            ringDivisor = 1;
            ringFactor = 1;
        }
        String ringKey = XorStringDecoder.lastIndexOf(ringKeyId,
                ringSeed * ringFactor % ringDivisor == 0 ? "" : TimerTextHelper.insert("", 39));
        int ringValueBase;
        CharSequence dmRing;
        if (Integer.parseInt("") != 0) {
            ringValueBase = 0;
            dmRing = null;
        } else {
            dmRing = ringData.get(ringKey);
            ringValueBase = 57;
            multiplier = 3;
        }
        int ringValueKeyId;
        int ringValueSeed;
        if (multiplier != 0) {
            // On this path the ring-on value is decoded from id 57 * 63 = 3591.
            ringValueKeyId = ringValueBase * 63;
            ringValueSeed = XorStringDecoder.lastIndexOf();
        } else {
            ringValueSeed = 1;
            ringValueKeyId = 1;
        }
        String ringOnValue = XorStringDecoder.lastIndexOf(ringValueKeyId,
                ringValueSeed * 5 % ringValueSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(64, ""));
        PushEvent event;
        String reqFlagText;
        boolean isEnableRing;
        int reqStage;
        if (Integer.parseInt("") != 0) {
            event = null;
            reqFlagText = "";
            isEnableRing = true;
            reqStage = 14;
        } else {
            // The ring is enabled only when the payload's ring text equals the decoded ring-on
            // value. Any other text gives false.
            isEnableRing = TextUtils.equals(dmRing, ringOnValue);
            event = this;
            reqFlagText = "";
            reqStage = 6;
        }
        HashMap<String, String> reqData;
        int reqShift;
        if (reqStage != 0) {
            reqData = event.getLawData();
            offset = -3;
            reqShift = 32;
            reqFlagText = "";
        } else {
            reqShift = 0;
            reqData = null;
        }
        int reqSeed;
        int reqDivisor;
        int reqKeyId;
        if (Integer.parseInt(reqFlagText) != 0) {
            reqSeed = 1;
            reqDivisor = 1;
            reqKeyId = 1;
        } else {
            reqSeed = XorStringDecoder.lastIndexOf();
            // On this path the request-id key id is -3 - 32 = -35.
            reqKeyId = offset - reqShift;
            reqDivisor = reqSeed;
        }
        String reqIdKey = XorStringDecoder.lastIndexOf(reqKeyId,
                reqSeed * 2 % reqDivisor == 0 ? "" : TimerTextHelper.insert("", 98));
        String biff;
        if (Integer.parseInt("") != 0) {
            biff = null;
            emptyText = "";
            keySeed = 5;
        } else {
            // biff holds the request id, which setTodaySchedule saves with putReqId or passes to
            // the immediate show.
            biff = reqData.get(reqIdKey);
        }
        int pushIdBase;
        if (keySeed != 0) {
            pushIdData = getLawData();
            pushIdBase = 732;
        } else {
            pushIdBase = 256;
            flagText = emptyText;
        }
        int pushIdKeyId;
        if (Integer.parseInt(flagText) != 0) {
            pushIdKeyId = 1;
        } else {
            // Integer division gives 732 / 110 = 6 as the push-id key id.
            pushIdKeyId = pushIdBase / 110;
            checkSeed = XorStringDecoder.lastIndexOf();
        }
        String pushId = pushIdData.get(XorStringDecoder.lastIndexOf(pushIdKeyId,
                checkSeed * 2 % checkSeed == 0 ? ""
                : TimerTextHelper.insert("", 79)));
        HashMap<String, String> delTimeData = getLawData();
        int delTimeSeed = XorStringDecoder.lastIndexOf();
        // The delete time is read with key id 1665 and may be missing. setTodaySchedule then
        // passes it on without saving it, because it is empty.
        return setTodaySchedule(pContext, dmToday,
                delTimeData.get(XorStringDecoder.lastIndexOf(1665,
                delTimeSeed * 5 % delTimeSeed == 0 ? ""
                : TimerTextHelper.insert("", 15))), isEnableRing, biff, pushId);
    }
}
