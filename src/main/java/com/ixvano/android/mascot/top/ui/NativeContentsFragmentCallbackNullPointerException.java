/*
 * Declares an unchecked exception with only a no-argument constructor and no message.
 */
package com.ixvano.android.mascot.top.ui;

public class NativeContentsFragmentCallbackNullPointerException extends RuntimeException {
  public NativeContentsFragmentCallbackNullPointerException() {
  }
}
