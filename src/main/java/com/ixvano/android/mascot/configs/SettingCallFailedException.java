package com.ixvano.android.mascot.configs;

/**
 * SettingCallFailedException Class
 */
public class SettingCallFailedException extends RuntimeException {
    // NOP : No Operation
}
