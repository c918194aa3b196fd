/*
 * Clock backed by System.currentTimeMillis, exposed as one shared INSTANCE behind a private
 * constructor.
 */
package com.ixvano.android.openidconnectsdk.auth;

class SystemClock implements Clock {
  public static final SystemClock INSTANCE = new SystemClock();

  private SystemClock() {}

  @Override
  public long getCurrentTimeMillis() {
    return System.currentTimeMillis();
  }
}
