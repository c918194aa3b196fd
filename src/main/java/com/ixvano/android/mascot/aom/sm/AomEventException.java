package com.ixvano.android.mascot.aom.sm;

// Only caught (a catch clause names it); nothing throws it.
class AomEventException extends RuntimeException {
}
