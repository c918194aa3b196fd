/*
 * Unchecked exception without members, so it carries neither a message nor a cause.
 */
package com.ixvano.android.voicecontrollibrary.exception;

public class CommunicationAbnormalityException$NullPointerException extends RuntimeException {
}
