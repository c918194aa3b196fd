package com.ixvano.android.mascot.aom.view;

// Only caught (a catch clause names it); nothing throws it.
class AomWindow$ParseException extends RuntimeException {
}
