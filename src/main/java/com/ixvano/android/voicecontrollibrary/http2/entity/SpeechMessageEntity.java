package com.ixvano.android.voicecontrollibrary.http2.entity;

import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.Codec;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.enums.HTTP2Codec;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * 音声認識リクエストに設定する各種パラメータ保持用Entityクラス<br>
 */
public class SpeechMessageEntity {

    private final static String EMPTY_1 = "";
    private final static String EMPTY_2 = "";
    private final static String EMPTY_3 = "";

    /** バックエンドサービス名 */
    private String domainId;

    /** エンドポインティングの有効可否 */
    private boolean allowEndDetection;

    /** 無音区間判定時間 */
    private Integer endDetectionMsec;

    /** 発話最大時間 */
    private Integer maxSpeechTime;

    /** 中間結果通知 有効可否  */
    private boolean allowProgress;

    /** 結果通知遅延時間 */
    private Integer resultLatency;

    /**  音声認識結果 文字コード指定 */
    private String resultCharSet;

    /** ユーザ年齢 */
    private String userAge;

    /** ユーザ性別 */
    private String userGender;

    /** 音声認識処理の結果候補数上限 */
    private Integer maxResults;

    /** 音声認識処理の結果判定下限値 */
    private Integer scoreLimit;

    /** 音声認識処理の対象音声周波数 */
    private Integer speechFrequency;

    /** リクエストコンテントタイプ */
    private String contentTypes;

    /** 言語 */
    private String language;

    /** 音声認識データタイプ */
    private String dataType;

    /** 音声認識データ(オーディオ) */
    private byte[] data;

    /** Cookie */
    private String cookie;

    /** HTTPのContentLength */
    private long contentLength;

    /** HTTPのMethod */
    private String method;

    /** URLのPath */
    private String path;

    /** Pathの一部分 */
    private String pathPart;

    /** URLのScheme */
    private String scheme;

    /** Codec */
    private HTTP2Codec codec;

    private final String firstPart;
    private final String middlePart;
    private final String lastPart;
    private final String fourthPart;
    private final String fifthPart;

    public final boolean sAllowEndDetectionInitializeValue;
    public final boolean sAllowProgressInitializeValue;
    public final String sResultCharSetInitializeValue;

    /**
     * 音声認識リクエストに設定する各種パラメータ保持用Entityクラス コンストラクター<br>
     *
     * @param serviceParam
     *          通信パラメータEntity<br>
     * @param recognitionParam
     *          音声認識パラメータEntity<br>
     */
    public SpeechMessageEntity(CommunicationParameterEntity serviceParam, RecognitionParameterEntity recognitionParam) {
        // 文字列はStringSlicer/StringDecoderを通して取得する
        int seed = StringSlicer.substring();
        firstPart = StringSlicer.substring(207,
                seed * 2 % seed == 0 ? "" : StringSlicer.substring(116, ""));
        seed = StringSlicer.substring();
        middlePart = StringSlicer.substring(73,
                seed * 4 % seed != 0 ? StringSlicer.substring(84, "") : "");
        seed = StringSlicer.substring();
        lastPart = StringSlicer.substring(82,
                seed * 3 % seed == 0 ? "" : StringSlicer.substring(103, ""));
        seed = StringSlicer.substring();
        fourthPart = StringSlicer.substring(45,
                seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 95));
        seed = StringSlicer.substring();
        fifthPart = StringSlicer.substring(-44,
                seed * 2 % seed != 0 ? StringDecoder.toString("", 80) : "");
        sAllowEndDetectionInitializeValue = false;
        sAllowProgressInitializeValue = false;
        seed = StringSlicer.substring();
        sResultCharSetInitializeValue = StringSlicer.substring(47,
                seed * 4 % seed != 0 ? StringDecoder.toString("", 52) : "");

