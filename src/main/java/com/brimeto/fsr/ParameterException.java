/*
 * An unchecked exception with no added members, so methods throwing it need not declare it.
 */
package com.brimeto.fsr;

public class ParameterException extends RuntimeException {
}
