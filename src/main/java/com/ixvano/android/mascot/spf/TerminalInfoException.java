package com.ixvano.android.mascot.spf;

// Only caught (a catch clause names it); nothing throws it.
class TerminalInfoException extends RuntimeException {
}
