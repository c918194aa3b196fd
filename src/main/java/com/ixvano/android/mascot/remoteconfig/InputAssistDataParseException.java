package com.ixvano.android.mascot.remoteconfig;

/**
 * RemoteConfig InputAssistのParse例外
 */
public class InputAssistDataParseException extends RuntimeException {

}
