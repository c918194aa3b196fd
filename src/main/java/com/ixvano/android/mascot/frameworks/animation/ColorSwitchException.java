/*
 * Unchecked exception type with no members, caught around ColorSwitchAnimation's calls.
 */
package com.ixvano.android.mascot.frameworks.animation;

public class ColorSwitchException extends RuntimeException {
}
