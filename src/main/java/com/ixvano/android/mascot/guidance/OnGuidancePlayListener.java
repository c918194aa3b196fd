/*
 * Callbacks for showing, hiding and querying a navigation balloon, reporting direction changes and
 * forcing the microphone state.
 */
package com.ixvano.android.mascot.guidance;

public interface OnGuidancePlayListener {
    void showNaviBalloon(String text);
    void dismissNaviBalloon();
    void forceDisableMic(boolean enabled);
    void onChangedDirection(String direction);
    boolean isVisibleNaviBalloon();
}
