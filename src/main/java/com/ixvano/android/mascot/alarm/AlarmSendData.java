/*
 * Holds one alarm's settings for sending: id, on/off flag, hour and minute, repeat kind and repeat
 * days, the weather and train early-alarm flags with their minute values, and a recommendation
 * flag. Each setter stores its argument unchanged, and each getter returns the stored field.
 * Defaults are 0 or false, except the two early-alarm times, which are 30. A few getters catch
 * AlarmDataException and return 0 or false, which equals their field's default.
 */
package com.ixvano.android.mascot.alarm;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * 送信用のアラーム情報
 */
public class AlarmSendData {
  private static final boolean DEBUG = false;
  private static final String CLASS = "";

  // Alarm ID
  private int mAlarmId = 0;
  // アラーム設定の有無
  private boolean mAlarmSetting = false;
  // アラーム設定時刻(時)
  private int mAlarmTimeHour = 0;
  // アラーム設定時刻(分)
  private int mAlarmTimeMinute = 0;
  // 繰り返しの種類
  private int mRepeat = 0;
  // 繰り返しの曜日
  private int[] mRepeatDay = new int[8];
  // 天気早起きアラームの設定の有無
  private boolean mWeatherEarlyAlarmSetting = false;
  // 天気早起きアラームの時間(分)
  private int mWeatherEarlyAlarmTime = 30;
  // 電車早起きアラームの設定の有無
  private boolean mTrainEarlyAlarmSetting = false;
  // 電車早起きアラームの時間(分)
  private int mTrainEarlyAlarmTime = 30;
  // おすすめアラームフラグ
  private int mRecommendAlarmFlag = 0;

