package com.ixvano.android.mascot.info.resident;

// Only caught (a catch clause names it); nothing throws it.
class ResidentNotificationControllerException extends RuntimeException {
}
