/*
 * Keeps a list of recommended-character entries in a SQLite table, tracks in shared preferences
 * which entry is selected and what state it is in, and notifies registered listeners when that
 * state changes. A server response comes in through entryRecommendData, which converts it and
 * passes it to updateTable. updateTable replaces every row, stores the response's acceptance
 * string, selects the entry active at the current time and schedules a wake-up alarm for the next
 * change. notifyChangeRecommend, which also runs when the first listener registers, compares the
 * active entry with the stored selection and moves the state. The state uses two bits: bit 1 means
 * an entry is in its period and bit 0 means the user has checked it; a private thumbnail file is
 * deleted whenever bit 1 goes off.
 */
package com.ixvano.android.mascot.chara.data.recommend;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.receiver.MascotBroadcastReceiver;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.CharacterRecommendRequestResponse;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * おすすめキャラクタ情報 DBアクセス
 */
public final class CharaRecommendInfoManager {

	/**
	 * おすすめ状態： OFF
	 */
	public static final int RECOMMEND_STATE_ALL_OFF = 0;
	/**
	 * おすすめ状態： 確認済み
	 */
	public static final int RECOMMEND_STATE_CHECK_ON = 1;
	/**
	 * おすすめ状態： 未確認
	 */
	public static final int RECOMMEND_STATE_CHECK_OFF = 0;
	/**
	 * おすすめ状態： 確認/未確認 bit
	 */
	public static final int RECOMMEND_STATE_CHECK_MASK = 1;
	/**
	 * おすすめ状態： 期間中
	 */
	public static final int RECOMMEND_STATE_PERIOD_ENTER = 2;
	/**
	 * おすすめ状態： 期間終了/待機中
	 */
	public static final int RECOMMEND_STATE_PERIOD_EXIT = 0;
	/**
	 * おすすめ状態： 期間 bit
	 */
	public static final int RECOMMEND_STATE_PERIOD_MASK = 2;

	private static final String CLASS_TAG = "";
	private static final String DB_NAME = "";
	private static final String TABLE_RECOMMEND = "";
	private static final int DB_VERSION = 2;

	private final static String PREFERENCE_RECOMMEND = "";

	private final static String KEY_RECORD_ID = "";

	private static final String KEY_RECOMMEND_STATE = "";

	private static final String KEY_RECOMMEND_RECEIVE_DATE = "";

	private final static String DEFAULT_RECOMMEND_DATE = "";

	private static final String THUMBNAIL_NAME = "";

	/**
	 * Quality passed to Bitmap.compress; the thumbnail is written as PNG, which is lossless, so
	 * Android ignores this value for that format.
	 */
	private static final int THUMBNAIL_QUALITY = 100;

	/* カラム名 */
	private static final String COL_RECORD_ID = "";
	private static final String COL_START_DATE = "";
	private static final String COL_END_DATE = "";
	private static final String COL_BUTTON_TYPE = "";
	private static final String COL_LINK_URL = "";
	private static final String COL_IMAGE_URL = "";
	private static final String COL_NAME_TEXT = "";
	private static final String COL_NAME_COLOR = "";
	private static final String COL_UNDERLINE = "";
	private static final String COL_SUMMARY = "";
	private static final String COL_BG_PATTERN = "";

	/**
	 * Bind positions for the compiled insert statement in updateTable: positions 2 through 11 take
	 * the ten data columns in this order, and updateTable binds nothing at position 1.
	 */
	private static final int INDEX_START_DATE = 2;
	private static final int INDEX_END_DATE = 3;
	private static final int INDEX_BUTTON_TYPE = 4;
	private static final int INDEX_LINK_URL = 5;
	private static final int INDEX_IMAGE_URL = 6;
	private static final int INDEX_NAME_TEXT = 7;
	private static final int INDEX_NAME_COLOR = 8;
	private static final int INDEX_UNDERLINE = 9;
	private static final int INDEX_SUMMARY = 10;
	private static final int INDEX_BG_PATTERN = 11;

	/**
	 * Sentinel for no active entry. It is also the stored-selection default and what
	 * getCurrentRecordId returns when the database cannot be opened or no row matches.
	 */
	private static final int RECORD_ID_NOTHING = -1;
	private static final int DEFAULT_RECORD_ID = RECORD_ID_NOTHING;

	/**
	 * インスタンス
	 */
	private static CharaRecommendInfoManager sCharaRecommendInfoManager;
	/**
	 * DB ヘルパー
	 */
	private CharaRecommendInfoOpenHelper mHelper;
	/**
	 * データベース
	 */
	private SQLiteDatabase mDataBase;

	/**
	 * Context from the first getInstance call, held for the singleton's lifetime and used for
	 * preferences, the thumbnail file, alarms and MascotData; methods that need it return early
	 * when it is null.
	 */
	private Context mContext = null;


	private CharaRecommendInfoManager() {
	}

	/**
	 * constructor
	 * @param context コンテキスト
	 */
	private CharaRecommendInfoManager(Context context) {
		mHelper = new CharaRecommendInfoOpenHelper(context);
		mContext = context;
	}

	/**
	 * DB 名を取得（ヘルパーの super 呼び出しで使用）
	 * @return DB 名
	 */
	private static String getDbName() {
		int seed = XorStringDecoder.lastIndexOf();
		return XorStringDecoder.lastIndexOf(6,
				seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(103, ""));
	}

	/**
	 * おすすめキャラクタ情報 DB ヘルパー クラス
	 */
	public class CharaRecommendInfoOpenHelper extends SQLiteOpenHelper {

		/**
		 * constructor
		 *
		 * @param context    コンテキスト
		 */
		public CharaRecommendInfoOpenHelper(final Context context) {
			// The version passed here is the literal shown, not DB_VERSION; SQLiteOpenHelper
			// compares it with the stored version to choose between onCreate, onUpgrade and
			// onDowngrade.
			super(context, getDbName(), null, 15002);
		}
		@Override
		public final synchronized void onCreate(final SQLiteDatabase db) {
			// Builds the creation statement by appending fourteen helper-produced fragments in a
			// fixed order and runs it once with execSQL at the end, so the order of the appends
			// must be kept.
			StringBuffer sbQuery = new StringBuffer();
			int seed = TimerTextHelper.insert();
			sbQuery.append(TimerTextHelper.insert(seed * 2 % seed == 0
					? "" : XorStringDecoder.lastIndexOf(28, ""), 1755));
			seed = TimerTextHelper.insert();
			sbQuery.append(TimerTextHelper.insert(seed * 5 % seed != 0
					? TimerTextHelper.insert("", 67) : "", 116));
			seed = TimerTextHelper.insert();
			sbQuery.append(TimerTextHelper.insert(seed * 5 % seed == 0
					? "" : XorStringDecoder.lastIndexOf(123, ""), 3));
			seed = TimerTextHelper.insert();
			sbQuery.append(TimerTextHelper.insert(seed * 4 % seed == 0
					? "" : TimerTextHelper.insert("", 45), 173));
			seed = TimerTextHelper.insert();
			sbQuery.append(TimerTextHelper.insert(seed * 5 % seed != 0
					? TimerTextHelper.insert("", 25) : "", 5));
			seed = TimerTextHelper.insert();
			sbQuery.append(TimerTextHelper.insert(seed * 5 % seed == 0
					? "" : XorStringDecoder.lastIndexOf(7, ""), -91));
			seed = TimerTextHelper.insert();
			sbQuery.append(TimerTextHelper.insert(seed * 4 % seed == 0
					? "" : TimerTextHelper.insert("", 51), 4));
			seed = TimerTextHelper.insert();
			sbQuery.append(TimerTextHelper.insert(seed * 2 % seed == 0
					? "" : TimerTextHelper.insert("", 89), -6));
			seed = TimerTextHelper.insert();
			sbQuery.append(TimerTextHelper.insert(seed * 4 % seed != 0
					? TimerTextHelper.insert("", 114) : "", 40));
			seed = TimerTextHelper.insert();
			sbQuery.append(TimerTextHelper.insert(seed * 4 % seed != 0
					? TimerTextHelper.insert("", 119) : "", -41));
			seed = TimerTextHelper.insert();
			sbQuery.append(TimerTextHelper.insert(seed * 3 % seed != 0
					? XorStringDecoder.lastIndexOf(110, "") : "", 152));
			seed = TimerTextHelper.insert();
			sbQuery.append(TimerTextHelper.insert(seed * 4 % seed != 0
					? XorStringDecoder.lastIndexOf(30, "") : "", 137));
			seed = TimerTextHelper.insert();
			sbQuery.append(TimerTextHelper.insert(seed * 2 % seed == 0
					? "" : XorStringDecoder.lastIndexOf(57, ""), 4));
			seed = TimerTextHelper.insert();
			db.execSQL(sbQuery.append(TimerTextHelper.insert(seed * 3 % seed == 0
					? "" : XorStringDecoder.lastIndexOf(8, ""), 4)).toString());
		}

