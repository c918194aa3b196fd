/*
 * Keeps the weather data shown on a DreamViewInterface, caches it in shared preferences and
 * reloads it on a Handler, and passes battery and voice-recognition broadcasts on to the view.
 * init registers the keyword receiver and loads the cached weather. getContentData then either
 * posts mContentRequest at once or delays it until the data expires. That request registers a
 * WeatherInfoReceiver, clears the cache and starts DreamWeatherService, and the receiver later
 * stores the result and posts the request again. stopControl unregisters every receiver and
 * cancels the pending request.
 */
package com.ixvano.android.mascot.dream;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.dream.DreamWeatherInfo.WeatherInfo;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.voiceassist.manager.AlwaysVoiceRecognitionManagerBase;
import com.ixvano.android.mascot.voiceassist.service.AlwaysVoiceRecognitionService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.msgpack.annotation.NotNullable;

public class DreamController {
	private static final boolean DEBUG = false;
	private static final String CLASS_TAG = "";

	// 天気更新時間
	private static final long WEATHER_REQUEST_REFRESH_DELAY = 10800000;
	// 天気情報取得失敗時更新リトライ時間
	private static final long WEATHER_REQUEST_WHEN_LOAD_FAIL = 3600000;
	// 天気情報の有効時間
	private static final long WEATHER_DATA_VALIDITY_TIME = 10800000;

    /** プリファレンスキー 天候。*/
    private static final String PREFS_WEATHER = "";
    /** プリファレンスキー 天候コード。*/
    private static final String PREFS_KEY_WEATHER_CODE = "";
    /** プリファレンスキー 気温。*/
    private static final String PREFS_KEY_TEMP = "";
    /** プリファレンスキー 時間帯。*/
    private static final String PREFS_KEY_HOUR = "";
    /** プリファレンスキー 取得時間。*/
    private static final String PREFS_KEY_ACQUISITION_TIME = "";
    /** プリファレンスデータの区切り文字。*/
    private static final String PREFS_DATA_DELIMITER = "";

	private final Context mContext;
	final DreamViewInterface mViewInterface;
	/**
	 * Created on the constructing thread's Looper, so mContentRequest always runs on that thread.
	 */
	final Handler mHandler;
	// 天気情報
	DreamWeatherInfo mWeatherInfo = null;
	private BroadcastReceiver mBatteryLevelReceiver;
	private BroadcastReceiver mCielConnectionReceiver;
	private BroadcastReceiver mDetectedKeywordReceiver;
	private BroadcastReceiver mVoiceRecognizedReceiver;
	private BroadcastReceiver mWeatherInfoReceiver;
	/**
	 * Set by the keyword-detected broadcast; stopAlwaysVoiceRecognitionService skips exactly one
	 * stop while it is true and then clears it.
	 */
	private boolean mIsRestraintStopVoice = false;

	public DreamController(@NotNullable final Context context, @NotNullable final DreamViewInterface activity) {
		TimerTextHelper.insert("", 130);
		mContext = context;
		mViewInterface = activity;
		mHandler = new Handler(Looper.myLooper());
	}

	/**
	 * 天候情報を削除する。
	 */
	private void clearWeatherInfo() {
		XorStringDecoder.lastIndexOf(3, "");
		// The in-memory copy is dropped first, so isWeatherInfoNeedAcquire reports stale even when
		// the preferences cannot be opened.
		mWeatherInfo = null;
		SharedPreferences prefs = mContext .getSharedPreferences(XorStringDecoder.lastIndexOf(9, ""), 0);
		if (prefs == null) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(XorStringDecoder.lastIndexOf(57, ""));
		editor.remove(XorStringDecoder.lastIndexOf(-57, ""));
		editor.remove(XorStringDecoder.lastIndexOf(85, ""));
		editor.remove(XorStringDecoder.lastIndexOf(88, ""));
		// apply updates the in-memory preferences at once and writes to disk in the background.
		editor.apply();
	}

