/*
 * Unchecked exception that the database helper's create and upgrade hooks catch and ignore.
 */
package com.ixvano.android.mascot.utils.externalfunction;

public class SetupException extends RuntimeException {
}
