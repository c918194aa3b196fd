/*
 * Unchecked exception type with only the default constructor, no message.
 */
package com.ixvano.android.mascot.externals.schedulememo.manager;

public class DatabaseUtilityError extends RuntimeException {
}
