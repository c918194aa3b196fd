/*
 * Unchecked exception with nothing of its own beyond what RuntimeException supplies.
 */
package com.ixvano.android.mascot.chara.data.sm;

public class ListenerAssistException extends RuntimeException {
}
