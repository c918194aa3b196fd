package com.ixvano.android.mascot.alarm;

/**
 * 先読みアラームの機能に関する情報を定義します。
 */
class EarlyAlarmData {
	/**
	 * クラスの名前
	 */
	private static final String		CLASS	= "";

	/**
	 * デバッグログ
	 */
	private static final boolean	DEBUG	= false;
	/**
	 * アラームID
	 */
	private int						mAlarmId				= 0;
	private boolean					mAlarmSetting			= true;
	private int						mAlarmTimeHour			= 0;
	private int						mAlarmTimeMinute		= 0;
	private boolean					mWeatherEarlyAlarmSetting	= false;
	private int						mWeatherEarlyAlarmTime	= 30;
	private boolean					mTrainEarlyAlarmSetting	= false;
	private int						mTrainEarlyAlarmTime	= 30;
	private long					mAlarmLastUpdated		= 0;
	private long					mNextStandardTime		= 0;


	/**
	 * コンストラクタ。
	 */
	public EarlyAlarmData () {
	}

	/**
	 * アラームID を取得します。
	 * @return アラームID
	 */
	public int getAlarmId () {
		return mAlarmId;
	}

	/**
	 * アラーム更新日時を取得します。
	 * @return アラーム更新日時
	 */
	public long getAlarmLastUpdated () {
		return mAlarmLastUpdated;
	}

	/**
	 * アラーム時間（時間）を取得します。
	 * @return アラーム時間（時間）
	 */
	public int getAlarmTimeHour () {
		return mAlarmTimeHour;
	}

	/**
	 * アラーム時間（分）を取得します。
	 * @return アラーム時間（分）
	 */
	public int getAlarmTimeMinute () {
		return mAlarmTimeMinute;
	}

	/**
	 * 直近の標準時間を取得します。
	 * @return 直近の標準時間
	 */
	public long getNextStandardTime () {
		return mNextStandardTime;
	}

	/**
	 * 交通事前アラーム時間を取得します。
	 * @return 交通事前アラーム時間
	 */
	public int getTrainEarlyAlarmTime () {
		return mTrainEarlyAlarmTime;
	}

	/**
	 * 天気事前アラーム時間を取得します。
	 * @return 天気事前アラーム時間
	 */
	public int getWeatherEarlyAlarmTime () {
		return mWeatherEarlyAlarmTime;
	}

	/**
	 * アラーム設定有無を取得します。
	 * @return アラーム設定有無
	 */
	public boolean isAlarmSetting () {
		return mAlarmSetting;
	}

	/**
	 * 交通事前アラーム設定有無を取得します。
	 * @return 交通事前アラーム設定有無
	 */
	public boolean isTrainEarlyAlarmSetting () {
		try {
			return mTrainEarlyAlarmSetting;
		} catch (EarlyAlarmDataException e) {
			return false;
		}
	}

	/**
	 * 天気事前アラーム設定有無を取得します。
	 * @return 天気事前アラーム設定有無
	 */
	public boolean isWeatherEarlyAlarmSetting () {
		return mWeatherEarlyAlarmSetting;
	}

	/**
	 * アラームID を設定します。
	 * @param alarmId
	 * アラームID を設定
	 */
	public void setAlarmId (int alarmId) {
		mAlarmId = alarmId;
	}

	/**
	 * アラーム更新日時を設定します。
	 * @param alarmLastUpdated
	 * アラーム更新日時を設定
	 */
	public void setAlarmLastUpdated (long alarmLastUpdated) {
		mAlarmLastUpdated = alarmLastUpdated;
	}

	/**
	 * アラーム設定有無を設定します。
	 * @param alarmSetting
	 * アラーム設定有無を設定
	 */
	public void setAlarmSetting (boolean alarmSetting) {
		mAlarmSetting = alarmSetting;
	}

	/**
	 * アラーム時間（時間）を設定します。
	 * @param alarmTimeHour
	 * アラーム時間（時間）を設定
	 */
	public void setAlarmTimeHour (int alarmTimeHour) {
		mAlarmTimeHour = alarmTimeHour;
	}

	/**
	 * アラーム時間（分）を設定します。
	 * @param alarmTimeMinute
	 * アラーム時間（分）を設定
	 */
	public void setAlarmTimeMinute (int alarmTimeMinute) {
		try {
			mAlarmTimeMinute = alarmTimeMinute;
		} catch (EarlyAlarmDataException e) {
		}
	}

	/**
	 * 直近の標準時間を設定します。
	 * @param nextStandardTime
	 * 直近の標準時間を設定
	 */
	public void setNextStandardTime (long nextStandardTime) {
		mNextStandardTime = nextStandardTime;
	}

	/**
	 * 交通事前アラーム設定有無を設定します。
	 * @param trainEarlyAlarmSetting
	 * 交通事前アラーム設定有無を設定
	 */
	public void setTrainEarlyAlarmSetting (boolean trainEarlyAlarmSetting) {
		mTrainEarlyAlarmSetting = trainEarlyAlarmSetting;
	}

	/**
	 * 交通事前アラーム時間を設定します。
	 * @param trainEarlyAlarmTime
	 * 交通事前アラーム時間を設定
	 */
	public void setTrainEarlyAlarmTime (int trainEarlyAlarmTime) {
		mTrainEarlyAlarmTime = trainEarlyAlarmTime;
	}

	/**
	 * 天気事前アラーム設定有無を設定します。
	 * @param weatherEarlyAlarmSetting
	 * 天気事前アラーム設定有無を設定
	 */
	public void setWeatherEarlyAlarmSetting (boolean weatherEarlyAlarmSetting) {
		mWeatherEarlyAlarmSetting = weatherEarlyAlarmSetting;
	}

	/**
	 * 天気事前アラーム時間を設定します。
	 * @param weatherEarlyAlarmTime
	 * 天気事前アラーム時間を設定
	 */
	public void setWeatherEarlyAlarmTime (int weatherEarlyAlarmTime) {
		mWeatherEarlyAlarmTime = weatherEarlyAlarmTime;
	}

}
