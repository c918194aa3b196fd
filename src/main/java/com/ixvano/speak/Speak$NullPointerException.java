/*
 * Unchecked exception type that adds no fields, constructors or methods.
 */
package com.ixvano.speak;

public class Speak$NullPointerException extends RuntimeException {
}
