package com.ixvano.android.mascot.guidance;

// Only caught (a catch clause names it); nothing throws it.
class GuidanceConflictResolver$ParseException extends RuntimeException {
}
