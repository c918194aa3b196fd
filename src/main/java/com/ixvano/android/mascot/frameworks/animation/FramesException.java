/*
 * Unchecked exception type with no members, caught in FramesAnimation's subscriber callbacks.
 */
package com.ixvano.android.mascot.frameworks.animation;

public class FramesException extends RuntimeException {
}
