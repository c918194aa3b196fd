/*
 * Unchecked exception built only by the implicit constructor, leaving the message null.
 */
package com.ixvano.android.voicecontrollibrary.enums;

public class KeywordType$Exception extends RuntimeException {
}
