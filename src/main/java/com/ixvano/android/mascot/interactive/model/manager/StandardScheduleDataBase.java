/*
 * Reads schedule entries from the platform calendar provider into ScheduleEntity lists, and
 * inserts new events into a chosen calendar. getScheduleList checks the range and calls
 * createSearchStatement, which stores a selection and its arguments in mSelection and
 * mSelectionArgs. queryScheduleList then runs that selection against the events table, so
 * createSearchStatement must run first. In date mode, recurring occurrences come from the
 * instances table through getRRuleScheduleDateTimeList, getRRuleScheduleList joins each one back
 * to its event row, and the results are appended. All-day entries are widened to 00:00:00–23:59:59
 * of their start day and kept only when compareRange finds that span overlapping the search
 * window. insertStandardSchedule picks a target calendar through getCalendarIdForInsert before it
 * writes.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import com.google.firebase.perf.transport.DecodedTextAppender;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.schedulememo.ScheduleMemoDetailInformation;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.timer.TimerUtils;
import com.ixvano.android.schedulememo.model.data.ScheduleMemoDataParcelable2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 標準スケジュールデータベースクラス
 */
public class StandardScheduleDataBase extends AbstractDatabase {

	/**
	 * デバッグフラグ
	 */
	private static final boolean DEBUG = false;

	private static final String CLASS = "";

	private static final String TAG = "";

	/**
	 * 検索種別(日付指定)
	 */
	static final int SCHEDULE_SEARCH_BY_DATE = 1;

	/**
	 * 検索種別(キーワード指定)
	 */
	static final int SCHEDULE_SEARCH_BY_KEYWORD = 3;

	/**
	 * 終日フラグ(終日)
	 */
	static final int SCHEDULE_ALL_DAY = 1;

	private static final String ACCOUNT_TYPE = "";

	private static final String OWNER_ACCOUNT_NAME = "";

	private static final String SORT_ORDER = "";

	private static final String INSTANCES_SORT_ORDER = "";

	/**
	 * イベントID読み込みカラム
	 */
	private static final int PROJECTION_EVENTID_INDEX = 0;

	/**
	 * カレンダーID読み込みカラム
	 */
	private static final int PROJECTION_CALENDARID_INDEX = 1;

	/**
	 * 表示名読み込みカラム
	 */
	private static final int PROJECTION_TITLE_INDEX = 2;

	/**
	 * 詳細読み込みカラム
	 */
	private static final int PROJECTION_DESCRIPTION_INDEX = 3;

	/**
	 * 場所読み込みカラム
	 */
	private static final int PROJECTION_EVENT_LOCATION_INDEX = 4;

	/**
	 * 開始日読み込みカラム
	 */
	private static final int PROJECTION_DTSTART_INDEX = 5;

	/**
	 * 終了日読み込みカラム
	 */
	private static final int PROJECTION_DTEND_INDEX = 6;

	/**
	 * タイムゾーン読み込みカラム
	 */
	private static final int PROJECTION_EVENT_TIMEZONE_INDEX = 7;

	/**
	 * 終日イベント読み込みカラム
	 */
	private static final int PROJECTION_ALL_DAY_INDEX = 8;

	/**
	 * RRULE読み込みカラム
	 */
	private static final int PROJECTION_RRULE_INDEX = 9;

	/**
	 * アカウント名読み込みカラム
	 */
	private static final int PROJECTION_ACCOUNT_NAME_INDEX = 1;

	/**
	 * 所有者読み込みカラム
	 */
	private static final int PROJECTION_OWNER_ACCOUNT_INDEX = 4;

	/**
	 * CAL_SYNC8読み込みカラム
	 */
	private static final int PROJECTION_CAL_SYNC8_INDEX = 5;

	/**
	 * アカウント種類読み込みカラム
	 */
	private static final int PROJECTION_ACCOUNT_TYPE_INDEX = 2;

	/**
	 * 表示名読み込みカラム
	 */
	private static final int PROJECTION_CALENDAR_DISPLAY_NAME_INDEX = 3;

	/**
	 * カレンダーIDのみ読み込み
	 */
	private static final int PROJECTION_CALENDAR_Primary_ID_INDEX = 0;

	/**
	 * 標準カレンダーイベントデフォルト項目
	 */
	public static final String[] EVENT_PROJECTION = new String[] {
			TimerTextHelper.decode("", -48),
			TimerTextHelper.decode("", -21),
			TimerTextHelper.decode("", 4),
			TimerTextHelper.decode("", -13),
			TimerTextHelper.decode("", 5),
			TimerTextHelper.decode("", 11),
			TimerTextHelper.decode("", 235),
			TimerTextHelper.decode("", 1045),
			TimerTextHelper.decode("", 28),
			TimerTextHelper.decode("", 17) };

	/**
	 * カレンダーインスタンスデフォルト項目
	 */
	public static final String[] INSTANCES_PROJECTION = new String[] {
			TimerTextHelper.decode("", 5),
			TimerTextHelper.decode("", 82),
			TimerTextHelper.decode("", 3),
			TimerTextHelper.decode("", 4) };

	/**
	 * Calendarsインスタンスデフォルト項目
	 */
	private static final String[] CALENDAR_PROJECTION = new String[] {
			TimerTextHelper.decode("", 6),
			TimerTextHelper.decode("", 4),
			TimerTextHelper.decode("", 765),
			TimerTextHelper.decode("", 4),
			TimerTextHelper.decode("", -37),
			TimerTextHelper.decode("", 34),
			TimerTextHelper.decode("", 1911) };

	/**
	 * デフォルト設定値
	 */
	private static final int SCHEDULEMEMO_TODO_OFF = 0;

	/**
	 * デフォルト設定値
	 */
	private static final int SCHEDULEMEMO_TODOSTATUS_NOT_COMPLETE = 9;

	/**
	 * デフォルト設定値
	 */
	private static final int SCHEDULEMEMO_HASALARM_OFF = 0;

	/**
	 * デフォルト設定値
	 */
	private static final int SCHEDULEMEMO_ALLDAY = 1;

	/**
	 * デフォルト設定値(共有なし)
	 */
	private static final int SHOPPING_SHARED_OFF = 0;

