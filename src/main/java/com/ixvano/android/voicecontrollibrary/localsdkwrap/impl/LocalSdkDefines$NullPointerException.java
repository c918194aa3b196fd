/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

public class LocalSdkDefines$NullPointerException extends RuntimeException {}
