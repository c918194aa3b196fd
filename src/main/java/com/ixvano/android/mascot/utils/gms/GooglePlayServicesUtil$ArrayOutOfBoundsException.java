package com.ixvano.android.mascot.utils.gms;

/** Only caught, never thrown. */
public class GooglePlayServicesUtil$ArrayOutOfBoundsException extends RuntimeException {
}
