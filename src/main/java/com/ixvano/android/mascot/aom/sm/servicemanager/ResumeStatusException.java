package com.ixvano.android.mascot.aom.sm.servicemanager;

/**
 *
 * ResumeStatus.class専用例外クラス.
 *
 */
public class ResumeStatusException extends RuntimeException {

}
