/*
 * Unchecked exception type adding nothing beyond RuntimeException's default constructor.
 */
package com.ixvano.android.mascot.top.ui;

public class ShowInteractiveInfoException extends RuntimeException {

}
