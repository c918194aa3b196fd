/*
 * Unchecked exception that the measurement wrapper methods catch and drop without any handling.
 */
package com.ixvano.android.mascot.utils.dappmodule;

public class DAppModuleException extends RuntimeException {
}
