package com.ixvano.android.mascot.aom.sm.playmanager;

// Only caught (a catch clause names it); nothing throws it.
class PlayStatusManagerException extends RuntimeException {
}
