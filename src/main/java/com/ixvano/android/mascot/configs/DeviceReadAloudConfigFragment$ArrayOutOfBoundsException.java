/*
 * An unchecked exception with no fields, built only through the default no-argument constructor.
 */
package com.ixvano.android.mascot.configs;

public class DeviceReadAloudConfigFragment$ArrayOutOfBoundsException extends RuntimeException {
}
