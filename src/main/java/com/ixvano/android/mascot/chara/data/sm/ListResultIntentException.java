package com.ixvano.android.mascot.chara.data.sm;

/**
 * Unchecked exception type that declares no members of its own.
 */
public class ListResultIntentException extends RuntimeException {
}
