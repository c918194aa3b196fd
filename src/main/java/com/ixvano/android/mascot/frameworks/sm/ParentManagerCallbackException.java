package com.ixvano.android.mascot.frameworks.sm;

/**
 * ParentManagerCallback系Exception共通
 */
public class ParentManagerCallbackException extends RuntimeException {}