	/**
	 * 標準カレンダータイプ
	 */
	private final int TYPE_SCHEDULE_STANDARD = 5;

	/**
	 * 未定義値
	 */
	private final int NOT_GET_ACCOUNT = -1;

	/**
	 * 標準カレンダーに制限なし
	 */
	private final int STANDARD_CALENDAR_NO_LIMIT = 0;

	/**
	 * アクセスレベル(500以上は全て書き込み可能)
	 */
	private final int CALENDAR_ACCESS_LEVEL_ALLOWABLE = 500;

	/**
	 * Separator placed after each labelled line that calendarsInfoForLogs builds.
	 */
	private static final String LINE_SEPARATOR = System.getProperty(TimerTextHelper.decode("", 4));

	/**
	 * コンテキスト
	 */
	private Context mContext = null;

	/**
	 * イベント一覧検索時の検索条件
	 */
	private String mSelection;
	/**
	 * Set together with mSelection by createSearchStatement and read by queryScheduleList. In both
	 * search modes six arguments are supplied, in the order the selection's placeholders expect.
	 */
	private String[] mSelectionArgs;

	/**
	 * 日付フォーマット
	 */
	private DateFormat mDateTimeFormat = new SimpleDateFormat(XorStringDecoder.decode(9, ""), Locale.JAPAN);

	/**
	 * コンストラクタ
	 * @param handler コマンドスレッド
	 * @param context コンテキスト
	 */
	private StandardScheduleDataBase(CommandThread handler, Context context) {
		super();
		// The context is kept for every content resolver access and permission check; the handler
		// argument is not stored.
		mContext = context;
	}

	/**
	 * インスタンス取得
	 * @param handler コマンドスレッド
	 * @param context コンテキスト
	 * @return インスタンス エラーの場合null
	 */
	public static StandardScheduleDataBase getInstance(CommandThread handler, Context context) {
		StandardScheduleDataBase scheduleDataBase = null;
		try {
			// A null return happens only when construction throws the caught exception type;
			// callers must check for null.
			scheduleDataBase = new StandardScheduleDataBase(handler, context);
		} catch (StandardScheduleDataBase$Exception e) {
			// 生成に失敗した場合はnullを返す
		}
		return scheduleDataBase;
	}

	/**
	 * スケジュール一覧リストを作成する<br>
	 *　<ul><br>
	 *　<li>日にちを指定して検索する</li><br>
	 *　<li>キーワードを指定する</li><br>
	 *　</ul><br>
	 * @param type 検索対象
	 *	SCHEDULE_SEARCH_BY_DATE:日にちを指定<br>
	 * 	SCHEDULE_SEARCH_BY_KEYWORD:キーワードを指定<br>
	 * @param From 開始日
	 * @param To 終了日
	 * @param keyword 抽出キーワード
	 * @return 該当する一覧リスト エラー時null
	 */
	public List<ScheduleEntity> getScheduleList(int type, String From, String To, String keyword) {
		List<ScheduleEntity> ScheduleEntityList = null;
		List<ScheduleEntity> RRuleScheduleEntityList = null;

		// Both bounds are required even in keyword mode, because the end bound limits keyword
		// results too.
		if (From == null || To == null) {
			MascotLog.warning(TimerTextHelper.decode("", 20));
			return null;
		}

		ScheduleEntity dateTime = new ScheduleEntity();

		// dbDateToCalendar may return null for text it cannot parse; a null for either bound
		// reaches the else branch below and returns null.
		Calendar FromData = dateTime.dbDateToCalendar(From);
		Calendar ToData = dateTime.dbDateToCalendar(To);
		String FromStr = null;
		String ToStr = null;

		if ((FromData != null) && (ToData != null)) {

			try {
				switch (type) {
				case SCHEDULE_SEARCH_BY_DATE: {
					// Date mode passes both bounds as epoch-millisecond strings, e.g. a Calendar
					// at 1700000000000 ms becomes "1700000000000".
					FromStr = String.valueOf(FromData.getTimeInMillis());
					ToStr = String.valueOf(ToData.getTimeInMillis());
				}
					break;
				case SCHEDULE_SEARCH_BY_KEYWORD: {
					// The keyword-mode lower bound is left empty because createSearchStatement
					// replaces it with the current time, so keyword searches cover only now up to
					// To.
					FromStr = "";
					ToStr = String.valueOf(ToData.getTimeInMillis());
				}
					break;
				default:
					MascotLog.warning(TimerTextHelper.decode("", 4));
					return null;
				}
			} catch (NullPointerException e) {
				MascotLog.warning(TimerTextHelper.decode("", 9));
				return null;
			}

			// Must run before queryScheduleList, since it fills the mSelection and mSelectionArgs
			// fields that the query reads.
			if (!createSearchStatement(type, FromStr, ToStr, keyword)) {
				MascotLog.warning(TimerTextHelper.decode("", -49));
				return null;
			}

			// スケジュールメモのデータを取得する
			ScheduleEntityList = queryScheduleList(FromData, ToData);

			// 日付指定の場合は繰り返しイベントも追加する
			if ((SCHEDULE_SEARCH_BY_DATE == type)) {
				List<ScheduleEntity> instanceEventRRuleDateTimeList = null;
				// Recurring events are added only in date mode, because the instances lookup needs
				// a concrete begin and end time.
				instanceEventRRuleDateTimeList = getRRuleScheduleDateTimeList(FromData, ToData);
				RRuleScheduleEntityList = getRRuleScheduleList(instanceEventRRuleDateTimeList, FromData, ToData);
				// If the recurring lookup returns null, the plain list is returned alone. If the
				// plain list is null, the method returns null even when recurring entries were
				// found.
				if ((ScheduleEntityList != null) && (RRuleScheduleEntityList != null)) {
					ScheduleEntityList.addAll(RRuleScheduleEntityList);
				}
			}
		} else {
			MascotLog.warning(TimerTextHelper.decode("", 54));
			return null;
		}

		return ScheduleEntityList;
	}

