package com.ixvano.android.mascot.service;

// Only caught (a catch clause names it); nothing throws it.
class MascotCurrentContentProvider$NullPointerException extends RuntimeException {
}
