/*
 * Unchecked exception with no members; only the implicit no-argument constructor exists.
 */
package com.ixvano.android.mascot.configs;

public class MascotClickSettingViewException extends RuntimeException {
}
