/*
 * An unchecked exception type with no fields, constructors or methods.
 */
package com.ixvano.speak;

public class Bluetooth$Exception extends RuntimeException {
}
