package com.ixvano.android.mascot.dream.animation;

/**
 * The type Dream animation controller exception.<br>
 *     ドリームアニメーションコントローラーで使用する例外
 */
public class DreamAnimationControllerException extends RuntimeException {
}
