/*
 * Unchecked exception type that declares no members of its own.
 */
package com.ixvano.android.mascot.chara.data.sm;

public class GetListIntentException extends RuntimeException {
}
