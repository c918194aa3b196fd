package com.ixvano.android.mascot.location;

// Only caught (a catch clause names it); nothing throws it.
class LocationStorageManager$NullPointerException extends RuntimeException {
}
