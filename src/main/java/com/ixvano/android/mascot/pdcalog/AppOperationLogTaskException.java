package com.ixvano.android.mascot.pdcalog;

// Only caught (a catch clause names it); nothing throws it.
class AppOperationLogTaskException extends RuntimeException {
}
