package com.ixvano.android.mascot.aom.sm.datamanager;

/**
 * InitialStatus 専用RuntimeException
 * 
 *
 */
public class InitialStatusException extends RuntimeException {
}
