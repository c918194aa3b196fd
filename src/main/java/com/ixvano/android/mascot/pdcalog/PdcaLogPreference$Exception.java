package com.ixvano.android.mascot.pdcalog;

// Only caught (a catch clause names it); nothing throws it.
class PdcaLogPreference$Exception extends RuntimeException {
}
