/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.ixvano.android.mascot.chara.utils;

@SuppressWarnings("serial")
public class SandboxUtilException extends RuntimeException {
}
