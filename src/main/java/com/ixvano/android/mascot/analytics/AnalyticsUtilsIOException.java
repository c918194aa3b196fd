package com.ixvano.android.mascot.analytics;

// Only caught (a catch clause names it); nothing throws it.
class AnalyticsUtilsIOException extends RuntimeException {
}
