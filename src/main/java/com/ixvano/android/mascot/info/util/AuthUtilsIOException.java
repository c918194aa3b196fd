package com.ixvano.android.mascot.info.util;

// Only caught (a catch clause names it); nothing throws it.
class AuthUtilsIOException extends RuntimeException {
}
