/*
 * Runs speech recognition in local mode. It takes callbacks from the local SDK's recognizer, voice
 * extractor and audio recorder, and turns them into EventType notifications on the inherited
 * listener, mode changes through setMode, and results through resultNotifier. recordStarted and
 * recordStopped branch on the recording outcome and the stop cause. Most of those branches also
 * check Util.shouldUseServerVad to decide whether speech start and end are reported from here. The
 * Handler field carries delayed timeout tasks that recordStarted posts and
 * cancelVoiceRecognitionTimers clears. Most callbacks wrap their work in DcmLog.enter and
 * DcmLog.exit calls whose texts StringSlicer and StringDecoder assemble at run time from integer
 * keys, and the nested RecognitionEventHandler routes Sebastien recognition results back into the
 * controller.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.ModuleInfo;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;
import jp.co.garrebex.vrg.local.ext.Ret;
import com.ixvano.speak.SebastienWrapper;
import java.util.ArrayList;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import jp.co.brimeto.vgate.asr.StopCause;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyze$1;
import com.ixvano.speak.util.SebastienRecognitionEventListener;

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

/**
 * Implements both local SDK listener interfaces, so one instance receives every recognizer,
 * extractor and recording callback handled below. The state those callbacks share is kept in
 * public fields, which the static accessors also expose.
 */
public class LocalRecognitionModeController extends BaseRecognitionModeController implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {

    /** 認識に使用するパラメータEntity。{@link RecognitionParameterEntity} */
    public RecognitionParameterEntity recognitionParameter;

    /** 通信時に使用するパラメータEntity。{@link CommunicationParameterEntity} */
    public CommunicationParameterEntity communicationParameter;

    /** セバスチャンに使用するパラメータEntity。{@link SebastienParameterEntity} */
    public SebastienParameterEntity sebastienParameter;

    /** Local Sdk's SpeechRecognizer */
    public SpeechRecognizer recognizer = null;

    /**
     * Engine helper field; in this file it is read only through the static getModeHandler
     * accessor.
     */
    public RecognitionEngineHelper modeHandler = null;

    /**
     * Engine currently in use. cancelSpeechRequest tests whether it is a RecognizerHTTP2 to cancel
     * an in-progress request write. It is a separate field from activeRecognizer, which
     * recordStarted consults instead.
     */
    public RecognitionEngine mActiveRecognizer;

    /** エラー情報Entity。{@link ErrorInfoEntity} */
    public ErrorInfoEntity errorInfo;

    /**
     * Voice extractor from the local SDK wrapper; in this file it is read only through
     * getVoiceExtractor.
     */
    public VoiceExtractorDefault voiceExtractor;
    /**
     * Audio recorder from the local SDK; in this file it is read only through getAudioRecorder.
     */
    public AudioRecorder audioRecorder;
    /**
     * Auto-recognize settings. When server VAD is off, recordStarted calls isRecognizeAutoStart on
     * this object without a null check, so it must be set before a successful recording start is
     * reported.
     */
    public VoiceExtractorDefault.AutoRecognizeParameter autoRecognizeParameter;

    /**
     * Exposed through isRecognitionStarted; no method in this file assigns it after its false
     * initial value.
     */
    public boolean recognitionStarted = false;

    /**
     * Current recognition state, starting at INITIAL. recordStopped compares it with VOICE_STARTED
     * to decide how a pause-detected stop is handled.
     */
    public RecognitionState state = RecognitionState.INITIAL;

    /**
     * Runs delayed timeout tasks and may be null. With a null handler, recordStarted skips posting
     * its timeout and cancelVoiceRecognitionTimers only logs.
     */
    public Handler handler;

    // Static accessors for the controller's state.
    public static RecognitionEngine getActiveRecognizer(LocalRecognitionModeController controller) {
        return controller.mActiveRecognizer;
    }

    /**
     * Forwards to tryAcquireStop and returns its answer unchanged. recordStopped uses the same
     * guard to decide whether a speech-detection timeout is reported.
     */
    public static boolean accessTryAcquireStop(LocalRecognitionModeController controller) {
        return controller.tryAcquireStop();
    }

    /**
     * Forwards to stopRecognitionQuietly with the controller passed explicitly, so code holding
     * only a controller reference can trigger it.
     */
    public static void accessStopRecognitionQuietly(LocalRecognitionModeController controller) {
        controller.stopRecognitionQuietly();
    }

    /**
     * Like the other static accessors, this returns the field's current value directly, with no
     * copy or check, so the result can be null.
     */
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

    /**
     * Returns the live state field; a later setMode call may have replaced the value by the time
     * the caller uses it.
     */
    public static RecognitionState getState(LocalRecognitionModeController controller) {
        return controller.state;
    }

