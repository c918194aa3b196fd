package com.ixvano.android.mascot.alarm;

/**
 * アラーム実行画面クラス(新)
 */
public class AlarmExecutedNewActivity extends AlarmExecutedActivity {
}
