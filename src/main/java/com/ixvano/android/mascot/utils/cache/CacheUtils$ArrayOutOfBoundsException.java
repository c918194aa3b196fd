package com.ixvano.android.mascot.utils.cache;

/** Only caught, never thrown. */
public class CacheUtils$ArrayOutOfBoundsException extends RuntimeException {
}
