package com.ixvano.android.mascot.dream.animation.model;

/**
 * シーケンスセットファイルモデルパース例外
 */
public class SequenceSetModelParseException extends RuntimeException {
}
