package com.ixvano.android.mascot.aom.sm.datamanager;

/**
 * DataStatusManager専用RuntimeException
 *
 */
public class DataStatusManagerException extends RuntimeException {
}
