/*
 * Callbacks for the end of mascot movement; ImageBaseView resets touch gestures on finishAll and
 * finishTranslation.
 */
package com.ixvano.android.mascot.chara.view;

/**
 * マスコット移動用コールバック
 */
public interface MascotTranslateCallback {

    void finishAll();

    void finishFling();

    void finishTranslation();

}
