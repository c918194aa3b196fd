/*
 * Empty unchecked exception; as a RuntimeException it needs no throws declaration.
 */
package com.ixvano.android.voicecontrollibrary.entity;

public class CommunicationParameterEntityParseException extends RuntimeException {
}
