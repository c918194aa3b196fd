package com.ixvano.android.mascot.aom.sm.datamanager;

/**
 * LoadedStatus 専用RuntimeException<br>
 * 
 * 
 */
public class LoadedStatusException extends RuntimeException {
}
