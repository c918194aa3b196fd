package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.AudioDataEntity;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.speak.util.SebastienRecognitionEventListener;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

public class LocalRecognitionModeController2 extends BaseRecognitionModeController  implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {
    /**
     * 開始パラメータ
     */
    public RecognitionParameterEntity recognitionParameter;
    public SpeechRecognizer recognizer = null;
    public ErrorInfoEntity errorInfo;
    public RecognizerResultDefault recognizerResult;
    public AudioRecorder audioRecorder;
    public boolean recognitionStarted = false;
    public SebastienParameterEntity sebastienParameter;
    public BaseRecognizer activeRecognizer;
    public CommunicationParameterEntity communicationParameter;

    public class ErrorEventHandler2 implements RecognitionCallback {
        @Override
        public void stopModeController(EventType eventType) {

        }
    }

    public class RecognitionEventHandler implements SebastienRecognitionEventListener {
        public static final String EMPTY_TEXT = "";

        @Override
        public void ConnectComplete(boolean isSuccess) {
            LocalRecognitionModeController2 owner = LocalRecognitionModeController2.this;
            int parseInt = Integer.parseInt("");
            RecognizerSebastien sebastien = null;
            SpeechRecognizer ownRecognizer;
            RecognitionEventHandler ownThis;
            if (parseInt != 0) {
                ownRecognizer = null;
                ownThis = null;
            } else {
                ownRecognizer = LocalRecognitionModeController2.getRecognizer(owner);
                ownThis = this;
            }
            BaseRecognizer ownRecordController = LocalRecognitionModeController2.getRecognizerController(ownThis.outer());
            if (ownRecognizer != null && ownRecordController != null) {
                if (LocalRecognitionModeController2.this.sebastienParameter.getMeta() != null) {
                    try {
                        LocalRecognitionModeController2 current = LocalRecognitionModeController2.this;
                        RecognitionEventHandler _this;
                        if (Integer.parseInt("") != 0) {
                            _this = null;
                        } else {
                            sebastien = (RecognizerSebastien) current.activeRecognizer;
                            _this = this;
                        }
                        sebastien.sendMeta(_this.outer().sebastienParameter.getMeta());
                    } catch (IllegalOperationException e) {
                    }
                }

                if (isSuccess && ownRecognizer.getState() == SpeechRecognizer.State.LISTENING) {
                    LocalRecognitionModeController2.this.listener.notifyEvent(EventType.START_COMPLETE, RecognitionMode.VOICE_RECOGNITION_MODE);
                }
                return;
            }
            int parseInt1 = Integer.parseInt("");
            int messageSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (parseInt1 != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagKey = 4;
                tagDivisor = tagSeed;
            }
            String logTag = StringSlicer.substring(tagKey,
                    tagSeed * 3 % tagDivisor != 0
                    ? StringDecoder.toString("",
                    104) : "");
            int step1;
            int methodKey;
            if (Integer.parseInt("") != 0) {
                step1 = 10;
                methodKey = 1;
            } else {
                methodKey = -58;
                step1 = 7;
            }
            int methodSeed;
            if (step1 != 0) {
                methodSeed = StringSlicer.substring();
            } else {
                methodSeed = 1;
            }
            String logMethod = StringSlicer.substring(methodKey,
                    methodSeed * 2 % methodSeed != 0
                    ? StringSlicer.substring(3,
                    "") : "");
            int step2;
            int messageKey;
            if (Integer.parseInt("") != 0) {
                step2 = 15;
                messageKey = 1;
            } else {
                messageKey = 667;
                step2 = 8;
            }
            if (step2 != 0) {
                messageSeed = StringSlicer.substring();
            }
            String logMessage = StringSlicer.substring(messageKey,
                    messageSeed * 5 % messageSeed != 0
                    ? StringSlicer.substring(107,
                    "")
                    : "");
            BaseRecognitionModeController handler;
            if (Integer.parseInt("") != 0) {
                handler = null;
            } else {
                DcmLog.debug(logTag, logMethod, logMessage);
                handler = LocalRecognitionModeController2.this;
            }
            handler.notifyAbort3(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), LocalRecognitionModeController2.this);
        }

