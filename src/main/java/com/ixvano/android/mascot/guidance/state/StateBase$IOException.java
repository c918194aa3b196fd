package com.ixvano.android.mascot.guidance.state;

// Only caught (a catch clause names it); nothing throws it.
class StateBase$IOException extends RuntimeException {
}
