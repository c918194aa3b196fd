package com.ixvano.android.mascot.dream.animation;

import android.graphics.drawable.AnimationDrawable;

/**
 * The type Custom animation drawable.<br>
 * スプライト、指定フレームでのイベントを受け取る機能を付けたクラス
 */
public class CustomAnimationDrawable extends AnimationDrawable {

    private CustomAnimationListener mListener;
    private boolean mFinished = false;

    @Override
    public boolean selectDrawable(int idx) {
        // The listener sees every selected index, including frame 0, after the base class has
        // switched frames.
        boolean isSelected = super.selectDrawable(idx);
        if (mListener != null) {
            mListener.onSelectedFrame(idx);
        }
        // Finish is reported once per instance, on the last frame; mFinished is never reset. A
        // one-frame animation never reports it, and nothing is marked finished while no listener
        // is set.
        if (idx != 0 && idx == getNumberOfFrames() - 1
                && !mFinished && mListener != null) {
            mFinished = true;
            mListener.onAnimationFinished();
        }

        return isSelected;
    }

    /**
     * Set listener.<br>
     * アニメーションイベント通知用
     *
     * @param listener the listener
     */
    public void setListener(CustomAnimationListener listener) {
        try {
            mListener = listener;
        } catch (CustomAnimationException ignored) {
        }
    }

    /**
     * The interface Custom animation listener.<br>
     * フレームごとのイベントを処理するためのコールバック
     */
    public interface CustomAnimationListener {
        /**
         * On selected frame.<br>
         * スプライトのフレーム切り替えのたびに呼ばれる
         *
         * @param frame the frame
         */
        void onSelectedFrame(int frame);

        /**
         * On animation finished.<br>
         * スプライトの最後のフレーム到達の瞬間に呼ばれる
         */
        void onAnimationFinished();
    }

}
