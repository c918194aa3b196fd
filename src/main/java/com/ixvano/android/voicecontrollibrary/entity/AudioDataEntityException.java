/*
 * Unchecked exception that declares no members, so only its implicit no-argument constructor
 * exists.
 */
package com.ixvano.android.voicecontrollibrary.entity;

public class AudioDataEntityException extends RuntimeException {
}
