package com.ixvano.android.mascot.home.ui;

/** Cards of the -1 screen that follow its pause, resume and touch. */
public interface MinusOneActionInterface {
    void onMinusOnePause();

    void onMinusOneResume();

    void onMinusOneTouch(int state);
}