	/**
	 * True only when all three arrays are non-null, non-empty and the same length: lengths 3,3,3
	 * give true, while 3,3,2 and 0,0,0 give false.
	 */
	private boolean isEqualArrayLength(final String[] arr1, final String[] arr2, final String[] arr3) {
		XorStringDecoder.lastIndexOf(94, "");
		if (arr1 == null || arr2 == null || arr3 == null) {
			return false;
		}
		if (arr1.length == 0 || arr2.length == 0 || arr3.length == 0) {
			return false;
		}
		return arr1.length == arr2.length && arr2.length == arr3.length;
	}
	/**
	 * 天候情報を取得し直す必要があるかを判定する
	 */
	private boolean isWeatherInfoNeedAcquire() {
		XorStringDecoder.lastIndexOf(185, "");
		if (mWeatherInfo == null) {
			return true;
		}
		long saveTime = mWeatherInfo.getAcquisitionTime();
		long currentTime = System.currentTimeMillis();
		// An acquisition time in the future, such as after the clock was set back, is treated as
		// stale rather than trusted.
		if (saveTime > currentTime) {
			return true;
		}
		// For example, data saved at 10:00 and checked at 13:00:01 is past the 3-hour window, so a
		// new fetch is needed.
		if (currentTime - saveTime > WEATHER_DATA_VALIDITY_TIME) {
			return true;
		}
		return false;
	}

	private void runContentRequest() {
		TimerTextHelper.insert("", 169);
        // The receiver is registered before the service starts so that the reply cannot arrive
        // unheard. Clearing the cache means a failed fetch leaves no old data behind.
        registerDreamWeatherContentReceiver();
		clearWeatherInfo();
		startDreamWeatherService();
	}

	/**
	 * 保存された天気情報を読み込む
	 *
	 * @return 天気情報
	 */
	private DreamWeatherInfo readWeatherInfo() {
		try {
			TimerTextHelper.insert("", 81);
			SharedPreferences prefs = mContext .getSharedPreferences(TimerTextHelper.insert("", 273),
					Context.MODE_PRIVATE);
			if (prefs == null) {
				return null;
			}
			// The three stored strings hold parallel lists: element i of each one forms a single
			// WeatherInfo.
			String hour = prefs.getString(TimerTextHelper.insert("", 36), null);
			String weatherCode = prefs.getString(TimerTextHelper.insert("", 5), null);
			String temperature = prefs.getString(TimerTextHelper.insert("", 4), null);
			// A missing time defaults to 0, which isWeatherInfoNeedAcquire sees as far older than
			// 3 hours.
			Long date = prefs.getLong(TimerTextHelper.insert("", 173), 0);

			String[] weatherHours = null;
			if (!TextUtils.isEmpty(hour)) {
				weatherHours = hour.split(PREFS_DATA_DELIMITER);
			}
			String[] weatherCodeArray = null;
			if (!TextUtils.isEmpty(weatherCode)) {
				weatherCodeArray = weatherCode.split(PREFS_DATA_DELIMITER);
			}
			String[] weatherTemperatures = null;
			if (!TextUtils.isEmpty(temperature)) {
				weatherTemperatures = temperature.split(PREFS_DATA_DELIMITER);
			}
			// If any of the three strings is missing, null is returned and the stored data is left
			// as it is.
			if (weatherHours != null && weatherCodeArray != null && weatherTemperatures != null) {
				ArrayList<WeatherInfo> weatherList = new ArrayList<WeatherInfo>();
				if (isEqualArrayLength(weatherHours, weatherCodeArray, weatherTemperatures)) {
					int index = 0;
					// i and index always advance together, so all three arrays are read at the
					// same position.
					for (int i = 0; i < weatherHours.length; i++) {
						WeatherInfo info = new WeatherInfo();
						info.setHour(weatherHours[i]);
						info.setWeatherCode(weatherCodeArray[index]);
						info.setTemperature(weatherTemperatures[index]);
						weatherList.add(info);
						index++;
					}
					DreamWeatherInfo weatherInfo = new DreamWeatherInfo();
					weatherInfo.setAcquisitionTime(date);
					weatherInfo.setDreamWeatherList(weatherList);
					return weatherInfo;
				} else {
					// When the lengths differ the parallel lists cannot be paired, so the stored
					// data is wiped and null is returned.
					clearWeatherInfo();
				}
			}

		} catch (DreamControllerNullPointerException e) {
		}
		return null;
	}

