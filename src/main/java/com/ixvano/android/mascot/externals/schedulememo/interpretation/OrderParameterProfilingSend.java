/*
 * Parameters and JSON serialisation for the profiling-send order. The constructor stores the
 * sender type, the entity list and a date range; setDataList and setProfilingResponse can later
 * replace the list and attach a response. toJson formats both dates with a Japanese-locale
 * SimpleDateFormat and builds an object only if both strings have the expected length. That object
 * holds an array of each entity's JSON and the two date strings; otherwise toJson returns null.
 * toJsonString turns that object into a string with Gson and passes null through.
 */
package com.ixvano.android.mascot.externals.schedulememo.interpretation;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.schedulememo.manager.ProfilingEntity;
import com.ixvano.android.mascot.externals.schedulememo.manager.ProfilingResponse;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class OrderParameterProfilingSend extends OrderParameter {
    private static final boolean DEBUG = false;
    private int mSenderType;
    private Calendar mStartDate;
    private Calendar mEndDate;
    private List<ProfilingEntity> mDataList;
    /**
     * Starts as null and changes only through setProfilingResponse; toJson does not read it.
     */
    private ProfilingResponse mProfilingResponse = null;
    private static final String JSON_TAG_SCHEDULE_LIST = "";
    private static final String JSON_TAG_LIST_START_DATA_TIME = "";
    private static final String JSON_TAG_LIST_END_DATA_TIME = "";
    private static final String JSON_DATETIME_FORMAT = "";

    private OrderParameterProfilingSend() {
        super(PROFILING_SEND);
    }

    /**
     * Returns null when the format or calendar is null or getTime gives null, and the null checks
     * in toJson then reject that date.
     */
    private String convertFormat(DateFormat sdf, Calendar calendar) {
        String str = null;
        Date date;
        if (sdf != null && calendar != null) {
            date = calendar.getTime();
            if (date != null) {
                str = sdf.format(date);
            }
        }

        return str;
    }

    public List<ProfilingEntity> getDataList() {
        return this.mDataList;
    }

    public Calendar getEndDate() {
        return this.mEndDate;
    }

    public ProfilingResponse getProfilingResponse() {
        return this.mProfilingResponse;
    }

    public int getSenderType() {
        return this.mSenderType;
    }

    public Calendar getStartDate() {
        return this.mStartDate;
    }

    public void setDataList(List<ProfilingEntity> mDataList) {
        try {
            this.mDataList = mDataList;
        } catch (OrderParameterProfilingSendException e) {
        }
    }

    public void setProfilingResponse(ProfilingResponse mProfilingResponse) {
        try {
            this.mProfilingResponse = mProfilingResponse;
        } catch (OrderParameterProfilingSendException e) {
        }
    }

    public JsonObject toJson() {
        int seed;
        // If this format changes, its output must still match the length computed before the date
        // check below, or toJson returns null for every call.
        SimpleDateFormat sdf = new SimpleDateFormat(TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 4
                % seed == 0 ? "" : TimerTextHelper.insert("", 14), 45),
                Locale.JAPAN);
        int flag = Integer.parseInt("");
        String numText = "";
        JsonArray arrayList = null;
        int step;
        String stepText;
        String dateText;
        if (flag != 0) {
            step = 4;
            stepText = "";
            sdf = null;
            dateText = null;
        } else {
            // The start date is formatted first and stays in dateText until the end date has been
            // formatted.
            dateText = convertFormat(sdf, this.mStartDate);
            stepText = "";
            step = 9;
        }
        String jsonStartDate;
        if (step != 0) {
            String jsonEndDate = convertFormat(sdf, this.mEndDate);
            stepText = "";
            // After this swap jsonStartDate holds the start text and dateText holds the end text,
            // which the last property written below uses.
            jsonStartDate = dateText;
            dateText = jsonEndDate;
        } else {
            jsonStartDate = null;
        }
        int checkSeed;
        int divisor;
        if (Integer.parseInt(stepText) != 0) {
            checkSeed = 1;
            divisor = 1;
            dateText = null;
        } else {
            checkSeed = TimerTextHelper.insert();
            divisor = checkSeed;
        }
        int count = 2;
        String pattern;
        // When divisor equals checkSeed, say 7, 14 % 7 is 0, so pattern takes the else-branch
        // value before it is passed to TimerTextHelper.insert.
        if (checkSeed * 2 % divisor != 0) {
            pattern = XorStringDecoder.lastIndexOf(40, "");
        } else {
            pattern = "";
        }
        if (Integer.parseInt("") != 0) {
            count = 13;
            numText = "";
        } else {
            pattern = TimerTextHelper.insert(pattern, 54);
        }
        String replacement;
        String regex;
        if (count != 0) {
            replacement = "";
            regex = "";
            numText = "";
        } else {
            regex = null;
            replacement = null;
        }
        // Both dates must have the same length as the cleaned date pattern
        int length = (Integer.parseInt(numText) != 0 ? null : pattern.replaceAll(regex, replacement)).length();
        // The null checks come before the length calls, so a date that convertFormat could not
        // format makes toJson return null rather than throw.
        if (jsonStartDate != null && jsonStartDate.length() == length && dateText != null
                && dateText.length() == length) {
            JsonObject retOrder = new JsonObject();
            if (Integer.parseInt("") != 0) {
                retOrder = null;
            } else {
                arrayList = new JsonArray();
            }

            // A null list adds nothing, but the array is still written under its key below.
            if (this.mDataList != null) {
                Iterator i = this.mDataList.iterator();
                while (i.hasNext()) {
                    ProfilingEntity set = (ProfilingEntity) i.next();
                    JsonObject seobj = set.toJson();

                    // Entities whose toJson returns null are left out, so the array can be shorter
                    // than the list.
                    if (seobj != null) {
                        arrayList.add(seobj);
                    }
                }
            }
            // Each key is built by TimerTextHelper.insert from a fresh seed; with a seed such as
            // 4, 4*5 % 4 is 0, so the conditional picks its second operand before the outer insert
            // call.
            int listSeed = TimerTextHelper.insert();
            retOrder.add(TimerTextHelper.insert(listSeed * 5 % listSeed != 0
                    ? TimerTextHelper.insert("", 88) : "",
                    465), arrayList);
            int startSeed = TimerTextHelper.insert();
            retOrder.addProperty(TimerTextHelper.insert(startSeed * 2 % startSeed != 0
                    ? TimerTextHelper.insert("", 63) : "",
                    1159), jsonStartDate);
            int endSeed = TimerTextHelper.insert();
            retOrder.addProperty(TimerTextHelper.insert(endSeed * 3 % endSeed != 0
                    ? XorStringDecoder.lastIndexOf(68, "")
                    : "", 56), dateText);
            return retOrder;
        }
        return null;
    }

    /**
     * Returns null whenever toJson does; otherwise a new Gson instance writes the object as a
     * compact string.
     */
    public String toJsonString() {
        JsonObject obj = toJson();
        if (obj != null) {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(obj);
            return jsonStr;
        }
        return null;
    }

    /**
     * Stores the list reference as given; toJson reads whichever list is current, including one
     * set later by setDataList.
     */
    public OrderParameterProfilingSend(int sendertype, List<ProfilingEntity> datalist, Calendar startdate, Calendar enddate) {
        this();
        mSenderType = sendertype;
        mDataList = datalist;
        mStartDate = startdate;
        mEndDate = enddate;
    }
}
