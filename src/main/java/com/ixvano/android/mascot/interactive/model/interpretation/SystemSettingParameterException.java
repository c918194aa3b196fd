/*
 * Unchecked exception type declaring no members of its own.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class SystemSettingParameterException extends RuntimeException {
}
