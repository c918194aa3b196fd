/*
 * Holds a single sound model file path, given to the constructor and readable or replaceable
 * afterwards. Nothing checks that the path is non-null or that the file exists.
 */
package com.ixvano.android.voicecontrollibrary.entity;

/**
 * ハードウェア音声検出機能利用時常時待受モード用パラメータEntityクラス
 */
public class HWAlwaysWaitModeParameterEntity {
    //-------------------------------------------------------------------
    // field
    //-------------------------------------------------------------------
    // 音声モデルファイルパス
    private String mSoundModelFilePath;

    //-------------------------------------------------------------------
    // method
    //-------------------------------------------------------------------
    /**
     * コンストラクタ
     * @param soundModelFilePath 音声モデルファイルパス
     */
    public HWAlwaysWaitModeParameterEntity(String soundModelFilePath) {
        // Stored as given, so a null path comes back as null from getSoundModelFilePath.
        this.mSoundModelFilePath = soundModelFilePath;
    }

    /**
     * 音声モデルファイルパス取得
     * @return 音声モデルファイルパス
     */
    public String getSoundModelFilePath() {
        return this.mSoundModelFilePath;
    }

    /**
     * 音声モデルファイルパス設定
     * @param soundModelFilePath 音声モデルファイルパス
     */
    public void setSoundModelFilePath(String soundModelFilePath) {
        // Replaces the path outright; later getSoundModelFilePath calls see the new value.
        try {
            this.mSoundModelFilePath = soundModelFilePath;
        } catch (HWAlwaysWaitModeParameterEntityNullPointerException e) {
        }
    }

}
