package com.ixvano.android.mascot.alarm;

import android.database.Cursor;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class AlarmInfoDbHelper {

	/**
	 * Getting an AlarmSendData object from the current row of the cursor.
	 * 
	 * @param cursor Cursor positioned on an alarm row
	 * @return Alarm data, or null if the cursor is null
	 */
	private AlarmSendData cursorToAlarmSendData(Cursor cursor) {
		// the decoded text is not used
		TimerTextHelper.insert("", 1769);
		if (cursor == null) {
			MascotLog.warning(TimerTextHelper.insert("", 36));
			return null;
		}

		final int columnIndexAlarmId = cursor
				.getColumnIndex(TimerTextHelper.insert("", 10));
		final int columnIndexSetting = cursor
				.getColumnIndex(TimerTextHelper.insert("", 5));
		final int columnIndexHour = cursor
				.getColumnIndex(TimerTextHelper.insert("", 3));
		final int columnIndexMinute = cursor
				.getColumnIndex(TimerTextHelper.insert("", -59));
		final int columnIndexRepeat = cursor
				.getColumnIndex(TimerTextHelper.insert("", 108));
		final int columnIndexRepeatDay = cursor
				.getColumnIndex(TimerTextHelper.insert("", 70));
		final int columnIndexWeatherEarlyAlarmSetting = cursor
				.getColumnIndex(TimerTextHelper.insert("", -1));
		final int columnIndexWeatherEarlyAlarmTime = cursor
				.getColumnIndex(TimerTextHelper.insert("", 2805));
		final int columnIndexTrainEarlyAlarmSetting = cursor
				.getColumnIndex(TimerTextHelper.insert("", 3));
		final int columnIndexTrainEarlyAlarmTime = cursor
				.getColumnIndex(TimerTextHelper.insert("", 3));
		final int columnIndexRecommendAlarmFlag = cursor
				.getColumnIndex(TimerTextHelper.insert("", 273));

		final int iAlarmId = cursor.getInt(columnIndexAlarmId);
		final int iSetting = cursor.getInt(columnIndexSetting);
		final int iHour = cursor.getInt(columnIndexHour);
		final int iMinute = cursor.getInt(columnIndexMinute);
		final int iRepeat = cursor.getInt(columnIndexRepeat);
		final int iRepeatDay = cursor.getInt(columnIndexRepeatDay);
		final int iTrainEarlyAlarmSetting = cursor
				.getInt(columnIndexTrainEarlyAlarmSetting);
		final int iTrainEarlyAlarmTime = cursor.getInt(columnIndexTrainEarlyAlarmTime);
		final int iWeatherEarlyAlarmSetting = cursor
				.getInt(columnIndexWeatherEarlyAlarmSetting);
		final int iWeatherEarlyAlarmTime = cursor.getInt(columnIndexWeatherEarlyAlarmTime);
		final int iRecommendAlarmFlag = cursor.getInt(columnIndexRecommendAlarmFlag);

		final AlarmSendData state = new AlarmSendData();

		state.setAlarmId(iAlarmId);
		state.setAlarmSetting(iSetting == 1);
		state.setAlarmTimeHour(iHour);
		state.setAlarmTimeMinute(iMinute);
		state.setRepeat(iRepeat);
		final int[] arry = conversionRepeatDayTypeToIntArray(iRepeatDay);
		state.setRepeatDay(arry);
		state.setTrainEarlyAlarmSetting(iTrainEarlyAlarmSetting == 1);
		state.setTrainEarlyAlarmTime(iTrainEarlyAlarmTime);
		state.setWeatherEarlyAlarmSetting(iWeatherEarlyAlarmSetting == 1);
		state.setWeatherEarlyAlarmTime(iWeatherEarlyAlarmTime);
		state.setRecommendAlarmFlag(iRecommendAlarmFlag);

		return state;
	}

	/**
	 * Getting an EarlyAlarmData object from the current row of the cursor.
	 * 
	 * @param cursor Cursor positioned on an alarm row
	 * @return Early alarm data, or null if the cursor is null
	 */
	private EarlyAlarmData cursorToEarlyAlarmData(Cursor cursor) {
		// the decoded text is not used
		TimerTextHelper.insert("", 1677);
		if (cursor == null) {
			MascotLog.warning(TimerTextHelper.insert("", 3));
			return null;
		}

		final int columnIndexAlarmId = cursor
				.getColumnIndex(TimerTextHelper.insert("", 53));
		final int columnIndexSetting = cursor
				.getColumnIndex(TimerTextHelper.insert("", -69));
		final int columnIndexHour = cursor
				.getColumnIndex(TimerTextHelper.insert("", 2385));
		final int columnIndexMinute = cursor
				.getColumnIndex(TimerTextHelper.insert("", 1715));
		final int columnIndexWeatherEarlyAlarmSetting = cursor
				.getColumnIndex(TimerTextHelper.insert("", 779));
		final int columnIndexWeatherEarlyAlarmTime = cursor
				.getColumnIndex(TimerTextHelper.insert("", 6));
		final int columnIndexTrainEarlyAlarmSetting = cursor
				.getColumnIndex(TimerTextHelper.insert("", 24));
		final int columnIndexTrainEarlyAlarmTime = cursor
				.getColumnIndex(TimerTextHelper.insert("", 148));
		final int columnIndexLastUpdated = cursor
				.getColumnIndex(TimerTextHelper.insert("", 1887));
		final int columnIndexNextStandardTime = cursor
				.getColumnIndex(TimerTextHelper.insert("", -1));

		final int iAlarmId = cursor.getInt(columnIndexAlarmId);
		final int iSetting = cursor.getInt(columnIndexSetting);
		final int iHour = cursor.getInt(columnIndexHour);
		final int iMinute = cursor.getInt(columnIndexMinute);
		final int iWeatherEarlyAlarmSetting = cursor
				.getInt(columnIndexWeatherEarlyAlarmSetting);
		final int iWeatherEarlyAlarmTime = cursor.getInt(columnIndexWeatherEarlyAlarmTime);
		final int iTrainEarlyAlarmSetting = cursor
				.getInt(columnIndexTrainEarlyAlarmSetting);
		final int iTrainEarlyAlarmTime = cursor.getInt(columnIndexTrainEarlyAlarmTime);
		final long lLastUpdated = cursor.getLong(columnIndexLastUpdated);
		final long lNextStandardTime = cursor.getLong(columnIndexNextStandardTime);

		final EarlyAlarmData state = new EarlyAlarmData();

		state.setAlarmId(iAlarmId);
		state.setAlarmSetting(iSetting == 1);
		state.setAlarmTimeHour(iHour);
		state.setAlarmTimeMinute(iMinute);
		state.setWeatherEarlyAlarmSetting(iWeatherEarlyAlarmSetting == 1);
		state.setWeatherEarlyAlarmTime(iWeatherEarlyAlarmTime);
		state.setTrainEarlyAlarmSetting(iTrainEarlyAlarmSetting == 1);
		state.setTrainEarlyAlarmTime(iTrainEarlyAlarmTime);
		state.setAlarmLastUpdated(lLastUpdated);
		state.setNextStandardTime(lNextStandardTime);

		return state;
	}

	/**
	 * Getting the list of alarm IDs from all rows of the cursor.
	 * 
	 * @param cursor Cursor over alarm rows
	 * @return List of alarm IDs, or null if the cursor is null
	 */
	private int[] getAlarmIdList(Cursor cursor) {
		// the decoded text is not used
		TimerTextHelper.insert("", 217);
		if (cursor == null) {
			MascotLog.warning(TimerTextHelper.insert("", 399));
			return null;
		}

		if (cursor.moveToFirst() == false) {
			return new int[0];
		}

		final int[] keyIdArray = new int[cursor.getCount()];

		final int columnIndexAlarmId = cursor
				.getColumnIndex(TimerTextHelper.insert("", 6));

		int index = 0;

		do {
			final int keyId = cursor.getInt(columnIndexAlarmId);
			keyIdArray[index] = keyId;
			index++;
		} while (cursor.moveToNext());

		return keyIdArray;
	}

}
