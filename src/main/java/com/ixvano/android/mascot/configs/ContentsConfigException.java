/*
 * Unchecked exception type that declares no fields, constructors or methods of its own.
 */
package com.ixvano.android.mascot.configs;

public class ContentsConfigException extends RuntimeException {
}
