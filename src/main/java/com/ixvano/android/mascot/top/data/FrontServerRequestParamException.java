/*
 * Unchecked exception that adds no message or state.
 */
package com.ixvano.android.mascot.top.data;

public class FrontServerRequestParamException extends RuntimeException {
}
