/*
 * Builds Intents for registering a schedule entry, either in the schedule memo app through an
 * explicit component, or through a platform calendar Intent whose data is
 * CalendarContract.Events.CONTENT_URI. makeIntentEditSchedule takes the base Intent from
 * makeIntentEditScheduleMemo and copies each non-null argument into an extra as given.
 * makeIntentEditStandardSchedule parses the start and end strings with
 * DatabaseUtility.getCalendarProperty and stores them as epoch milliseconds, using
 * TimerUtils.getTimeByTimeZone instead for all-day events. Action, component and extra key strings
 * are produced at call time by TimerTextHelper and XorStringDecoder.
 */
package com.ixvano.android.mascot.externals.schedulememo.manager;

import android.content.Intent;
import android.provider.CalendarContract;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.timer.TimerUtils;

import java.util.Calendar;

/**
 * Intent生成処理を管理するユーティリティクラス.<br>
 */
final class IntentMaker {

	private static final String CLASS = "";

	/** デバッグ用定数 */
	private static final boolean DEBUG = false;

	/** 定数：予定件名. */
	private static final String SCHEDULE_SUBJECT_NAME = "";

	/** 定数：予定開始日時. */
	private static final String SCHEDULE_DTSTART_NAME = "";

	/** 定数：予定終了日時. */
	private static final String SCHEDULE_DTEND_NAME = "";

	/** 定数：予定場所. */
	private static final String SCHEDULE_LOCATION_NAME = "";

	/** 定数：予定内容. */
	private static final String SCHEDULE_DESCRIPTION_NAME = "";

	/** 定数：予定終日. */
	private static final String SCHEDULE_ALLDAY_NAME = "";

	/** 定数：予定終日　ONの値. */
	private static final int SCHEDULE_ALLDAY_ON = 1;

	/** 定数：packageName. */
	private static final String SCHEDULEMEMO_PACKAGE_NAME = "";

	/** 定数：className. */
	private static final String SCHEDULEMEMO_EDIT_CLASS_NAME = "";

	/**
	 * コンストラクタ.<br>
	 * 外部インスタンス化不可.<br>
	 */
	private IntentMaker() {
	}

	/**
	 * Intentの作成_自作スケジュールメモ.<br>
	 * IntentMakerの登録用メソッド.<br>
	 *
	 * @param title 件名文字列Stringを指定する.
	 * @param location 場所文字列Stringを指定する.
	 * @param start 開始日時の日付文字列Stringを指定する.
	 * @param end 終了日時の日付文字列Stringを指定する.
	 * @param description 内容文字列Stringを指定する.
	 * @param isAllDay 終日Integerを指定する.
	 * @return 定義したFlag, putExtra付きのIntentが返却される.<br>
	 */
	public static Intent makeIntentEditSchedule(String title, String location, String start, String end, String description, Integer isAllDay) {
		// The base Intent already names its target component and carries FLAG_ACTIVITY_CLEAR_TOP;
		// each argument below becomes an extra only when non-null, so a null leaves that key
		// absent rather than storing null.
		Intent intent = makeIntentEditScheduleMemo();
		// 各キー文字列はTimerTextHelper/XorStringDecoderで復元する
		if (title != null) {
			int check = TimerTextHelper.seed();
			intent.putExtra(TimerTextHelper.shift(check * 5 % check != 0
					? TimerTextHelper.shift("", 78) : "", 279), title);
		}
		if (location != null) {
			int check = TimerTextHelper.seed();
			intent.putExtra(TimerTextHelper.shift(check * 5 % check == 0 ? ""
					: XorStringDecoder.shift(109, ""), 40), location);
		}
		if (start != null) {
			int check = TimerTextHelper.seed();
			intent.putExtra(TimerTextHelper.shift(check * 5 % check != 0
					? TimerTextHelper.shift("", 21) : "", 230), start);
		}
		if (end != null) {
			int check = TimerTextHelper.seed();
			intent.putExtra(TimerTextHelper.shift(check * 5 % check == 0 ? ""
					: TimerTextHelper.shift("", 79), -16), end);
		}
		if (description != null) {
			int check = TimerTextHelper.seed();
			intent.putExtra(TimerTextHelper.shift(check * 4 % check != 0
					? XorStringDecoder.shift(43, "") : "", -2), description);
		}
		// intValue selects the int putExtra overload, so the receiver reads a primitive int; the
		// null check before it prevents an unboxing NullPointerException.
		if (isAllDay != null) {
			int check = TimerTextHelper.seed();
			intent.putExtra(TimerTextHelper.shift(check * 2 % check != 0
					? XorStringDecoder.shift(29, "") : "", 90), isAllDay.intValue());
		}
		return intent;
	}

