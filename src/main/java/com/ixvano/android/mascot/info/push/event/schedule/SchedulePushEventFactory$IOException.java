package com.ixvano.android.mascot.info.push.event.schedule;

// Only caught (a catch clause names it); nothing throws it.
class SchedulePushEventFactory$IOException extends RuntimeException {
}
