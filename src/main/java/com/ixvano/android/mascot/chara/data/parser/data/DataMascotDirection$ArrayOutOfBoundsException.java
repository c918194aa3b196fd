/*
 * Unchecked exception with no members, caught by DataMascotDirection's methods.
 */
package com.ixvano.android.mascot.chara.data.parser.data;

public class DataMascotDirection$ArrayOutOfBoundsException extends RuntimeException {}
