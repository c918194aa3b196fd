/*
 * Unchecked exception without a message or fields of its own.
 */
package com.ixvano.android.mascot.top.data;

public class LeftMenuListRequestResponseException extends RuntimeException {
}
