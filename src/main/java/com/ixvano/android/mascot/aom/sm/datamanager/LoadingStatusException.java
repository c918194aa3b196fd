package com.ixvano.android.mascot.aom.sm.datamanager;

/**
 * LoadingStatus 専用RuntimeException<br>
 * 
 * 
 */
public class LoadingStatusException extends RuntimeException {
}
