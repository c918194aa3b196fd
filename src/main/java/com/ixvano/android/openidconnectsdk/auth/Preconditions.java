/*
 * Guard helpers that the builders and serializers use to fail at once on bad input. Each check
 * that returns a value returns its argument, so it can be assigned in the same expression. A null
 * argument throws NullPointerException, and an empty string or false condition throws
 * IllegalArgumentException carrying the given message.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.text.TextUtils;

/**
 * Argument checks that throw at once when a caller breaks a method's contract.
 */
final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Null is checked first, so null gives NullPointerException and "" gives
     * IllegalArgumentException.
     */
    public static String checkNotEmpty(String str, Object errorMessage) {
        checkNotNull(str, errorMessage);
        checkArgument(!TextUtils.isEmpty(str), errorMessage);
        return str;
    }

    /**
     * Lets optional string values stay null while still rejecting "" with
     * IllegalArgumentException.
     */
    public static String checkNullOrNotEmpty(String str, Object errorMessage) {
        if (str != null) {
            checkNotEmpty(str, errorMessage);
        }
        return str;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
