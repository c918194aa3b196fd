/*
 * Keeps test-only server URLs and positions, a server-switch flag, a front value, a contract
 * status and session-id override settings in one private SharedPreferences file. Each public
 * method first checks NetworkEnvironment. The server, URL, position and front methods run in
 * staging or FT, and the contract, session-id and roaming methods run in staging only; otherwise
 * getters return a fixed default and setters write nothing. When the check passes, the method
 * opens the file through getPreferences and reads or writes one entry under a key built by
 * TimerTextHelper or XorStringDecoder, and writes finish with Editor.apply. setSessionIdValue also
 * pushes a SessionId into ApplicationContext, and setMascotContractStatus also writes to a
 * StartupDataStore.
 */
package com.ixvano.android.mascot.test.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.auth.SessionId;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;

public class TestPreferenceUtil {

	private static final String CLASS_NAME = "";
	private static final boolean DEBUG = false;

	public static final String PREFERENCE_KEY_HELP_SERVER = "";
	public static final String PREFERENCE_KEY_MAIN_SERVER = "";
	public static final String PREFERENCE_KEY_POINT_SERVER = "";
	public static final String PREFERENCE_KEY_UDS_SERVER = "";
	public static final String PREFERENCE_KEY_SPF_SERVER = "";
	public static final String PREFERENCE_KEY_MINUS_ONE_SERVER = "";

	private static final String PREFERENCE_KEY_CHANGE_SERVER = "";
	private static final String PREFERENCE_KEY_SWITCHING_ROAMING = "";
	private static final String PREFERENCE_KEY_SESSION_ID_VALUE = "";
	private static final String PREFERENCE_KEY_SWITCHING_SESSION_ID = "";
	private static final String PREFERENCE_KEY_MASCOT_CONTRACT_STATUS = "";
	private static final String PREFERENCE_KEY_FRONT = "";
	private static final String TEST_APP_PREFERENCE_NAME = "";
	/**
	 * Offset that setSessionIdValue adds to the current time to get a session expiry: 1000 × 60 ×
	 * 60 × 24 × 30 × 3 = 7,776,000,000 ms. That is above the int range, so the 1000L literal keeps
	 * the whole product in long arithmetic.
	 */
	private static final Long EXPIRE_TIME;
	private static final String DUMMY_SESSION_ID = "";
	private static final String POSITION = "";
	private static final int POSITION_DEFAULT = 0;

	/**
	 * 資格状態の初期値
	 */
	private static final int MASCOT_CONTRACT_STATUS_DEFAULT = 0;

	/**
	 * フロント未設定
	 */
	public static final int FRONT_UNKNOWN = -1;

	static {
		long value = 0;
		try {
			// 90日（ミリ秒）
			value = 1000L * 60 * 60 * 24 * 30 * 3;
		}catch (ParseException e){
	    }
		EXPIRE_TIME =  value;
	}

	private TestPreferenceUtil() {

	}

	/**
	 * Made on the first staging call to setMascotContractStatus from that call's context, then
	 * reused for later calls.
	 */
	private static volatile StartupDataStore mStartupDataStore;

	/**
	 * Callers pass their context straight through, so a null context fails here: a message is
	 * logged and IllegalArgumentException is thrown before getApplicationContext could throw a
	 * NullPointerException.
	 */
	private static SharedPreferences getPreferences(Context context) {
		if(context == null) {
			CharSequence[] charseqList = new CharSequence[2];
			int seed = TimerTextHelper.seed();
			String first = seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 104);
			charseqList[0] = TimerTextHelper.decode(first, 52);
			int seed1 = TimerTextHelper.seed();
			String second = seed1 * 5 % seed1 == 0 ? "" : TimerTextHelper.decode("", 28);
			charseqList[1] = Integer.parseInt("") == 0 ? TimerTextHelper.decode(second, 64) : second;

			MascotLog.error(TextUtils.concat(charseqList).toString());

			int seed2 = TimerTextHelper.seed();
			throw new IllegalArgumentException(TimerTextHelper.decode(seed2 * 4 % seed2 == 0 ? ""
					: XorStringDecoder.decode(50, ""), 1239));

		}

