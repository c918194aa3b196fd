/*
 * Unchecked exception with no members, named for the level listener.
 */
package com.ixvano.android.mascot.top.network.listener;

public class LevelGetListenerException extends RuntimeException {
}
