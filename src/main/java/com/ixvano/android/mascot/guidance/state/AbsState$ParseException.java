package com.ixvano.android.mascot.guidance.state;

/**
 *  Parse exception.
 */
public class AbsState$ParseException extends RuntimeException{

}
