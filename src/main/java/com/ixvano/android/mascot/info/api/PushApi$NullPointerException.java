package com.ixvano.android.mascot.info.api;

// Only caught (a catch clause names it); nothing throws it.
class PushApi$NullPointerException extends RuntimeException {
}
