/*
 * Unchecked exception that PlayGuidanceRunnable catches and ignores during playback.
 */
package com.ixvano.android.mascot.guidance;

public class NavigationManager$NullPointerException extends RuntimeException {
}