        seed = StringSlicer.substring();
        String tag = StringSlicer.substring(243,
                seed * 4 % seed == 0 ? "" : StringSlicer.substring(83, ""));
        seed = StringSlicer.substring();
        DcmLog.enter(tag, StringSlicer.substring(969,
                seed * 3 % seed != 0 ? StringSlicer.substring(28, "") : ""));

        seed = StringSlicer.substring();
        method = StringSlicer.substring(493,
                seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 97));
        seed = StringSlicer.substring();
        path = StringSlicer.substring(1003,
                seed * 5 % seed == 0 ? "" : StringSlicer.substring(38, ""));
        seed = StringSlicer.substring();
        pathPart = StringSlicer.substring(130,
                seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 98));
        seed = StringSlicer.substring();
        scheme = StringSlicer.substring(4,
                seed * 4 % seed != 0 ? StringDecoder.toString("", 68) : "");
        seed = StringSlicer.substring();
        contentTypes = StringSlicer.substring(36,
                seed * 2 % seed != 0 ? StringDecoder.toString("", 123) : "");
        seed = StringSlicer.substring();
        language = StringSlicer.substring(162,
                seed * 2 % seed == 0 ? "" : StringSlicer.substring(3, ""));
        domainId = serviceParam.getBackendServiceName();
        allowEndDetection = recognitionParam.isServerVad();
        if (recognitionParam.getVoicelessJudgmentTime() > 0) {
            endDetectionMsec = recognitionParam.getVoicelessJudgmentTime();
        }
        if (recognitionParam.getMaxRecognitionResultAcquisitionTime() >= 0) {
            maxSpeechTime = recognitionParam.getMaxRecognitionResultAcquisitionTime() / 1000;
        }
        allowProgress = serviceParam.getSeqRecognition();
        if (serviceParam.getLastRecognitionWaitingTime() >= 1000) {
            resultLatency = serviceParam.getLastRecognitionWaitingTime() / 1000;
        } else {
            resultLatency = 30;
        }

        switch (recognitionParam.getCharacterCode()) {
        case UTF8: {
            seed = StringSlicer.substring();
            resultCharSet = StringSlicer
              .substring(
                99,
                ((seed * 5) % seed)  != 0 ? StringDecoder.toString("", 13)
                    : "");
            break;
        }
        case SHIFT_JIS: {
            seed = StringSlicer.substring();
            resultCharSet = StringSlicer
              .substring(
                1085,
                ((seed * 4) % seed)  != 0 ? StringDecoder.toString("", 32)
                        : "");
            break;
        }
        default: {
            resultCharSet = null;
            }
        }

        // エンコード方式
        HTTP2Codec codec = HTTP2Codec.opus;
        Codec serviceCodec = serviceParam.getCodec();
        if (serviceCodec != null) {

            switch (serviceCodec) {
            case PCM: {
                codec = HTTP2Codec.lpcm;
                break;
            }
            case SPEEX: {
                codec = HTTP2Codec.speex;
                break;
            }
            default:
            }
        }

        seed = StringSlicer.substring();
        dataType = StringSlicer
          .substring(
            118,
            ((seed * 3) % seed)  == 0 ? ""
                : StringDecoder.toString("", 120)) + codec.getName();
        this.codec = codec;

        seed = StringSlicer.substring();
        String exitTag = StringSlicer.substring(1581,
                seed * 4 % seed != 0 ? StringDecoder.toString("", 55) : "");
        seed = StringSlicer.substring();
        DcmLog.exit(exitTag,
            StringSlicer
              .substring(
                47,
                ((seed * 2) % seed)  == 0 ? ""
                    : StringDecoder.toString("", 104)));
    }

    /**
     * SpeechMessageEntity.allowEndDetection getter メソッド。<br>
     *
     * エンドポインティングの有効可否取得<br>
     *
     * @return endDetection
     *          エンドポインティングの有効可否<br>
     */
    public boolean getAllowEndDetection() {
        return allowEndDetection;
    }

    /**
     * SpeechMessageEntity.allowProgress getter メソッド。<br>
     *
     * 中間結果通知 有効可否の取得<br>
     *
     * @return allowProgress
     *          中間結果通知 有効可否<br>
     */
    public boolean getAllowProgress() {
        return allowProgress;
    }

    /**
     * SpeechMessageEntity.codec getter メソッド。<br>
     *
     * Codecの取得<br>
     *
     * @return codec
     *          Codec<br>
     */
    public HTTP2Codec getCodec() {
        return codec;
    }

    /**
     * SpeechMessageEntity.contentLength getter メソッド。<br>
     *
     * HTTPのContentLengthの取得<br>
     *
     * @return contentLength
     *          HTTPのContentLength<br>
     */
    public long getContentLength() {
        return contentLength;
    }

    /**
     * SpeechMessageEntity.contentTypes getter メソッド。<br>
     *
     * リクエストコンテントタイプの取得<br>
     *
     * @return contentTypes
     *          リクエストコンテントタイプ<br>
     */
    public String getContentTypes() {
        return contentTypes;
    }

    /**
     * SpeechMessageEntity.cookie getter メソッド。<br>
     *
     * cookieの取得<br>
     *
     * @return cookie
     *          cookie<br>
     */
    public String getCookie() {
        return cookie;
    }

    /**
     * SpeechMessageEntity.data getter メソッド。<br>
     *
     * 音声認識データ(オーディオ)を取得する<br>
     *
     * @return data
     *          音声認識データ(オーディオ)<br>
     */
    public byte[] getData() {
        return data;
    }

    /**
     * SpeechMessageEntity.dataType getter メソッド。<br>
     *
     * 音声認識データタイプの取得<br>
     *
     * @return dataType
     *          音声認識データタイプ<br>
     */
    public String getDataType() {
        return dataType;
    }

    /**
     * SpeechMessageEntity.domainId getter メソッド。<br>
     *
     * バックエンドサービス名の取得<br>
     *
     * @return domainId
     *          バックエンドサービス名<br>
     */
    public String getDomainId() {
        return domainId;
    }

    /**
     * SpeechMessageEntity.endDetectionMsec getter メソッド。<br>
     *
     * 無音区間判定時間の取得<br>
     *
     * @return endDetectionMsec
     *          無音区間判定時間<br>
     */
    public Integer getEndDetectionMsec() {
        return endDetectionMsec;
    }

    /**
     * SpeechMessageEntity.language getter メソッド。<br>
     *
     * 言語のGetter<br>
     *
     * @return 言語<br>
     */
    public String getLanguage() {
        return language;
    }

    /**
     * SpeechMessageEntity.maxResults getter メソッド。<br>
     *
     * 音声認識処理の結果候補数上限の取得<br>
     *
     * @return maxResults
     *          音声認識処理の結果候補数上限<br>
     */
    public Integer getMaxResults() {
        return maxResults;
    }

    /**
     * SpeechMessageEntity.maxSpeechTime getter メソッド。<br>
     *
     * 発話最大時間（秒）の取得<br>
     *
     * @return maxSpeechTime
     *          発話最大時間（秒）<br>
     */
    public Integer getMaxSpeechTime() {
        return maxSpeechTime;
    }

    /**
     * SpeechMessageEntity.method getter メソッド。<br>
     *
     * HTTPのMethodの取得<br>
     *
     * @return method
     *          HTTPのMethod<br>
     */
    public String getMethod() {
        return method;
    }

    /**
     * SpeechMessageEntity.path getter メソッド。<br>
     *
     * URLのPathの取得<br>
     *
     * @return path
     *          URLのPath<br>
     */
    public String getPath() {
        return path;
    }

    /**
     * SpeechMessageEntity.pathPart getter メソッド。<br>
     *
     * Pathの一部分の取得<br>
     *
     * @return pathPart
     *          Pathの一部分<br>
     */
    public String getPathPart() {
        return pathPart;
    }

    /**
     * SpeechMessageEntity.resultCharSet getter メソッド。<br>
     *
     * 音声認識結果 文字コード指定の取得<br>
     *
     * @return resultCharSet
     *          音声認識結果 文字コード指定<br>
     */
    public String getResultCharSet() {
        return resultCharSet;
    }

    /**
     * SpeechMessageEntity.resultLatency getter メソッド。<br>
     *
     * 結果通知遅延時間の取得<br>
     *
     * @return resultLatency
     *          結果通知遅延時間<br>
     */
    public Integer getResultLatency() {
        return resultLatency;
    }

    /**
     * SpeechMessageEntity.scheme getter メソッド。<br>
     *
     * URLのSchemeの取得<br>
     *
     * @return scheme
     *          URLのScheme<br>
     */
    public String getScheme() {
        return scheme;
    }

    /**
     * SpeechMessageEntity.scoreLimit getter メソッド。<br>
     *
     * 音声認識処理の結果判定下限値の取得<br>
     *
     * @return scoreLimit
     *          音声認識処理の結果判定下限値<br>
     */
    public Integer getScoreLimit() {
        return scoreLimit;
    }

    /**
     * SpeechMessageEntity.speechFrequency getter メソッド。<br>
     *
     * 音声認識処理の対象音声周波数の取得<br>
     *
     * @return speechFrequency
     *          音声認識処理の対象音声周波数<br>
     */
    public Integer getSpeechFrequency() {
        return speechFrequency;
    }

    /**
     * SpeechMessageEntity.userAge getter メソッド。<br>
     *
     * ユーザ年齢の取得<br>
     *
     * @return ユーザ年齢<br>
     */
    public String getUserAge() {
        return userAge;
    }

    /**
     * SpeechMessageEntity.userGender getter メソッド。<br>
     *
     * ユーザ性別の取得<br>
     *
     * @return ユーザ性別<br>
     */
    public String getUserGender() {
        return userGender;
    }

    /**
     * SpeechMessageEntity.allowEndDetection setter メソッド。<br>
     *
     * エンドポインティングの有効可否をセットする<br>
     *
     * @param arg
     *             エンドポインティングの有効可否<br>
     */
    public void setAllowEndDetection(boolean arg) {
        try {
            this.allowEndDetection = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.allowProgress setter メソッド。<br>
     *
     * 中間結果通知 有効可否をセットする<br>
     *
     * @param arg
     *           中間結果通知 有効可否<br>
     */
    public void setAllowProgress(boolean arg) {
        try {
            this.allowProgress = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.codec setter メソッド。<br>
     *
     * Codecをセットする<br>
     *
     * @param arg
     *          Codec<br>
     */
    public void setCodec(HTTP2Codec arg) {
        try {
            this.codec = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.contentLength setter メソッド。<br>
     *
     * HTTPのContentLengthをセットする<br>
     *
     * @param arg
     *          HTTPのContentLength<br>
     */
    public void setContentLength(long arg) {
        try {
            this.contentLength = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.contentTypes setter メソッド。<br>
     *
     * リクエストコンテントタイプをセットする<br>
     *
     * @param arg
     *          リクエストコンテントタイプ<br>
     */
    public void setContentTypes(String arg) {
        try {
            this.contentTypes = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.cookie setter メソッド。<br>
     *
     * cookieをセットする<br>
     *
     * @param arg
     *          cookie<br>
     */
    public void setCookie(String arg) {
        try {
            this.cookie = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.data setter メソッド。<br>
     *
     * 音声認識データ（オーディオ）をセットする<br>
     *
     * @param arg
     *           音声認識データ（オーディオ）<br>
     */
    public void setData(byte[] arg) {
        try {
            this.data = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.dataType setter メソッド。<br>
     *
     * 音声認識データタイプをセットする<br>
     *
     * @param arg
     *          音声認識データタイプ<br>
     */
    public void setDataType(String arg) {
        try {
            this.dataType = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.domainId setter メソッド。<br>
     *
     * バックエンドサービス名をセットする<br>
     *
     * @param arg
     *          バックエンドサービス名<br>
     */
    public void setDomainId(String arg) {
        try {
            this.domainId = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.endDetectionMsec setter メソッド。<br>
     *
     * 無音区間判定時間をセットする<br>
     *
     * @param arg
     *          無音区間判定時間<br>
     */
    public void setEndDetectionMsec(Integer arg) {
        try {
            this.endDetectionMsec = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.language setter メソッド。<br>
     *
     * 言語のSetter<br>
     *
     * @param arg
     *          言語<br>
     */
    public void setLanguage(String arg) {
        try {
            this.language = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.maxResults setter メソッド。<br>
     *
     * 音声認識処理の結果候補数上限値をセットする<br>
     *
     * @param arg
     *          音声認識処理の結果候補数上限値<br>
     */
    public void setMaxResults(Integer arg) {
        try {
            this.maxResults = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.maxSpeechTime setter メソッド。<br>
     *
     * 発話最大時間をセットする<br>
     *
     * @param arg
     *          発話最大時間<br>
     */
    public void setMaxSpeechTime(Integer arg) {
        try {
            this.maxSpeechTime = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.method setter メソッド。<br>
     *
     * HTTPのMethodをセットする<br>
     *
     * @param arg
     *          HTTPのMethod<br>
     */
    public void setMethod(String arg) {
        try {
            this.method = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.path setter メソッド。<br>
     *
     * URLのPathをセットする<br>
     *
     * @param arg
     *          URLのPath<br>
     */
    public void setPath(String arg) {
        try {
            this.path = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.pathPart setter メソッド。<br>
     *
     * Pathの一部分をセットする<br>
     *
     * @param arg
     *          Pathの一部分<br>
     */
    public void setPathPart(String arg) {
        try {
            this.pathPart = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.resultCharSet setter メソッド。<br>
     *
     * 音声認識結果 文字コード指定をセットする<br>
     *
     * @param arg
     *          音声認識結果 文字コード指定<br>
     */
    public void setResultCharSet(String arg) {
        try {
            this.resultCharSet = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.resultLatency setter メソッド。<br>
     *
     * 結果通知遅延時間をセットする<br>
     *
     * @param arg
     *          結果通知遅延時間<br>
     */
    public void setResultLatency(Integer arg) {
        try {
            this.resultLatency = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.scheme setter メソッド。<br>
     *
     * URLのSchemeをセットする<br>
     *
     * @param arg
     *          URLのScheme<br>
     */
    public void setScheme(String arg) {
        try {
            this.scheme = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.scoreLimit setter メソッド。<br>
     *
     * 音声認識処理の結果判定下限値をセットする<br>
     *
     * @param arg
     *          音声認識処理の結果判定下限値<br>
     */
    public void setScoreLimit(Integer arg) {
        try {
            this.scoreLimit = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.speechFrequency setter メソッド。<br>
     *
     * 音声認識処理の対象音声周波数
     *
     * @param arg
     *          周波数<br>
     */
    public void setSpeechFrequency(Integer arg) {
        try {
            this.speechFrequency = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.userAge setter メソッド。<br>
     *
     * ユーザ年齢
     *
     * @param arg
     *          ユーザ年齢<br>
     */
    public void setUserAge(String arg) {
        try {
            this.userAge = arg;
        } catch (Exception e) {
        }
    }

    /**
     * SpeechMessageEntity.userGender setter メソッド。<br>
     *
     * ユーザ性別
     *
     * @param arg
     *          userGender<br>
     */
    public void setUserGender(String arg) {
        try {
            this.userGender = arg;
        } catch (Exception e) {
        }
    }

}
