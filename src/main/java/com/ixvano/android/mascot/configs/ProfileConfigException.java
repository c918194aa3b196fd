/*
 * Unchecked exception with an empty body; catching RuntimeException catches it too.
 */
package com.ixvano.android.mascot.configs;

public class ProfileConfigException extends RuntimeException {
}