		// Each method uses the application context, so they all open the same preferences file
		// whatever kind of context they are given. MODE_PRIVATE keeps the file to this app.
		Context applicationContext = context.getApplicationContext();

		int seed = TimerTextHelper.seed();
		return applicationContext.getSharedPreferences(TimerTextHelper.decode(seed * 3 % seed == 0 ? ""
				: TimerTextHelper.decode("", 1), 2), Context.MODE_PRIVATE);
	}


	/**
	 * In staging or FT the default read below is true, so server switching counts as on until
	 * setChangeServerSwitch(false) stores an explicit value.
	 */
	public static boolean getChangeServerSwitch(Context context) {
		boolean result = false;

		//STG・FT環境以外は、常にfalse.
		if((!NetworkEnvironment.isStagingEnvironment() && !NetworkEnvironment.isFtEnvironment())) {
			return result;
		}

		SharedPreferences sharedPreferences = getPreferences(context);
		int seed = TimerTextHelper.seed();
		String key = seed * 4 % seed != 0 ? TimerTextHelper.decode("", 119) : "";
		result = sharedPreferences.getBoolean(Integer.parseInt("") == 0 ? TimerTextHelper.decode(key, 165) : key, true);

		return result;
	}

	public static void setChangeServerSwitch(Context context, boolean value) {
		//STG・FT環境以外は、何もせず、値の保持を行わない
		if(!NetworkEnvironment.isStagingEnvironment() && !NetworkEnvironment.isFtEnvironment()) {
			return;
		}

		SharedPreferences sharedPreferences = getPreferences(context);

		SharedPreferences.Editor editor = sharedPreferences.edit();

		int seed = XorStringDecoder.seed();
		editor.putBoolean(XorStringDecoder.decode(42, seed * 5 % seed == 0 ? ""
				: TimerTextHelper.decode("", 42)), value);

		editor.apply();
	}

	/**
	 * サーバーデータの保存
	 * @param context
	 * @param key
	 * @param url
	 * @param position
	 */
	public static void saveServerData(Context context, String key, String url, int position) {
		//STG・FT環境以外は、何もせず、値の保持を行わない
		if(!NetworkEnvironment.isStagingEnvironment() && !NetworkEnvironment.isFtEnvironment()) {
			return;
		}

		SharedPreferences sharedPreferences = getPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		//値保存
		editor.putString(key, url);

		int seed = XorStringDecoder.seed();
		editor.putInt(key + XorStringDecoder.decode(875, seed * 2 % seed != 0
				? XorStringDecoder.decode(41, "") : ""), position);

		editor.apply();
	}

	/**
	 * フロント情報取得
	 * @param context
	 * @return front
	 */
	public static int getCurrentFront(Context context) {
		//STG・FT環境以外は、常にFRONT_UNKNOWN.
		if(!NetworkEnvironment.isStagingEnvironment() && !NetworkEnvironment.isFtEnvironment()) {
			return FRONT_UNKNOWN;
		}

		SharedPreferences sharedPreferences = getPreferences(context);

		int seed = XorStringDecoder.seed();
		int front = sharedPreferences.getInt(XorStringDecoder.decode(295, seed * 5 % seed != 0
				? XorStringDecoder.decode(16, "") : ""), FRONT_UNKNOWN);

		return front;
	}

	/**
	 * フロント情報保存
	 * @param context
	 * @param front
	 */
	public static void saveCurrentFront(Context context, int front) {
		//STG・FT環境以外は、何もせず、値の保持を行わない
		if(!NetworkEnvironment.isStagingEnvironment() && !NetworkEnvironment.isFtEnvironment()) {
			return;
		}

		SharedPreferences sharedPreferences = getPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		//値保存
		int seed = TimerTextHelper.seed();
		editor.putInt(TimerTextHelper.decode(seed * 4 % seed != 0
				? TimerTextHelper.decode("", 70) : "", 6), front);

		editor.apply();
	}

	/**
	 * ポジション情報取得
	 * @param context
	 * @param key
	 * @return
	 */
	public static int getPosition(Context context, String key) {
		// Stays POSITION_DEFAULT (0) outside staging/FT, when the entry is missing, or if the
		// catch below runs.
		int result = POSITION_DEFAULT;
		try {
			//STG・FT環境以外は、常にPOSITION_DEFAULT.
			if (!NetworkEnvironment.isStagingEnvironment() && !NetworkEnvironment.isFtEnvironment()) {
				return result;
			}

			SharedPreferences sharedPreferences = getPreferences(context);

			int seed = XorStringDecoder.seed();
			// The entry name is the caller's key followed by a suffix from XorStringDecoder.
			result = sharedPreferences.getInt(
					(new StringBuilder().append(key)
							.append(XorStringDecoder.decode(240, seed * 5 % seed != 0
									? XorStringDecoder.decode(78, "") : "")))
							.toString(),
					POSITION_DEFAULT);
		} catch (ParseException e) {
			result = POSITION_DEFAULT;
		}
	    return result;
	}
  
	/**
	 * テスト保存値取得
	 *
	 * @param context
	 * @param key     キー
	 * @return String 取得した値
	 */
	public static String getUrl(Context context, String key) {
		//STG・FT環境以外は、常に空文字.
		if(!NetworkEnvironment.isStagingEnvironment() && !NetworkEnvironment.isFtEnvironment()) {
			return "";
		}

		SharedPreferences sharedPreferences = getPreferences(context);

		String result = sharedPreferences.getString(key, "");
	    return result;
	}

	/**
	 * 資格状態の取得
	 * @param context
	 * @return
	 */
	public static int getMascotContractStatus(Context context) {
		//STG環境以外は、常にMASCOT_CONTRACT_STATUS_DEFAULT.
		if(NetworkEnvironment.isStagingEnvironment()) {
			SharedPreferences sharedPreferences = getPreferences(context);
			int seed = TimerTextHelper.seed();
			int value = sharedPreferences.getInt(TimerTextHelper.decode(seed * 3 % seed == 0 ? ""
					: TimerTextHelper.decode("", 3), 663), MASCOT_CONTRACT_STATUS_DEFAULT);
			return value;
		}
		return MASCOT_CONTRACT_STATUS_DEFAULT;
	}

	/**
	 * 資格状態の更新
	 * @param context
	 * @param mascotContractStatus
	 */
	public static void setMascotContractStatus(Context context, int mascotContractStatus) {
		//STG環境以外は、何もせず、値の保持を行わない
		if(!NetworkEnvironment.isStagingEnvironment()) {
			return;
		}
		// Lazy creation: the store is built once, and later calls reuse it even if they pass a
		// different context.
		if (mStartupDataStore == null) {
			mStartupDataStore = new StartupDataStore(context);
		}

		// DataStore側を変更
		int seed = TimerTextHelper.seed();
		String storeKey = seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 76);
		mStartupDataStore.setInt(Integer.parseInt("") == 0 ? TimerTextHelper.decode(storeKey, 3) : storeKey, mascotContractStatus);

		// SharedPreferencesも変更
		SharedPreferences sharedPreferences = getPreferences(context);

		SharedPreferences.Editor editor = sharedPreferences.edit();

		int seed1 = TimerTextHelper.seed();
		editor.putInt(TimerTextHelper.decode(seed1 * 5 % seed1 != 0
				? TimerTextHelper.decode("", 96) : "", -71), mascotContractStatus);

		editor.apply();
	}

	/**
	 * セッションID保存値取得
	 * @param context
	 * @return String 取得した値
	 */
	public static String getSessionIdValue(Context context) {
		//STG環境以外は、常に空文字.
		if(!NetworkEnvironment.isStagingEnvironment() ) {
			return "";
		}

		SharedPreferences sharedPreferences = getPreferences(context);

		int seed = TimerTextHelper.seed();
		String key = seed * 2 % seed != 0 ? TimerTextHelper.decode("", 31) : "";
		String result = sharedPreferences.getString(Integer.parseInt("") == 0 ? TimerTextHelper.decode(key, 175) : key, "");

	    return result;
	}

	/**
	 * The override and the saved value are separate steps. The SessionId is installed only when
	 * the ID switch is on, and getSwitchingSessionId is false outside staging, so outside staging
	 * neither step runs.
	 */
	public static void setSessionIdValue(Context context, String value) {
		try {
			//切替が無効の場合は、何もしない
			if (TestPreferenceUtil.getSwitchingSessionId(context)) {
				// For example, at current time t the installed session expires at t +
				// 7,776,000,000 ms.
				long expiredTime = System.currentTimeMillis() + EXPIRE_TIME;
				if (!TextUtils.isEmpty(value)) {
					//指定されたSessionIDを一時的に設定
					ApplicationContext.setSessionId(new SessionId(value, expiredTime,false));
				} else {
					// With a null or empty value, a SessionId with an ID from XorStringDecoder is
					// installed instead, so the override never carries an empty ID.
					int seed = XorStringDecoder.seed();
					ApplicationContext.setSessionId(new SessionId(XorStringDecoder.decode(16,
							seed * 5 % seed != 0 ? XorStringDecoder.decode(77, "") : ""), expiredTime,false));
				}
			}
			//STG環境以外は、値の保持を行わない
			if (!NetworkEnvironment.isStagingEnvironment()) {
				return;
			}

			SharedPreferences sharedPreferences = getPreferences(context);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			int seed = XorStringDecoder.seed();
			editor.putString(XorStringDecoder.decode(6, seed * 4 % seed != 0
					? TimerTextHelper.decode("", 39) : ""), value);
			editor.apply();
		} catch (ParseException e){
		}
	}


	/**
	 * セッションID 切替（ローミング）有効化
	 * @param context
	 * @return
	 */
	public static boolean getSwitchingRoaming(Context context) {
		// The default is false, both outside staging and when nothing has been stored.
		boolean result = false;
		//STG環境以外は、常にfalse.
		if(NetworkEnvironment.isStagingEnvironment()) {
			SharedPreferences sharedPreferences = getPreferences(context);
			int seed = XorStringDecoder.seed();
			result = sharedPreferences.getBoolean(XorStringDecoder.decode(1505, seed * 5 % seed == 0 ? ""
					: TimerTextHelper.decode("", 68)), false);
		}
		return result;
	}

	/**
	 * セッションID 切替（ローミング）有効化
	 * @param context
	 * @param value 無効、有効
	 */
	public static void setSwitchingRoaming(Context context, boolean value) {
		try {
			//STG環境以外は、値の保持を行わない
			if (NetworkEnvironment.isStagingEnvironment()) {
				SharedPreferences sharedPreferences = getPreferences(context);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				int seed = XorStringDecoder.seed();
				editor.putBoolean(XorStringDecoder.decode(137, seed * 5 % seed != 0
						? XorStringDecoder.decode(121, "") : ""), value);
				editor.apply();
			}
		}  catch (ParseException e){
		}
	}

	/**
	 * セッションID 切替（ID指定）有効化
	 * @param context
	 * @return
	 */
	public static boolean getSwitchingSessionId(Context context) {
		// Read by setSessionIdValue to decide whether to install a SessionId; the default is
		// false.
		boolean result = false;
		//STG環境以外は、常にfalse.
		if(NetworkEnvironment.isStagingEnvironment()) {
			SharedPreferences sharedPreferences = getPreferences(context);
			int seed = TimerTextHelper.seed();
			result = sharedPreferences.getBoolean(TimerTextHelper.decode(seed * 3 % seed != 0
					? TimerTextHelper.decode("", 118) : "", 6), false);
		}

		return result;
	}

	/**
	 * セッションID 切替（ID指定）有効化
	 * @param context
	 * @param value 無効、有効
	 */
	public static void setSwitchingSessionId(Context context, boolean value) {
		// Outside staging the call has no effect, so the switch stays at its false default.
		if(NetworkEnvironment.isStagingEnvironment()) {
			SharedPreferences sharedPreferences = getPreferences(context);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			int seed = XorStringDecoder.seed();
			editor.putBoolean(XorStringDecoder.decode(5, seed * 2 % seed != 0
					? XorStringDecoder.decode(80, "") : ""), value);
			editor.apply();
		}
	}

}
