package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.ResultRecognitionInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.enums.RecognitionResultType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.ModuleInfo;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.ModuleType;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Recognition mode controller backed by the local speech recognition SDK.
 */
public class LocalRecognitionModeController2 extends BaseRecognitionModeController implements
        SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {

    public SpeechRecognizer recognizer = null;

    // Sends the partial results as a NOTIFY_RECOGNIZED_DATA event when the recognizer is available.
    // Log texts are decoded at run time.
    public final void notifyRecognitionResult(ArrayList<SpeechRecognitionResultEntity> list, String allResult) {
        try {
            int flag = Integer.parseInt("");
            int exitSeed = 1;
            int enterSeed;
            int enterModulus;
            int enterKey;
            if (flag != 0) {
                enterSeed = 1;
                enterModulus = 1;
                enterKey = 1;
            } else {
                enterSeed = StringSlicer.substring();
                enterKey = 2501;
                enterModulus = enterSeed;
            }
            int notifyStep = 2;
            int enterCheck = enterSeed * 2 % enterModulus;
            int debugStep = 10;
            String enterTag = StringSlicer.substring(enterKey,
                    enterCheck == 0 ? ""
                    : StringDecoder.toString("", 10));
            int messageFlag = Integer.parseInt("");
            int branchStep = 12;
            int exitOffset = 0;
            int messageStep;
            int messageBase;
            int messageShift;
            if (messageFlag != 0) {
                messageStep = 14;
                messageBase = 0;
                messageShift = 0;
            } else {
                messageBase = 7;
                messageShift = 75;
                messageStep = 12;
            }
            int messageSeed;
            int messageKey;
            int messageModulus;
            if (messageStep != 0) {
                messageSeed = StringSlicer.substring();
                messageKey = messageShift + messageBase;
                messageModulus = messageSeed;
            } else {
                messageSeed = 1;
                messageModulus = 1;
                messageKey = 1;
            }
            int detailKey = 4;
            DcmLog.enter(enterTag,
                    StringSlicer.substring(messageKey,
                    messageSeed * 4 % messageModulus != 0 ? StringSlicer.substring(9, "")
                    : ""));
            boolean running = this.isRunning;
            int exitKey = 6;
            int exitFactor = 3;
            int exitTagKey = 5;
            if (!running && recognizer != null) {
                ResultRecognitionInfoEntity resultRecognitionInfoEntity = new ResultRecognitionInfoEntity(
                        RecognitionResultType.PROGRESS, list);
                int entityFlag = Integer.parseInt("");
                EventNotifier notifier = null;
                String flagText;
                if (entityFlag != 0) {
                    flagText = "";
                    resultRecognitionInfoEntity = null;
                } else {
                    resultRecognitionInfoEntity.setAllRecognitionResult(allResult);
                    flagText = "";
                    branchStep = 13;
                }
                EventType type;
                if (branchStep != 0) {
                    notifier = listener;
                    type = EventType.NOTIFY_RECOGNIZED_DATA;
                    flagText = "";
                } else {
                    type = null;
                }
                int progressBase;
                if (Integer.parseInt(flagText) != 0) {
                    progressBase = 256;
                    notifyStep = 8;
                } else {
                    notifier.notifyEvent(type, resultRecognitionInfoEntity);
                    progressBase = 725;
                }
                int progressKey;
                int progressSeed;
                if (notifyStep != 0) {
                    progressKey = progressBase / 211;
                    progressSeed = StringSlicer.substring();
                } else {
                    progressKey = 1;
                    progressSeed = 1;
                }
                String progressTag = StringSlicer.substring(progressKey,
                        progressSeed * 4 % progressSeed == 0 ? ""
                        : StringSlicer.substring(23, ""));
                if (Integer.parseInt("") != 0) {
                    exitTagKey = 1;
                    exitKey = 8;
                }
                int progressModulus;
                if (exitKey != 0) {
                    exitSeed = StringSlicer.substring();
                    progressModulus = exitSeed;
                } else {
                    progressModulus = 1;
                    exitFactor = 1;
                }
                DcmLog.exit(progressTag,
                        StringSlicer.substring(exitTagKey,
                        exitSeed * exitFactor % progressModulus != 0
                        ? StringSlicer.substring(88, "")
                        : ""));
                return;
            }
            int cancelSeed;
            int cancelModulus;
            int cancelKey;
            if (Integer.parseInt("") != 0) {
                cancelSeed = 1;
                cancelModulus = 1;
                cancelKey = 3;
            } else {
                cancelSeed = StringSlicer.substring();
                cancelKey = 141;
                cancelModulus = cancelSeed;
            }
            String debugTag = StringSlicer.substring(cancelKey,
                    cancelSeed * 5 % cancelModulus != 0
                    ? StringSlicer.substring(14, "")
                    : "");
            int debugKey;
            if (Integer.parseInt("") != 0) {
                debugKey = 1;
            } else {
                debugKey = 169;
                branchStep = 5;
            }
            int debugSeed;
            if (branchStep != 0) {
                debugSeed = StringSlicer.substring();
            } else {
                debugSeed = 1;
            }
            String debugName = StringSlicer.substring(debugKey,
                    debugSeed * 5 % debugSeed == 0 ? ""
                    : StringSlicer.substring(30, ""));
            int detailStep;
            if (Integer.parseInt("") != 0) {
                detailKey = 1;
                detailStep = 6;
            } else {
                detailStep = 3;
            }
            int detailSeed;
            if (detailStep != 0) {
                detailSeed = StringSlicer.substring();
            } else {
                detailSeed = 1;
            }
            String debugMessage = StringSlicer.substring(detailKey,
                    detailSeed * 3 % detailSeed != 0 ? StringDecoder.toString("", 41)
                    : "");
            if (Integer.parseInt("") != 0) {
                debugStep = 11;
            } else {
                DcmLog.debug(debugTag, debugName, debugMessage);
                exitOffset = -45;
            }
            int cancelExitKey;
            int cancelExitSeed;
            if (debugStep != 0) {
                cancelExitKey = 1 - exitOffset;
                cancelExitSeed = StringSlicer.substring();
            } else {
                cancelExitKey = 1;
                cancelExitSeed = 1;
            }
            String cancelTag = StringSlicer.substring(cancelExitKey,
                    cancelExitSeed * 3 % cancelExitSeed == 0 ? ""
                    : StringDecoder.toString("", 65));
            if (Integer.parseInt("") != 0) {
                exitTagKey = 15;
                exitKey = 1;
            }
            if (exitTagKey != 0) {
                exitSeed = StringSlicer.substring();
            }
            DcmLog.exit(cancelTag,
                    StringSlicer.substring(exitKey,
                    exitSeed * 2 % exitSeed == 0 ? ""
                    : StringSlicer.substring(97, "")));
        } catch (VoiceRecognitionModeController$ParseException ignored) {}
    }

    // Describes the module, name, type and ret values of a module for logging.
    private static String formatModuleInfo(ModuleInfo module) {
        String flagText = "";
        int seed = 1;
        try {
            if (module == null) {
                int modulus;
                int key;
                if (Integer.parseInt("") != 0) {
                    modulus = 1;
                    key = 1;
                } else {
                    seed = StringSlicer.substring();
                    key = -107;
                    modulus = seed;
                }
                return StringSlicer.substring(key,
                        seed * 3 % modulus == 0 ? "" : StringSlicer.substring(35, ""));
            }
            Locale locale = Locale.ENGLISH;
            int flag = Integer.parseInt("");
            int nameStep = 5;
            int formatStep;
            int formatKey;
            if (flag != 0) {
                formatStep = 13;
                formatKey = 1;
            } else {
                formatKey = 201;
                formatStep = 5;
            }
            int formatSeed;
            if (formatStep != 0) {
                formatSeed = StringSlicer.substring();
            } else {
                formatSeed = 1;
            }
            String format = StringSlicer.substring(formatKey,
                    formatSeed * 3 % formatSeed != 0
                    ? StringSlicer.substring(122, "")
                    : "");
            Object[] args;
            if (Integer.parseInt("") != 0) {
                args = null;
            } else {
                args = new Object[4];
            }
            Object moduleObject = module.getModule();
            int argsFlag = Integer.parseInt("");
            int nameIndex = 0;
            Object[] nameArgs;
            String emptyText;
            if (argsFlag != 0) {
                nameArgs = args;
                emptyText = "";
            } else {
                args[0] = moduleObject;
                nameIndex = 1;
                emptyText = "";
                nameStep = 4;
                nameArgs = args;
            }
            if (nameStep != 0) {
                nameArgs[nameIndex] = module.getName();
            } else {
                flagText = emptyText;
            }
            int typeStep;
            Object[] typeArgs;
            int typeIndex;
            ModuleType type;
            if (Integer.parseInt(flagText) != 0) {
                typeStep = 15;
                typeArgs = null;
                typeIndex = 1;
                type = null;
            } else {
                type = module.getType();
                typeArgs = args;
                typeStep = 11;
                typeIndex = 2;
            }
            if (typeStep != 0) {
                typeArgs[typeIndex] = type;
                typeArgs = args;
            }
            typeArgs[3] = module.getRet();
            return String.format(locale, format, args);
        } catch (VoiceRecognitionModeController$ParseException ignored) {
            return null;
        }
    }
}
