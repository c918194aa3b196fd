package com.ixvano.android.mascot.info.push.service;

// Only caught (a catch clause names it); nothing throws it.
class PushServiceException extends RuntimeException {
}
