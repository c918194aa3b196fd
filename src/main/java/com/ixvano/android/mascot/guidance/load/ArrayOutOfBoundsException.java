package com.ixvano.android.mascot.guidance.load;

// Only caught (a catch clause names it); nothing throws it.
class ArrayOutOfBoundsException extends RuntimeException {
}
