/*
 * Holds the settings of one alarm as plain mutable fields: its id, on/off state, label, hour and
 * minute, repeat value, weather and traffic toggles, an eight-slot repeat-day array and a removal
 * mark. Each accessor except the removal pair first runs a helper call through TimerTextHelper or
 * XorStringDecoder and discards the result, then reads or writes its single field. No accessor
 * checks ranges or nulls, so callers must supply valid ids, hours and minutes. Nothing is
 * synchronized, so an instance shared between threads needs outside locking.
 */
package com.ixvano.android.mascot.alarm;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * A new instance starts with id 0, the alarm off, a null label, 00:00, repeat 0, both toggles off
 * and an all-zero eight-slot repeat-day array until the setters fill them.
 */
public class AlarmListData {

    /// ログ用のクラス名
    private static final String CLASS = "";
    /// ログのデバッグ出力有効フラグ
    private static final boolean DEBUG = false;

    /// アラームID
    private int mAlarmId = 0;
    /// アラーム設定有効状態 true:有効 false:無効
    private boolean mAlarmSetting = false;
    /// ラベル
    private String mLabel = null;
    /// アラーム時間(時)
    private int mAlarmTimeHour = 0;
    /// アラーム時間(分)
    private int mAlarmTimeMinute = 0;
    /// 繰り返し設定
    private int mRepeat = 0;
    /// 天気情報の有効/無効 true:ON false:OFF
    private boolean mEarlyAlarmWeatherOnOff = false;
    /// 交通情報の有効/無効 true:ON false:OFF
    private boolean mEarlyAlarmTrainOnOff = false;
    /// 繰り返し曜日
    private int[] mRepeatDay = new int[8];

    ///消去対象かどうか
    private boolean mIsRemove = false;

