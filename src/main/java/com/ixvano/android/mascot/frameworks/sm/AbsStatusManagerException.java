package com.ixvano.android.mascot.frameworks.sm;

/**
 * AbsStatusManager系Exception共通
 */
public class AbsStatusManagerException extends RuntimeException {}
