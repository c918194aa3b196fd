package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import java.util.ArrayList;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

public class LocalRecognitionModeController2 extends BaseRecognitionModeController implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {
    public static final int DEFAULT_VALUE2 = 0;
    public RecognitionParameterEntity recognitionParameter;
    public CommunicationParameterEntity communicationParameter;
    public SpeechRecognizer recognizer = null;
    public BaseRecognizer activeRecognizer;
    public RecognitionState state = RecognitionState.INITIAL;
    public boolean recognitionStarted = false;
    public boolean stopRequested = false;
    public final Object lock = new Object();
    public boolean busy = false;
    public AudioRecorder audioRecorder;

    // Returns true only for the first caller until releaseStop() is called.
    public final boolean tryAcquireStop() {
        synchronized (lock) {
            boolean wasAccepted = !stopRequested;
            stopRequested = true;
            return wasAccepted;
        }
    }

    public final void releaseStop() {
        synchronized (lock) {
            stopRequested = false;
            return;
        }
    }

    public ArrayList<SpeechRecognitionResultEntity> recognitionResults;

    @Override
    public void resumeRecognition(BaseRecognitionModeController.WeakErrorListener listener) throws IllegalOperationException {
        int enterFlag = Integer.parseInt("");
        int exitKey = 1;
        int enterKey;
        int enterOffset;
        if (enterFlag != 0) {
            enterKey = 1;
            enterOffset = 1;
        } else {
            enterKey = StringSlicer.substring();
            enterOffset = 45;
        }
        String enterTag = StringSlicer.substring(enterOffset,
                enterKey * 5 % enterKey == 0 ? ""
                : StringSlicer.substring(76, ""));
        int enterNameOffset;
        int enterNameStep;
        if (Integer.parseInt("") != 0) {
            enterNameOffset = 1;
            enterNameStep = 10;
        } else {
            enterNameOffset = 3233;
            enterNameStep = 15;
        }
        int enterNameKey;
        if (enterNameStep != 0) {
            enterNameKey = StringSlicer.substring();
        } else {
            enterNameKey = 1;
        }
        int warnStep = 3;
        DcmLog.enter(enterTag,
                StringSlicer.substring(enterNameOffset,
                enterNameKey * 3 % enterNameKey == 0 ? ""
                : StringSlicer.substring(80, "")));
        SpeechRecognizer currentRecognizer = recognizer;
        if (currentRecognizer == null) {
            throw new IllegalOperationException();
        }
        SpeechRecognizer.State speechRecognizerState = currentRecognizer.getState();
        int debugBase;
        int debugShift;
        int debugStep;
        if (Integer.parseInt("") != 0) {
            debugBase = 0;
            debugShift = 0;
            speechRecognizerState = null;
            debugStep = 7;
        } else {
            debugShift = -11;
            debugBase = 52;
            debugStep = 14;
        }
        int debugOffset;
        int debugKey;
        if (debugStep != 0) {
            debugOffset = debugBase - debugShift;
            debugKey = StringSlicer.substring();
        } else {
            debugOffset = 1;
            debugKey = 1;
        }
        String debugTag = StringSlicer.substring(debugOffset,
                debugKey * 4 % debugKey == 0 ? ""
                : StringDecoder.toString("", 25));
        int debugNameOffset;
        int debugNameStep;
        if (Integer.parseInt("") != 0) {
            debugNameOffset = 1;
            debugNameStep = 13;
        } else {
            debugNameOffset = 5;
            debugNameStep = 5;
        }
        int debugNameKey;
        if (debugNameStep != 0) {
            debugNameKey = StringSlicer.substring();
        } else {
            debugNameKey = 1;
        }
        String debugName = StringSlicer.substring(debugNameOffset,
                debugNameKey * 3 % debugNameKey != 0
                ? StringSlicer.substring(97, "")
                : "");
        int builderFlag = Integer.parseInt("");
        String builderSeed = "";
        int cancelWarnStep = 12;
        String builderText;
        StringBuilder builder;
        int builderStep;
        if (builderFlag != 0) {
            builderText = "";
            builder = null;
            builderStep = 12;
        } else {
            builder = new StringBuilder();
            builderText = "";
            builderStep = 13;
        }
        int stateLabelKey;
        int stateLabelDivisor;
        int stateLabelFactor;
        if (Integer.parseInt(builderStep != 0 ? "" : builderText) != 0) {
            stateLabelKey = 1;
            stateLabelDivisor = 1;
            stateLabelFactor = 1;
        } else {
            stateLabelKey = StringSlicer.substring();
            stateLabelFactor = 3;
            stateLabelDivisor = stateLabelKey;
        }
        String stateLabel = StringSlicer.substring(559,
                stateLabelKey * stateLabelFactor % stateLabelDivisor == 0 ? ""
                : StringSlicer.substring(112, ""));
        int appendStep;
        if (Integer.parseInt("") != 0) {
            builderSeed = "";
            appendStep = 12;
        } else {
            builder.append(stateLabel);
            builder.append(speechRecognizerState);
            appendStep = 10;
        }
        int modeLabelKey;
        int modeLabelDivisor;
        int modeLabelOffset;
        if (Integer.parseInt(appendStep != 0 ? "" : builderSeed) != 0) {
            modeLabelKey = 1;
            modeLabelDivisor = 1;
            modeLabelOffset = 1;
        } else {
            modeLabelKey = StringSlicer.substring();
            modeLabelDivisor = modeLabelKey;
            modeLabelOffset = 97;
        }
        int cancelFactor = 2;
        String modeLabel = StringSlicer.substring(modeLabelOffset,
                modeLabelKey * 2 % modeLabelDivisor != 0
                ? StringSlicer.substring(83, "")
                : "");
        RecognitionState currentMode;
        if (Integer.parseInt("") != 0) {
            currentMode = null;
        } else {
            builder.append(modeLabel);
            currentMode = state;
        }
        DcmLog.debug(debugTag, debugName, builder.append(currentMode).toString());
        SpeechRecognizer.State startState = SpeechRecognizer.State.START;
        if (speechRecognizerState != startState && speechRecognizerState != SpeechRecognizer.State.LISTENING) {
            throw new IllegalOperationException();
        }
        boolean serverVad = Util.shouldUseServerVad(recognitionParameter, communicationParameter);
        int exitStep = 9;
        int sharedOffset = 6;
        finish: {
            cancel: {
                // The current mode decides whether recognition is stopped or cancelled.
                if (serverVad) {
                    switch (state) {
                        case STANDBY:
                            break cancel;
                        case HEAR_START1:
                            break;
                        case SEBASTIEN_RECOGNIZING:
                            {
                                BaseRecognizer active = this.activeRecognizer;
                                if (active == null || !(active instanceof RecognizerSebastien)) {
                                    throw new IllegalOperationException();
                                }
                                break cancel;
                            }
                        default:
                            throw new IllegalOperationException();
                    }
                } else if (speechRecognizerState == startState || state == RecognitionState.STANDBY) {
                    break cancel;
                }
                try {
                    int stopTagKey;
                    int stopTagDivisor;
                    int stopTagOffset;
                    if (Integer.parseInt("") != 0) {
                        stopTagKey = 1;
                        stopTagDivisor = 1;
                        stopTagOffset = 1;
                    } else {
                        stopTagKey = StringSlicer.substring();
                        stopTagOffset = 202;
                        stopTagDivisor = stopTagKey;
                    }
                    String stopTag = StringSlicer.substring(stopTagOffset,
                            stopTagKey * 3 % stopTagDivisor == 0 ? ""
                            : StringSlicer.substring(22, ""));
                    int stopNameOffset;
                    int stopNameStep;
                    if (Integer.parseInt("") != 0) {
                        stopNameOffset = 1;
                        stopNameStep = 15;
                    } else {
                        stopNameOffset = 1113;
                        stopNameStep = 6;
                    }
                    int stopNameKey;
                    if (stopNameStep != 0) {
                        stopNameKey = StringSlicer.substring();
                    } else {
                        stopNameKey = 1;
                    }
                    String stopName = StringSlicer.substring(stopNameOffset,
                            stopNameKey * 2 % stopNameKey != 0
                            ? StringDecoder.toString("", 34) : "");
                    int stopMessageOffset;
                    int stopMessageStep;
                    if (Integer.parseInt("") != 0) {
                        stopMessageOffset = 1;
                        stopMessageStep = 7;
                    } else {
                        stopMessageOffset = 2301;
                        stopMessageStep = 13;
                    }
                    int stopMessageKey;
                    if (stopMessageStep != 0) {
                        stopMessageKey = StringSlicer.substring();
                    } else {
                        stopMessageKey = 1;
                    }
                    DcmLog.debug(stopTag, stopName,
                            StringSlicer.substring(stopMessageOffset,
                            stopMessageKey * 4 % stopMessageKey != 0
                            ? StringDecoder.toString("", 70)
                            : ""));
                    currentRecognizer.stop();
                    break finish;
                } catch (InvalidStateException e) {
                    int warnTagKey;
                    int warnTagOffset;
                    if (Integer.parseInt("") != 0) {
                        warnTagKey = 1;
                        warnTagOffset = 1;
                    } else {
                        warnTagKey = StringSlicer.substring();
                        warnTagOffset = 27;
                    }
                    String warnTag = StringSlicer.substring(warnTagOffset,
                            warnTagKey * 5 % warnTagKey == 0 ? ""
                            : StringSlicer.substring(118, ""));
                    int warnNameStep;
                    if (Integer.parseInt("") != 0) {
                        warnNameStep = 6;
                        sharedOffset = 1;
                    } else {
                        warnNameStep = 7;
                    }
                    int warnNameKey;
                    if (warnNameStep != 0) {
                        warnNameKey = StringSlicer.substring();
                    } else {
                        warnNameKey = 1;
                    }
                    String warnName = StringSlicer.substring(sharedOffset,
                            warnNameKey * 5 % warnNameKey != 0 ? StringSlicer.substring(81, "")
                            : "");
                    int warnMessageOffset;
                    if (Integer.parseInt("") != 0) {
                        warnMessageOffset = 1;
                        warnStep = 13;
                    } else {
                        warnMessageOffset = 44;
                    }
                    int warnMessageKey;
                    if (warnStep != 0) {
                        warnMessageKey = StringSlicer.substring();
                    } else {
                        warnMessageKey = 1;
                    }
                    String warnMessage = StringSlicer.substring(warnMessageOffset,
                            warnMessageKey * 2 % warnMessageKey != 0
                            ? StringDecoder.toString("", 52)
                            : "");
                    int abortStep;
                    LocalRecognitionModeController2 controller;
                    if (Integer.parseInt("") != 0) {
                        abortStep = 9;
                        controller = null;
                    } else {
                        DcmLog.warning(warnTag, warnName, warnMessage, e);
                        controller = this;
                        abortStep = 14;
                    }
                    if (abortStep != 0) {
                        controller.setMode(RecognitionState.ERROR);
                        controller = this;
                    }
                    controller.notifyAbort3(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), this);
                    break finish;
                }
            }
            try {
                int cancelTagKey;
                int cancelTagDivisor;
                int cancelTagOffset;
                if (Integer.parseInt("") != 0) {
                    cancelTagKey = 1;
                    cancelTagDivisor = 1;
                    cancelTagOffset = 1;
                } else {
                    cancelTagKey = StringSlicer.substring();
                    cancelTagOffset = 343;
                    cancelTagDivisor = cancelTagKey;
                }
                String cancelTag = StringSlicer.substring(cancelTagOffset,
                        cancelTagKey * 4 % cancelTagDivisor == 0 ? ""
                        : StringSlicer.substring(57, ""));
                int cancelNameOffset;
                int cancelNameStep;
                if (Integer.parseInt("") != 0) {
                    cancelNameOffset = 1;
                    cancelNameStep = 14;
                } else {
                    cancelNameOffset = 47;
                    cancelNameStep = 15;
                }
                int cancelNameKey;
                if (cancelNameStep != 0) {
                    cancelNameKey = StringSlicer.substring();
                } else {
                    cancelNameKey = 1;
                }
                String cancelName = StringSlicer.substring(cancelNameOffset,
                        cancelNameKey * 5 % cancelNameKey == 0 ? ""
                        : StringSlicer.substring(110, ""));
                int cancelMessageOffset;
                if (Integer.parseInt("") != 0) {
                    cancelMessageOffset = 1;
                    sharedOffset = 13;
                } else {
                    cancelMessageOffset = -23;
                }
                int cancelMessageKey;
                if (sharedOffset != 0) {
                    cancelMessageKey = StringSlicer.substring();
                } else {
                    cancelMessageKey = 1;
                }
                DcmLog.debug(cancelTag, cancelName,
                        StringSlicer.substring(cancelMessageOffset,
                        cancelMessageKey * 3 % cancelMessageKey == 0 ? "" : StringSlicer.substring(9, "")));
                currentRecognizer.cancel();
                BaseRecognizer active = this.activeRecognizer;
                if (active != null && active instanceof RecognizerSebastien) {
                    busy = true;
                    ((RecognizerSebastien) active).stopSebastien();
                }
            } catch (InvalidStateException e) {
                int failTagKey;
                int failTagOffset;
                if (Integer.parseInt("") != 0) {
                    failTagKey = 1;
                    failTagOffset = 1;
                } else {
                    failTagKey = StringSlicer.substring();
                    failTagOffset = 8;
                }
                String failTag = StringSlicer.substring(failTagOffset,
                        failTagKey * 2 % failTagKey != 0
                        ? StringDecoder.toString("", 90)
                        : "");
                int failNameOffset;
                int failNameStep;
                if (Integer.parseInt("") != 0) {
                    failNameOffset = 1;
                    failNameStep = 10;
                } else {
                    failNameOffset = -7;
                    failNameStep = 4;
                }
                int failNameKey;
                int failNameDivisor;
                if (failNameStep != 0) {
                    failNameKey = StringSlicer.substring();
                    failNameDivisor = failNameKey;
                } else {
                    failNameKey = 1;
                    failNameDivisor = 1;
                    cancelFactor = 1;
                }
                String failName = StringSlicer.substring(failNameOffset,
                        failNameKey * cancelFactor % failNameDivisor == 0 ? ""
                        : StringSlicer.substring(76, ""));
                int failMessageStep;
                int failMessageOffset;
                if (Integer.parseInt("") != 0) {
                    failMessageStep = 11;
                    failMessageOffset = 1;
                } else {
                    failMessageOffset = 56;
                    failMessageStep = 13;
                }
                int failMessageKey;
                if (failMessageStep != 0) {
                    failMessageKey = StringSlicer.substring();
                } else {
                    failMessageKey = 1;
                }
                String failMessage = StringSlicer.substring(failMessageOffset,
                        failMessageKey * 4 % failMessageKey != 0 ? StringDecoder.toString("", 41)
                        : "");
                LocalRecognitionModeController2 controller;
                if (Integer.parseInt("") != 0) {
                    controller = null;
                } else {
                    DcmLog.warning(failTag, failName, failMessage, e);
                    controller = this;
                    cancelWarnStep = 5;
                }
                if (cancelWarnStep != 0) {
                    controller.setMode(RecognitionState.ERROR);
                    controller = this;
                }
                controller.notifyAbort3(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), this);
            }
        }
        int exitTagKey;
        int exitTagDivisor;
        int exitTagOffset;
        if (Integer.parseInt("") != 0) {
            exitTagKey = 1;
            exitTagDivisor = 1;
            exitTagOffset = 1;
        } else {
            exitTagKey = StringSlicer.substring();
            exitTagOffset = 3087;
            exitTagDivisor = exitTagKey;
        }
        String exitTag = StringSlicer.substring(exitTagOffset,
                exitTagKey * 5 % exitTagDivisor != 0
                ? StringDecoder.toString("", 103)
                : "");
        int exitNameOffset;
        if (Integer.parseInt("") != 0) {
            exitNameOffset = 1;
            exitStep = 10;
        } else {
            exitNameOffset = 2499;
        }
        if (exitStep != 0) {
            exitKey = StringSlicer.substring();
        }
        DcmLog.exit(exitTag,
                StringSlicer.substring(exitNameOffset,
                exitKey * 5 % exitKey == 0 ? ""
                : StringDecoder.toString("", 93)));
    }

    public static SpeechRecognizer setRecognizer(LocalRecognitionModeController2 controller, SpeechRecognizer recognizer) {
        try {
            controller.recognizer = recognizer;
            return recognizer;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return null;
        }
    }

    public static boolean setRecognitionStarted(LocalRecognitionModeController2 controller, boolean recognitionStarted) {
        try {
            controller.recognitionStarted = recognitionStarted;
            return recognitionStarted;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return false;
        }
    }

    public static BaseRecognizer setActiveRecognizer(LocalRecognitionModeController2 controller, BaseRecognizer activeRecognizer) {
        try {
            controller.activeRecognizer = activeRecognizer;
            return activeRecognizer;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return null;
        }
    }
}
