/*
 * Converts timer times between milliseconds and text: it parses "minutes.seconds" strings, builds
 * display strings from resource units, and formats a single minute or second field. Sub-second
 * values are rounded up to the next whole second for display. getTimeByTimeZone builds a
 * wall-clock millisecond value, rounded to the next whole minute, from a Calendar. Null or
 * unparsable input yields 0 or null rather than an exception.
 */
package com.ixvano.android.mascot.utils.timer;

import android.content.Context;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.timer.TimerService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimerUtils {
    public static final String START_TIME_KEY = "START_TIME";
    public static final String END_TIME_KEY = "END_TIME";

    private static final String CLASS = "TimerUtils";
    private static final long ONE_SECOND_MILLS_SEC = 1000;
    private static final long ONE_MINUTE_MILLS_SEC = 1000 * 60;

    /**
     * Splits at the last '.', so "3.05" gives 3*60000 + 5*1000 = 185000. Null, no dot, or a
     * non-numeric part such as "1.2" before the dot gives 0.
     */
    public static long formatInterpretationTimerTextToMillsTime(String text) {
        if (text == null) {
            return 0;
        }
        int index = text.lastIndexOf('.');
        if (index == -1) {
            return 0;
        }
        try {
            String minute = text.substring(0, index);
            long minuteLong = Integer.parseInt(minute);
            String second = text.substring(index + 1);
            long secondLong = Integer.parseInt(second);
            long result = 0;
            result += minuteLong * ONE_MINUTE_MILLS_SEC;
            result += secondLong * ONE_SECOND_MILLS_SEC;
            return result;
        } catch (NumberFormatException e) {
            MascotLog.error(TimerTextHelper.insert("", -7), e);
            return 0;
        }
    }

    public static String formatMillsTimeToDisplayText(long time, Context context) {
        StringBuilder builder = new StringBuilder();
        // Rounding first keeps 59500 ms from showing as 59 seconds: it becomes 60000, which shows
        // as one minute and zero seconds.
        long inputTime = roundUpLessThanOneSecond(time);
        long minute = inputTime / ONE_MINUTE_MILLS_SEC;
        long minuteEfficacy = minute * ONE_MINUTE_MILLS_SEC;
        long second = (inputTime  - minuteEfficacy) / ONE_SECOND_MILLS_SEC;

        String minuteString = "";
        // The minute part is left out when it is zero, but the seconds are always written.
        if (minute > 0) {
            minuteString = minute+context.getResources().getString(R.string.voice_timer_minute_text);
        }
        builder.append(minuteString);
        builder.append(second);
        builder.append(context.getResources().getString(R.string.voice_timer_second_text));

        return builder.toString();
    }

    /**
     * Formats only one field. For 125000 ms, isMinute gives 2 and otherwise gives the leftover 5
     * seconds. It returns null when context is null.
     */
    public static String formatMillsTimeToTimerText(Context context, long time, boolean isMinute) {
        long minute = time / ONE_MINUTE_MILLS_SEC;
        long second = 0;
        if (!isMinute) {
            second = (time - minute * ONE_MINUTE_MILLS_SEC) / ONE_SECOND_MILLS_SEC;
        }
        String text = null;
        if (context != null) {
            Locale locale = Locale.JAPAN;
            String format = context.getString(R.string.voice_timer_time_format);
            Object[] objects = new Object[1];
            objects[0] = isMinute ? minute : second;
            text = String.format(locale,format, objects);
        }

        return text;
    }

    /**
     * 1001 becomes 2000 and 2000 stays as it is. A negative time has a remainder of zero or less,
     * so it is returned unchanged.
     */
    public static long roundUpLessThanOneSecond(long time) {
        long remainder = time % ONE_SECOND_MILLS_SEC;
        return remainder > 0 ? time + ONE_SECOND_MILLS_SEC - remainder : time;
    }

    /**
     * 端末設定の時間のミリ秒に変換を行う
     */
    public static long getTimeByTimeZone(Calendar calendar) {
        // getRawOffset leaves out daylight saving. The result is the standard local time as
        // milliseconds, so 10:30:45 local becomes 10:31:00.
        long startTimeMills = calendar.getTimeInMillis();
        String id = TimeZone.getDefault().getID();
        long timeZoneOffset = TimeZone.getTimeZone(id).getRawOffset();
        startTimeMills += timeZoneOffset;
        // 分単位に切り捨てる
        startTimeMills = (startTimeMills / ONE_MINUTE_MILLS_SEC) * ONE_MINUTE_MILLS_SEC;
        // 1分を加算する
        startTimeMills += ONE_MINUTE_MILLS_SEC;
        return startTimeMills;
    }

    /**
     * Reports true whenever TimerService.getService() returns a non-null instance. The context
     * argument is not read.
     */
    public static boolean isAliveTimerService(Context context) {
        TimerService timerService = (TimerService) TimerService.getService();
        return timerService != null;
    }

}