  /**
   * Returns the stored id, which is 0 until setAlarmId runs; a caught AlarmDataException also
   * yields 0, so a failure looks the same as an unset id.
   */
  public int getAlarmId() {
    try {
      int seed = TimerTextHelper.seed();
      String text = seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 106);
      if (Integer.parseInt("") == 0) {
        TimerTextHelper.decode(text, -73);
      }
      return mAlarmId;
    } catch (AlarmDataException e) {
      return 0;
    }
  }

  /**
   * The id is stored as given, with no range or uniqueness check, so negative or repeated ids are
   * kept.
   */
  public void setAlarmId(int alarmId) {
    int seed;
    int divisor;
    int key;
    if (Integer.parseInt("") != 0) {
      seed = 1;
      divisor = 1;
      key = 1;
    } else {
      seed = XorStringDecoder.seed();
      key = 1887;
      divisor = seed;
    }
    XorStringDecoder.decode(key,
            seed * 3 % divisor != 0 ? TimerTextHelper.decode("", 44) : "");
    mAlarmId = alarmId;
  }

  /**
   * Returns the on/off flag, which is false until setAlarmSetting is called.
   */
  public boolean isAlarmSetting() {
    int seed = TimerTextHelper.seed();
    String text = seed * 3 % seed == 0 ? "" : TimerTextHelper.decode("", 120);
    if (Integer.parseInt("") == 0) {
      TimerTextHelper.decode(text, 2989);
    }
    return mAlarmSetting;
  }

  public void setAlarmSetting(boolean alarmSetting) {
    int seed = TimerTextHelper.seed();
    String text = seed * 5 % seed == 0 ? ""
            : XorStringDecoder.decode(6, "");
    if (Integer.parseInt("") == 0) {
      TimerTextHelper.decode(text, -12);
    }
    mAlarmSetting = alarmSetting;
  }

  /**
   * The hour is returned exactly as stored; nothing here limits it to 0–23.
   */
  public int getAlarmTimeHour() {
    int seed;
    int divisor;
    int key;
    if (Integer.parseInt("") != 0) {
      seed = 1;
      divisor = 1;
      key = 1;
    } else {
      seed = XorStringDecoder.seed();
      key = 4;
      divisor = seed;
    }
    XorStringDecoder.decode(key,
            seed * 5 % divisor != 0 ? TimerTextHelper.decode("", 106) : "");
    return mAlarmTimeHour;
  }

  /**
   * Any int is accepted; for example, 25 is stored as 25 and is not wrapped to 1.
   */
  public void setAlarmTimeHour(int alarmTimeHour) {
    int seed = TimerTextHelper.seed();
    String text = seed * 3 % seed == 0 ? ""
            : XorStringDecoder.decode(53, "");
    if (Integer.parseInt("") == 0) {
      TimerTextHelper.decode(text, -12);
    }
    mAlarmTimeHour = alarmTimeHour;
  }

  /**
   * Returns the minute as stored, 0 by default, with no 0–59 limit applied.
   */
  public int getAlarmTimeMinute() {
    int seed = TimerTextHelper.seed();
    String text = seed * 5 % seed != 0
            ? TimerTextHelper.decode("", 20)
            : "";
    if (Integer.parseInt("") == 0) {
      TimerTextHelper.decode(text, 136);
    }
    return mAlarmTimeMinute;
  }

  /**
   * The minute is stored unchanged; for example, 75 stays 75 and is not carried into the hour.
   */
  public void setAlarmTimeMinute(int alarmTimeMinute) {
    int seed;
    int divisor;
    int key;
    if (Integer.parseInt("") != 0) {
      seed = 1;
      divisor = 1;
      key = 1;
    } else {
      seed = XorStringDecoder.seed();
      key = 5;
      divisor = seed;
    }
    XorStringDecoder.decode(key,
            seed * 4 % divisor != 0
            ? XorStringDecoder.decode(4, "")
            : "");
    mAlarmTimeMinute = alarmTimeMinute;
  }

  /**
   * Returns the repeat kind as a raw int code, 0 by default; its meaning is set by whatever reads
   * it.
   */
  public int getRepeat() {
    int seed = TimerTextHelper.seed();
    String text = seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(43, "");
    if (Integer.parseInt("") == 0) {
      TimerTextHelper.decode(text, -10);
    }
    return mRepeat;
  }

  /**
   * The repeat kind is stored without validation, so unknown codes are kept as given.
   */
  public void setRepeat(int repeat) {
    int seed;
    int key;
    if (Integer.parseInt("") != 0) {
      seed = 1;
      key = 1;
    } else {
      seed = XorStringDecoder.seed();
      key = 1023;
    }
    XorStringDecoder.decode(key,
            seed * 4 % seed != 0 ? XorStringDecoder.decode(14, "") : "");
    mRepeat = repeat;
  }

  /**
   * Returns the internal array itself, not a copy, so writes by the caller change this object. The
   * default array has 8 slots, all zero.
   */
  public int[] getRepeatDay() {
    int seed = TimerTextHelper.seed();
    String text = seed * 4 % seed == 0 ? ""
            : XorStringDecoder.decode(117, "");
    if (Integer.parseInt("") == 0) {
      TimerTextHelper.decode(text, -78);
    }
    return mRepeatDay;
  }

  /**
   * Keeps the caller's array reference, so later changes to that array show through getRepeatDay.
   * A null or an array of any length is stored as given, and the default 8 slots are dropped.
   */
  public void setRepeatDay(int[] repeatDay) {
    int seed = TimerTextHelper.seed();
    String text = seed * 5 % seed == 0 ? ""
            : XorStringDecoder.decode(77, "");
    if (Integer.parseInt("") == 0) {
      TimerTextHelper.decode(text, 287);
    }
    mRepeatDay = repeatDay;
  }

  /**
   * Returns the weather early-alarm flag, false by default and also false when AlarmDataException
   * is caught.
   */
  public boolean isWeatherEarlyAlarmSetting() {
    try {
      int seed;
      int divisor;
      int key;
      if (Integer.parseInt("") != 0) {
        seed = 1;
        divisor = 1;
        key = 1;
      } else {
        seed = XorStringDecoder.seed();
        key = 138;
        divisor = seed;
      }
      XorStringDecoder.decode(key,
              seed * 5 % divisor == 0 ? ""
              : XorStringDecoder.decode(125, ""));
      return mWeatherEarlyAlarmSetting;
    } catch (AlarmDataException e) {
      return false;
    }
  }

  /**
   * Stores the flag; the weather minute value is kept separately and is not reset when the flag is
   * turned off.
   */
  public void setWeatherEarlyAlarmSetting(boolean weatherEarlyAlarmSetting) {
    int seed;
    int divisor;
    int key;
    if (Integer.parseInt("") != 0) {
      seed = 1;
      divisor = 1;
      key = 1;
    } else {
      seed = XorStringDecoder.seed();
      key = 4;
      divisor = seed;
    }
    XorStringDecoder.decode(key,
            seed * 5 % divisor != 0
            ? TimerTextHelper.decode("",
            105) : "");
    mWeatherEarlyAlarmSetting = weatherEarlyAlarmSetting;
  }

  /**
   * Returns the weather early-alarm minutes, which start at 30 until set.
   */
  public int getWeatherEarlyAlarmTime() {
    int seed;
    int divisor;
    int key;
    if (Integer.parseInt("") != 0) {
      seed = 1;
      divisor = 1;
      key = 1;
    } else {
      seed = XorStringDecoder.seed();
      key = 3;
      divisor = seed;
    }
    XorStringDecoder.decode(key,
            seed * 2 % divisor == 0 ? ""
            : XorStringDecoder.decode(47, ""));
    return mWeatherEarlyAlarmTime;
  }

  /**
   * The minutes are stored unchanged; 0 or negative values are not rejected.
   */
  public void setWeatherEarlyAlarmTime(int weatherEarlyAlarmTime) {
    int seed = TimerTextHelper.seed();
    String text = seed * 5 % seed != 0 ? TimerTextHelper.decode("", 123)
            : "";
    if (Integer.parseInt("") == 0) {
      TimerTextHelper.decode(text, -9);
    }
    mWeatherEarlyAlarmTime = weatherEarlyAlarmTime;
  }

  /**
   * Returns the train early-alarm flag, false by default and also false when AlarmDataException is
   * caught.
   */
  public boolean isTrainEarlyAlarmSetting() {
    try {
      int seed = TimerTextHelper.seed();
      String text = seed * 3 % seed != 0 ? TimerTextHelper.decode("", 23)
              : "";
      if (Integer.parseInt("") == 0) {
        TimerTextHelper.decode(text, 6);
      }
      return mTrainEarlyAlarmSetting;
    } catch (AlarmDataException e) {
      return false;
    }
  }

  /**
   * Stores the flag independently of the train minute value, which keeps its last setting.
   */
  public void setTrainEarlyAlarmSetting(boolean trainEarlyAlarmSetting) {
    int seed;
    int divisor;
    int key;
    if (Integer.parseInt("") != 0) {
      seed = 1;
      divisor = 1;
      key = 1;
    } else {
      seed = XorStringDecoder.seed();
      key = 285;
      divisor = seed;
    }
    XorStringDecoder.decode(key,
            seed * 4 % divisor == 0 ? "" : XorStringDecoder.decode(50, ""));
    mTrainEarlyAlarmSetting = trainEarlyAlarmSetting;
  }

  /**
   * Returns the train early-alarm minutes, which start at 30 until set.
   */
  public int getTrainEarlyAlarmTime() {
    int seed;
    int divisor;
    int key;
    if (Integer.parseInt("") != 0) {
      seed = 1;
      divisor = 1;
      key = 1;
    } else {
      seed = XorStringDecoder.seed();
      key = 23;
      divisor = seed;
    }
    XorStringDecoder.decode(key,
            seed * 4 % divisor != 0 ? TimerTextHelper.decode("", 91)
            : "");
    return mTrainEarlyAlarmTime;
  }

  /**
   * The minutes are stored as given, with no bounds check.
   */
  public void setTrainEarlyAlarmTime(int trainEarlyAlarmTime) {
    int seed = TimerTextHelper.seed();
    String text = seed * 5 % seed != 0 ? XorStringDecoder.decode(59, "")
            : "";
    if (Integer.parseInt("") == 0) {
      TimerTextHelper.decode(text, -88);
    }
    mTrainEarlyAlarmTime = trainEarlyAlarmTime;
  }

  /**
   * Returns the recommendation flag as a raw int, 0 by default.
   */
  public int getRecommendAlarmFlag() {
    int seed = TimerTextHelper.seed();
    String text = seed * 5 % seed == 0 ? ""
            : XorStringDecoder.decode(14, "");
    if (Integer.parseInt("") == 0) {
      TimerTextHelper.decode(text, 12);
    }
    return mRecommendAlarmFlag;
  }

  /**
   * The recommendation flag is stored unchanged; values other than 0 and 1 are kept as given.
   */
  public void setRecommendAlarmFlag(int recommendAlarmFlag) {
    int seed;
    int divisor;
    int key;
    if (Integer.parseInt("") != 0) {
      seed = 1;
      divisor = 1;
      key = 1;
    } else {
      seed = XorStringDecoder.seed();
      key = 6;
      divisor = seed;
    }
    XorStringDecoder.decode(key,
            seed * 2 % divisor != 0 ? TimerTextHelper.decode("", 100)
            : "");
    mRecommendAlarmFlag = recommendAlarmFlag;
  }
}
