/*
 * Unchecked exception type with only the default constructor, no message.
 */
package com.ixvano.android.mascot.dream.config;

public class DreamConfigBaseFragmentNullPointerException extends RuntimeException {
}
