/*
 * Bare unchecked exception class with no constructors beyond the implicit default one.
 */
package com.ixvano.android.mascot.configs;

public class VoiceAgentConfigFragment$ArrayOutOfBoundsException extends RuntimeException {
}
