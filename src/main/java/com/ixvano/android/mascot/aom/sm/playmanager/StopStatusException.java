/*
 * An unchecked exception that StopStatus.onHandleEvent catches and drops.
 */
package com.ixvano.android.mascot.aom.sm.playmanager;

public class StopStatusException extends RuntimeException {}