	/**
	 * Cursorからスケジュール一覧リストを作成する
	 * @param From 開始日
	 * @param To 終了日
	 * @return スケジュール情報のリスト 権限がない場合null
	 */
	private List<ScheduleEntity> queryScheduleList(Calendar From, Calendar To) {
		// Rows are first collected as ScheduleMemoDataParcelable2 and then converted by
		// copyScheduleEntityList, so the rules of both steps apply to every result.
		List<ScheduleMemoDataParcelable2> mScheduleEntityList = new ArrayList<ScheduleMemoDataParcelable2>();

		// 標準カレンダーに対する権限がない場合は終了
		if (ScheduleMemoDetailInformation.checkStandardCalendarPermission(mContext) != 0) {
			MascotLog.warning(XorStringDecoder.decode(1431, ""));
			return null;
		}

		// コンテントリゾルバ取得
		ContentResolver resolver = mContext.getContentResolver();

		// A null cursor is only logged, so the method then returns an empty list rather than null.
		Cursor result = resolver.query(CalendarContract.Events.CONTENT_URI, EVENT_PROJECTION, mSelection, mSelectionArgs,
				XorStringDecoder.decode(3, ""));

		if (result == null) {
			MascotLog.warning(XorStringDecoder.decode(315, ""));
		} else if (result.getCount() == 0) {
			result.close();
		} else {
			// The count is above zero here, so moveToFirst lands on a row and the do-while reads
			// it before advancing.
			result.moveToFirst();
			do {
				// Starts from the defaults so that fields this loop does not read still hold
				// defined values.
				ScheduleMemoDataParcelable2 scheduleEntity = getDefaultSchmmDataParcelable2();
				scheduleEntity.setId(result.getInt(PROJECTION_EVENTID_INDEX));
				scheduleEntity.setType(TYPE_SCHEDULE_STANDARD);
				scheduleEntity.setCalendarId(result.getInt(PROJECTION_CALENDARID_INDEX));
				scheduleEntity.setSubject(result.getString(PROJECTION_TITLE_INDEX));
				scheduleEntity.setDescription(result.getString(PROJECTION_DESCRIPTION_INDEX));
				scheduleEntity.setLocation(result.getString(PROJECTION_EVENT_LOCATION_INDEX));

				// 終日判定・範囲チェック
				if (!setDateTimeWithAllDay(result, scheduleEntity, From, To)) {
					// Inside a do-while, continue jumps to the moveToNext condition, so a rejected
					// all-day row is skipped and the loop goes on with the next row.
					continue;
				}
				// Replaces the default all-day value of 1 with the row's own flag.
				scheduleEntity.setAllDay(result.getInt(PROJECTION_ALL_DAY_INDEX));
				scheduleEntity.setRrule(result.getString(PROJECTION_RRULE_INDEX));

				mScheduleEntityList.add(scheduleEntity);
			} while (result.moveToNext());

			result.close();
		}

		List<ScheduleEntity> ScheduleEntityList = new ArrayList<ScheduleEntity>();
		// Entries with neither start nor end are dropped while copying, so the returned list can
		// be shorter than the number of rows accepted above.
		copyScheduleEntityList(mScheduleEntityList, ScheduleEntityList);

		return ScheduleEntityList;
	}

	/**
	 * ScheduleMemoDataParcelable2からScheduleEntityへデータをコピーする
	 * @param from コピー元
	 * @param dist コピー先
	 */
	private void copyScheduleEntityList(List<ScheduleMemoDataParcelable2> from, List<ScheduleEntity> dist) {
		// Maps each parcelable to a new ScheduleEntity in order, appending to dist.
		for (ScheduleMemoDataParcelable2 srcData : from) {
			ScheduleEntity SeData = new ScheduleEntity();
			SeData.setDataType(srcData.getType());
			SeData.setId(srcData.getId());
			SeData.setCalendarId(srcData.getCalendarId());
			SeData.setLocation(srcData.getLocation());
			// The same location value fills both the plain and the invoke location.
			SeData.setInvokeLocation(srcData.getLocation());
			// Only the int value 1 maps to true; any other stored value, such as 0, gives false.
			SeData.setAllDay(SCHEDULE_ALL_DAY == (srcData.getAllDay()));
			SeData.setInvokeDtstart(srcData.getDtstart());
			SeData.setInvokeDtend(srcData.getDtend());
			// setDtstart and setDtend are set only when the search limits are non-null, so both
			// can be null; such entries are logged and skipped.
			if ((null == SeData.getInvokeDtstart()) && (null == SeData.getInvokeDtend())) {
				MascotLog.warning(XorStringDecoder.decode(69, ""));
				continue;
			}

			// The event subject is what gets stored as the invoke description.
			SeData.setInvokeDescription(srcData.getSubject());
			SeData.setRrule(srcData.getRrule());
			SeData.setDtstartStr(srcData.getDtstart());
			SeData.setDtendStr(srcData.getDtend());

			dist.add(SeData);
		}
	}

	/**
	 * 有効な予定データか確認する(開始日が検索終了より前、かつ終了日が検索開始より後)
	 * @param startLimit 検索開始
	 * @param endLimit 検索終了
	 * @param startData 開始日
	 * @param endData  終了日
	 * @return 範囲内の場合true 範囲外の場合false
	 */
	private boolean compareRange(Calendar startLimit, Calendar endLimit, Calendar startData, Calendar endData) {
		// Treats both ranges as half-open overlaps. With a window of 10:00–12:00, an event ending
		// exactly at 10:00 or starting exactly at 12:00 is rejected, while one from 11:59 to 13:00
		// is kept.
		boolean ret = true;

		if ((startLimit == null) || (endLimit == null) || (startData == null) || (endData == null)) {
			// A null on any side counts as out of range, so all-day entries are always rejected
			// when a limit is null.
			return false;
		}

		// Single-pass do-while(false) used only so that break can leave at the first failing test.
		do {
			// 検索開始までに終わるｽｹｼﾞｭｰﾙは対象外
			if (endData.compareTo(startLimit) <= 0) {
				ret = false;
				break;
			}

			// 検索終了以降に始まるｽｹｼﾞｭｰﾙは対象外
			if (startData.compareTo(endLimit) >= 0) {
				ret = false;
				break;
			}
		} while (false);

		return ret;
	}