    /**
     * Empty in local mode: the melody parameters and the error listener are ignored, and nothing
     * is played or reported.
     */
    @Override
    public void startMelodyPlayback(MelodyFileParameterEntity aMelodyParam, WeakErrorListener errorInfo) {
    }

    /**
     * Cancels only an HTTP2 request write. When mActiveRecognizer is a RecognizerHTTP2 it stops
     * writing the speech request to its sink. For any other engine type, or a null engine, the
     * call only logs entry and exit.
     */
    @Override
    public void cancelSpeechRequest() {
        // A ParseException raised while the log texts are built ends the method silently. If it is
        // raised before the instanceof check, the cancellation is skipped too.
        try {
            // The parsed flag chooses between two sets of key values for the entry tag. Either
            // way, these values feed only StringSlicer.substring for log text, never the
            // cancellation logic.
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
            // The second argument depends on whether tagSeed * 5 leaves a remainder modulo
            // tagDivisor. On the else branch tagDivisor equals tagSeed, so the choice rests only
            // on the seed StringSlicer returns.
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
            // The entry log is written before the engine call, so the trace brackets the
            // cancellation.
            DcmLog.enter(tag,
                    StringSlicer.substring(messageKey,
                    messageSeed * 4 % messageSeed == 0 ? ""
                    : StringSlicer.substring(8, "")));
            // Reads the field once into a local, so the type test and the cast work on the same
            // object even if the field is replaced meanwhile.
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
            // The exit tag and message are assembled the same way as the entry pair, each with its
            // own key and remainder test.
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

    /**
     * Clears every pending callback and message on handler, including any TimeoutTask posted by
     * recordStarted. With a null handler, only entry and exit are logged.
     */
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
            // Both the debug trace and the clearing run only when a handler exists.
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
                // The debug tag, label and message use separate keys and seeds, built the same way
                // as the entry texts.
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
                // The debug line is written before clearing, so the log shows the attempt even if
                // removal is what fails.
                DcmLog.debug(debugTag, debugLabel,
                        StringSlicer.substring(debugMessageKey,
                        debugMessageSeed * 3 % debugMessageSeed == 0 ? ""
                        : StringSlicer.substring(71,
                        "")));
                // Passing null as the token removes all callbacks and messages, whatever token
                // they were posted with, not only the timeout task.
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

    /**
     * Records end of speech in the log only. The recorded time is appended to a debug line and the
     * recognizer's state is logged; no mode change or listener event happens here.
     */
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
            // This flag and the ones that follow only choose key values and steps for the log
            // texts built below.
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
                // The entry log is written inside the else branch, so it runs only when this guard
                // parse yields zero.
                DcmLog.enter(tag, message);
                debugTagBase = 48;
                debugTagStep = 3;
                debugTagOffset = 28;
            }
            int debugTagKey;
            int debugTagSeed;
            if (debugTagStep != 0) {
                // On the zero branch, the key is the sum of the base and the offset: 48 + 28 = 76.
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
                // The builder gathers the prefix text and aRecordedTime into one debug line.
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
                // The long is appended as its decimal digits: a recorded time of 1500 becomes the
                // text 1500, right after the prefix.
                builder.append(aRecordedTime);
                stateTagFlagText = "";
                debugStep = 14;
            }
            if (debugStep != 0) {
                // debugStep is 10 from its initialization, or 14 after the append branch. Both are
                // nonzero, so this debug line is written on either path.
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
                // Logs the recognizer's state under stateTag. The recognizer field may be null
                // here; logRecognizerState decides how to report that.
                logRecognizerState(stateTag, recognizer);
            }
            int exitTagKey;
            // exitTagStep is 2 unless the guard branch above set it to 8. Both are nonzero, so key
            // 1029 is used.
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
            // exitMessageStep is 8 from its initialization, or 11 after the branch above. Both are
            // nonzero, so a fresh seed always replaces the initial 1.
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

    /**
     * Forwards each level update to the listener as a NOTIFY_SOUND_LEVEL event. The payload is the
     * level converted to an Integer by truncation toward zero: 42.9f gives 42, and -0.5f gives 0.
     */
    @Override
    public void levelUpdated(float level) {
        try {
            // Unlike the other callbacks, this method builds its log texts with
            // StringDecoder.keySeed and toString. Each text gets a second toString pass with a
            // further key.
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
            // The remainder test picks between a built fallback text and the empty string as the
            // input to the next pass.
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
            // type starts as null and is set only on the zero-flag branch below, where soundLevel
            // also receives the cast level.
            EventType type = null;
            EventNotifier listener;
            // notifyStep is 6 or 14, both nonzero, so on this path the entry log is written and
            // the listener is read.
            if (notifyStep != 0) {
                DcmLog.enter(tag, message);
                // Copies the inherited listener into a local. notifyEvent is later called on it
                // without a null check, so the listener must be set before level updates arrive.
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
                // The cast drops the fractional part rather than rounding, so 7.99f becomes 7 and
                // 0.2f becomes 0.
                soundLevel = (int) level;
                eventStep = 11;
            }
            int exitTagSeed;
            // eventStep is 8 or 11, never zero, so the event is sent whenever execution reaches
            // this point.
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
            // The exit message goes through one StringDecoder.toString call with its own key,
            // after the remainder test picks its input.
            DcmLog.exit(exitTag,
                    StringDecoder.toString(exitMessageSeed * 5 % exitMessageSeed == 0 ? ""
                    : StringDecoder.toString("", 33), -84));
        } catch (ParseException parseException) {
        }
    }

    /**
     * Listener callback: recognition was started automatically.
     * Log texts are decoded at runtime.
     */
    @Override
    public void recognitionAutoStarted() {
        // Handles the start of automatic recognition. After logging, the mode becomes
        // SPEECH_DETECTOR_STARTED. Only when server-side VAD is off does the listener receive
        // NOTIFY_START_SPEECH, framed by a unit-test log line before it and a spec-test line after
        // it.
        try {
            int guard = Integer.parseInt("");
            int exitMessageSeed = 1;
            int enterTagSeed;
            int enterTagDivisor;
            int enterTagKey;
            if (guard != 0) {
                enterTagSeed = 1;
                enterTagDivisor = 1;
                enterTagKey = 1;
            } else {
                // Here the texts use StringSlicer.seed and slice, with StringDecoder.decode for
                // the fallback, rather than the substring and toString forms the earlier callbacks
                // use.
                enterTagSeed = StringSlicer.seed();
                enterTagKey = 1935;
                enterTagDivisor = enterTagSeed;
            }
            int exitTagKey = 4;
            String enterTag = StringSlicer.slice(enterTagKey,
                    enterTagSeed * 4 % enterTagDivisor != 0 ? StringSlicer.slice(65, "")
                    : "");
            int enterMessageKey;
            int enterMessageStep;
            if (Integer.parseInt("") != 0) {
                enterMessageKey = 1;
                enterMessageStep = 4;
            } else {
                enterMessageKey = 6;
                enterMessageStep = 12;
            }
            int enterMessageSeed;
            if (enterMessageStep != 0) {
                enterMessageSeed = StringSlicer.seed();
            } else {
                enterMessageSeed = 1;
            }
            int specDetailStep = 2;
            String enterMessage = StringSlicer.slice(enterMessageKey,
                    enterMessageSeed * 2 % enterMessageSeed != 0
                    ? StringDecoder.decode("",
                    91) : "");
            int enterGuard = Integer.parseInt("");
            int specTagBase = 0;
            int stateTagFactorA;
            int stateTagFactorB;
            int stateTagStep;
            if (enterGuard != 0) {
                stateTagFactorA = 0;
                stateTagFactorB = 0;
                stateTagStep = 14;
            } else {
                // The entry log sits in the else branch of this guard, so it runs only when the
                // parse yields zero.
                DcmLog.enter(enterTag, enterMessage);
                stateTagFactorA = 53;
                stateTagFactorB = 55;
                stateTagStep = 2;
            }
            int stateTagKey;
            int stateTagSeed;
            if (stateTagStep != 0) {
                // On the zero branch, the key is the product of the two factors: 53 * 55 = 2915.
                stateTagKey = stateTagFactorA * stateTagFactorB;
                stateTagSeed = StringSlicer.seed();
            } else {
                stateTagKey = 1;
                stateTagSeed = 1;
            }
            String stateTag = StringSlicer.slice(stateTagKey,
                    stateTagSeed * 4 % stateTagSeed == 0 ? ""
                    : StringSlicer.slice(27, ""));
            if (Integer.parseInt("") == 0) {
                // The recognizer's state is logged only when this parse yields zero.
                logRecognizerState(stateTag, recognizer);
            }
            // The mode is set before the VAD check, so both the local and the server VAD paths
            // leave the controller in SPEECH_DETECTOR_STARTED.
            setMode(Mode.SPEECH_DETECTOR_STARTED);
            // Evaluated once for this callback. With server VAD the whole block below is skipped,
            // and only the exit log follows.
            boolean useServerVad = Util.shouldUseServerVad(recognitionParameter, communicationParameter);
            int exitMessageFactor = 5;
            if (!useServerVad) {
                int unitTagSeed;
                int unitTagDivisor;
                int unitTagKey;
                if (Integer.parseInt("") != 0) {
                    unitTagSeed = 1;
                    unitTagDivisor = 1;
                    unitTagKey = 1;
                } else {
                    unitTagSeed = StringSlicer.seed();
                    unitTagKey = 24;
                    unitTagDivisor = unitTagSeed;
                }
                String unitTag = StringSlicer.slice(unitTagKey,
                        unitTagSeed * 3 % unitTagDivisor == 0 ? ""
                        : StringSlicer.slice(61, ""));
                int unitNameKey;
                int unitNameStep;
                if (Integer.parseInt("") != 0) {
                    unitNameKey = 1;
                    unitNameStep = 5;
                } else {
                    unitNameKey = 22;
                    unitNameStep = 14;
                }
                int unitNameSeed;
                if (unitNameStep != 0) {
                    unitNameSeed = StringSlicer.seed();
                } else {
                    unitNameSeed = 1;
                }
                String unitName = StringSlicer.slice(unitNameKey,
                        unitNameSeed * 3 % unitNameSeed == 0 ? ""
                        : StringSlicer.slice(76, ""));
                int unitDetailGuard = Integer.parseInt("");
                int specTagStep = 8;
                int unitDetailKey;
                int unitDetailStep;
                if (unitDetailGuard != 0) {
                    unitDetailKey = 1;
                    unitDetailStep = 10;
                } else {
                    unitDetailKey = 637;
                    unitDetailStep = 8;
                }
                int unitDetailSeed;
                if (unitDetailStep != 0) {
                    unitDetailSeed = StringSlicer.seed();
                } else {
                    unitDetailSeed = 1;
                }
                String unitDetail = StringSlicer.slice(unitDetailKey,
                        unitDetailSeed * 5 % unitDetailSeed != 0 ? StringDecoder.decode("", 70)
                        : "");
                String guardText;
                int notifyStep;
                EventNotifier notifier;
                if (Integer.parseInt("") != 0) {
                    guardText = "";
                    notifyStep = 7;
                    notifier = null;
                } else {
                    // The unit-test line is written before the event and the spec-test line after
                    // it, so the log shows them in that order around the notification.
                    DcmLog.unitTest(unitTag, unitName, unitDetail);
                    notifier = listener;
                    guardText = "";
                    notifyStep = 15;
                }
                if (notifyStep != 0) {
                    // NOTIFY_START_SPEECH is sent with a null payload. The listener is used
                    // without a null check, so it must already be set.
                    notifier.notifyEvent(EventType.NOTIFY_START_SPEECH, null);
                    guardText = "";
                }
                int specTagOffset;
                if (Integer.parseInt(guardText) != 0) {
                    specTagOffset = 0;
                    specTagStep = 5;
                } else {
                    // When this branch runs, specTagBase and specTagOffset give 98 + 23 = 121.
                    // specTagStep keeps its initial 8, so the sum is taken as the key below.
                    specTagBase = 98;
                    specTagOffset = 23;
                }
                int specTagKey;
                int specTagSeed;
                int specTagDivisor;
                if (specTagStep != 0) {
                    specTagKey = specTagBase + specTagOffset;
                    specTagSeed = StringSlicer.seed();
                    specTagDivisor = specTagSeed;
                } else {
                    specTagSeed = 1;
                    specTagDivisor = 1;
                    specTagKey = 1;
                }
                String specTag = StringSlicer.slice(specTagKey,
                        specTagSeed * 3 % specTagDivisor == 0 ? ""
                        : StringSlicer.slice(21, ""));
                int specNameStep;
                int specNameKey;
                if (Integer.parseInt("") != 0) {
                    specNameStep = 9;
                    specNameKey = 1;
                } else {
                    specNameKey = 2065;
                    specNameStep = 3;
                }
                int specNameSeed;
                if (specNameStep != 0) {
                    specNameSeed = StringSlicer.seed();
                } else {
                    specNameSeed = 1;
                }
                String specName = StringSlicer.slice(specNameKey,
                        specNameSeed * 4 % specNameSeed == 0 ? ""
                        : StringDecoder.decode("", 7));
                int specDetailSeed;
                // The inline conditional yields 14 or specDetailStep, which is 2. Both are
                // nonzero, so the seed is always fetched.
                if ((Integer.parseInt("") != 0 ? 14 : specDetailStep) != 0) {
                    specDetailSeed = StringSlicer.seed();
                } else {
                    specDetailSeed = 1;
                }
                // The spec-test detail uses the fixed key 1, with the fallback chosen by the same
                // remainder test.
                DcmLog.specTest(specTag, specName,
                        StringSlicer.slice(1,
                        specDetailSeed * 3 % specDetailSeed != 0 ? StringSlicer.slice(70, "") : ""));
            }
            int exitTagSeed;
            int exitTagDivisor;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagKey = 1;
            } else {
                exitTagSeed = StringSlicer.seed();
                exitTagDivisor = exitTagSeed;
            }
            String exitTag = StringSlicer.slice(exitTagKey,
                    exitTagSeed * 5 % exitTagDivisor != 0 ? StringSlicer.slice(7, "")
                    : "");
            int exitMessageKey;
            int exitMessageStep;
            if (Integer.parseInt("") != 0) {
                exitMessageKey = 1;
                exitMessageStep = 10;
            } else {
                exitMessageKey = 48;
                exitMessageStep = 5;
            }
            int exitMessageDivisor;
            if (exitMessageStep != 0) {
                // When exitMessageStep is nonzero, the seed also serves as the divisor, and
                // exitMessageFactor keeps its value of 5.
                exitMessageSeed = StringSlicer.seed();
                exitMessageDivisor = exitMessageSeed;
            } else {
                exitMessageDivisor = 1;
                exitMessageFactor = 1;
            }
            DcmLog.exit(exitTag,
                    StringSlicer.slice(exitMessageKey,
                    exitMessageSeed * exitMessageFactor % exitMessageDivisor != 0 ? StringSlicer.slice(109, "")
                    : ""));
        } catch (VoiceRecognitionModeController$ParseException e) {}
    }

