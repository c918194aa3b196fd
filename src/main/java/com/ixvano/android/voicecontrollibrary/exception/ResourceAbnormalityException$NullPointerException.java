/*
 * Unchecked exception without members; its only constructor leaves message and cause null.
 */
package com.ixvano.android.voicecontrollibrary.exception;

public class ResourceAbnormalityException$NullPointerException extends RuntimeException {
}
