package com.ixvano.android.mascot.guidance.sensor;

// Only caught (a catch clause names it); nothing throws it.
class DirectionDataException extends RuntimeException {
}
