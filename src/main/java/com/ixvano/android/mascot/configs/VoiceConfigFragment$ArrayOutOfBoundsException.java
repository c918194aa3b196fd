/*
 * Empty RuntimeException subclass that needs no throws clause where it is thrown.
 */
package com.ixvano.android.mascot.configs;

public class VoiceConfigFragment$ArrayOutOfBoundsException extends RuntimeException {
}
