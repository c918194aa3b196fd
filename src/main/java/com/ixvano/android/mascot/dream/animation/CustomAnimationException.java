package com.ixvano.android.mascot.dream.animation;

/**
 * The type Custom animation exception.<br>
 * カスタムアニメーション例外
 */
public class CustomAnimationException extends RuntimeException {
}
