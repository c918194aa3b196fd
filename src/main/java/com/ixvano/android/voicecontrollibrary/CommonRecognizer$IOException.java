/*
 * Plain RuntimeException subtype with no state and no constructors of its own.
 */
package com.ixvano.android.voicecontrollibrary;

public class CommonRecognizer$IOException extends RuntimeException {
}