	/**
	 * 標準スケジュールデータデフォルト値
	 * @return ScheduleMemoDataParcelable2
	 */
	private ScheduleMemoDataParcelable2 getDefaultSchmmDataParcelable2() {
		// These defaults give a standard-type, all-day, no-alarm, unshared, not-completed entry;
		// queryScheduleList overwrites the fields it reads from the cursor.
		ScheduleMemoDataParcelable2 scheduleMemoDataParcelable2 = new ScheduleMemoDataParcelable2();
		scheduleMemoDataParcelable2.setType(TYPE_SCHEDULE_STANDARD);
		scheduleMemoDataParcelable2.setCalendarId(0);
		scheduleMemoDataParcelable2.setSubject(null);
		scheduleMemoDataParcelable2.setDescription(null);
		scheduleMemoDataParcelable2.setDtstart(null);
		scheduleMemoDataParcelable2.setDtend(null);
		scheduleMemoDataParcelable2.setAllDay(SCHEDULEMEMO_ALLDAY);
		scheduleMemoDataParcelable2.setRrule(null);
		scheduleMemoDataParcelable2.setHasAlarm(SCHEDULEMEMO_HASALARM_OFF);
		scheduleMemoDataParcelable2.setAlarmTime(null);
		scheduleMemoDataParcelable2.setLocation(null);
		scheduleMemoDataParcelable2.setEventTimezone(null);
		scheduleMemoDataParcelable2.setTodo(SCHEDULEMEMO_TODO_OFF);
		scheduleMemoDataParcelable2.setPeriod(null);
		scheduleMemoDataParcelable2.setTodoStatus(SCHEDULEMEMO_TODOSTATUS_NOT_COMPLETE);
		scheduleMemoDataParcelable2.setPersonList(null);
		scheduleMemoDataParcelable2.setRrule(null);
		scheduleMemoDataParcelable2.setShared(SHOPPING_SHARED_OFF);
		scheduleMemoDataParcelable2.setGroupId(null);
		scheduleMemoDataParcelable2.setShoppingMemoStatus(null);

		return scheduleMemoDataParcelable2;
	}

	/**
	 * Cursorの開始・終了日時を設定する(終日の場合は範囲チェックを行う)
	 * @param result 検索結果
	 * @param sme 設定先
	 * @param startLimit 検索開始
	 * @param endLimit 検索終了
	 * @return 範囲外の場合false
	 */
	private boolean setDateTimeWithAllDay(Cursor result, ScheduleMemoDataParcelable2 sme, Calendar startLimit, Calendar endLimit) {

		Calendar startData;
		Calendar endData;

		int TmpLongData = 0;
		boolean days_of = false;
		// Reads the all-day flag by column name rather than by projection index; only the value 1
		// is treated as all-day.
		TmpLongData = result.getInt(result.getColumnIndex(XorStringDecoder.decode(1643, "")));
		if (1 == TmpLongData) {
			days_of = true; // 終日
		}

		startData = new GregorianCalendar();
		// Start and end are read as epoch milliseconds and wrapped in Calendars in the device's
		// default zone.
		startData.setTimeInMillis(result.getLong(result.getColumnIndex(XorStringDecoder.decode(78, ""))));

		endData = new GregorianCalendar();
		endData.setTimeInMillis(result.getLong(result.getColumnIndex(XorStringDecoder.decode(85, ""))));

		if (days_of) {
			// makeDayStart changes the Calendar it is given, so a clone is taken first and used to
			// build the end. For an all-day row the stored end column is therefore ignored: a
			// start at 09:00 becomes 00:00:00 to 23:59:59 of that same day.
			Calendar startCopy = (Calendar) startData.clone();
			// 当日00:00:00
			startData = makeDayStart(startData);

			// 開始日の23:59:59
			endData = makeDayEnd(startCopy);
			// Only all-day rows are range-checked here; timed rows rely on the selection that
			// queryScheduleList passed to the provider.
			if (!compareRange(startLimit, endLimit, startData, endData)) {
				return false;
			}
		}

		if (startLimit != null) {
			// Each limit only decides whether the matching formatted time is stored; the value
			// always comes from startData or endData.
			sme.setDtstart(convertCustomDate(startData.getTimeInMillis()));
		}
		if (endLimit != null) {
			sme.setDtend(convertCustomDate(endData.getTimeInMillis()));
		}

		return true;
	}

	/**
	 * 繰り返しイベントの開始・終了日時を設定する(終日の場合は範囲チェックを行う)
	 * @param result 検索結果
	 * @param instanceEventEntity インスタンス情報
	 * @param scheduleEntity 設定先
	 * @param startLimit 検索開始
	 * @param endLimit 検索終了
	 * @return 範囲外の場合false
	 */
	private boolean setDateTimeWithAllDay(Cursor result, ScheduleEntity instanceEventEntity, ScheduleEntity scheduleEntity, Calendar startLimit,
										  Calendar endLimit) {

		Calendar startData;
		Calendar endData;

		boolean days_of = false;
		// Same all-day rule as the cursor-only overload: only the value 1 counts as all-day.
		if (1 == result.getInt(result.getColumnIndex(TimerTextHelper.decode("", 3)))) {
			days_of = true; // 終日
		}

		if (days_of) {
			// The clone is taken before makeDayStart, which sets the instance entity's own invoke
			// start Calendar to midnight in place.
			Calendar startCopy = (Calendar) instanceEventEntity.getInvokeDtstart().clone();
			// 当日00:00:00
			startData = makeDayStart(instanceEventEntity.getInvokeDtstart());

			// 開始日の23:59:59
			endData = makeDayEnd(startCopy);
			// A rejected occurrence makes remakeRRuleSchedule return null, so the occurrence is
			// left out of the recurring list.
			if (!compareRange(startLimit, endLimit, startData, endData)) {
				return false;
			}

			if (startData != null) {
				scheduleEntity.setDtstartStr(convertCustomDate(startData.getTimeInMillis()));
			}
			if (endData != null) {
				scheduleEntity.setDtendStr(convertCustomDate(endData.getTimeInMillis()));
			}
		} else {
			// Timed occurrences keep the formatted start and end strings built by
			// makeRRuleScheduleDateTimeList from the instance row.
			scheduleEntity.setDtstartStr(instanceEventEntity.getDtstartStr());
			scheduleEntity.setDtendStr(instanceEventEntity.getDtendStr());
		}

		return true;
	}

