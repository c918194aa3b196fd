/*
 * Unchecked exception that adds no members to RuntimeException.
 */
package com.ixvano.android.mascot.top;

public class ContentImageCacheBroadcastReceiver$ParseException extends RuntimeException {
}
