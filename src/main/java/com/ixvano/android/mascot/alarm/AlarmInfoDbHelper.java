package com.ixvano.android.mascot.alarm;

import android.content.Context;
import com.ixvano.android.mascot.alarm.database.AlarmInfoDao;

public class AlarmInfoDbHelper {
	private static final String CLASS = "AlarmInfoDBHelper";

	private static final boolean DEBUG = false;

	/**
	 * Error codes are negative and distinct from each other and from ERROR_NONE, which is zero.
	 */
	public static final int ERROR_NO_VALUE = -1;

	public static final int ERROR_NO_REGISTRATION = -2;

	public static final int ERROR_NO_NOTIFICATION_PERMISSION = -3;

	private static final int ERROR_NONE = 0;

	private static final String ASC = " ASC";

	private static final String DESC = " desc";

	private static final String SEPARATOR = " ,";

	/**
	 * SQLite accepts "==" as equality; each fragment carries its own spaces so fragments can be
	 * concatenated directly.
	 */
	private static final String EQUAL = " == ";

	private static final String AND = " and ";

	private static final String OR = " or ";

	private static final int SET_VALUE_OFF = 0;

	private static final int SET_VALUE_ON = 1;

	/**
	 * Static, so one lock is shared by all helper instances.
	 */
	private static final Object LOCK = new Object();

	private static final String[] FROM_ALARM_DATA;

	private static final String[] FROM_EARLY_ALARM_DATA;

	private static final String[] FROM_ALARM_REPEAT_DATA;

	private static final String[] FROM_ALARM_LIST_DATA;

	private static final String[] FROM_ALARM_SEND_DATA;

	private Context mContext = null;

	private AlarmInfoDao mAlarmInfoDao = null;
}