	/**
	 * 音声認識検知のレシーバーを登録する
	 */
	private void registerDetectedKeywordReceiver() {
		TimerTextHelper.insert("", 4);
		// The null check keeps repeated calls from registering a second receiver.
		if (mDetectedKeywordReceiver != null) {
			return;
		}
		IntentFilter filter = new IntentFilter();
		com.google.firebase.perf.transport.a_2.i("", 103, filter, "");
		mDetectedKeywordReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(final Context context, final Intent intent) {
				XorStringDecoder.lastIndexOf(36, "");

				String action = intent.getAction();
				if (XorStringDecoder.lastIndexOf(-40, "").equals(action)) {
					// Blocks the next stopAlwaysVoiceRecognitionService call from stopping
					// recognition.
					setRestraintStopVoice(true);
				}
			}
		};
		// Registered with LocalBroadcastManager, so only in-process broadcasts reach it, and
		// unregistering must go through the same manager.
		LocalBroadcastManager.getInstance(mContext.getApplicationContext()) .registerReceiver(mDetectedKeywordReceiver, filter);
	}

	/**
	 * 天候コンテンツのレスポンスを受け取るレシーバーを登録する
	 */
	private void registerDreamWeatherContentReceiver() {
		TimerTextHelper.insert("", 105);
		if (mWeatherInfoReceiver != null) {
			return;
		}
		IntentFilter filter = new IntentFilter();
		com.google.firebase.perf.transport.a_2.i("", 3, filter, "");
		LocalBroadcastManager local = LocalBroadcastManager.getInstance(mContext.getApplicationContext());
		// The receiver holds this controller so that it can write mWeatherInfo and post
		// mContentRequest again.
		mWeatherInfoReceiver = new WeatherInfoReceiver(this);
		local.registerReceiver(mWeatherInfoReceiver, filter);
	}

	/**
	 * 天気情報を保存する
	 *
	 * @param info 天気情報
	 */
	final void saveWeatherInfo(final DreamWeatherInfo info) {
		XorStringDecoder.lastIndexOf(6, "");
		if (info == null) {
			return;
		}
		// Null input or a null list saves nothing and keeps the previous preferences.
		ArrayList<WeatherInfo> weatherArray = info.getDreamWeatherList();
		if (weatherArray == null) {
			return;
		}
		// Builds one delimiter-joined string per field, in the layout that readWeatherInfo splits
		// apart.
		StringBuilder hourBuilder = new StringBuilder();
		StringBuilder weatherBuilder = new StringBuilder();
		StringBuilder temperatureBuilder = new StringBuilder();
		int index = 0;
		for (WeatherInfo weatherInfo : weatherArray) {
			// An entry with any empty field is skipped in all three builders, so the strings stay
			// aligned position by position.
			if (TextUtils.isEmpty(weatherInfo.getHour()) //
					|| TextUtils.isEmpty(weatherInfo.getWeatherCode()) //
					|| TextUtils.isEmpty(weatherInfo.getTemperature())) {
				continue;
			} else {
				// Delimiter characters are removed from each value so that a value cannot split
				// into extra items on reading.
				hourBuilder.append(weatherInfo.getHour().replace(PREFS_DATA_DELIMITER, ""));
				weatherBuilder.append(weatherInfo.getWeatherCode().replace(PREFS_DATA_DELIMITER, ""));
				temperatureBuilder.append(weatherInfo.getTemperature().replace(PREFS_DATA_DELIMITER, ""));
				// index counts only the saved entries and is compared with the size of the full
				// list to decide whether a separator follows.
				if (index < weatherArray.size() - 1) {
					hourBuilder.append(PREFS_DATA_DELIMITER);
					weatherBuilder.append(PREFS_DATA_DELIMITER);
					temperatureBuilder.append(PREFS_DATA_DELIMITER);
				}
				// 保存した要素だけを数える
				index++;
			}
		}

		SharedPreferences prefs = mContext .getSharedPreferences(XorStringDecoder.lastIndexOf(3, ""), Context.MODE_PRIVATE);
		if (prefs == null) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();

		editor.putString(XorStringDecoder.lastIndexOf(5, ""), hourBuilder.toString());
		editor.putString(XorStringDecoder.lastIndexOf(5, ""), weatherBuilder.toString());
		editor.putString(XorStringDecoder.lastIndexOf(201, ""), temperatureBuilder.toString());
		// The acquisition time is stored with the lists so that the age check still works after a
		// reload.
		editor.putLong(XorStringDecoder.lastIndexOf(21, ""), info.getAcquisitionTime());
		editor.apply();
	}

	private void startDreamWeatherService() {
		XorStringDecoder.lastIndexOf(82, "");
		// An explicit Intent aimed at DreamWeatherService, whose result comes back to
		// WeatherInfoReceiver.
		Intent intent = new Intent(mContext.getApplicationContext(), DreamWeatherService.class);
		com.google.firebase.perf.transport.a_2.a(142, "", intent, "");
		((ApplicationContext) mContext.getApplicationContext()) //
				.startLocalService(intent);
	}

	/**
	 * バッテリーの状態受取をやめる
	 */
	private void unregisterBatteryChange() {
		XorStringDecoder.lastIndexOf(3, "");
		if (mBatteryLevelReceiver != null) {
			// The battery receiver was registered on the Context itself, not on
			// LocalBroadcastManager, so it is removed through mContext.
			mContext.unregisterReceiver(mBatteryLevelReceiver);
		}
		// Setting the field to null lets a later registerBatteryChange start fresh.
		mBatteryLevelReceiver = null;
	}

	/**
	 * Ciel接続のレシーバーを解除する。
	 */
	private void unregisterCielConnectionReceiver() {
		TimerTextHelper.insert("", -24);
		if (mCielConnectionReceiver != null) {
			LocalBroadcastManager.getInstance(mContext.getApplicationContext()) .unregisterReceiver(mCielConnectionReceiver);
		}
		// Setting the field to null lets registerCielConnectionReceiver's null check allow a new
		// registration.
		mCielConnectionReceiver = null;
	}

	/**
	 * 音声認識検知時のレシーバーを解除
	 */
	private void unregisterDetectedKeywordReceiver() {
		XorStringDecoder.lastIndexOf(455, "");
		if (mDetectedKeywordReceiver != null) {
			LocalBroadcastManager.getInstance(mContext.getApplicationContext()) //
					.unregisterReceiver(mDetectedKeywordReceiver);
		}
		// Setting the field to null re-arms registerDetectedKeywordReceiver's null check.
		mDetectedKeywordReceiver = null;
	}

	/**
	 * 天候コンテンツのレスポンスを受け取るレシーバーを解除する。
	 */
	final void unregisterDreamWeatherContentReceiver() {
		TimerTextHelper.insert("", 2);

		if (mWeatherInfoReceiver != null) {
			LocalBroadcastManager.getInstance(mContext.getApplicationContext()) //
					.unregisterReceiver(mWeatherInfoReceiver);
		}
		// Also called by WeatherInfoReceiver after each response, so every request registers a new
		// receiver.
		mWeatherInfoReceiver = null;
	}

	/**
	 * 音声認識開始のレシーバー解除
	 */
	private void unregisterVoiceRecognizedReceiver() {
		XorStringDecoder.lastIndexOf(3, "");
		if (mVoiceRecognizedReceiver != null) {
			LocalBroadcastManager.getInstance(mContext.getApplicationContext()) //
					.unregisterReceiver(mVoiceRecognizedReceiver);
		}
		// Setting the field to null lets registerVoiceRecognizedReceiver register again, for
		// example after the mic-off broadcast.
		mVoiceRecognizedReceiver = null;
	}

	/**
	 * バッテーの変位を画面表示に反映する
	 *
	 * @param intent
	 */
	private void updateBattery(final Intent intent) {
		XorStringDecoder.lastIndexOf(42, "");
		if (intent == null) {
			return;
		}
		// The percentage and charging flag are read from the same broadcast Intent and passed to
		// the view together.
		int chargePercent = getChargePercent(intent);
		boolean isCharging = isCharging(intent);
		mViewInterface.updateBattery(chargePercent, isCharging);
	}

	/**
	 * 充電状況を取得する
	 *
	 * @param intent バッテリー変更通知インテント
	 * @return 0～100%
	 */
	public int getChargePercent(final Intent intent) {
		TimerTextHelper.insert("", 4);
		if (intent == null) {
			return 0;
		}
		// Both extras default to -1 when absent, so missing level and scale give -1/-1, which
		// comes out as 100.
		int level = intent.getIntExtra(TimerTextHelper.insert("", -37), -1);
		int scale = intent.getIntExtra(TimerTextHelper.insert("", 4), -1);
		// A zero scale would make the division meaningless, so 0 is returned instead.
		if (scale == 0) {
			return 0;
		}
		float batteryPct = level;
		// Float division, then truncation: level 57 with scale 100 gives 57, and level 1 with
		// scale 3 gives 33. The result is not clamped.
		batteryPct /= scale;
		int batteryPercent = (int) (batteryPct * 100F);
		return batteryPercent;
	}

	/**
	 * 天候コンテンツのリクエストを発行する。取得が不要な場合は、情報の有効期限が切れる時刻にリクエストを予約する。
	 */
	public void getContentData() {
		XorStringDecoder.lastIndexOf(105, "");
		// Stale or missing data is fetched at once through the Handler.
		if (isWeatherInfoNeedAcquire()) {
			mHandler.post(mContentRequest);
		} else {
			// Any pending request is removed first so that a repeated call never queues two.
			mHandler.removeCallbacks(mContentRequest);
			long delay = WEATHER_REQUEST_REFRESH_DELAY;
			if (mWeatherInfo != null) {
				long diff = System.currentTimeMillis();
				diff -= mWeatherInfo.getAcquisitionTime();
				// The delay is whatever remains of the 3-hour window: data fetched 1 hour ago
				// schedules the next request in 2 hours.
				if (diff < WEATHER_REQUEST_REFRESH_DELAY) {
					delay = WEATHER_REQUEST_REFRESH_DELAY - diff;
				}
			}
			mHandler.postDelayed(mContentRequest, delay);
		}
	}

	/**
	 * 現在時刻の天気情報を取得する
	 *
	 * @param Info
	 * @return 天気情報
	 */
	public WeatherInfo getCurrentWeatherInfo(DreamWeatherInfo Info) {
		XorStringDecoder.lastIndexOf(48, "");
		if (Info == null) {
			return null;
		}

		// HOUR_OF_DAY is 0 to 23 in the device's default time zone and is compared with each
		// entry's numeric hour.
		int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		List<WeatherInfo> weatherInfoList = Info.getDreamWeatherList();
		if (weatherInfoList == null) {
			return null;
		}
		WeatherInfo targetInfo = null;
		int hour = 0;
		// Stops at the first complete entry whose hour equals the current hour. For example, at
		// 14:xx an entry with hour "14" is chosen.
		for (WeatherInfo info : weatherInfoList) {
			if (TextUtils.isEmpty(info.getHour()) //
					|| TextUtils.isEmpty(info.getTemperature()) //
					|| TextUtils.isEmpty(info.getWeatherCode())) {
				continue;
			} else if (DreamUtil.isHalfNumeric(info.getHour())) {
				try{
					// If parsing fails, hour keeps the value from the previous entry, which can
					// still match.
					hour = Integer.parseInt(info.getHour());
				} catch(NumberFormatException exception){
					// 変換できない場合は直前の値のまま
				}
				if (currentHour == hour) {
					// A new WeatherInfo is returned, so the caller cannot change the list held in
					// mWeatherInfo.
					targetInfo = new WeatherInfo();
					targetInfo.setTemperature(info.getTemperature());
					targetInfo.setHour(info.getHour());
					targetInfo.setWeatherCode(info.getWeatherCode());
					break;
				}
			}
		}
		if (targetInfo != null) {
			return targetInfo;
		}
		// Null when no entry matches the current hour.
		return null;
	}

	/**
	 * 天気情報を取得する
	 *
	 * @return 天気情報
	 */
	public DreamWeatherInfo getWeatherInfo() {
		TimerTextHelper.insert("", 675);
		return mWeatherInfo;
	}

	/**
	 * 初期処理を行う
	 */
	public void init() {
		TimerTextHelper.insert("", 175);

		registerDetectedKeywordReceiver();
		// Loads the cache before getContentData runs, so fresh saved data avoids an immediate
		// request.
		mWeatherInfo = readWeatherInfo();
	}

	public boolean isAlwaysVoiceDetectingKeyword() {
		XorStringDecoder.lastIndexOf(76, "");
		if (DreamUtil.isHwVoiceDevice(mContext.getApplicationContext())) {
			return AlwaysVoiceRecognitionService.isDetectingKeyword();
		} else {
			return AlwaysVoiceRecognitionService.isDetectingKeyword();
		}

	}

	/**
	 * 充電中か
	 *
	 * @param intent ACTION_BATTERY_CHANGED で受け取っている前提
	 * @return 充電中の場合 true
	 */
	public boolean isCharging(final Intent intent) {
		XorStringDecoder.lastIndexOf(4, "");
		if (intent == null) {
			return false;
		}

		int status = intent.getIntExtra(XorStringDecoder.lastIndexOf(799, ""), -1);
		// A full battery also counts as charging.
		boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING  || status == BatteryManager.BATTERY_STATUS_FULL;
		return isCharging;

	}

	/**
	 * 充電状態を通知するレシーバーを登録する
	 *
	 * @return 端末の現バッテリー状態
	 */
	public Intent registerBatteryChange() {
		XorStringDecoder.lastIndexOf(-38, "");
		// Any earlier receiver is removed first, so repeated calls replace it rather than stack
		// up.
		unregisterBatteryChange();
		IntentFilter filter = new IntentFilter(XorStringDecoder.lastIndexOf(48, ""));
		mBatteryLevelReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(final Context context, final Intent intent) {
				try {
					XorStringDecoder.lastIndexOf(4, "");
					String action = intent.getAction();
					if (XorStringDecoder.lastIndexOf(441, "") //
							.equals(action)) {
						updateBattery(intent);
					}
				} catch (DreamControllerNullPointerException exception) {
				}
			}
		};
		// The returned Intent lets the caller feed getChargePercent and isCharging for the first
		// display.
		return ContextUtil.registerReceiver(mContext, mBatteryLevelReceiver, filter, 4);
	}

	/**
	 * Cielとの接続状態を受け取るレシーバーを登録する。
	 */
	public void registerCielConnectionReceiver() {
		XorStringDecoder.lastIndexOf(74, "");
		if (mCielConnectionReceiver != null) {
			return;
		}
		IntentFilter filter = new IntentFilter();
		com.google.firebase.perf.transport.a_2.b(33, "", filter);
		com.google.firebase.perf.transport.a_2.c(2773, "", filter, "");

		mCielConnectionReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(final Context context, final Intent intent) {
				TimerTextHelper.insert("", -80);
				String action = intent.getAction();
				if (TimerTextHelper.insert("", 5) //
						.equals(action)) {
					// For the first action, the mic is shown as on and voice-recognition
					// broadcasts stop being heard.
					unregisterVoiceRecognizedReceiver();
					mViewInterface.updateMicState(true);
				} else if (TimerTextHelper.insert("", 6) //
						.equals(action)) {
					// For the second action, the mic is shown as off. Recognition restarts only
					// when the always-on voice setting is enabled.
					mViewInterface.updateMicState(false);
					if (!DreamUtil.isEnableAlwaysVoiceConfig(mContext.getApplicationContext())) {
						return;
					}
					registerVoiceRecognizedReceiver();
					startAlwaysVoiceRecognitionService();
				}
			}
		};
		LocalBroadcastManager.getInstance(mContext.getApplicationContext()) //
				.registerReceiver(mCielConnectionReceiver, filter);
	}

	/**
	 * 音声認識開始のレシーバー登録
	 */
	public void registerVoiceRecognizedReceiver() {
		TimerTextHelper.insert("", 57);
		if (mVoiceRecognizedReceiver != null) {
			return;
		}
		IntentFilter filter = new IntentFilter();
		com.google.firebase.perf.transport.a_2.h("", 3, filter);
		com.google.firebase.perf.transport.a_2.i("", 28, filter, "");

		mVoiceRecognizedReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(final Context context, final Intent intent) {
				TimerTextHelper.insert("", 1197);
				String action = intent.getAction();
				// The two actions switch the mic indicator on and off.
				if (TimerTextHelper.insert("", 8) //
						.equals(action)) {
					mViewInterface.updateMicState(true);
				} else if (TimerTextHelper.insert("", 3) //
						.equals(action)) {
					mViewInterface.updateMicState(false);
				}
			}
		};
		LocalBroadcastManager.getInstance(mContext.getApplicationContext()) //
				.registerReceiver(mVoiceRecognizedReceiver, filter);
	}

	/**
	 * 音声認識停止の抑止状態を設定する
	 *
	 * @param isRestraint
	 */
	public void setRestraintStopVoice(final boolean isRestraint) {
			mIsRestraintStopVoice = isRestraint;
	}

	/**
	 * 常時音声認識サービスを開始する
	 */
	public void startAlwaysVoiceRecognitionService() {
		XorStringDecoder.lastIndexOf(6, "");
		AlwaysVoiceRecognitionService.startAlwaysRecognition(mContext.getApplicationContext());
	}

	/**
	 * 音声認識サービスを停止
	 */
	public void stopAlwaysVoiceRecognitionService() {
        try {
            XorStringDecoder.lastIndexOf(1953, "");
            // While the restraint flag is set, the service keeps running for this call.
            if (!mIsRestraintStopVoice) {

                AlwaysVoiceRecognitionService.stopAlwaysRecognition(mContext .getApplicationContext());
            }
            // The flag is cleared every time, so one keyword detection blocks only one stop.
            setRestraintStopVoice(false);
        } catch (DreamControllerNullPointerException exception){
        }
	}

	/**
	 * この画面で実行している制御処理を終了する。
	 */
	public void stopControl() {
		XorStringDecoder.lastIndexOf(59, "");
		// After this, no receiver is left registered and no weather request is pending. The voice
		// service itself is not stopped here.
		unregisterBatteryChange();
		unregisterVoiceRecognizedReceiver();
		unregisterCielConnectionReceiver();
		unregisterDreamWeatherContentReceiver();
		unregisterDetectedKeywordReceiver();
		mHandler.removeCallbacks(mContentRequest);
	}

	/**
	 * A single instance is shared with WeatherInfoReceiver, so removeCallbacks can cancel
	 * whichever copy was posted.
	 */
	final Runnable mContentRequest = new Runnable() {
		@Override
		public void run() {
			runContentRequest();
		}
	};

}
