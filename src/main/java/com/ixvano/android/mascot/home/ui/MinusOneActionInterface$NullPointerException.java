/*
 * Unchecked exception type that adds no state or behaviour.
 */
package com.ixvano.android.mascot.home.ui;

public class MinusOneActionInterface$NullPointerException extends RuntimeException {

}