    /**
     * Listener callback: recognition was stopped automatically.
     * Log texts are decoded at runtime.
     */
    @Override
    public void recognitionAutoStopped() {
        // Handles an automatic stop by logging only. Entry, the recognizer's state and exit are
        // written; no mode, field or listener change is made.
        try {
            int enterTagSeed = StringDecoder.seed();
            String enterTag;
            if (enterTagSeed * 2 % enterTagSeed == 0) {
                enterTag = "";
            } else {
                enterTag = StringDecoder.decode("",
                        43);
            }
            int enterMessageStep;
            if (Integer.parseInt("") != 0) {
                enterMessageStep = 10;
            } else {
                // A second decode pass with its own key turns the first-stage text into the entry
                // tag.
                enterTag = StringDecoder.decode(enterTag, 6);
                enterMessageStep = 9;
            }
            int exitMessageSeed = 1;
            int enterMessageSeed;
            if (enterMessageStep != 0) {
                enterMessageSeed = StringDecoder.seed();
            } else {
                enterMessageSeed = 1;
            }
            int exitMessageFactor = 5;
            String enterMessage;
            if (enterMessageSeed * 5 % enterMessageSeed != 0) {
                enterMessage = StringSlicer.slice(72, "");
            } else {
                enterMessage = "";
            }
            int enterGuard = Integer.parseInt("");
            int exitTagStep = 8;
            int enterStep;
            if (enterGuard != 0) {
                enterStep = 8;
            } else {
                // The entry message gets the same second decode pass before DcmLog.enter uses it.
                enterMessage = StringDecoder.decode(enterMessage, 171);
                enterStep = 13;
            }
            int stateTagSeed;
            if (enterStep != 0) {
                DcmLog.enter(enterTag, enterMessage);
                stateTagSeed = StringDecoder.seed();
            } else {
                stateTagSeed = 1;
            }
            String stateTag;
            if (stateTagSeed * 4 % stateTagSeed == 0) {
                stateTag = "";
            } else {
                stateTag = StringSlicer.slice(52, "");
            }
            int stateStep;
            String guardText;
            if (Integer.parseInt("") != 0) {
                stateStep = 14;
                guardText = "";
            } else {
                stateTag = StringDecoder.decode(stateTag, 21);
                guardText = "";
                stateStep = 2;
            }
            if (stateStep != 0) {
                // The recognizer state is logged once the second-stage state tag is ready; a null
                // recognizer is passed on as is.
                logRecognizerState(stateTag, recognizer);
                guardText = "";
            }
            int exitTagSeed;
            int exitTagDivisor;
            int exitTagFactor;
            if (Integer.parseInt(guardText) != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagFactor = 1;
            } else {
                exitTagSeed = StringDecoder.seed();
                exitTagDivisor = exitTagSeed;
                exitTagFactor = 4;
            }
            String exitTag;
            if (exitTagSeed * exitTagFactor % exitTagDivisor == 0) {
                exitTag = "";
            } else {
                exitTag = StringSlicer.slice(13, "");
            }
            if (Integer.parseInt("") == 0) {
                // The exit tag gets its second decode pass only on the zero branch, which also
                // sets exitTagStep to 5.
                exitTag = StringDecoder.decode(exitTag, 4);
                exitTagStep = 5;
            }
            int exitMessageDivisor;
            if (exitTagStep != 0) {
                exitMessageSeed = StringDecoder.seed();
                exitMessageDivisor = exitMessageSeed;
            } else {
                exitMessageDivisor = 1;
                exitMessageFactor = 1;
            }
            DcmLog.exit(exitTag,
                    StringDecoder.decode(exitMessageSeed * exitMessageFactor % exitMessageDivisor != 0
                    ? StringDecoder.decode("", 107)
                    : "", 6));
        } catch (VoiceRecognitionModeController$ParseException e) {}
    }

