package com.ixvano.android.mascot.aom.sensor;

// Only caught (a catch clause names it); nothing throws it.
class StepDetectorParseException extends RuntimeException {
}
