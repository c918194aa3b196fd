/*
 * An unchecked exception type that adds no fields, constructors or behaviour.
 */
package com.ixvano.android.mascot.utils.usagestatus;

public class UsageStatusUtils$IOException extends RuntimeException {
}
