/*
 * Unchecked exception that PlayBlock's handlers, lifecycle methods and setters catch and discard.
 */
package com.ixvano.speak;

public class PlayBlockException extends RuntimeException {
}
