package com.ixvano.android.voicecontrollibrary;

import android.content.Context;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.enums.SoundModelClassificationType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Ret;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.StopCause;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * <code>SoundModel</code> クラス.
 */
@SuppressWarnings({"JavaDoc", "SpellCheckingInspection"})
public class SoundModel implements EventNotifier {

    /**
     * コンテキスト
     */
    private Context context;
    /**
     * スレッド
     */
    private Thread thread = null;
    /**
     * 状態
     */
    private RecognitionState state = RecognitionState.INITIAL;
    /**
     * 通知先
     */
    private EventNotifier listener;
    /**
     * キーフレーズ
     */
    private String keyphrase;
    private String modelPath;
    private String modelName;

    /**
     * 音声入力停止後にスレッドを開始するか.
     */
    private boolean   isListening = false;
    /**
     * タイムアウトで中断されたか.
     */
    private boolean   isCancelled = false;
    /**
     * 判定方法
     */
    private SoundModelClassificationType classificationType;
    private static int debugLevel;

    @Override
    public void notifyEvent(EventType eventType,Object obj,SoundModel soundModel) {
        try {
            String blank = "";
            int multiplier = 3;
            String fallback = "";
            int factor = 5;
            int base = 0;
            String numberText = "";
            Object forwarded;
            int shouldForward;
            switch (eventType) {
                case NOTIFY_TIMEOUT_DETECT_SPEECH:
                    {
                        // 発話検出タイムアウト: 中断扱いにする
                        StopCause cause = (StopCause) obj;
                        String marker;
                        SoundModel target;
                        int step;
                        if (Integer.parseInt("") != 0) {
                            marker = "";
                            cause = null;
                            target = null;
                            step = 9;
                        } else {
                            target = this;
                            marker = "";
                            step = 8;
                            base = 1;
                        }
                        if (step != 0) {
                            target.isCancelled = base != 0;
                            marker = "";
                        }
                        int tagSeed;
                        int tagDivisor;
                        int tagKey;
                        if (Integer.parseInt(marker) != 0) {
                            tagSeed = 1;
                            tagDivisor = 1;
                            tagKey = 1;
                        } else {
                            tagSeed = StringSlicer.substring();
                            tagKey = -54;
                            tagDivisor = tagSeed;
                        }
                        String tag = StringSlicer.substring(tagKey,
                                tagSeed * 2 % tagDivisor != 0
                                ? StringDecoder.toString("", 88)
                                : "");
                        int callerKey;
                        int callerStep;
                        if (Integer.parseInt("") != 0) {
                            callerKey = 1;
                            callerStep = 15;
                        } else {
                            callerKey = 32;
                            callerStep = 3;
                        }
                        int callerSeed;
                        int callerDivisor;
                        if (callerStep != 0) {
                            callerSeed = StringSlicer.substring();
                            callerDivisor = callerSeed;
                        } else {
                            callerSeed = 1;
                            callerDivisor = 1;
                        }
                        String caller = StringSlicer.substring(callerKey,
                                callerSeed * 2 % callerDivisor == 0 ? ""
                                : StringDecoder.toString("",
                                124));
                        String builderText;
                        int builderStep;
                        StringBuilder builder;
                        if (Integer.parseInt("") != 0) {
                            builderText = "";
                            builderStep = 7;
                            builder = null;
                        } else {
                            builder = new StringBuilder();
                            builderText = "";
                            builderStep = 15;
                        }
                        int prefixSeed;
                        int prefixDivisor;
                        int prefixFactor;
                        if (Integer.parseInt(builderStep != 0 ? "" : builderText) != 0) {
                            prefixSeed = 1;
                            prefixDivisor = 1;
                            prefixFactor = 1;
                        } else {
                            prefixSeed = StringSlicer.substring();
                            prefixDivisor = prefixSeed;
                            prefixFactor = 4;
                        }
                        StringBuilder withPrefix = builder.append(StringSlicer.substring(3,
                                prefixSeed * prefixFactor % prefixDivisor != 0 ? StringSlicer.substring(65, "")
                                : ""));
                        String causeText;
                        if (cause == null) {
                            int nullSeed;
                            int nullDivisor;
                            int nullKey;
                            if (Integer.parseInt("") != 0) {
                                nullSeed = 1;
                                nullDivisor = 1;
                                nullKey = 1;
                            } else {
                                nullSeed = StringSlicer.substring();
                                nullDivisor = nullSeed;
                                nullKey = 4;
                            }
                            causeText = StringSlicer.substring(nullKey,
                                    nullSeed * 2 % nullDivisor == 0 ? ""
                                    : StringDecoder.toString("",
                                    74));
                        } else {
                            causeText = cause.toString();
                        }
                        DcmLog.debug(tag, caller, withPrefix.append(causeText).toString());
                        forwarded = null;
                        shouldForward = 1;
                        break;
                    }
                case NOTIFY_TIMEOUT_TOOLONGSPEECH:
                    {
                        // 発話長すぎタイムアウト: ログのみ出力する
                        int step = 13;
                        StopCause cause = (StopCause) obj;
                        int tagLeft;
                        int tagRight;
                        int tagStep;
                        if (Integer.parseInt("") != 0) {
                            tagLeft = 0;
                            tagRight = 0;
                            cause = null;
                            tagStep = 8;
                        } else {
                            tagLeft = 29;
                            tagRight = 51;
                            tagStep = 14;
                        }
                        int tagKey;
                        int tagSeed;
                        int tagDivisor;
                        if (tagStep != 0) {
                            tagKey = tagLeft * tagRight;
                            tagSeed = StringSlicer.substring();
                            tagDivisor = tagSeed;
                        } else {
                            tagKey = 1;
                            tagSeed = 1;
                            tagDivisor = 1;
                        }
                        String tag = StringSlicer.substring(tagKey,
                                tagSeed * 5 % tagDivisor == 0 ? ""
                                : StringSlicer.substring(93, ""));
                        int callerRight;
                        if (Integer.parseInt("") != 0) {
                            callerRight = 0;
                        } else {
                            callerRight = 33;
                            base = 21;
                            step = 12;
                        }
                        int callerKey;
                        int callerSeed;
                        int callerDivisor;
                        if (step != 0) {
                            callerKey = base * callerRight;
                            callerSeed = StringSlicer.substring();
                            callerDivisor = callerSeed;
                        } else {
                            callerSeed = 1;
                            callerDivisor = 1;
                            callerKey = 1;
                        }
                        String caller = StringSlicer.substring(callerKey,
                                callerSeed * 2 % callerDivisor != 0 ? StringDecoder.toString("", 48)
                                : "");
                        int builderStep;
                        String builderText;
                        StringBuilder builder;
                        if (Integer.parseInt("") != 0) {
                            builderStep = 11;
                            builderText = "";
                            builder = null;
                        } else {
                            builder = new StringBuilder();
                            builderText = "";
                            builderStep = 15;
                        }
                        int prefixSeed;
                        int prefixDivisor;
                        if (Integer.parseInt(builderStep != 0 ? "" : builderText) != 0) {
                            prefixSeed = 1;
                            prefixDivisor = 1;
                            multiplier = 1;
                        } else {
                            prefixSeed = StringSlicer.substring();
                            prefixDivisor = prefixSeed;
                        }
                        StringBuilder withPrefix = builder.append(StringSlicer.substring(-55,
                                prefixSeed * multiplier % prefixDivisor == 0
                                ? ""
                                : StringSlicer.substring(100, "")));
                        String causeText;
                        if (cause == null) {
                            int nullSeed;
                            int nullDivisor;
                            int nullKey;
                            if (Integer.parseInt("") != 0) {
                                nullSeed = 1;
                                nullDivisor = 1;
                                nullKey = 1;
                            } else {
                                nullSeed = StringSlicer.substring();
                                nullKey = 86;
                                nullDivisor = nullSeed;
                            }
                            causeText = StringSlicer.substring(nullKey,
                                    nullSeed * 4 % nullDivisor != 0
                                    ? StringSlicer.substring(81,
                                    "")
                                    : "");
                        } else {
                            causeText = cause.toString();
                        }
                        DcmLog.debug(tag, caller, withPrefix.append(causeText).toString());
                        forwarded = null;
                        shouldForward = 1;
                        break;
                    }
                case NOTIFY_SOUNDMODEL_STOP_VOICEINPUT:
                    {
                        // 音声入力停止: 録音を検証し、結果を上位に通知する
                        int step = 13;
                        Ret ret = (Ret) obj;
                        boolean cancelled = this.isCancelled;
                        int resultKey = 18;
                        String emptyText = "";
                        boolean successful;
                        if (!cancelled && (ret == Ret.OK || ret == Ret.OK_ASYNC)) {
                            Context appContext = this.context;
                            int loadStep;
                            String name;
                            SoundModel target;
                            String stepText;
                            if (Integer.parseInt("") != 0) {
                                loadStep = 7;
                                stepText = "";
                                name = null;
                                target = null;
                            } else {
                                name = modelName;
                                target = this;
                                stepText = "";
                                loadStep = 6;
                            }
                            String phrase;
                            SoundModelClassificationType classification;
                            if (loadStep != 0) {
                                phrase = target.keyphrase;
                                classification = this.classificationType;
                                stepText = "";
                            } else {
                                phrase = null;
                                classification = null;
                            }
                            int errorCode;
                            int verifyStep;
                            if (Integer.parseInt(stepText) != 0) {
                                errorCode = 1;
                                verifyStep = 10;
                            } else {
                                errorCode = WavAudioUtil.verifyRecording(appContext, name, phrase, classification, modelPath);
                                verifyStep = 7;
                                stepText = "";
                            }
                            if (verifyStep != 0) {
                                stepText = "";
                            } else {
                                errorCode = 1;
                            }
                            int tagKey;
                            int tagSeed;
                            int tagDivisor;
                            if (Integer.parseInt(stepText) != 0) {
                                tagKey = 1;
                                tagSeed = 1;
                                tagDivisor = 1;
                            } else {
                                tagKey = 268 / 70;
                                tagSeed = StringSlicer.substring();
                                tagDivisor = tagSeed;
                            }
                            String tag = StringSlicer.substring(tagKey,
                                    tagSeed * 5 % tagDivisor != 0 ? StringDecoder.toString("", 35)
                                    : "");
                            int callerStep;
                            int callerKey;
                            if (Integer.parseInt("") != 0) {
                                callerStep = 8;
                                callerKey = 1;
                            } else {
                                callerStep = 4;
                                callerKey = 5;
                            }
                            int callerSeed;
                            int callerDivisor;
                            int callerFactor;
                            if (callerStep != 0) {
                                callerSeed = StringSlicer.substring();
                                callerDivisor = callerSeed;
                                callerFactor = 2;
                            } else {
                                callerSeed = 1;
                                callerDivisor = 1;
                                callerFactor = 1;
                            }
                            String caller = StringSlicer.substring(callerKey,
                                    callerSeed * callerFactor % callerDivisor != 0 ? StringSlicer.substring(90, "")
                                    : "");
                            int builderStep;
                            String builderText;
                            StringBuilder builder;
                            if (Integer.parseInt("") != 0) {
                                builderStep = 7;
                                builderText = "";
                                builder = null;
                            } else {
                                builder = new StringBuilder();
                                builderStep = 3;
                                builderText = "";
                            }
                            int labelSeed;
                            int labelDivisor;
                            int labelFactor;
                            if (Integer.parseInt(builderStep != 0 ? "" : builderText) != 0) {
                                labelSeed = 1;
                                labelDivisor = 1;
                                labelFactor = 1;
                            } else {
                                labelSeed = StringSlicer.substring();
                                labelFactor = 4;
                                labelDivisor = labelSeed;
                            }
                            String label = StringSlicer.substring(22,
                                    labelSeed * labelFactor % labelDivisor != 0 ? StringSlicer.substring(72, "")
                                    : "");
                            if (Integer.parseInt("") == 0) {
                                builder.append(label);
                                builder.append(errorCode);
                            }
                            DcmLog.debug(tag, caller, builder.toString());
                            if (errorCode == 0 && !writeWavFile()) {
                                int errorTagSeed;
                                int errorTagDivisor;
                                int errorTagKey;
                                if (Integer.parseInt("") != 0) {
                                    errorTagSeed = 1;
                                    errorTagDivisor = 1;
                                    errorTagKey = 1;
                                } else {
                                    errorTagSeed = StringSlicer.substring();
                                    errorTagDivisor = errorTagSeed;
                                    errorTagKey = 21;
                                }
                                String errorTag = StringSlicer.substring(errorTagKey,
                                        errorTagSeed * 3 % errorTagDivisor == 0 ? ""
                                        : StringSlicer.substring(115, ""));
                                int errorCallerKey;
                                int errorCallerStep;
                                if (Integer.parseInt("") != 0) {
                                    errorCallerKey = 1;
                                    errorCallerStep = 8;
                                } else {
                                    errorCallerKey = 211;
                                    errorCallerStep = 15;
                                }
                                int errorCallerSeed;
                                int errorCallerDivisor;
                                if (errorCallerStep != 0) {
                                    errorCallerSeed = StringSlicer.substring();
                                    errorCallerDivisor = errorCallerSeed;
                                } else {
                                    errorCallerSeed = 1;
                                    errorCallerDivisor = 1;
                                }
                                String errorCaller = StringSlicer.substring(errorCallerKey,
                                        errorCallerSeed * 2 % errorCallerDivisor != 0 ? StringSlicer.substring(56, "")
                                        : "");
                                int errorTextKey;
                                int errorTextStep;
                                if (Integer.parseInt("") != 0) {
                                    errorTextKey = 1;
                                    errorTextStep = 10;
                                } else {
                                    errorTextKey = 2025;
                                    errorTextStep = 6;
                                }
                                int errorTextSeed;
                                int errorTextDivisor;
                                if (errorTextStep != 0) {
                                    errorTextSeed = StringSlicer.substring();
                                    errorTextDivisor = errorTextSeed;
                                } else {
                                    errorTextSeed = 1;
                                    errorTextDivisor = 1;
                                }
                                DcmLog.error(errorTag, errorCaller,
                                        StringSlicer.substring(errorTextKey,
                                        errorTextSeed * 3 % errorTextDivisor != 0 ? StringSlicer.substring(7, "")
                                        : ""));
                                successful = false;
                            } else if (errorCode == 0) {
                                successful = true;
                            } else {
                                successful = false;
                            }
                        } else {
                            int tagSeed;
                            int tagDivisor;
                            int tagKey;
                            if (Integer.parseInt("") != 0) {
                                tagSeed = 1;
                                tagDivisor = 1;
                                tagKey = 1;
                            } else {
                                tagSeed = StringSlicer.substring();
                                tagDivisor = tagSeed;
                                tagKey = 18;
                            }
                            String tag = StringSlicer.substring(tagKey,
                                    tagSeed * 5 % tagDivisor != 0 ? StringSlicer.substring(29, "")
                                    : "");
                            int callerKey;
                            int callerStep;
                            if (Integer.parseInt("") != 0) {
                                callerKey = 1;
                                callerStep = 9;
                            } else {
                                callerKey = 43;
                                callerStep = 13;
                            }
                            int callerSeed;
                            int callerDivisor;
                            if (callerStep != 0) {
                                callerSeed = StringSlicer.substring();
                                callerDivisor = callerSeed;
                            } else {
                                callerSeed = 1;
                                callerDivisor = 1;
                            }
                            String caller = StringSlicer.substring(callerKey,
                                    callerSeed * 3 % callerDivisor != 0
                                    ? StringSlicer.substring(36, "")
                                    : "");
                            String builderText;
                            StringBuilder builder;
                            int builderStep;
                            if (Integer.parseInt("") != 0) {
                                builderText = "";
                                builder = null;
                                builderStep = 15;
                            } else {
                                builder = new StringBuilder();
                                builderStep = 7;
                                builderText = "";
                            }
                            int prefixSeed;
                            int prefixDivisor;
                            int prefixFactor;
                            if (Integer.parseInt(builderStep != 0 ? "" : builderText) != 0) {
                                prefixSeed = 1;
                                prefixDivisor = 1;
                                prefixFactor = 1;
                            } else {
                                prefixSeed = StringSlicer.substring();
                                prefixDivisor = prefixSeed;
                                prefixFactor = 4;
                            }
                            StringBuilder withPrefix = builder.append(StringSlicer.substring(-84,
                                    prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                                    : StringDecoder.toString("",
                                    12)));
                            String retText;
                            if (ret == null) {
                                int nullSeed;
                                int nullDivisor;
                                int nullKey;
                                if (Integer.parseInt("") != 0) {
                                    nullSeed = 1;
                                    nullDivisor = 1;
                                    nullKey = 1;
                                } else {
                                    nullSeed = StringSlicer.substring();
                                    nullDivisor = nullSeed;
                                    nullKey = 5;
                                }
                                retText = StringSlicer.substring(nullKey,
                                        nullSeed * 2 % nullDivisor == 0 ? ""
                                        : StringSlicer.substring(26, ""));
                            } else {
                                retText = ret.toString();
                            }
                            StringBuilder withResult = withPrefix.append(retText);
                            int suffixKey;
                            int suffixStep;
                            if (Integer.parseInt("") != 0) {
                                suffixKey = 1;
                                suffixStep = 10;
                            } else {
                                suffixKey = 28;
                                suffixStep = 13;
                            }
                            int suffixSeed;
                            int suffixDivisor;
                            if (suffixStep != 0) {
                                suffixSeed = StringSlicer.substring();
                                suffixDivisor = suffixSeed;
                            } else {
                                suffixSeed = 1;
                                suffixDivisor = 1;
                            }
                            DcmLog.debug(tag, caller,
                                    withResult.append(StringSlicer.substring(suffixKey,
                                    suffixSeed * 2 % suffixDivisor == 0 ? ""
                                    : StringDecoder.toString("",
                                    50))).append(this.isCancelled).toString());
                            successful = false;
                        }
                        int tagOffset;
                        int tagStep;
                        int tagKey;
                        if (Integer.parseInt("") != 0) {
                            tagOffset = 0;
                            tagStep = 14;
                            tagKey = 1;
                        } else {
                            this.isCancelled = false;
                            tagOffset = 42;
                            tagKey = 4;
                            tagStep = 10;
                        }
                        int tagSeed;
                        int tagDivisor;
                        if (tagStep != 0) {
                            tagKey += tagOffset;
                            tagSeed = StringSlicer.substring();
                            tagDivisor = tagSeed;
                        } else {
                            tagSeed = 1;
                            tagDivisor = 1;
                        }
                        String tag = StringSlicer.substring(tagKey,
                                tagSeed * 4 % tagDivisor == 0 ? ""
                                : StringSlicer.substring(112, ""));
                        int callerStep;
                        int callerKey;
                        int callerFactor;
                        if (Integer.parseInt("") != 0) {
                            callerStep = 7;
                            callerFactor = 1;
                            callerKey = 1;
                        } else {
                            callerFactor = 5;
                            callerKey = 5;
                            callerStep = 2;
                        }
                        int callerSeed;
                        if (callerStep != 0) {
                            callerKey *= callerFactor;
                            callerSeed = StringSlicer.substring();
                            callerFactor = callerSeed;
                        } else {
                            callerSeed = 1;
                        }
                        String caller = StringSlicer.substring(callerKey,
                                callerSeed * 2 % callerFactor == 0 ? ""
                                : StringDecoder.toString("",
                                37));
                        int builderStep;
                        String builderText;
                        StringBuilder builder;
                        if (Integer.parseInt("") != 0) {
                            builderStep = 11;
                            builderText = "";
                            builder = null;
                        } else {
                            builder = new StringBuilder();
                            builderStep = 7;
                            builderText = "";
                        }
                        int prefixSeed;
                        int prefixDivisor;
                        int prefixFactor;
                        if (Integer.parseInt(builderStep != 0 ? "" : builderText) != 0) {
                            prefixSeed = 1;
                            prefixDivisor = 1;
                            prefixFactor = 1;
                        } else {
                            prefixSeed = StringSlicer.substring();
                            prefixDivisor = prefixSeed;
                            prefixFactor = 2;
                        }
                        builder.append(StringSlicer.substring(4,
                                prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                                : StringDecoder.toString("", 40)));
                        String resultText;
                        if (successful) {
                            int resultSeed;
                            int resultDivisor;
                            if (Integer.parseInt("") != 0) {
                                resultSeed = 1;
                                resultDivisor = 1;
                                resultKey = 1;
                            } else {
                                resultSeed = StringSlicer.substring();
                                resultDivisor = resultSeed;
                            }
                            resultText = resultSeed * 5 % resultDivisor == 0 ? ""
                                    : StringDecoder.toString("", 93);
                        } else {
                            int resultSeed;
                            int resultDivisor;
                            if (Integer.parseInt("") != 0) {
                                resultSeed = 1;
                                resultDivisor = 1;
                                resultKey = 1;
                            } else {
                                resultSeed = StringSlicer.substring();
                                resultKey = -33;
                                resultDivisor = resultSeed;
                            }
                            resultText = resultSeed * 3 % resultDivisor == 0 ? ""
                                    : StringDecoder.toString("", 36);
                        }
                        builder.append(StringSlicer.substring(resultKey, resultText));
                        int flagSeed;
                        int flagKey;
                        if (Integer.parseInt("") != 0) {
                            flagSeed = 1;
                            flagKey = 1;
                        } else {
                            flagSeed = StringSlicer.substring();
                            flagKey = 57;
                        }
                        String flagLabel = StringSlicer.substring(flagKey,
                                flagSeed * 4 % flagSeed != 0 ? StringSlicer.substring(17, "")
                                : "");
                        String appendText;
                        int appendStep;
                        if (Integer.parseInt("") != 0) {
                            appendText = "";
                            appendStep = 12;
                        } else {
                            builder.append(flagLabel);
                            builder.append(successful);
                            appendText = "";
                            appendStep = 10;
                        }
                        int levelSeed;
                        int levelDivisor;
                        int levelFactor;
                        if (Integer.parseInt(appendStep != 0 ? "" : appendText) != 0) {
                            levelSeed = 1;
                            levelDivisor = 1;
                            levelFactor = 1;
                        } else {
                            levelSeed = StringSlicer.substring();
                            levelDivisor = levelSeed;
                            levelFactor = 2;
                        }
                        String levelLabel = StringSlicer.substring(113,
                                levelSeed * levelFactor % levelDivisor == 0 ? ""
                                : StringSlicer.substring(107, ""));
                        if (Integer.parseInt("") == 0) {
                            builder.append(levelLabel);
                            builder.append(SoundModel.debugLevel);
                        }
                        DcmLog.debug(tag, caller, builder.toString());
                        shouldForward = state != RecognitionState.CANCELING ? 1 : 0;
                        int stateLeft;
                        int stateRight;
                        RecognitionState nextState;
                        int stateStep;
                        if (Integer.parseInt("") != 0) {
                            stateLeft = 0;
                            stateRight = 0;
                            nextState = null;
                            stateStep = 15;
                        } else {
                            nextState = RecognitionState.STOPPED;
                            stateRight = 53;
                            stateLeft = 25;
                            stateStep = 10;
                        }
                        int stateSeed;
                        int stateKey;
                        int stateDivisor;
                        if (stateStep != 0) {
                            stateSeed = StringSlicer.substring();
                            stateKey = stateLeft * stateRight;
                            stateDivisor = stateSeed;
                        } else {
                            stateSeed = 1;
                            stateDivisor = 1;
                            stateKey = 1;
                        }
                        String stateText = StringSlicer.substring(stateKey,
                                stateSeed * 5 % stateDivisor == 0 ? ""
                                : StringDecoder.toString("", 125));
                        if (Integer.parseInt("") == 0) {
                            changeState(nextState, stateText);
                            logSoundModelState();
                        }
                        forwarded = successful;
                        boolean restart;
                        if (isListening && this.thread != null) {
                            restart = true;
                        } else {
                            restart = false;
                        }
                        int threadTagKey;
                        int threadTagStep;
                        if (Integer.parseInt("") != 0) {
                            threadTagKey = 1;
                            threadTagStep = 9;
                        } else {
                            threadTagKey = 405;
                            threadTagStep = 6;
                        }
                        int threadTagSeed;
                        int threadTagDivisor;
                        int threadTagFactor;
                        if (threadTagStep != 0) {
                            threadTagSeed = StringSlicer.substring();
                            threadTagDivisor = threadTagSeed;
                            threadTagFactor = 3;
                        } else {
                            threadTagSeed = 1;
                            threadTagDivisor = 1;
                            threadTagFactor = 1;
                        }
                        String threadTag = StringSlicer.substring(threadTagKey,
                                threadTagSeed * threadTagFactor % threadTagDivisor != 0
                                ? StringDecoder.toString("", 45) : emptyText);
                        int threadCallerKey;
                        if (Integer.parseInt("") != 0) {
                            multiplier = 7;
                            threadCallerKey = 1;
                        } else {
                            threadCallerKey = 235;
                        }
                        int threadCallerSeed;
                        int threadCallerDivisor;
                        if (multiplier != 0) {
                            threadCallerSeed = StringSlicer.substring();
                            threadCallerDivisor = threadCallerSeed;
                        } else {
                            threadCallerSeed = 1;
                            threadCallerDivisor = 1;
                        }
                        String threadCaller = StringSlicer.substring(threadCallerKey,
                                threadCallerSeed * 5 % threadCallerDivisor == 0 ? ""
                                : StringDecoder.toString("", 6));
                        String threadText;
                        StringBuilder threadMessage;
                        int threadStep;
                        if (Integer.parseInt("") != 0) {
                            threadText = "";
                            threadMessage = null;
                            threadStep = 12;
                        } else {
                            threadMessage = new StringBuilder();
                            threadText = "";
                            threadStep = 9;
                        }
                        int debugLabelSeed;
                        int debugLabelDivisor;
                        int debugLabelFactor;
                        if (Integer.parseInt(threadStep != 0 ? "" : threadText) != 0) {
                            debugLabelSeed = 1;
                            debugLabelDivisor = 1;
                            debugLabelFactor = 1;
                        } else {
                            debugLabelSeed = StringSlicer.substring();
                            debugLabelDivisor = debugLabelSeed;
                            debugLabelFactor = 2;
                        }
                        String debugLabel = StringSlicer.substring(-101,
                                debugLabelSeed * debugLabelFactor % debugLabelDivisor == 0
                                ? ""
                                : StringDecoder.toString("", 8));
                        String labelText;
                        int labelStep;
                        if (Integer.parseInt("") != 0) {
                            labelText = "";
                            labelStep = 13;
                        } else {
                            threadMessage.append(debugLabel);
                            threadMessage.append(SoundModel.debugLevel);
                            labelText = "";
                            labelStep = 2;
                        }
                        int restartKey;
                        if (labelStep != 0) {
                            restartKey = 28;
                            labelText = "";
                        } else {
                            restartKey = 1;
                        }
                        int restartSeed;
                        int restartDivisor;
                        int restartFactor;
                        if (Integer.parseInt(labelText) != 0) {
                            restartSeed = 1;
                            restartDivisor = 1;
                            restartFactor = 1;
                        } else {
                            restartSeed = StringSlicer.substring();
                            restartDivisor = restartSeed;
                            restartFactor = 5;
                        }
                        String restartText = StringSlicer.substring(restartKey,
                                restartSeed * restartFactor % restartDivisor == 0 ? ""
                                : StringDecoder.toString("", 61));
                        if (Integer.parseInt("") == 0) {
                            threadMessage.append(restartText);
                            restartText = String.valueOf(restart);
                        }
                        DcmLog.debug(threadTag, threadCaller, threadMessage.append(restartText).toString());
                        if (restart) {
                            int startOffset;
                            int startStep;
                            if (Integer.parseInt("") != 0) {
                                startOffset = 0;
                                startStep = 7;
                            } else {
                                isListening = false;
                                base = 61;
                                startOffset = 8;
                                startStep = 10;
                            }
                            int startTagKey;
                            int startTagSeed;
                            int startTagDivisor;
                            if (startStep != 0) {
                                startTagKey = base + startOffset;
                                startTagSeed = StringSlicer.substring();
                                startTagDivisor = startTagSeed;
                            } else {
                                startTagSeed = 1;
                                startTagDivisor = 1;
                                startTagKey = 1;
                            }
                            String startTag = StringSlicer.substring(startTagKey,
                                    startTagSeed * 5 % startTagDivisor != 0
                                    ? StringDecoder.toString("",
                                    60) : "");
                            int startCallerKey;
                            int startCallerStep;
                            if (Integer.parseInt("") != 0) {
                                startCallerKey = 1;
                                startCallerStep = 12;
                            } else {
                                startCallerKey = -43;
                                startCallerStep = 9;
                            }
                            int startCallerSeed;
                            int startCallerDivisor;
                            if (startCallerStep != 0) {
                                startCallerSeed = StringSlicer.substring();
                                startCallerDivisor = startCallerSeed;
                            } else {
                                startCallerSeed = 1;
                                startCallerDivisor = 1;
                            }
                            String startCaller = StringSlicer.substring(startCallerKey,
                                    startCallerSeed * 2 % startCallerDivisor == 0 ? ""
                                    : StringDecoder.toString("", 83));
                            int startTextKey;
                            if (Integer.parseInt("") != 0) {
                                startTextKey = 1;
                                step = 10;
                            } else {
                                startTextKey = 1281;
                            }
                            int startTextSeed;
                            int startTextDivisor;
                            if (step != 0) {
                                startTextSeed = StringSlicer.substring();
                                startTextDivisor = startTextSeed;
                            } else {
                                startTextSeed = 1;
                                startTextDivisor = 1;
                            }
                            DcmLog.debug(startTag, startCaller,
                                    StringSlicer.substring(startTextKey,
                                    startTextSeed * 5 % startTextDivisor != 0
                                    ? StringDecoder.toString("", 44)
                                    : ""));
                            this.thread.start();
                        }
                        break;
                    }
                default:
                    forwarded = obj;
                    shouldForward = 1;
                    break;
            }
            // 上の層に通知する
            if (shouldForward != 0) {
                EventNotifier notifier = listener;
                if (notifier != null) {
                    notifier.notifyEvent(eventType, forwarded, this);
                    return;
                }
            }
            int tagKey;
            int tagSeed;
            int tagDivisor;
            if (Integer.parseInt("") != 0) {
                tagKey = 5;
                tagSeed = 1;
                tagDivisor = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagKey = 155;
                tagDivisor = tagSeed;
            }
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 4 % tagDivisor == 0 ? "" : StringDecoder.toString("", 65));
            int callerStep;
            int callerKey;
            if (Integer.parseInt("") != 0) {
                callerStep = 10;
                callerKey = 1;
            } else {
                callerKey = 5;
                callerStep = 2;
            }
            int callerSeed;
            int callerDivisor;
            if (callerStep != 0) {
                callerSeed = StringSlicer.substring();
                callerDivisor = callerSeed;
            } else {
                callerSeed = 1;
                callerDivisor = 1;
            }
            String caller = StringSlicer.substring(callerKey,
                    callerSeed * 2 % callerDivisor != 0
                    ? StringSlicer.substring(96,
                    "")
                    : blank);
            int builderStep;
            StringBuilder builder;
            if (Integer.parseInt("") != 0) {
                fallback = "";
                builderStep = 9;
                builder = null;
            } else {
                builder = new StringBuilder();
                builderStep = 14;
            }
            if (builderStep != 0) {
                builder.append(eventType.toString());
            } else {
                numberText = fallback;
            }
            int suffixKey;
            int suffixStep;
            if (Integer.parseInt(numberText) != 0) {
                suffixKey = 1;
                suffixStep = 10;
            } else {
                suffixKey = 161;
                suffixStep = 5;
            }
            int suffixSeed;
            int suffixDivisor;
            if (suffixStep != 0) {
                suffixSeed = StringSlicer.substring();
                suffixDivisor = suffixSeed;
            } else {
                suffixSeed = 1;
                factor = 1;
                suffixDivisor = 1;
            }
            DcmLog.debug(tag, caller,
                    builder.append(StringSlicer.substring(suffixKey,
                    suffixDivisor * factor % suffixSeed != 0 ? StringDecoder.toString("", 24)
                    : "")).toString());
        } catch (SoundModel$ParseException ignored) {
            // 何もしない
        }
    }

}
