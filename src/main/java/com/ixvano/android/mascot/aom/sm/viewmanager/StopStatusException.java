package com.ixvano.android.mascot.aom.sm.viewmanager;

// Only caught (a catch clause names it); nothing throws it.
class StopStatusException extends RuntimeException {
}
