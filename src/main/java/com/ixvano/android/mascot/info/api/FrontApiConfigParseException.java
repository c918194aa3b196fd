/*
 * Unchecked exception that FrontApiConfig.getUrl catches and turns into a null URL.
 */
package com.ixvano.android.mascot.info.api;

public class FrontApiConfigParseException extends RuntimeException {}
