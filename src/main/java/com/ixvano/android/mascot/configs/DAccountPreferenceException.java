/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.ixvano.android.mascot.configs;

public class DAccountPreferenceException extends RuntimeException {
}
