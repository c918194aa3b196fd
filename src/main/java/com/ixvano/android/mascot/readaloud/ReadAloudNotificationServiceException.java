package com.ixvano.android.mascot.readaloud;

// Only caught (a catch clause names it); nothing throws it.
class ReadAloudNotificationServiceException extends RuntimeException {
}
