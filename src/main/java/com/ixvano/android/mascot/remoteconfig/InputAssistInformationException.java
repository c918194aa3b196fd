package com.ixvano.android.mascot.remoteconfig;

/**
 * RemoteConfig　Input　AssistのParse例外
 */
public class InputAssistInformationException extends RuntimeException {

}
