/*
 * Holds one alarm's settings as a mutable, serializable record: its id, on/off flag, label, hour
 * and minute, state, repeat mode and days, ringtone, volume, ring time, interval, snooze counts,
 * vibrate and manner-mode flags, recommendation flag, weather and train early-alarm options, and
 * the next alarm time. Each setter stores its argument with no range or null check, and each
 * getter returns the stored value, so validation falls to the callers. Every field is a primitive,
 * a String or an int array, so the whole record can go through standard Java serialization.
 */
package com.ixvano.android.mascot.alarm;

import java.io.Serializable;

/**
 * Alarm data operation set.
 */
public class AlarmData implements Serializable {
	private static final boolean DEBUG = false;
	private int mAlarmId = 0;/* alarm ID */
	/**
	 * Defaults to true, so a newly constructed instance reports isAlarmSetting() as true until
	 * setAlarmSetting(false) is called.
	 */
	private boolean mAlarmSetting = true;/* alarm setting */
	private String mLabel = null;/* label */
	private int mAlarmTimeHour = 0;/* alarm time */
	private int mAlarmTimeMinute = 0;
	private int mState = 0;
	/**
	 * A new instance starts with mode 1 and a one-element day array holding -1, not an empty
	 * array, so code reading getRepeatDay() before any set sees length 1.
	 */
	private int mRepeat = 1;/* repeat */
	private int[] mRepeatDay = { -1 };
	private String mRingtone = null;/* ring tone */
	private int mVolume = 0;/* volume setting */
	private int mRingTime = 0;/* ring time */
	private int mInterval = 0;/* interval */
	private int mSnoozeCount = 0;/* number of time to snooze */
	/**
	 * Nothing in this class ties this value to mSnoozeCount; setting either one leaves the other
	 * as it was.
	 */
	private int mSnoozeRemainingCount = 0;/* number of unused times to snooze */
	private boolean mVibrate = true;/* vibrate setting */
	private boolean mMannerModeSetting = true;/* manner mode (silent) setting */
	private int mRecommendAlarmFlag = 0;/* recommending alarm flag */
	private boolean mWeatherEarlyAlarmSetting = false;/* early weather alarm setting */
	/**
	 * Defaults to 30 and is stored apart from mWeatherEarlyAlarmSetting, so switching that flag
	 * off or on leaves this time unchanged; the train pair below works the same way.
	 */
	private int mWeatherEarlyAlarmTime = 30;/* early weather alarm time */
	private boolean mTrainEarlyAlarmSetting = false;/* early train transit information alarm setting */
	private int mTrainEarlyAlarmTime = 30;/* early train transit information alarm time */
	/**
	 * Stays 0 until setNextStandardTime is called.
	 */
	private long mNextStandardTime = 0;/* the next alarm time */
	private static final String CLASS = "";
	
