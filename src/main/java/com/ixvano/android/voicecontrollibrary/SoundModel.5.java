package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionControllerStringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyzeStringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class SoundModel implements EventNotifier {

    private String modelId;

    /**
     * 状態
     */
    private RecognitionState state = RecognitionState.INITIAL;

    /**
     * リスナー
     */
    private EventNotifier listener;

    /**
     * 実行スレッド
     */
    private Thread thread = null;

    private String modelPath;

    // Logs modelPath and deletes it, with entry and exit logging.
    private void logSoundModelState() {
        try {
            int tagCheck = Integer.parseInt("");
            int exitSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagOffset;
            if (tagCheck != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagOffset = 1;
            } else {
                tagSeed = MicGainAnalyzeStringSlicer.substring();
                tagOffset = 455;
                tagDivisor = tagSeed;
            }
            String soundModel = MicGainAnalyzeStringSlicer.substring(tagOffset,
                    tagSeed * 2 % tagDivisor == 0 ? ""
                    : ServerRecognitionControllerStringDecoder.toString("", 66));
            int methodCheck = Integer.parseInt("");
            int debugStep = 8;
            int methodStep;
            int methodOffset;
            if (methodCheck != 0) {
                methodStep = 12;
                methodOffset = 1;
            } else {
                methodOffset = 25;
                methodStep = 8;
            }
            int methodSeed;
            if (methodStep != 0) {
                methodSeed = MicGainAnalyzeStringSlicer.substring();
            } else {
                methodSeed = 1;
            }
            String logoutSoundModel = MicGainAnalyzeStringSlicer.substring(methodOffset,
                    methodSeed * 5 % methodSeed == 0 ? ""
                    : ServerRecognitionControllerStringDecoder.toString("", 78));
            int debugBase;
            int debugShift;
            if (Integer.parseInt("") != 0) {
                debugBase = 0;
                debugShift = 0;
            } else {
                DcmLog.enter(soundModel, logoutSoundModel);
                debugBase = -48;
                debugShift = -46;
                debugStep = 5;
            }
            int debugOffset;
            int debugSeed;
            if (debugStep != 0) {
                debugOffset = debugBase - debugShift;
                debugSeed = MicGainAnalyzeStringSlicer.substring();
            } else {
                debugOffset = 1;
                debugSeed = 1;
            }
            String debugTag = MicGainAnalyzeStringSlicer.substring(debugOffset,
                    debugSeed * 2 % debugSeed == 0 ? ""
                    : ServerRecognitionControllerStringDecoder.toString("", 26));
            int textCheck = Integer.parseInt("");
            int exitStep = 14;
            int textStep;
            int textOffset;
            if (textCheck != 0) {
                textStep = 7;
                textOffset = 1;
            } else {
                textStep = 14;
                textOffset = 5;
            }
            int textSeed;
            if (textStep != 0) {
                textSeed = MicGainAnalyzeStringSlicer.substring();
            } else {
                textSeed = 1;
            }
            String debugText = MicGainAnalyzeStringSlicer.substring(textOffset,
                    textSeed * 5 % textSeed == 0 ? ""
                    : ServerRecognitionControllerStringDecoder.toString("", 104));
            int prefixCheck = Integer.parseInt("");
            int logStep = 11;
            String exitFlag = "";
            int exitSeedStep = 10;
            StringBuilder builder;
            String builderFlag;
            int builderStep;
            if (prefixCheck != 0) {
                builder = null;
                builderFlag = "";
                builderStep = 11;
            } else {
                builder = new StringBuilder();
                builderFlag = "";
                builderStep = 10;
            }
            int prefixSeed;
            int prefixDivisor;
            int prefixFactor;
            if (Integer.parseInt(builderStep != 0 ? "" : builderFlag) != 0) {
                prefixSeed = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixSeed = MicGainAnalyzeStringSlicer.substring();
                prefixFactor = 3;
                prefixDivisor = prefixSeed;
            }
            String messagePart = MicGainAnalyzeStringSlicer.substring(50,
                    prefixSeed * prefixFactor % prefixDivisor != 0
                    ? MicGainAnalyzeStringSlicer.substring(43, "")
                    : "");
            String deleteFlag;
            if (Integer.parseInt("") != 0) {
                deleteFlag = "";
                logStep = 14;
            } else {
                builder.append(messagePart);
                messagePart = modelPath;
                deleteFlag = "";
            }
            if (logStep != 0) {
                DcmLog.debug(debugTag, debugText, builder.append(messagePart).toString());
                deleteFlag = "";
            }
            if (Integer.parseInt(deleteFlag) != 0) {
                exitFlag = deleteFlag;
            } else {
                WavAudioUtil.deleteFile(modelPath);
                exitStep = 10;
            }
            int exitTagSeed;
            int exitTagDivisor;
            int exitTagFactor;
            if (Integer.parseInt(exitStep != 0 ? "" : exitFlag) != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagFactor = 1;
            } else {
                exitTagSeed = MicGainAnalyzeStringSlicer.substring();
                exitTagFactor = 4;
                exitTagDivisor = exitTagSeed;
            }
            String example = MicGainAnalyzeStringSlicer.substring(140,
                    exitTagSeed * exitTagFactor % exitTagDivisor == 0 ? ""
                    : MicGainAnalyzeStringSlicer.substring(47, ""));
            int exitTextOffset;
            if (Integer.parseInt("") != 0) {
                exitSeedStep = 13;
                exitTextOffset = 1;
            } else {
                exitTextOffset = 6;
            }
            if (exitSeedStep != 0) {
                exitSeed = MicGainAnalyzeStringSlicer.substring();
            }
            DcmLog.exit(example,
                    MicGainAnalyzeStringSlicer.substring(exitTextOffset,
                    exitSeed * 2 % exitSeed == 0 ? "" : MicGainAnalyzeStringSlicer.substring(47, "")));
        } catch (SoundModel$ParseException ex) {}
    }

    // Disposes the model and reports NOTIFY_SOUNDMODEL_EXECUTE with FALSE.
    private void notifyExecute() {
        try {
            int tagSeed = ServerRecognitionControllerStringDecoder.toStringSeed();
            String enterlog1;
            if (tagSeed * 3 % tagSeed != 0) {
                enterlog1 = ServerRecognitionControllerStringDecoder.toString("", 28);
            } else {
                enterlog1 = "";
            }
            int tagStep;
            if (Integer.parseInt("") != 0) {
                tagStep = 6;
            } else {
                enterlog1 = ServerRecognitionControllerStringDecoder.toString(enterlog1, 32);
                tagStep = 12;
            }
            int exitSeed = 1;
            int methodSeed;
            if (tagStep != 0) {
                methodSeed = ServerRecognitionControllerStringDecoder.toStringSeed();
            } else {
                methodSeed = 1;
            }
            int enterStep = 5;
            String enterlog2;
            if (methodSeed * 5 % methodSeed != 0) {
                enterlog2 = MicGainAnalyzeStringSlicer.substring(54, "");
            } else {
                enterlog2 = "";
            }
            int methodCheck = Integer.parseInt("");
            String eventFlag = "";
            int messageStep = 11;
            String disposeFlag;
            if (methodCheck != 0) {
                disposeFlag = "";
                enterStep = 11;
            } else {
                enterlog2 = ServerRecognitionControllerStringDecoder.toString(enterlog2, 119);
                disposeFlag = "";
            }
            if (enterStep != 0) {
                DcmLog.enter(enterlog1, enterlog2);
                logPending();
                disposeFlag = "";
            }
            int disposeCheck = Integer.parseInt(disposeFlag);
            EventType type = null;
            int eventStep;
            SoundModel model;
            if (disposeCheck != 0) {
                eventFlag = disposeFlag;
                eventStep = 11;
                model = null;
            } else {
                disposeSoundModel();
                eventStep = 3;
                model = this;
            }
            Boolean value;
            if (eventStep != 0) {
                type = EventType.NOTIFY_SOUNDMODEL_EXECUTE;
                value = Boolean.FALSE;
                eventFlag = "";
            } else {
                value = null;
            }
            int messageSeed;
            if (Integer.parseInt(eventFlag) != 0) {
                messageSeed = 1;
            } else {
                model.dispatchEvent(type, value);
                messageSeed = ServerRecognitionControllerStringDecoder.toStringSeed();
                model = this;
            }
            String message;
            if (messageSeed * 3 % messageSeed != 0) {
                message = ServerRecognitionControllerStringDecoder.toString("", 85);
            } else {
                message = "";
            }
            int messageCheck = Integer.parseInt("");
            int exitStep = 4;
            if (messageCheck != 0) {
                messageStep = 4;
            } else {
                message = ServerRecognitionControllerStringDecoder.toString(message, 131);
            }
            int exitTagSeed;
            if (messageStep != 0) {
                model.logEngineError(message);
                exitTagSeed = ServerRecognitionControllerStringDecoder.toStringSeed();
            } else {
                exitTagSeed = 1;
            }
            String LogExitLog;
            if (exitTagSeed * 4 % exitTagSeed == 0) {
                LogExitLog = "";
            } else {
                LogExitLog = ServerRecognitionControllerStringDecoder.toString("", 16);
            }
            if (Integer.parseInt("") == 0) {
                LogExitLog = ServerRecognitionControllerStringDecoder.toString(LogExitLog, 198);
                exitStep = 6;
            }
            if (exitStep != 0) {
                exitSeed = ServerRecognitionControllerStringDecoder.toStringSeed();
            }
            DcmLog.exit(LogExitLog,
                    ServerRecognitionControllerStringDecoder.toString(exitSeed * 2 % exitSeed == 0 ? ""
                    : MicGainAnalyzeStringSlicer.substring(56, ""),
                    6));
        } catch (SoundModel$ParseException ex) {}
    }

    // Resets the state and forwards the abort to the listener, with this model when none is given.
    @Override
    public void notifyAbort(ErrorInfoEntity entity, SoundModel soundModel) {
        String stateFlag = "";
        try {
            int messageCheck = Integer.parseInt("");
            int reasonSeed = 1;
            int messageSeed;
            int messageOffset;
            if (messageCheck != 0) {
                messageSeed = 1;
                messageOffset = 1;
            } else {
                messageSeed = MicGainAnalyzeStringSlicer.substring();
                messageOffset = 163;
            }
            String errorMessage = MicGainAnalyzeStringSlicer.substring(messageOffset,
                    messageSeed * 2 % messageSeed != 0 ? MicGainAnalyzeStringSlicer.substring(66, "")
                    : "");
            int stateStep;
            RecognitionState nextState;
            String stateText;
            if (Integer.parseInt("") != 0) {
                stateStep = 9;
                nextState = null;
                stateText = "";
            } else {
                logEngineError(errorMessage);
                nextState = RecognitionState.INITIAL;
                stateText = "";
                stateStep = 6;
            }
            int reasonFactor = 4;
            int reasonOffset;
            if (stateStep != 0) {
                reasonOffset = 4;
            } else {
                reasonOffset = 1;
                stateFlag = stateText;
            }
            int reasonDivisor;
            if (Integer.parseInt(stateFlag) != 0) {
                reasonDivisor = 1;
                reasonFactor = 1;
            } else {
                reasonSeed = MicGainAnalyzeStringSlicer.substring();
                reasonDivisor = reasonSeed;
            }
            changeState(nextState, MicGainAnalyzeStringSlicer.substring(reasonOffset,
                    reasonSeed * reasonFactor % reasonDivisor == 0 ? "" : MicGainAnalyzeStringSlicer.substring(48, "")));

            EventNotifier notifier = listener;
            if (null != notifier) {
                if (null != soundModel) {
                    notifier.notifyAbort(entity, soundModel);
                } else {
                    notifier.notifyAbort(entity, this);
                }
            }
        } catch (SoundModel$ParseException ex) {}
    }
}
