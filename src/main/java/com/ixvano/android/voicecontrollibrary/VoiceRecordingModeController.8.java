package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

public class VoiceRecordingModeController extends BaseRecognitionModeController implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {
    private SpeechRecognizer recognizer;

    private RecognitionState state;


    /**
     * Stops the local recognizer depending on its state, releases resources where needed
     * and notifies DESTROY_COMPLETE.
     */
    @Override
    public void prepareRecognizer(final BaseRecognitionModeController.WeakErrorListener errorListener) {
        int seed = StringDecoder.seed();
        String enterTag;
        if (seed * 5 % seed == 0) {
            enterTag = "";
        } else {
            enterTag = StringSlicer.slice(80, "");
        }
        if (Integer.parseInt("") == 0) {
            enterTag = StringDecoder.decode(enterTag, 195);
        }
        int enterSeed = StringDecoder.seed();
        int enterCheck = enterSeed * 5 % enterSeed;
        String errorMessage = "";
        String enterMessage;
        if (enterCheck == 0) {
            enterMessage = "";
        } else {
            enterMessage = StringSlicer.slice(48, "");
        }
        int enterFlag = Integer.parseInt("");
        int branchStep = 6;
        int enterStep;
        if (enterFlag != 0) {
            enterStep = 15;
        } else {
            enterMessage = StringDecoder.decode(enterMessage, 6);
            enterStep = 13;
        }
        int nullCaseSeed = 1;
        int debugSeed;
        if (enterStep != 0) {
            DcmLog.enter(enterTag, enterMessage);
            debugSeed = StringDecoder.seed();
        } else {
            debugSeed = 1;
        }
        int multiplier = 5;
        int debugCheck = debugSeed * 5 % debugSeed;
        String sharedTag = "";
        String debugTag;
        if (debugCheck != 0) {
            debugTag = StringDecoder.decode("", 94);
        } else {
            debugTag = "";
        }
        int debugFlag = Integer.parseInt("");
        int errorExitStep = 3;
        if (debugFlag == 0) {
            debugTag = StringDecoder.decode(debugTag, 3);
        }
        int debugMessageSeed = StringDecoder.seed();
        String debugMessage;
        if (debugMessageSeed * 2 % debugMessageSeed != 0) {
            debugMessage = StringSlicer.slice(85, "");
        } else {
            debugMessage = "";
        }
        int debugMessageFlag = Integer.parseInt("");
        String flagText = "";
        String builderFlagText;
        int debugMessageStep;
        if (debugMessageFlag != 0) {
            builderFlagText = "";
            debugMessageStep = 11;
        } else {
            debugMessage = StringDecoder.decode(debugMessage, -10);
            builderFlagText = "";
            debugMessageStep = 15;
        }
        StringBuilder builder;
        if (debugMessageStep != 0) {
            builder = new StringBuilder();
            builderFlagText = "";
        } else {
            builder = null;
        }
        int prefixSeed;
        int prefixDivisor;
        int prefixMultiplier;
        if (Integer.parseInt(builderFlagText) != 0) {
            prefixSeed = 1;
            prefixDivisor = 1;
            prefixMultiplier = 1;
        } else {
            prefixSeed = StringDecoder.seed();
            prefixDivisor = prefixSeed;
            prefixMultiplier = 2;
        }
        String statePrefix;
        if (prefixSeed * prefixMultiplier % prefixDivisor != 0) {
            statePrefix = StringSlicer.slice(53, "");
        } else {
            statePrefix = "";
        }
        int prefixFlag = Integer.parseInt("");
        int idleStep = 4;
        String appendFlagText;
        int prefixStep;
        if (prefixFlag != 0) {
            appendFlagText = "";
            prefixStep = 13;
        } else {
            statePrefix = StringDecoder.decode(statePrefix, 567);
            prefixStep = 4;
            appendFlagText = "";
        }
        RecognitionState currentState;
        if (prefixStep != 0) {
            builder.append(statePrefix);
            currentState = this.state;
            appendFlagText = "";
        } else {
            currentState = null;
        }
        if (Integer.parseInt(appendFlagText) == 0) {
            DcmLog.debug(debugTag, debugMessage, builder.append(currentState).toString());
        }
        SpeechRecognizer currentRecognizer = this.recognizer;
        if (currentRecognizer == null) {
            int nullTagSeed = StringDecoder.seed();
            String nullTag;
            if (nullTagSeed * 2 % nullTagSeed != 0) {
                nullTag = StringDecoder.decode("", 45);
            } else {
                nullTag = "";
            }
            if (Integer.parseInt("") == 0) {
                nullTag = StringDecoder.decode(nullTag, 1961);
                branchStep = 2;
            }
            int nullMessageSeed;
            if (branchStep != 0) {
                nullMessageSeed = StringDecoder.seed();
            } else {
                nullMessageSeed = 1;
            }
            String nullMessage;
            if (nullMessageSeed * 2 % nullMessageSeed != 0) {
                nullMessage = StringDecoder.decode("", 65);
            } else {
                nullMessage = "";
            }
            int nullMessageStep;
            if (Integer.parseInt("") != 0) {
                nullMessageStep = 9;
            } else {
                nullMessage = StringDecoder.decode(nullMessage, 531);
                nullMessageStep = 7;
            }
            if (nullMessageStep != 0) {
                nullCaseSeed = StringDecoder.seed();
            }
            String nullDetail;
            if (nullCaseSeed * 2 % nullCaseSeed != 0) {
                nullDetail = StringSlicer.slice(80, "");
            } else {
                nullDetail = "";
            }
            int nullDetailStep;
            if (Integer.parseInt("") != 0) {
                nullDetailStep = 13;
            } else {
                nullDetail = StringDecoder.decode(nullDetail, 3);
                nullDetailStep = 12;
            }
            RecognitionEventNotifier notifier;
            if (nullDetailStep != 0) {
                DcmLog.unitTest(nullTag, nullMessage, nullDetail);
                notifier = this.listener;
            } else {
                notifier = null;
            }
            notifier.notifyEvent(EventType.DESTROY_COMPLETE, null);
            return;
        }
        SpeechRecognizer.State sdkState;
        int stateStep;
        if (Integer.parseInt("") != 0) {
            sdkState = null;
            stateStep = 13;
        } else {
            destroying = true;
            sdkState = currentRecognizer.getState();
            stateStep = 10;
        }
        int stateSeed;
        int stateDivisor;
        if (stateStep != 0) {
            stateSeed = StringDecoder.seed();
            stateDivisor = stateSeed;
        } else {
            stateSeed = 1;
            stateDivisor = 1;
            sdkState = null;
        }
        String stateTag;
        if (stateSeed * 3 % stateDivisor != 0) {
            stateTag = StringSlicer.slice(66, "");
        } else {
            stateTag = "";
        }
        int stateTagFlag = Integer.parseInt("");
        int afterSwitchStep = 8;
        int stateTagStep;
        if (stateTagFlag != 0) {
            stateTagStep = 15;
        } else {
            stateTag = StringDecoder.decode(stateTag, 897);
            stateTagStep = 8;
        }
        int stateMessageSeed;
        int stateMessageDivisor;
        if (stateTagStep != 0) {
            stateMessageSeed = StringDecoder.seed();
            stateMessageDivisor = stateMessageSeed;
        } else {
            stateMessageSeed = 1;
            stateMessageDivisor = 1;
        }
        String stateMessage;
        if (stateMessageSeed * 3 % stateMessageDivisor != 0) {
            stateMessage = StringSlicer.slice(17, "");
        } else {
            stateMessage = "";
        }
        String stateBuilderFlagText;
        int stateMessageStep;
        if (Integer.parseInt("") != 0) {
            stateBuilderFlagText = "";
            stateMessageStep = 12;
        } else {
            stateMessage = StringDecoder.decode(stateMessage, 4);
            stateBuilderFlagText = "";
            stateMessageStep = 2;
        }
        StringBuilder stateBuilder;
        if (stateMessageStep != 0) {
            stateBuilder = new StringBuilder();
            stateBuilderFlagText = "";
        } else {
            stateBuilder = null;
        }
        int sdkPrefixSeed;
        int sdkPrefixDivisor;
        int sdkPrefixMultiplier;
        if (Integer.parseInt(stateBuilderFlagText) != 0) {
            sdkPrefixSeed = 1;
            sdkPrefixDivisor = 1;
            sdkPrefixMultiplier = 1;
        } else {
            sdkPrefixSeed = StringDecoder.seed();
            sdkPrefixMultiplier = 4;
            sdkPrefixDivisor = sdkPrefixSeed;
        }
        String sdkStatePrefix;
        if (sdkPrefixSeed * sdkPrefixMultiplier % sdkPrefixDivisor == 0) {
            sdkStatePrefix = "";
        } else {
            sdkStatePrefix = StringDecoder.decode("", 116);
        }
        DcmLog.debug(stateTag, stateMessage,
                stateBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(sdkStatePrefix, 1845) : sdkStatePrefix)
                        .append(sdkState).toString());
        SpeechRecognizer.State idleState = SpeechRecognizer.State.IDLE;
        String finalTag = "";
        if (sdkState != idleState && sdkState != null) {
            if (this.state == RecognitionState.ERROR) {
                int errorTagSeed = StringDecoder.seed();
                String errorTag;
                if (errorTagSeed * 2 % errorTagSeed == 0) {
                    errorTag = "";
                } else {
                    errorTag = StringSlicer.slice(112, "");
                }
                int errorTagStep;
                if (Integer.parseInt("") != 0) {
                    errorTagStep = 9;
                } else {
                    errorTag = StringDecoder.decode(errorTag, 24);
                    errorTagStep = 11;
                }
                int errorMessageSeed;
                int errorMessageDivisor;
                if (errorTagStep != 0) {
                    errorMessageSeed = StringDecoder.seed();
                    errorMessageDivisor = errorMessageSeed;
                } else {
                    errorMessageSeed = 1;
                    errorMessageDivisor = 1;
                }
                if (errorMessageSeed * 5 % errorMessageDivisor != 0) {
                    errorMessage = StringDecoder.decode("", 3);
                }
                int errorMessageStep;
                if (Integer.parseInt("") != 0) {
                    errorMessageStep = 13;
                } else {
                    errorMessage = StringDecoder.decode(errorMessage, 6);
                    errorMessageStep = 10;
                }
                int errorDetailSeed;
                int errorDetailDivisor;
                if (errorMessageStep != 0) {
                    errorDetailSeed = StringDecoder.seed();
                    errorDetailDivisor = errorDetailSeed;
                } else {
                    errorDetailSeed = 1;
                    errorDetailDivisor = 1;
                }
                String errorDetail;
                if (errorDetailSeed * 2 % errorDetailDivisor != 0) {
                    errorDetail = StringSlicer.slice(68, "");
                } else {
                    errorDetail = "";
                }
                if (Integer.parseInt("") != 0) {
                    flagText = "";
                    branchStep = 11;
                } else {
                    errorDetail = StringDecoder.decode(errorDetail, -62);
                }
                if (branchStep != 0) {
                    DcmLog.unitTest(errorTag, errorMessage, errorDetail);
                    releaseResources();
                    flagText = "";
                }
                RecognitionEventNotifier errorNotifier;
                EventType eventType;
                if (Integer.parseInt(flagText) != 0) {
                    errorNotifier = null;
                    eventType = null;
                    multiplier = 10;
                } else {
                    errorNotifier = this.listener;
                    eventType = EventType.DESTROY_COMPLETE;
                }
                int errorExitSeed;
                if (multiplier != 0) {
                    errorNotifier.notifyEvent(eventType, null);
                    errorExitSeed = StringDecoder.seed();
                } else {
                    errorExitSeed = 1;
                }
                String errorExitTag;
                if (errorExitSeed * 5 % errorExitSeed == 0) {
                    errorExitTag = "";
                } else {
                    errorExitTag = StringSlicer.slice(99, "");
                }
                if (Integer.parseInt("") != 0) {
                    errorExitStep = 10;
                } else {
                    errorExitTag = StringDecoder.decode(errorExitTag, 65);
                }
                int errorExitMessageSeed;
                int errorExitMessageDivisor;
                if (errorExitStep != 0) {
                    errorExitMessageSeed = StringDecoder.seed();
                    errorExitMessageDivisor = errorExitMessageSeed;
                } else {
                    errorExitMessageSeed = 1;
                    errorExitMessageDivisor = 1;
                }
                DcmLog.exit(errorExitTag,
                        StringDecoder.decode(errorExitMessageSeed * 4 % errorExitMessageDivisor == 0 ? ""
                                : StringSlicer.slice(59, ""), 507));
                return;
            }
            // Leaving this block by label skips the state reset and resource release.
            releaseBlock: {
                switch (sdkState) {
                    case IDLE:
                    case NONE:
                    case CANCEL:
                        {
                            int idleTagSeed = StringDecoder.seed();
                            String idleTag;
                            if (idleTagSeed * 4 % idleTagSeed == 0) {
                                idleTag = "";
                            } else {
                                idleTag = StringSlicer.slice(22, "");
                            }
                            int idleTagStep;
                            if (Integer.parseInt("") != 0) {
                                idleTagStep = 7;
                            } else {
                                idleTag = StringDecoder.decode(idleTag, 4);
                                idleTagStep = 12;
                            }
                            int idleMessageSeed;
                            int idleMessageDivisor;
                            if (idleTagStep != 0) {
                                idleMessageSeed = StringDecoder.seed();
                                idleMessageDivisor = idleMessageSeed;
                            } else {
                                idleMessageSeed = 1;
                                idleMessageDivisor = 1;
                            }
                            int idleMessageStep;
                            String idleMessage;
                            if (idleMessageSeed * 5 % idleMessageDivisor != 0) {
                                idleMessageStep = 15;
                                idleMessage = StringSlicer.slice(15, "");
                            } else {
                                idleMessageStep = 15;
                                idleMessage = "";
                            }
                            if (Integer.parseInt("") != 0) {
                                idleMessageStep = 12;
                            } else {
                                idleMessage = StringDecoder.decode(idleMessage, 174);
                            }
                            int idleDetailSeed;
                            int idleDetailDivisor;
                            if (idleMessageStep != 0) {
                                idleDetailSeed = StringDecoder.seed();
                                idleDetailDivisor = idleDetailSeed;
                            } else {
                                idleDetailSeed = 1;
                                idleDetailDivisor = 1;
                            }
                            DcmLog.unitTest(idleTag, idleMessage,
                                    StringDecoder.decode(idleDetailSeed * 4 % idleDetailDivisor != 0
                                            ? StringSlicer.slice(104, "") : "", 4));
                            break releaseBlock;
                        }
                    case STOP:
                    case LISTENING:
                    case START:
                        {
                            int busyTagSeed = StringDecoder.seed();
                            String busyTag;
                            if (busyTagSeed * 5 % busyTagSeed != 0) {
                                busyTag = StringSlicer.slice(77, "");
                            } else {
                                busyTag = "";
                            }
                            if (Integer.parseInt("") == 0) {
                                busyTag = StringDecoder.decode(busyTag, 78);
                                branchStep = 13;
                            }
                            int busyMessageSeed;
                            int busyMessageDivisor;
                            if (branchStep != 0) {
                                busyMessageSeed = StringDecoder.seed();
                                busyMessageDivisor = busyMessageSeed;
                            } else {
                                busyMessageSeed = 1;
                                busyMessageDivisor = 1;
                            }
                            String busyMessage;
                            if (busyMessageSeed * 2 % busyMessageDivisor == 0) {
                                busyMessage = "";
                            } else {
                                busyMessage = StringDecoder.decode("", 40);
                            }
                            String busyMessageText = Integer.parseInt("") == 0 ? StringDecoder.decode(busyMessage, 2961)
                                    : busyMessage;
                            int busyDetailSeed = StringDecoder.seed();
                            DcmLog.unitTest(busyTag, busyMessageText,
                                    StringDecoder.decode(busyDetailSeed * 2 % busyDetailSeed == 0 ? ""
                                            : StringDecoder.decode("", 68), 3));
                            try {
                                updateState(RecognitionState.PREPARING);
                                currentRecognizer.cancel();
                                break;
                            } catch (InvalidStateException e) {
                                int abortTagSeed = StringDecoder.seed();
                                if (abortTagSeed * 3 % abortTagSeed != 0) {
                                    sharedTag = StringDecoder.decode("", 20);
                                }
                                int abortTagStep;
                                if (Integer.parseInt("") != 0) {
                                    abortTagStep = 9;
                                } else {
                                    sharedTag = StringDecoder.decode(sharedTag, 3);
                                    abortTagStep = 3;
                                }
                                int abortMessageSeed;
                                int abortMessageDivisor;
                                if (abortTagStep != 0) {
                                    abortMessageSeed = StringDecoder.seed();
                                    abortMessageDivisor = abortMessageSeed;
                                } else {
                                    abortMessageSeed = 1;
                                    abortMessageDivisor = 1;
                                }
                                String abortMessage;
                                if (abortMessageSeed * 5 % abortMessageDivisor != 0) {
                                    abortMessage = StringSlicer.slice(9, "");
                                } else {
                                    abortMessage = "";
                                }
                                int abortMessageStep;
                                if (Integer.parseInt("") != 0) {
                                    abortMessageStep = 13;
                                } else {
                                    abortMessage = StringDecoder.decode(abortMessage, 651);
                                    abortMessageStep = 7;
                                }
                                int abortDetailSeed;
                                int abortDetailDivisor;
                                if (abortMessageStep != 0) {
                                    abortDetailSeed = StringDecoder.seed();
                                    abortDetailDivisor = abortDetailSeed;
                                } else {
                                    abortDetailSeed = 1;
                                    abortDetailDivisor = 1;
                                }
                                String abortDetail;
                                if (abortDetailSeed * 5 % abortDetailDivisor == 0) {
                                    abortDetail = "";
                                } else {
                                    abortDetail = StringSlicer.slice(46, "");
                                }
                                int abortDetailStep;
                                if (Integer.parseInt("") != 0) {
                                    abortDetailStep = 7;
                                } else {
                                    abortDetail = StringDecoder.decode(abortDetail, 3);
                                    abortDetailStep = 13;
                                }
                                RecognitionEventNotifier abortNotifier;
                                if (abortDetailStep != 0) {
                                    DcmLog.unitTest(sharedTag, abortMessage, abortDetail);
                                    abortNotifier = this.listener;
                                } else {
                                    abortNotifier = null;
                                }
                                abortNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), this);
                                break;
                            }
                        }
                    default:
                        break;
                }
                int releaseTagSeed = StringDecoder.seed();
                String releaseTag;
                if (releaseTagSeed * 3 % releaseTagSeed != 0) {
                    releaseTag = StringDecoder.decode("", 61);
                } else {
                    releaseTag = "";
                }
                int releaseTagStep;
                if (Integer.parseInt("") != 0) {
                    releaseTagStep = 7;
                } else {
                    releaseTag = StringDecoder.decode(releaseTag, 4);
                    releaseTagStep = 4;
                }
                int releaseMessageSeed;
                int releaseMessageDivisor;
                if (releaseTagStep != 0) {
                    releaseMessageSeed = StringDecoder.seed();
                    releaseMessageDivisor = releaseMessageSeed;
                } else {
                    releaseMessageSeed = 1;
                    releaseMessageDivisor = 1;
                }
                String releaseMessage;
                if (releaseMessageSeed * 3 % releaseMessageDivisor == 0) {
                    releaseMessage = "";
                } else {
                    releaseMessage = StringDecoder.decode("", 13);
                }
                if (Integer.parseInt("") != 0) {
                    afterSwitchStep = 7;
                } else {
                    releaseMessage = StringDecoder.decode(releaseMessage, 5);
                }
                int releaseDetailSeed;
                int releaseDetailDivisor;
                int releaseDetailMultiplier;
                if (afterSwitchStep != 0) {
                    releaseDetailSeed = StringDecoder.seed();
                    releaseDetailDivisor = releaseDetailSeed;
                    releaseDetailMultiplier = 4;
                } else {
                    releaseDetailSeed = 1;
                    releaseDetailDivisor = 1;
                    releaseDetailMultiplier = 1;
                }
                String releaseDetail;
                if (releaseDetailSeed * releaseDetailMultiplier % releaseDetailDivisor != 0) {
                    releaseDetail = StringDecoder.decode("", 57);
                } else {
                    releaseDetail = "";
                }
                DcmLog.unitTest(releaseTag, releaseMessage,
                        Integer.parseInt("") == 0 ? StringDecoder.decode(releaseDetail, 20) : releaseDetail);
                updateState(RecognitionState.IDLE);
                releaseResources();
            }
            RecognitionEventNotifier destroyNotifier = this.listener;
            if (Integer.parseInt("") == 0) {
                destroyNotifier.notifyEvent(EventType.DESTROY_COMPLETE, null);
            }
            int exitTagSeed = StringDecoder.seed();
            if (exitTagSeed * 3 % exitTagSeed != 0) {
                finalTag = StringSlicer.slice(34, "");
            }
            int exitTagStep;
            if (Integer.parseInt("") != 0) {
                exitTagStep = 7;
            } else {
                finalTag = StringDecoder.decode(finalTag, 4);
                exitTagStep = 11;
            }
            int exitMessageSeed;
            int exitMessageDivisor;
            if (exitTagStep != 0) {
                exitMessageSeed = StringDecoder.seed();
                exitMessageDivisor = exitMessageSeed;
            } else {
                exitMessageSeed = 1;
                exitMessageDivisor = 1;
            }
            DcmLog.exit(finalTag,
                    StringDecoder.decode(exitMessageSeed * 4 % exitMessageDivisor != 0
                            ? StringDecoder.decode("", 99) : "", 837));
            return;
        }
        int idlePathTagSeed = StringDecoder.seed();
        if (idlePathTagSeed * 2 % idlePathTagSeed != 0) {
            finalTag = StringDecoder.decode("", 59);
        }
        int idlePathTagStep;
        if (Integer.parseInt("") != 0) {
            idlePathTagStep = 13;
        } else {
            finalTag = StringDecoder.decode(finalTag, 4);
            idlePathTagStep = 2;
        }
        int idlePathMessageSeed;
        int idlePathMessageDivisor;
        if (idlePathTagStep != 0) {
            idlePathMessageSeed = StringDecoder.seed();
            idlePathMessageDivisor = idlePathMessageSeed;
        } else {
            idlePathMessageSeed = 1;
            idlePathMessageDivisor = 1;
            multiplier = 1;
        }
        String idlePathMessage;
        if (idlePathMessageSeed * multiplier % idlePathMessageDivisor != 0) {
            idlePathMessage = StringSlicer.slice(18, "");
        } else {
            idlePathMessage = "";
        }
        int idlePathMessageStep;
        if (Integer.parseInt("") != 0) {
            idlePathMessageStep = 12;
        } else {
            idlePathMessage = StringDecoder.decode(idlePathMessage, 142);
            idlePathMessageStep = 2;
        }
        int idlePathDetailSeed;
        int idlePathDetailDivisor;
        int idlePathDetailMultiplier;
        if (idlePathMessageStep != 0) {
            idlePathDetailSeed = StringDecoder.seed();
            idlePathDetailDivisor = idlePathDetailSeed;
            idlePathDetailMultiplier = 3;
        } else {
            idlePathDetailSeed = 1;
            idlePathDetailDivisor = 1;
            idlePathDetailMultiplier = 1;
        }
        String idlePathDetail;
        if (idlePathDetailSeed * idlePathDetailMultiplier % idlePathDetailDivisor != 0) {
            idlePathDetail = StringSlicer.slice(3, "");
        } else {
            idlePathDetail = "";
        }
        if (Integer.parseInt("") != 0) {
            flagText = "";
        } else {
            idlePathDetail = StringDecoder.decode(idlePathDetail, 3);
            idleStep = 8;
        }
        RecognitionEventNotifier idleNotifier;
        int idleNotifyStep;
        if (idleStep != 0) {
            DcmLog.unitTest(finalTag, idlePathMessage, idlePathDetail);
            idleNotifier = this.listener;
            idleNotifyStep = 0;
            flagText = "";
        } else {
            idleNotifyStep = idleStep + 10;
            idleNotifier = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            idleNotifyStep += 13;
        } else {
            idleNotifier.notifyEvent(EventType.DESTROY_COMPLETE, null);
            idleNotifyStep += 2;
        }
        int idleExitSeed;
        int idleExitDivisor;
        int idleExitMultiplier;
        if (idleNotifyStep != 0) {
            idleExitSeed = StringDecoder.seed();
            idleExitDivisor = idleExitSeed;
            idleExitMultiplier = 3;
        } else {
            idleExitDivisor = 1;
            idleExitSeed = 1;
            idleExitMultiplier = 1;
        }
        if (idleExitSeed * idleExitMultiplier % idleExitDivisor != 0) {
            sharedTag = StringSlicer.slice(94, "");
        }
        String idleExitTag = Integer.parseInt("") == 0 ? StringDecoder.decode(sharedTag, 3) : sharedTag;
        int idleExitMessageSeed = StringDecoder.seed();
        DcmLog.exit(idleExitTag,
                StringDecoder.decode(idleExitMessageSeed * 2 % idleExitMessageSeed == 0 ? ""
                        : StringSlicer.slice(6, ""), 765));
    }

}
