/*
 * Date helpers that format and parse with SimpleDateFormat in Locale.JAPAN, build today's first
 * and last instant from Calendar in the device's default time zone, compare two epoch-millisecond
 * values by calendar day, and convert minutes to milliseconds. The formatting and parsing helpers
 * return null instead of throwing and log a warning with the exception message, so callers must
 * check for null. getTodayStart and getTodayEnd pass that null through to their callers.
 */
package com.ixvano.android.mascot.info.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 時間に関係するユーティリティ
 *
 */
public class TimeUtils {

    private static final String CLASS_NAME = "";

    /**
     * 日付を指定のフォーマットに変換して返却する
     *
     * @param format 変換フォーマット
     * @param date   日付
     *
     * @return 成功時は時間文字列 失敗時はnull
     */
    @Nullable
    public static String dateToString(String format, Date date) {
        String dateString = null;
        try {
            // An invalid pattern raises IllegalArgumentException and a null date raises
            // NullPointerException. Both are RuntimeExceptions caught below, which leaves
            // dateString null.
            dateString = new SimpleDateFormat(format, Locale.JAPAN).format(date);
        } catch (RuntimeException runtimeException) {
            int headerSeed = TimerTextHelper.seed();
            String header = TimerTextHelper.decode(headerSeed * 2 % headerSeed != 0
                    ? XorStringDecoder.decode(122, "") : "", 17);
            int labelSeed = TimerTextHelper.seed();
            String label = TimerTextHelper.decode(labelSeed * 4 % labelSeed != 0
                    ? TimerTextHelper.decode("", 15) : "", 32);
            MascotLog.warning(TextUtils.concat(header, label + runtimeException.getMessage()).toString());
        }
        return dateString;
    }

    /**
     * 今日の終了時間(23:59:59)
     *
     * @param format 変換フォーマット
     *
     * @return 時間文字列
     */
    public static String getTodayEnd(String format) {

        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // The millisecond field is set to 59, so the instant is 23:59:59.059; patterns without
        // milliseconds still print 23:59:59.
        calendar.set(Calendar.MILLISECOND, 59);

        return TimeUtils.dateToString(format, calendar.getTime());
    }

    /**
     * 今日の開始時間(00:00:00)
     *
     * @param format 変換フォーマット
     *
     * @return 時間文字列
     */
    public static String getTodayStart(String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return TimeUtils.dateToString(format, calendar.getTime());
    }

    /**
     * 同日判定
     *
     * @param time1 時間Mills
     * @param time2 時間Mills
     *
     * @return 同日の場合はtrue 同日でない時はfalse
     */
    public static boolean isSameDateCompare(long time1, long time2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(time1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(time2);

        // Fields are read in the default time zone, so 23:59 on one day and 00:01 on the next
        // differ in DAY_OF_MONTH and give false, though they are only two minutes apart.
        if (cal1.get(Calendar.YEAR) != cal2.get(Calendar.YEAR)
                || cal1.get(Calendar.MONTH) != cal2.get(Calendar.MONTH)
                || cal1.get(Calendar.DAY_OF_MONTH) != cal2.get(Calendar.DAY_OF_MONTH)) {
            return false;
        }

        return true;
    }

    /**
     * 指定のフォーマットの文字列を日付に変換します
     *
     * @param format    フォーマット
     * @param borderDay 変換する文字列
     *
     * @return パースに失敗した場合はnull 成功時は日付
     */
    @Nullable
    public static Date stringToDate(String format, String borderDay) {
        Date date = null;
        try {
            // SimpleDateFormat is lenient by default and parses from the start of the text, so a
            // month of 13 rolls into the next year and trailing characters are ignored. Text that
            // matches nothing throws ParseException and null text throws a RuntimeException; both
            // give null.
            date = new SimpleDateFormat(format, Locale.JAPAN).parse(borderDay);
        } catch (ParseException | RuntimeException e) {
            int headerSeed = TimerTextHelper.seed();
            String header = TimerTextHelper.decode(headerSeed * 4 % headerSeed == 0 ? ""
                    : XorStringDecoder.decode(41, "88888"), 73);
            int labelSeed = TimerTextHelper.seed();
            String label = TimerTextHelper.decode(labelSeed * 5 % labelSeed == 0 ? ""
                    : TimerTextHelper.decode("", 52), 70);
            MascotLog.warning(TextUtils.concat(header, label + e.getMessage()).toString());
        }
        return date;
    }

    /**
     * 分をミリ秒に変換します
     *
     * @param time 分
     *
     * @return time * 60000
     */
    public static long minutesToMilliSeconds(int time) {
        // The long literal makes the multiplication run in long, so 40000 minutes gives
        // 2,400,000,000 instead of wrapping past int's maximum; negative input stays negative.
        return time * 60000L;
    }
}