	/**
	 * 繰り返しイベントID・開始時刻・終了日時を一覧で抜き出す
	 * @param From 開始日
	 * @param To 終了日
	 * @return 検索結果 エラー時null
	 */
	public List<ScheduleEntity> getRRuleScheduleDateTimeList(Calendar From, Calendar To) {

		if (From == null || To == null) {
			MascotLog.warning(TimerTextHelper.decode("", 4));
			return null;
		}

		// Both bounds become epoch milliseconds and are appended to the instances URI as two path
		// segments, begin first and end second; the provider expands recurrences inside that span.
		long fromLong = From.getTimeInMillis();
		long toLong = To.getTimeInMillis();

		// 標準カレンダーに対する権限がない場合は終了
		if (ScheduleMemoDetailInformation.checkStandardCalendarPermission(mContext) != 0) {
			MascotLog.warning(TimerTextHelper.decode("", 1521));
			return null;
		}

		Cursor result;
		try {
			Uri.Builder builder = null;
			builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
			ContentUris.appendId(builder, fromLong);
			ContentUris.appendId(builder, toLong);
			// A RuntimeException from the query is logged and turned into a null return, which
			// getRRuleScheduleList also treats as a reason to return null.
			result = mContext.getContentResolver().query(builder.build(), INSTANCES_PROJECTION, null, null,
					TimerTextHelper.decode("", 441));
		} catch (RuntimeException RE) {
			MascotLog.warning(TimerTextHelper.decode("", 72));
			return null;
		}

		return makeRRuleScheduleDateTimeList(result);
	}

	/*
	 * インスタンス検索結果からイベントID・開始日時・終了日時のリストを作成する
	 */
	private List<ScheduleEntity> makeRRuleScheduleDateTimeList(Cursor result) {
		// A null cursor is only logged and gives an empty list; an empty cursor is closed and also
		// gives an empty list.
		List<ScheduleEntity> scheduleDateTimeList = new ArrayList<ScheduleEntity>();

		if (result == null) {
			MascotLog.warning(TimerTextHelper.decode("", 989));
		} else if (result.getCount() == 0) {
			result.close();
		} else {

			result.moveToFirst();

			do {
				ScheduleEntity scheduleDateTimeEntity = new ScheduleEntity();
				// The id stored here is the value getRRuleScheduleList later passes as the event
				// id when it looks up the owning event row.
				scheduleDateTimeEntity.setId(result.getInt(result.getColumnIndex(TimerTextHelper.decode("", 1))));

				long invokeStartTime = 0L;
				invokeStartTime = result.getLong(result.getColumnIndex(TimerTextHelper.decode("", 78)));

				// Start and end are each kept twice, as a formatted string and as a Calendar. The
				// all-day overload of setDateTimeWithAllDay uses the Calendar, and timed
				// occurrences use the strings.
				scheduleDateTimeEntity.setDtstartStr(convertCustomDate(invokeStartTime));

				Calendar dtstartCal = new GregorianCalendar();
				dtstartCal.setTimeInMillis(invokeStartTime);
				scheduleDateTimeEntity.setInvokeDtstart(dtstartCal);

				long invokeEndTime = 0L;
				invokeEndTime = result.getLong(result.getColumnIndex(TimerTextHelper.decode("", 35)));
				scheduleDateTimeEntity.setDtendStr(convertCustomDate(invokeEndTime));

				Calendar dtendCal = null;
				dtendCal = new GregorianCalendar();
				dtendCal.setTimeInMillis(invokeEndTime);
				scheduleDateTimeEntity.setInvokeDtend(dtendCal);

				scheduleDateTimeList.add(scheduleDateTimeEntity);

			} while (result.moveToNext());

			result.close();
		}

		return scheduleDateTimeList;
	}

	/**
	 * 繰り返しイベントのイベント一覧を抜き出す
	 * @param instanceEventRRuleDateTimeList イベントID・日時リスト
	 * @param From 開始時間
	 * @param To 終了時間
	 * @return 検索結果 エラー時null
	 */
	public List<ScheduleEntity> getRRuleScheduleList(List<ScheduleEntity> instanceEventRRuleDateTimeList, Calendar From, Calendar To) {

		// Null input, which getRRuleScheduleDateTimeList returns on failure, is passed on as null.
		if (instanceEventRRuleDateTimeList == null) {
			MascotLog.warning(XorStringDecoder.decode(6, ""));
			return null;
		}

		List<ScheduleEntity> scheduleEntityList = new ArrayList<ScheduleEntity>();

		// Repeated here as well, because this method is public and can be called without
		// getRRuleScheduleDateTimeList.
		if (ScheduleMemoDetailInformation.checkStandardCalendarPermission(mContext) != 0) {
			MascotLog.warning(XorStringDecoder.decode(3, ""));
			return null;
		}

		// One events query runs per occurrence, so an event that repeats three times in the window
		// is looked up three times and gives three entries with different times.
		for (ScheduleEntity entity : instanceEventRRuleDateTimeList) {

			int eventId = entity.getId();

			Cursor result = null;
			try {
				// The selection arguments are rebuilt for each occurrence so that the first one
				// carries that occurrence's event id.
				result = mContext.getContentResolver()
						.query(CalendarContract.Events.CONTENT_URI, EVENT_PROJECTION,
								makeRRuleScheduleListSelection(),
								makeRRuleScheduleListSelectionArgs(eventId), null, null);
			} catch (RuntimeException RE) {
				// A failure on any single occurrence discards the whole list built so far and
				// returns null.
				MascotLog.warning(XorStringDecoder.decode(16, ""));
				return null;
			}

			ScheduleEntity data = remakeRRuleSchedule(result, entity, From, To);
			// Occurrences with no matching event row, or rejected by the all-day range check, come
			// back as null and are skipped.
			if (data != null) {
				scheduleEntityList.add(data);
			}
		}

		return scheduleEntityList;
	}

