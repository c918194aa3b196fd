/*
 * Unchecked exception having no fields, created only through its no-argument constructor.
 */
package com.ixvano.android.voicecontrollibrary.enums;

public class SoundModelClassificationType$ArrayOutOfBoundsException extends RuntimeException {
}
