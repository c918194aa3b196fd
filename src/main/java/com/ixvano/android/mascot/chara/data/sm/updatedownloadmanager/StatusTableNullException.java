/*
 * Unchecked exception that IdleStatus catches while building its transition table.
 */
package com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager;

public class StatusTableNullException extends RuntimeException {
}