    public static final int DEFAULT_VALUE = 0;
    /**
     * Last result object from the local recognizer. recordStarted clears it, together with
     * recognitionResults, recognizedText and errorInfo, once a start has been handled.
     */
    public RecognizerResultDefault recognizerResult;
    public ArrayList<SpeechRecognitionResultEntity> recognitionResults;
    public String recognizedText;
    /**
     * Called without a null check when recordStarted reports a failed start, so it must be set
     * before such a failure can arrive.
     */
    public ResultNotifier resultNotifier = null;
    /**
     * Local recognizer that recordStarted uses to pick which start events to send. It is a
     * separate field from mActiveRecognizer, which holds a RecognitionEngine.
     */
    public LocalRecognizer activeRecognizer;

    /**
     * Called when recording has started.
     * 
     * @param ret
     *            Result of starting the recording
     * @param info
     *            MoudleInfo
     */
    @Override
    public void recordStarted(Ret ret, ModuleInfo info) {
        // Reacts to the recorder's start result. On Ret.OK it sets the recording mode, sends start
        // events and may arm a timeout. On any other result it either returns quietly because a
        // stop is under way, or switches to ERROR and reports through resultNotifier. The OK path
        // and the reported-error path both go on to clear the previous result fields.
        try {
            DcmLog.enter(StringSlicer.substring(-24, ""), StringSlicer.substring(25, ""));

            // ret is joined to the text by string concatenation, so its toString form appears in
            // the debug line.
            DcmLog.debug(StringSlicer.substring(5, ""), StringSlicer.substring(741, ""), StringSlicer.substring(9, "") + ret);
            DcmLog.debug(StringSlicer.substring(102, ""), StringSlicer.substring(3, ""), formatModuleInfo(info));

            // The recognizer's state is logged before any branching, so every start outcome has a
            // state trace.
            logRecognizerState(StringSlicer.substring(4, ""), recognizer);

            if (ret == Ret.OK) {

                // With local VAD, the mode records whether recognition will start automatically:
                // auto-start gives RECORDING_AUTO_RECOGNIZE, and otherwise RECORDING. With server
                // VAD, the mode is left as it was.
                if (!Util.shouldUseServerVad(recognitionParameter, communicationParameter)) {
                	if (autoRecognizeParameter.isRecognizeAutoStart()) {
                		setMode(RecognitionState.RECORDING_AUTO_RECOGNIZE);
                	} else {
                		setMode(RecognitionState.RECORDING);
                	}
                }
                
                // This local shadows the field of the same name. When no active recognizer is set,
                // no start event is sent at all.
                LocalRecognizer activeRecognizer = this.activeRecognizer;
                if (activeRecognizer != null) {
                    // A Sebastien recognizer first receives NOTIFY_START_RECORD. START_COMPLETE is
                    // sent in this callback only if the engine's internal-state check passes.
                    if (activeRecognizer instanceof RecognizerSebastien) {
                        listener.notifyEvent(EventType.NOTIFY_START_RECORD, null);
                        
                        // Start completion is only reported once the engine's internal state is 2
                        if (SebastienWrapper.getInternalState() == 2) {
                            listener.notifyEvent(EventType.START_COMPLETE, RecognitionMode.VOICE_RECOGNITION_MODE);
                        }
                    } else {
                        // Any other local recognizer reports START_COMPLETE at once, with
                        // VOICE_RECOGNITION_MODE as the payload.
                        listener.notifyEvent(EventType.START_COMPLETE, RecognitionMode.VOICE_RECOGNITION_MODE);
                    }
                }

                // With server-side VAD, the utterance-start timeout is armed here
                if (Util.shouldUseServerVad(recognitionParameter, communicationParameter)) {
                    DcmLog.unitTest(StringSlicer.substring(3, ""), StringSlicer.substring(123, ""), StringSlicer.substring(2793, ""));
                    // A value of 0 or less disables the timeout. For example, 5000 posts the
                    // TimeoutTask to run 5000 ms later on the handler.
                    if (recognitionParameter.getAutomaticUtteranceStartingTimeoutTime() > 0) {
                        DcmLog.unitTest(StringSlicer.substring(385, ""), StringSlicer.substring(238, ""), StringSlicer.substring(2145, ""));
                        // The task holds this controller. cancelVoiceRecognitionTimers removes it
                        // if it has not yet run.
                        TimeoutTask timeoutTask = new TimeoutTask(this);
                        Handler handler = this.handler;
                        if (handler != null) {
                            handler.postDelayed(timeoutTask, recognitionParameter.getAutomaticUtteranceStartingTimeoutTime());
                        }
                    }
                }

            } else {

                // A failed start while a stop is requested, or with no recognizer, is only logged.
                // Returning here also skips clearing the result fields and the exit log.
                if (isStopRequested || recognizer == null) {
                    DcmLog.debug(StringSlicer.substring(117, ""), StringSlicer.substring(5, ""), StringSlicer.substring(1995, ""));
                    return;
                }
                // ERROR is set before the notification, so the mode already reflects the failure
                // when the result is reported.
                setMode(RecognitionState.ERROR);
                // Passes the listener, a log text, the failing Ret and this controller to the
                // notifier.
                resultNotifier.notifyRecognitionResult(listener, StringSlicer.substring(3717, ""), ret, this);
            }

            // Clears the results, text and error left from any earlier recognition. This runs on
            // both the OK path and the reported-error path.
            recognizerResult = null;
            recognitionResults = null;
            recognizedText = null;
            errorInfo = null;

            DcmLog.exit(StringSlicer.substring(47, ""), StringSlicer.substring(97, ""));
        } catch (VoiceRecognitionModeController$ParseException e1) {}
    }
    public static final int NONE = 0;
    public RecognitionSession session;

