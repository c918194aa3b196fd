/*
 * Unchecked exception that adds no members, so it carries only what RuntimeException itself
 * provides.
 */
package com.ixvano.android.mascot.interactive.model;

public class DefinesException extends RuntimeException {
}
