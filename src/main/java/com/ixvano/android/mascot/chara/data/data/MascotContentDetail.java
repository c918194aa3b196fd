/*
 * Decides whether a parsed condition matches the current calendar and the stored user level, and
 * turns parsed event definitions into lists of PertinentEventData for display. The condition path
 * runs season, weekday, date, time window and level checks in turn, and stops at the first
 * failure. For events, each public *Block method walks one event kind's base or change entries. It
 * passes them through shared helpers that first ask needImageCheck whether the mascot has the
 * images the animation type needs, then build the record through a *Detail method, which rejects
 * entries whose mascot ID fails isSerialNumberCheck. Most loops examine at most 100 entries. The
 * destroy methods release bitmaps through reference counters held on the header and animation
 * data, so each acquire must be paired with one destroy call.
 */
package com.ixvano.android.mascot.chara.data.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.preference.PreferenceManager;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.chara.data.parser.data.DataCondition;
import com.ixvano.android.mascot.chara.data.parser.data.DataMascotAnimation;
import com.ixvano.android.mascot.chara.data.parser.data.DataMascotData;
import com.ixvano.android.mascot.chara.data.parser.data.DataMascotDirection;
import com.ixvano.android.mascot.chara.data.parser.event.AllEvent;
import com.ixvano.android.mascot.chara.data.parser.event.AllEventBaseData;
import com.ixvano.android.mascot.chara.data.parser.event.AllEventChangeData;
import com.ixvano.android.mascot.chara.data.parser.event.BatteryTemperatureEvent;
import com.ixvano.android.mascot.chara.data.parser.event.BatteryTemperatureEventBaseData;
import com.ixvano.android.mascot.chara.data.parser.event.BatteryTemperatureEventChangeData;
import com.ixvano.android.mascot.chara.data.parser.event.CategoryEvent;
import com.ixvano.android.mascot.chara.data.parser.event.ChargeEvent;
import com.ixvano.android.mascot.chara.data.parser.event.ChargeEventBaseData;
import com.ixvano.android.mascot.chara.data.parser.event.ChargeEventChangeData;
import com.ixvano.android.mascot.chara.data.parser.event.ConversationEvent;
import com.ixvano.android.mascot.chara.data.parser.event.DefaultEvent;
import com.ixvano.android.mascot.chara.data.parser.event.DefaultEventBaseData;
import com.ixvano.android.mascot.chara.data.parser.event.DefaultEventBaseSlideData;
import com.ixvano.android.mascot.chara.data.parser.event.DefaultEventChangeData;
import com.ixvano.android.mascot.chara.data.parser.event.DefaultEventChangeSlideData;
import com.ixvano.android.mascot.chara.data.parser.event.EventBase;
import com.ixvano.android.mascot.chara.data.parser.event.IlluminanceEvent;
import com.ixvano.android.mascot.chara.data.parser.event.IlluminanceEventBaseData;
import com.ixvano.android.mascot.chara.data.parser.event.IlluminanceEventChangeData;
import com.ixvano.android.mascot.chara.data.parser.event.InfomationEvent;
import com.ixvano.android.mascot.chara.data.parser.event.ShakeEvent;
import com.ixvano.android.mascot.chara.data.parser.event.ShakeEventBaseData;
import com.ixvano.android.mascot.chara.data.parser.event.ShakeEventChangeData;
import com.ixvano.android.mascot.chara.data.parser.event.WeatherEvent;
import com.ixvano.android.mascot.chara.data.parser.event.WeatherEventBaseData;
import com.ixvano.android.mascot.chara.data.parser.event.WeatherEventBaseDetailData;
import com.ixvano.android.mascot.chara.data.parser.event.WeatherEventChangeData;
import com.ixvano.android.mascot.chara.data.parser.event.WeatherEventChangeDetailData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no fields, so the instance methods keep no state between calls; they are instance methods
 * only because they call the private instance helpers below.
 */
public class MascotContentDetail {

    /** レベルの最小値 */
    private static final int LEVEL_MIN = 0;

    /** レベルの最大値 */
    private static final int LEVEL_MAX = 999;

    /**
     * 季節がマッチしたときtrue
     */

    public static final boolean isCompDateSeason(Calendar calendarOneHourAgo, DataCondition cd) {
        // Result starts false and is set true only by a matching branch, so an unknown season code
        // or a caught exception leaves it false.
        boolean nRet = false;
        int season = 0;
        int monthOneHourAgo = 0;

        // A null condition means no season restriction, so the check passes.
        if (cd == null) {
            nRet = true;
        } else {
            try {
                // An empty season string also means no restriction.
                if (cd.getSeason().length() == 0) {
                    nRet = true;
                } else {
                    // Calendar.MONTH is zero-based, so adding 1 gives 1..12; for example a
                    // December calendar gives 11 + 1 = 12, which matches season "4".
                    monthOneHourAgo = calendarOneHourAgo.get(Calendar.MONTH) + 1;
                    // A non-numeric season such as "spring" throws NumberFormatException here and
                    // ends in the catch branch with false.
                    season = Integer.parseInt(cd.getSeason());
                    // Codes 1 to 4 each cover three months, with winter wrapping the year end (12,
                    // 1, 2); any other number matches no branch and returns false.
                    switch (season) {
                    case 1: // 春 3-5月
                        if (monthOneHourAgo == 3 || monthOneHourAgo == 4 || monthOneHourAgo == 5) nRet = true;
                        break;
                    case 2: // 夏 6-8月
                        if (monthOneHourAgo == 6 || monthOneHourAgo == 7 || monthOneHourAgo == 8) nRet = true;
                        break;
                    case 3: // 秋 9-11月
                        if (monthOneHourAgo == 9 || monthOneHourAgo == 10 || monthOneHourAgo == 11) nRet = true;
                        break;
                    case 4: // 冬 12-2月
                        if (monthOneHourAgo == 12 || monthOneHourAgo == 1 || monthOneHourAgo == 2) nRet = true;
                        break;
                    default:
                        break;
                    }
                }
            } catch (DetailException | NumberFormatException e) {
                // Both a DetailException from the condition getters and a bad number are treated
                // as a failed match.
                nRet = false;
            }
        }
        return nRet;
    }

    /**
     * 日付（時間）がマッチしたときtrue
     */
    public static final boolean isCompDateStartEnd(Calendar calendarForNow, DataCondition cd) {
        // A null condition places no time restriction.
        if (cd == null) {
            return true;
        } else {
            // Records that a start time was present and passed; the end-time branch requires it,
            // so an end time given on its own never matches.
            boolean startCheck = false;
            // An empty start leaves startCheck false, which is acceptable only if the end time is
            // empty too.
            if (cd.getStartTime().length() == 0) {
                startCheck = false;
            } else {
                String startTime = cd.getStartTime();
                int startHours = 0;
                int startMinutes = 0;
                // Times must be exactly four characters in HHMM form; any other length logs a
                // warning and fails the match.
                if (startTime.length() != 4) {
                    MascotLog.warning(XorStringDecoder.lastIndexOf(208, ""));
                    return false;
                }
                // Splits HHMM into hours and minutes, for example "0930" gives 9 and 30; non-digit
                // characters throw NumberFormatException, which this method does not catch.
                startHours = Integer.parseInt(startTime.substring(0, 2));
                startMinutes = Integer.parseInt(startTime.substring(2, 4));

                int nowHours = 0;
                int nowMinutes = 0;
                // Uses the 24-hour HOUR_OF_DAY field, so start times are compared on a 0..23
                // scale.
                nowHours = calendarForNow.get(Calendar.HOUR_OF_DAY);
                nowMinutes = calendarForNow.get(Calendar.MINUTE);

                // Fails if now is earlier than the start; at the same hour the minutes decide, and
                // an equal minute passes, so the start is inclusive.
                if (startHours > nowHours) {
                    return false;
                } else {
                    if (startHours == nowHours) {
                        if (startMinutes > nowMinutes) return false;
                    }
                }
                startCheck = true;
            }
            // With no end time the result rests on the start check alone, which has already passed
            // or was skipped.
            if (cd.getEndTime().length() == 0) {
                return true;
            } else {
                // An end time without a start time is treated as a configuration error: a warning
                // is logged and the match fails.
                if (startCheck == false) {
                    MascotLog.warning(XorStringDecoder.lastIndexOf(62, ""));
                    return false;
                }
                String endTime = cd.getEndTime();
                int endHours = 0;
                int endMinutes = 0;
                // The end time has the same four-character HHMM rule as the start.
                if (endTime.length() != 4) {
                    MascotLog.warning(XorStringDecoder.lastIndexOf(1575, ""));
                    return false;
                }
                endHours = Integer.parseInt(endTime.substring(0, 2));
                endMinutes = Integer.parseInt(endTime.substring(2, 4));

                int nowHours = 0;
                int nowMinutes = 0;
                nowHours = calendarForNow.get(Calendar.HOUR_OF_DAY);
                nowMinutes = calendarForNow.get(Calendar.MINUTE);

                // Fails once now is past the end, with the end minute inclusive; for start "0930"
                // and end "1000", 09:30 and 10:00 match but 10:01 does not. Start and end are
                // compared separately with the same clock time, so a match needs start <= now <=
                // end within one day.
                if (endHours < nowHours) {
                    return false;
                } else {
                    if (endHours == nowHours) {
                        if (endMinutes < nowMinutes) return false;
                    }
                }
            }
            // Reached when both bounds were given and now lies between them.
            return true;
        }
    }

