/*
 * Debug logging helpers: the one-argument d discards its message, the two-argument d logs
 * "method#msg" under AuthUtil.TAG, and calledFrom returns a caller's method name.
 */
package com.ixvano.android.openidsdk.auth;

import android.util.Log;

class LogUtil {

  public LogUtil() {
  }

  public static void d(String msg) {
    // do nothing
  }

  public static void d(String method, String msg) {
    try {
      Log.d(AuthUtil.TAG, method + "#" + msg);
    } catch (Exception e) {
      // do nothing
    }
  }

  public static String calledFrom() {
    try {
      StackTraceElement[] ste = Thread.currentThread().getStackTrace();
      return ste.length <= 3 ? "" : ste[3].getMethodName();
    } catch (Exception e) {
      return AuthUtil.TAG;
    }
  }

}
