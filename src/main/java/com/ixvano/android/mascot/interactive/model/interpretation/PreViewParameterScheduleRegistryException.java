package com.ixvano.android.mascot.interactive.model.interpretation;

/** Thrown/caught only in this package: a plain unchecked exception. */
public class PreViewParameterScheduleRegistryException extends RuntimeException {
}