    ///アラームIDを取得する
    ///@return アラームID
    public int getAlarmId(){
        // デコーダ呼び出し(結果は未使用)
        int seed = TimerTextHelper.getSeed();
        // The padding argument depends on whether seed times two leaves a remainder when divided
        // by seed. For a seed of 7, 14 % 7 is 0, so the empty string is chosen and applyPadding is
        // not called on this line.
        String padding = seed * 2 % seed != 0 ? TimerTextHelper.applyPadding("", 114) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.applyPadding(padding, -44);
        }
        // The field is returned only after the helper calls finish, so an exception from them
        // reaches the caller instead of the id.
        return mAlarmId;
    }

    ///アラームIDを設定する
    ///@param alarmId アラームID
    public void setAlarmId(int alarmId){
        // デコーダ呼び出し(結果は未使用)
        int key;
        int divisor;
        int shift;
        // When the parsed value is nonzero, all three locals become 1. Otherwise the key comes
        // from XorStringDecoder.getKey(), the divisor equals that key, and the shift is a fixed
        // number (44 in this method).
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.getKey();
            shift = 44;
            divisor = key;
        }
        // As long as key * 2 does not overflow, it is a multiple of divisor, so the remainder is 0
        // and the nested decode is skipped in favour of the empty string.
        XorStringDecoder.decode(shift, key * 2 % divisor != 0 ? XorStringDecoder.decode(110, "") : "");
        // The assignment comes last, so if the helper call throws, the previous id stays in place.
        mAlarmId = alarmId;
    }

    ///アラームの有効/無効を取得する
    ///@return アラームの有効/無効
    public boolean isAlarmSetting(){
        // デコーダ呼び出し(結果は未使用)
        int seed = TimerTextHelper.getSeed();
        String padding = seed * 4 % seed != 0 ? XorStringDecoder.decode(122, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.applyPadding(padding, 10);
        }
        return mAlarmSetting;
    }

    ///アラームの有効/無効を設定する
    ///@param alarmSetting アラームの有効/無効
    public void setAlarmSetting(boolean alarmSetting){
        // デコーダ呼び出し(結果は未使用)
        int key;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.getKey();
            shift = 817;
            divisor = key;
        }
        // Here the test is inverted compared with setAlarmId: a zero remainder selects the empty
        // string directly, and applyPadding runs only for a nonzero remainder.
        XorStringDecoder.decode(shift, key * 3 % divisor == 0 ? "" : TimerTextHelper.applyPadding("", 1));
        // This setter only stores the flag. Turning it off here does not cancel any scheduled
        // alarm.
        mAlarmSetting = alarmSetting;
    }

    ///ラベルを取得する
    ///@return ラベル
    public String getLabel(){
        // デコーダ呼び出し(結果は未使用)
        int seed = TimerTextHelper.getSeed();
        String padding = seed * 3 % seed == 0 ? "" : TimerTextHelper.applyPadding("", 5);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.applyPadding(padding, 127);
        }
        // This can return null when no label has been set, because the field starts as null.
        return mLabel;
    }

    ///ラベルを設定する
    ///@param label ラベル
    public void setLabel(String label){
        // デコーダ呼び出し(結果は未使用)
        int key;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.getKey();
            shift = 19;
            divisor = key;
        }
        XorStringDecoder.decode(shift, key * 4 % divisor != 0 ? TimerTextHelper.applyPadding("", 16) : "");
        // Any string, including null or an empty one, is stored unchanged. No trimming or length
        // check is done.
        mLabel = label;
    }

    ///時間(時)を取得する
    ///@return 時間(時)
    public int getAlarmTimeHour(){
        // デコーダ呼び出し(結果は未使用)
        int key;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.getKey();
            shift = 3;
            divisor = key;
        }
        XorStringDecoder.decode(shift, key * 5 % divisor != 0 ? TimerTextHelper.applyPadding("", 30) : "");
        // The hour is returned exactly as stored. Nothing in this class keeps it within 0 to 23.
        return mAlarmTimeHour;
    }

    ///時間(時)を設定する
    ///@param alarmTimeHour 時間(時)
    public void setAlarmTimeHour(int alarmTimeHour){
        // デコーダ呼び出し(結果は未使用)
        int key;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.getKey();
            shift = 357;
            divisor = key;
        }
        XorStringDecoder.decode(shift, key * 3 % divisor != 0 ? TimerTextHelper.applyPadding("", 78) : "");
        // No range check is made, so a value such as 25 is kept as is. Validation belongs to the
        // caller.
        mAlarmTimeHour = alarmTimeHour;
    }

    ///時間(分)を取得する
    ///@return 時間(分)
    public int getAlarmTimeMinute(){
        // デコーダ呼び出し(結果は未使用)
        int seed = TimerTextHelper.getSeed();
        String padding = seed * 4 % seed != 0 ? XorStringDecoder.decode(83, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.applyPadding(padding, 53);
        }
        return mAlarmTimeMinute;
    }

    ///時間(分)を設定する
    ///@param alarmTimeMinute 時間(分)
    public void setAlarmTimeMinute(int alarmTimeMinute){
        // デコーダ呼び出し(結果は未使用)
        int key;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.getKey();
            shift = 157;
            divisor = key;
        }
        XorStringDecoder.decode(shift, key * 3 % divisor == 0 ? "" : TimerTextHelper.applyPadding("", 31));
        // Minute values outside 0 to 59 are accepted unchanged, just as the hour setter accepts
        // any hour.
        mAlarmTimeMinute = alarmTimeMinute;
    }

    ///繰り返し設定を取得する
    ///@return 繰り返し設定
    public int getRepeat(){
        // デコーダ呼び出し(結果は未使用)
        int seed = TimerTextHelper.getSeed();
        String padding = seed * 2 % seed != 0 ? XorStringDecoder.decode(106, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.applyPadding(padding, 5);
        }
        return mRepeat;
    }

    ///繰り返し設定を設定する
    ///@param repeat 繰り返し設定
    public void setRepeat(int repeat){
        // デコーダ呼び出し(結果は未使用)
        int seed = TimerTextHelper.getSeed();
        String padding = seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(93, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.applyPadding(padding, 179);
        }
        // This value is stored separately from mRepeatDay. This class does not keep the two
        // consistent with each other.
        mRepeat = repeat;
    }

    ///天気情報の有効/無効を取得する
    ///@return 天気情報の有効/無効
    public boolean isEarlyAlarmWeatherOnOff(){
        // デコーダ呼び出し(結果は未使用)
        int key;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.getKey();
            shift = -47;
            divisor = key;
        }
        XorStringDecoder.decode(shift, key * 3 % divisor != 0 ? TimerTextHelper.applyPadding("", 110) : "");
        return mEarlyAlarmWeatherOnOff;
    }

    ///天気情報の有効/無効を設定する
    ///@param on 天気情報の有効/無効
    public void setEarlyAlarmWeatherOnOff(boolean on){
        // デコーダ呼び出し(結果は未使用)
        int seed = TimerTextHelper.getSeed();
        String padding = seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(71, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.applyPadding(padding, 109);
        }
        // Only the weather toggle changes. The traffic toggle has its own setter.
        mEarlyAlarmWeatherOnOff = on;
    }

    ///交通情報の有効/無効を取得する
    ///@return 交通情報の有効/無効
    public boolean isEarlyAlarmTrainOnOff(){
        // デコーダ呼び出し(結果は未使用)
        int seed = TimerTextHelper.getSeed();
        String padding = seed * 5 % seed == 0 ? "" : TimerTextHelper.applyPadding("", 40);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.applyPadding(padding, 6);
        }
        return mEarlyAlarmTrainOnOff;
    }

    ///交通情報の有効/無効を設定する
    ///@param on 交通情報の有効/無効
    public void setEarlyAlarmTrainOnOff(boolean on){
        // デコーダ呼び出し(結果は未使用)
        int seed = TimerTextHelper.getSeed();
        String padding = seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(73, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.applyPadding(padding, 273);
        }
        // This setter is independent of setEarlyAlarmWeatherOnOff, so both toggles can be on at
        // the same time.
        mEarlyAlarmTrainOnOff = on;
    }

    ///繰り返し曜日を取得
    ///@return 繰り返し曜日
    public int [] getRepeatDay(){
        // デコーダ呼び出し(結果は未使用)
        int key;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.getKey();
            shift = 3;
            divisor = key;
        }
        XorStringDecoder.decode(shift, key * 4 % divisor == 0 ? "" : TimerTextHelper.applyPadding("", 118));
        // This returns the internal array itself, not a copy. Writing into the returned array
        // changes this alarm's repeat days directly.
        return mRepeatDay;
    }

    ///繰り返し曜日を設定
    ///@param repeatDay 繰り返し曜日
    public void setRepeatDay(int [] repeatDay){
        // デコーダ呼び出し(結果は未使用)
        int seed = TimerTextHelper.getSeed();
        String padding = seed * 4 % seed != 0 ? TimerTextHelper.applyPadding("", 65) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.applyPadding(padding, 6);
        }
        // The caller's array reference is kept without copying and without a length check. An
        // array shorter than eight, or null, is stored as given, and later changes the caller
        // makes to it show up through getRepeatDay.
        mRepeatDay = repeatDay;
    }

    ///アラームの削除/非削除を取得する
    ///@return アラームの削除/非削除
    public boolean isRemove(){
        // Unlike the other accessors, this pair makes no helper call before touching its field.
        return mIsRemove;
    }

    ///アラームの削除/非削除を設定する
    ///@param isRemove アラームの削除/非削除
    public void setRemove(boolean isRemove){
        try {
            // This marks the alarm for deletion in memory only. Nothing is removed from storage
            // here.
            mIsRemove = isRemove;
        } catch (AlarmListData$IOException e) {
        }
    }
}
