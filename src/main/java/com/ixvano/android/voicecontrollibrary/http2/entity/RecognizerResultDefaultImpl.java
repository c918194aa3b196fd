package com.ixvano.android.voicecontrollibrary.http2.entity;

import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;

/**
 * 詳細な音声認識結果の実装クラス<br>
 * 結果は配列の0番目から格納される。<br>
 */
public class RecognizerResultDefaultImpl implements RecognizerResultDefault {
    /** 認識結果の件数 */
    private int resultCount = 0;

    /** 音声認識結果 結果情報 */
    private ResultInfo resultInfo = null;

    /** 音声認識結果 認識結果データ*/
    private ResultData[] resultData = null;


    /**
     * 詳細な音声認識結果の実装クラス コンストラクター メソッド。<br>
     * @param resultCount
     *          認識結果の件数
     *          (引数が0以下の場合は結果データを用意しない)<br>
     */
    public RecognizerResultDefaultImpl(int resultCount) {

        if (resultCount > 0) {
            this.resultCount = resultCount;
        }
        resultInfo = new ResultInfo();
        resultInfo.setResultCount(this.resultCount);

        if (this.resultCount > 0) {
            resultData = new ResultData[this.resultCount];
        }

        for (int i = 0; i < this.resultCount; i++) {
            resultData[i] = new ResultData();
        }

    }

    /**
     * RecognizerResultDefaultImpl.getResultData getter メソッド。<br>
     *
     * 音声認識結果 各認識結果データ情報インスタンスの取得<br>
     *
     * @param resultNo
     *          結果NO (1始まり)<br>
     *
     * @return ResultData
     *          音声認識結果 各認識結果データ情報インスタンス<br>
     */
    @Override
    public ResultData getResultData(int resultNo) {
        try {
            if (resultNo <= 0 || resultNo > resultCount) {
                return null;
            }
            return resultData[resultNo - 1];
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * RecognizerResultDefaultImpl.getResultInfo getter メソッド。<br>
     *
     * 音声認識結果 結果情報インスタンスの取得<br>
     *
     * @return ResultInfo
     *          音声認識結果 結果情報<br>
     */
    @Override
    public ResultInfo getResultInfo(){
        return resultInfo;
    }


    /**
     * RecognizerResultDefaultImpl.resultData setter メソッド。<br>
     *
     * 各認識結果データ情報の登録<br>
     *
     * @param resultNo
     *          結果NO (1始まり)<br>
     * @param aResult
     *          テキスト<br>
     * @param binary
     *          バイナリデータ<br>
     * @param encoding
     *          番号<br>
     * @param timeInfo
     *          時間情報<br>
     */
    public void setResultData(
            int resultNo, String aResult,
            byte[] binary, int encoding, long[] timeInfo) {
        try {
            if (resultNo <= 0 || resultNo > resultCount) {
                return;
            }
            resultData[resultNo - 1].setText(aResult);
            resultData[resultNo - 1].setBinary(binary);
            resultData[resultNo - 1].setNumber(encoding);
            resultData[resultNo - 1].setTimeInfo(timeInfo);
        } catch (Exception e) {
        }
    }


    /**
     *  RecognizerResultDefaultImpl.resultInfo setter メソッド。<br>
     *
     *  結果情報の登録<br>
     *
     *  @param type
     *            結果種別<br>
     *  @param startOfSpeech
     *           発話開始<br>
     *  @param speechTime
     *           発話時間<br>
     */
    public void setResultInfo(
            ResultType type, long startOfSpeech, long speechTime) {
        try {
            resultInfo.setType(type);
            resultInfo.setStartOfSpeech(startOfSpeech);
            resultInfo.setSpeechTime(speechTime);

        } catch (Exception e) {
        }
    }
}
