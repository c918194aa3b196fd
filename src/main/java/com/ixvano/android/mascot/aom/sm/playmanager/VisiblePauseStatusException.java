package com.ixvano.android.mascot.aom.sm.playmanager;

/**
 *
 * VisiblePauseStatus.class専用例外クラス.
 *
 */
public class VisiblePauseStatusException extends RuntimeException {

}
