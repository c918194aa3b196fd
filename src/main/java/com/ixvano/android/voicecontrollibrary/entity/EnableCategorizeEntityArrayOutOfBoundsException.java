/*
 * Unchecked marker exception; it extends RuntimeException directly, not
 * ArrayIndexOutOfBoundsException.
 */
package com.ixvano.android.voicecontrollibrary.entity;

public class EnableCategorizeEntityArrayOutOfBoundsException extends RuntimeException {
}
