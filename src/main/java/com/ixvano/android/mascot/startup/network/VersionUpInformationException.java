package com.ixvano.android.mascot.startup.network;

/** Only caught, never thrown. */
public class VersionUpInformationException extends RuntimeException {
}
