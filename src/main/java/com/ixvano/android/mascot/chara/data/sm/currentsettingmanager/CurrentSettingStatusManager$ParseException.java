/*
 * Unchecked exception that defines no message, fields or constructors beyond RuntimeException's.
 */
package com.ixvano.android.mascot.chara.data.sm.currentsettingmanager;

public class CurrentSettingStatusManager$ParseException extends RuntimeException {
}
