package com.ixvano.android.mascot.info.push.receiver;

// Only caught (a catch clause names it); nothing throws it.
class ParseException extends RuntimeException {
}
