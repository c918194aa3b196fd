package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * Recognition mode controller for local recognition mode.
 */
public class LocalRecognitionModeController extends BaseRecognitionModeController implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {

    /** ErrorInfoEntity class for VoiceController's error information */
    public ErrorInfoEntity errorInfo;

    /** Local Sdk's SpeechRecognizer */
    public SpeechRecognizer recognizer = null;

    /** ParameterEntity class for recognition parameter */
    public RecognitionParameterEntity recognitionParameter;

    /** ParameterEntity class for communication parameter */
    public CommunicationParameterEntity communicationParameter;

    /**
     * Listener callback: recognition was started automatically.
     * Log texts are decoded at runtime.
     */
    @Override
    public void recognitionAutoStarted() {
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
                DcmLog.enter(enterTag, enterMessage);
                stateTagFactorA = 53;
                stateTagFactorB = 55;
                stateTagStep = 2;
            }
            int stateTagKey;
            int stateTagSeed;
            if (stateTagStep != 0) {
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
                logRecognizerState(stateTag, recognizer);
            }
            setMode(Mode.SPEECH_DETECTOR_STARTED);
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
                    DcmLog.unitTest(unitTag, unitName, unitDetail);
                    notifier = listener;
                    guardText = "";
                    notifyStep = 15;
                }
                if (notifyStep != 0) {
                    notifier.notifyEvent(EventType.NOTIFY_START_SPEECH, null);
                    guardText = "";
                }
                int specTagOffset;
                if (Integer.parseInt(guardText) != 0) {
                    specTagOffset = 0;
                    specTagStep = 5;
                } else {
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
                if ((Integer.parseInt("") != 0 ? 14 : specDetailStep) != 0) {
                    specDetailSeed = StringSlicer.seed();
                } else {
                    specDetailSeed = 1;
                }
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

}
