/*
 * Holds an animation's asset directory, name and ordered frame list, with each frame pairing an
 * asset image path and a horizontal offset; the acquire class builds these from a sequence file
 * and the player reads the frame list.
 */
package com.ixvano.android.mascot.chara.framesanim;

import java.util.List;

public class CharaFramesAnimationData {
    private static final String CLASS = CharaFramesAnimationData.class.getSimpleName();
    private static final boolean DEBUG = false;

    private String mDirectoryPath;
    private String mAnimationName;
    /**
     * The order of this list is the playback order; the getter returns the same list, not a copy.
     */
    private List<CharaFrameData> mCharaDataList;

    public CharaFramesAnimationData(String path, String name, List<CharaFrameData> itemList) {
        this.mDirectoryPath = path;
        this.mAnimationName = name;
        this.mCharaDataList = itemList;
    }

    public String getAnimationName() {
        return mAnimationName;
    }

    public List<CharaFrameData> getCharaData() {
        return mCharaDataList;
    }

    public String getDirectoryPath() {
        return mDirectoryPath;
    }

    public static class CharaFrameData {
        private static final String CLASS = CharaFrameData.class.getSimpleName();

        private final String mImageFilePath;
        /**
         * Holds Float.MAX_VALUE when the sequence line gave no offset, and the player then leaves
         * the view's translation as it is.
         */
        private final float mTranslationX;

        public CharaFrameData(String path, float tranX) {
            this.mImageFilePath = path;
            this.mTranslationX = tranX;
        }

        public String getFilePath() {
            return mImageFilePath;
        }

        public float getTranslationX() {
            return mTranslationX;
        }
    }

    public static class NullPointerException extends RuntimeException {
    }
}
