/*
 * Empty unchecked exception; instances start with a null message and no cause.
 */
package com.ixvano.android.mascot.configs;

public class SoundModelSettingViewException extends RuntimeException {
}
