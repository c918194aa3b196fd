package com.ixvano.android.mascot.info.resident.receiver;

// Only caught (a catch clause names it); nothing throws it.
class RestartReceiverNullPointerException extends RuntimeException {
}
