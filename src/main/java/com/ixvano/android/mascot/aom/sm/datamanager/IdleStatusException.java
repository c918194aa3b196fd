package com.ixvano.android.mascot.aom.sm.datamanager;

/**
 * IdleStatus 専用RuntimeException<br>
 *
 * 
 */
public class IdleStatusException extends RuntimeException {
}
