package com.ixvano.android.mascot.alarm;

// Only caught (a catch clause names it); nothing throws it.
class AlarmDataException extends RuntimeException {
}
