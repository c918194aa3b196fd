package com.ixvano.android.mascot.alarm.database;

// Only caught (a catch clause names it); nothing throws it.
class AlarmInfoConnection$IOException extends RuntimeException {
}
