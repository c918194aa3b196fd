/*
 * Unchecked exception type with no fields, messages or constructors of its own.
 */
package com.ixvano.android.mascot.utils.network;

public class RxHttpObservableFactory$ArrayOutOfBoundsException extends RuntimeException {}
