package com.ixvano.android.mascot.location;

// Only caught (a catch clause names it); nothing throws it.
class LocationDetailsFragment$ArrayOutOfBoundsException extends RuntimeException {
}