		@Override
		public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
			int seed = XorStringDecoder.lastIndexOf();
			// Runs one helper-produced statement and then rebuilds the schema through onCreate;
			// downgrade follows the same pattern, so any version change in either direction takes
			// this path.
			db.execSQL(XorStringDecoder.lastIndexOf(-70,
					seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(122, "") : ""));
			onCreate(db);
		}

		@Override
		public final void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
			int seed = XorStringDecoder.lastIndexOf();
			db.execSQL(XorStringDecoder.lastIndexOf(58,
					seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(53, "") : ""));
			onCreate(db);
		}
	}

	/**
	 * Creates the shared instance lazily, synchronized on the class so concurrent first calls
	 * build only one; only the first caller's context is kept and later arguments are ignored.
	 */
	public synchronized static CharaRecommendInfoManager getInstance(final Context cxt) {
		if (null == sCharaRecommendInfoManager) {
			sCharaRecommendInfoManager = new CharaRecommendInfoManager(cxt);
		}

		return sCharaRecommendInfoManager;
	}

	/**
	 * DB クローズ
	 */
	private void closeDataBase() {
		// Closing the helper also closes the database that openDataBase stored in mDataBase;
		// mHelper is null only when the no-argument constructor was used, which is why the
		// exception is caught.
		try {
			mHelper.close();
		} catch (NullPointerException e) {
			// ヘルパーが無い場合は何もしない
		}
	}

	/**
	 * DB オープン
	 *
	 * @param writable    trueは書き込み用dbとする
	 */
	private boolean openDataBase(final boolean writable) {
		// Stores the opened database in the shared mDataBase field used by the query and update
		// code; any failure returns false so callers stop before touching mDataBase, and each
		// successful open is paired with closeDataBase in the caller.
		try {
			if (writable) {
				mDataBase = mHelper.getWritableDatabase();
			} else {
				mDataBase = mHelper.getReadableDatabase();
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * 今日のおすすめキャラクタ情報を取得
	 * @return    おすすめキャラクタ情報(null:取得できなかった場合)
	 */
	public synchronized CharaRecommendInfo.CharaInfo getRecommendData() {
		if (!openDataBase(false)) {
			return null;
		}

		// The query text is assembled from helper fragments with the current time in milliseconds
		// appended after the second and third fragments, so the selected row depends on when the
		// call is made.
		long now = System.currentTimeMillis();
		StringBuffer sbQuery = new StringBuffer();
		int seed = TimerTextHelper.insert();
		sbQuery.append(TimerTextHelper.insert(seed * 2 % seed != 0
				? TimerTextHelper.insert("", 56) : "", -30));
		seed = TimerTextHelper.insert();
		sbQuery.append(TimerTextHelper.insert(seed * 2 % seed != 0
				? TimerTextHelper.insert("", 109) : "", 1485) + now);
		seed = TimerTextHelper.insert();
		sbQuery.append(TimerTextHelper.insert(seed * 3 % seed != 0
				? TimerTextHelper.insert("", 37) : "", 5) + now);
		seed = TimerTextHelper.insert();
		sbQuery.append(TimerTextHelper.insert(seed * 3 % seed == 0
				? "" : XorStringDecoder.lastIndexOf(67, ""), 3));
		seed = TimerTextHelper.insert();
		sbQuery.append(TimerTextHelper.insert(seed * 5 % seed == 0
				? "" : XorStringDecoder.lastIndexOf(56, ""), 67));

		int step;
		SQLiteDatabase database;
		if (Integer.parseInt("") != 0) {
			step = 8;
			database = null;
		} else {
			database = mDataBase;
			step = 12;
		}
		Cursor cursor = database.rawQuery(step != 0 ? sbQuery.toString() : null, null);
		try {
			// Only the first row of the result is used, and its columns are looked up by name
			// rather than by position.
			if ((null != cursor) && cursor.moveToFirst()) {
				Calendar cStart = Calendar.getInstance();
				seed = TimerTextHelper.insert();
				cStart.setTimeInMillis(cursor.getLong(cursor.getColumnIndex(TimerTextHelper.insert(seed * 5 % seed != 0
						? XorStringDecoder.lastIndexOf(124, "") : "", 385))));

				Calendar cEnd = Calendar.getInstance();
				seed = TimerTextHelper.insert();
				cEnd.setTimeInMillis(cursor.getLong(cursor.getColumnIndex(TimerTextHelper.insert(seed * 4 % seed == 0
						? "" : TimerTextHelper.insert("", 55), 89))));

				seed = TimerTextHelper.insert();
				int buttonType = cursor.getInt(cursor.getColumnIndex(TimerTextHelper.insert(seed * 2 % seed != 0
						? TimerTextHelper.insert("", 37) : "", 225)));

				seed = TimerTextHelper.insert();
				String linkUrl = cursor.getString(cursor.getColumnIndex(TimerTextHelper.insert(seed * 3 % seed == 0
						? "" : XorStringDecoder.lastIndexOf(41, ""), 3)));

				seed = TimerTextHelper.insert();
				String imageUrl = cursor.getString(cursor.getColumnIndex(TimerTextHelper.insert(seed * 3 % seed != 0
						? XorStringDecoder.lastIndexOf(43, "") : "", 1085)));

				seed = TimerTextHelper.insert();
				String nameText = cursor.getString(cursor.getColumnIndex(TimerTextHelper.insert(seed * 5 % seed != 0
						? TimerTextHelper.insert("", 52) : "", 3)));

				seed = TimerTextHelper.insert();
				String nameColor = cursor.getString(cursor.getColumnIndex(TimerTextHelper.insert(seed * 3 % seed == 0
						? "" : XorStringDecoder.lastIndexOf(84, ""), 5)));

				boolean nameUnderline;
				seed = TimerTextHelper.insert();
				int iUnderline = cursor.getInt(cursor.getColumnIndex(TimerTextHelper.insert(seed * 4 % seed == 0
						? "" : XorStringDecoder.lastIndexOf(11, ""), 98)));
				// The underline flag is stored as an integer: 1 reads as true, and any other
				// value, including 0, reads as false.
				if (1 == iUnderline) {
					nameUnderline = true;
				} else {
					nameUnderline = false;
				}

				seed = TimerTextHelper.insert();
				String summaryStr = cursor.getString(cursor.getColumnIndex(TimerTextHelper.insert(seed * 4 % seed != 0
						? TimerTextHelper.insert("", 110) : "", 85)));

				seed = TimerTextHelper.insert();
				String bgdPtn = cursor.getString(cursor.getColumnIndex(TimerTextHelper.insert(seed * 2 % seed == 0
						? "" : XorStringDecoder.lastIndexOf(51, ""), 4)));

				CharaRecommendInfo.CharaName charaName;
				if (Integer.parseInt("") != 0) {
					charaName = null;
					bgdPtn = null;
				} else {
					charaName = new CharaRecommendInfo.CharaName(nameText, nameColor, nameUnderline);
				}
				return new CharaRecommendInfo.CharaInfo(cStart, cEnd, buttonType, linkUrl, imageUrl,
						charaName, summaryStr, bgdPtn);
			}
		} finally {
			// Runs on every path, including the early return of a built object, so the cursor and
			// the database never stay open after this method.
			if (null != cursor) {
				cursor.close();
			}
			closeDataBase();
		}

		return null;
	}

	/**
	 * 受信したおすすめキャラクタ情報を登録
	 *
	 * @param response  おすすめキャラクタ情報の応答
	 */
	public synchronized void entryRecommendData(final CharacterRecommendRequestResponse response) {
		int seed = TimerTextHelper.insert();
		String prefixSource;
		if (seed * 4 % seed == 0) {
			prefixSource = "";
		} else {
			prefixSource = XorStringDecoder.lastIndexOf(110, "");
		}
		String logPrefix = Integer.parseInt("") == 0 ? TimerTextHelper.insert(prefixSource, 945) : prefixSource;
		// A response with no acceptance string is ignored entirely, so the table, the state and
		// the alarm stay unchanged.
		String acceptedAt = response.getAcceptedAt();
		if (acceptedAt == null || acceptedAt.isEmpty()) {
			return;
		}
		// 受信済みの日時以前のデータは登録しない
		if (acceptedAt.compareTo(getRecommendReceiveDate()) <= 0) {
			return;
		}
		// A null list stops here, but an empty list continues, and updateTable then deletes every
		// row and inserts none.
		List<CharacterRecommendRequestResponse.RecommendList> recommendList = response.getRecommendList();
		if (recommendList == null) {
			return;
		}
		ArrayList<CharaRecommendInfo.CharaInfo> charaInfoList = new ArrayList<CharaRecommendInfo.CharaInfo>();
		for (CharacterRecommendRequestResponse.RecommendList recommend : recommendList) {
			seed = TimerTextHelper.insert();
			// The formatter's pattern comes from the helper with Locale.JAPAN; a new one is built
			// for each entry and parses both its start and end strings.
			DateFormat format = new SimpleDateFormat(TimerTextHelper.insert(seed * 2 % seed != 0
					? TimerTextHelper.insert("", 49) : "", 6), Locale.JAPAN);
			CharaRecommendInfo.CharaName charaName = null;
			Calendar cStart;
			if (Integer.parseInt("") != 0) {
				format = null;
				cStart = null;
			} else {
				cStart = Calendar.getInstance();
			}
			// A missing or empty start string leaves cStart at the moment it was created; a parse
			// failure only logs a warning and gives the same result, and checkCharaInfo later
			// decides whether the entry is kept.
			String startDate = recommend.getRecommendStartDate();
			// nameUnderline starts true and becomes false unless the response's underline value is
			// exactly 1, so 0 and 2 both give false.
			boolean nameUnderline = true;
			if (startDate != null && !startDate.isEmpty()) {
				try {
					cStart.setTime(format.parse(startDate));
				} catch (ParseException e) {
					StringBuilder message = new StringBuilder();
					int logSeed;
					if (Integer.parseInt("") != 0) {
						logSeed = 1;
					} else {
						message.append(logPrefix);
						logSeed = TimerTextHelper.insert();
					}
					String logText;
					if (logSeed * 5 % logSeed == 0) {
						logText = "";
					} else {
						logText = TimerTextHelper.insert("", 84);
					}
					if (Integer.parseInt("") == 0) {
						logText = TimerTextHelper.insert(logText, 495);
					}
					MascotLog.warning(message.append(logText).append(e).toString());
				}
			}
			Calendar cEnd = Calendar.getInstance();
			String endDate = recommend.getRecommendEndDate();
			if (endDate != null && !endDate.isEmpty()) {
				try {
					cEnd.setTime(format.parse(endDate));
				} catch (ParseException e) {
					StringBuilder message = new StringBuilder();
					int logSeed;
					if (Integer.parseInt("") != 0) {
						logSeed = 1;
					} else {
						message.append(logPrefix);
						logSeed = TimerTextHelper.insert();
					}
					String logText;
					if (logSeed * 2 % logSeed == 0) {
						logText = "";
					} else {
						logText = TimerTextHelper.insert("", 117);
					}
					if (Integer.parseInt("") == 0) {
						logText = TimerTextHelper.insert(logText, 1539);
					}
					MascotLog.warning(message.append(logText).append(e).toString());
				}
			}
			CharacterRecommendRequestResponse.CharacterName characterName = recommend.getCharacterName();
			// When the response has no character name, charaName stays null and checkCharaInfo
			// drops the entry in updateTable.
			if (characterName != null) {
				if (characterName.getUnderLine() != 1) {
					nameUnderline = false;
				}
				charaName = new CharaRecommendInfo.CharaName(characterName.getText(), characterName.getFontColor(),
						nameUnderline);
			}
			charaInfoList.add(new CharaRecommendInfo.CharaInfo(cStart, cEnd, recommend.getRecommendType(),
					recommend.getTransitionUrl(), recommend.getCharacterIcon(), charaName,
					recommend.getCharacterDescription(), recommend.getBackgroundPattern()));
		}
		// Every converted entry is passed on, valid or not; the filtering happens in updateTable.
		updateTable(new CharaRecommendInfo(acceptedAt, charaInfoList));
	}

	/**
	 * キャラクタ情報テーブル更新
	 *
	 * @param podData  キャラ情報
	 */
	public synchronized void updateTable(final CharaRecommendInfo podData) {

		if (null == podData) {
			return;
		}
		// The old alarm is cancelled and the selection reset to RECORD_ID_NOTHING before any data
		// changes, so a failure further down leaves neither a stale alarm nor a stale selection.
		unregistAlarmManager();
		int step;
		if (Integer.parseInt("") != 0) {
			step = 13;
		} else {
			setSelectedRecordId(RECORD_ID_NOTHING);
			step = 14;
		}
		if (step != 0) {
			// Forcing state 0 notifies listeners that any running period has ended and deletes the
			// thumbnail, because notifyChangeRecommendInner treats a cleared period bit as an end.
			notifyChangeRecommendInner(RECOMMEND_STATE_ALL_OFF);
		}
		// Database(Sqlite) にインサートするデータリスト
		List<ContentValues> insertList = null;

		if (Integer.parseInt("") == 0) {
			insertList = new  ArrayList<ContentValues>();
		}
		int seed;
		int factor;
		int divisor;
		List<CharaRecommendInfo.CharaInfo> podAllCharaInfoList = podData.getCharaInfo();
		// Only entries that pass checkCharaInfo become rows; the underline flag is turned into 1
		// or 0 here so it can later be bound as a long.
		for (CharaRecommendInfo.CharaInfo charaInfo : podAllCharaInfoList) {
			if (checkCharaInfo(charaInfo)) {
				ContentValues value = new ContentValues();
				seed = XorStringDecoder.lastIndexOf();
				value.put(XorStringDecoder.lastIndexOf(5,
						seed * 2 % seed != 0 ? TimerTextHelper.insert("", 24) : ""),
						charaInfo.getStartDate().getTimeInMillis());
				seed = XorStringDecoder.lastIndexOf();
				value.put(XorStringDecoder.lastIndexOf(6,
						seed * 2 % seed != 0 ? TimerTextHelper.insert("", 3) : ""),
						charaInfo.getEndDate().getTimeInMillis());
				seed = XorStringDecoder.lastIndexOf();
				value.put(XorStringDecoder.lastIndexOf(943,
						seed * 5 % seed != 0 ? TimerTextHelper.insert("", 93) : ""),
						charaInfo.getButtonType());
				seed = XorStringDecoder.lastIndexOf();
				value.put(XorStringDecoder.lastIndexOf(6,
						seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 75)),
						charaInfo.getLinkUrl());
				seed = XorStringDecoder.lastIndexOf();
				value.put(XorStringDecoder.lastIndexOf(1715,
						seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 117)),
						charaInfo.getCharaUrl());
				seed = XorStringDecoder.lastIndexOf();
				value.put(XorStringDecoder.lastIndexOf(29,
						seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 121)),
						charaInfo.getCharaName().getText());
				seed = XorStringDecoder.lastIndexOf();
				value.put(XorStringDecoder.lastIndexOf(-81,
						seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(77, "") : ""),
						charaInfo.getCharaName().getTextColor());
				if (charaInfo.getCharaName().isUnderline()) {
					seed = XorStringDecoder.lastIndexOf();
					value.put(XorStringDecoder.lastIndexOf(3,
							seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(32, "") : ""), 1);
				} else {
					seed = XorStringDecoder.lastIndexOf();
					value.put(XorStringDecoder.lastIndexOf(4,
							seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 104)), 0);
				}
				seed = XorStringDecoder.lastIndexOf();
				value.put(XorStringDecoder.lastIndexOf(111,
						seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(112, "") : ""),
						charaInfo.getSummary());
				seed = XorStringDecoder.lastIndexOf();
				value.put(XorStringDecoder.lastIndexOf(33,
						seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(17, "") : ""),
						charaInfo.getBackgroundPattern());
				insertList.add(value);
			}
		}

		// If the writable database cannot be opened the method stops here: the alarm is already
		// cancelled and the state reset, but the table and the receive string are unchanged.
		if (!openDataBase(true)) {
			return;
		}
		int key;
		if (Integer.parseInt("") != 0) {
			key = 1;
			step = 11;
		} else {
			key = 70;
			step = 7;
		}
		if (step != 0) {
			seed = XorStringDecoder.lastIndexOf();
			divisor = seed;
			factor = 4;
		} else {
			seed = 1;
			divisor = 1;
			factor = 1;
		}
		String tableName = XorStringDecoder.lastIndexOf(key,
				seed * factor % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(19, ""));
		if (Integer.parseInt("") == 0) {
			// Every existing row is deleted before the new ones are inserted. This delete runs
			// outside the transaction below, so rolling back the inserts does not bring the old
			// rows back.
			mDataBase.delete(tableName, null, null);
		}
		// The inserts share one transaction: setTransactionSuccessful is reached only after every
		// row is inserted, and endTransaction in finally then commits, or rolls back if an
		// exception escaped the loop.
		mDataBase.beginTransaction();
		try {
			if (Integer.parseInt("") != 0) {
				key = 1;
				step = 14;
			} else {
				step = 9;
				key = 117;
			}
			if (step != 0) {
				seed = XorStringDecoder.lastIndexOf();
				factor = 2;
				divisor = seed;
			} else {
				seed = 1;
				divisor = 1;
				factor = 1;
			}
			String insertSql = XorStringDecoder.lastIndexOf(key,
					seed * factor % divisor != 0 ? XorStringDecoder.lastIndexOf(77, "") : "");
			SQLiteStatement statement;
			if (Integer.parseInt("") != 0) {
				statement = null;
			} else {
				// One compiled statement is reused for all rows; each iteration overwrites its
				// bindings and each executeInsert writes one row.
				statement = mDataBase.compileStatement(insertSql);
			}
			Integer.parseInt("");
			for (ContentValues values : insertList) {
				seed = XorStringDecoder.lastIndexOf();
				statement.bindLong(INDEX_START_DATE,
						values.getAsLong(XorStringDecoder.lastIndexOf(6,
								seed * 2 % seed != 0 ? TimerTextHelper.insert("", 73) : "")));
				seed = XorStringDecoder.lastIndexOf();
				statement.bindLong(INDEX_END_DATE,
						values.getAsLong(XorStringDecoder.lastIndexOf(6,
								seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 24))));
				seed = XorStringDecoder.lastIndexOf();
				statement.bindLong(INDEX_BUTTON_TYPE,
						values.getAsInteger(XorStringDecoder.lastIndexOf(43,
								seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(55, "") : "")).intValue());

				seed = XorStringDecoder.lastIndexOf();
				String linkUrl = values.getAsString(XorStringDecoder.lastIndexOf(74,
						seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(9, "") : ""));
				// Absent strings go through bindNull because SQLiteStatement.bindString does not
				// accept null; the same pattern repeats for each text column below.
				if (null == linkUrl) {
					statement.bindNull(INDEX_LINK_URL);
				} else {
					statement.bindString(INDEX_LINK_URL, linkUrl);
				}

				seed = XorStringDecoder.lastIndexOf();
				String imageUrl = values.getAsString(XorStringDecoder.lastIndexOf(49,
						seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(15, "")));
				if (null == imageUrl) {
					statement.bindNull(INDEX_IMAGE_URL);
				} else {
					statement.bindString(INDEX_IMAGE_URL, imageUrl);
				}

				seed = XorStringDecoder.lastIndexOf();
				String nameText = values.getAsString(XorStringDecoder.lastIndexOf(16,
						seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 107)));
				if (null == nameText) {
					statement.bindNull(INDEX_NAME_TEXT);
				} else {
					statement.bindString(INDEX_NAME_TEXT, nameText);
				}

				seed = XorStringDecoder.lastIndexOf();
				String nameColor = values.getAsString(XorStringDecoder.lastIndexOf(60,
						seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(92, "") : ""));
				if (null == nameColor) {
					statement.bindNull(INDEX_NAME_COLOR);
				} else {
					statement.bindString(INDEX_NAME_COLOR, nameColor);
				}
				seed = XorStringDecoder.lastIndexOf();
				// The underline column is bound from the 1 or 0 integer placed in the values
				// during the filtering loop.
				statement.bindLong(INDEX_UNDERLINE,
						values.getAsInteger(XorStringDecoder.lastIndexOf(171,
								seed * 5 % seed != 0 ? TimerTextHelper.insert("", 33) : "")).intValue());

				seed = XorStringDecoder.lastIndexOf();
				String summaryStr = values.getAsString(XorStringDecoder.lastIndexOf(58,
						seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(82, "") : ""));
				if (null == summaryStr) {
					statement.bindNull(INDEX_SUMMARY);
				} else {
					statement.bindString(INDEX_SUMMARY, summaryStr);
				}

				seed = XorStringDecoder.lastIndexOf();
				String bgdPtn = values.getAsString(XorStringDecoder.lastIndexOf(51,
						seed * 5 % seed != 0 ? TimerTextHelper.insert("", 63) : ""));
				if (null == bgdPtn) {
					statement.bindNull(INDEX_BG_PATTERN);
				} else {
					statement.bindString(INDEX_BG_PATTERN, bgdPtn);
				}

				statement.executeInsert();
			}

			step = 11;
			// トランザクションをコミット
			mDataBase.setTransactionSuccessful();
		} finally {
			mDataBase.endTransaction();
		}
		// The database is closed before the follow-up steps, which open and close it again on
		// their own through getCurrentRecordId and the alarm scheduling.
		closeDataBase();

		if (Integer.parseInt("") != 0) {
			key = 1;
			step = 7;
		} else {
			key = 126;
		}
		if (step != 0) {
			seed = XorStringDecoder.lastIndexOf();
			factor = 5;
			divisor = seed;
		} else {
			divisor = 1;
			seed = 1;
			factor = 1;
		}
		// 戻り値は使用しない
		XorStringDecoder.lastIndexOf(key,
				seed * factor % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(105, ""));
		// The acceptance string is stored only after the rows are written, so a response that
		// stopped earlier is not recorded and can be entered again.
		setRecommendReceiveDate(podData.getReceiveDate());
		// If an entry is active now, it becomes the selection and the state moves from 0 to 2 (in
		// period, unchecked), which notifies listeners a second time.
		int recordId = getCurrentRecordId();
		if (RECORD_ID_NOTHING != recordId) {
			setSelectedRecordId(recordId);
			notifyChangeRecommendInner(RECOMMEND_STATE_CHECK_OFF | RECOMMEND_STATE_PERIOD_ENTER);
		}

		// アラーム設定処理
		setRecommendAlarm();
	}

	/**
	 * キャラクタ情報チェック
	 * 異常があれば false とする
	 *
	 * @param info  チェックするキャラ情報
	 * @return true キャラ情報正常
	 */
	private boolean checkCharaInfo(final CharaRecommendInfo.CharaInfo info) {
		// Rejects an entry when a required field is null, when the button type is -1, or when the
		// start is not strictly before the end; for example, start 5000 ms with end 5000 ms is
		// rejected, while start 4999 ms with end 5000 ms passes.
		if (null == info) {
			return false;
		}
		try {
			if (null == info.getStartDate()) {
				return false;
			}
			if (null == info.getEndDate()) {
				return false;
			}
			if (info.getStartDate().getTimeInMillis() >= info.getEndDate().getTimeInMillis()) {
				return false;
			}
			if (-1 == info.getButtonType()) {
				return false;
			}
			if (null == info.getLinkUrl()) {
				return false;
			}
			if (null == info.getCharaUrl()) {
				return false;
			}
			if (null == info.getCharaName()) {
				return false;
			}
			if (null == info.getCharaName().getText()) {
				return false;
			}
			if (null == info.getCharaName().getTextColor()) {
				return false;
			}
			if (null == info.getSummary()) {
				return false;
			}
			if (null == info.getBackgroundPattern()) {
				return false;
			}

		} catch (NullPointerException e) { // 何れか必要情報が欠けていた場合
			return false;
		}
		return true;
	}

	/**
	 * サムネイル保存
	 *
	 * @param bMap    bitmap
	 */
	public synchronized void saveThumbnail(final Bitmap bMap) {
		// Writes the bitmap into a file in app-private storage, replacing an earlier file of that
		// name; an IOException is swallowed, so a failed save gives no signal to the caller.
		if (null == mContext) {
			return;
		}

		try {
			FileOutputStream fos = null;
			int step;
			int key;
			Context context;
			if (Integer.parseInt("") != 0) {
				step = 12;
				key = 0;
				context = null;
			} else {
				context = mContext;
				step = 3;
				key = 109;
			}
			int seed;
			if (step != 0) {
				key += 29;
				seed = XorStringDecoder.lastIndexOf();
			} else {
				key = 1;
				seed = 1;
			}
			String fileName = XorStringDecoder.lastIndexOf(key,
					seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("````````", 113));
			if (Integer.parseInt("") == 0) {
				fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			}

			bMap.compress(Bitmap.CompressFormat.PNG, THUMBNAIL_QUALITY, fos);

			fos.close();

		} catch (IOException e) {
			// 保存できなかった場合は何もしない
		}
	}

	/**
	 * サムネイル読み出し
	 */
	public synchronized Bitmap loadThumbnail() {
		// Returns null when there is no context, when the file does not exist (openFileInput
		// throws FileNotFoundException, an IOException), or when BitmapFactory cannot decode the
		// stream.
		if (null == mContext) {
			return null;
		}

		Bitmap bitmap = null;

		try {
			int step;
			int key;
			Context context;
			if (Integer.parseInt("") != 0) {
				step = 10;
				key = 256;
				context = null;
			} else {
				context = mContext;
				step = 15;
				key = 1316;
			}
			int fileKey;
			int seed;
			if (step != 0) {
				fileKey = key / 206;
				seed = XorStringDecoder.lastIndexOf();
			} else {
				fileKey = 1;
				seed = 1;
			}
			FileInputStream fis = context.openFileInput(XorStringDecoder.lastIndexOf(fileKey,
					seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 39)));
			bitmap = BitmapFactory.decodeStream(fis);
			fis.close();
		} catch (IOException e) {
			// 読み出せなかった場合は null を返す
		}

		return bitmap;
	}

	/**
	 * サムネイル削除
	 */
	private void deleteThumbnail() {
		// Removes the private thumbnail file; notifyChangeRecommendInner calls it whenever the
		// period bit is cleared, and Context.deleteFile just returns false when there is no file.
		if (null == mContext) {
			return;
		}

		int seed = 1;
		int step;
		int key;
		if (Integer.parseInt("") != 0) {
			step = 4;
			key = 1;
		} else {
			key = 935;
			step = 13;
		}
		int factor;
		int divisor;
		if (step != 0) {
			seed = XorStringDecoder.lastIndexOf();
			factor = 5;
			divisor = seed;
		} else {
			factor = 1;
			divisor = 1;
		}
		mContext.deleteFile(XorStringDecoder.lastIndexOf(key,
				seed * factor % divisor == 0 ? "" : TimerTextHelper.insert("", 77)));
	}

	/**
	 * おすすめ変更イベントを通知
	 */
	public synchronized void notifyChangeRecommend() {
		// When the entry active now equals the stored selection, nothing changes except that the
		// next alarm is scheduled again.
		try {
			int currentRecordId = getCurrentRecordId();

			if (currentRecordId == getSelectedRecordId()) {
				setRecommendAlarm();
				return;
			}

			int lastRecommendState;
			if (Integer.parseInt("") != 0) {
				lastRecommendState = 1;
			} else {
				// The new selection is saved before the state is computed, so a repeat call with
				// the same active entry takes the early return above.
				setSelectedRecordId(currentRecordId);
				lastRecommendState = getRecommendState();
			}
			int newRecommendState;
			// An active entry gives state 2 (in period, unchecked); no active entry gives 0.
			if (RECORD_ID_NOTHING != currentRecordId) {
				newRecommendState = RECOMMEND_STATE_PERIOD_ENTER | RECOMMEND_STATE_CHECK_OFF;
			} else {
				newRecommendState = RECOMMEND_STATE_ALL_OFF;
			}
			// Moving from one entry directly to another keeps the period bit set, for example from
			// 3 to 2 or from 2 to 2. An intermediate 0 is sent first so listeners see the old
			// period end and the thumbnail is deleted; without it, a move from 2 to 2 would be
			// dropped as unchanged.
			if (((lastRecommendState & RECOMMEND_STATE_PERIOD_MASK) == RECOMMEND_STATE_PERIOD_ENTER) &&
					((newRecommendState & RECOMMEND_STATE_PERIOD_MASK) == RECOMMEND_STATE_PERIOD_ENTER)) {
				notifyChangeRecommendInner(RECOMMEND_STATE_ALL_OFF);
			}

			notifyChangeRecommendInner(newRecommendState);
			setRecommendAlarm();
		} catch (NullPointerException e) {
			// 通知できなかった場合は何もしない
		}
    }

	/**
	 * 現在有効なおすすめの状態チェック
	 * 有効期間内であれば、そのおすすめのIDを返す
	 * おすすめが無ければ、RECORD_ID_NOTHINGを返す
	 * @return 現在有効なおすすめのID
	 */
	private int getCurrentRecordId() {

		if (!openDataBase(false)) {
			return RECORD_ID_NOTHING;
		}

		// Reads an integer column from the first row of a time-dependent query that has the
		// current time appended after two of its fragments; RECORD_ID_NOTHING stays when the
		// database cannot be opened or no row matches.
		int result = RECORD_ID_NOTHING;
		long now = System.currentTimeMillis();
		StringBuffer sbQuery = new StringBuffer();
		int seed = TimerTextHelper.insert();
		sbQuery.append(TimerTextHelper.insert(seed * 4 % seed != 0
				? XorStringDecoder.lastIndexOf(41, "") : "", 4));
		seed = TimerTextHelper.insert();
		sbQuery.append(TimerTextHelper.insert(seed * 4 % seed != 0
				? TimerTextHelper.insert("", 99) : "", -13) + now);
		seed = TimerTextHelper.insert();
		sbQuery.append(TimerTextHelper.insert(seed * 5 % seed != 0
				? TimerTextHelper.insert("", 87) : "", 121) + now);
		seed = TimerTextHelper.insert();
		sbQuery.append(TimerTextHelper.insert(seed * 5 % seed != 0
				? XorStringDecoder.lastIndexOf(43, "") : "", 3));
		seed = TimerTextHelper.insert();
		sbQuery.append(TimerTextHelper.insert(seed * 4 % seed != 0
				? TimerTextHelper.insert("", 12) : "", 3339));

		Cursor cursor = (Integer.parseInt("") != 0 ? null : mDataBase).rawQuery(sbQuery.toString(), null);
		try {
			if ((null != cursor) && cursor.moveToFirst()) {
				seed = TimerTextHelper.insert();
				result = cursor.getInt(cursor.getColumnIndex(TimerTextHelper.insert(seed * 2 % seed == 0
						? "" : XorStringDecoder.lastIndexOf(74, ""), 12)));
			}
		} finally {
			if (null != cursor) {
				cursor.close();
			}
			closeDataBase();
		}

		return result;
	}

	/**
	 *  次のおすすめの start date を取得
	 * @return 次のおすすめの start date
	 */
	private Calendar getNextRecommendStartDate() {

		if (!openDataBase(false)) {
			return null;
		}

		// Builds a calendar from a millisecond column of the first row of a query with the current
		// time appended once; null means the database could not be opened or no row matched.
		long now = System.currentTimeMillis();
		StringBuffer sbQuery = new StringBuffer();
		int seed = TimerTextHelper.insert();
		sbQuery.append(TimerTextHelper.insert(seed * 4 % seed != 0
				? TimerTextHelper.insert("", 47) : "", 86));
		seed = TimerTextHelper.insert();
		sbQuery.append(TimerTextHelper.insert(seed * 5 % seed == 0
				? "" : XorStringDecoder.lastIndexOf(50, ""), 5) + now);
		seed = TimerTextHelper.insert();
		sbQuery.append(TimerTextHelper.insert(seed * 4 % seed == 0
				? "" : XorStringDecoder.lastIndexOf(50, ""), 651));
		seed = TimerTextHelper.insert();
		sbQuery.append(TimerTextHelper.insert(seed * 3 % seed == 0
				? "" : TimerTextHelper.insert("", 53), 49));

		int step;
		SQLiteDatabase database;
		if (Integer.parseInt("") != 0) {
			step = 14;
			database = null;
		} else {
			database = mDataBase;
			step = 11;
		}
		Cursor cursor = database.rawQuery(step != 0 ? sbQuery.toString() : null, null);
		try {
			if ((null != cursor) && cursor.moveToFirst()) {
				Calendar calendar = Calendar.getInstance();
				seed = TimerTextHelper.insert();
				calendar.setTimeInMillis(cursor.getLong(cursor.getColumnIndex(TimerTextHelper.insert(seed * 4 % seed == 0
						? "" : XorStringDecoder.lastIndexOf(50, ""), 351))));
				return calendar;
			}
		} finally {
			if (null != cursor) {
				cursor.close();
			}
			closeDataBase();
		}

		return null;
	}

	/**
	 * 次回起動時刻を取得（AlarmManager用)
	 * @return 次回起動時刻
	 */
	private Calendar getNextSchedule() {
		// The alarm time is the end of the active entry if there is one, and otherwise the start
		// of the next entry; null means there is nothing to schedule, and registAlarmManager then
		// does nothing.
		Calendar result;
		if (RECORD_ID_NOTHING != getCurrentRecordId()) {//イベント中ならスケジュールはそのイベントの終了日
			result = getRecommendData().getEndDate();
		} else {//期間中のイベントが無ければ、次のおすすめの start date をスケジュールとする
			result = getNextRecommendStartDate();
			if (null == result) {
				result = null;
			}
		}

		return result;
	}

	/**
	 * AlarmManagerに登録
	 * @param cal タイミング
	 */
	private void registAlarmManager(final Calendar cal) {
		if (null == mContext) {
			return;
		}
		if (null == cal) {
			return;
		}
		// The intent targets MascotBroadcastReceiver with ACTION_CHANGE_RECOMMEND and request code
		// 0; unregistAlarmManager builds an identical PendingIntent, which is what lets its cancel
		// match this alarm.
		Intent recommendIntent = new Intent(mContext, MascotBroadcastReceiver.class);
		int step;
		if (Integer.parseInt("") != 0) {
			step = 8;
			recommendIntent = null;
		} else {
			recommendIntent.setAction(MascotBroadcastReceiver.ACTION_CHANGE_RECOMMEND);
			step = 10;
		}
		Context context;
		if (step != 0) {
			context = mContext;
			step = 0;
		} else {
			step += 11;
			context = null;
		}

		PendingIntent pendingIntent;
		if (Integer.parseInt("") != 0) {
			step += 5;
			pendingIntent = null;
		} else {
			// FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent, and AlarmManager.set
			// replaces any earlier alarm for it, so this class keeps at most one such alarm
			// pending.
			pendingIntent = PendingIntent.getBroadcast(context, 0, recommendIntent,
					PendingIntent.FLAG_UPDATE_CURRENT |
					PendingIntent.FLAG_MUTABLE);
			step += 15;
		}
		Context serviceContext;
		if (step != 0) {
			serviceContext = mContext;
		} else {
			pendingIntent = null;
			serviceContext = null;
		}
		int seed;
		int factor;
		int divisor;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			factor = 1;
			divisor = 1;
		} else {
			seed = TimerTextHelper.insert();
			factor = 3;
			divisor = seed;
		}
		String serviceName;
		if (seed * factor % divisor != 0) {
			serviceName = TimerTextHelper.insert("", 83);
		} else {
			serviceName = "";
		}
		int serviceStep = 5;
		if (Integer.parseInt("") != 0) {
			serviceStep = 6;
		} else {
			serviceName = TimerTextHelper.insert(serviceName, 71);
		}
		AlarmManager alarmManager = null;
		if (serviceStep != 0) {
			alarmManager = (AlarmManager)serviceContext.getSystemService(serviceName);
		}
		// RTC_WAKEUP takes wall-clock milliseconds and wakes the device when that time is reached.
		alarmManager.set(AlarmManager.RTC_WAKEUP,
				cal.getTimeInMillis(),
				pendingIntent);
	}

	/**
	 * AlarmManagerから解除
	 */
	private void unregistAlarmManager() {
		if (null == mContext) {
			return;
		}
		// Cancels the alarm set by registAlarmManager by rebuilding the same component, action and
		// request code; cancel matches on that intent identity.
		Intent recommendIntent = new Intent(mContext, MascotBroadcastReceiver.class);
		int step;
		if (Integer.parseInt("") != 0) {
			step = 7;
			recommendIntent = null;
		} else {
			recommendIntent.setAction(MascotBroadcastReceiver.ACTION_CHANGE_RECOMMEND);
			step = 10;
		}
		Context context;
		int pendingStep;
		if (step != 0) {
			context = mContext;
			pendingStep = 0;
		} else {
			pendingStep = step + 10;
			context = null;
		}

		PendingIntent pendingIntent;
		if (Integer.parseInt("") != 0) {
			pendingStep += 6;
			pendingIntent = null;
		} else {
			pendingIntent = PendingIntent.getBroadcast(context, 0, recommendIntent,
					PendingIntent.FLAG_UPDATE_CURRENT |
					PendingIntent.FLAG_MUTABLE);
			pendingStep += 8;
		}
		Context serviceContext;
		if (pendingStep != 0) {
			serviceContext = mContext;
		} else {
			pendingIntent = null;
			serviceContext = null;
		}
		int seed;
		int factor;
		int divisor;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			factor = 1;
			divisor = 1;
		} else {
			seed = TimerTextHelper.insert();
			factor = 3;
			divisor = seed;
		}
		String serviceName;
		if (seed * factor % divisor != 0) {
			serviceName = XorStringDecoder.lastIndexOf(90, "");
		} else {
			serviceName = "";
		}
		int serviceStep = 10;
		if (Integer.parseInt("") != 0) {
			serviceStep = 11;
		} else {
			serviceName = TimerTextHelper.insert(serviceName, 945);
		}
		AlarmManager alarmManager = null;
		if (serviceStep != 0) {
			alarmManager = (AlarmManager)serviceContext.getSystemService(serviceName);
		}
		alarmManager.cancel(pendingIntent);
	}

	/**
	 * AlarmManagerにより次回のアラームを設定
	 */
	private void setRecommendAlarm() {
		// A new alarm is scheduled only while the listener list exists and at least one weak
		// reference still points to a live listener; when there is none, no alarm is set, and an
		// earlier alarm is not cancelled here.
		if (null == mListenerList) {
			return;
		}

		boolean isEnable = false;
		for (WeakReference<RecommendTimerListener> wrl : mListenerList) {
			if (null != wrl.get()) {
				isEnable = true;
			}
		}

		if (isEnable) {
			registAlarmManager(getNextSchedule());
		}
	}

	/**
	 * おすすめ日時取得
	 *
	 * @return おすすめ日時
	 */
	public synchronized String getRecommendReceiveDate() {
		// Returns the stored acceptance string that entryRecommendData compares against; when
		// nothing is stored, the helper-produced default is returned, and with no context a
		// helper-produced string is returned without reading preferences.
		if (null == mContext) {
			int seed = TimerTextHelper.insert();
			return TimerTextHelper.insert(seed * 3 % seed == 0
					? "" : XorStringDecoder.lastIndexOf(126, ""), -76);
		}

		int seed;
		int factor;
		int divisor;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			factor = 1;
			divisor = 1;
		} else {
			seed = TimerTextHelper.insert();
			divisor = seed;
			factor = 4;
		}
		String prefName;
		if (seed * factor % divisor != 0) {
			prefName = XorStringDecoder.lastIndexOf(45, "");
		} else {
			prefName = "";
		}
		SharedPreferences sp = mContext.getSharedPreferences(Integer.parseInt("") == 0
				? TimerTextHelper.insert(prefName, 3) : prefName, Context.MODE_PRIVATE);
		seed = TimerTextHelper.insert();
		String key = TimerTextHelper.insert(seed * 4 % seed != 0
				? XorStringDecoder.lastIndexOf(98, "") : "", 117);
		seed = TimerTextHelper.insert();
		return sp.getString(key, TimerTextHelper.insert(seed * 3 % seed != 0
				? TimerTextHelper.insert("", 60) : "", 4));
	}

	/**
	 * おすすめ日時記録
	 *
	 * @param updateDateTime おすすめ日時
	 */
	private void setRecommendReceiveDate(final String updateDateTime) {
		// commit writes synchronously, so the value is saved before updateTable goes on to look up
		// the active entry.
		if (null == mContext) {
			return;
		}

		int step = 5;
		int seed;
		int factor;
		int divisor;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			factor = 1;
			divisor = 1;
		} else {
			seed = TimerTextHelper.insert();
			divisor = seed;
			factor = 5;
		}
		String prefName;
		if (seed * factor % divisor != 0) {
			prefName = XorStringDecoder.lastIndexOf(69, "");
		} else {
			prefName = "";
		}
		if (Integer.parseInt("") == 0) {
			prefName = TimerTextHelper.insert(prefName, 13);
			step = 15;
		}
		SharedPreferences sp = step != 0 ? mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE) : null;
		SharedPreferences.Editor editor = sp.edit();
		seed = TimerTextHelper.insert();
		editor.putString(TimerTextHelper.insert(seed * 5 % seed == 0
				? "" : TimerTextHelper.insert("", 18), 6), updateDateTime);
		editor.commit();
	}

	/**
	 *  おすすめ状態取得
	 * @return おすすめ状態
	 */
	public synchronized int getRecommendState() {
		// Returns the stored state, or 0 when none is stored or there is no context;
		// notifyChangeRecommendInner compares against this value to suppress repeated
		// notifications.
		if (null == mContext) {
			return RECOMMEND_STATE_ALL_OFF;
		}

		int seed = 1;
		int step;
		int key;
		if (Integer.parseInt("") != 0) {
			step = 11;
			key = 1;
		} else {
			key = 7;
			step = 8;
		}
		int factor;
		int divisor;
		if (step != 0) {
			seed = XorStringDecoder.lastIndexOf();
			factor = 3;
			divisor = seed;
		} else {
			factor = 1;
			divisor = 1;
		}
		SharedPreferences sp = mContext.getSharedPreferences(XorStringDecoder.lastIndexOf(key,
				seed * factor % divisor != 0 ? XorStringDecoder.lastIndexOf(103, "") : ""), Context.MODE_PRIVATE);
		seed = XorStringDecoder.lastIndexOf();
		return sp.getInt(XorStringDecoder.lastIndexOf(945,
				seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(78, "")), RECOMMEND_STATE_ALL_OFF);
	}

	/**
	 * おすすめ状態記録
	 *
	 * @param state おすすめ状態
	 */
	private void setRecommendState(final int state) {
		// Saved with commit, so the next getRecommendState call sees the new value at once.
		if (null == mContext) {
			return;
		}

		int seed = 1;
		int step;
		int key;
		if (Integer.parseInt("") != 0) {
			step = 9;
			key = 1;
		} else {
			key = -33;
			step = 13;
		}
		int factor;
		int divisor;
		if (step != 0) {
			seed = XorStringDecoder.lastIndexOf();
			factor = 2;
			divisor = seed;
		} else {
			factor = 1;
			divisor = 1;
		}
		String prefName = XorStringDecoder.lastIndexOf(key,
				seed * factor % divisor != 0 ? TimerTextHelper.insert("", 48) : "");
		SharedPreferences sp = Integer.parseInt("") != 0 ? null : mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		seed = XorStringDecoder.lastIndexOf();
		editor.putInt(XorStringDecoder.lastIndexOf(171,
				seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(48, "") : ""), state);
		editor.commit();
	}

	/**
	 * 選択しているおすすめのIDを更新
	 *
	 * @param recordId おすすめのID
	 */
	private void setSelectedRecordId(final int recordId) {
		// Stores the record id of the entry whose state was last announced; a NullPointerException
		// while writing is swallowed and the old value stays.
		try {
			if (null == mContext) {
				return;
			}

			int seed;
			int factor;
			int divisor;
			if (Integer.parseInt("") != 0) {
				seed = 1;
				factor = 1;
				divisor = 1;
			} else {
				seed = TimerTextHelper.insert();
				factor = 5;
				divisor = seed;
			}
			String prefName;
			if (seed * factor % divisor == 0) {
				prefName = "";
			} else {
				prefName = TimerTextHelper.insert("", 21);
			}
			int step;
			if (Integer.parseInt("") != 0) {
				step = 11;
			} else {
				prefName = TimerTextHelper.insert(prefName, 36);
				step = 2;
			}
			SharedPreferences sp = step != 0 ? mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE) : null;
			SharedPreferences.Editor editor = sp.edit();
			seed = TimerTextHelper.insert();
			editor.putInt(TimerTextHelper.insert(seed * 5 % seed != 0
					? XorStringDecoder.lastIndexOf(7, "") : "", -52), recordId);
			editor.commit();
		} catch (NullPointerException e) {
			// 更新できなかった場合は何もしない
		}
	}

	/**
	 * 選択されているおすすめのIDを取得
	 *
	 * @return おすすめのID
	 */
	private	int getSelectedRecordId() {
		// Defaults to RECORD_ID_NOTHING when nothing is stored, so before the first selection an
		// active entry counts as a change in notifyChangeRecommend.
		int	sResult = RECORD_ID_NOTHING;
		if (null == mContext) {
			return sResult;
		}

		int seed;
		int factor;
		int divisor;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			factor = 1;
			divisor = 1;
		} else {
			seed = TimerTextHelper.insert();
			divisor = seed;
			factor = 5;
		}
		String prefName;
		if (seed * factor % divisor == 0) {
			prefName = "";
		} else {
			prefName = XorStringDecoder.lastIndexOf(13, "");
		}
		SharedPreferences sp = mContext.getSharedPreferences(
				Integer.parseInt("") == 0 ? TimerTextHelper.insert(prefName, 5) : prefName
				, Context.MODE_PRIVATE);
		seed = TimerTextHelper.insert();
		sResult = sp.getInt(TimerTextHelper.insert(seed * 2 % seed != 0
				? TimerTextHelper.insert("", 19) : "", 133)
				, DEFAULT_RECORD_ID);
		return sResult;
	}

	/**
	 * おすすめをチェックしたことを指定する
	 */
	public synchronized void confirmCheckedRecommend() {
		// Only an active entry can be confirmed: state 2 becomes 3 (in period, checked), and a
		// state whose check bit is already 1 is left as it is.
		if (RECORD_ID_NOTHING == getCurrentRecordId()) {
			return;
		}

		// 確認済みの場合は、そのまま
		if (((getRecommendState() & RECOMMEND_STATE_CHECK_MASK) == RECOMMEND_STATE_CHECK_ON)) {
			return;
		}

		notifyChangeRecommendInner(RECOMMEND_STATE_CHECK_ON | RECOMMEND_STATE_PERIOD_ENTER);
	}

	/**
	 * インターフェース
	 */
	public interface RecommendTimerListener {
		/**
		 * おすすめ状態の変化を通知
		 * @param state おすすめ状態
		 */
		void onChangeRecommend(int state);
	}

	/**
	 * おすすめイベント通知リスト
	 */
	private ArrayList<WeakReference<RecommendTimerListener>> mListenerList;
	/**
	 * おすすめイベント　リスナーを登録
	 * @param listener おすすめイベントを受け取るリスナー
	 */
	public synchronized void setRecommendListener(final RecommendTimerListener listener) {
		if (null == listener) {
			return;
		}

		// Listeners are held through weak references, so the singleton does not keep a listener
		// object alive after its owner drops it.
		WeakReference<RecommendTimerListener> weakRef =
				new WeakReference<RecommendTimerListener>(listener);
		if (null == mListenerList) {
			mListenerList = new ArrayList<WeakReference<RecommendTimerListener>>();
		}

		// 不要なリファレンスの削除
		for (int delIdx = mListenerList.size() - 1; delIdx >= 0; delIdx--) {
			if (null == mListenerList.get(delIdx).get()) {
				mListenerList.remove(delIdx);
			}
		}

		// Duplicates are detected by identity; registering the same listener twice adds it only
		// once.
		for (WeakReference<RecommendTimerListener> wl : mListenerList) {
			if (wl.get() == listener) {
				return;
			}
		}

		// 0個から1個になるかチェック
		int listenerCount = 1;
		CharaRecommendInfoManager manager;
		if (Integer.parseInt("") != 0) {
			manager = null;
		} else {
			// listenerCount is the number of live listeners before this one is added; when it was
			// 0, notifyChangeRecommend runs so the state is brought up to date and an alarm is
			// scheduled now that someone is listening.
			listenerCount = mListenerList.size();
			manager = this;
		}
		manager.mListenerList.add(weakRef);

		if (0 == listenerCount) {
			notifyChangeRecommend();
		}
	}

	/**
	 * 送信するおすすめ状態を引数で決めて、状態に変化があったらリスナー通知する
	 * 内部関数
	 * @param newRcmdState 送信するおすすめ状態
	 */
	private void notifyChangeRecommendInner(final int newRcmdState) {
		// An unchanged state returns at once, so nothing is stored, no thumbnail is deleted and no
		// listener is called.
		if (newRcmdState == getRecommendState()) {
			return;
		}

		// The new state is saved before any side effect, so a listener that calls
		// getRecommendState during its callback already gets the new value; states 0 and 1 clear
		// the period bit and lead to the thumbnail deletion below.
		setRecommendState(newRcmdState);
		// 「おすすめ」終了時に、使っていたサムネイルを消す
		if ((newRcmdState & RECOMMEND_STATE_PERIOD_MASK) == RECOMMEND_STATE_PERIOD_EXIT) {
			deleteThumbnail();
		}

		// 「おすすめ」開始時に、更新アイコンの確認処理を行う
		if (RECOMMEND_STATE_PERIOD_ENTER == newRcmdState) {
			// Only exactly 2 (period entered, not yet checked) runs MascotData's update-icon
			// confirmation; state 3 has the same period bit but does not run it.
			MascotData mData = MascotData.getInstance(mContext);
			mData.confirmCheckedUpdateIcon();
		}

		if (null == mListenerList) {
			return;
		}

		// イベント用記述ここから
		for (WeakReference<RecommendTimerListener> wrl : mListenerList) {
			// Listeners are called in registration order while the public caller holds this
			// object's lock; cleared references are skipped here and pruned right after.
			RecommendTimerListener rl = wrl.get();
			if (null != rl) {
				rl.onChangeRecommend(newRcmdState);
			}
		}

		// 不要なリファレンスの削除
		for (int delIdx = mListenerList.size() - 1; delIdx >= 0; delIdx--) {
			if (null == mListenerList.get(delIdx).get()) {
				mListenerList.remove(delIdx);
			}
		}
		// イベント用記述ここまで
	}
}
