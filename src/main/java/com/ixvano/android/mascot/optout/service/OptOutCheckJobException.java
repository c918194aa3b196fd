package com.ixvano.android.mascot.optout.service;

// Only caught (a catch clause names it); nothing throws it.
class OptOutCheckJobException extends RuntimeException {
}
