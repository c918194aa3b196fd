/*
 * RuntimeException subclass with no members; callers need not declare or catch it.
 */
package com.ixvano.android.mascot.home.util;

public class PdcaLogException extends RuntimeException {
}
