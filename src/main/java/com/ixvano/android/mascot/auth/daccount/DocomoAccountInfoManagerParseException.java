/*
 * An unchecked exception with no fields; when isRequireDAccountInfo catches it, it returns false.
 */
package com.ixvano.android.mascot.auth.daccount;

public class DocomoAccountInfoManagerParseException extends RuntimeException {}
