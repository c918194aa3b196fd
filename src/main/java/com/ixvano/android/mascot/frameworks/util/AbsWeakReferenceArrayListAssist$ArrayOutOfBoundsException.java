/*
 * Unchecked exception type that getLiveObject names in its catch clause.
 */
package com.ixvano.android.mascot.frameworks.util;

public class AbsWeakReferenceArrayListAssist$ArrayOutOfBoundsException extends RuntimeException {
}
