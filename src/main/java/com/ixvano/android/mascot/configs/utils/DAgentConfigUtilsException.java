/*
 * Unchecked exception in the utils package with an empty class body.
 */
package com.ixvano.android.mascot.configs.utils;

public class DAgentConfigUtilsException extends RuntimeException {
}
