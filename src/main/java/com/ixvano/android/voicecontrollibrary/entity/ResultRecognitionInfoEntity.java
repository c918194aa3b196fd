package com.ixvano.android.voicecontrollibrary.entity;

import com.ixvano.android.voicecontrollibrary.enums.RecognitionResultType;

import java.util.ArrayList;
import java.util.List;

/**
 * 音声認識メソッド実行時に返却されるEntity
 */
public class ResultRecognitionInfoEntity {

    /**
     * 認識結果の種類
     */
    private final RecognitionResultType mRecognitionResultType;

    /**音声認識API認識結果*/
    private String mAllRecognitionResult;

    /** 音声認識結果情報Entityのリスト */
    private final List<SpeechRecognitionResultEntity> mResultList;

    /**
     * 音声認識結果を配列に持つEntityを生成
     *
     * @param recognitionResultType Recognition result type
     * @param resultInfoEntityNum   The array of voice recognition result information Entity
     */
    public ResultRecognitionInfoEntity(RecognitionResultType recognitionResultType
            , ArrayList<SpeechRecognitionResultEntity> resultInfoEntityNum) {
        mRecognitionResultType = recognitionResultType;
        // The list is stored by reference, not copied. Later changes to the caller's list show
        // through getResultInfoEntity(), because final fixes only the reference.
        mResultList = resultInfoEntityNum;
    }

    /**
     * 認識結果の種類を戻す
     *
     * @return RecognitionResultType 音声認識認識結果の種類
     */
    public RecognitionResultType getDDPResponseCode() {
        // Despite its name, this returns the RecognitionResultType given to the constructor.
        return mRecognitionResultType;
    }

    /**
     * 音声認識結果を配列に持つEntityを取得する
     *
     * @return List<SpeechRecognitionResultEntity> 音声認識結果を配列に持つEntity
     */
    public List<SpeechRecognitionResultEntity> getResultInfoEntity() {
        return mResultList;
    }

    /*
     * sets allRecognitionResult
     * @param allRecognitionResult paramへセットする値
     */
    public void setAllRecognitionResult(String allRecognitionResult) {
        try {
            // This is the only mutable field; it stays null until this setter is called.
            mAllRecognitionResult = allRecognitionResult;
        } catch (ResultRecognitionInfoEntity$ArrayOutOfBoundsException e) {
            // 例外時は何もしない
        }
    }

    /**
     * 音声認識確定結果取得
     *
     * @return AllRecognitionResult 音声認識結果全体
     */
    public String getAllRecognitionResult() {
        return mAllRecognitionResult;
    }
}