	/*
	 * 繰り返しイベントを標準カレンダーの形に合わせる
	 */
	private ScheduleEntity remakeRRuleSchedule(Cursor result, ScheduleEntity instanceEventEntity, Calendar From, Calendar To) {
		ScheduleEntity scheduleEntity = null;

		// A null cursor is logged and gives null. Otherwise only the first row is read, and the
		// cursor is closed on every path after that.
		if (result == null) {
			MascotLog.warning(XorStringDecoder.decode(-4, ""));
		} else if (result.getCount() == 0) {
			// レコードがなければ無視する
			result.close();
		} else {
			result.moveToFirst();
			scheduleEntity = new ScheduleEntity();
			scheduleEntity.setId(result.getInt(result.getColumnIndex(XorStringDecoder.decode(-29, ""))));
			scheduleEntity.setDataType(TYPE_SCHEDULE_STANDARD);
			scheduleEntity.setCalendarId((int) result.getInt(result.getColumnIndex(XorStringDecoder.decode(117, ""))));
			scheduleEntity.setInvokeDescription(result.getString(result.getColumnIndex(XorStringDecoder.decode(2961, ""))));

			// 終日判定・範囲チェック
			if (!setDateTimeWithAllDay(result, instanceEventEntity, scheduleEntity, From, To)) {
				result.close();
				return null;
			}

			// Both strings are null only if the timed instance strings were both null; such an
			// entry is dropped.
			if ((null == scheduleEntity.getDtstartStr()) && (null == scheduleEntity.getDtendStr())) {
				MascotLog.warning(XorStringDecoder.decode(105, ""));
				result.close();
				return null;
			}

			scheduleEntity.setAllDay((result.getInt(result.getColumnIndex(XorStringDecoder.decode(5, "")))) == 1);
			scheduleEntity.setLocation(result.getString(result.getColumnIndex(XorStringDecoder.decode(135, ""))));
			scheduleEntity.setRrule(result.getString(result.getColumnIndex(XorStringDecoder.decode(6, ""))));

			// The invoke start and end are taken from the final strings, so they already carry the
			// all-day widening.
			scheduleEntity.setInvokeDtstart(scheduleEntity.getDtstartStr());
			scheduleEntity.setInvokeDtend(scheduleEntity.getDtendStr());

			result.close();
		}

		return scheduleEntity;
	}

	/*
	 * 繰り返しイベント検索時の検索条件を作成する
	 */
	private String makeRRuleScheduleListSelection() {
		// The arguments from makeRRuleScheduleListSelectionArgs fill this selection's placeholders
		// in order, so the two must be changed together.
		StringBuilder builder = new StringBuilder();
		builder.append("");
		builder.append(XorStringDecoder.decode(1947, ""));
		builder.append(XorStringDecoder.decode(-118, ""));
		builder.append(XorStringDecoder.decode(106, ""));
		builder.append(XorStringDecoder.decode(3, ""));
		builder.append(XorStringDecoder.decode(2805, ""));
		builder.append(XorStringDecoder.decode(50, ""));
		builder.append(XorStringDecoder.decode(219, ""));
		builder.append(XorStringDecoder.decode(24, ""));
		builder.append(XorStringDecoder.decode(193, ""));
		builder.append(XorStringDecoder.decode(5, ""));
		builder.append(XorStringDecoder.decode(3363, ""));
		builder.append(XorStringDecoder.decode(191, ""));
		builder.append(XorStringDecoder.decode(109, ""));
		builder.append(XorStringDecoder.decode(987, ""));
		return builder.toString();
	}

	/*
	 * 繰り返しイベント検索時の検索条件引数を作成する
	 */
	private String[] makeRRuleScheduleListSelectionArgs(int id) {
		// The order matters: the event id fills the first placeholder and the fixed value fills
		// the second.
		String[] selectionArgs = new String[2];
		selectionArgs[0] = String.valueOf(id);
		selectionArgs[1] = TimerTextHelper.decode("", 2385);
		return selectionArgs;
	}

	/**
	 * 標準カレンダーにスケジュールを登録する
	 * @param CalendarId 登録値
	 * @param title タイトル
	 * @param des 詳細
	 * @param startTime 開始日
	 * @param endTime 終了日
	 * @param type 種別
	 * @return 登録したイベントID エラーの場合null
	 */
	public Integer insertStandardSchedule(String CalendarId, String title, String des, String startTime, String endTime, int type) {
		ContentResolver resolver = null; // コンテントリゾルバ

		// コンテントリゾルバ取得
		resolver = mContext.getContentResolver();

		// コンテントプロバイダが取得できない場合は終了
		if (resolver == null) {
			MascotLog.warning(XorStringDecoder.decode(399, ""));
			return null;
		}

		ScheduleEntity dateTime = new ScheduleEntity();

		// Both times use the same text format that getScheduleList parses.
		Calendar FromData = dateTime.dbDateToCalendar(startTime);
		Calendar ToData = dateTime.dbDateToCalendar(endTime);

		// 無効時間の場合
		if ((FromData == null) || (ToData == null)) {
			MascotLog.warning(XorStringDecoder.decode(5, ""));
			return null;
		}

		TimeZone tz = TimeZone.getDefault();
		// The device's zone is used for timed entries; date-type entries replace it further down.
		String timezoneName = tz.getID(); // 端末の設定が適用される

		// 登録先のカレンダーIDを取得する(取得できない場合は-1)
		long exisLocalCalendarId = getCalendarIdForInsert(resolver);
		// 未定義の場合は終了
		if (exisLocalCalendarId == -1) {
			MascotLog.warning(XorStringDecoder.decode(4, ""));
			return null;
		}

		ContentValues v = new ContentValues();

		v.put(XorStringDecoder.decode(-37, ""), exisLocalCalendarId);
		v.put(XorStringDecoder.decode(91, ""), CalendarId);
		v.put(XorStringDecoder.decode(95, ""), title);
		v.put(XorStringDecoder.decode(3599, ""), des);

		String FromStr = null;
		String ToStr = null;
		// Date-type entries are converted through TimerUtils.getTimeByTimeZone, while other types
		// store raw epoch milliseconds from the parsed Calendars.
		if (SCHEDULE_SEARCH_BY_DATE == type) {
			FromStr = String.valueOf(TimerUtils.getTimeByTimeZone(FromData));
			ToStr = String.valueOf(TimerUtils.getTimeByTimeZone(ToData));
		} else {
			FromStr = String.valueOf(FromData.getTimeInMillis());
			ToStr = String.valueOf(ToData.getTimeInMillis());
		}

		v.put(XorStringDecoder.decode(825, ""), FromStr);
		v.put(XorStringDecoder.decode(-4, ""), ToStr);
		v.put(XorStringDecoder.decode(91, ""), type);

		// Date-type entries get a fixed zone name in place of the device zone, and that same name
		// is written under two keys.
		if (SCHEDULE_SEARCH_BY_DATE == type) {
			timezoneName = XorStringDecoder.decode(4, "");
		}
		v.put(XorStringDecoder.decode(35, ""), timezoneName);
		v.put(XorStringDecoder.decode(-7, ""), timezoneName);
		Integer ret = null;

		try {
			// 書き込み権限がない場合は0
			int rowId = (int) (ScheduleMemoDetailInformation.checkCalendarReadWritePermission(mContext) == 0
					? ContentUris.parseId(resolver.insert(CalendarContract.Events.CONTENT_URI, v)) : 0L);
			ret = rowId;
		} catch (RuntimeException RE) {
			MascotLog.warning(XorStringDecoder.decode(3, ""), RE);
		}

		return ret;
	}

