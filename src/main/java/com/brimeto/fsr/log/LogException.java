/*
 * Unchecked exception for the logging package, with no added state.
 */
package com.brimeto.fsr.log;

public class LogException extends RuntimeException {
}
