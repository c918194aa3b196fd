package com.ixvano.android.mascot.aom.sm.datamanager;

/**
 * AbsDataStatus専用RuntimeException
 *
 */
public class AbsDataStatusException extends RuntimeException {
}
