package com.ixvano.android.mascot.info.push.event.alarm;

// Only caught (a catch clause names it); nothing throws it.
class AlarmPushEventFactoryException extends RuntimeException {
}
