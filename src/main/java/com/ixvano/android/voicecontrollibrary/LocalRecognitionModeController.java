package com.ixvano.android.voicecontrollibrary;

import android.os.Handler;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.MelodyFileParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;

public class LocalRecognitionModeController extends BaseRecognitionModeController implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {

    /** 認識に使用するパラメータEntity。{@link RecognitionParameterEntity} */
    public RecognitionParameterEntity recognitionParameter;

    /** 通信時に使用するパラメータEntity。{@link CommunicationParameterEntity} */
    public CommunicationParameterEntity communicationParameter;

    /** セバスチャンに使用するパラメータEntity。{@link SebastienParameterEntity} */
    public SebastienParameterEntity sebastienParameter;

    public SpeechRecognizer recognizer = null;

    public RecognitionEngineHelper modeHandler = null;

    public RecognitionEngine mActiveRecognizer;

    /** エラー情報Entity。{@link ErrorInfoEntity} */
    public ErrorInfoEntity errorInfo;

    public VoiceExtractorDefault voiceExtractor;
    public AudioRecorder audioRecorder;
    public VoiceExtractorDefault.AutoRecognizeParameter autoRecognizeParameter;

    public boolean recognitionStarted = false;

    public RecognitionState state = RecognitionState.INITIAL;

    public Handler handler;

    // Static accessors for the controller's state.
    public static RecognitionEngine getActiveRecognizer(LocalRecognitionModeController controller) {
        return controller.mActiveRecognizer;
    }

    public static boolean accessTryAcquireStop(LocalRecognitionModeController controller) {
        return controller.tryAcquireStop();
    }

    public static void accessStopRecognitionQuietly(LocalRecognitionModeController controller) {
        controller.stopRecognitionQuietly();
    }

    public static RecognitionEngineHelper getModeHandler(LocalRecognitionModeController controller) {
        return controller.modeHandler;
    }

    public static RecognitionParameterEntity getRecognitionParameter(LocalRecognitionModeController controller) {
        return controller.recognitionParameter;
    }

    public static CommunicationParameterEntity getCommunicationParameter(LocalRecognitionModeController controller) {
        return controller.communicationParameter;
    }

    public static SebastienParameterEntity getSebastienParameter(LocalRecognitionModeController controller) {
        return controller.sebastienParameter;
    }

    public static VoiceExtractorDefault getVoiceExtractor(LocalRecognitionModeController controller) {
        return controller.voiceExtractor;
    }

    public static Handler getHandler(LocalRecognitionModeController controller) {
        return controller.handler;
    }

    public static AudioRecorder getAudioRecorder(LocalRecognitionModeController controller) {
        return controller.audioRecorder;
    }

    public static boolean isRecognitionStarted(LocalRecognitionModeController controller) {
        return controller.recognitionStarted;
    }

    public static RecognitionState getState(LocalRecognitionModeController controller) {
        return controller.state;
    }

    @Override
    public void startMelodyPlayback(MelodyFileParameterEntity aMelodyParam, WeakErrorListener errorInfo) {
    }

