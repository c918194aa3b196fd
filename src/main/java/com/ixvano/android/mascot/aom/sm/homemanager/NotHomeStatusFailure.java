/*
 * Empty unchecked exception subclass, adding nothing to RuntimeException's own behaviour.
 */
package com.ixvano.android.mascot.aom.sm.homemanager;

public class NotHomeStatusFailure extends RuntimeException {
}
