/*
 * Callbacks a dream view implements to receive weather, battery level with charging flag, and
 * microphone state.
 */
package com.ixvano.android.mascot.dream;

/**
 * Dream画面のViewインターフェース
 */
public interface DreamViewInterface {
    void refreshView(DreamWeatherInfo dreamWeatherInfo);
    void updateBattery(final int percent, final boolean chargeFlag);
    void updateMicState(boolean micState);
}
