package com.ixvano.android.mascot.info.notification;

// Only caught (a catch clause names it); nothing throws it.
class InfoNotificationCreator$NullPointerException extends RuntimeException {
}