	/**
	 * 検索条件を作成する
	 * @param type 種類
	 *		SCHEDULE_SEARCH_BY_DATE:日にちを指定<br>
	 *		SCHEDULE_SEARCH_BY_KEYWORD:キーワードを指定<br>
	 * @param From 開始時間指定用
	 * @param To 終了時間指定用
	 * @param keyword 検索キーワード
	 * @return 正常終了:true、異常終了:false<br>
	 */
	private boolean createSearchStatement(int type, String From, String To, String keyword) {

		switch (type) {
		// 開始日付指定
		case SCHEDULE_SEARCH_BY_DATE: {
			// Date mode uses a fixed selection text whose six arguments are From and To repeated
			// in pairs.
			mSelection = TimerTextHelper.decode("", 123);

			// 検索条件の引数設定
			mSelectionArgs = new String[6];
			// The three From/To pairs must stay in this order, since each pair fills one pair of
			// placeholders in the selection.
			mSelectionArgs[0] = From;
			mSelectionArgs[1] = To;
			mSelectionArgs[2] = From;
			mSelectionArgs[3] = To;
			mSelectionArgs[4] = From;
			mSelectionArgs[5] = To;
		}
			break;
		// 検索ワード指定
		case SCHEDULE_SEARCH_BY_KEYWORD: {
			// Keyword mode ignores the From argument and bounds results from the current time up
			// to To.
			String now = String.valueOf(System.currentTimeMillis());
			StringBuilder builder = new StringBuilder();
			// The keyword is escaped once and then spliced into the selection text three times,
			// while the times still go in as bound arguments.
			String keywordLiteral = escapeSqlLiteral(keyword);

			builder.append(TimerTextHelper.decode("", 5));
			builder.append(keywordLiteral);
			builder.append(TimerTextHelper.decode("", 1855));
			builder.append(TimerTextHelper.decode("", 5));
			builder.append(TimerTextHelper.decode("", 6));
			builder.append(keywordLiteral);
			builder.append(TimerTextHelper.decode("", 16));
			builder.append(TimerTextHelper.decode("", -11));
			builder.append(TimerTextHelper.decode("", 95));
			builder.append(keywordLiteral);
			builder.append(TimerTextHelper.decode("", 875));
			mSelection = builder.toString();

			// 検索条件の引数設定(現在時刻から終了日まで)
			mSelectionArgs = new String[6];
			mSelectionArgs[0] = now;
			mSelectionArgs[1] = To;
			mSelectionArgs[2] = now;
			mSelectionArgs[3] = To;
			mSelectionArgs[4] = now;
			mSelectionArgs[5] = To;

		}
			break;

		default:
			MascotLog.warning(TimerTextHelper.decode("", 57));
			// An unknown type returns false and leaves mSelection and mSelectionArgs as they were.
			return false;
		}

		return true;
	}

	/**
	 * 文字列リテラル内に埋め込む値の引用符をエスケープする
	 * @param value 値
	 * @return エスケープ後の値
	 */
	private static String escapeSqlLiteral(String value) {
		if (value == null) {
			return null;
		}
		// Doubling each single quote keeps the value inside one quoted literal, e.g. O'Neil
		// becomes O''Neil. A null value comes back as null.
		return value.replace("'", "''");
	}

