package com.ixvano.android.mascot.alarm;

/**
 * アラーム実行画面クラス(新) 例外
 */
public class AlarmExecutedNewActivity$Exception extends RuntimeException {
}
