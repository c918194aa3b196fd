/*
 * Unchecked exception with no members, only RuntimeException's implicit no-argument constructor.
 */
package com.ixvano.android.mascot.top.ui.card;

public class LeftLauncherInfo$ParseException extends RuntimeException {
}
