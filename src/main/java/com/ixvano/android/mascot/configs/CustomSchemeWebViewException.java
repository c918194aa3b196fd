/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package com.ixvano.android.mascot.configs;

public class CustomSchemeWebViewException extends RuntimeException {
}
