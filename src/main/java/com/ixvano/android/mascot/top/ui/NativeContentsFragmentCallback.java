package com.ixvano.android.mascot.top.ui;

/** Holds the native contents fragment for the listeners that act on it after a layout or a dialog. */
class NativeContentsFragmentCallback {
    final NativeContentsFragment owner;

    NativeContentsFragmentCallback(NativeContentsFragment owner) {
        this.owner = owner;
    }
}
