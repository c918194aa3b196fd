package com.ixvano.android.mascot.interactive.model.manager;

import android.content.Context;

import com.ixvano.android.mascot.alarm.AlarmData;
import com.ixvano.android.mascot.alarm.AlarmInfoDbHelper;

import java.util.ArrayList;

/**
 * Registers an alarm of the alarm command in the app's alarm database (through
 * {@link AlarmInfoDbHelper}). One shared instance; the command thread marks it releasable when
 * done and releases it once nothing holds it.
 */
final class AlarmManager {
    /** Result of a registration. */
    enum StatusCode {
        SUCCEED,
        FAILED,
        LIMIT_OVER
    }

    /** What was registered. */
    static final class InsertData {
        private final int mId;

        InsertData(int id) {
            mId = id;
        }

        int getId() {
            return mId;
        }
    }

    private static AlarmManager sInstance;
    private static boolean sReleasable;

    private final AlarmInfoDbHelper mDbHelper;
    private InsertData mInsertData = new InsertData(-1);

    private AlarmManager(Context context) {
        mDbHelper = new AlarmInfoDbHelper(context.getApplicationContext());
    }

    static synchronized AlarmManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AlarmManager(context);
        }
        sReleasable = false;
        return sInstance;
    }

    static synchronized void markReleasable() {
        sReleasable = true;
    }

    synchronized boolean isReleasable() {
        synchronized (AlarmManager.class) {
            return sReleasable;
        }
    }

    static synchronized void releaseInstance() {
        sInstance = null;
        sReleasable = false;
    }

    /** Registers the alarm (before API 33, with the caller's context: the same database). */
    StatusCode insert(Context context, AlarmData data) {
        return insert(data);
    }

    /** Registers the alarm as the last in order. */
    StatusCode insert(AlarmData data) {
        ArrayList<AlarmData> list = new ArrayList<>();
        list.add(data);
        long id = mDbHelper.insertAlarm(list, 0);
        if (id == -2L) {
            mInsertData = new InsertData(-2);
            return StatusCode.LIMIT_OVER;
        }
        if (id < 0L) {
            mInsertData = new InsertData(-1);
            return StatusCode.FAILED;
        }
        mInsertData = new InsertData((int) id);
        return StatusCode.SUCCEED;
    }

    InsertData getInsertData() {
        return mInsertData;
    }
}
