/*
 * Empty RuntimeException subclass, constructible only without a message or cause.
 */
package com.ixvano.android.mascot.configs;

public class PackageUtilsException extends RuntimeException {
}