    /**
     * 日付（曜日）がマッチしたときtrue
     */
    public static final boolean isCompDateWeek(Calendar calendarOneHourAgo, DataCondition cd) {
        // A null condition means no weekday restriction.
        if (cd == null) {
            return true;
        } else {
            // An empty week string also means every day matches.
            if (cd.getWeek().length() == 0) {
                return true;
            } else {
                int nowDay = 0;
                // Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so the condition
                // values use that numbering; for example "2" matches Monday.
                nowDay = calendarOneHourAgo.get(Calendar.DAY_OF_WEEK);
                // Values 1..7 must equal today's field; any other number returns false, and a
                // non-numeric value throws NumberFormatException, which is not caught here.
                switch (Integer.parseInt(cd.getWeek())) {
                case 1:
                    if (nowDay != 1) return false;
                    break;
                case 2:
                    if (nowDay != 2) return false;
                    break;
                case 3:
                    if (nowDay != 3) return false;
                    break;
                case 4:
                    if (nowDay != 4) return false;
                    break;
                case 5:
                    if (nowDay != 5) return false;
                    break;
                case 6:
                    if (nowDay != 6) return false;
                    break;
                case 7:
                    if (nowDay != 7) return false;
                    break;
                default:
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * 日付（年月日）がマッチしたときtrue
     * @param calendarOneHourAgo 現在の日付
     */
    private static final boolean isCompDateYmd(Calendar calendarOneHourAgo, DataCondition cd) {
        // A null condition matches any date.
        if (cd == null) {
            return true;
        } else {
            // Year, month and day are optional and checked separately; each one that is set must
            // equal the calendar, so year "" with month "12" and day "25" matches 25 December of
            // any year.
            if (cd.getYear().length() != 0) {
                if (Integer.parseInt(cd.getYear()) != calendarOneHourAgo.get(Calendar.YEAR)) {
                    return false;
                }
            }
            int monthOneHourAgo = 0;
            // Converts the zero-based Calendar.MONTH to 1..12 before it is compared with the
            // condition's month.
            monthOneHourAgo = calendarOneHourAgo.get(Calendar.MONTH) + 1;
            if (cd.getMonth().length() != 0) {
                if (Integer.parseInt(cd.getMonth()) != monthOneHourAgo) {
                    return false;
                }
            }
            // DAY_OF_MONTH is 1-based, so the condition's day is compared with it directly.
            if (cd.getDay().length() != 0) {
                if (Integer.parseInt(cd.getDay()) != calendarOneHourAgo.get(Calendar.DAY_OF_MONTH)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * レベルがマッチしているかどうか
     */
    private static boolean isCompLevel(DataCondition condition, Context context) {
        String failmessageLevel = XorStringDecoder.lastIndexOf(1479, "");

        // A missing condition or context skips the level check and passes.
        if ((condition == null) || (context == null)) {
            // マッチを処理しない
            return true;
        }
        // 設定ファイルの中のminlevelかmaxlevelのどちらかが存在すればマッチを判定。
        if ((condition.getMinLevel().length() == 0) && (condition.getMaxLevel().length() == 0)) {
            return true;
        }
        // レベルを取得
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The level is stored as a string; if it was never written, the check fails rather than
        // assuming a default.
        String level = sp.getString(XorStringDecoder.lastIndexOf(5, ""), null);
        if (level == null) {
            // エラー
            return false;
        }
        int levelNum = 0;
        // レベルが数値になっているか
        try {
            // A stored level that is not a whole number logs a warning and fails the match.
            levelNum = Integer.parseInt(level);
        } catch (NumberFormatException e) {
            MascotLog.warning(XorStringDecoder.lastIndexOf(-25, ""));
            return false;
        }
        // レベルが規定範囲かチェック
        int minLevel = 0, maxLevel = 0;
        // 最小レベルが設定ファイルに存在すれば
        if (condition.getMinLevel().length() != 0) {
            // 最小レベルが数値になっているか
            try {
                // A minlevel that is not an integer logs a warning and fails; for example "ten"
                // fails even when the stored level is high.
                minLevel = Integer.parseInt(condition.getMinLevel());
            } catch (NumberFormatException e) {
                MascotLog.warning(XorStringDecoder.lastIndexOf(1015, ""));
                return false;
            }
            // 最小レベルが規定の範囲内か
            if (minLevel < LEVEL_MIN || LEVEL_MAX < minLevel) {
                return false;
            }
            // 現在レベルが最小レベル以上か
            if (levelNum < minLevel) {
                return false;
            }
        }

        // 最大レベルが設定ファイルに存在すれば
        if (condition.getMaxLevel().length() != 0) {
            // 最大レベルが数値になっているか
            try {
                // maxlevel follows the same integer rule as minlevel.
                maxLevel = Integer.parseInt(condition.getMaxLevel());
            } catch (NumberFormatException e) {
                MascotLog.warning(XorStringDecoder.lastIndexOf(67, ""));
                return false;
            }
            // 最大レベルが規定の範囲内か
            if (maxLevel < LEVEL_MIN || LEVEL_MAX < maxLevel) {
                return false;
            }
            // 最大レベルが現在レベル以上か
            if (maxLevel < levelNum) {
                return false;
            }
        }
        // Reached when every bound that was given holds; a condition with only a minimum or only a
        // maximum is checked on that side alone.
        return true;
    }

    /**
     * 条件チェック評価
     * （季節、時間、レベルなど）
     */
    public static boolean compConditionData(Calendar calendarOneHourAgo, DataCondition condition, Context context) {
        // The checks run in the order season, weekday, date, time, level and stop at the first
        // failure, so the level preference is read only when all the calendar checks pass. The
        // same Calendar is passed to the time-of-day check, so the time window is compared with
        // that calendar's hour and minute. A null condition passes every check.
        String failmessage = TimerTextHelper.insert("", 1961);

        // 季節マッチ
        if (isCompDateSeason(calendarOneHourAgo, condition) == false) {
            // fail
            return false;
        }
        // 曜日マッチ
        if (isCompDateWeek(calendarOneHourAgo, condition) == false) {
            // fail
            return false;
        }
        // 日付マッチ
        if (isCompDateYmd(calendarOneHourAgo, condition) == false) {
            // fail
            return false;
        }
        // 時間マッチ
        if (isCompDateStartEnd(calendarOneHourAgo, condition) == false) {
            // fail
            return false;
        }
        // レベルマッチ
        if (isCompLevel(condition, context) == false) {
            // fail
            return false;
        }

        // success
        return true;
    }

    /**
     * ヘッダデータを開放
     * 参照カウントが0になったら画像をリサイクルする
     */
    public static final void destroyHeaderListDetail(MascotHeaderData headerData) {
        // A counter already at zero or below means the images were released before, so the call
        // does nothing and the counter never goes negative.
        if (headerData.getReferenceCounter() <= 0) return;

        // Each call releases one reference; for example a counter of 2 becomes 1 and the method
        // returns with the bitmaps kept.
        headerData.setReferenceCounter(headerData.getReferenceCounter() - 1);
        // Only the call that brings the counter to 0 recycles the images.
        if (headerData.getReferenceCounter() > 0) return;

        Bitmap temp;
        // The background and the thumbnail are released on their own, so one can be null or
        // already recycled without stopping the other.
        temp = headerData.getHeaderBackgroundImageFile();
        if (temp != null) {
            // Skips a bitmap that is already recycled; the field is cleared only after a recycle
            // done here.
            if (temp.isRecycled() == false) {
                temp.recycle();
                headerData.setHeaderBackgroundImageFile(null);
            }
        }
        temp = headerData.getHeaderThumbnailImageFile();
        if (temp != null) {
            if (temp.isRecycled() == false) {
                temp.recycle();
                headerData.setHeaderThumbnailImageFile(null);
            }
        }
    }

    /**
     * 画像リストの画像を全てリサイクル
     */
    public static final void destroyImageDetail(DataMascotDirection direction) {
        List<Bitmap> bitmapList;
        // Recycles every bitmap in one direction's image list and then empties that same list, so
        // the direction object keeps a list that is empty rather than null.
        bitmapList = direction.getImage();
        // A direction whose image list is null has nothing to release.
        if (bitmapList == null) return;
        if (bitmapList.size() > 0) {
            // All bitmaps are recycled before any are removed, so removal never shifts the list
            // during iteration.
            for (Bitmap bitmap : bitmapList) {
                bitmap.recycle();
            }
            // Removes from the front until the list is empty, leaving the same list instance that
            // other holders of the direction see.
            while (bitmapList.size() > 0) {
                bitmapList.remove(0);
            }
        }
    }

    /**
     * 指定IDのマスコットの画像をすべてRecycle
     */
    public static final synchronized void destroyPertinentImageDetail(final String id,
            MascotCorrespondData mascotCorrespondData) {
        // Static and synchronized, so concurrent calls for different IDs still run one at a time
        // on the class lock. Only the first mascot entry whose ID matches is handled; the method
        // then returns.
        try {
            // Walks the correspondence data looking for the mascot with the given ID; if none
            // matches, nothing changes.
            for (DataMascotData dataMascotData : mascotCorrespondData.getMascotDataList()) {
                DataMascotAnimation animation = null;
                animation = dataMascotData.getAnimation();
                // The ID is the receiver of equals, so it must be non-null.
                if (id.equals(dataMascotData.getMascotId())) {
                    // 参照カウント-1
                    if (animation.getReferenceCounter() <= 0) return;
                    animation.setReferenceCounter(animation.getReferenceCounter() - 1);
                    // While other references remain, the images stay loaded; for example counter 3
                    // becomes 2 and the method returns.
                    if (animation.getReferenceCounter() > 0) return;

                    // 画像を破棄する
                    DataMascotDirection direction;
                    List<Bitmap> bitmapList;

                    // The center, left and right directions are released in turn, each with the
                    // same recycle-then-empty steps as destroyImageDetail(DataMascotDirection).
                    direction = animation.getCenter();
                    bitmapList = direction.getImage();
                    if (bitmapList != null) {
                        if (bitmapList.size() > 0) {
                            for (Bitmap bitmap : bitmapList) {
                                bitmap.recycle();
                            }
                            while (bitmapList.size() > 0) {
                                bitmapList.remove(0);
                            }
                        }
                    }

                    // The left direction's images are released the same way as the center's.
                    direction = animation.getLeft();
                    bitmapList = direction.getImage();
                    if (bitmapList != null) {
                        if (bitmapList.size() > 0) {
                            for (Bitmap bitmap : bitmapList) {
                                bitmap.recycle();
                            }
                            while (bitmapList.size() > 0) {
                                bitmapList.remove(0);
                            }
                        }
                    }

                    // The right direction is released last, after which the animation holds no
                    // bitmaps.
                    direction = animation.getRight();
                    bitmapList = direction.getImage();
                    if (bitmapList != null) {
                        if (bitmapList.size() > 0) {
                            for (Bitmap bitmap : bitmapList) {
                                bitmap.recycle();
                            }
                            while (bitmapList.size() > 0) {
                                bitmapList.remove(0);
                            }
                        }
                    }
                    // Stops after the first matching mascot has been handled.
                    return;
                }
            }
        } catch (DetailException e) {
            // A DetailException from the data getters ends the release quietly, possibly partway
            // through.
            return;
        }
    }

    /**
     * 全イベントBaseからイベントデータを作る
     * IDが不正なときnullになる
     */
    public static PertinentEventData getBaseDataDetail(AllEventBaseData retAllEventBase) {
        // Builds one record from a generic base entry: the mascot ID is required and the popup ID
        // is optional.
        try {
            // Starts from a fresh record so that fields not set below keep PertinentEventData's
            // defaults.
            PertinentEventData eventData = new PertinentEventData();

            // ID
            if (isSerialNumberCheck(retAllEventBase.getMascotId())) eventData.setMascotId(retAllEventBase.getMascotId());
            else return null;
            // An invalid or missing popup ID is left unset and does not reject the record, unlike
            // the mascot ID.
            if (isSerialNumberCheck(retAllEventBase.getPopupId())) eventData.setPopupId(retAllEventBase.getPopupId());
            // 優先処理
            eventData.setIsHighPriority(retAllEventBase.getIsHighPriorityEvent());

            // The priority flag is copied as it is from the base entry.
            return eventData;
        } catch (DetailException e) {
            return null;
        }

    }

    /**
     * 移動(スライド、フィックス、ランダム)Baseからイベントデータを作る
     */
    public static PertinentEventData getBaseSlideDetail(DefaultEventBaseSlideData baseSlideData) {
        // Builds a movement record from a slide, fix or random base entry; unlike
        // getChangeSlideDetail, it has no DetailException handler.
        PertinentEventData eventData = new PertinentEventData();

        // ID
        if (isSerialNumberCheck(baseSlideData.getMascotId())) eventData.setMascotId(baseSlideData.getMascotId());
        else return null;

        // check speed
        if (baseSlideData.getSpeed() != null) {
            // Speed is optional; null, empty or non-numeric values leave the record's default
            // speed.
            if ("".equals(baseSlideData.getSpeed()) == false) {
                if (isNumericCheck(baseSlideData.getSpeed())) {
                    // Only values that pass isNumericCheck reach parseInt.
                    eventData.setSpeed(Integer.parseInt(baseSlideData.getSpeed()));
                }
            }
        }
        // Returns null only when the mascot ID is rejected.
        return eventData;
    }

    /**
     * 全イベントChangeからイベントデータを作る
     * IDが不正なときnullになる
     */
    public static PertinentEventData getChangeDataDetail(AllEventChangeData retAllEventChange) {
        // Change-side twin of getBaseDataDetail: mascot ID required, popup ID optional, priority
        // copied from the change entry.
        try {
            PertinentEventData eventData = new PertinentEventData();

            // ID
            if (isSerialNumberCheck(retAllEventChange.getMascotId()))
                eventData.setMascotId(retAllEventChange.getMascotId());
            else return null;
            // A bad popup ID is skipped without rejecting the record.
            if (isSerialNumberCheck(retAllEventChange.getPopupId()))
                eventData.setPopupId(retAllEventChange.getPopupId());
            // 優先処理
            eventData.setIsHighPriority(retAllEventChange.getIsHighPriorityEvent());

            return eventData;
        } catch (DetailException e) {
            return null;
        }
    }

    /**
     * 移動(スライド、フィックス、ランダム)Changeからイベントデータを作る
     */
    public static PertinentEventData getChangeSlideDetail(DefaultEventChangeSlideData
                                                          retAllEventChange) {
        // Change-side twin of getBaseSlideDetail, which also turns a DetailException into null.
        try {
            PertinentEventData eventData = new PertinentEventData();

            // ID
            if (isSerialNumberCheck(retAllEventChange.getMascotId()))
                eventData.setMascotId(retAllEventChange.getMascotId());
            else return null;

            // check speed
            if (retAllEventChange.getSpeed() != null) {
                // Speed follows the same optional rule as on the base side.
                if ("".equals(retAllEventChange.getSpeed()) == false) {
                    if (isNumericCheck(retAllEventChange.getSpeed())) {
                        eventData.setSpeed(Integer.parseInt(retAllEventChange.getSpeed()));
                    }
                }
            }
            return eventData;
        } catch (DetailException e) {
            return null;
        }
    }

    /**
     * 会話イベントBaseからイベントデータを作る
     * IDが不正なときnullになる
     */
    public static PertinentEventData getConversationBaseDataDetail(ConversationEvent parentBase,
     AllEventBaseData retAllEventBase) {
        // The conversation record takes its event ID from the parent event and its mascot and
        // popup IDs from the entry; a bad event ID or mascot ID gives null.
        try {
            PertinentEventData eventData = new PertinentEventData();

            // イベントの条件ID
            if (isSerialNumberCheck(parentBase.getEventId()))
                eventData.setEventId(parentBase.getEventId());
            else return null;

            // ID
            if (isSerialNumberCheck(retAllEventBase.getMascotId()))
                eventData.setMascotId(retAllEventBase.getMascotId());
            else return null;
            // The popup ID is optional here as well; priority is not copied by this method.
            if (isSerialNumberCheck(retAllEventBase.getPopupId()))
                eventData.setPopupId(retAllEventBase.getPopupId());

            return eventData;
        } catch (DetailException e) {
            return null;
        }
    }

    /**
     * 会話イベントChangeからイベントデータを作る
     * IDが不正なときnullになる
     */
    public static PertinentEventData getConversationChangeDataDetail(ConversationEvent parentBase,
            AllEventChangeData retAllEventChange) {
        // Same field rules as getConversationBaseDataDetail but with no DetailException handler,
        // so such an exception reaches the caller.
        PertinentEventData eventData = new PertinentEventData();

        // イベントの条件ID
        if (isSerialNumberCheck(parentBase.getEventId()))
            eventData.setEventId(parentBase.getEventId());
        else return null;

        // ID
        if (isSerialNumberCheck(retAllEventChange.getMascotId()))
            eventData.setMascotId(retAllEventChange.getMascotId());
        else return null;
        // Optional popup ID; the record is returned without a priority flag set.
        if (isSerialNumberCheck(retAllEventChange.getPopupId()))
            eventData.setPopupId(retAllEventChange.getPopupId());

        return eventData;
    }

    /**
     * 移動(スライド、フィックス、ランダム)Baseからイベントデータを作る
     */
    private PertinentEventData getDefaultBaseEventMoveData(DefaultEventBaseData baseData,
            MascotCorrespondData mascotCorrespondData, final String animationName) {
        // Chooses the fix, slide or random map of a default base entry by animation name and
        // builds a record from it when the mascot has the needed images.
        try {
            DefaultEventBaseSlideData baseSlideData = null;

            // Any animation name other than these three leaves baseSlideData null, and the method
            // returns null.
            if (Const.FIX.equals(animationName)) {
                baseSlideData = baseData.getFixMap();
            } else if (Const.SLIDE.equals(animationName)) {
                baseSlideData = baseData.getSlideMap();
            } else if (Const.RANDOM.equals(animationName)) {
                baseSlideData = baseData.getRandomMap();
            }
            // An entry that has no map for the chosen animation type is skipped.
            if (baseSlideData != null) {
                // The image check runs before the ID format check, so a mascot without the needed
                // images gives null even when its ID is valid.
                if (!needImageCheck(baseSlideData.getMascotId(), animationName, mascotCorrespondData)) {
                    return null;
                }
                return getBaseSlideDetail(baseSlideData);
            }
            // Null tells callers to add nothing for this entry.
            return null;
        } catch (DetailException e) {
            return null;
        }
    }

    /**
     * 移動(スライド、フィックス、ランダム)Changeのうち条件IDが一致するものをリストに追加する
     */
    private void getDefaultChangeEventMoveData(DefaultEventChangeData changeData,
            MascotCorrespondData mascotCorrespondData, final String animationName,
            ArrayList<PertinentEventData> pertinentEventList, final String conditionId, final boolean isHighPriority) {
        // Adds one record to the list for each matching condition ID in the chosen map of a change
        // entry, so nothing is returned; results go into pertinentEventList.
        try {
            // This starting record is replaced by the result of getChangeSlideDetail before it is
            // used.
            PertinentEventData eventData = new PertinentEventData();
            int counter = 0;
            DefaultEventChangeSlideData changeSlideData = null;

            // The animation name picks the map; an unknown name returns without adding anything.
            if (Const.FIX.equals(animationName)) {
                changeSlideData = changeData.getFixMap();
            } else if (Const.SLIDE.equals(animationName)) {
                changeSlideData = changeData.getSlideMap();
            } else if (Const.RANDOM.equals(animationName)) {
                changeSlideData = changeData.getRandomMap();
            } else {
                // Returning here adds nothing to the list.
                return;
            }
            // Each candidate condition ID is compared with the one wanted; if the same ID appears
            // twice, the record is added twice.
            for (String candidateConditionId : changeSlideData.getConditionId()) {
                // At most 100 candidate IDs are examined; for example with 150 IDs only the first
                // 100 are compared.
                if (100 <= counter) {
                    break;
                }
                ++counter;
                // Condition IDs are compared with equals on the wanted ID, so conditionId must be
                // non-null.
                if (conditionId.equals(candidateConditionId)) {
                    // The image check is repeated for each matching ID, since it can only change
                    // with the correspondence data.
                    if (needImageCheck(changeSlideData.getMascotId(), animationName, mascotCorrespondData)) {
                        eventData = getChangeSlideDetail(changeSlideData);
                        if (eventData != null) {
                            // The priority flag comes from the caller and overrides anything set
                            // while building the record.
                            eventData.setIsHighPriority(isHighPriority);
                            pertinentEventList.add(eventData);
                        }
                    }
                }
            }
        } catch (DetailException e) {
            return;
        }
    }

    /**
     * Appends one record per default base entry in baseList, with the data type selecting slide,
     * fix or random maps. There is no 100-entry cap here; the caller's outer loop decides how many
     * groups are walked.
     */
    private void getDefualtBaseData(String dataType, MascotCorrespondData mascotCorrespondData,
            ArrayList<DefaultEventBaseData> baseList, List<PertinentEventData> pertinentEventList, boolean isHighPriority) {
        PertinentEventData eventData = null;

        // Each entry is handled on its own, and an entry that yields null is skipped without
        // stopping the loop.
        for (DefaultEventBaseData baseData : baseList) {
            eventData = null;
            // A data type that matches none of the three constants leaves every entry null, so
            // nothing is added.
            if (Const.SLIDE_DATA.equals(dataType)) {
                eventData = getDefaultBaseEventMoveData(baseData, mascotCorrespondData, Const.SLIDE);
            } else if(Const.FIX_DATA.equals(dataType)){
                eventData = getDefaultBaseEventMoveData(baseData, mascotCorrespondData, Const.FIX);
            } else if(Const.RANDOM_DATA.equals(dataType)){
                eventData = getDefaultBaseEventMoveData(baseData, mascotCorrespondData, Const.RANDOM);
            }
            if (eventData != null) {
                // Every record from this group gets the caller's priority flag, which usually
                // comes from the enclosing event data.
                eventData.setIsHighPriority(isHighPriority);
                pertinentEventList.add(eventData);
            }
        }
    }

    /**
     * Runs getDefaultChangeEventMoveData for each change entry in the group with the data type
     * mapped to an animation name, appending matches to pertinentEventList.
     */
    private final void getDefualtChangeData(ArrayList<DefaultEventChangeData> changeList, final String conditionId,
            final String dataType, MascotCorrespondData mascotCorrespondData, ArrayList<PertinentEventData> pertinentEventList,
            boolean isHighPriority) {
        try {
            int counter = 0;

            // A null changeList throws NullPointerException here, which the DetailException
            // handler does not catch.
            for (DefaultEventChangeData changeData : changeList) {
                // At most 100 change entries are examined per call.
                if (100 <= counter) {
                    break;
                }
                ++counter;
                if (Const.SLIDE_DATA.equals(dataType)) {
                    getDefaultChangeEventMoveData(changeData, mascotCorrespondData, Const.SLIDE, pertinentEventList, conditionId, isHighPriority);
                } else if (Const.FIX_DATA.equals(dataType)) {
                    getDefaultChangeEventMoveData(changeData, mascotCorrespondData, Const.FIX, pertinentEventList, conditionId, isHighPriority);
                } else if (Const.RANDOM_DATA.equals(dataType)) {
                    getDefaultChangeEventMoveData(changeData, mascotCorrespondData, Const.RANDOM, pertinentEventList, conditionId, isHighPriority);
                }
            }
        } catch (DetailException e) {
            return;
        }
    }

    /**
     * 各レベルのEventを取得する。
     */
    public static final EventBase getEventLevelDetail(final String kind, List<MascotVariousEventData> iFile) {
        // Picks one kind of single event from each entry of iFile; each matching entry overwrites
        // the last, so the result comes from the last entry, and an empty list or unknown kind
        // gives null.
        EventBase event = null;

        // Every entry is visited even after a match, so the last entry always decides the result.
        for (MascotVariousEventData eventData : iFile) {
            if (kind.equals(Const.PROCESSING)) {
                event = eventData.getProcessingEventList();
            } else if (kind.equals(Const.EVACUATING)) {
                event = eventData.getEvacuatingEventList();
            } else if (kind.equals(Const.EVACUATED)) {
                event = eventData.getEvacuatedEventList();
            } else if (kind.equals(Const.SCREEN_ON)) {
                event = eventData.getScreenOnEventList();
            } else if (kind.equals(Const.BATTERY_TEMPERATURE)) {
                event = eventData.getBatteryTemperatureEventList();
            } else if (kind.equals(Const.CHARGE)) {
                event = eventData.getChargeEventList();
            } else if (kind.equals(Const.DEFAULT)) {
                event = eventData.getDefaultEventList();
            } else if (kind.equals(Const.HEADSET)) {
                event = eventData.getHeadsetEventList();
            } else if (kind.equals(Const.ILLUMINANCE)) {
                event = eventData.getIlluminanceEventList();
            } else if (kind.equals(XorStringDecoder.lastIndexOf(-27, ""))) {
                event = eventData.getWeatherEventList();
            }
        }
        // May be null when no entry provides that kind.
        return event;
    }

    /**
     * 各レベルのEventリストを取得する。
     */
    public static final List<EventBase> getEventLevelListDetail(final String kind, List<MascotVariousEventData> iFile) {
        // List-valued twin of getEventLevelDetail: the last entry of iFile decides, an unknown
        // kind gives null, and a DetailException also gives null.
        ArrayList<EventBase> event = null;
        try {
            // Each matching entry replaces the previous result, so lists are not merged across
            // entries.
            for (MascotVariousEventData eventData : iFile) {
                if (kind.equals(Const.INFOMATION)) {
                    event = eventData.getInformationEventList();
                } else if (kind.equals(Const.STARTUP)) {
                    event = eventData.getStartupEventList();
                } else if (kind.equals(Const.RECOGNIZING)) {
                    event = eventData.getRecognizingEventList();
                } else if (kind.equals(Const.CONVERSATION)) {
                    event = eventData.getConversationEventList();
                } else if (kind.equals(Const.SHAKE)) {
                    event = eventData.getShakeEventList();
                } else if (kind.equals(Const.CATEGORY_EVENT)) {
                    event = eventData.getCategoryEventList();
                }
            }
        } catch (DetailException e) {
            // Null here cannot be told apart from an unknown kind.
            return null;
        }
        return event;
    }

    /**
     * インフォメーションBaseからイベントデータを作る
     * IDが不正なときnullになる
     */
    public static PertinentEventData getInfoBaseDataDetail(InfomationEvent parentBase, AllEventBaseData retAllEventBase) {
        // Information records need a valid action ID from the parent event and a valid mascot ID
        // from the entry; either failing gives null.
        PertinentEventData eventData = new PertinentEventData();

        // アクションID
        if (isSerialNumberCheck(parentBase.getActionId())) eventData.setActionId(parentBase.getActionId());
        else return null;

        // ID
        if (isSerialNumberCheck(retAllEventBase.getMascotId())) eventData.setMascotId(retAllEventBase.getMascotId());
        else return null;
        // The popup ID is optional and is left unset when invalid.
        if (isSerialNumberCheck(retAllEventBase.getPopupId())) {
            eventData.setPopupId(retAllEventBase.getPopupId());
        }

        return eventData;
    }

    /**
     * インフォメーションChangeからイベントデータを作る
     * IDが不正なときnullになる
     */
    public static PertinentEventData getInfoChangeDataDetail(InfomationEvent parentBase, AllEventChangeData retAllEventChange) {
        // Change-side twin of getInfoBaseDataDetail with the same required and optional fields.
        PertinentEventData eventData = new PertinentEventData();

        // アクションID
        if (isSerialNumberCheck(parentBase.getActionId())) eventData.setActionId(parentBase.getActionId());
        else return null;

        // ID
        if (isSerialNumberCheck(retAllEventChange.getMascotId())) eventData.setMascotId(retAllEventChange.getMascotId());
        else return null;
        if (isSerialNumberCheck(retAllEventChange.getPopupId())) {
            eventData.setPopupId(retAllEventChange.getPopupId());
        }

        return eventData;
    }

    /**
     * 全イベントBaseからイベントデータを作る
     * IDが空または不正なときnullになる
     */
    public static PertinentEventData getRandomBaseDataDetail(AllEventBaseData retAllEventBase) {
        // Like getBaseDataDetail, but an empty mascot ID is rejected explicitly and the priority
        // flag is not copied.
        try {
            PertinentEventData eventData = new PertinentEventData();

            // ID
            if (retAllEventBase.getMascotId() != null) {
                // Rejects an empty ID before the pattern check, so the result for "" does not
                // depend on the pattern.
                if (retAllEventBase.getMascotId().length() == 0) return null;
            }
            // A null ID reaches here and is rejected by isSerialNumberCheck.
            if (isSerialNumberCheck(retAllEventBase.getMascotId())) eventData.setMascotId(retAllEventBase.getMascotId());
            else return null;
            // Popup ID is optional, as in the other builders.
            if (isSerialNumberCheck(retAllEventBase.getPopupId())) eventData.setPopupId(retAllEventBase.getPopupId());

            return eventData;
        } catch (DetailException e) {
            return null;
        }
    }

    /**
     * 全イベントChangeからイベントデータを作る
     * IDが不正なときnullになる
     */
    public static PertinentEventData getRandomChangeDataDetail(AllEventChangeData retAllEventChange) {
        // Like getChangeDataDetail but without copying the priority flag.
        try {
            PertinentEventData eventData = new PertinentEventData();

            // ID
            if (isSerialNumberCheck(retAllEventChange.getMascotId())) eventData.setMascotId(retAllEventChange.getMascotId());
            else return null;
            if (isSerialNumberCheck(retAllEventChange.getPopupId())) {
                eventData.setPopupId(retAllEventChange.getPopupId());
            }

            return eventData;
        } catch (DetailException e) {
            return null;
        }
    }

    /**
     * 天気Base詳細をリストに追加する
     * 必要な画像がないデータは追加しない
     */
    private void getWeatherBaseData(MascotCorrespondData mascotCorrespondData, ArrayList<WeatherEventBaseDetailData> baseList,
            List<PertinentEventData> pertinentEventList, boolean isHighPriority) {
        // Adds a record for each weather base detail whose mascot has fix-type images and a valid
        // ID, with at most 100 details examined.
        int counter = 0;
        for (WeatherEventBaseDetailData baseData : baseList) {
            // For example a list of 120 details adds records from the first 100 at most.
            if (100 <= counter) {
                break;
            }
            ++counter;
            // Weather entries are always checked against the fix requirements, so the mascot needs
            // center images.
            if (!needImageCheck(baseData.getMascotId(), Const.FIX, mascotCorrespondData)) {
                continue;
            }
            // The ID format is checked after the images; an entry failing either is skipped.
            if (isSerialNumberCheck(baseData.getMascotId())) {
                PertinentEventData eventData = new PertinentEventData();

                // ID
                eventData.setMascotId(baseData.getMascotId());
                // 優先処理
                eventData.setIsHighPriority(isHighPriority);

                pertinentEventList.add(eventData);
            }
        }

    }

    /**
     * 天気Change詳細のうち条件IDが一致するものをリストに追加する
     * 必要な画像がないデータは追加しない
     */
    private void getWeatherChangeData(ArrayList<WeatherEventChangeDetailData> changeList, final String conditionId,
            MascotCorrespondData mascotCorrespondData, ArrayList<PertinentEventData> pertinentEventList, boolean isHighPriority) {
        // Adds a record for each weather change detail that lists the wanted condition ID and
        // passes the fix image and ID checks.
        PertinentEventData eventData;
        int counter = 0;

        // Both the outer detail loop and the inner condition-ID loop stop after 100 items each.
        for (WeatherEventChangeDetailData changeDetailData : changeList) {
            if (100 <= counter) {
                break;
            }
            ++counter;
            List<String> conditionIdList = changeDetailData.getConditionId();

            // The inner cap restarts for each detail, so each detail can contribute up to 100
            // checks.
            int counter2 = 0;
            for (String candidateConditionId : conditionIdList) {
                if (100 <= counter2) {
                    break;
                }
                ++counter2;
                // A detail that lists the same condition ID twice adds two records.
                if (conditionId.equals(candidateConditionId)) {
                    // continue moves to the next condition ID of the same detail, not to the next
                    // detail.
                    if (!needImageCheck(changeDetailData.getMascotId(), Const.FIX, mascotCorrespondData)) {
                        continue;
                    }
                    if (isSerialNumberCheck(changeDetailData.getMascotId())) {
                        eventData = new PertinentEventData();

                        // ID
                        eventData.setMascotId(changeDetailData.getMascotId());
                        // 優先処理
                        eventData.setIsHighPriority(isHighPriority);

                        pertinentEventList.add(eventData);
                    }
                }
            }
        }
    }

    /**
     * 数値チェック
     */
    public static boolean isNumericCheck(String check) {
        // Accepts any text that Double.parseDouble accepts, including decimal and exponent forms
        // such as "1.5" and "1e3"; anything else returns false.
        try {
            // The parsed value is discarded; only whether parsing succeeds counts.
            Double.parseDouble(check);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * シリアル番号の形式チェック（正規表現）
     */
    public static boolean isSerialNumberCheck(String pertinentnum) {
        // A null ID never passes, so callers can pass getter results straight through.
        if (pertinentnum == null) return false;

        try {
            // The pattern text is decoded on every call; a DetailException during the check
            // returns false.
            String regex = XorStringDecoder.lastIndexOf(119, "");
            // The pattern is compiled on each call rather than cached.
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(pertinentnum);
            // find succeeds when any part of the input matches, so whether the whole ID must match
            // depends on anchors in the pattern itself.
            if (m.find()) return true;
        } catch (DetailException e) {
            return false;
        }
        return false;
    }

    /**
     * 必要なファイルがあるかチェック
     */
    public static boolean needImageCheck(String mascotId, String animationName,
            MascotCorrespondData iFile) {
        // Null or empty mascot IDs fail at once; other IDs are passed to needImageCheckDetail, and
        // a DetailException gives false.
        try {
            // This guard keeps needImageCheckDetail from being called with a null ID, which it
            // compares with equals.
            if (mascotId == null || mascotId.length() == 0) {
                return false;
            }
            // Returns true only when the detailed check passes; every other path gives false.
            if (needImageCheckDetail(mascotId, animationName, iFile)) return true;
        } catch (DetailException e) {
            return false;
        }
        return false;
    }

    /**
     * 必要なファイル（アニメーション名）があるかチェック
     */
    public static final boolean needImageCheckDetail(String mascotId, String animationName,
            MascotCorrespondData iFile) {
        // Finds the first mascot entry with the given ID and applies the image rule for the
        // animation type; no matching ID, or a name other than slide, fix or random, gives false.
        DataMascotAnimation da = null;

        // Only the first entry with a matching ID is checked, because each branch returns.
        for (DataMascotData dataMascotData : iFile.getMascotDataList()) {
            da = null;
            // The animation is read for every entry, matched or not, before the ID comparison.
            da = dataMascotData.getAnimation();
            if (mascotId.equals(dataMascotData.getMascotId())) {
                // Slide and random both need left and right images; fix needs center images.
                if (Const.SLIDE.equals(animationName))
                    return needImageCheckSlide(da);
                else if (Const.FIX.equals(animationName))
                    return needImageCheckFix(da);
                else if (Const.RANDOM.equals(animationName)) return needImageCheckRandom(da);
            }
        }

        // Also reached when a matching mascot has an animation name outside the three types.
        return false;
    }

    /**
     * 必要なファイル（移動型）があるかチェック
     * 移動型は左と右が必要
     */
    private static boolean needImageCheckSlide(DataMascotAnimation da) {
        // Slide animation needs both a left and a right direction, each with at least one image
        // name.
        try {
            // A missing left direction fails before the right is looked at.
            if (da.getLeft() == null) {
                return false;
            }

            List<String> imageNameList;
            imageNameList = null;
            // Only image names are counted, not loaded bitmaps, so this can pass before the images
            // are decoded.
            imageNameList = da.getLeft().getImageName();
            // An empty name list means the direction has no frames, which fails the check.
            if (imageNameList.size() == 0) {
                return false;
            }

            // The right side is checked only after the left has passed.
            if (da.getRight() == null) {
                return false;
            }
            imageNameList = null;
            imageNameList = da.getRight().getImageName();
            if (imageNameList.size() == 0) {
                return false;
            }
            return true;
        } catch (DetailException e) {
            return false;
        }
    }

    /**
     * 必要なファイル（固定型）があるかチェック
     * 固定型はCENTERが必要
     */
    private static boolean needImageCheckFix(DataMascotAnimation da) {
        // Fix animation needs only a center direction with at least one image name; left and right
        // are not looked at.
        try {
            if (da.getCenter() == null) {
                return false;
            }
            List<String> imageNameList;
            imageNameList = null;
            // As with slide, the names are counted rather than loaded bitmaps.
            imageNameList = da.getCenter().getImageName();
            if (imageNameList.size() == 0) {
                return false;
            }
            return true;
        } catch (DetailException e) {
            return false;
        }
        
    }

    /**
     * 必要なファイル（ランダム型）があるかチェック
     * ランダム型は左と右が必要
     */
    private static boolean needImageCheckRandom(DataMascotAnimation da) {
        // Random animation has the same left-and-right requirement as slide.
        try {
            if (da.getLeft() == null) {
                return false;
            }

            List<String> imageNameList;
            imageNameList = null;
            imageNameList = da.getLeft().getImageName();
            if (imageNameList.size() == 0) {
                return false;
            }
            if (da.getRight() == null) {
                return false;
            }
            imageNameList = null;
            imageNameList = da.getRight().getImageName();
            if (imageNameList.size() == 0) {
                return false;
            }
            return true;
        } catch (DetailException e) {
            return false;
        }
    }

    /**
     * 全イベントBaseをArrayListにする
     * 必要な画像がないデータは含めない
     */
    public final ArrayList<PertinentEventData> getBaseDataBlock(AllEvent aEvent, MascotCorrespondData mascotCorrespondData) {
        // Turns up to 100 generic base entries into records, skipping null entries, those without
        // the needed images and those whose mascot ID fails the format check.
        PertinentEventData eventData = null;
        // The starting capacity matches the 100-entry cap, so the list does not grow while it is
        // filled.
        ArrayList<PertinentEventData> list = new ArrayList<PertinentEventData>(100);
        int counter = 0;

        List<AllEventBaseData> allEventBaseDataList = aEvent.getBasicData();
        for (AllEventBaseData baseData : allEventBaseDataList) {
            // For example 130 entries yield at most 100 records.
            if (100 <= counter) {
                break;
            }
            ++counter;
            eventData = null;
            // Null entries use up a slot of the 100-entry cap but add nothing.
            if (baseData == null) continue;

            // 必要な画像がないイベントは飛ばす
            if (!needImageCheck(baseData.getMascotId(), TimerTextHelper.insert("", 2205), mascotCorrespondData)) continue;

            // The priority flag comes from getBaseDataDetail, which copies it from the entry.
            eventData = getBaseDataDetail(baseData);
            if (eventData != null) list.add(eventData);
        }
        return list;
    }

    /**
     * 全イベントChangeのうち条件IDが一致するものをリストにする
     * 必要な画像がないデータは含めない
     */
    public final List<PertinentEventData> getChangeDataBlock(AllEvent aEvent, final String conditionId,
            MascotCorrespondData mascotCorrespondData) {
        // Collects records for generic change entries whose condition-ID list contains the wanted
        // ID; an entry listing it several times adds several records.
        PertinentEventData eventData = null;
        List<PertinentEventData> list = new ArrayList<PertinentEventData>();
        int counter = 0;

        List<AllEventChangeData> allEventChangeDataLst = aEvent.getChangeData();
        // Up to 100 change entries are examined, and up to 100 condition IDs within each.
        for (AllEventChangeData changeData : allEventChangeDataLst) {
            if (100 <= counter) {
                break;
            }
            ++counter;

            List<String> conditionIdLst = changeData.getConditionId();
            int counter2 = 0;
            // The inner cap restarts for each change entry.
            for (String candidateConditionId : conditionIdLst) {
                if (100 <= counter2) {
                    break;
                }
                ++counter2;
                // conditionId is the receiver of equals, so it must be non-null.
                if (conditionId.equals(candidateConditionId)) {
                    // 必要な画像がないイベントは飛ばす
                    if (!needImageCheck(changeData.getMascotId(), TimerTextHelper.insert("", 50), mascotCorrespondData)) {
                        // Skips only this condition-ID match; the loop goes on with the entry's
                        // next ID.
                        continue;
                    }

                    // A mascot ID that fails the format check gives null and nothing is added.
                    eventData = getChangeDataDetail(changeData);
                    if (eventData != null) list.add(eventData);
                }
            }
        }
        return list;
    }

    /**
     * 電池基本イベントをArrayListにする
     */
    public final List<PertinentEventData> getBatteryBaseDataBlock(BatteryTemperatureEvent aEvent,
            final String tempType, final String dataType, MascotCorrespondData mascotCorrespondData) {
        // Collects records from the low-temperature base groups of each battery temperature entry;
        // a non-null tempType other than LOW gives an empty list.
        List<PertinentEventData> list = new ArrayList<PertinentEventData>(100);
        List<BatteryTemperatureEventBaseData> baseList = aEvent.getBasicData();

        // A null tempType and LOW both read the same low groups, so they give the same result.
        if (tempType != null) {
            // Only the LOW key selects data; any other value skips every entry.
            if (tempType.equals(Const.LOW)) {
                for (BatteryTemperatureEventBaseData batBaseData : baseList) {
                    if (batBaseData.getBaseLow() != null) {
                        // The group's records get the priority flag of the battery entry that
                        // holds them.
                        getDefualtBaseData(dataType, mascotCorrespondData, batBaseData.getBaseLow(), list, batBaseData.getIsHighPriorityEvent());
                    }
                }
            }
        } else {
            // With no temperature type given, each entry's low group is still the only one read.
            for (BatteryTemperatureEventBaseData batBaseData : baseList) {
                if (batBaseData.getBaseLow() != null) {
                    getDefualtBaseData(dataType, mascotCorrespondData, batBaseData.getBaseLow(), list, batBaseData.getIsHighPriorityEvent());
                }
            }
        }
        return list;
    }

    /**
     * 電池chanegデータをArrayListにする
     */
    public final List<PertinentEventData> getBatteryChangeSubDataBlock(BatteryTemperatureEvent aEvent, final String conditionId,
            final String dataType, MascotCorrespondData mascotCorrespondData, final String tempType) {
        // Change-side twin of getBatteryBaseDataBlock, matching the condition ID inside each
        // entry's low change group.
        ArrayList<PertinentEventData> list = new ArrayList<PertinentEventData>();
        List<BatteryTemperatureEventChangeData> changeList = aEvent.getChangeData();
        // As on the base side, null and LOW both read the low groups, and any other type returns
        // an empty list.
        if (tempType != null) {
            if (tempType.equals(Const.LOW)) {
                for (BatteryTemperatureEventChangeData batChangeData : changeList) {
                    // In the LOW branch the group is passed without a null check, while the
                    // null-type branch below skips a null group first.
                    getDefualtChangeData(batChangeData.getChangeLow(), conditionId, dataType, mascotCorrespondData, list, batChangeData.getIsHighPriorityEvent());
                }
            }
        } else {
            for (BatteryTemperatureEventChangeData batChangeData : changeList) {
                if (batChangeData.getChangeLow() != null) {
                    getDefualtChangeData(batChangeData.getChangeLow(), conditionId, dataType, mascotCorrespondData, list, batChangeData.getIsHighPriorityEvent());
                }
            }
        }
        return list;
    }

    /**
     * カテゴリイベントBaseをArrayListにする
     * 必要な画像がないデータは含めない
     */
    public final List<PertinentEventData> getCategoryBaseDataBlock(CategoryEvent aEvent, final String dataType,
            MascotCorrespondData mascotCorrespondData) {
        // Turns category base entries into records using the map chosen by the data type, capped
        // at 100 entries; a DetailException gives null instead of a partial list.
        try {
            PertinentEventData pertinentEventData = null;
            List<PertinentEventData> list = new ArrayList<PertinentEventData>(100);
            int counter = 0;

            List<DefaultEventBaseData> defaultBaseList = aEvent.getBasicData();
            // Each entry yields at most one record, as getDefaultBaseEventMoveData returns a
            // single record or null.
            for (DefaultEventBaseData baseListData : defaultBaseList) {
                if (100 <= counter) {
                    break;
                }
                ++counter;
                pertinentEventData = null;
                // An unknown data type leaves every record null, so the list comes back empty.
                if (Const.SLIDE_DATA.equals(dataType)) {
                    pertinentEventData = getDefaultBaseEventMoveData(baseListData, mascotCorrespondData, Const.SLIDE);

                } else if (Const.FIX_DATA.equals(dataType)) {
                    pertinentEventData = getDefaultBaseEventMoveData(baseListData, mascotCorrespondData, Const.FIX);

                } else if (Const.RANDOM_DATA.equals(dataType)) {
                    pertinentEventData = getDefaultBaseEventMoveData(baseListData, mascotCorrespondData, Const.RANDOM);
                }
                if (pertinentEventData != null) {
                    // The priority flag comes from the category base entry rather than from the
                    // map.
                    pertinentEventData.setIsHighPriority(baseListData.getIsHighPriorityEvent());
                    list.add(pertinentEventData);

                }
            }
            return list;
        } catch (DetailException e) {
            // Callers must handle null here, unlike most other *Block methods, which always return
            // a list.
            return null;
        }
    }

    /**
     * 充電Baseデータをリスト化
     */
    public final List<PertinentEventData> getChargeBaseDataBlock(ChargeEvent aEvent, final String chargeLevel,
            final String dataType, MascotCorrespondData mascotCorrespondData) {
        // Collects records from the base groups of each charge entry for the given charge level; a
        // null level collects from all four level groups.
        List<PertinentEventData> list = new ArrayList<PertinentEventData>(100);
        List<ChargeEventBaseData> baseList = aEvent.getBasicData();
        // Levels FULL, SUFFICIENT, MIDDLE and LOW each read their own group; any other non-null
        // value gives an empty list.
        if (chargeLevel != null) {
            if (chargeLevel.equals(Const.FULL)) {
                for (ChargeEventBaseData chargeBaseData : baseList) {
                    if (chargeBaseData.getBaseFull() != null) {
                        getDefualtBaseData(dataType, mascotCorrespondData, chargeBaseData.getBaseFull(), list, chargeBaseData.getIsHighPriorityEvent());
                    }
                }
            } else if (chargeLevel.equals(Const.SUFFICIENT)) {
                for (ChargeEventBaseData chargeBaseData : baseList) {
                    if (chargeBaseData.getBaseSufficient() != null) {
                        getDefualtBaseData(dataType, mascotCorrespondData, chargeBaseData.getBaseSufficient(), list, chargeBaseData.getIsHighPriorityEvent());
                    }
                }
            } else if (chargeLevel.equals(Const.MIDDLE)) {
                for (ChargeEventBaseData chargeBaseData : baseList) {
                    if (chargeBaseData.getBaseMiddle() != null) {
                        getDefualtBaseData(dataType, mascotCorrespondData, chargeBaseData.getBaseMiddle(), list, chargeBaseData.getIsHighPriorityEvent());
                    }
                }
            } else if (chargeLevel.equals(Const.LOW)) {
                for (ChargeEventBaseData chargeBaseData : baseList) {
                    if (chargeBaseData.getBaseLow() != null) {
                        getDefualtBaseData(dataType, mascotCorrespondData, chargeBaseData.getBaseLow(), list, chargeBaseData.getIsHighPriorityEvent());
                    }
                }
            }
        } else {
            // With no level given, each entry contributes full, sufficient, middle and low groups
            // in that order, so the list is grouped by entry and then by level.
            for (ChargeEventBaseData chargeBaseData : baseList) {
                if (chargeBaseData.getBaseFull() != null) {
                    getDefualtBaseData(dataType, mascotCorrespondData, chargeBaseData.getBaseFull(), list, chargeBaseData.getIsHighPriorityEvent());
                }
                if (chargeBaseData.getBaseSufficient() != null) {
                    getDefualtBaseData(dataType, mascotCorrespondData, chargeBaseData.getBaseSufficient(), list, chargeBaseData.getIsHighPriorityEvent());
                }
                if (chargeBaseData.getBaseMiddle() != null) {
                    getDefualtBaseData(dataType, mascotCorrespondData, chargeBaseData.getBaseMiddle(), list, chargeBaseData.getIsHighPriorityEvent());
                }
                if (chargeBaseData.getBaseLow() != null) {
                    getDefualtBaseData(dataType, mascotCorrespondData, chargeBaseData.getBaseLow(), list, chargeBaseData.getIsHighPriorityEvent());
                }
            }
        }
        return list;
    }

    /**
     * 充電Changeデータをリスト化
     */
    public final List<PertinentEventData> getChargeChangeSubDataBlock(ChargeEvent aEvent, final String conditionId,
            final String dataType, MascotCorrespondData mascotCorrespondData, final String chargeLevel) {
        // Change-side twin of getChargeBaseDataBlock, matching the condition ID inside the chosen
        // level's change groups.
        ArrayList<PertinentEventData> list = new ArrayList<PertinentEventData>();
        List<ChargeEventChangeData> changeList = aEvent.getChangeData();
        // A named level passes its group without a null check; the null-level branch below skips
        // null groups.
        if (chargeLevel != null) {
            if (chargeLevel.equals(Const.FULL)) {
                for (ChargeEventChangeData chargeChangeData : changeList) {
                    getDefualtChangeData(chargeChangeData.getChangeFull(), conditionId, dataType, mascotCorrespondData, list, chargeChangeData.getIsHighPriorityEvent());
                }
            } else if (chargeLevel.equals(Const.SUFFICIENT)) {
                for (ChargeEventChangeData chargeChangeData : changeList) {
                    getDefualtChangeData(chargeChangeData.getChangeSufficient(), conditionId, dataType, mascotCorrespondData, list, chargeChangeData.getIsHighPriorityEvent());
                }
            } else if (chargeLevel.equals(Const.MIDDLE)) {
                for (ChargeEventChangeData chargeChangeData : changeList) {
                    getDefualtChangeData(chargeChangeData.getChangeMiddle(), conditionId, dataType, mascotCorrespondData, list, chargeChangeData.getIsHighPriorityEvent());
                }
            } else if (chargeLevel.equals(Const.LOW)) {
                for (ChargeEventChangeData chargeChangeData : changeList) {
                    getDefualtChangeData(chargeChangeData.getChangeLow(), conditionId, dataType, mascotCorrespondData, list, chargeChangeData.getIsHighPriorityEvent());
                }
            }
        } else {
            // With no level, all four change groups of each entry are searched in full,
            // sufficient, middle, low order.
            for (ChargeEventChangeData chargeChangeData : changeList) {
                if (chargeChangeData.getChangeFull() != null) {
                    getDefualtChangeData(chargeChangeData.getChangeFull(), conditionId, dataType, mascotCorrespondData, list, chargeChangeData.getIsHighPriorityEvent());
                }
                if (chargeChangeData.getChangeSufficient() != null) {
                    getDefualtChangeData(chargeChangeData.getChangeSufficient(), conditionId, dataType, mascotCorrespondData, list, chargeChangeData.getIsHighPriorityEvent());
                }
                if (chargeChangeData.getChangeMiddle() != null) {
                    getDefualtChangeData(chargeChangeData.getChangeMiddle(), conditionId, dataType, mascotCorrespondData, list, chargeChangeData.getIsHighPriorityEvent());
                }
                if (chargeChangeData.getChangeLow() != null) {
                    getDefualtChangeData(chargeChangeData.getChangeLow(), conditionId, dataType, mascotCorrespondData, list, chargeChangeData.getIsHighPriorityEvent());
                }
            }
        }

        return list;
    }

    /**
     * 会話イベントBaseをArrayListにする
     * 必要な画像がないデータは含めない
     */
    public final ArrayList<PertinentEventData> getConversationBaseDataBlock(ConversationEvent iFiles,
            MascotCorrespondData mascotCorrespondData) {
        // Turns up to 100 conversation base entries into records, each carrying the parent event's
        // ID.
        PertinentEventData eventData = null; // イベントデータ
        ArrayList<PertinentEventData> list = new ArrayList<PertinentEventData>(100);
        int counter = 0;

        // The image check uses an animation name taken from a helper call rather than from the
        // Const names.
        List<AllEventBaseData> baseDataLst = iFiles.getBasicData();
        for (AllEventBaseData allEventBaseData : baseDataLst) {
            if (100 <= counter) {
                break;
            }
            ++counter;

            eventData = null;
            if (allEventBaseData == null) continue;

            // 必要な画像がないイベントは飛ばす
            if (!needImageCheck(allEventBaseData.getMascotId(), TimerTextHelper.insert("", -73), mascotCorrespondData))
                continue;

            // getConversationBaseDataDetail does not copy the priority flag, so these records keep
            // the default priority.
            eventData = getConversationBaseDataDetail(iFiles, allEventBaseData);
            if (eventData != null) list.add(eventData);
        }
        return list;
    }

    /**
     * 会話Changeイベントをリストにする
     */
    public final List<PertinentEventData> getConversationChangeDataBlock(ConversationEvent aEvent, final String conditionId,
            MascotCorrespondData mascotCorrespondData) {
        // Collects conversation change records whose condition-ID list contains the wanted ID,
        // with both loops capped at 100.
        PertinentEventData eventData = null;
        List<PertinentEventData> list = new ArrayList<PertinentEventData>();
        int counter1 = 0;

        List<AllEventChangeData> changeList = aEvent.getChangeData();
        // counter1 limits the change entries and counter2, reset for each entry, limits the IDs
        // within it.
        for (AllEventChangeData allEventChangeData : changeList) {
            if (100 <= counter1) {
                break;
            }
            ++counter1;

            int counter2 = 0;

            List<String> conditionIdLst = allEventChangeData.getConditionId();
            for (String candidateConditionId : conditionIdLst) {
                if (100 <= counter2) {
                    break;
                }
                ++counter2;

                // Several matching IDs in one entry add several records.
                if (conditionId.equals(candidateConditionId)) {
                    // 必要な画像がないイベントは飛ばす
                    if (!needImageCheck(allEventChangeData.getMascotId(),
                            XorStringDecoder.lastIndexOf(111, ""), mascotCorrespondData)) {
                        continue;
                    }

                    // An exception from getConversationChangeDataDetail is not caught here.
                    eventData = getConversationChangeDataDetail(aEvent, allEventChangeData);
                    if (eventData != null) list.add(eventData);
                }
            }
        }
        return list;
    }

    /**
     * デフォルトBaseをArrayListにする
     * 必要な画像がないデータは含めない
     */
    public final List<PertinentEventData> getDefaultBaseDataBlock(DefaultEvent iFiles, final String dataType,
            MascotCorrespondData mascotCorrespondData) {
        // Turns up to 100 default base entries into records using the map chosen by the data type,
        // with the priority flag taken from each entry.
        List<PertinentEventData> list = new ArrayList<PertinentEventData>(100);
        PertinentEventData eventData = null;
        int counter = 0;

        List<DefaultEventBaseData> baseList = iFiles.getBasicData();
        for (DefaultEventBaseData baseListData : baseList) {
            if (100 <= counter) {
                break;
            }
            ++counter;
            eventData = null;
            // SLIDE_DATA, FIX_DATA and RANDOM_DATA map to the SLIDE, FIX and RANDOM animation
            // names; any other type leaves the list empty.
            if (Const.SLIDE_DATA.equals(dataType)) {
                eventData = getDefaultBaseEventMoveData(baseListData, mascotCorrespondData, Const.SLIDE);

            } else if (Const.FIX_DATA.equals(dataType)) {
                eventData = getDefaultBaseEventMoveData(baseListData, mascotCorrespondData, Const.FIX);

            } else if (Const.RANDOM_DATA.equals(dataType)) {
                eventData = getDefaultBaseEventMoveData(baseListData, mascotCorrespondData, Const.RANDOM);
            }
            if (eventData != null) {
                // The priority from the base entry overrides anything set while building the
                // record.
                eventData.setIsHighPriority(baseListData.getIsHighPriorityEvent());
                list.add(eventData);
            }
        }
        return list;
    }

    /**
     * デフォルトChangeをArrayListにする
     * 必要な画像がないデータは含めない
     */
    public final List<PertinentEventData> getDefaultChangeDataBlock(DefaultEvent iFiles, final String conditionId,
            final String dataType, MascotCorrespondData mascotCorrespondData) {
        // Collects records from up to 100 default change entries whose chosen map lists the wanted
        // condition ID.
        ArrayList<PertinentEventData> list = new ArrayList<PertinentEventData>();
        int counter = 0;

        List<DefaultEventChangeData> changeList = iFiles.getChangeData();
        // Records are appended by the helper, so the order follows the entries and then their
        // condition IDs.
        for (DefaultEventChangeData changeListData : changeList) {
            if (100 <= counter) {
                break;
            }
            ++counter;
            if (Const.SLIDE_DATA.equals(dataType)) {
                // Each entry's own priority flag is passed down and applied to every record it
                // adds.
                getDefaultChangeEventMoveData(changeListData, mascotCorrespondData, Const.SLIDE, list, conditionId, changeListData.getIsHighPriorityEvent());
            } else if (Const.FIX_DATA.equals(dataType)) {
                getDefaultChangeEventMoveData(changeListData, mascotCorrespondData, Const.FIX, list, conditionId, changeListData.getIsHighPriorityEvent());
            } else if (Const.RANDOM_DATA.equals(dataType)) {
                getDefaultChangeEventMoveData(changeListData, mascotCorrespondData, Const.RANDOM, list, conditionId, changeListData.getIsHighPriorityEvent());
            }
        }
        return list;
    }

    /**
     * 照度Baseをリストにする
     */
    public final List<PertinentEventData> getIlluminanceBaseDataBlock(IlluminanceEvent aEvent,
            final String lightType, final String dataType, MascotCorrespondData mascotCorrespondData) {

        // Collects records from the high or low base groups of each illuminance entry; a null
        // light type collects from both.
        List<PertinentEventData> list = new ArrayList<PertinentEventData>(100);
        List<IlluminanceEventBaseData> baseList = aEvent.getBasicData();
        // HIGH and LOW select a group; any other non-null value gives an empty list.
        if (lightType != null) {
            if (lightType.equals(Const.HIGH)) {
                for (IlluminanceEventBaseData baseListData : baseList) {
                    if (baseListData.getBaseHigh() != null) {
                        getDefualtBaseData(dataType, mascotCorrespondData, baseListData.getBaseHigh(), list, baseListData.getIsHighPriorityEvent());
                    }
                }
            } else if (lightType.equals(Const.LOW)) {
                for (IlluminanceEventBaseData baseListData : baseList) {
                    if (baseListData.getBaseLow() != null) {
                        getDefualtBaseData(dataType, mascotCorrespondData, baseListData.getBaseLow(), list, baseListData.getIsHighPriorityEvent());
                    }
                }
            }
        } else {
            // With no light type, each entry contributes its high group and then its low group.
            for (IlluminanceEventBaseData baseListData : baseList) {
                if (baseListData.getBaseHigh() != null) {
                    getDefualtBaseData(dataType, mascotCorrespondData, baseListData.getBaseHigh(), list, baseListData.getIsHighPriorityEvent());
                }
                if (baseListData.getBaseLow() != null) {
                    getDefualtBaseData(dataType, mascotCorrespondData, baseListData.getBaseLow(), list, baseListData.getIsHighPriorityEvent());
                }
            }
        }
        return list;
    }

    /**
     * 照度Changeをリストにする
     */
    public final List<PertinentEventData> getIlluminanceChangeSubDataBlock(IlluminanceEvent aEvent,
            final String conditionId, final String dataType,
            MascotCorrespondData mascotCorrespondData, final String lightType) {

        // Change-side twin of getIlluminanceBaseDataBlock, matching the condition ID inside the
        // chosen groups.
        ArrayList<PertinentEventData> list = new ArrayList<PertinentEventData>();
        List<IlluminanceEventChangeData> changeList = aEvent.getChangeData();
        if (lightType != null) {
            if (lightType.equals(Const.HIGH)) {
                for (IlluminanceEventChangeData changeListData : changeList) {
                    getDefualtChangeData(changeListData.getChangeHigh(), conditionId, dataType, mascotCorrespondData, list, changeListData.getIsHighPriorityEvent());
                }
            } else if (lightType.equals(Const.LOW)) {
                for (IlluminanceEventChangeData changeListData : changeList) {
                    getDefualtChangeData(changeListData.getChangeLow(), conditionId, dataType, mascotCorrespondData, list, changeListData.getIsHighPriorityEvent());
                }
            }
        } else {
            // With no light type, both groups are searched and null groups are skipped.
            for (IlluminanceEventChangeData changeListData : changeList) {
                if (changeListData.getChangeHigh() != null) {
                    getDefualtChangeData(changeListData.getChangeHigh(), conditionId, dataType, mascotCorrespondData, list, changeListData.getIsHighPriorityEvent());
                }
                if (changeListData.getChangeLow() != null) {
                    getDefualtChangeData(changeListData.getChangeLow(), conditionId, dataType, mascotCorrespondData, list, changeListData.getIsHighPriorityEvent());
                }
            }
        }
        return list;
    }

    /**
     * インフォメーションBaseをArrayListにする
     * 必要な画像がないデータは含めない
     */
    public final ArrayList<PertinentEventData> getInfoBaseDataBlock(InfomationEvent iFiles,
            MascotCorrespondData mascotCorrespondData) {
        // Turns up to 100 information base entries into records carrying the parent's action ID
        // and each entry's priority flag.
        PertinentEventData eventData = null; // イベントデータ
        ArrayList<PertinentEventData> list = new ArrayList<PertinentEventData>(100);
        int counter = 0;

        List<AllEventBaseData> baseDataLst = iFiles.getBasicData();
        for (AllEventBaseData allEventBaseData : baseDataLst) {
            if (100 <= counter) {
                break;
            }
            ++counter;

            eventData = null;
            // Null entries use up part of the cap but add nothing.
            if (allEventBaseData == null) continue;

            // 必要な画像がないイベントは飛ばす
            if (!needImageCheck(allEventBaseData.getMascotId(), XorStringDecoder.lastIndexOf(3, ""), mascotCorrespondData))
                continue;

            eventData = getInfoBaseDataDetail(iFiles, allEventBaseData);
            if (eventData != null) {
                // Priority is set here because getInfoBaseDataDetail does not copy it.
                eventData.setIsHighPriority(allEventBaseData.getIsHighPriorityEvent());
                list.add(eventData);
            }
        }
        return list;
    }

    /**
     * インフォメーションChangeをリストにする
     */
    public final List<PertinentEventData> getInfoChangeDataBlock(InfomationEvent aEvent, final String actionId,
            MascotCorrespondData mascotCorrespondData) {
        // Information change records are matched by action ID rather than a condition ID: the
        // action ID is looked for in each entry's condition-ID list.
        PertinentEventData eventData = null;
        List<PertinentEventData> list = new ArrayList<PertinentEventData>();
        int counter1 = 0;

        List<AllEventChangeData> changeList = aEvent.getChangeData();
        // Both loops are capped at 100 items, and the inner cap restarts for each entry.
        for (AllEventChangeData allEventChangeData : changeList) {
            if (100 <= counter1) {
                break;
            }
            ++counter1;

            int counter2 = 0;

            List<String> conditionIdLst = allEventChangeData.getConditionId();
            for (String candidateConditionId : conditionIdLst) {
                if (100 <= counter2) {
                    break;
                }
                ++counter2;
                // actionId must be non-null, since equals is called on it.
                if (actionId.equals(candidateConditionId)) {
                    // 必要な画像がないイベントは飛ばす
                    if (!needImageCheck(allEventChangeData.getMascotId(),
                            TimerTextHelper.insert("", 4), mascotCorrespondData)) {
                        continue;
                    }

                    eventData = getInfoChangeDataDetail(aEvent, allEventChangeData);
                    if (eventData != null) {
                        // Priority comes from the change entry, as on the base side.
                        eventData.setIsHighPriority(allEventChangeData.getIsHighPriorityEvent());
                        list.add(eventData);
                    }
                }
            }
        }
        return list;
    }

    /**
     * シェイクイベントChangeをリストにする
     */
    public final List<PertinentEventData> getShakeChangeDataBlock(ShakeEvent aEvent, final String conditionId,
            final String dataType, MascotCorrespondData mascotCorrespondData, final String shakeType) {
        // Collects shake change records. With DEFAULT, the data type picks a slide, fix or random
        // map from each entry; with REMOVE, EVACUATING or EVACUATED, the matching generic change
        // data is used. Any other shake type gives an empty list, and shakeType must be non-null.
        PertinentEventData eventData = null;
        List<PertinentEventData> list = new ArrayList<PertinentEventData>();
        int counter1 = 0;

        List<ShakeEventChangeData> changeList = aEvent.getChangeData();
        // The data type is only looked at in the DEFAULT branch.
        if (shakeType.equals(Const.DEFAULT)) {
            for (ShakeEventChangeData allEventChangeData : changeList) {
                if (100 <= counter1) {
                    break;
                }
                ++counter1;

                // The chosen map is used without a null check, so each entry must provide it for
                // this data type.
                if (Const.SLIDE_DATA.equals(dataType)) {
                    DefaultEventChangeSlideData baseSlideData = allEventChangeData.getSlideMap();
                    int counter2 = 0;
                    // counter2 restarts for each entry, so each map can contribute up to 100
                    // condition-ID checks.
                    for (String candidateConditionId : baseSlideData.getConditionId()) {
                        if (100 <= counter2) {
                            break;
                        }
                        ++counter2;
                        if (conditionId.equals(candidateConditionId)) {
                            // 必要な画像がないイベントは飛ばす
                            if (!needImageCheck(baseSlideData.getMascotId(), XorStringDecoder.lastIndexOf(160, ""), mascotCorrespondData))
                                continue;
                            eventData = getChangeSlideDetail(baseSlideData);
                            // Movement records come from getChangeSlideDetail, which also parses
                            // the optional speed.
                            if (eventData != null) list.add(eventData);
                        }
                    }
                }else if(Const.FIX_DATA.equals(dataType)){
                    DefaultEventChangeSlideData baseSlideData = allEventChangeData.getFixMap();
                    int counter2 = 0;
                    for (String candidateConditionId : baseSlideData.getConditionId()) {
                        if (100 <= counter2) {
                            break;
                        }
                        ++counter2;
                        if (conditionId.equals(candidateConditionId)) {
                            // 必要な画像がないイベントは飛ばす
                            if (!needImageCheck(baseSlideData.getMascotId(), XorStringDecoder.lastIndexOf(19, ""), mascotCorrespondData))
                                continue;
                            eventData = getChangeSlideDetail(baseSlideData);
                            // The fix branch follows the same steps as the slide branch, using the
                            // fix map.
                            if (eventData != null) list.add(eventData);
                        }
                    }
                }else if(Const.RANDOM_DATA.equals(dataType)){
                    DefaultEventChangeSlideData baseSlideData = allEventChangeData.getRandomMap();
                    int counter2 = 0;
                    for (String candidateConditionId : baseSlideData.getConditionId()) {
                        if (100 <= counter2) {
                            break;
                        }
                        ++counter2;
                        if (conditionId.equals(candidateConditionId)) {
                            // 必要な画像がないイベントは飛ばす
                            if (!needImageCheck(baseSlideData.getMascotId(), XorStringDecoder.lastIndexOf(89, ""), mascotCorrespondData))
                                continue;
                            eventData = getChangeSlideDetail(baseSlideData);
                            // The random branch uses the random map in the same way.
                            if (eventData != null) list.add(eventData);
                        }
                    }
                }
            }
        } else if (shakeType.equals(Const.REMOVE) || shakeType.equals(Const.EVACUATING) || shakeType.equals(Const.EVACUATED)) {
            // The non-default shake types share this loop and its 100-entry cap.
            for (ShakeEventChangeData allEventChangeData : changeList) {
                if (100 <= counter1) {
                    break;
                }
                ++counter1;

                // シェイクタイプごとに判定
                AllEventChangeData shakeEventChangeData = null;
                // The shake type picks which generic change data to read from the entry.
                if (shakeType.equals(Const.REMOVE)) {
                    shakeEventChangeData = allEventChangeData.getRemove();
                } else if (shakeType.equals(Const.EVACUATING)) {
                    shakeEventChangeData = allEventChangeData.getEvacuating();
                } else if (shakeType.equals(Const.EVACUATED)) {
                    shakeEventChangeData = allEventChangeData.getEvacuated();
                }
                // Entries with no data for this shake type are skipped but still count toward the
                // cap.
                if (shakeEventChangeData == null) continue;

                List<String> conditionIdLst = shakeEventChangeData.getConditionId();
                int counter2 = 0;
                for (String candidateConditionId : conditionIdLst) {
                    if (100 <= counter2) {
                        break;
                    }
                    ++counter2;

                    if (conditionId.equals(candidateConditionId)) {
                        // 必要な画像がないイベントは飛ばす
                        if (!needImageCheck(shakeEventChangeData.getMascotId(), XorStringDecoder.lastIndexOf(275, ""), mascotCorrespondData))
                            continue;
                        // These records come from getChangeDataDetail, so they carry popup and
                        // priority but no speed.
                        eventData = getChangeDataDetail(shakeEventChangeData);
                        if (eventData != null) list.add(eventData);
                    }
                }
            }
        }
        return list;
    }

    /**
     * シェイクDefaultBaseをリストに格納する
     */
    public final List<PertinentEventData> getShakeDefaultBaseDataBlock(ShakeEvent iFiles, final String shakeType,
            final String dataType, MascotCorrespondData mascotCorrespondData) {
        // Collects shake base records. DEFAULT uses a slide, fix or random map chosen by the data
        // type; REMOVE, EVACUATING and EVACUATED use the matching generic base data. Any other
        // type gives an empty list, and shakeType must be non-null.
        PertinentEventData eventData = null;
        List<PertinentEventData> list = new ArrayList<PertinentEventData>(100);
        int counter = 0;

        List<ShakeEventBaseData> shakeBaseDataList = iFiles.getBasicData();
        // One counter caps whichever branch runs at 100 entries.
        if (shakeType.equals(Const.DEFAULT)) {
            for (ShakeEventBaseData shakeBaseData : shakeBaseDataList) {
                if (100 <= counter) {
                    break;
                }
                ++counter;
                eventData = null;
                if (Const.SLIDE_DATA.equals(dataType)) {
                    DefaultEventBaseSlideData baseSlideData = shakeBaseData.getSlideMap();
                    // An entry without a map for this data type is skipped, unlike on the change
                    // side.
                    if (baseSlideData == null) continue;
                    // 必要な画像がないイベントは飛ばす
                    if (!needImageCheck(baseSlideData.getMascotId(), TimerTextHelper.insert("", 72), mascotCorrespondData))
                        continue;
                    eventData = getBaseSlideDetail(baseSlideData);
                    if (eventData != null) list.add(eventData);
                }/*fix*/else if(Const.FIX_DATA.equals(dataType)){
                    DefaultEventBaseSlideData baseSlideData = shakeBaseData.getFixMap();
                    if (baseSlideData == null) continue;
                    // 必要な画像がないイベントは飛ばす
                    if (!needImageCheck(baseSlideData.getMascotId(), TimerTextHelper.insert("", 5), mascotCorrespondData))
                        continue;
                    eventData = getBaseSlideDetail(baseSlideData);
                    if (eventData != null) list.add(eventData);
                }/*random*/ else if(Const.RANDOM_DATA.equals(dataType)){
                    DefaultEventBaseSlideData baseSlideData = shakeBaseData.getRandomMap();
                    if (baseSlideData == null) continue;
                    // 必要な画像がないイベントは飛ばす
                    if (!needImageCheck(baseSlideData.getMascotId(), TimerTextHelper.insert("", 2379), mascotCorrespondData))
                        continue;
                    eventData = getBaseSlideDetail(baseSlideData);
                    if (eventData != null) list.add(eventData);
                }
            }
        } else if (shakeType.equals(Const.REMOVE) || shakeType.equals(Const.EVACUATING) || shakeType.equals(Const.EVACUATED)) {
            // The non-default branch reads generic base data, so its records carry popup and
            // priority as well as the mascot ID.
            for (ShakeEventBaseData shakeBaseData : shakeBaseDataList) {
                if (100 <= counter) {
                    break;
                }
                ++counter;
                eventData = null;

                // シェイクタイプに応じて判定
                AllEventBaseData shakeBaseEvenData = null;

                // The shake type selects the remove, evacuating or evacuated part of each entry.
                if (shakeType.equals(Const.REMOVE)) {
                    shakeBaseEvenData = shakeBaseData.getRemove();
                } else if (shakeType.equals(Const.EVACUATING)) {
                    shakeBaseEvenData = shakeBaseData.getEvacuating();
                } else if (shakeType.equals(Const.EVACUATED)) {
                    shakeBaseEvenData = shakeBaseData.getEvacuated();
                }
                // A missing part for this type skips the entry.
                if (shakeBaseEvenData == null) continue;
                // 必要な画像がないイベントは飛ばす
                if (!needImageCheck(shakeBaseEvenData.getMascotId(), TimerTextHelper.insert("", 138), mascotCorrespondData))
                    continue;
                // getBaseDataDetail rejects an invalid mascot ID with null.
                eventData = getBaseDataDetail(shakeBaseEvenData);
                if (eventData != null) list.add(eventData);
            }
        }
        return list;
    }

    /**
     * 天気イベントBaseをリスト化する
     */
    public final List<PertinentEventData> getWeatherBaseDataBlock(WeatherEvent aEvent, final String weatherType,
            MascotCorrespondData mascotCorrespondData) {
        // Collects weather base records for one weather type, or for all six types when
        // weatherType is null; a null base list gives an empty list.
        List<PertinentEventData> list = new ArrayList<PertinentEventData>(100);
        List<WeatherEventBaseData> baseList = aEvent.getBasicData();

        // A non-null weather type that matches none of the six keys skips every entry, leaving the
        // list empty.
        if (weatherType != null && baseList != null) {
            for (WeatherEventBaseData WeatherBaseList : baseList) {
                ArrayList<WeatherEventBaseDetailData> baseDetailList = null;
                // Weather keys are compared with strings returned by helper calls, so weatherType
                // must equal one of those strings exactly.
                if (weatherType.equals(TimerTextHelper.insert("", 38))) {
                    baseDetailList = WeatherBaseList.getBaseSunny();
                } else if (weatherType.equals(TimerTextHelper.insert("", -20))) {
                    baseDetailList = WeatherBaseList.getBaseCloudy();
                } else if (weatherType.equals(TimerTextHelper.insert("", 5))) {
                    baseDetailList = WeatherBaseList.getBaseRain();
                } else if (weatherType.equals(TimerTextHelper.insert("", 6))) {
                    baseDetailList = WeatherBaseList.getBaseHeavyRain();
                } else if (weatherType.equals(TimerTextHelper.insert("", 1131))) {
                    baseDetailList = WeatherBaseList.getBaseSnow();
                } else if (weatherType.equals(TimerTextHelper.insert("", 3339))) {
                    baseDetailList = WeatherBaseList.getBaseThunder();
                }
                // The chosen detail list goes through getWeatherBaseData with the entry's priority
                // flag.
                if (baseDetailList != null) {
                    getWeatherBaseData(mascotCorrespondData, baseDetailList, list,WeatherBaseList.getIsHighPriorityEvent());
                }
            }
        } else if (weatherType == null && baseList != null) {
            // With no weather type, every entry contributes sunny, cloudy, rain, heavy rain, snow
            // and thunder in that order; each of the six lists must be non-null, since size is
            // called on it.
            for (WeatherEventBaseData wBDetailList : baseList) {
                // Empty lists are skipped so that the helper is called only for lists with data.
                if (wBDetailList.getBaseSunny().size() > 0) {
                    getWeatherBaseData(mascotCorrespondData, wBDetailList.getBaseSunny(), list, wBDetailList.getIsHighPriorityEvent());
                }
                if (wBDetailList.getBaseCloudy().size() > 0) {
                    getWeatherBaseData(mascotCorrespondData, wBDetailList.getBaseCloudy(), list, wBDetailList.getIsHighPriorityEvent());
                }
                if (wBDetailList.getBaseRain().size() > 0) {
                    getWeatherBaseData(mascotCorrespondData, wBDetailList.getBaseRain(), list, wBDetailList.getIsHighPriorityEvent());
                }
                if (wBDetailList.getBaseHeavyRain().size() > 0) {
                    getWeatherBaseData(mascotCorrespondData, wBDetailList.getBaseHeavyRain(), list, wBDetailList.getIsHighPriorityEvent());
                }
                if (wBDetailList.getBaseSnow().size() > 0) {
                    getWeatherBaseData(mascotCorrespondData, wBDetailList.getBaseSnow(), list, wBDetailList.getIsHighPriorityEvent());
                }
                if (wBDetailList.getBaseThunder().size() > 0) {
                    getWeatherBaseData(mascotCorrespondData, wBDetailList.getBaseThunder(), list, wBDetailList.getIsHighPriorityEvent());
                }
            }
        }
        return list;
    }

    /**
     * 天気イベントChangeをリスト化する
     */
    public final List<PertinentEventData> getWeatherChangeDetailDataBlock(WeatherEvent aEvent,
            final String conditionId, MascotCorrespondData mascotCorrespondData, final String weatherType) {
        // Collects weather change records matching the condition ID for one weather type, or for
        // all six when weatherType is null.
        ArrayList<PertinentEventData> list = new ArrayList<PertinentEventData>();
        List<WeatherEventChangeData> changelList = aEvent.getChangeData();

        // Unlike the base side, the change list is not checked for null first.
        if (weatherType != null) {
            for (WeatherEventChangeData wChangeList : changelList) {
                ArrayList<WeatherEventChangeDetailData> changeDetailList = null;
                // The six keys come from helper calls; a type matching none of them adds nothing
                // for the entry.
                if (weatherType.equals(TimerTextHelper.insert("", 333))) {
                    changeDetailList = wChangeList.getChangeSunny();
                } else if (weatherType.equals(TimerTextHelper.insert("", 5))) {
                    changeDetailList = wChangeList.getChangeCloudy();
                } else if (weatherType.equals(TimerTextHelper.insert("", 60))) {
                    changeDetailList = wChangeList.getChangeRain();
                } else if (weatherType.equals(TimerTextHelper.insert("", 72))) {
                    changeDetailList = wChangeList.getChangeHeavyRain();
                } else if (weatherType.equals(TimerTextHelper.insert("", 4))) {
                    changeDetailList = wChangeList.getChangeSnow();
                } else if (weatherType.equals(TimerTextHelper.insert("", 47))) {
                    changeDetailList = wChangeList.getChangeThunder();
                }
                if (changeDetailList != null) {
                    // Matching details go through getWeatherChangeData with the entry's priority
                    // flag.
                    getWeatherChangeData(changeDetailList, conditionId, mascotCorrespondData, list, wChangeList.getIsHighPriorityEvent());
                }
            }
        } else {
            // With no weather type, all six change lists of each entry are searched in a fixed
            // order, and each must be non-null.
            for (WeatherEventChangeData wChangeList : changelList) {
                if (wChangeList.getChangeSunny().size() > 0) {
                    getWeatherChangeData(wChangeList.getChangeSunny(), conditionId, mascotCorrespondData, list, wChangeList.getIsHighPriorityEvent());
                }
                if (wChangeList.getChangeCloudy().size() > 0) {
                    getWeatherChangeData(wChangeList.getChangeCloudy(), conditionId, mascotCorrespondData, list, wChangeList.getIsHighPriorityEvent());
                }
                if (wChangeList.getChangeRain().size() > 0) {
                    getWeatherChangeData(wChangeList.getChangeRain(), conditionId, mascotCorrespondData, list, wChangeList.getIsHighPriorityEvent());
                }
                if (wChangeList.getChangeHeavyRain().size() > 0) {
                    getWeatherChangeData(wChangeList.getChangeHeavyRain(), conditionId, mascotCorrespondData, list, wChangeList.getIsHighPriorityEvent());
                }
                if (wChangeList.getChangeSnow().size() > 0) {
                    getWeatherChangeData(wChangeList.getChangeSnow(), conditionId, mascotCorrespondData, list, wChangeList.getIsHighPriorityEvent());
                }
                if (wChangeList.getChangeThunder().size() > 0) {
                    getWeatherChangeData(wChangeList.getChangeThunder(), conditionId, mascotCorrespondData, list, wChangeList.getIsHighPriorityEvent());
                }
            }

        }
        return list;
    }

    /**
     * 参照されていないマスコットの画像を全てリサイクル
     */
    public final void destroyImageDetail(MascotCorrespondData aMascotCorrespondData) {
        // Releases images for every mascot whose animation has no references left, leaving mascots
        // still in use untouched.
        for (DataMascotData dataMascotData : aMascotCorrespondData.getMascotDataList()) {
            DataMascotAnimation da = null;
            da = dataMascotData.getAnimation();
            // A positive counter means some caller still holds the animation, so its bitmaps are
            // kept.
            if (da.getReferenceCounter() > 0) continue;

            DataMascotDirection direction = null;

            // Center, left and right are released through the single-direction overload, which
            // empties each image list after recycling.
            direction = da.getCenter();
            destroyImageDetail(direction);

            direction = da.getLeft();
            destroyImageDetail(direction);

            direction = da.getRight();
            destroyImageDetail(direction);
        }
    }
}
