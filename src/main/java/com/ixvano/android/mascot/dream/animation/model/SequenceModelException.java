package com.ixvano.android.mascot.dream.animation.model;

/**
 * シーケンスモデル例外
 */
public class SequenceModelException extends RuntimeException {
}
