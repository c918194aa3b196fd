package com.ixvano.android.mascot.data;

/**
 * 確率設定のポップアップ部分格納クラス
 *
 */
public class DataCondition {

	/**
	 * コンディションID
	 */
	private String mConditionId = "";

	/**
	 * 年
	 */
	private String mYear = "";

	/**
	 * 月
	 */
	private String mMonth = "";

	/**
	 * 日
	 */
	private String mDay = "";

	/**
	 * 開始時刻
	 */
	private String mStartTime = "";

	/**
	 * 終了時刻
	 */
	private String mEndTime = "";

	/**
	 * 季節
	 */
	private String mSeason = "";

	/**
	 * 曜日
	 */
	private String mWeek = "";

	/**
	 * コンディションID取得
	 * @return コンディションID
	 */
	public final String getConditionId() {
		// All fields are kept as raw strings with no format or range check, and all start empty.
		return mConditionId;
	}

	/**
	 * コンディションID設定
	 * @param conditionId コンディションID
	 */
	public final void setConditionId(String conditionId) {
		// Every setter here ignores null and keeps the previous value, so no getter returns null.
		if (conditionId == null) return;

		mConditionId = conditionId;
	}

	/**
	 * 年取得
	 * @return 年
	 */
	public final String getYear() {
		return mYear;
	}

	/**
	 * 年設定
	 * @param year 年
	 */
	public final void setYear(String year) {
		if (year == null) return;

		mYear = year;
	}

	/**
	 * 月取得
	 * @return 月
	 */
	public final String getMonth() {
		return mMonth;
	}

	/**
	 * 月設定
	 * @param month 月
	 */
	public final void setMonth(String month) {
		if (month == null) return;

		mMonth = month;
	}

	/**
	 * 日取得
	 * @return 日
	 */
	public final String getDay() {
		return mDay;
	}

	/**
	 * 日設定
	 * @param day 日
	 */
	public final void setDay(String day) {
		if (day == null) return;

		mDay = day;
	}

	/**
	 * 開始時刻取得
	 * @return 開始時刻
	 */
	public final String getStartTime() {
		return mStartTime;
	}

	/**
	 * 開始時刻設定
	 * @param startTime 開始時刻
	 */
	public final void setStartTime(String startTime) {
		// Start and end times are stored independently; nothing here checks that the start comes
		// before the end.
		if (startTime == null) return;

		mStartTime = startTime;
	}

	/**
	 * 終了時刻取得
	 * @return 終了時刻
	 */
	public final String getEndTime() {
		return mEndTime;
	}

	/**
	 * 終了時刻設定
	 * @param endTime 終了時刻
	 */
	public final void setEndTime(String endTime) {
		if (endTime == null) return;

		mEndTime = endTime;
	}

	/**
	 * 季節取得
	 * @return 季節
	 */
	public final String getSeason() {
		return mSeason;
	}

	/**
	 * 季節設定
	 * @param season 季節
	 */
	public final void setSeason(String season) {
		if (season == null) return;

		mSeason = season;
	}

	/**
	 * 曜日取得
	 * @return 曜日
	 */
	public final String getWeek() {
		return mWeek;
	}

	/**
	 * 曜日設定
	 * @param week 曜日
	 */
	public final void setWeek(String week) {
		if (week == null) return;

		mWeek = week;
	}
}
