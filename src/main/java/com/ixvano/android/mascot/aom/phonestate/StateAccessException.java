package com.ixvano.android.mascot.aom.phonestate;

// Only caught (a catch clause names it); nothing throws it.
class StateAccessException extends RuntimeException {
}
