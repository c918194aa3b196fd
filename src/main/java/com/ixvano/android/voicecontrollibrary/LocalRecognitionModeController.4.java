package com.ixvano.android.voicecontrollibrary;

import android.os.Handler;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.ModuleInfo;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.StopCause;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class LocalRecognitionModeController extends BaseRecognitionModeController implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {
    public static final int NONE = 0;
    public ErrorInfoEntity errorInfo;
    public Handler handler;
    public SpeechRecognizer recognizer = null;
    public RecognitionState state = RecognitionState.IDLE;
    public RecognitionParameterEntity recognitionParameter;
    public RecognitionSession session;
    public CommunicationParameterEntity communicationParameter;

    /**
     * 音声録音停止
     *
     * @param cause 録音停止原因
     */
    @Override
    public void recordStopped(StopCause cause, ModuleInfo info) {
        try {
            // Log texts are decoded at run time from keys computed below.
            int guard = Integer.parseInt("");
            int exitSeed = 1;
            int enterTagSeed;
            int enterTagDivisor;
            int enterTagKey;
            if (guard != 0) {
                enterTagSeed = 1;
                enterTagDivisor = 1;
                enterTagKey = 1;
            } else {
                enterTagSeed = StringSlicer.substring();
                enterTagKey = 100;
                enterTagDivisor = enterTagSeed;
            }
            int traceFlag = 2;
            String enterTag = StringSlicer.substring(enterTagKey,
                    enterTagSeed * 2 % enterTagDivisor == 0 ? ""
                    : StringDecoder.toString("",
                    42));
            int enterMethodKey;
            int enterMethodFlag;
            if (Integer.parseInt("") != 0) {
                enterMethodKey = 1;
                enterMethodFlag = 12;
            } else {
                enterMethodKey = 133;
                enterMethodFlag = 10;
            }
            int enterMethodSeed;
            if (enterMethodFlag != 0) {
                enterMethodSeed = StringSlicer.substring();
            } else {
                enterMethodSeed = 1;
            }
            int pauseTextKey = 4;
            int enterMethodCheck = enterMethodSeed * 4 % enterMethodSeed;
            String emptyText = "";
            String enterMethod = StringSlicer.substring(enterMethodKey,
                    enterMethodCheck != 0 ? StringDecoder.toString("", 17) : "");
            int enterGuard = Integer.parseInt("");
            int traceFactor = 3;
            int debugTagLow;
            int debugTagFlag;
            int debugTagHigh;
            if (enterGuard != 0) {
                debugTagLow = 0;
                debugTagFlag = 13;
                debugTagHigh = 0;
            } else {
                DcmLog.enter(enterTag, enterMethod);
                debugTagLow = 39;
                debugTagFlag = 3;
                debugTagHigh = 63;
            }
            int debugTagKey;
            int debugTagSeed;
            int debugTagDivisor;
            if (debugTagFlag != 0) {
                debugTagKey = debugTagHigh * debugTagLow;
                debugTagSeed = StringSlicer.substring();
                debugTagDivisor = debugTagSeed;
            } else {
                debugTagSeed = 1;
                debugTagDivisor = 1;
                debugTagKey = 1;
            }
            String debugTag = StringSlicer.substring(debugTagKey,
                    debugTagSeed * 4 % debugTagDivisor == 0 ? ""
                    : StringSlicer.substring(20, ""));
            int debugMethodKey = Integer.parseInt("") != 0 ? 1 : -64;
            int debugMethodSeed = StringSlicer.substring();
            String debugMethod = StringSlicer.substring(debugMethodKey,
                    debugMethodSeed * 3 % debugMethodSeed == 0 ? ""
                    : StringSlicer.substring(119, ""));
            int builderGuard = Integer.parseInt("");
            String stateText = "";
            int specFlag = 14;
            String builderText;
            int builderFlag;
            StringBuilder builder;
            if (builderGuard != 0) {
                builderText = "";
                builderFlag = 14;
                builder = null;
            } else {
                builder = new StringBuilder();
                builderFlag = 7;
                builderText = "";
            }
            int causeLabelSeed;
            int causeLabelDivisor;
            int causeLabelFactor;
            if (Integer.parseInt(builderFlag != 0 ? "" : builderText) != 0) {
                causeLabelSeed = 1;
                causeLabelDivisor = 1;
                causeLabelFactor = 1;
            } else {
                causeLabelSeed = StringSlicer.substring();
                causeLabelFactor = 2;
                causeLabelDivisor = causeLabelSeed;
            }
            String causeLabel = StringSlicer.substring(7,
                    causeLabelSeed * causeLabelFactor % causeLabelDivisor != 0 ? StringDecoder.toString("", 4) : "");
            String moduleText;
            int causeLogFlag;
            if (Integer.parseInt("") != 0) {
                moduleText = "";
                causeLogFlag = 12;
            } else {
                builder.append(causeLabel);
                builder.append(cause);
                causeLogFlag = 3;
                moduleText = "";
            }
            int moduleTagBase;
            if (causeLogFlag != 0) {
                DcmLog.debug(debugTag, debugMethod, builder.toString());
                moduleTagBase = 909;
                moduleText = "";
            } else {
                moduleTagBase = 256;
            }
            int moduleTagKey;
            int moduleTagSeed;
            if (Integer.parseInt(moduleText) != 0) {
                moduleTagKey = 1;
                moduleTagSeed = 1;
            } else {
                moduleTagKey = moduleTagBase / 139;
                moduleTagSeed = StringSlicer.substring();
            }
            int moduleTagCheck = moduleTagSeed * 4 % moduleTagSeed;
            String blankText = "";
            String moduleTag = StringSlicer.substring(moduleTagKey,
                    moduleTagCheck == 0 ? ""
                    : StringDecoder.toString("", 73));
            int moduleMethodKey;
            int moduleMethodFlag;
            if (Integer.parseInt("") != 0) {
                moduleMethodKey = 1;
                moduleMethodFlag = 9;
            } else {
                moduleMethodFlag = 14;
                moduleMethodKey = 3;
            }
            int moduleMethodSeed;
            if (moduleMethodFlag != 0) {
                moduleMethodSeed = StringSlicer.substring();
            } else {
                moduleMethodSeed = 1;
            }
            String moduleMethod = StringSlicer.substring(moduleMethodKey,
                    moduleMethodSeed * 2 % moduleMethodSeed != 0
                    ? StringSlicer.substring(14, "") : "");
            String stateLabelText;
            int moduleLogFlag;
            if (Integer.parseInt("") != 0) {
                stateLabelText = "";
                moduleLogFlag = 7;
            } else {
                DcmLog.debug(moduleTag, moduleMethod, formatModuleInfo(info));
                stateLabelText = "";
                moduleLogFlag = 13;
            }
            int stateLabelSeed;
            int stateLabelDivisor;
            int stateLabelFactor;
            if (Integer.parseInt(moduleLogFlag != 0 ? "" : stateLabelText) != 0) {
                stateLabelSeed = 1;
                stateLabelDivisor = 1;
                stateLabelFactor = 1;
            } else {
                stateLabelSeed = StringSlicer.substring();
                stateLabelDivisor = stateLabelSeed;
                stateLabelFactor = 2;
            }
            String stateLabel = StringSlicer.substring(4,
                    stateLabelSeed * stateLabelFactor % stateLabelDivisor != 0
                    ? StringDecoder.toString("", 84)
                    : "");
            int stateLogFlag;
            if (Integer.parseInt("") != 0) {
                stateText = "";
                stateLogFlag = 11;
            } else {
                logRecognizerState(stateLabel, recognizer);
                stateLogFlag = 12;
            }
            int specTagSeed;
            int specTagDivisor;
            int specTagFactor;
            if (Integer.parseInt(stateLogFlag != 0 ? "" : stateText) != 0) {
                specTagSeed = 1;
                specTagDivisor = 1;
                specTagFactor = 1;
            } else {
                specTagSeed = StringSlicer.substring();
                specTagDivisor = specTagSeed;
                specTagFactor = 4;
            }
            String specTag = StringSlicer.substring(-31,
                    specTagSeed * specTagFactor % specTagDivisor != 0
                    ? StringSlicer.substring(33, "")
                    : "");
            int specMethodKey;
            if (Integer.parseInt("") != 0) {
                specMethodKey = 1;
                specFlag = 7;
            } else {
                specMethodKey = -90;
            }
            int specMethodSeed;
            if (specFlag != 0) {
                specMethodSeed = StringSlicer.substring();
            } else {
                specMethodSeed = 1;
            }
            String specMethod = StringSlicer.substring(specMethodKey,
                    specMethodSeed * 2 % specMethodSeed != 0
                    ? StringSlicer.substring(61,
                    "")
                    : "");
            int specTextFlag;
            int specTextLow;
            int specTextHigh;
            if (Integer.parseInt("") != 0) {
                specTextFlag = 5;
                specTextLow = 0;
                specTextHigh = 0;
            } else {
                specTextLow = 53;
                specTextFlag = 12;
                specTextHigh = 61;
            }
            int specTextSeed;
            int specTextDivisor;
            int specTextKey;
            if (specTextFlag != 0) {
                specTextSeed = StringSlicer.substring();
                specTextDivisor = specTextSeed;
                specTextKey = specTextHigh * specTextLow;
            } else {
                specTextKey = 1;
                specTextSeed = 1;
                specTextDivisor = 1;
            }
            DcmLog.specTest(specTag, specMethod,
                    StringSlicer.substring(specTextKey,
                    specTextSeed * 3 % specTextDivisor != 0
                    ? StringDecoder.toString("",
                    11) : ""));
            int exitFlag = 6;
            switch (cause) {
                case STOP_BY_DETECT_PAUSE:
                    if (state == RecognitionState.VOICE_STARTED) {
                        setMode(RecognitionState.WAITING_UPLOAD_THREAD);
                        break;
                    }
                    if (!Util.shouldUseServerVad(recognitionParameter, communicationParameter)) {
                        int pauseTagSeed;
                        int pauseTagDivisor;
                        int pauseTagKey;
                        if (Integer.parseInt("") != 0) {
                            pauseTagSeed = 1;
                            pauseTagDivisor = 1;
                            pauseTagKey = 1;
                        } else {
                            pauseTagSeed = StringSlicer.substring();
                            pauseTagKey = 6;
                            pauseTagDivisor = pauseTagSeed;
                        }
                        String pauseTag = StringSlicer.substring(pauseTagKey,
                                pauseTagSeed * 4 % pauseTagDivisor == 0 ? ""
                                : StringDecoder.toString("", 63));
                        int pauseMethodFlag;
                        int pauseMethodKey;
                        if (Integer.parseInt("") != 0) {
                            pauseMethodFlag = 8;
                            pauseMethodKey = 1;
                        } else {
                            pauseMethodKey = 8;
                            pauseMethodFlag = 3;
                        }
                        int pauseMethodSeed;
                        int pauseMethodDivisor;
                        int pauseMethodFactor;
                        if (pauseMethodFlag != 0) {
                            pauseMethodSeed = StringSlicer.substring();
                            pauseMethodDivisor = pauseMethodSeed;
                            pauseMethodFactor = 4;
                        } else {
                            pauseMethodSeed = 1;
                            pauseMethodDivisor = 1;
                            pauseMethodFactor = 1;
                        }
                        String pauseMethod = StringSlicer.substring(pauseMethodKey,
                                pauseMethodSeed * pauseMethodFactor % pauseMethodDivisor != 0 ? StringSlicer.substring(47, "")
                                : "");
                        int pauseTextFlag;
                        if (Integer.parseInt("") != 0) {
                            pauseTextKey = 1;
                            pauseTextFlag = 13;
                        } else {
                            pauseTextFlag = 3;
                        }
                        int pauseTextSeed;
                        if (pauseTextFlag != 0) {
                            pauseTextSeed = StringSlicer.substring();
                        } else {
                            pauseTextSeed = 1;
                        }
                        DcmLog.unitTest(pauseTag, pauseMethod,
                                StringSlicer.substring(pauseTextKey,
                                pauseTextSeed * 3 % pauseTextSeed != 0
                                ? StringDecoder.toString("",
                                86) : ""));
                        listener.notifyEvent(EventType.NOTIFY_END_SPEECH, null);
                    }
                    setMode(RecognitionState.END_SPEECH);
                    break;
                case STOP_BY_STOP_REQUEST:
                    if (!Util.shouldUseServerVad(recognitionParameter, communicationParameter)) {
                        listener.notifyEvent(EventType.NOTIFY_END_SPEECH, null);
                    }
                    break;
                case STOP_BY_TIMEOUT_AFTER_BEGIN:
                    if (tryAcquireStop()) {
                        listener.notifyEvent(EventType.NOTIFY_TIMEOUT_DETECT_SPEECH, null);
                    }
                    setMode(RecognitionState.VOICE_STARTED);
                    break;
                case STOP_BY_LONG_SPEECH:
                    if (!Util.shouldUseServerVad(recognitionParameter, communicationParameter)) {
                        int longTagSeed;
                        int longTagDivisor;
                        int longTagKey;
                        if (Integer.parseInt("") != 0) {
                            longTagSeed = 1;
                            longTagDivisor = 1;
                            longTagKey = 1;
                        } else {
                            longTagSeed = StringSlicer.substring();
                            longTagKey = 385;
                            longTagDivisor = longTagSeed;
                        }
                        String longTag = StringSlicer.substring(longTagKey,
                                longTagSeed * 3 % longTagDivisor != 0 ? StringSlicer.substring(10, "")
                                : "");
                        int longMethodFlag;
                        int longMethodHigh;
                        int longMethodLow;
                        if (Integer.parseInt("") != 0) {
                            longMethodFlag = 4;
                            longMethodHigh = 0;
                            longMethodLow = 0;
                        } else {
                            longMethodLow = 38;
                            longMethodHigh = 95;
                            longMethodFlag = 9;
                        }
                        int longMethodSeed;
                        int longMethodDivisor;
                        int longMethodKey;
                        if (longMethodFlag != 0) {
                            longMethodSeed = StringSlicer.substring();
                            longMethodDivisor = longMethodSeed;
                            longMethodKey = longMethodLow + longMethodHigh;
                        } else {
                            longMethodSeed = 1;
                            longMethodDivisor = 1;
                            longMethodKey = 1;
                        }
                        String longMethod = StringSlicer.substring(longMethodKey,
                                longMethodSeed * 4 % longMethodDivisor != 0 ? StringDecoder.toString("", 44)
                                : emptyText);
                        int longTextKey;
                        int longTextFlag;
                        if (Integer.parseInt("") != 0) {
                            longTextKey = 1;
                            longTextFlag = 7;
                        } else {
                            longTextKey = 150;
                            longTextFlag = 13;
                        }
                        int longTextSeed;
                        if (longTextFlag != 0) {
                            longTextSeed = StringSlicer.substring();
                        } else {
                            longTextSeed = 1;
                        }
                        String longText = StringSlicer.substring(longTextKey,
                                longTextSeed * 2 % longTextSeed == 0 ? ""
                                : StringDecoder.toString("", 20));
                        EventNotifier notifier;
                        if (Integer.parseInt("") != 0) {
                            notifier = null;
                        } else {
                            DcmLog.unitTest(longTag, longMethod, longText);
                            notifier = listener;
                        }
                        notifier.notifyEvent(EventType.NOTIFY_TIMEOUT_TOOLONGSPEECH, null);
                    }
                    break;
                case STOP_BY_VOICE_TRIGGER:
                    setMode(RecognitionState.END_SPEECH);
                    break;
                default:
                    {
                        if (!isRunning && recognizer != null) {
                            setMode(RecognitionState.ABORT);
                            int errorTextSeed;
                            notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY,
                                    StringSlicer.substring(62,
                                    (errorTextSeed = StringSlicer.substring()) * 3 % errorTextSeed == 0
                                    ? ""
                                    : StringDecoder.toString("", 22))), this);
                            return;
                        }
                        int failTagSeed;
                        int failTagKey;
                        if (Integer.parseInt("") != 0) {
                            failTagSeed = 1;
                            failTagKey = 1;
                        } else {
                            failTagSeed = StringSlicer.substring();
                            failTagKey = 202;
                        }
                        String failTag = StringSlicer.substring(failTagKey,
                                failTagSeed * 5 % failTagSeed == 0 ? ""
                                : StringDecoder.toString("", 111));
                        int failMethodKey;
                        int failMethodFlag;
                        if (Integer.parseInt("") != 0) {
                            failMethodKey = 1;
                            failMethodFlag = 6;
                        } else {
                            failMethodKey = -10;
                            failMethodFlag = 9;
                        }
                        int failMethodSeed;
                        int failMethodDivisor;
                        int failMethodFactor;
                        if (failMethodFlag != 0) {
                            failMethodSeed = StringSlicer.substring();
                            failMethodDivisor = failMethodSeed;
                            failMethodFactor = 5;
                        } else {
                            failMethodSeed = 1;
                            failMethodDivisor = 1;
                            failMethodFactor = 1;
                        }
                        String failMethod = StringSlicer.substring(failMethodKey,
                                failMethodSeed * failMethodFactor % failMethodDivisor == 0 ? ""
                                : StringSlicer.substring(59, ""));
                        int failTextKey;
                        if (Integer.parseInt("") != 0) {
                            failTextKey = 1;
                            traceFlag = 5;
                        } else {
                            failTextKey = 1071;
                        }
                        int failTextSeed;
                        int failTextDivisor;
                        if (traceFlag != 0) {
                            failTextSeed = StringSlicer.substring();
                            failTextDivisor = failTextSeed;
                        } else {
                            failTextSeed = 1;
                            failTextDivisor = 1;
                            traceFactor = 1;
                        }
                        String failText = StringSlicer.substring(failTextKey,
                                failTextSeed * traceFactor % failTextDivisor == 0 ? ""
                                : StringDecoder.toString("", 103));
                        int earlyExitLow;
                        int earlyExitHigh;
                        if (Integer.parseInt("") != 0) {
                            exitFlag = 5;
                            earlyExitLow = 0;
                            earlyExitHigh = 0;
                        } else {
                            DcmLog.debug(failTag, failMethod, failText);
                            earlyExitLow = 34;
                            earlyExitHigh = -11;
                        }
                        int earlyExitKey;
                        int earlyExitSeed;
                        int earlyExitDivisor;
                        if (exitFlag != 0) {
                            earlyExitKey = earlyExitLow + earlyExitHigh;
                            earlyExitSeed = StringSlicer.substring();
                            earlyExitDivisor = earlyExitSeed;
                        } else {
                            earlyExitSeed = 1;
                            earlyExitDivisor = 1;
                            earlyExitKey = 1;
                        }
                        String earlyExitTag = StringSlicer.substring(earlyExitKey,
                                earlyExitSeed * 4 % earlyExitDivisor == 0 ? ""
                                : StringDecoder.toString("", 52));
                        int earlyExitFlag;
                        int earlyExitMethodKey;
                        if (Integer.parseInt("") != 0) {
                            earlyExitFlag = 15;
                            earlyExitMethodKey = 1;
                        } else {
                            earlyExitMethodKey = 135;
                            earlyExitFlag = 7;
                        }
                        if (earlyExitFlag != 0) {
                            exitSeed = StringSlicer.substring();
                        }
                        DcmLog.exit(earlyExitTag,
                                StringSlicer.substring(earlyExitMethodKey,
                                exitSeed * 5 % exitSeed == 0 ? ""
                                : StringSlicer.substring(105, "")));
                        return;
                    }
            }
            int exitTagSeed;
            int exitTagKey;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagKey = 1;
            } else {
                exitTagSeed = StringSlicer.substring();
                exitTagKey = 134;
            }
            String exitTag = StringSlicer.substring(exitTagKey,
                    exitTagSeed * 2 % exitTagSeed != 0
                    ? StringDecoder.toString("", 126) : blankText);
            int exitMethodKey = Integer.parseInt("") == 0 ? 91 : exitSeed;
            int exitMethodSeed = StringSlicer.substring();
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMethodKey,
                    exitMethodSeed * 2 % exitMethodSeed != 0
                    ? StringDecoder.toString("", 94)
                    : ""));
        } catch (ParseException ignored) {}
    }
}
