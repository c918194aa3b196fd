package com.ixvano.android.mascot.info;

// Only caught (a catch clause names it); nothing throws it.
class InformationStartLocalReceiverIOException extends RuntimeException {
}