	/**
	 * フンクション名：Intent作成_自作スケジュールメモ.<br>
	 * 機能説明：Intentを作成する.<br>
	 *
	 * @return 作成したIntentを返却する.<br>
	 */
	private static Intent makeIntentEditScheduleMemo() {
		int check = XorStringDecoder.seed();
		Intent intent = new Intent(XorStringDecoder.shift(5, check * 3 % check == 0 ? ""
				: TimerTextHelper.shift("", 96)));
		int packageCheck = XorStringDecoder.seed();
		String packageName = XorStringDecoder.shift(5, packageCheck * 5 % packageCheck == 0 ? ""
				: TimerTextHelper.shift("", 27));
		int classCheck = XorStringDecoder.seed();
		// setClassName makes the Intent explicit, so it is delivered only to that package and
		// class rather than resolved by action alone.
		intent.setClassName(packageName, XorStringDecoder.shift(507, classCheck * 4 % classCheck == 0 ? ""
				: TimerTextHelper.shift("", 83)));
		// With FLAG_ACTIVITY_CLEAR_TOP, if that activity is already in the task, the activities
		// above it are finished instead of another copy being stacked on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}

    /**
     * Intentの作成_標準カレンダー.<br>
     * 標準カレンダーの予定登録用Intentを作成する.<br>
     *
     * @param pTitle 件名文字列Stringを指定する.
     * @param pLocation 場所文字列Stringを指定する.
     * @param pStart 開始日時の日付文字列Stringを指定する.
     * @param pEnd 終了日時の日付文字列Stringを指定する.
     * @param pDescription 内容文字列Stringを指定する.
     * @param pIsAllDay 終日の場合はSCHEDULE_ALLDAY_ONを指定する.
     * @return putExtra付きのIntentが返却される.<br>
     */
    public static Intent makeIntentEditStandardSchedule(String pTitle, String pLocation, String pStart, String pEnd, String pDescription, int pIsAllDay) {
        // The two-argument constructor sets both an action and the data URI
        // CalendarContract.Events.CONTENT_URI, which targets the platform calendar's events.
        int check = XorStringDecoder.seed();
        Intent intent = new Intent(XorStringDecoder.shift(3, check * 3 % check == 0 ? ""
                : TimerTextHelper.shift("", 50)), CalendarContract.Events.CONTENT_URI);

        if (pTitle != null) {
            int titleCheck = XorStringDecoder.seed();
            intent.putExtra(XorStringDecoder.shift(56, titleCheck * 3 % titleCheck == 0 ? ""
                    : TimerTextHelper.shift("", 118)), pTitle);
        }
        if (pLocation != null) {
            int locationCheck = XorStringDecoder.seed();
            intent.putExtra(XorStringDecoder.shift(183, locationCheck * 2 % locationCheck != 0
                    ? XorStringDecoder.shift(69, "") : ""), pLocation);
        }
        if (pStart != null) {
            try {
                // A parse failure surfaces as IllegalArgumentException from DatabaseUtility,
                // handled below.
                Calendar startCal = DatabaseUtility.getCalendarProperty(pStart);
                long startTimeInMillis;
                if (Integer.parseInt("") != 0) {
                    startCal = null;
                    startTimeInMillis = 0L;
                } else {
                    startTimeInMillis = startCal.getTimeInMillis();
                }
                // Only a value equal to SCHEDULE_ALLDAY_ON (1) counts as all-day, and then the
                // millis come from TimerUtils.getTimeByTimeZone on the same Calendar; for example,
                // 0 or 2 keep the getTimeInMillis value.
                if (pIsAllDay == SCHEDULE_ALLDAY_ON) {
                    startTimeInMillis = TimerUtils.getTimeByTimeZone(startCal);
                }
                int startCheck = XorStringDecoder.seed();
                // Stored through the long overload, so the start is read back as epoch
                // milliseconds.
                intent.putExtra(XorStringDecoder.shift(1269, startCheck * 4 % startCheck == 0 ? ""
                        : TimerTextHelper.shift("", 51)), startTimeInMillis);
            }
            catch (IllegalArgumentException e) {
                // On a parse failure, the start extra is omitted and a warning with the raw input
                // appended is logged; the method still continues with the remaining fields.
                int key = Integer.parseInt("") != 0 ? 1 : 5;
                int logCheck = XorStringDecoder.seed();
                MascotLog.warning(XorStringDecoder.shift(key, logCheck * 3 % logCheck != 0
                        ? XorStringDecoder.shift(34, "") : "") + pStart);
            }
        }
        // The end is handled independently of the start, so an unparseable start does not stop a
        // valid end from being added.
        if (pEnd != null) {
            try {
                Calendar endCal = DatabaseUtility.getCalendarProperty(pEnd);
                long endTimeInMillis;
                if (Integer.parseInt("") != 0) {
                    endCal = null;
                    endTimeInMillis = 0L;
                } else {
                    endTimeInMillis = endCal.getTimeInMillis();
                }
                if (pIsAllDay == SCHEDULE_ALLDAY_ON) {
                    endTimeInMillis = TimerUtils.getTimeByTimeZone(endCal);
                }
                int endCheck = XorStringDecoder.seed();
                intent.putExtra(XorStringDecoder.shift(255, endCheck * 5 % endCheck == 0 ? ""
                        : TimerTextHelper.shift("", 116)), endTimeInMillis);
            }
            catch (IllegalArgumentException e2) {
                // Same as the start failure path: the end extra is left out and the raw input is
                // logged.
                int key = Integer.parseInt("") != 0 ? 1 : 83;
                int logCheck = XorStringDecoder.seed();
                MascotLog.warning(XorStringDecoder.shift(key, logCheck * 2 % logCheck == 0 ? ""
                        : TimerTextHelper.shift("", 7)) + pEnd);
            }
        }
        if (pDescription != null) {
            int descriptionCheck = XorStringDecoder.seed();
            intent.putExtra(XorStringDecoder.shift(551, descriptionCheck * 3 % descriptionCheck == 0 ? ""
                    : TimerTextHelper.shift("", 55)), pDescription);
        }
        int allDayCheck = XorStringDecoder.seed();
        // Unlike the other extras, the all-day extra is always added, as a boolean that is true
        // only for 1; makeIntentEditSchedule instead stores the caller's Integer as an int.
        intent.putExtra(XorStringDecoder.shift(217, allDayCheck * 3 % allDayCheck == 0 ? ""
                : XorStringDecoder.shift(71, "")), (pIsAllDay == SCHEDULE_ALLDAY_ON));

        return intent;
    }
}
