/*
 * Memberless RuntimeException subclass, not a java.lang.NullPointerException subtype.
 */
package com.ixvano.android.mascot.dream;

public class DreamControllerNullPointerException extends RuntimeException {
}
