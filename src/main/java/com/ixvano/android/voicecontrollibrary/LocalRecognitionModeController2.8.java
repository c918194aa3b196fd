package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ResultRecognitionInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.enums.RecognitionResultType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Recognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.nio.charset.Charset;
import java.util.ArrayList;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

/**
 * Description: ローカル音声認識処理を制御
 */
public class LocalRecognitionModeController2 extends BaseRecognitionModeController
        implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {

    public SpeechRecognizer recognizer = null;
    public RecognitionParameterEntity recognitionParameter;
    public ArrayList<SpeechRecognitionResultEntity> recognitionResults;
    public String recognizedText;
    public ErrorInfoEntity errorInfo;
    public VoiceExtractorDefault voiceExtractor;
    public AudioRecorder audioRecorder;
    public boolean busy = false;

    public static void setupRecognizer(final String backendUri, final SpeechRecognizer recognizer) {
        try {
            configureRecognizer(backendUri, recognizer);
        } catch (VoiceRecognitionModeController$ParseException e) {}
    }

    public static ErrorInfoEntity setErrorInfo(LocalRecognitionModeController2 localController,
                                               final ErrorInfoEntity errorInfo) {
        try {
            localController.errorInfo = errorInfo;
            return errorInfo;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return null;
        }
    }

    public final void handleResult(final RecognizerResultDefault result) {
        try {
            int tagSeed = StringDecoder.seed();
            String tag;
            if (tagSeed * 5 % tagSeed != 0) {
                tag = StringSlicer.substring(39, "");
            } else {
                tag = "";
            }
            int flag = Integer.parseInt("");
            int exitStep = 3;
            int fallbackStep = 9;
            int notifyStep = 11;
            int tagStep;
            if (flag != 0) {
                tagStep = 11;
            } else {
                tag = StringDecoder.toString(tag, 9);
                tagStep = 3;
            }
            int exitSeed = 1;
            int methodSeed;
            if (tagStep != 0) {
                methodSeed = StringDecoder.seed();
            } else {
                methodSeed = 1;
            }
            String method;
            if (methodSeed * 2 % methodSeed != 0) {
                method = StringSlicer.substring(116, "");
            } else {
                method = "";
            }
            DcmLog.enter(tag, Integer.parseInt("") == 0 ? StringDecoder.toString(method, 3135) : method);
            boolean running = this.isRunning;
            int step = 12;
            int debugStep = 6;
            if (!running && recognizer != null) {
                int parseFlag = Integer.parseInt("");
                String text = "";
                EventType type = null;
                String number;
                Charset charset;
                if (parseFlag != 0) {
                    number = "";
                    charset = null;
                } else {
                    charset = toCharset(recognitionParameter.getCharacterCode());
                    number = "";
                    step = 11;
                }
                ArrayList<SpeechRecognitionResultEntity> results;
                if (step != 0) {
                    results = parseResults(result, charset);
                    number = "";
                } else {
                    results = null;
                }
                EventNotifier notifier;
                if (Integer.parseInt(number) != 0) {
                    notifyStep = 6;
                    results = null;
                    notifier = null;
                    text = number;
                } else {
                    notifier = listener;
                }
                ResultRecognitionInfoEntity entity;
                if (notifyStep != 0) {
                    type = EventType.NOTIFY_RECOGNIZED_DATA;
                    entity = new ResultRecognitionInfoEntity(RecognitionResultType.PROGRESS, results);
                    text = "";
                } else {
                    entity = null;
                }
                int exitTagSeed;
                if (Integer.parseInt(text) != 0) {
                    exitTagSeed = 1;
                } else {
                    notifier.notifyEvent(type, entity);
                    exitTagSeed = StringDecoder.seed();
                }
                String exitTag;
                if (exitTagSeed * 4 % exitTagSeed != 0) {
                    exitTag = StringSlicer.substring(73, "");
                } else {
                    exitTag = "";
                }
                if (Integer.parseInt("") != 0) {
                    exitStep = 6;
                } else {
                    exitTag = StringDecoder.toString(exitTag, 185);
                }
                if (exitStep != 0) {
                    exitSeed = StringDecoder.seed();
                }
                DcmLog.exit(exitTag,
                        StringDecoder.toString(exitSeed * 2 % exitSeed != 0
                        ? StringDecoder.toString("", 57)
                        : "", -67));
                return;
            }
            int debugTagSeed = StringDecoder.seed();
            String debugTag;
            if (debugTagSeed * 2 % debugTagSeed == 0) {
                debugTag = "";
            } else {
                debugTag = StringSlicer.substring(109, "");
            }
            int debugMethodStep;
            if (Integer.parseInt("") != 0) {
                debugMethodStep = 10;
            } else {
                debugTag = StringDecoder.toString(debugTag, 205);
                debugMethodStep = 9;
            }
            int debugMethodSeed;
            if (debugMethodStep != 0) {
                debugMethodSeed = StringDecoder.seed();
            } else {
                debugMethodSeed = 1;
            }
            String debugMethod;
            if (debugMethodSeed * 5 % debugMethodSeed == 0) {
                debugMethod = "";
            } else {
                debugMethod = StringDecoder.toString("", 86);
            }
            if (Integer.parseInt("") == 0) {
                debugMethod = StringDecoder.toString(debugMethod, 17);
                debugStep = 15;
            }
            int messageSeed;
            if (debugStep != 0) {
                messageSeed = StringDecoder.seed();
            } else {
                messageSeed = 1;
            }
            String message;
            if (messageSeed * 5 % messageSeed != 0) {
                message = StringDecoder.toString("", 100);
            } else {
                message = "";
            }
            if (Integer.parseInt("") != 0) {
                step = 10;
            } else {
                message = StringDecoder.toString(message, 19);
            }
            int exitTagSeed;
            if (step != 0) {
                DcmLog.debug(debugTag, debugMethod, message);
                exitTagSeed = StringDecoder.seed();
            } else {
                exitTagSeed = 1;
            }
            String exitTag;
            if (exitTagSeed * 4 % exitTagSeed != 0) {
                exitTag = StringSlicer.substring(38, "");
            } else {
                exitTag = "";
            }
            if (Integer.parseInt("") != 0) {
                fallbackStep = 10;
            } else {
                exitTag = StringDecoder.toString(exitTag, 170);
            }
            if (fallbackStep != 0) {
                exitSeed = StringDecoder.seed();
            }
            DcmLog.exit(exitTag,
                    StringDecoder.toString(exitSeed * 4 % exitSeed != 0
                    ? StringSlicer.substring(117, "") : "", 689));
        } catch (VoiceRecognitionModeController$ParseException e) {}
    }

    @Override
    public void cancelRecognition(WeakErrorListener weakErrorListener) {
        try {
            int flag = Integer.parseInt("");
            int exitSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (flag != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagKey = 24;
                tagDivisor = tagSeed;
            }
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 5 % tagDivisor != 0
                    ? StringDecoder.toString("", 120)
                    : "");
            int methodFlag = Integer.parseInt("");
            int debugMethodKey = 14;
            int methodStep;
            int methodKey;
            if (methodFlag != 0) {
                methodStep = 6;
                methodKey = 1;
            } else {
                methodStep = 7;
                methodKey = 14;
            }
            int methodSeed;
            if (methodStep != 0) {
                methodSeed = StringSlicer.substring();
            } else {
                methodSeed = 1;
            }
            int remainder = methodSeed * 3 % methodSeed;
            String empty = "";
            String method = StringSlicer.substring(methodKey,
                    remainder == 0 ? "" : StringSlicer.substring(33, ""));
            BaseRecognitionModeController controller;
            if (Integer.parseInt("") != 0) {
                controller = null;
            } else {
                DcmLog.enter(tag, method);
                controller = this;
            }
            controller.isRunning = false;
            int exitStep = 13;
            if (recognizer != null) {
                int debugTagSeed;
                int debugTagKey;
                if (Integer.parseInt("") != 0) {
                    debugTagSeed = 1;
                    debugTagKey = 1;
                } else {
                    debugTagSeed = StringSlicer.substring();
                    debugTagKey = 697;
                }
                String debugTag = StringSlicer.substring(debugTagKey,
                        debugTagSeed * 4 % debugTagSeed == 0 ? ""
                        : StringSlicer.substring(74, ""));
                int debugMethodStep;
                if (Integer.parseInt("") != 0) {
                    debugMethodKey = 1;
                    debugMethodStep = 8;
                } else {
                    debugMethodStep = 5;
                }
                int debugMethodSeed;
                int debugMethodFactor;
                int debugMethodDivisor;
                if (debugMethodStep != 0) {
                    debugMethodSeed = StringSlicer.substring();
                    debugMethodFactor = 3;
                    debugMethodDivisor = debugMethodSeed;
                } else {
                    debugMethodSeed = 1;
                    debugMethodDivisor = 1;
                    debugMethodFactor = 1;
                }
                String debugMethod = StringSlicer.substring(debugMethodKey,
                        debugMethodSeed * debugMethodFactor % debugMethodDivisor != 0
                        ? StringDecoder.toString("", 105) : empty);
                int messageKey;
                int messageStep;
                if (Integer.parseInt("") != 0) {
                    messageKey = 1;
                    messageStep = 8;
                } else {
                    messageKey = -56;
                    messageStep = 13;
                }
                int messageSeed;
                if (messageStep != 0) {
                    messageSeed = StringSlicer.substring();
                } else {
                    messageSeed = 1;
                }
                DcmLog.debug(debugTag, debugMethod,
                        StringSlicer.substring(messageKey,
                        messageSeed * 3 % messageSeed != 0 ? StringSlicer.substring(115, "")
                        : ""));
                new Thread(cleanupTask).start();
            }
            int exitTagSeed;
            int exitTagDivisor;
            int exitTagKey;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagKey = 1;
            } else {
                exitTagSeed = StringSlicer.substring();
                exitTagDivisor = exitTagSeed;
                exitTagKey = 3;
            }
            String exitTag = StringSlicer.substring(exitTagKey,
                    exitTagSeed * 3 % exitTagDivisor == 0 ? ""
                    : StringDecoder.toString("",
                    59));
            int exitMethodKey;
            if (Integer.parseInt("") != 0) {
                exitMethodKey = 1;
                exitStep = 8;
            } else {
                exitMethodKey = 779;
            }
            if (exitStep != 0) {
                exitSeed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMethodKey,
                    exitSeed * 5 % exitSeed != 0 ? StringSlicer.substring(48, "")
                    : ""));
        } catch (VoiceRecognitionModeController$ParseException e) {}
    }

    public final void releaseRecognizer(SpeechRecognizer recognizer, final Recognizer extractor) {
        if (recognizer == null) {
            return;
        }
        if (extractor != null) {
            int errorStep = 5;
            int errorSeed = 1;
            try {
                // Lets the compiler accept the checked exceptions caught below.
                if (false) {
                    throw (InvalidParameterException) null;
                }
                if (false) {
                    throw (InvalidStateException) null;
                }
                SpeechRecognizer.State state = recognizer.getState();
                int flag = Integer.parseInt("");
                StringBuilder builder = null;
                int tagSeed;
                int tagDivisor;
                if (flag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    state = null;
                } else {
                    tagSeed = StringDecoder.seed();
                    tagDivisor = tagSeed;
                }
                String tag;
                if (tagSeed * 3 % tagDivisor != 0) {
                    tag = StringDecoder.toString("", 117);
                } else {
                    tag = "";
                }
                int methodStep;
                if (Integer.parseInt("") != 0) {
                    methodStep = 4;
                } else {
                    tag = StringDecoder.toString(tag, 124);
                    methodStep = 2;
                }
                int methodSeed;
                int methodFactor;
                int methodDivisor;
                if (methodStep != 0) {
                    methodSeed = StringDecoder.seed();
                    methodFactor = 5;
                    methodDivisor = methodSeed;
                } else {
                    methodSeed = 1;
                    methodDivisor = 1;
                    methodFactor = 1;
                }
                String method;
                if (methodSeed * methodFactor % methodDivisor != 0) {
                    method = StringDecoder.toString("", 125);
                } else {
                    method = "";
                }
                int builderStep;
                String number;
                if (Integer.parseInt("") != 0) {
                    builderStep = 8;
                    number = "";
                } else {
                    method = StringDecoder.toString(method, 135);
                    number = "";
                    builderStep = 12;
                }
                if (builderStep != 0) {
                    builder = new StringBuilder();
                    number = "";
                }
                int prefixSeed;
                int prefixDivisor;
                int prefixFactor;
                if (Integer.parseInt(number) != 0) {
                    prefixSeed = 1;
                    prefixDivisor = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = StringDecoder.seed();
                    prefixFactor = 5;
                    prefixDivisor = prefixSeed;
                }
                String prefix;
                if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                    prefix = StringDecoder.toString("", 91);
                } else {
                    prefix = "";
                }
                int appendStep;
                if (Integer.parseInt("") != 0) {
                    appendStep = 4;
                } else {
                    prefix = StringDecoder.toString(prefix, -49);
                    appendStep = 5;
                }
                if (appendStep != 0) {
                    builder.append(prefix);
                    builder.append(state);
                }
                DcmLog.debug(tag, method, builder.toString());
                if (extractor instanceof RecognizerSebastien) {
                    ((RecognizerSebastien) extractor).stopSebastien();
                }
                if (state == SpeechRecognizer.State.READY) {
                    recognizer.removeRecognizer(extractor);
                }
            } catch (InvalidParameterException | InvalidStateException e) {
                int tagSeed = StringDecoder.seed();
                String tag;
                if (tagSeed * 4 % tagSeed != 0) {
                    tag = StringDecoder.toString("", 20);
                } else {
                    tag = "";
                }
                int methodStep;
                if (Integer.parseInt("") != 0) {
                    methodStep = 15;
                } else {
                    tag = StringDecoder.toString(tag, 495);
                    methodStep = 11;
                }
                int methodSeed;
                if (methodStep != 0) {
                    methodSeed = StringDecoder.seed();
                } else {
                    methodSeed = 1;
                }
                String method;
                if (methodSeed * 2 % methodSeed == 0) {
                    method = "";
                } else {
                    method = StringSlicer.substring(93, "");
                }
                if (Integer.parseInt("") != 0) {
                    errorStep = 6;
                } else {
                    method = StringDecoder.toString(method, 6);
                }
                if (errorStep != 0) {
                    errorSeed = StringDecoder.seed();
                }
                DcmLog.error(tag, method,
                        StringDecoder.toString(errorSeed * 4 % errorSeed == 0 ? ""
                        : StringSlicer.substring(68, ""), 1287), e);
            }
        }
        recognizer.dispose();
    }

    public static void detachRecognizer(LocalRecognitionModeController2 localController,
                                        SpeechRecognizer recognizer,
                                        Recognizer voiceExtractor) {
        try {
            localController.releaseRecognizer(recognizer, voiceExtractor);
        } catch (VoiceRecognitionModeController$ParseException e) {}
    }

    public static RecognizerResultDefault setResult(LocalRecognitionModeController2 localController, RecognizerResultDefault result) {
        try {
            localController.recognizerResult = result;
            return result;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return null;
        }
    }

    public RecognizerResultDefault recognizerResult;

    // 設置識別結果
    public static ArrayList setResultList(LocalRecognitionModeController2 localController, ArrayList resultListener) {
        try {
            localController.recognitionResults = resultListener;
            return resultListener;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return null;
        }
    }

    public static String setResultText(LocalRecognitionModeController2 localController, String resultText) {
        try {
            localController.recognizedText = resultText;
            return resultText;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return null;
        }
    }

    public static void notifyResults(LocalRecognitionModeController2 localController, ArrayList resultListener, String resultText) {
        try {
            localController.notifyRecognitionResult(resultListener, resultText);
        } catch (VoiceRecognitionModeController$ParseException e) {}
    }

    public static VoiceExtractorDefault setVoiceExtractor(LocalRecognitionModeController2 localController,
                                                          VoiceExtractorDefault voiceExtractor) {
        try {
            localController.voiceExtractor = voiceExtractor;
            return voiceExtractor;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return null;
        }
    }

    public static boolean setReady(LocalRecognitionModeController2 localController,
                                   boolean ready) {
        try {
            localController.busy = ready;
            return ready;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return false;
        }
    }

    public static AudioRecorder setAudioRecorder(LocalRecognitionModeController2 localController,
                                                 AudioRecorder audioRecorder) {
        try {
            localController.audioRecorder = audioRecorder;
            return audioRecorder;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return null;
        }
    }

    public static void attachListener(LocalRecognitionModeController2 modeController,
                                      RecognitionState state) {
        try {
            modeController.setMode(state);
        } catch (VoiceRecognitionModeController$ParseException e) {}
    }
}