    @Override
    public void cancelSpeechRequest() {
        try {
            int tagFlag = Integer.parseInt("");
            int exitMessageSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (tagFlag != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagKey = 2223;
                tagDivisor = tagSeed;
            }
            int exitTagKey = 5;
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 5 % tagDivisor != 0 ? StringDecoder.toString("", 69)
                    : "");
            int messageStep;
            int messageKey;
            if (Integer.parseInt("") != 0) {
                messageStep = 14;
                messageKey = 1;
            } else {
                messageKey = 3;
                messageStep = 9;
            }
            int messageSeed;
            if (messageStep != 0) {
                messageSeed = StringSlicer.substring();
            } else {
                messageSeed = 1;
            }
            int exitMessageKey = 4;
            DcmLog.enter(tag,
                    StringSlicer.substring(messageKey,
                    messageSeed * 4 % messageSeed == 0 ? ""
                    : StringSlicer.substring(8, "")));
            RecognitionEngine recognitionEngine = this.mActiveRecognizer;
            if (recognitionEngine instanceof RecognizerHTTP2) {
                ((RecognizerHTTP2) recognitionEngine).cancelWriteSpeechRequestToSink();
            }
            int exitTagSeed;
            int exitTagDivisor;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagKey = 1;
            } else {
                exitTagSeed = StringSlicer.substring();
                exitTagDivisor = exitTagSeed;
            }
            String exitTag = StringSlicer.substring(exitTagKey,
                    exitTagSeed * 4 % exitTagDivisor != 0 ? StringDecoder.toString("", 106)
                    : "");
            int exitMessageStep;
            if (Integer.parseInt("") != 0) {
                exitMessageStep = 10;
                exitMessageKey = 1;
            } else {
                exitMessageStep = 6;
            }
            if (exitMessageStep != 0) {
                exitMessageSeed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMessageKey,
                    exitMessageSeed * 2 % exitMessageSeed == 0 ? "" : StringSlicer.substring(16, "")));
        } catch (ParseException parseException) {
        }
    }

    @Override
    public void cancelVoiceRecognitionTimers() {
        try {
            int tagFlag = Integer.parseInt("");
            int exitMessageSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (tagFlag != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagKey = -57;
                tagDivisor = tagSeed;
            }
            int debugMessageStep = 4;
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 4 % tagDivisor != 0 ? StringSlicer.substring(94, "")
                    : "");
            int messageStep;
            int messageKey;
            if (Integer.parseInt("") != 0) {
                messageStep = 7;
                messageKey = 1;
            } else {
                messageStep = 11;
                messageKey = 4;
            }
            int messageSeed;
            if (messageStep != 0) {
                messageSeed = StringSlicer.substring();
            } else {
                messageSeed = 1;
            }
            int debugLabelStep = 5;
            DcmLog.enter(tag,
                    StringSlicer.substring(messageKey,
                    messageSeed * 5 % messageSeed == 0 ? ""
                    : StringDecoder.toString("",
                    32)));
            if (handler != null) {
                int debugTagSeed;
                int debugTagDivisor;
                int debugTagKey;
                if (Integer.parseInt("") != 0) {
                    debugTagSeed = 1;
                    debugTagDivisor = 1;
                    debugTagKey = 1;
                } else {
                    debugTagSeed = StringSlicer.substring();
                    debugTagDivisor = debugTagSeed;
                    debugTagKey = 2;
                }
                String debugTag = StringSlicer.substring(debugTagKey,
                        debugTagSeed * 5 % debugTagDivisor == 0 ? ""
                        : StringSlicer.substring(59, ""));
                int debugLabelKey;
                if (Integer.parseInt("") != 0) {
                    debugLabelKey = 1;
                } else {
                    debugLabelKey = 60;
                    debugLabelStep = 8;
                }
                int debugLabelSeed;
                int debugLabelFactor;
                int debugLabelDivisor;
                if (debugLabelStep != 0) {
                    debugLabelSeed = StringSlicer.substring();
                    debugLabelFactor = 3;
                    debugLabelDivisor = debugLabelSeed;
                } else {
                    debugLabelSeed = 1;
                    debugLabelDivisor = 1;
                    debugLabelFactor = 1;
                }
                String debugLabel = StringSlicer.substring(debugLabelKey,
                        debugLabelSeed * debugLabelFactor % debugLabelDivisor == 0 ? ""
                        : StringDecoder.toString("", 31));
                int debugMessageKey;
                if (Integer.parseInt("") != 0) {
                    debugMessageStep = 14;
                    debugMessageKey = 1;
                } else {
                    debugMessageKey = 33;
                }
                int debugMessageSeed;
                if (debugMessageStep != 0) {
                    debugMessageSeed = StringSlicer.substring();
                } else {
                    debugMessageSeed = 1;
                }
                DcmLog.debug(debugTag, debugLabel,
                        StringSlicer.substring(debugMessageKey,
                        debugMessageSeed * 3 % debugMessageSeed == 0 ? ""
                        : StringSlicer.substring(71,
                        "")));
                handler.removeCallbacksAndMessages(null);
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
                    exitTagSeed * 3 % exitTagDivisor != 0 ? StringDecoder.toString("", 81)
                    : "");
            int exitMessageStep;
            int exitMessageKey;
            if (Integer.parseInt("") != 0) {
                exitMessageStep = 13;
                exitMessageKey = 1;
            } else {
                exitMessageKey = -27;
                exitMessageStep = 6;
            }
            if (exitMessageStep != 0) {
                exitMessageSeed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMessageKey,
                    exitMessageSeed * 2 % exitMessageSeed != 0 ? StringSlicer.substring(46, "")
                    : ""));
        } catch (ParseException parseException) {
        }
    }

    @Override
    public void endOfSpeechDetected(long aRecordedTime) {
        try {
            int tagFlag = Integer.parseInt("");
            int exitMessageSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (tagFlag != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagKey = 609;
                tagDivisor = tagSeed;
            }
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 4 % tagDivisor == 0 ? ""
                    : StringSlicer.substring(89, ""));
            int messageFlag = Integer.parseInt("");
            int debugStep = 10;
            int exitMessageStep = 8;
            int messageKey;
            int messageStep;
            if (messageFlag != 0) {
                messageKey = 1;
                messageStep = 8;
            } else {
                messageKey = 1225;
                messageStep = 10;
            }
            int messageSeed;
            if (messageStep != 0) {
                messageSeed = StringSlicer.substring();
            } else {
                messageSeed = 1;
            }
            int exitTagStep = 2;
            String message = StringSlicer.substring(messageKey,
                    messageSeed * 2 % messageSeed != 0 ? StringDecoder.toString("", 90)
                    : "");
            int debugTagFlag = Integer.parseInt("");
            int stateTagKey = 3;
            int debugTagBase;
            int debugTagStep;
            int debugTagOffset;
            if (debugTagFlag != 0) {
                debugTagBase = 0;
                debugTagStep = 13;
                debugTagOffset = 0;
            } else {
                DcmLog.enter(tag, message);
                debugTagBase = 48;
                debugTagStep = 3;
                debugTagOffset = 28;
            }
            int debugTagKey;
            int debugTagSeed;
            if (debugTagStep != 0) {
                debugTagKey = debugTagBase + debugTagOffset;
                debugTagSeed = StringSlicer.substring();
            } else {
                debugTagKey = 1;
                debugTagSeed = 1;
            }
            String debugTag = StringSlicer.substring(debugTagKey,
                    debugTagSeed * 5 % debugTagSeed != 0
                    ? StringDecoder.toString("", 104)
                    : "");
            int debugLabelStep;
            int debugLabelKey;
            if (Integer.parseInt("") != 0) {
                debugLabelStep = 6;
                debugLabelKey = 1;
            } else {
                debugLabelKey = 285;
                debugLabelStep = 4;
            }
            int debugLabelSeed;
            if (debugLabelStep != 0) {
                debugLabelSeed = StringSlicer.substring();
            } else {
                debugLabelSeed = 1;
            }
            String debugLabel = StringSlicer.substring(debugLabelKey,
                    debugLabelSeed * 2 % debugLabelSeed != 0
                    ? StringDecoder.toString("", 117)
                    : "");
            int builderFlag = Integer.parseInt("");
            String exitTagFlagText = "";
            StringBuilder builder;
            String prefixFlagText;
            int builderStep;
            if (builderFlag != 0) {
                builder = null;
                prefixFlagText = "";
                builderStep = 10;
            } else {
                builder = new StringBuilder();
                builderStep = 5;
                prefixFlagText = "";
            }
            int prefixKey;
            if (builderStep != 0) {
                prefixFlagText = "";
                prefixKey = 14;
            } else {
                prefixKey = 1;
            }
            int prefixSeed;
            int prefixDivisor;
            int prefixFactor;
            if (Integer.parseInt(prefixFlagText) != 0) {
                prefixSeed = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixSeed = StringSlicer.substring();
                prefixFactor = 2;
                prefixDivisor = prefixSeed;
            }
            String prefix = StringSlicer.substring(prefixKey,
                    prefixSeed * prefixFactor % prefixDivisor != 0 ? StringSlicer.substring(28, "") : "");
            String stateTagFlagText;
            if (Integer.parseInt("") != 0) {
                stateTagFlagText = "";
            } else {
                builder.append(prefix);
                builder.append(aRecordedTime);
                stateTagFlagText = "";
                debugStep = 14;
            }
            if (debugStep != 0) {
                DcmLog.debug(debugTag, debugLabel, builder.toString());
                stateTagFlagText = "";
            }
            int stateTagSeed;
            if (Integer.parseInt(stateTagFlagText) != 0) {
                stateTagSeed = 1;
                stateTagKey = 1;
            } else {
                stateTagSeed = StringSlicer.substring();
            }
            String stateTag = StringSlicer.substring(stateTagKey,
                    stateTagSeed * 2 % stateTagSeed != 0 ? StringDecoder.toString("", 29) : "");
            if (Integer.parseInt("") != 0) {
                exitTagFlagText = "";
                exitTagStep = 8;
            } else {
                logRecognizerState(stateTag, recognizer);
            }
            int exitTagKey;
            if (exitTagStep != 0) {
                exitTagKey = 1029;
                exitTagFlagText = "";
            } else {
                exitTagKey = 1;
            }
            int exitTagSeed;
            int exitTagDivisor;
            int exitTagFactor;
            if (Integer.parseInt(exitTagFlagText) != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagFactor = 1;
            } else {
                exitTagSeed = StringSlicer.substring();
                exitTagDivisor = exitTagSeed;
                exitTagFactor = 4;
            }
            String exitTag = StringSlicer.substring(exitTagKey,
                    exitTagSeed * exitTagFactor % exitTagDivisor != 0
                    ? StringSlicer.substring(64, "")
                    : "");
            int exitMessageKey;
            if (Integer.parseInt("") != 0) {
                exitMessageKey = 1;
            } else {
                exitMessageStep = 11;
                exitMessageKey = 68;
            }
            if (exitMessageStep != 0) {
                exitMessageSeed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMessageKey,
                    exitMessageSeed * 4 % exitMessageSeed != 0 ? StringDecoder.toString("", 68)
                    : ""));
        } catch (ParseException parseException) {
        }
    }

    @Override
    public void levelUpdated(float level) {
        try {
            int tagSeed = StringDecoder.keySeed();
            String tag;
            if (tagSeed * 3 % tagSeed != 0) {
                tag = StringDecoder.toString("", 119);
            } else {
                tag = "";
            }
            int messageStep;
            if (Integer.parseInt("") != 0) {
                messageStep = 13;
            } else {
                tag = StringDecoder.toString(tag, 87);
                messageStep = 9;
            }
            int exitMessageSeed = 1;
            int messageSeed;
            if (messageStep != 0) {
                messageSeed = StringDecoder.keySeed();
            } else {
                messageSeed = 1;
            }
            String message;
            if (messageSeed * 2 % messageSeed != 0) {
                message = StringDecoder.toString("", 84);
            } else {
                message = "";
            }
            int notifyStep;
            String levelFlagText;
            if (Integer.parseInt("") != 0) {
                notifyStep = 14;
                levelFlagText = "";
            } else {
                message = StringDecoder.toString(message, 47);
                levelFlagText = "";
                notifyStep = 6;
            }
            EventType type = null;
            EventNotifier listener;
            if (notifyStep != 0) {
                DcmLog.enter(tag, message);
                listener = this.listener;
                levelFlagText = "";
            } else {
                listener = null;
            }
            int levelFlag = Integer.parseInt(levelFlagText);
            int exitTagStep = 8;
            int soundLevel;
            int eventStep;
            if (levelFlag != 0) {
                soundLevel = 1;
                eventStep = 8;
            } else {
                type = EventType.NOTIFY_SOUND_LEVEL;
                soundLevel = (int) level;
                eventStep = 11;
            }
            int exitTagSeed;
            if (eventStep != 0) {
                listener.notifyEvent(type, Integer.valueOf(soundLevel));
                exitTagSeed = StringDecoder.keySeed();
            } else {
                exitTagSeed = 1;
            }
            String exitTag;
            if (exitTagSeed * 3 % exitTagSeed == 0) {
                exitTag = "";
            } else {
                exitTag = StringDecoder.toString("", 30);
            }
            if (Integer.parseInt("") != 0) {
                exitTagStep = 12;
            } else {
                exitTag = StringDecoder.toString(exitTag, 5);
            }
            if (exitTagStep != 0) {
                exitMessageSeed = StringDecoder.keySeed();
            }
            DcmLog.exit(exitTag,
                    StringDecoder.toString(exitMessageSeed * 5 % exitMessageSeed == 0 ? ""
                    : StringDecoder.toString("", 33), -84));
        } catch (ParseException parseException) {
        }
    }
}
