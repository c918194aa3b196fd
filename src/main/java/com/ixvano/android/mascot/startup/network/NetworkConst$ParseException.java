package com.ixvano.android.mascot.startup.network;

/** Only caught, never thrown. */
public class NetworkConst$ParseException extends RuntimeException {
}
