/*
 * An unchecked exception type that adds no fields or constructors of its own.
 */
package com.ixvano.android.mascot.configs;

public class OtherConfigFragmentException extends RuntimeException{
}
