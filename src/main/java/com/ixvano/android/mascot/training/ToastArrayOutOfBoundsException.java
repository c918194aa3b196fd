package com.ixvano.android.mascot.training;

// Only caught (a catch clause names it); nothing throws it.
class ToastArrayOutOfBoundsException extends RuntimeException {
}
