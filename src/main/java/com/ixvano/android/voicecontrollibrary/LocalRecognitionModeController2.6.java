package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;

// Recognition mode controller that drives the local speech recognizer and voice extractor.
public class LocalRecognitionModeController2 extends BaseRecognitionModeController implements
        SpeechRecognizerEventListener,
        VoiceExtractorDefaultEventListener {

    public static final int DEFAULT_VALUE2 = 0;
    public AudioRecorder audioRecorder;
    public VoiceExtractorDefault voiceExtractor;
    public boolean busy = false;
    public BaseRecognizer activeRecognizer;
    public SpeechRecognizer recognizer = null;
    public ErrorInfoEntity errorInfo;

    public RecognitionState state = RecognitionState.INITIAL;
    public final Object lock = new Object();

    private synchronized void stopRecognitionQuietly() {
        try {
            this.stopRecognizing(true, null);
        } catch (
                VoiceRecognitionModeController$ParseException ignored) {
        }
    }

    // Stops the recognizer according to its current state; log texts are decoded at run time.
    @Override
    public void endRecognition(WeakErrorListener tryAgainEventListener) {
        try {
            int enterCheck = Integer.parseInt("");
            int lastSeed = 1;
            int enterSeed;
            int enterDivisor;
            int enterKey;
            if (enterCheck != 0) {
                enterSeed = 1;
                enterDivisor = 1;
                enterKey = 1;
            } else {
                enterSeed = StringSlicer.substring();
                enterKey = -35;
                enterDivisor = enterSeed;
            }
            String enterTag = StringSlicer.substring(enterKey,
                    enterSeed * 2 % enterDivisor == 0 ? ""
                    : StringSlicer.substring(91, ""));
            int enterMethodKey;
            int enterMethodStep;
            if (Integer.parseInt("") != 0) {
                enterMethodKey = 1;
                enterMethodStep = 13;
            } else {
                enterMethodKey = 55;
                enterMethodStep = 8;
            }
            int enterMethodSeed;
            if (enterMethodStep != 0) {
                enterMethodSeed = StringSlicer.substring();
            } else {
                enterMethodSeed = 1;
            }
            String enterMethod = StringSlicer.substring(enterMethodKey,
                    enterMethodSeed * 5 % enterMethodSeed != 0 ? StringDecoder.toString("", 2)
                    : "");
            int tagKeyBase;
            int tagKeyOffset;
            int tagStep;
            if (Integer.parseInt("") != 0) {
                tagKeyBase = 0;
                tagKeyOffset = 0;
                tagStep = 13;
            } else {
                DcmLog.enter(enterTag, enterMethod);
                tagKeyBase = -28;
                tagKeyOffset = -48;
                tagStep = 7;
            }
            int tagKey;
            int tagSeed;
            if (tagStep != 0) {
                tagKey = tagKeyBase - tagKeyOffset;
                tagSeed = StringSlicer.substring();
            } else {
                tagKey = 1;
                tagSeed = 1;
            }
            String logTag = StringSlicer.substring(tagKey,
                    tagSeed * 2 % tagSeed != 0
                    ? StringSlicer.substring(122, "")
                    : "");
            int methodKey;
            int methodStep;
            if (Integer.parseInt("") != 0) {
                methodKey = 1;
                methodStep = 5;
            } else {
                methodKey = 95;
                methodStep = 14;
            }
            int methodSeed;
            if (methodStep != 0) {
                methodSeed = StringSlicer.substring();
            } else {
                methodSeed = 1;
            }
            String logMethod = StringSlicer.substring(methodKey,
                    methodSeed * 5 % methodSeed != 0 ? StringSlicer.substring(113, "")
                    : "");
            int builderCheck = Integer.parseInt("");
            int missingStep = 10;
            String exitCheckText = "";
            int exitMultiplier = 3;
            String builderCheckText;
            StringBuilder builder;
            int builderStep;
            if (builderCheck != 0) {
                builderCheckText = "";
                builder = null;
                builderStep = 10;
            } else {
                builder = new StringBuilder();
                builderCheckText = "";
                builderStep = 3;
            }
            int stateLabelSeed;
            int stateLabelDivisor;
            int stateLabelMultiplier;
            if (Integer.parseInt(builderStep != 0 ? "" : builderCheckText) != 0) {
                stateLabelSeed = 1;
                stateLabelDivisor = 1;
                stateLabelMultiplier = 1;
            } else {
                stateLabelSeed = StringSlicer.substring();
                stateLabelMultiplier = 5;
                stateLabelDivisor = stateLabelSeed;
            }
            String stateLabel = StringSlicer.substring(425,
                    stateLabelSeed * stateLabelMultiplier % stateLabelDivisor == 0 ? ""
                    : StringSlicer.substring(36, ""));
            int appendCheck = Integer.parseInt("");
            int missingMessageStep = 6;
            String appendCheckText;
            RecognitionState currentState;
            int appendStep;
            if (appendCheck != 0) {
                appendCheckText = "";
                currentState = null;
                appendStep = 11;
            } else {
                builder.append(stateLabel);
                currentState = this.state;
                appendCheckText = "";
                appendStep = 6;
            }
            if (appendStep != 0) {
                DcmLog.debug(logTag, logMethod, builder.append(currentState).toString());
                appendCheckText = "";
            }
            SpeechRecognizer currentRecognizer;
            if (Integer.parseInt(appendCheckText) != 0) {
                currentRecognizer = null;
            } else {
                currentRecognizer = recognizer;
            }
            BaseRecognizer activeRecognizer = this.activeRecognizer;
            int finalExitStep = 4;
            if (currentRecognizer == null) {
                int missingTagKey;
                int missingTagSeed;
                if (Integer.parseInt("") != 0) {
                    missingTagKey = 1;
                    missingTagSeed = 1;
                } else {
                    missingTagSeed = StringSlicer.substring();
                    missingTagKey = 2;
                }
                String missingTag = StringSlicer.substring(missingTagKey,
                        missingTagSeed * 4 % missingTagSeed != 0 ? StringSlicer.substring(81, "")
                        : "");
                int missingMethodKey;
                if (Integer.parseInt("") != 0) {
                    missingMethodKey = 1;
                } else {
                    missingMethodKey = 1519;
                    missingStep = 9;
                }
                int missingMethodSeed;
                if (missingStep != 0) {
                    missingMethodSeed = StringSlicer.substring();
                } else {
                    missingMethodSeed = 1;
                }
                String missingMethod = StringSlicer.substring(missingMethodKey,
                        missingMethodSeed * 5 % missingMethodSeed == 0 ? ""
                        : StringDecoder.toString("", 117));
                int missingMessageKey;
                if (Integer.parseInt("") != 0) {
                    missingMessageKey = 1;
                    missingMessageStep = 11;
                } else {
                    missingMessageKey = 65;
                }
                int missingMessageSeed;
                if (missingMessageStep != 0) {
                    missingMessageSeed = StringSlicer.substring();
                } else {
                    missingMessageSeed = 1;
                }
                DcmLog.debug(missingTag, missingMethod,
                        StringSlicer.substring(missingMessageKey,
                        missingMessageSeed * 4 % missingMessageSeed != 0
                        ? StringSlicer.substring(122, "")
                        : ""));
                if (activeRecognizer == null) {
                    this.listener.notifyEvent(EventType.STOP_COMPLETE, null);
                    return;
                }
            }
            SpeechRecognizer.State recognizerState = currentRecognizer.getState();
            int stateStep;
            int stateKeyFactor;
            int stateKeyMultiplier;
            if (Integer.parseInt("") != 0) {
                recognizerState = null;
                stateStep = 8;
                stateKeyFactor = 0;
                stateKeyMultiplier = 0;
            } else {
                stateKeyFactor = 33;
                stateKeyMultiplier = 15;
                stateStep = 13;
            }
            int stateTagSeed;
            int stateTagKey;
            int stateTagDivisor;
            if (stateStep != 0) {
                stateTagSeed = StringSlicer.substring();
                stateTagKey = stateKeyFactor * stateKeyMultiplier;
                stateTagDivisor = stateTagSeed;
            } else {
                stateTagSeed = 1;
                stateTagDivisor = 1;
                stateTagKey = 1;
            }
            String stateTag = StringSlicer.substring(stateTagKey,
                    stateTagSeed * 4 % stateTagDivisor == 0 ? ""
                    : StringDecoder.toString("", 56));
            int stateMethodKey;
            int stateMethodStep;
            if (Integer.parseInt("") != 0) {
                stateMethodKey = 1;
                stateMethodStep = 4;
            } else {
                stateMethodKey = -3;
                stateMethodStep = 9;
            }
            int stateMethodSeed;
            int stateMethodDivisor;
            int stateMethodMultiplier;
            if (stateMethodStep != 0) {
                stateMethodSeed = StringSlicer.substring();
                stateMethodDivisor = stateMethodSeed;
                stateMethodMultiplier = 3;
            } else {
                stateMethodSeed = 1;
                stateMethodDivisor = 1;
                stateMethodMultiplier = 1;
            }
            String stateMethod = StringSlicer.substring(stateMethodKey,
                    stateMethodSeed * stateMethodMultiplier % stateMethodDivisor == 0 ? ""
                    : StringDecoder.toString("", 15));
            String stateBuilderText;
            StringBuilder stateBuilder;
            int stateBuilderStep;
            if (Integer.parseInt("") != 0) {
                stateBuilderText = "";
                stateBuilder = null;
                stateBuilderStep = 11;
            } else {
                stateBuilder = new StringBuilder();
                stateBuilderText = "";
                stateBuilderStep = 13;
            }
            int stateMessageKey;
            int stateMessageSeed;
            if (Integer.parseInt(stateBuilderStep != 0 ? "" : stateBuilderText) != 0) {
                stateMessageKey = 1;
                stateMessageSeed = 1;
            } else {
                stateMessageSeed = StringSlicer.substring();
                stateMessageKey = 50;
            }
            DcmLog.debug(stateTag, stateMethod,
                    stateBuilder.append(StringSlicer.substring(stateMessageKey,
                    stateMessageSeed * 3 % stateMessageSeed != 0 ? StringSlicer.substring(101, "") : ""))
                    .append(recognizerState)
                    .toString());
            if ( (recognizerState == SpeechRecognizer.State.IDLE ||
                    recognizerState == SpeechRecognizer.State.NONE ||
                    recognizerState == SpeechRecognizer.State.READY ||
                    recognizerState == null) &&
                    (activeRecognizer == null) ) {
                this.listener.notifyEvent(EventType.STOP_COMPLETE, null);
                return;
            }
            if (activeRecognizer != null && activeRecognizer instanceof RecognizerSebastien) {
                this.busy = true;
                ((RecognizerSebastien) activeRecognizer).stopSebastien();
            }

            RecognitionState currentMode = this.state;
            RecognitionState finishedMode = RecognitionState.FINISHED;
            String emptyText = "";
            int exitMethodKey = 51;
            if (currentMode == finishedMode) {
                int notifyStep;
                if (Integer.parseInt("") != 0) {
                    exitCheckText = "";
                    notifyStep = 9;
                } else {
                    this.listener.notifyEvent(EventType.STOP_COMPLETE, null);
                    notifyStep = 8;
                }
                int exitTagSeed;
                int exitTagDivisor;
                int exitTagMultiplier;
                if (Integer.parseInt(notifyStep != 0 ? "" : exitCheckText) != 0) {
                    exitTagSeed = 1;
                    exitTagDivisor = 1;
                    exitTagMultiplier = 1;
                } else {
                    exitTagSeed = StringSlicer.substring();
                    exitTagDivisor = exitTagSeed;
                    exitTagMultiplier = 4;
                }
                String exitTag = StringSlicer.substring(133,
                        exitTagSeed * exitTagMultiplier % exitTagDivisor == 0 ? ""
                        : StringDecoder.toString("", 101));
                int exitStep;
                if (Integer.parseInt("") != 0) {
                    exitMethodKey = 1;
                    exitStep = 8;
                } else {
                    exitStep = 4;
                }
                int exitDivisor;
                if (exitStep != 0) {
                    lastSeed = StringSlicer.substring();
                    exitDivisor = lastSeed;
                } else {
                    exitDivisor = 1;
                    exitMultiplier = 1;
                }
                DcmLog.exit(exitTag,
                        StringSlicer.substring(exitMethodKey,
                        lastSeed * exitMultiplier % exitDivisor != 0 ? StringDecoder.toString("", 29) : emptyText));
                return;
            }
            switch (recognizerState) {
                case IDLE:
                case NONE:
                case READY:
                    this.listener.notifyEvent(EventType.STOP_COMPLETE, null);
                    break;
                case CANCEL:
                    break;
                default:
                    this.setMode(RecognitionState.STOPPING);
                    Thread cancelThread = new Thread(new CancelTask(this));
                    cancelThread.start();
                    break;
            }
            int finalSeed;
            int finalKey;
            if (Integer.parseInt("") != 0) {
                finalSeed = 1;
                finalKey = 1;
            } else {
                finalSeed = StringSlicer.substring();
                finalKey = 741;
            }
            String finalTag = StringSlicer.substring(finalKey,
                    finalSeed * 3 % finalSeed != 0
                    ? StringDecoder.toString("", 61)
                    : "");
            if (Integer.parseInt("") != 0) {
                exitMethodKey = 1;
                finalExitStep = 7;
            }
            if (finalExitStep != 0) {
                lastSeed = StringSlicer.substring();
            }
            DcmLog.exit(finalTag,
                    StringSlicer.substring(exitMethodKey,
                    lastSeed * 5 % lastSeed != 0 ? StringSlicer.substring(42, "")
                    : emptyText));
        } catch (VoiceRecognitionModeController$ParseException ignored) {
        }
    }

    public static SpeechRecognizer getRecognizer(LocalRecognitionModeController2 r) {
        return r.recognizer;
    }

    public static void notifyRecognitionResult(LocalRecognitionModeController2 v, RecognizerResultDefault recognizerResult) {
        try {
            v.handleResult(recognizerResult);
        } catch (VoiceRecognitionModeController$ParseException ignored) {
        }
    }

}
