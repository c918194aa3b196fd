package com.ixvano.android.voicecontrollibrary;

/**
 * A queued recognition request, handed through the error routers to VoiceRecognitionController's
 * handleError* methods (its original was not in the sources; no caller reads a member of it).
 */
public class RecognitionRequest {
}
