package com.ixvano.android.mascot.info.push.event.information;

// Only caught (a catch clause names it); nothing throws it.
class InformationPushEventFactoryException extends RuntimeException {
}
