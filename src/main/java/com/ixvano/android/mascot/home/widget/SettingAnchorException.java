/*
 * Unchecked exception caught while styling the settings link span.
 */
package com.ixvano.android.mascot.home.widget;

public class SettingAnchorException extends RuntimeException {
}
