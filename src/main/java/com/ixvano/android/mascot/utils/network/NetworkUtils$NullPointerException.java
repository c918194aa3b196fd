package com.ixvano.android.mascot.utils.network;

/** Only caught, never thrown. */
public class NetworkUtils$NullPointerException extends RuntimeException {
}
