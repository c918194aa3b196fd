package com.ixvano.android.mascot.guidance.state;

// Only caught (a catch clause names it); nothing throws it.
class StateIdle$IOException extends RuntimeException {
}
