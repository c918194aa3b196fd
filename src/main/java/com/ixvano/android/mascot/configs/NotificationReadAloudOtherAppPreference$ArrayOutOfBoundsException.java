/*
 * Bare RuntimeException subclass; it has no constructor taking a message or cause.
 */
package com.ixvano.android.mascot.configs;

public class NotificationReadAloudOtherAppPreference$ArrayOutOfBoundsException extends RuntimeException {
}
