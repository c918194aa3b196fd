package com.ixvano.android.mascot.utils.scheme;

/** Only caught, never thrown. */
public class UrlSchemeParseUtils$ArrayOutOfBoundsException extends RuntimeException {
}
