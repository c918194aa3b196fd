package com.ixvano.android.mascot.externals.schedulememo.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;

import com.ixvano.android.mascot.externals.schedulememo.ScheduleMemoDetailInformation;
import com.ixvano.android.mascot.externals.schedulememo.interpretation.OrderInfo;
import com.ixvano.android.mascot.externals.schedulememo.interpretation.OrderParameterScheduleSearch;
import com.ixvano.android.mascot.interactive.model.manager.ScheduleMemoDataManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Entry to schedules for the cards and notices: searches schedules (calendar or schedule-memo app,
 * whichever {@link DatabaseSelector} picks) on a command thread, and opens the schedule screens.
 */
public class ScheduleMemoController {

    private static final String[] DATE_FORMATS = {"yyyyMMddHHmmss", "yyyyMMddHHmm", "yyyyMMdd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    /** Result of a schedule search. */
    public interface OnResultListListener {
        void onSearchResult(List<ScheduleEntity> result);

        void onError(int errorCode, String errorMessage);
    }

    private final Context mContext;

    public ScheduleMemoController(Context context) {
        mContext = context;
    }

    /**
     * Searches the schedules between two dates.
     *
     * @param type     {@link OrderParameterScheduleSearch#BY_DATE} or {@link OrderParameterScheduleSearch#BY_NEXT}
     * @param start    start date ("yyyyMMddHHmmss" or shorter)
     * @param end      end date
     * @param keyword  word to look for, or null
     * @param listener told of the result on the main thread
     */
    public void getScheduleList(int type, String start, String end, String keyword, final OnResultListListener listener) {
        Calendar startDate = parseDate(start);
        Calendar endDate = parseDate(end);
        if (startDate == null || endDate == null) {
            if (listener != null) {
                listener.onError(1, "invalid date");
            }
            return;
        }
        final OrderParameterScheduleSearch param = new OrderParameterScheduleSearch(startDate, endDate, keyword, type, 0);
        CommandThread thread = new CommandThread(mContext, new OrderInfo(param));
        thread.setCommandThreadListener(new CommandThreadListener() {
            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onSearchResult(param.getDataList());
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onError(2, "canceled");
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (listener != null) {
                    listener.onError(errorCode, "search failed");
                }
            }
        });
        thread.start();
    }

    static Calendar parseDate(String text) {
        if (text == null) {
            return null;
        }
        for (String format : DATE_FORMATS) {
            if (format.length() != text.length()) {
                continue;
            }
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.JAPAN);
                sdf.setLenient(false);
                Calendar c = Calendar.getInstance();
                c.setTime(sdf.parse(text));
                return c;
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return null;
    }

    /** Version code of the schedule-memo app. */
    public static int getScheduleMemoVersionCode(Context context) {
        return ScheduleMemoDetailInformation.getScheduleMemoVersionCode(context);
    }

    /** Opens the calendar on the day of the date. */
    public static void transitionDayActivity(Context context, Activity activity, String date) {
        Calendar day = parseDate(date);
        long millis = day == null ? System.currentTimeMillis() : day.getTimeInMillis();
        Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
        ContentUris.appendId(builder, millis);
        start(context, activity, new Intent(Intent.ACTION_VIEW).setData(builder.build()));
    }

    /** Opens one schedule (the card's schedule id, calendar id and data type) in its app. */
    public static void transitionScheduleDetailActivity(Context context, Activity activity, int scheduleId, int calendarId,
                                                        int dataType) {
        ScheduleMemoDataManager.transitionScheduleDetailActivity(context, activity, scheduleId, calendarId, dataType);
    }

    /** Opens the schedule editor filled with the given values. */
    public static void transitionScheduleEditActivity(Context context, Activity activity, String contents, String title,
                                                      String fromTime, String toTime, String rrule, Object alarm) {
        Intent intent = IntentMaker.makeIntentEditSchedule(title, null, fromTime, toTime, contents, null);
        if (rrule != null && !rrule.isEmpty()) {
            intent.putExtra(CalendarContract.Events.RRULE, rrule);
        }
        start(context, activity, intent);
    }

    private static void start(Context context, Activity activity, Intent intent) {
        try {
            if (activity != null) {
                activity.startActivity(intent);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // no app to show it
        }
    }
}
