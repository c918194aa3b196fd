package com.ixvano.android.mascot.configs;

/**
 * 報知受信設定画面Exception用Class.
 */
public class InformationReceiveConfigException extends RuntimeException {
}
