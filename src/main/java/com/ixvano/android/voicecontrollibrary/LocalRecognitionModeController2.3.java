package com.ixvano.android.voicecontrollibrary;
import android.os.Handler;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.ModuleInfo;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Ret;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import java.util.ArrayList;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;

public class LocalRecognitionModeController2 extends BaseRecognitionModeController
        implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {

    public static final int DEFAULT_VALUE = 0;

    public RecognizerResultDefault recognizerResult;

    /**
     * 認識結果一覧
     */
    public ArrayList<SpeechRecognitionResultEntity> recognitionResults;

    /**
     * 認識結果テキスト
     */
    public String recognizedText;

    /** エラー情報 */
    public ErrorInfoEntity errorInfo;

    public Handler handler;

    /** 音声認識エンジンラッパーオブジェクト */
    public SpeechRecognizer recognizer = null;

    /** 認識機能の状態 */
    public RecognitionState state = RecognitionState.IDLE;

    public boolean busy = false;

    public BaseRecognizer activeRecognizer;

    /** 音声検出エンジン */
    public VoiceExtractorDefault voiceExtractor;

    /**
     * マイクインスタンス
     */
    public AudioRecorder audioRecorder;

    /**
     * 音声認識完了イベント.
     * */
    @Override
    public void recognizeCompleted(Ret ret, ModuleInfo info) {
        try {
            int seed1 = StringDecoder.nextSeed();
            String enterClass;
            if (seed1 * 2 % seed1 != 0) {
                enterClass = StringDecoder.toString("", 109);
            } else {
                enterClass = "";
            }
            int step1;
            if (Integer.parseInt("") != 0) {
                step1 = 14;
            } else {
                enterClass = StringDecoder.toString(enterClass, -48);
                step1 = 4;
            }
            int lastSeed = 1;
            int seed2;
            if (step1 != 0) {
                seed2 = StringDecoder.nextSeed();
            } else {
                seed2 = 1;
            }
            int check2 = seed2 * 3 % seed2;
            String stateLogMethod = "";
            String enterMethod;
            if (check2 != 0) {
                enterMethod = StringDecoder.toString("",
                        87);
            } else {
                enterMethod = "";
            }
            int step2;
            if (Integer.parseInt("") != 0) {
                step2 = 10;
            } else {
                enterMethod = StringDecoder.toString(enterMethod, 1539);
                step2 = 7;
            }
            int seed3;
            if (step2 != 0) {
                DcmLog.enter(enterClass, enterMethod);
                seed3 = StringDecoder.nextSeed();
            } else {
                seed3 = 1;
            }
            int check3 = seed3 * 5 % seed3;
            String stateLogClass = "";
            String retLogClass;
            if (check3 != 0) {
                retLogClass = StringSlicer.substring(110, "");
            } else {
                retLogClass = "";
            }
            int step3;
            if (Integer.parseInt("") != 0) {
                step3 = 10;
            } else {
                retLogClass = StringDecoder.toString(retLogClass, 3);
                step3 = 2;
            }
            int seed4;
            if (step3 != 0) {
                seed4 = StringDecoder.nextSeed();
            } else {
                seed4 = 1;
            }
            String retLogMethod;
            if (seed4 * 4 % seed4 == 0) {
                retLogMethod = "";
            } else {
                retLogMethod = StringSlicer.substring(126, "");
            }
            int parsed1 = Integer.parseInt("");
            int errorStep = 13;
            String destroyParseText = "";
            String retParseText;
            int step4;
            if (parsed1 != 0) {
                retParseText = "";
                step4 = 13;
            } else {
                retLogMethod = StringDecoder.toString(retLogMethod, 127);
                retParseText = "";
                step4 = 14;
            }
            Thread thread = null;
            ErrorInfoEntity resourceError = null;
            EventType stopEvent = null;
            StringBuilder retBuilder;
            if (step4 != 0) {
                retBuilder = new StringBuilder();
                retParseText = "";
            } else {
                retBuilder = null;
            }
            int retSeed;
            int retDivisor;
            int retFactor;
            if (Integer.parseInt(retParseText) != 0) {
                retSeed = 1;
                retDivisor = 1;
                retFactor = 1;
            } else {
                retSeed = StringDecoder.nextSeed();
                retFactor = 5;
                retDivisor = retSeed;
            }
            String retPrefix;
            if (retSeed * retFactor % retDivisor == 0) {
                retPrefix = "";
            } else {
                retPrefix = StringSlicer.substring(70, "");
            }
            int parsed2 = Integer.parseInt("");
            int destroyStep = 11;
            String retAppendParseText;
            int step5;
            if (parsed2 != 0) {
                retAppendParseText = "";
                step5 = 5;
            } else {
                retPrefix = StringDecoder.toString(retPrefix, 136);
                retAppendParseText = "";
                step5 = 11;
            }
            if (step5 != 0) {
                retBuilder.append(retPrefix);
                retBuilder.append(ret);
                retAppendParseText = "";
            }
            int seed5;
            if (Integer.parseInt(retAppendParseText) != 0) {
                seed5 = 1;
            } else {
                DcmLog.debug(retLogClass, retLogMethod, retBuilder.toString());
                seed5 = StringDecoder.nextSeed();
            }
            String infoLogClass;
            if (seed5 * 2 % seed5 == 0) {
                infoLogClass = "";
            } else {
                infoLogClass = StringDecoder.toString("", 81);
            }
            if (Integer.parseInt("") == 0) {
                infoLogClass = StringDecoder.toString(infoLogClass, 140);
            }
            int seed6 = StringDecoder.nextSeed();
            String infoLogMethod;
            if (seed6 * 2 % seed6 == 0) {
                infoLogMethod = "";
            } else {
                infoLogMethod = StringDecoder.toString("", 57);
            }
            String infoParseText;
            int step6;
            if (Integer.parseInt("") != 0) {
                infoParseText = "";
                step6 = 13;
            } else {
                infoLogMethod = StringDecoder.toString(infoLogMethod, 69);
                infoParseText = "";
                step6 = 11;
            }
            StringBuilder infoBuilder;
            if (step6 != 0) {
                infoBuilder = new StringBuilder();
                infoParseText = "";
            } else {
                infoBuilder = null;
            }
            int infoSeed;
            int infoDivisor;
            int infoFactor;
            if (Integer.parseInt(infoParseText) != 0) {
                infoSeed = 1;
                infoDivisor = 1;
                infoFactor = 1;
            } else {
                infoSeed = StringDecoder.nextSeed();
                infoFactor = 5;
                infoDivisor = infoSeed;
            }
            String infoText;
            if (infoSeed * infoFactor % infoDivisor == 0) {
                infoText = "";
            } else {
                infoText = StringDecoder.toString("", 17);
            }
            String infoAppendParseText;
            int step7;
            if (Integer.parseInt("") != 0) {
                infoAppendParseText = "";
                step7 = 7;
            } else {
                infoText = StringDecoder.toString(infoText, 1833);
                step7 = 2;
                infoAppendParseText = "";
            }
            if (step7 != 0) {
                infoBuilder.append(infoText);
                infoText = formatModuleInfo(info);
                infoAppendParseText = "";
            }
            if (Integer.parseInt(infoAppendParseText) == 0) {
                DcmLog.debug(infoLogClass, infoLogMethod, infoBuilder.append(infoText).toString());
            }
            int seed7 = StringDecoder.nextSeed();
            if (seed7 * 5 % seed7 != 0) {
                stateLogClass = StringSlicer.substring(44, "");
            }
            int step8;
            if (Integer.parseInt("") != 0) {
                step8 = 14;
            } else {
                stateLogClass = StringDecoder.toString(stateLogClass, 3);
                step8 = 15;
            }
            int seed8;
            if (step8 != 0) {
                seed8 = StringDecoder.nextSeed();
            } else {
                seed8 = 1;
            }
            if (seed8 * 5 % seed8 != 0) {
                stateLogMethod = StringSlicer.substring(40, "");
            }
            int step9;
            String stateParseText;
            if (Integer.parseInt("") != 0) {
                step9 = 12;
                stateParseText = "";
            } else {
                stateLogMethod = StringDecoder.toString(stateLogMethod, 3);
                stateParseText = "";
                step9 = 7;
            }
            StringBuilder stateBuilder;
            if (step9 != 0) {
                stateBuilder = new StringBuilder();
                stateParseText = "";
            } else {
                stateBuilder = null;
            }
            int stateSeed;
            int stateDivisor;
            int stateFactor;
            if (Integer.parseInt(stateParseText) != 0) {
                stateSeed = 1;
                stateDivisor = 1;
                stateFactor = 1;
            } else {
                stateSeed = StringDecoder.nextSeed();
                stateFactor = 3;
                stateDivisor = stateSeed;
            }
            String statePrefix;
            if (stateSeed * stateFactor % stateDivisor != 0) {
                statePrefix = StringSlicer.substring(120,
                        "");
            } else {
                statePrefix = "";
            }
            String stateAppendParseText;
            int step10;
            if (Integer.parseInt("") != 0) {
                stateAppendParseText = "";
                step10 = 13;
            } else {
                statePrefix = StringDecoder.toString(statePrefix, 49);
                stateAppendParseText = "";
                step10 = 14;
            }
            RecognitionState currentState;
            if (step10 != 0) {
                stateBuilder.append(statePrefix);
                currentState = this.state;
                stateAppendParseText = "";
            } else {
                currentState = null;
            }
            if (Integer.parseInt(stateAppendParseText) == 0) {
                DcmLog.debug(stateLogClass, stateLogMethod, stateBuilder.append(currentState).toString());
            }
            int seed9 = StringDecoder.nextSeed();
            String recognizerLogTag;
            if (seed9 * 2 % seed9 != 0) {
                recognizerLogTag = StringDecoder.toString("", 63);
            } else {
                recognizerLogTag = "";
            }
            int step11;
            if (Integer.parseInt("") != 0) {
                step11 = 5;
            } else {
                recognizerLogTag = StringDecoder.toString(recognizerLogTag, -78);
                step11 = 2;
            }
            if (step11 != 0) {
                logRecognizerState(recognizerLogTag, recognizer);
            }
            cancelSpeechRequest();
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (this.activeRecognizer instanceof RecognizerHTTP2) {
                if (ret == Ret.OK) {
                    RecognizerResultDefault result = recognizerResult;
                    if (result != null) {
                        handleRecognizedResult(result);
                    }
                }
            } else if (ret == Ret.OK) {
                ArrayList<SpeechRecognitionResultEntity> results = this.recognitionResults;
                if (results != null) {
                    handleRecognitionResult(results, recognizedText);
                }
            }
            boolean isRunning = this.isRunning;
            String emptyText = "";
            if (isRunning) {
                int seed10 = StringDecoder.nextSeed();
                String destroyLogClass;
                if (seed10 * 3 % seed10 != 0) {
                    destroyLogClass = StringDecoder.toString("", 64);
                } else {
                    destroyLogClass = "";
                }
                if (Integer.parseInt("") == 0) {
                    destroyLogClass = StringDecoder.toString(destroyLogClass, 6);
                    destroyStep = 6;
                }
                int seed11;
                if (destroyStep != 0) {
                    seed11 = StringDecoder.nextSeed();
                } else {
                    seed11 = 1;
                }
                String destroyLogMethod;
                if (seed11 * 5 % seed11 == 0) {
                    destroyLogMethod = "";
                } else {
                    destroyLogMethod = StringSlicer.substring(102, "");
                }
                int step12;
                if (Integer.parseInt("") != 0) {
                    step12 = 7;
                } else {
                    destroyLogMethod = StringDecoder.toString(destroyLogMethod, -31);
                    step12 = 14;
                }
                if (step12 != 0) {
                    lastSeed = StringDecoder.nextSeed();
                }
                String destroyLogMessage;
                if (lastSeed * 2 % lastSeed == 0) {
                    destroyLogMessage = "";
                } else {
                    destroyLogMessage = StringSlicer.substring(102, "");
                }
                int step13;
                if (Integer.parseInt("") != 0) {
                    destroyParseText = "";
                    step13 = 7;
                } else {
                    destroyLogMessage = StringDecoder.toString(destroyLogMessage, 4);
                    step13 = 9;
                }
                if (step13 != 0) {
                    DcmLog.debug(destroyLogClass, destroyLogMethod, destroyLogMessage);
                    // 別スレッドでセッションを解放し、DESTROY_COMPLETE を通知する
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (LocalRecognitionModeController2.getRecognizer(LocalRecognitionModeController2.this) == null) {
                                    int seedA = StringDecoder.nextSeed();
                                    String logClass = StringDecoder.toString(seedA * 3 % seedA != 0
                                            ? StringDecoder.toString("", 83)
                                            : "", 3);
                                    int seedB = StringDecoder.nextSeed();
                                    String logMethod = StringDecoder.toString(seedB * 4 % seedB
                                            == 0 ? "" : StringDecoder.toString("", 31),
                                            103);
                                    int seedC = StringDecoder.nextSeed();
                                    DcmLog.debug(logClass, logMethod,
                                            StringDecoder.toString(seedC * 4 % seedC != 0
                                            ? StringDecoder.toString("", 60)
                                            : "", -16));
                                    return;
                                }
                                LocalRecognitionModeController2 controller = LocalRecognitionModeController2.this;
                                if (Integer.parseInt("") == 0) {
                                    LocalRecognitionModeController2.resetSession(controller);
                                    controller = LocalRecognitionModeController2.this;
                                }
                                controller.listener.notifyEvent(EventType.DESTROY_COMPLETE, null);
                            } catch (RecognitionParseException ignored) {}
                        }
                    });
                    destroyParseText = "";
                }
                if (Integer.parseInt(destroyParseText) == 0) {
                    thread.start();
                }
                int seed12 = StringDecoder.nextSeed();
                String exitLogClass;
                if (seed12 * 5 % seed12 == 0) {
                    exitLogClass = "";
                } else {
                    exitLogClass = StringDecoder.toString("", 30);
                }
                String exitClass = Integer.parseInt("") == 0 ? StringDecoder.toString(exitLogClass, 95) : exitLogClass;
                int seed13 = StringDecoder.nextSeed();
                DcmLog.exit(exitClass,
                        StringDecoder.toString(seed13 * 3 % seed13 != 0
                        ? StringSlicer.substring(95, "") : emptyText,
                        -92));
                return;
            }
            if (ret != Ret.OK && ret != Ret.CANCEL && ret != Ret.OK_ASYNC) {
                if (ret == Ret.ERROR_NO_RESOURCE) {
                    RecognitionState errorState = RecognitionState.ERROR;
                    if (Integer.parseInt("") == 0) {
                        setMode(errorState);
                        resourceError = new ErrorInfoEntity(ErrorType.MICROPHONE_RESOURCE_ABNORMALITY, null);
                    }
                    notifyError(resourceError, this, true);
                } else {
                    setMode(RecognitionState.ERROR);
                    ErrorInfoEntity currentError = this.errorInfo;
                    if (currentError != null) {
                        if (this.isRunning || recognizer == null) {
                            int seedE1 = StringDecoder.nextSeed();
                            String errorLogClass;
                            if (seedE1 * 3 % seedE1 != 0) {
                                errorLogClass = StringDecoder.toString("", 42);
                            } else {
                                errorLogClass = "";
                            }
                            if (Integer.parseInt("") == 0) {
                                errorLogClass = StringDecoder.toString(errorLogClass, 2961);
                            }
                            int seedE2 = StringDecoder.nextSeed();
                            String errorLogMethod;
                            if (seedE2 * 5 % seedE2 == 0) {
                                errorLogMethod = "";
                            } else {
                                errorLogMethod = StringDecoder.toString("",
                                        83);
                            }
                            int stepE1;
                            if (Integer.parseInt("") != 0) {
                                stepE1 = 7;
                            } else {
                                errorLogMethod = StringDecoder.toString(errorLogMethod, -56);
                                stepE1 = 10;
                            }
                            int seedE3;
                            if (stepE1 != 0) {
                                seedE3 = StringDecoder.nextSeed();
                            } else {
                                seedE3 = 1;
                            }
                            String errorLogMessage;
                            if (seedE3 * 2 % seedE3 == 0) {
                                errorLogMessage = "";
                            } else {
                                errorLogMessage = StringDecoder.toString("", 125);
                            }
                            if (Integer.parseInt("") != 0) {
                                errorStep = 9;
                            } else {
                                errorLogMessage = StringDecoder.toString(errorLogMessage, 231);
                            }
                            int seedE4;
                            if (errorStep != 0) {
                                DcmLog.debug(errorLogClass, errorLogMethod, errorLogMessage);
                                seedE4 = StringDecoder.nextSeed();
                            } else {
                                seedE4 = 1;
                            }
                            String errorExitClass;
                            if (seedE4 * 4 % seedE4 != 0) {
                                errorExitClass = StringSlicer.substring(107, "");
                            } else {
                                errorExitClass = "";
                            }
                            int stepE2;
                            if (Integer.parseInt("") != 0) {
                                stepE2 = 14;
                            } else {
                                errorExitClass = StringDecoder.toString(errorExitClass, -115);
                                stepE2 = 6;
                            }
                            if (stepE2 != 0) {
                                lastSeed = StringDecoder.nextSeed();
                            }
                            DcmLog.exit(errorExitClass,
                                    StringDecoder.toString(lastSeed * 3 % lastSeed != 0
                                    ? StringSlicer.substring(86,
                                    "") : emptyText, 4));
                            return;
                        }
                        notifyError(currentError, this, true);
                    } else {
                        BaseRecognizer activeRecognizer = this.activeRecognizer;
                        int seedE5 = StringDecoder.nextSeed();
                        ErrorInfoEntity recognizerError = activeRecognizer.buildErrorInfo(ret, info,
                                StringDecoder.toString(seedE5 * 5 % seedE5 != 0
                                ? StringDecoder.toString("", 46) : "", 61),
                                null);
                        if (recognizerError == null) {
                            // エラー情報が得られない場合は別スレッドでエラーを通知する
                            new Thread() {
                                @Override
                                public void run() {
                                    String parseText = "";
                                    try {
                                        LocalRecognitionModeController2 controller = LocalRecognitionModeController2.this;
                                        int parsed = Integer.parseInt("");
                                        EventNotifier notifier = null;
                                        int step;
                                        String pendingParseText;
                                        RecognitionErrorHandler errorHandler;
                                        BaseRecognitionModeController baseController;
                                        if (parsed != 0) {
                                            step = 15;
                                            pendingParseText = "";
                                            errorHandler = null;
                                            baseController = null;
                                        } else {
                                            errorHandler = LocalRecognitionModeController2.getErrorHandler(controller);
                                            baseController = LocalRecognitionModeController2.this;
                                            step = 13;
                                            pendingParseText = "";
                                        }
                                        if (step != 0) {
                                            notifier = baseController.listener;
                                        } else {
                                            parseText = pendingParseText;
                                        }
                                        int seed;
                                        int divisor;
                                        int key;
                                        if (Integer.parseInt(parseText) != 0) {
                                            seed = 1;
                                            divisor = 1;
                                            key = 1;
                                        } else {
                                            seed = StringSlicer.substring();
                                            key = 81;
                                            divisor = seed;
                                        }
                                        errorHandler.handleError(notifier, StringSlicer.substring(key,
                                                seed * 5 % divisor == 0 ? ""
                                                : StringSlicer.substring(47,
                                                "")), ret, LocalRecognitionModeController2.this);
                                    } catch (RecognitionParseException ignored) {}
                                }
                            }.start();
                        } else {
                            notifyError(recognizerError, this, true);
                        }
                    }
                }
            } else if (!hasError()) {
                setMode(RecognitionState.STOPPED);
                if (this.activeRecognizer instanceof RecognizerSebastien) {
                    if (busy) {
                        this.listener.notifyEvent(EventType.STOP_COMPLETE, null);
                    } else {
                        EventNotifier notifier = this.listener;
                        int stopSeed;
                        if (Integer.parseInt("") != 0) {
                            stopSeed = 1;
                        } else {
                            stopEvent = EventType.STOP_COMPLETE;
                            stopSeed = StringDecoder.nextSeed();
                        }
                        notifier.notifyEvent(stopEvent,
                                StringDecoder.toString(stopSeed * 3 % stopSeed == 0
                                ? ""
                                : StringSlicer.substring(91,
                                ""), 152));
                    }
                } else {
                    this.listener.notifyEvent(EventType.STOP_COMPLETE, null);
                }
            }
            int exitSeed = StringDecoder.nextSeed();
            String finalExitClass;
            if (exitSeed * 2 % exitSeed == 0) {
                finalExitClass = "";
            } else {
                finalExitClass = StringSlicer.substring(18, "");
            }
            int exitStep;
            if (Integer.parseInt("") != 0) {
                exitStep = 7;
            } else {
                finalExitClass = StringDecoder.toString(finalExitClass, 2537);
                exitStep = 14;
            }
            if (exitStep != 0) {
                lastSeed = StringDecoder.nextSeed();
            }
            DcmLog.exit(finalExitClass,
                    StringDecoder.toString(lastSeed * 5 % lastSeed == 0 ? ""
                    : StringDecoder.toString("", 65), 2135));
        } catch (RecognitionParseException ignored) {}
    }
}
