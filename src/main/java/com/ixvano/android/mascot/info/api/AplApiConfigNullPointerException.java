/*
 * Unchecked exception that AplApiConfig.getUrl catches and turns into a null URL.
 */
package com.ixvano.android.mascot.info.api;

public class AplApiConfigNullPointerException extends RuntimeException {}
