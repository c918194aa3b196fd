/*
 * Turns date-time strings into Calendar values by trying SimpleDateFormat patterns in order with
 * Locale.JAPAN. The one-argument overload builds its pattern through TimerTextHelper and
 * XorStringDecoder and returns null if a DatabaseUtilityError escapes. The varargs overload
 * returns null for null text and throws IllegalArgumentException when no pattern parses, which
 * IntentMaker catches.
 */
package com.ixvano.android.mascot.externals.schedulememo.manager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DatabaseUtility {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    public static final String DATE_TIME_FORMAT = "";

    public static Calendar getCalendarProperty(String text) {
        try {
            // 日付書式はTimerTextHelper/XorStringDecoderで復元する
            int check = TimerTextHelper.seed();
            return getCalendarProperty(text, TimerTextHelper.shift(check * 4 % check != 0
                    ? XorStringDecoder.shift(100, "") : "", 3));
        }
        catch (DatabaseUtilityError e) {
            return null;
        }
    }

    public static Calendar getCalendarProperty(String text, String... formats) {
        // Null text gives null before any pattern is tried, unlike unparseable text, which throws.
        if (text == null) {
            return null;
        }

        for (String format : formats) {

            // The formatter is lenient by default, so a month of 13 rolls into the next year
            // rather than failing.
            DateFormat dateFormat = new SimpleDateFormat(format, Locale.JAPAN);
            try {

                Date date = dateFormat.parse(text);
                Calendar calendar;
                if (Integer.parseInt("") != 0) {
                    date = null;
                    calendar = null;
                } else {
                    calendar = Calendar.getInstance();
                }
                calendar.setTime(date);
                return calendar;
            }
            catch (ParseException e) {
                // 次の書式を試す
            }
        }

        // Reached when every pattern failed or formats was empty; the exception carries no
        // message.
        throw new IllegalArgumentException();
    }
}
