/*
 * Unchecked exception with no members; UtilityTimer's public methods catch and swallow it.
 */
package com.ixvano.android.mascot.frameworks.util;

public class ParseException extends RuntimeException {
    
}
