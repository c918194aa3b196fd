/*
 * Unchecked exception that AbsHomeStatus catches and drops in several places.
 */
package com.ixvano.android.mascot.aom.sm.homemanager;

public class HomeStatusException extends RuntimeException {

}
