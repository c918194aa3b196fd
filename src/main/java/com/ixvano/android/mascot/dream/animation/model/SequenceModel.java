/*
 * Immutable holder for one animation sequence. It keeps the sequence file name, its folder, its
 * path and a horizontal offset. All four are fixed at construction and read back through getters
 * that do no checks or derivation.
 */
package com.ixvano.android.mascot.dream.animation.model;

import androidx.annotation.NonNull;

/**
 * シーケンス単位
 */
public final class SequenceModel {

    // フォルダ名
    @NonNull
    private final String mFolderName;

    // シーケンスファイル名
    @NonNull
    private final String mSequenceFileName;
    // シーケンスファイルパス
    @NonNull
    private final String mSequenceFilePath;

    /**
     * Stored exactly as passed; nothing here limits its range or sign.
     */
    private final float mTranslationX;

    // コンストラクタ
    public SequenceModel(
            @NonNull final String sequenceFileName,
            @NonNull final String folderName,
            @NonNull final String sequenceFilePath,
            final float translationX) {
        // The arguments come in the order file name, folder, path, which differs from the field
        // order. They are stored without runtime null checks; @NonNull is only an annotation.
        mSequenceFileName = sequenceFileName;
        mFolderName = folderName;
        mSequenceFilePath = sequenceFilePath;
        mTranslationX = translationX;
    }

    /**
     * フォルダ名取得
     *
     * @return フォルダ名
     */
    @NonNull
    public String getFolderName() {
        return mFolderName;
    }

    /**
     * シーケンスファイル名取得
     *
     * @return シーケンスファイル名
     */
    @NonNull
    public String getSequenceFileName() {
        return mSequenceFileName;
    }

    /**
     * シーケンスファイルパス取得
     *
     * @return シーケンスファイルパス
     */
    @NonNull
    public String getSequenceFilePath() {
        return mSequenceFilePath;
    }

    public float getTranslationX() {
        return mTranslationX;
    }
}
