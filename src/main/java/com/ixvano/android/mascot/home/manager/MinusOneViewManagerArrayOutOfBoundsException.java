/*
 * Unchecked exception type adding nothing beyond RuntimeException.
 */
package com.ixvano.android.mascot.home.manager;

public class MinusOneViewManagerArrayOutOfBoundsException extends RuntimeException {

}
