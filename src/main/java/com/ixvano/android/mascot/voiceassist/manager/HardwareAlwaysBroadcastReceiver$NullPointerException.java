package com.ixvano.android.mascot.voiceassist.manager;

// Only caught (a catch clause names it); nothing throws it.
class HardwareAlwaysBroadcastReceiver$NullPointerException extends RuntimeException {
}
