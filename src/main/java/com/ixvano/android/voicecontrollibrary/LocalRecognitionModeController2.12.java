package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Recognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.speak.SebastienWrapper;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

public class LocalRecognitionModeController2 extends BaseRecognitionModeController implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {
    public ErrorInfoEntity errorInfo;
    public SpeechRecognizer recognizer = null;
    public RecognitionState state = RecognitionState.IDLE;
    public BaseRecognizer activeRecognizer;
    public VoiceExtractorDefault voiceExtractor;
    public AudioRecorder audioRecorder;

    private void setMode(RecognitionState recognitionState) {
        try {
            int skipTag = Integer.parseInt("");
            int exitFlag = 4;
            int exitSeed = 1;
            int tagSeed;
            int tagModulus;
            int tagKey;
            if (skipTag != 0) {
                tagSeed = 1;
                tagModulus = 1;
                tagKey = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagModulus = tagSeed;
                tagKey = 4;
            }
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 2 % tagModulus != 0 ? StringDecoder.toString("", 61)
                    : "");
            int methodKey = Integer.parseInt("") != 0 ? 1 : 5;
            int methodSeed = StringSlicer.substring();
            String method = StringSlicer.substring(methodKey,
                    methodSeed * 3 % methodSeed == 0 ? ""
                    : StringDecoder.toString("", 98));
            int skipEnter = Integer.parseInt("");
            int debugFlag = 13;
            int keyBase;
            int keyDelta;
            int enterFlag;
            if (skipEnter != 0) {
                keyBase = 0;
                keyDelta = 0;
                enterFlag = 13;
            } else {
                DcmLog.enter(tag, method);
                keyBase = -25;
                keyDelta = -39;
                enterFlag = 12;
            }
            int debugTagKey;
            int debugTagSeed;
            if (enterFlag != 0) {
                debugTagKey = keyBase - keyDelta;
                debugTagSeed = StringSlicer.substring();
            } else {
                debugTagKey = 1;
                debugTagSeed = 1;
            }
            String debugTag = StringSlicer.substring(debugTagKey,
                    debugTagSeed * 4 % debugTagSeed != 0 ? StringDecoder.toString("", 41)
                    : "");
            int skipDebugMethod = Integer.parseInt("");
            int exitTagFlag = 8;
            int debugMethodKey;
            int debugMethodFlag;
            if (skipDebugMethod != 0) {
                debugMethodKey = 1;
                debugMethodFlag = 8;
            } else {
                debugMethodKey = 45;
                debugMethodFlag = 6;
            }
            int debugMethodSeed;
            int debugMethodFactor;
            int debugMethodModulus;
            if (debugMethodFlag != 0) {
                debugMethodSeed = StringSlicer.substring();
                debugMethodFactor = 4;
                debugMethodModulus = debugMethodSeed;
            } else {
                debugMethodSeed = 1;
                debugMethodModulus = 1;
                debugMethodFactor = 1;
            }
            String debugMethod = StringSlicer.substring(debugMethodKey,
                    debugMethodSeed * debugMethodFactor % debugMethodModulus != 0 ? StringDecoder.toString("", 63) : "");
            int skipBuilder = Integer.parseInt("");
            LocalRecognitionModeController2 self = null;
            StringBuilder builder;
            if (skipBuilder != 0) {
                builder = null;
            } else {
                builder = new StringBuilder();
            }
            builder.append(this.state);
            int separatorFlag;
            int separatorKey;
            if (Integer.parseInt("") != 0) {
                separatorFlag = 7;
                separatorKey = 1;
            } else {
                separatorKey = 89;
                separatorFlag = 14;
            }
            int separatorSeed;
            if (separatorFlag != 0) {
                separatorSeed = StringSlicer.substring();
            } else {
                separatorSeed = 1;
            }
            String separator = StringSlicer.substring(separatorKey,
                    separatorSeed * 4 % separatorSeed != 0 ? StringDecoder.toString("", 8)
                    : "");
            String number;
            if (Integer.parseInt("") != 0) {
                number = "";
            } else {
                builder.append(separator);
                builder.append(recognitionState);
                number = "";
                debugFlag = 10;
            }
            if (debugFlag != 0) {
                DcmLog.debug(debugTag, debugMethod, builder.toString());
                self = this;
                number = "";
            }
            int exitTagBase;
            if (Integer.parseInt(number) != 0) {
                exitTagBase = 256;
            } else {
                self.state = recognitionState;
                exitTagFlag = 3;
                exitTagBase = 416;
            }
            int exitTagKey;
            int exitTagSeed;
            if (exitTagFlag != 0) {
                exitTagKey = exitTagBase / 79;
                exitTagSeed = StringSlicer.substring();
            } else {
                exitTagKey = 1;
                exitTagSeed = 1;
            }
            String exitTag = StringSlicer.substring(exitTagKey,
                    exitTagSeed * 5 % exitTagSeed != 0
                    ? StringSlicer.substring(54, "")
                    : "");
            int exitMethodKey;
            if (Integer.parseInt("") != 0) {
                exitMethodKey = 1;
            } else {
                exitMethodKey = 217;
                exitFlag = 15;
            }
            if (exitFlag != 0) {
                exitSeed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMethodKey,
                    exitSeed * 2 % exitSeed != 0
                    ? StringDecoder.toString("", 71)
                    : ""));
        } catch (VoiceRecognitionModeController$ParseException ignored) {}
    }

    public final synchronized void stopRecognizing(boolean synchronous, Runnable runnable) {
        int enterTagSeed = StringDecoder.seed();
        String enterTag;
        if (enterTagSeed * 4 % enterTagSeed != 0) {
            enterTag = StringDecoder.toString("", 110);
        } else {
            enterTag = "";
        }
        int skipEnterTag = Integer.parseInt("");
        int exitFlag = 5;
        int enterTagFlag;
        if (skipEnterTag != 0) {
            enterTagFlag = 5;
        } else {
            enterTag = StringDecoder.toString(enterTag, 195);
            enterTagFlag = 15;
        }
        int enterMethodSeed;
        int enterMethodModulus;
        if (enterTagFlag != 0) {
            enterMethodSeed = StringDecoder.seed();
            enterMethodModulus = enterMethodSeed;
        } else {
            enterMethodSeed = 1;
            enterMethodModulus = 1;
        }
        String enterMethod;
        if (enterMethodSeed * 2 % enterMethodModulus != 0) {
            enterMethod = StringSlicer.substring(106, "");
        } else {
            enterMethod = "";
        }
        int skipEnterMethod = Integer.parseInt("");
        int debugMethodFlag = 14;
        int enterFlag;
        if (skipEnterMethod != 0) {
            enterFlag = 14;
        } else {
            enterMethod = StringDecoder.toString(enterMethod, 5);
            enterFlag = 15;
        }
        int debugTagSeed;
        int debugTagModulus;
        if (enterFlag != 0) {
            DcmLog.enter(enterTag, enterMethod);
            debugTagSeed = StringDecoder.seed();
            debugTagModulus = debugTagSeed;
        } else {
            debugTagSeed = 1;
            debugTagModulus = 1;
        }
        String debugTag;
        if (debugTagSeed * 5 % debugTagModulus == 0) {
            debugTag = "";
        } else {
            debugTag = StringSlicer.substring(58, "");
        }
        if (Integer.parseInt("") == 0) {
            debugTag = StringDecoder.toString(debugTag, 2585);
            debugMethodFlag = 2;
        }
        int debugMethodSeed;
        int debugMethodModulus;
        if (debugMethodFlag != 0) {
            debugMethodSeed = StringDecoder.seed();
            debugMethodModulus = debugMethodSeed;
        } else {
            debugMethodSeed = 1;
            debugMethodModulus = 1;
        }
        int sharedFactor = 3;
        String debugMethod;
        if (debugMethodSeed * 3 % debugMethodModulus == 0) {
            debugMethod = "";
        } else {
            debugMethod = StringSlicer.substring(39,
                    "");
        }
        if (Integer.parseInt("") == 0) {
            debugMethod = StringDecoder.toString(debugMethod, 116);
        }
        StringBuilder builder = new StringBuilder();
        int stateLabelSeed;
        int stateLabelModulus;
        int stateLabelFactor;
        if (Integer.parseInt("") != 0) {
            stateLabelSeed = 1;
            stateLabelModulus = 1;
            stateLabelFactor = 1;
        } else {
            stateLabelSeed = StringDecoder.seed();
            stateLabelFactor = 2;
            stateLabelModulus = stateLabelSeed;
        }
        String stateLabel;
        if (stateLabelSeed * stateLabelFactor % stateLabelModulus != 0) {
            stateLabel = StringDecoder.toString("", 117);
        } else {
            stateLabel = "";
        }
        String stateNumber = "";
        int stateLabelFlag;
        if (Integer.parseInt("") != 0) {
            stateLabelFlag = 9;
        } else {
            stateLabel = StringDecoder.toString(stateLabel, 106);
            stateNumber = "";
            stateLabelFlag = 12;
        }
        RecognitionState currentState;
        if (stateLabelFlag != 0) {
            builder.append(stateLabel);
            currentState = this.state;
            stateNumber = "";
        } else {
            currentState = null;
        }
        int syncLabelSeed;
        int syncLabelModulus;
        if (Integer.parseInt(stateNumber) != 0) {
            syncLabelSeed = 1;
            syncLabelModulus = 1;
        } else {
            builder.append(currentState);
            syncLabelSeed = StringDecoder.seed();
            syncLabelModulus = syncLabelSeed;
        }
        String syncText;
        if (syncLabelSeed * 2 % syncLabelModulus != 0) {
            syncText = StringDecoder.toString("",
                    23);
        } else {
            syncText = "";
        }
        String syncNumber = "";
        int skipSyncLabel = Integer.parseInt("");
        int warningTagFlag = 13;
        int warningMethodFlag = 7;
        int syncLabelFlag;
        if (skipSyncLabel != 0) {
            syncLabelFlag = 7;
        } else {
            syncText = StringDecoder.toString(syncText, 12);
            syncNumber = "";
            syncLabelFlag = 13;
        }
        if (syncLabelFlag != 0) {
            builder.append(syncText);
            syncText = String.valueOf(synchronous);
            syncNumber = "";
        }
        if (Integer.parseInt(syncNumber) == 0) {
            LogHelper.appendAndDebug(builder, syncText, debugTag, debugMethod);
        }
        setMode(RecognitionState.IDLE);
        SpeechRecognizer speechRecognizer = recognizer;
        if (speechRecognizer == null) {
            int tagSeed = StringDecoder.seed();
            String tag;
            if (tagSeed * 3 % tagSeed != 0) {
                tag = StringSlicer.substring(124, "");
            } else {
                tag = "";
            }
            if (Integer.parseInt("") != 0) {
                sharedFactor = 8;
            } else {
                tag = StringDecoder.toString(tag, 47);
            }
            int methodSeed;
            int methodModulus;
            if (sharedFactor != 0) {
                methodSeed = StringDecoder.seed();
                methodModulus = methodSeed;
            } else {
                methodSeed = 1;
                methodModulus = 1;
            }
            String method;
            if (methodSeed * 4 % methodModulus != 0) {
                method = StringSlicer.substring(37, "");
            } else {
                method = "";
            }
            if (Integer.parseInt("") == 0) {
                method = StringDecoder.toString(method, 52);
            }
            int messageSeed = StringDecoder.seed();
            String message;
            if (messageSeed * 5 % messageSeed != 0) {
                message = StringDecoder.toString("", 54);
            } else {
                message = "";
            }
            String number = "";
            int debugFlag;
            if (Integer.parseInt("") != 0) {
                debugFlag = 8;
            } else {
                message = StringDecoder.toString(message, 34);
                number = "";
                debugFlag = 4;
            }
            LocalRecognitionModeController2 self;
            int counter;
            if (debugFlag != 0) {
                DcmLog.debug(tag, method, message);
                number = "";
                self = this;
                counter = 0;
            } else {
                counter = debugFlag + 12;
                self = null;
            }
            int step;
            if (Integer.parseInt(number) != 0) {
                step = counter + 15;
            } else {
                self.isRunning = false;
                step = counter + 8;
                number = "";
                self = this;
            }
            if (step != 0) {
                self.recognizer = null;
                number = "";
                self = this;
                step = 0;
            } else {
                step += 7;
            }
            if (Integer.parseInt(number) != 0) {
                step += 6;
            } else {
                self.activeRecognizer = null;
                step += 8;
                self = this;
            }
            if (step != 0) {
                self.voiceExtractor = null;
                self = this;
            }
            self.audioRecorder = null;
            setError(false);
        } else if (synchronous) {
            Recognizer recognizerToStop = this.activeRecognizer;
            try {
                if (false) {
                    throw (InvalidStateException) null;
                }
                if (false) {
                    throw (InvalidParameterException) null;
                }
                SpeechRecognizer.State currentRecognizerState = speechRecognizer.getState();
                SpeechRecognizer.State recognizerState;
                int tagModulus;
                int tagSeed;
                if (Integer.parseInt("") != 0) {
                    recognizerState = null;
                    tagModulus = 1;
                    tagSeed = 1;
                } else {
                    tagSeed = StringDecoder.seed();
                    recognizerState = currentRecognizerState;
                    tagModulus = tagSeed;
                }
                String tag;
                if (tagSeed * 3 % tagModulus == 0) {
                    tag = "";
                } else {
                    tag = StringSlicer.substring(76, "");
                }
                int methodFlag;
                if (Integer.parseInt("") != 0) {
                    methodFlag = 5;
                } else {
                    tag = StringDecoder.toString(tag, 3);
                    methodFlag = 11;
                }
                int methodSeed;
                int methodModulus;
                if (methodFlag != 0) {
                    methodSeed = StringDecoder.seed();
                    methodModulus = methodSeed;
                } else {
                    methodSeed = 1;
                    methodModulus = 1;
                }
                String method;
                if (methodSeed * 4 % methodModulus != 0) {
                    method = StringDecoder.toString("", 42);
                } else {
                    method = "";
                }
                String number = "";
                int builderFlag;
                if (Integer.parseInt("") != 0) {
                    builderFlag = 12;
                } else {
                    method = StringDecoder.toString(method, 1539);
                    number = "";
                    builderFlag = 11;
                }
                StringBuilder message;
                if (builderFlag != 0) {
                    message = new StringBuilder();
                    number = "";
                } else {
                    message = null;
                }
                int labelSeed;
                int labelModulus;
                int labelFactor;
                if (Integer.parseInt(number) != 0) {
                    labelSeed = 1;
                    labelModulus = 1;
                    labelFactor = 1;
                } else {
                    labelSeed = StringDecoder.seed();
                    labelFactor = 4;
                    labelModulus = labelSeed;
                }
                String label;
                if (labelSeed * labelFactor % labelModulus != 0) {
                    label = StringSlicer.substring(100, "");
                } else {
                    label = "";
                }
                int labelFlag;
                if (Integer.parseInt("") != 0) {
                    labelFlag = 10;
                } else {
                    label = StringDecoder.toString(label, 147);
                    labelFlag = 8;
                }
                if (labelFlag != 0) {
                    message.append(label);
                    message.append(recognizerState);
                }
                DcmLog.debug(tag, method, message.toString());
                SebastienWrapper.clear();
                if (recognizerToStop != null && recognizerToStop instanceof RecognizerSebastien) {
                    ((RecognizerSebastien) recognizerToStop).stopSebastien();
                }
                if (recognizerToStop != null && recognizerState == SpeechRecognizer.State.READY) {
                    recognizerToStop.cancel();
                    speechRecognizer.removeRecognizer(recognizerToStop);
                }
            } catch (InvalidStateException | InvalidParameterException e) {
                int tagSeed = StringDecoder.seed();
                String tag;
                if (tagSeed * 4 % tagSeed == 0) {
                    tag = "";
                } else {
                    tag = StringSlicer.substring(78, "");
                }
                if (Integer.parseInt("") == 0) {
                    tag = StringDecoder.toString(tag, 5);
                    warningTagFlag = 8;
                }
                int methodSeed;
                int methodModulus;
                if (warningTagFlag != 0) {
                    methodSeed = StringDecoder.seed();
                    methodModulus = methodSeed;
                } else {
                    methodSeed = 1;
                    methodModulus = 1;
                }
                String method;
                if (methodSeed * 3 % methodModulus != 0) {
                    method = StringDecoder.toString("",
                            50);
                } else {
                    method = "";
                }
                if (Integer.parseInt("") == 0) {
                    method = StringDecoder.toString(method, 4);
                    warningMethodFlag = 11;
                }
                int messageSeed;
                int messageModulus;
                if (warningMethodFlag != 0) {
                    messageSeed = StringDecoder.seed();
                    messageModulus = messageSeed;
                } else {
                    messageSeed = 1;
                    messageModulus = 1;
                }
                DcmLog.warning(tag, method,
                        StringDecoder.toString(messageSeed * 3 % messageModulus == 0
                        ? ""
                        : StringSlicer.substring(17, ""), 81), e);
            }
            speechRecognizer.dispose();
            VoiceExtractorDefault extractor = voiceExtractor;
            if (extractor != null) {
                extractor.dispose();
            }
            String number = "";
            int clearFlag;
            if (Integer.parseInt("") != 0) {
                clearFlag = 8;
            } else {
                isRunning = false;
                number = "";
                clearFlag = 12;
            }
            if (clearFlag != 0) {
                recognizer = null;
                number = "";
            }
            if (Integer.parseInt(number) == 0) {
                this.activeRecognizer = null;
            }
            voiceExtractor = null;
            audioRecorder = null;
            if (runnable != null) {
                int tagSeed = StringDecoder.seed();
                String tag;
                if (tagSeed * 3 % tagSeed == 0) {
                    tag = "";
                } else {
                    tag = StringDecoder.toString("", 72);
                }
                int tagFlag;
                if (Integer.parseInt("") != 0) {
                    tagFlag = 4;
                } else {
                    tag = StringDecoder.toString(tag, 531);
                    tagFlag = 9;
                }
                int methodSeed;
                int methodModulus;
                if (tagFlag != 0) {
                    methodSeed = StringDecoder.seed();
                    methodModulus = methodSeed;
                } else {
                    methodSeed = 1;
                    methodModulus = 1;
                    sharedFactor = 1;
                }
                String encodedMethod;
                if (methodSeed * sharedFactor % methodModulus == 0) {
                    encodedMethod = "";
                } else {
                    encodedMethod = StringSlicer.substring(37, "");
                }
                String method = Integer.parseInt("") == 0 ? StringDecoder.toString(encodedMethod, 47) : encodedMethod;
                int messageSeed = StringDecoder.seed();
                DcmLog.debug(tag, method,
                        StringDecoder.toString(messageSeed * 3 % messageSeed == 0 ? ""
                        : StringSlicer.substring(87, ""), 133));
                runnable.run();
            }
        } else {
            new Thread(new RecognizerShutdownTask(this, runnable)).start();
        }
        int exitTagSeed = StringDecoder.seed();
        String exitTag;
        if (exitTagSeed * 2 % exitTagSeed == 0) {
            exitTag = "";
        } else {
            exitTag = StringSlicer.substring(113, "");
        }
        if (Integer.parseInt("") == 0) {
            exitTag = StringDecoder.toString(exitTag, 21);
            exitFlag = 2;
        }
        int exitMethodSeed;
        int exitMethodModulus;
        int exitMethodFactor;
        if (exitFlag != 0) {
            exitMethodSeed = StringDecoder.seed();
            exitMethodModulus = exitMethodSeed;
            exitMethodFactor = 2;
        } else {
            exitMethodSeed = 1;
            exitMethodModulus = 1;
            exitMethodFactor = 1;
        }
        DcmLog.exit(exitTag,
                StringDecoder.toString(exitMethodSeed * exitMethodFactor % exitMethodModulus != 0
                ? StringSlicer.substring(49,
                "")
                : "", 4));
    }

}
