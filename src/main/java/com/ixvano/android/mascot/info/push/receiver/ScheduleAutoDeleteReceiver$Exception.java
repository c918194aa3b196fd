package com.ixvano.android.mascot.info.push.receiver;

// Only caught (a catch clause names it); nothing throws it.
class ScheduleAutoDeleteReceiver$Exception extends RuntimeException {
}
