package com.ixvano.android.mascot.home.util;

/**
 * RemoteCallback系の独自Exception。<br>
 */
public class RemoteCallbackException extends RuntimeException {

}
