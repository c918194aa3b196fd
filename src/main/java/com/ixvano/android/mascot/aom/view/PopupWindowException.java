package com.ixvano.android.mascot.aom.view;

// Only caught (a catch clause names it); nothing throws it.
class PopupWindowException extends RuntimeException {
}