	/**
	 * 登録先カレンダーのカレンダーIDを取得
	 * @param creolver コンテントリゾルバ
	 * @return カレンダーID　未定義の場合-1を返却
	 */
	private long getCalendarIdForInsert(ContentResolver creolver) {

		// Fallback calendar id, filled only in the add-on case with the first row whose access
		// level is at least 500.
		long exisLocalCalendarId = NOT_GET_ACCOUNT;
		Cursor cursors = null;
		long findPrimaryId = NOT_GET_ACCOUNT;
		boolean find = false;
		final String orderBy = XorStringDecoder.decode(5, "");

		// 標準カレンダーに対する権限がない場合は終了
		if (ScheduleMemoDetailInformation.checkStandardCalendarPermission(mContext) == 0) {

			cursors = creolver.query(CalendarContract.Calendars.CONTENT_URI, CALENDAR_PROJECTION, null, null, orderBy);

		}

		if (cursors == null) {
			MascotLog.warning(XorStringDecoder.decode(2695, ""));
			return NOT_GET_ACCOUNT;
		} else if (cursors.getCount() == 0) {
			cursors.close();
			return NOT_GET_ACCOUNT;
		}
		cursors.moveToFirst();

		// プライマリID取得
		findPrimaryId = cursors.getLong(PROJECTION_CALENDAR_Primary_ID_INDEX);

		do {
			// アカウント種類と所有者が一致するカレンダーがあればそのIDを使用する
			String accont_type_data = cursors.getString(PROJECTION_ACCOUNT_TYPE_INDEX);
			// The first row that matches both the fixed account type and the fixed owner wins, and
			// break ends the scan at once.
			if (accont_type_data.equals(XorStringDecoder.decode(17, "")) == true) {
				String ownData = cursors.getString(PROJECTION_OWNER_ACCOUNT_INDEX);
				if (ownData.equals(XorStringDecoder.decode(3, "")) == true) {
					findPrimaryId = cursors.getLong(PROJECTION_CALENDAR_Primary_ID_INDEX);
					find = true;
					break;
				}
			}

			// アドオンアプリの場合は書き込み可能なカレンダーを保持する
			if ((AppUtils.isDocomoAddonApplication(mContext)) && (exisLocalCalendarId == NOT_GET_ACCOUNT)) {
				try {
					int accessLevel = cursors.getInt(cursors.getColumnIndex(XorStringDecoder.decode(-37, "")));

					// 500 is the lowest access level accepted as writable here; a row at 400 is
					// passed over.
					if (CALENDAR_ACCESS_LEVEL_ALLOWABLE <= accessLevel) {
						exisLocalCalendarId = cursors.getLong(PROJECTION_CALENDAR_Primary_ID_INDEX);
					}
				} catch (RuntimeException RE) {
					// アクセスレベルが取得できない場合は無視する
				}
			}

		} while (cursors.moveToNext());

		cursors.close();

		// 一致するカレンダーがなかった場合は書き込み可能カレンダーのIDを返却
		// それもなければ未定義(-1)を返却
		if (find == false) {
			if (exisLocalCalendarId != NOT_GET_ACCOUNT) {
				return exisLocalCalendarId;
			}
			return NOT_GET_ACCOUNT;
		}

		return findPrimaryId;
	}

	/*
	 * カレンダー情報をログ出力用の文字列にする（未使用）
	 */
	@SuppressWarnings("unused")
	private String calendarsInfoForLogs(Cursor cursor) {
		int summryIndex = cursor.getColumnIndex(XorStringDecoder.decode(68, ""));

		// Starts with the raw string, so the log shows the unformatted value if the numeric
		// conversion below throws.
		String standardDateStr = cursor.getString(PROJECTION_DTSTART_INDEX);

		// 日付形式に変換できた場合は変換後の文字列を使用する
		try {
			long dataTmp = cursor.getLong(PROJECTION_DTSTART_INDEX);

			// A new formatter is created for each call, separate from the shared mDateTimeFormat.
			SimpleDateFormat tempdateTimeFormat = new SimpleDateFormat(XorStringDecoder.decode(51, ""), Locale.JAPAN);

			standardDateStr = tempdateTimeFormat.format(new Date(dataTmp));

		} catch (RuntimeException RE) {
			// 変換できない場合はそのまま出力する
		}

		StringBuilder builder = new StringBuilder();

		// 見出しを追加する
		String primaryId = DecodedTextAppender.appendDecoded(1995, "", builder, "") != 0 ? null
				: cursor.getString(PROJECTION_CALENDAR_Primary_ID_INDEX);
		builder.append(primaryId);
		builder.append(LINE_SEPARATOR);
		builder.append(XorStringDecoder.decode(987, ""));
		// Each label is followed by the column value read by projection index and then
		// LINE_SEPARATOR, one field per line.
		builder.append(cursor.getString(PROJECTION_ACCOUNT_NAME_INDEX));
		builder.append(LINE_SEPARATOR);
		builder.append(XorStringDecoder.decode(2255, ""));
		builder.append(cursor.getString(PROJECTION_ACCOUNT_TYPE_INDEX));
		builder.append(LINE_SEPARATOR);
		builder.append(XorStringDecoder.decode(131, ""));
		builder.append(cursor.getString(PROJECTION_CALENDAR_DISPLAY_NAME_INDEX));
		builder.append(LINE_SEPARATOR);
		builder.append(XorStringDecoder.decode(16, ""));
		builder.append(standardDateStr);
		builder.append(LINE_SEPARATOR);
		builder.append(XorStringDecoder.decode(205, ""));
		builder.append(cursor.getString(PROJECTION_OWNER_ACCOUNT_INDEX));
		builder.append(LINE_SEPARATOR);
		builder.append(XorStringDecoder.decode(135, ""));
		builder.append("");
		builder.append(cursor.getString(summryIndex));

		return (builder.toString());
	}

	/**
	 * convertCustomDate
	 * @param from 数字の日付
	 * @return 日付フォーマットの日付
	 */
	private String convertCustomDate(long from) {
		Calendar calTmp = null;

		// Turns epoch milliseconds into text with the shared mDateTimeFormat pattern in the
		// formatter's time zone; all date strings in this class go through here.
		calTmp = new GregorianCalendar();
		String dateStr = null;
		calTmp.setTimeInMillis(from);
		// フォーマットチェンジ
		dateStr = mDateTimeFormat.format(calTmp.getTime());

		return dateStr;
	}

	/**
	 * Sets the hour, minute and second fields of the given Calendar in place and returns the same
	 * object, so callers clone first when they still need the original time; null passes through.
	 */
	private Calendar makeDayStart(Calendar cal) {
		// 時刻を当日の00:00:00にする

		Calendar changeCal = cal;
		if (changeCal != null) {
			changeCal.set(Calendar.HOUR_OF_DAY, 0);
			changeCal.set(Calendar.MINUTE, 0);
			changeCal.set(Calendar.SECOND, 0);
		}

		return changeCal;
	}

	/**
	 * Changes the given Calendar in place, like makeDayStart. 09:15:30 becomes 23:59:59 on the
	 * same day, and null is returned unchanged.
	 */
	private Calendar makeDayEnd(Calendar cal) {
		// 時刻を当日の23:59:59にする

		Calendar changeCal = cal;
		if (changeCal != null) {
			changeCal.set(Calendar.HOUR_OF_DAY, 23);
			changeCal.set(Calendar.MINUTE, 59);
			changeCal.set(Calendar.SECOND, 59);
		}

		return changeCal;
	}

}