    /**
     * 音声録音停止
     *
     * @param cause 録音停止原因
     */
    @Override
    public void recordStopped(StopCause cause, ModuleInfo info) {
        // Maps the recorder's stop cause to mode changes and listener events, after logging the
        // cause, the module info and the recognizer state. A pause detected while state is
        // VOICE_STARTED moves to WAITING_UPLOAD_THREAD. Any other pause reports end of speech
        // under local VAD and moves to END_SPEECH. Causes not listed in the switch abort with a
        // RECOGNITION_ENGINE_ABNORMALITY error when the controller is not running and a recognizer
        // exists; otherwise they are only logged before an early return.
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
                // The entry log is written only on the zero branch of this guard, which also
                // supplies the factors for the debug tag key.
                DcmLog.enter(enterTag, enterMethod);
                debugTagLow = 39;
                debugTagFlag = 3;
                debugTagHigh = 63;
            }
            int debugTagKey;
            int debugTagSeed;
            int debugTagDivisor;
            if (debugTagFlag != 0) {
                // On that branch, the key is 63 * 39 = 2457.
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
            // The conditional picks key -64 when the parse yields zero, and 1 otherwise.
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
                // cause is appended through its toString form, so the debug line shows the
                // StopCause value after the label.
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
                // Integer division gives 909 / 139 = 6 when the debug line was written, and 256 /
                // 139 = 1 otherwise.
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
                // The module info is formatted into its own debug line, separate from the cause
                // line.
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
                // The recognizer's state is logged before the switch, so the trace shows it as it
                // was when the stop arrived.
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
                // On the zero branch, the key is 61 * 53 = 3233.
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
            // Each case decides on its own whether a listener event is due. Only the default case
            // returns early, and all other cases fall through to the common exit log.
            switch (cause) {
                case STOP_BY_DETECT_PAUSE:
                    // A pause while state is VOICE_STARTED only moves the mode to
                    // WAITING_UPLOAD_THREAD and sends no event; the break skips the END_SPEECH
                    // step.
                    if (state == RecognitionState.VOICE_STARTED) {
                        setMode(RecognitionState.WAITING_UPLOAD_THREAD);
                        break;
                    }
                    // Under server VAD the end-of-speech event is not sent from here, but
                    // END_SPEECH is still set below.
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
                        // Sent only after the unit-test trace, so the log shows the trace before
                        // the listener reacts.
                        listener.notifyEvent(EventType.NOTIFY_END_SPEECH, null);
                    }
                    setMode(RecognitionState.END_SPEECH);
                    break;
                // An explicit stop request reports end of speech under local VAD and leaves the
                // mode unchanged.
                case STOP_BY_STOP_REQUEST:
                    if (!Util.shouldUseServerVad(recognitionParameter, communicationParameter)) {
                        listener.notifyEvent(EventType.NOTIFY_END_SPEECH, null);
                    }
                    break;
                case STOP_BY_TIMEOUT_AFTER_BEGIN:
                    // tryAcquireStop gates the event, so NOTIFY_TIMEOUT_DETECT_SPEECH is sent only
                    // when the guard grants the stop. The mode becomes VOICE_STARTED either way.
                    if (tryAcquireStop()) {
                        listener.notifyEvent(EventType.NOTIFY_TIMEOUT_DETECT_SPEECH, null);
                    }
                    setMode(RecognitionState.VOICE_STARTED);
                    break;
                // Overlong speech is reported as NOTIFY_TIMEOUT_TOOLONGSPEECH only under local
                // VAD; the mode is not changed.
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
                            // On the zero branch, the key is 38 + 95 = 133.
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
                // A voice-trigger stop moves straight to END_SPEECH and sends no listener event.
                case STOP_BY_VOICE_TRIGGER:
                    setMode(RecognitionState.END_SPEECH);
                    break;
                default:
                    {
                        // Aborts only when recognition is not running and a recognizer exists. The
                        // error goes through notifyAbort together with this controller, and the
                        // return skips the exit log.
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
                        // Any other unlisted cause is only logged, with its own exit log, before
                        // returning without a mode change.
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
                            // On the zero branch, the key is 34 + (-11) = 23.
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
            // Common exit log, reached after any case that ends with break.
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
            // Picks key 91 when the parse yields zero; otherwise it reuses exitSeed as the key.
            int exitMethodKey = Integer.parseInt("") == 0 ? 91 : exitSeed;
            int exitMethodSeed = StringSlicer.substring();
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMethodKey,
                    exitMethodSeed * 2 % exitMethodSeed != 0
                    ? StringDecoder.toString("", 94)
                    : ""));
        } catch (ParseException ignored) {}
    }

    //region "Inner Classes"
    /**
     * Recognition event handler
     */
    public class RecognitionEventHandler implements SebastienRecognitionEventListener {

        /**
         * Function to return member variables of the outer class for use by methods of inner classes
         * @return Outer class member variables
         */
        private LocalRecognitionModeController getOuter() {
            return LocalRecognitionModeController.this;
        }

        /**
         * Routes a recognition callback by its type code. Codes 0 and 1 store the result list and
         * raw text on the controller, and 2 passes them to notifyResults. Code 3 reports overlong
         * speech first and then stores them, and any other code does nothing after the entry log.
         */
        @Override
        public void recognized(int type, ArrayList<SpeechRecognitionResultEntity> resultList, String rawResult) {
            // A ParseException raised while building the log text or routing ends the callback
            // silently, so the results may then be neither stored nor notified.
            try {
                // Decode the log tag
                int seed;
                int divisor;
                int tagIndex;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    divisor = 1;
                    tagIndex = 1;
                } else {
                    // Log text here comes from MicGainAnalyze$1.substring and
                    // ServerRecognitionController$2.toString, used the same way the outer
                    // callbacks use StringSlicer and StringDecoder.
                    seed = MicGainAnalyze$1.substring();
                    tagIndex = 74;
                    divisor = seed;
                }
                String tag = MicGainAnalyze$1.substring(tagIndex,
                        seed * 4 % divisor != 0 ? ServerRecognitionController$2.toString("", 51)
                        : "");
                // Decode the logged method name
                int guard;
                int nameIndex;
                if (Integer.parseInt("") != 0) {
                    guard = 15;
                    nameIndex = 1;
                } else {
                    nameIndex = 71;
                    guard = 13;
                }
                int nameSeed;
                if (guard != 0) {
                    nameSeed = MicGainAnalyze$1.substring();
                } else {
                    nameSeed = 1;
                }
                DcmLog.enter(tag,
                        MicGainAnalyze$1.substring(nameIndex,
                        nameSeed * 4 % nameSeed == 0 ? ""
                        : ServerRecognitionController$2.toString("", 87)));
                switch (type) {
                    case 0:
                    case 1:
                        // The list is stored only when this parse yields zero, while the raw text
                        // is stored unconditionally.
                        if (Integer.parseInt("") == 0) {
                            LocalRecognitionModeController.setResultList(getOuter(), resultList);
                        }
                        LocalRecognitionModeController.setResultText(getOuter(), rawResult);
                        break;
                    case 2:
                        // Type 2 hands both the list and the text to notifyResults instead of
                        // storing them.
                        LocalRecognitionModeController.notifyResults(getOuter(), resultList, rawResult);
                        break;
                    case 3:
                        // The overlong-speech notification is sent before the results of this
                        // callback are stored.
                        notifyTooLongSpeech();
                        if (Integer.parseInt("") == 0) {
                            LocalRecognitionModeController.setResultList(getOuter(), resultList);
                        }
                        LocalRecognitionModeController.setResultText(getOuter(), rawResult);
                        break;
                    default:
                        break;
                }
            } catch (VoiceRecognitionModeController$ParseException ignored) {
            }
        }

        /**
         * Does nothing: a stop request arriving from the Sebastien side is ignored by this
         * handler.
         */
        @Override
        public void stopModeController(EventType cause) {
        }
    }
}
