/*
 * Constants shared by the engine wrapper: command mode names, result status strings, numeric
 * result codes, per-format frame counts and the audio format parameters. DATA_COUNT_PER_FRAME
 * agrees with the PARAM values, since 16000 samples per second over a 10 ms frame shift gives 160
 * samples per frame.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

/**
 * VRVADエンジンのラッパークラスで使用する定数定義クラス
 */
public class LocalSdkDefines {
    public static final String COMMAND_NO_VAD = "";

    public static final String COMMAND_VAD_KEYWORD = "vad_keyword";
    public static final String COMMAND_KEYWORD = "keyword";
    public static final String COMMAND_VAD = "";
    public static final String COMMAND_ISOLATED = "isolated";

    public static final String COMMAND_CONTINUOUS = "continuous";

    /**
     * This is 160 samples, which at 16 bits per sample on one channel makes 320 bytes per frame.
     */
    public static final int DATA_COUNT_PER_FRAME = 1600 / 10;

    public static final String SUCCESS_END_OF_DATA = "SUCCESS_END_OF_DATA";
    public static final String SUCCESS_REQUEST_STOP = "SUCCESS_REQUEST_STOP";
    public static final String SUCCESS_AUTO_STOP = "SUCCESS_AUTO_STOP";

    public static final String ERROR = "ERROR";
    public static final String WARNING_REQUEST_CANCEL = "WARNING_REQUEST_CANCEL";
    public static final String WARNING_MAX_LENGTH = "WARNING_MAX_LENGTH";
    public static final String WARNING_SPEECH_TIMEOUT = "WARNING_SPEECH_TIMEOUT";

    public static final int CODE_INTERNAL_ERROR = 500;
    public static final int CODE_INVALID_PARAMETER = 410;
    public static final int CODE_INVALID_STATE = 411;
    public static final int CODE_INVALID_DATA = 412;
    public static final int CODE_BUFFER_OVERFLOW = 511; // データ多い
    public static final int CODE_OUT_OF_MEMORY = 510;  // メモリ確保失敗
    public static final int CODE_NO_SYSTEM_RESOURCE = 512; // リソース不足
    public static final int CODE_NO_MIC_RESOURCE = 513; // リソース不足

    /**
     * 30000 ms is 30 seconds. Unlike the other constants, it is visible only within this package.
     */
    static final int TIMEOUT_MILLIS = 30000;

    public static final int CODE_VAD_ONLY_COMPLETE = 800;
    public static final int CODE_RECOGNITION_TIMEOUT = 550;

    public static final int PCM_FRAME_COUNT_DCMWB = 24;
    public static final int PCM_FRAME_COUNT_SPEEX = 12;
    public static final int PCM_FRAME_COUNT_OPUS = 24;
    public static final int PCM_FRAME_COUNT_PCM = 2;

    public static final String VAD_MODEL_NAME = "vad_default.modl";

    public static final int PARAM_BITS_PER_SAMPLE = 16;
    public static final int PARAM_FRAME_SHIFT = 10;
    public static final short PARAM_NUM_CHANNELS = 1;
    public static final int PARAM_SAMPLE_RATE_16 = 16000;
}
