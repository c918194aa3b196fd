package com.ixvano.android.mascot.alarm.utils;

// Only caught (a catch clause names it); nothing throws it.
class ArrayOutOfBoundsException extends RuntimeException {
}
