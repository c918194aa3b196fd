/*
 * Holds one calendar event in mutable fields filled through setters, then turns it into a Gson
 * JsonObject with toJson. The two projection arrays name the CalendarContract columns for event
 * and instance queries; this class only declares them and never reads them itself. Start and end
 * times can be set as Calendar objects or as epoch milliseconds, which become a GregorianCalendar
 * in the device default time zone. toJson needs a start time and formats both times with one
 * shared pattern.
 */
package com.ixvano.android.mascot.externals.schedulememo.manager;

import android.provider.CalendarContract;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/** One calendar event for the profiling upload: id, title, detail, place (with position) and times. */
public class ProfilingEntity {

    /** Columns read from CalendarContract.Events. */
    public static final String[] EVENT_PROJECTION = {
            CalendarContract.Events._ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.EVENT_LOCATION,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.ALL_DAY,
            CalendarContract.Events.RRULE,
            CalendarContract.Events.DURATION,
            CalendarContract.Events.EVENT_TIMEZONE
    };

    /** Columns read from CalendarContract.Instances (repeated events). */
    public static final String[] INSTANCES_PROJECTION = {
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.DESCRIPTION,
            CalendarContract.Instances.EVENT_LOCATION,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.ALL_DAY
    };

    /**
     * The pattern gives year, month, day, 24-hour hour, minute and second, each zero-padded, so a
     * four-digit year always yields fourteen digits.
     */
    private static final String JSON_DATE = "yyyyMMddHHmmss";

    private int mScheduleId;
    private String mTitle;
    private String mDetail;
    private String mLocation;
    /**
     * Latitude and longitude are boxed so that null can mean no known position; toJson writes them
     * only as a pair.
     */
    private Double mLatitude;
    private Double mLongitude;
    private Calendar mStartDateTime;
    private Calendar mEndDateTime;

    public int getScheduleId() {
        return mScheduleId;
    }

    public void setScheduleId(int scheduleId) {
        mScheduleId = scheduleId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDetail() {
        return mDetail;
    }

    public void setDetail(String detail) {
        mDetail = detail;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    public Double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(Double latitude) {
        mLatitude = latitude;
    }

    public Double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(Double longitude) {
        mLongitude = longitude;
    }

    public Calendar getStartDateTime() {
        return mStartDateTime;
    }

    public void setStartDateTime(Calendar startDateTime) {
        mStartDateTime = startDateTime;
    }

    /**
     * Overload for epoch milliseconds, such as a DTSTART or BEGIN column value.
     */
    public void setStartDateTime(long millis) {
        mStartDateTime = toCalendar(millis);
    }

    public Calendar getEndDateTime() {
        return mEndDateTime;
    }

    public void setEndDateTime(Calendar endDateTime) {
        mEndDateTime = endDateTime;
    }

    public void setEndDateTime(long millis) {
        mEndDateTime = toCalendar(millis);
    }

    /**
     * Uses the default zone and locale; 0 gives the epoch start as seen in that zone.
     */
    private static Calendar toCalendar(long millis) {
        Calendar c = new GregorianCalendar();
        c.setTimeInMillis(millis);
        return c;
    }

    /** The event as a JSON object of the upload; null when it has no start time. */
    public JsonObject toJson() {
        // With no start there is nothing to format, so the caller gets null instead of a partial
        // object.
        if (mStartDateTime == null) {
            return null;
        }
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe, and it
        // formats in the default zone.
        SimpleDateFormat sdf = new SimpleDateFormat(JSON_DATE, Locale.JAPAN);
        JsonObject obj = new JsonObject();
        obj.addProperty("scheduleId", mScheduleId);
        // Null text fields become empty strings, so these keys are present in every returned
        // object.
        obj.addProperty("title", mTitle == null ? "" : mTitle);
        obj.addProperty("detail", mDetail == null ? "" : mDetail);
        obj.addProperty("location", mLocation == null ? "" : mLocation);
        if (mLatitude != null && mLongitude != null) {
            obj.addProperty("latitude", mLatitude);
            obj.addProperty("longitude", mLongitude);
        }
        // getTime drops the Calendar's own zone, so the text is in the formatter's default zone.
        obj.addProperty("startDateTime", sdf.format(mStartDateTime.getTime()));
        // The end time is optional; a null end leaves the key out rather than writing an empty
        // value.
        if (mEndDateTime != null) {
            obj.addProperty("endDateTime", sdf.format(mEndDateTime.getTime()));
        }
        return obj;
    }
}
