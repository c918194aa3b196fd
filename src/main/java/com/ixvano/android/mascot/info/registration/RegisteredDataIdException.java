package com.ixvano.android.mascot.info.registration;

// Only caught (a catch clause names it); nothing throws it.
class RegisteredDataIdException extends RuntimeException {
}
