package com.ixvano.android.mascot.frameworks.sm;

/**
 * AbsStatus系Exception共通
 */
public class AbsStatusParseException extends RuntimeException {}
