/*
 * An unchecked exception type with no fields or constructors of its own.
 */
package com.ixvano.android.mascot.home.controller;

public class MinusOneControllerException extends RuntimeException {
}
