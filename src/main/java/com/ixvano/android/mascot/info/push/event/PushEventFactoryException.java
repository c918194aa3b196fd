package com.ixvano.android.mascot.info.push.event;

// Only caught (a catch clause names it); nothing throws it.
class PushEventFactoryException extends RuntimeException {
}
