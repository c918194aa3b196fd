package com.ixvano.android.mascot.aom.sm.servicemanager;

/**
 *
 * InitialStatus.class専用例外クラス.
 *
 */
public class InitialStatusException extends RuntimeException {

}