        @Override
        public void notify(String type, String message) {
            LocalRecognitionModeController2 owner = LocalRecognitionModeController2.this;
            boolean running = owner.isRunning;
            int step = 6;
            int exitStep = 4;
            String checkText = "";
            int sharedSeed = 1;
            if (!running && LocalRecognitionModeController2.getRecognizer(owner) != null) {
                int cacheSeed = StringDecoder.seed();
                boolean cacheFailed = StringDecoder.toString(cacheSeed * 3 % cacheSeed == 0
                        ? "" : StringDecoder.toString("", 59), 171)
                        .equals(type);
                String fallbackText = "";
                int factor = 3;
                if (cacheFailed) {
                    int tagSeed = StringDecoder.seed();
                    String logTag;
                    if (tagSeed * 2 % tagSeed != 0) {
                        logTag = StringSlicer.substring(49, "");
                    } else {
                        logTag = "";
                    }
                    int step1;
                    if (Integer.parseInt("") != 0) {
                        step1 = 9;
                    } else {
                        logTag = StringDecoder.toString(logTag, 1225);
                        step1 = 15;
                    }
                    int methodSeed;
                    if (step1 != 0) {
                        methodSeed = StringDecoder.seed();
                    } else {
                        methodSeed = 1;
                    }
                    String logMethod;
                    if (methodSeed * 5 % methodSeed == 0) {
                        logMethod = "";
                    } else {
                        logMethod = StringSlicer.substring(68, "");
                    }
                    if (Integer.parseInt("") == 0) {
                        logMethod = StringDecoder.toString(logMethod, 225);
                    }
                    StringBuilder builder = new StringBuilder();
                    int prefixDivisor;
                    if (Integer.parseInt("") != 0) {
                        prefixDivisor = 1;
                        factor = 1;
                    } else {
                        sharedSeed = StringDecoder.seed();
                        prefixDivisor = sharedSeed;
                    }
                    String prefix;
                    if (sharedSeed * factor % prefixDivisor != 0) {
                        prefix = StringSlicer.substring(89, "");
                    } else {
                        prefix = "";
                    }
                    if (Integer.parseInt("") != 0) {
                        fallbackText = "";
                    } else {
                        prefix = StringDecoder.toString(prefix, 1449);
                        step = 5;
                    }
                    EventType eventType;
                    if (step != 0) {
                        builder.append(prefix);
                        eventType = EventType.NOTIFY_CACHE_FAILED;
                    } else {
                        checkText = fallbackText;
                        eventType = null;
                    }
                    if (Integer.parseInt(checkText) == 0) {
                        DcmLog.debug(logTag, logMethod, builder.append(eventType).toString());
                    }
                    LocalRecognitionModeController2.this.listener.notifyEvent(EventType.NOTIFY_CACHE_FAILED, null);
                    return;
                }
                int metaSeed = StringDecoder.seed();
                if (StringDecoder.toString(metaSeed * 2 % metaSeed == 0 ? ""
                        : StringSlicer.substring(121, ""), 50).equals(type)) {
                    LocalRecognitionModeController2.this.listener.notifyEvent(EventType.NOTIFY_META_DATA, message);
                }
                int startSeed = StringDecoder.seed();
                if (StringDecoder.toString(startSeed * 2 % startSeed != 0
                        ? StringSlicer.substring(102, "") : "", 5)
                        .equals(type)) {
                    LocalRecognitionModeController2 current = LocalRecognitionModeController2.this;
                    if (Util.shouldUseServerVad(current.recognitionParameter, current.communicationParameter)) {
                        LocalRecognitionModeController2 starter = LocalRecognitionModeController2.this;
                        if (!starter.recognitionStarted) {
                            int startStep;
                            String startText;
                            EventNotifier notifier;
                            EventType eventType;
                            if (Integer.parseInt("") != 0) {
                                startStep = 10;
                                startText = "";
                                notifier = null;
                                eventType = null;
                            } else {
                                notifier = starter.listener;
                                eventType = EventType.NOTIFY_START_SPEECH;
                                startStep = 5;
                                startText = "";
                            }
                            LocalRecognitionModeController2 speechOwner;
                            if (startStep != 0) {
                                notifier.notifyEvent(eventType, null);
                                speechOwner = LocalRecognitionModeController2.this;
                                startText = "";
                            } else {
                                speechOwner = null;
                            }
                            if (Integer.parseInt(startText) == 0) {
                                LocalRecognitionModeController2.setRecognitionStarted(speechOwner, true);
                            }
                            LocalRecognitionModeController2.attachListener(LocalRecognitionModeController2.this, RecognitionState.SPEECH_STARTED);
                        }
                    }
                }
                int endSeed = StringDecoder.seed();
                if (StringDecoder.toString(endSeed * 5 % endSeed != 0
                        ? StringSlicer.substring(126, "") : "", 1035).equals(type)) {
                    LocalRecognitionModeController2 current = LocalRecognitionModeController2.this;
                    if (Util.shouldUseServerVad(current.recognitionParameter, current.communicationParameter)) {
                        BaseRecognitionModeController handler = LocalRecognitionModeController2.this;
                        EventNotifier notifier;
                        EventType eventType;
                        if (Integer.parseInt("") != 0) {
                            notifier = null;
                            eventType = null;
                        } else {
                            notifier = handler.listener;
                            eventType = EventType.NOTIFY_END_SPEECH;
                        }
                        notifier.notifyEvent(eventType, null);
                        SpeechRecognizer recognizer = LocalRecognitionModeController2.this.recognizer;
                        if (recognizer != null) {
                            SpeechRecognizer.State recognizerStatus = recognizer.getState();
                            int tagSeed;
                            int tagDivisor;
                            if (Integer.parseInt("") != 0) {
                                tagSeed = 1;
                                tagDivisor = 1;
                                recognizerStatus = null;
                            } else {
                                tagSeed = StringDecoder.seed();
                                tagDivisor = tagSeed;
                            }
                            int errorFactor = 2;
                            String logTag;
                            if (tagSeed * 2 % tagDivisor == 0) {
                                logTag = "";
                            } else {
                                logTag = StringSlicer.substring(77, "");
                            }
                            int step1;
                            if (Integer.parseInt("") != 0) {
                                step1 = 7;
                            } else {
                                logTag = StringDecoder.toString(logTag, 10);
                                step1 = 13;
                            }
                            int methodSeed;
                            if (step1 != 0) {
                                methodSeed = StringDecoder.seed();
                            } else {
                                methodSeed = 1;
                            }
                            String logMethod;
                            if (methodSeed * 2 % methodSeed != 0) {
                                logMethod = StringDecoder.toString("", 121);
                            } else {
                                logMethod = "";
                            }
                            int step2;
                            String builderText;
                            if (Integer.parseInt("") != 0) {
                                step2 = 5;
                                builderText = "";
                            } else {
                                logMethod = StringDecoder.toString(logMethod, 5);
                                step2 = 12;
                                builderText = "";
                            }
                            StringBuilder builder;
                            if (step2 != 0) {
                                builder = new StringBuilder();
                                builderText = "";
                            } else {
                                builder = null;
                            }
                            int prefixSeed;
                            int prefixDivisor;
                            int prefixFactor;
                            if (Integer.parseInt(builderText) != 0) {
                                prefixSeed = 1;
                                prefixDivisor = 1;
                                prefixFactor = 1;
                            } else {
                                prefixSeed = StringDecoder.seed();
                                prefixDivisor = prefixSeed;
                                prefixFactor = 3;
                            }
                            String prefix;
                            if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                                prefix = StringSlicer.substring(101, "");
                            } else {
                                prefix = "";
                            }
                            DcmLog.debug(logTag, logMethod,
                                    builder.append(Integer.parseInt("") == 0
                                    ? StringDecoder.toString(prefix, 4) : prefix).append(recognizerStatus).toString());
                            if (recognizerStatus == SpeechRecognizer.State.START || recognizerStatus == SpeechRecognizer.State.LISTENING) {
                                try {
                                    LocalRecognitionModeController2.this.recognizer.stop();
                                } catch (InvalidStateException exception) {
                                    int errorTagSeed = StringDecoder.seed();
                                    String errorTag;
                                    if (errorTagSeed * 3 % errorTagSeed == 0) {
                                        errorTag = "";
                                    } else {
                                        errorTag = StringDecoder.toString("", 96);
                                    }
                                    int errorStep;
                                    if (Integer.parseInt("") != 0) {
                                        errorStep = 5;
                                    } else {
                                        errorTag = StringDecoder.toString(errorTag, 4);
                                        errorStep = 11;
                                    }
                                    int errorMethodSeed;
                                    if (errorStep != 0) {
                                        errorMethodSeed = StringDecoder.seed();
                                    } else {
                                        errorMethodSeed = 1;
                                    }
                                    String errorMethod;
                                    if (errorMethodSeed * 3 % errorMethodSeed == 0) {
                                        errorMethod = "";
                                    } else {
                                        errorMethod = StringDecoder.toString("",
                                                45);
                                    }
                                    int errorStep2;
                                    if (Integer.parseInt("") != 0) {
                                        fallbackText = "";
                                        errorStep2 = 14;
                                    } else {
                                        errorMethod = StringDecoder.toString(errorMethod, 1425);
                                        errorStep2 = 9;
                                    }
                                    StringBuilder errorBuilder;
                                    if (errorStep2 != 0) {
                                        errorBuilder = new StringBuilder();
                                        fallbackText = "";
                                    } else {
                                        errorBuilder = null;
                                    }
                                    int errorDivisor;
                                    if (Integer.parseInt(fallbackText) != 0) {
                                        errorDivisor = 1;
                                        errorFactor = 1;
                                    } else {
                                        sharedSeed = StringDecoder.seed();
                                        errorDivisor = sharedSeed;
                                    }
                                    String errorPrefix;
                                    if (sharedSeed * errorFactor % errorDivisor != 0) {
                                        errorPrefix = StringSlicer.substring(68,
                                                "");
                                    } else {
                                        errorPrefix = "";
                                    }
                                    DcmLog.error(errorTag, errorMethod,
                                            errorBuilder.append(Integer.parseInt("") == 0
                                            ? StringDecoder.toString(errorPrefix, 123) : errorPrefix).append(recognizerStatus)
                                            .toString());
                                }
                            }
                        }
                    }
                }
                int ttsStartSeed = StringDecoder.seed();
                if (StringDecoder.toString(ttsStartSeed * 5 % ttsStartSeed != 0
                        ? StringDecoder.toString("",
                        101) : "", 122).equals(type)) {
                    LocalRecognitionModeController2.this.listener.notifyEvent(EventType.NOTIFY_TTS_PLAY_START, null);
                    return;
                }
                int ttsEndSeed = StringDecoder.seed();
                if (StringDecoder.toString(ttsEndSeed * 5 % ttsEndSeed == 0
                        ? ""
                        : StringSlicer.substring(78, ""), 209).equals(type)) {
                    LocalRecognitionModeController2.this.listener.notifyEvent(EventType.NOTIFY_TTS_PLAY_END, null);
                }
                return;
            }
            int tagSeed = StringDecoder.seed();
            String logTag;
            if (tagSeed * 3 % tagSeed == 0) {
                logTag = "";
            } else {
                logTag = StringDecoder.toString("", 107);
            }
            int step1;
            if (Integer.parseInt("") != 0) {
                step1 = 14;
            } else {
                logTag = StringDecoder.toString(logTag, 805);
                step1 = 11;
            }
            int methodSeed;
            if (step1 != 0) {
                methodSeed = StringDecoder.seed();
            } else {
                methodSeed = 1;
            }
            String logMethod;
            if (methodSeed * 4 % methodSeed != 0) {
                logMethod = StringDecoder.toString("", 52);
            } else {
                logMethod = "";
            }
            int step2;
            if (Integer.parseInt("") != 0) {
                step2 = 11;
            } else {
                logMethod = StringDecoder.toString(logMethod, 92);
                step2 = 13;
            }
            int messageSeed;
            if (step2 != 0) {
                messageSeed = StringDecoder.seed();
            } else {
                messageSeed = 1;
            }
            String logMessage;
            if (messageSeed * 4 % messageSeed == 0) {
                logMessage = "";
            } else {
                logMessage = StringDecoder.toString("", 51);
            }
            if (Integer.parseInt("") == 0) {
                logMessage = StringDecoder.toString(logMessage, 899);
                exitStep = 9;
            }
            int exitTagSeed;
            if (exitStep != 0) {
                DcmLog.debug(logTag, logMethod, logMessage);
                exitTagSeed = StringDecoder.seed();
            } else {
                exitTagSeed = 1;
            }
            String exitTag;
            if (exitTagSeed * 5 % exitTagSeed != 0) {
                exitTag = StringDecoder.toString("", 118);
            } else {
                exitTag = "";
            }
            int step3;
            if (Integer.parseInt("") != 0) {
                step3 = 9;
            } else {
                exitTag = StringDecoder.toString(exitTag, 6);
                step3 = 13;
            }
            if (step3 != 0) {
                sharedSeed = StringDecoder.seed();
            }
            DcmLog.exit(exitTag,
                    StringDecoder.toString(sharedSeed * 5 % sharedSeed != 0
                    ? StringSlicer.substring(55, "") : "", 6));
        }

        @Override
        public void notifyAudioData(AudioDataEntity entity) {
            try {
                int parseInt = Integer.parseInt("");
                int prefixSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (parseInt != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = 40;
                    tagDivisor = tagSeed;
                }
                int prefixFactor = 3;
                String logTag = StringSlicer.substring(tagKey,
                        tagSeed * 3 % tagDivisor != 0 ? StringSlicer.substring(122, "")
                        : "");
                int methodKey = Integer.parseInt("") != 0 ? 1 : 3;
                int methodSeed = StringSlicer.substring();
                String logMethod = StringSlicer.substring(methodKey,
                        methodSeed * 4 % methodSeed == 0 ? ""
                        : StringDecoder.toString("", 19));
                int parseInt1 = Integer.parseInt("");
                RecognitionEventHandler handler = null;
                int step1;
                String builderText;
                StringBuilder builder;
                if (parseInt1 != 0) {
                    step1 = 12;
                    builderText = "";
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    step1 = 13;
                    builderText = "";
                }
                int prefixDivisor;
                if (Integer.parseInt(step1 != 0 ? "" : builderText) != 0) {
                    prefixDivisor = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = StringSlicer.substring();
                    prefixDivisor = prefixSeed;
                }
                String prefix = StringSlicer.substring(-22,
                        prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                        : StringDecoder.toString("", 88));
                int step2;
                if (Integer.parseInt("") != 0) {
                    step2 = 10;
                } else {
                    builder.append(prefix);
                    builder.append(EventType.NOTIFY_SOUND_OUT);
                    step2 = 9;
                }
                if (step2 != 0) {
                    DcmLog.debug(logTag, logMethod, builder.toString());
                    handler = this;
                }
                handler.outer().listener.notifyEvent(EventType.NOTIFY_SOUND_OUT, entity);
            } catch (VoiceRecognitionModeControllerParseException e) {
            }
        }
    }
}
