/*
 * Declares an unchecked exception carrying no message or cause.
 */
package com.ixvano.android.mascot.top.ui;

public class NativeContentsFragmentIOException extends RuntimeException {
  public NativeContentsFragmentIOException() {
  }
}
