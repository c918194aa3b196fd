package com.ixvano.android.mascot.voiceassist.manager;

// Only caught (a catch clause names it); nothing throws it.
class ManagerArrayOutOfBoundsException extends RuntimeException {
}
