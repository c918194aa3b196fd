/*
 * Unchecked exception with no added members, caught by the startup factory.
 */
package com.ixvano.android.mascot.startup;

public class StartupControllerFactory$ArrayOutOfBoundsException extends RuntimeException {
    }
