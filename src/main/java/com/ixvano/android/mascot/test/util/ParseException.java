package com.ixvano.android.mascot.test.util;

// Only caught (a catch clause names it); nothing throws it.
class ParseException extends RuntimeException {
}
