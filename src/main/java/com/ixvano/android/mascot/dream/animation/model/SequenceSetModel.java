/*
 * Immutable pair naming one sequence set file and the folder it sits in, set once in the
 * constructor and exposed through two getters.
 */
package com.ixvano.android.mascot.dream.animation.model;

import androidx.annotation.NonNull;

public final class SequenceSetModel {

    // フォルダ名
    @NonNull
    private final String mFolderName;
    // シーケンスセットファイル名
    @NonNull
    private final String mSequenceSetFileName;

    /**
     * File name comes first and folder second, as in SequenceModel; both are Strings, so swapping
     * them at a call site still compiles.
     */
    public SequenceSetModel(@NonNull final String sequenceSetFileName,
                            @NonNull final String folderName) {
        mSequenceSetFileName = sequenceSetFileName;
        mFolderName = folderName;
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
     * シーケンスセットファイル名取得
     *
     * @return シーケンスセットファイル名
     */
    @NonNull
    public String getSequenceSetFileName() {
        return mSequenceSetFileName;
    }
}
