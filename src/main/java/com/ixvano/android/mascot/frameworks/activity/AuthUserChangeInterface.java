/*
 * A host implements this to be asked to show a user-change dialog and to report whether it is
 * showing; requestDisableTouchEvent does nothing by default.
 */
package com.ixvano.android.mascot.frameworks.activity;

public interface AuthUserChangeInterface {
    void notifyShowAuthUserChangeDialog();

    boolean isAuthUserChangeShowDialog();

    default void requestDisableTouchEvent() {
    }
}
