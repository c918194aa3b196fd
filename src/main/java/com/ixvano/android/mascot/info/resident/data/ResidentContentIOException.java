package com.ixvano.android.mascot.info.resident.data;

// Only caught (a catch clause names it); nothing throws it.
class ResidentContentIOException extends RuntimeException {
}
