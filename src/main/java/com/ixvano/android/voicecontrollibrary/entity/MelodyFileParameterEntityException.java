/*
 * Bodyless unchecked exception; it carries no message, since only the default constructor exists.
 */
package com.ixvano.android.voicecontrollibrary.entity;

public class MelodyFileParameterEntityException extends RuntimeException {
}
