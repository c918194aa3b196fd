/*
 * Unchecked exception for the logger implementations, with no added state.
 */
package com.brimeto.fsr.log.impl;

public class LogImplException extends RuntimeException {
}