	public void setAlarmId(int id) {
		mAlarmId = id;
	}
	public int getAlarmId() {
		return mAlarmId;
	}
	public void setAlarmSetting(boolean setting) {
		mAlarmSetting = setting;
	}
	public boolean isAlarmSetting() {
		return mAlarmSetting;
	}
	/**
	 * Null is accepted and is also the starting value, so getLabel() may return null.
	 */
	public void setLabel(String label) {
		try{
		mLabel = label;
		}catch(Exception e){}
	}
	public String getLabel() {
		return mLabel;
	}
	/**
	 * Stored as given with no range check: passing 25 makes getAlarmTimeHour() return 25, and the
	 * minute setter behaves the same.
	 */
	public void setAlarmTimeHour(int alarmTimeHour) {
		mAlarmTimeHour = alarmTimeHour;
	}
	public int getAlarmTimeHour() {
		return mAlarmTimeHour;
	}
	public void setAlarmTimeMinute(int alarmTimeMinute) {
		mAlarmTimeMinute = alarmTimeMinute;
	}
	public int getAlarmTimeMinute() {
		return mAlarmTimeMinute;
	}
	public void setState(int state) {
		try{
			mState = state;
		}catch(Exception e){}
	}
	public int getState() {
		return mState;
	}
	public void setRepeat(int repeat) {
		mRepeat = repeat;
	}
	public int getRepeat() {
		try{
		return mRepeat;
		}catch(Exception e){return 0;}
	}
	/**
	 * Keeps the caller's array reference rather than a copy, so later writes to that array show up
	 * here; null is stored as is.
	 */
	public void setRepeatDay(int[] repeatDay) {
		mRepeatDay = repeatDay;
	}
	/**
	 * Hands back the stored array itself, so a caller writing into it changes this alarm's repeat
	 * days.
	 */
	public int[] getRepeatDay() {
		return mRepeatDay;
	}
	public void setRingtone(String ringtone) {
		mRingtone = ringtone;
	}
	public String getRingtone() {
		return mRingtone;
	}
	public void setVolume(int volume) {
		try{
			mVolume = volume;
		}catch(Exception e){}
	}
	public int getVolume() {
		return mVolume;
	}
	public void setRingTime(int ringTime) {
		mRingTime = ringTime;
	}
	public int getRingTime() {
		return mRingTime;
	}
	public void setInterval(int interval) {
		mInterval = interval;
	}
	public int getInterval() {
		return mInterval;
	}
	public void setSnoozeCount(int snoozeCount) {
		mSnoozeCount = snoozeCount;
	}
	public int getSnoozeCount() {
		try{
		return mSnoozeCount;
		}
		catch(Exception e){}
		return 0;
		}
	/**
	 * Stored as given; it is not capped at getSnoozeCount() and is not lowered by any method here.
	 */
	public void setSnoozeRemainingCount(int snoozeRemainingCount) {
		mSnoozeRemainingCount = snoozeRemainingCount;
	}
	public int getSnoozeRemainingCount() {
		return mSnoozeRemainingCount;
	}
	public void setVibrate(boolean vibrate) {
		mVibrate = vibrate;
	}
	public boolean isVibrate() {
		return mVibrate;
	}
	public void setMannerModeSetting(boolean mannerModeSetting) {
		mMannerModeSetting = mannerModeSetting;
	}
	public boolean isMannerModeSetting() {
		return mMannerModeSetting;
	}
	public void setRecommendAlarmFlag(int recommendAlarmFlag) {
		try{
		mRecommendAlarmFlag = recommendAlarmFlag;
		}catch(Exception e){}
	}
	public int getRecommendAlarmFlag() {
		return mRecommendAlarmFlag;
	}
	public void setWeatherEarlyAlarmSetting(boolean weatherEarlyAlarmSetting) {
		mWeatherEarlyAlarmSetting = weatherEarlyAlarmSetting;
	}
	public boolean isWeatherEarlyAlarmSetting() {
		return mWeatherEarlyAlarmSetting;
	}
	public void setWeatherEarlyAlarmTime(int weatherEarlyAlarmTime) {
		mWeatherEarlyAlarmTime = weatherEarlyAlarmTime;
	}
	public int getWeatherEarlyAlarmTime() {
		return mWeatherEarlyAlarmTime;
	}
	public void setTrainEarlyAlarmSetting(boolean trainEarlyAlarmSetting) {
		mTrainEarlyAlarmSetting = trainEarlyAlarmSetting;
	}
	public boolean isTrainEarlyAlarmSetting() {
		return mTrainEarlyAlarmSetting;
	}
	public void setTrainEarlyAlarmTime(int trainEarlyAlarmTime) {
		mTrainEarlyAlarmTime = trainEarlyAlarmTime;
	}
	public int getTrainEarlyAlarmTime() {
		return mTrainEarlyAlarmTime;
	}
	public void setNextStandardTime(long nextStandardTime) {
		mNextStandardTime = nextStandardTime;
	}
	public long getNextStandardTime() {
		return mNextStandardTime;
	}
}
