package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.DebugParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.ModelBaseEntity;
import com.ixvano.android.voicecontrollibrary.entity.ResultKeywordInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

/**
 * Recognition mode controller that records voice and recognizes the recorded data.<br>
 */
public class VoiceRecordingModeController extends BaseRecognitionModeController
        implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {
    /** Local recognizer. */
    private SpeechRecognizer recognizer;
    /** Parameters for SDK. */
    private ModelBaseEntity modelEntity;
    /** Recording information. */
    private AudioRecorder audioRecorder;
    /** Recognition status. */
    private RecognitionState state;
    /** Recognized keyword information. */
    private List<ResultKeywordInfoEntity> keywordInfoList;
    /** Parameters for unit testing. */
    private DebugParameterEntity debugParameters;
    /** Do you want to save the recorded data? */
    private boolean debugEnabled;

    /**
     * Starts recognition of the recorded data.<br>
     * <br>
     * Throws an IllegalOperationException when the recognition status does not allow it,
     * when no recorder is set or when the recorder is not listening.<br>
     * When the recognizer cannot be started, the Listener is notified of the abort.<br>
     */
    public void recognizeRecordedData() throws IllegalOperationException, IOException {
        int entryCheck = Integer.parseInt("");
        int spareThree = 3;
        int enterClassKey;
        int enterClassSeed;
        int enterClassDivisor;
        if (entryCheck != 0) {
            enterClassKey = 3;
            enterClassSeed = 1;
            enterClassDivisor = 1;
        } else {
            enterClassSeed = StringSlicer.substring();
            enterClassKey = 87;
            enterClassDivisor = enterClassSeed;
        }
        String enterClassName = StringSlicer.substring(enterClassKey,
                enterClassSeed * 3 % enterClassDivisor != 0
                ? StringDecoder.toString("",
                110) : "");
        int enterMethodKey;
        int enterMethodFlag;
        if (Integer.parseInt("") != 0) {
            enterMethodKey = 1;
            enterMethodFlag = 14;
        } else {
            enterMethodKey = 95;
            enterMethodFlag = 3;
        }
        int enterMethodSeed;
        int enterMethodDivisor;
        if (enterMethodFlag != 0) {
            enterMethodSeed = StringSlicer.substring();
            enterMethodDivisor = enterMethodSeed;
        } else {
            enterMethodSeed = 1;
            enterMethodDivisor = 1;
        }
        int spareFive = 5;
        String enterMethodName = StringSlicer.substring(enterMethodKey,
                enterMethodSeed * 5 % enterMethodDivisor != 0
                ? StringDecoder.toString("", 11)
                : "");
        int debugClassNumerator;
        int debugClassDenominator;
        int debugClassFlag;
        if (Integer.parseInt("") != 0) {
            debugClassNumerator = 256;
            debugClassDenominator = 256;
            debugClassFlag = 8;
        } else {
            DcmLog.enter(enterClassName, enterMethodName);
            debugClassNumerator = 779;
            debugClassDenominator = 134;
            debugClassFlag = 12;
        }
        int debugClassKey;
        int debugClassSeed;
        int debugClassDivisor;
        if (debugClassFlag != 0) {
            debugClassKey = debugClassNumerator / debugClassDenominator;
            debugClassSeed = StringSlicer.substring();
            debugClassDivisor = debugClassSeed;
        } else {
            debugClassKey = 1;
            debugClassSeed = 1;
            debugClassDivisor = 1;
        }
        int debugClassRemainder = debugClassSeed * 3 % debugClassDivisor;
        String blank = "";
        String debugClassName = StringSlicer.substring(debugClassKey,
                debugClassRemainder == 0 ? ""
                : StringDecoder.toString("", 69));
        int debugMethodFactor;
        int debugMethodFlag;
        int debugMethodBase;
        if (Integer.parseInt("") != 0) {
            debugMethodFactor = 0;
            debugMethodFlag = 10;
            debugMethodBase = 0;
        } else {
            debugMethodFactor = 21;
            debugMethodBase = 55;
            debugMethodFlag = 14;
        }
        int debugMethodSeed;
        int debugMethodDivisor;
        int debugMethodKey;
        if (debugMethodFlag != 0) {
            debugMethodSeed = StringSlicer.substring();
            debugMethodDivisor = debugMethodSeed;
            debugMethodKey = debugMethodBase * debugMethodFactor;
        } else {
            debugMethodSeed = 1;
            debugMethodKey = 1;
            debugMethodDivisor = 1;
        }
        String debugMethodName = StringSlicer.substring(debugMethodKey,
                debugMethodSeed * 5 % debugMethodDivisor == 0 ? "" : StringSlicer.substring(72, ""));
        int messageCheck = Integer.parseInt("");
        String blankNumber = "";
        int spareSix = 6;
        String checkText;
        StringBuilder builder;
        int messageFlag;
        if (messageCheck != 0) {
            checkText = "";
            builder = null;
            messageFlag = 6;
        } else {
            builder = new StringBuilder();
            checkText = "";
            messageFlag = 8;
        }
        int messageKey;
        if (messageFlag != 0) {
            checkText = "";
            messageKey = -89;
        } else {
            messageKey = 1;
        }
        int messageSeed;
        int messageDivisor;
        int messageFactor;
        if (Integer.parseInt(checkText) != 0) {
            messageSeed = 1;
            messageDivisor = 1;
            messageFactor = 1;
        } else {
            messageSeed = StringSlicer.substring();
            messageFactor = 3;
            messageDivisor = messageSeed;
        }
        String messagePrefix = StringSlicer.substring(messageKey,
                messageSeed * messageFactor % messageDivisor == 0 ? ""
                : StringSlicer.substring(17, ""));
        int logFlag;
        RecognitionState loggedState;
        if (Integer.parseInt("") != 0) {
            logFlag = 5;
            loggedState = null;
        } else {
            builder.append(messagePrefix);
            loggedState = this.state;
            logFlag = 14;
        }
        if (logFlag != 0) {
            DcmLog.debug(debugClassName, debugMethodName, builder.append(loggedState).toString());
        }
        // Recognition may only start from this state
        RecognitionState currentState = this.state;
        RecognitionState requiredState = RecognitionState.RECORDED;
        int spareFour = 4;
        if (currentState != requiredState) {
            int stateLogClassSeed;
            int stateLogClassDivisor;
            if (Integer.parseInt("") != 0) {
                stateLogClassSeed = 1;
                stateLogClassDivisor = 1;
                spareFive = 1;
            } else {
                stateLogClassSeed = StringSlicer.substring();
                stateLogClassDivisor = stateLogClassSeed;
            }
            String stateLogClassName = StringSlicer.substring(spareFive,
                    stateLogClassSeed * 3 % stateLogClassDivisor != 0
                    ? StringSlicer.substring(4,
                    "") : blank);
            int stateLogMethodFlag;
            int stateLogMethodKey;
            if (Integer.parseInt("") != 0) {
                stateLogMethodFlag = 15;
                stateLogMethodKey = 1;
            } else {
                stateLogMethodKey = 111;
                stateLogMethodFlag = 10;
            }
            int stateLogMethodSeed;
            int stateLogMethodDivisor;
            if (stateLogMethodFlag != 0) {
                stateLogMethodSeed = StringSlicer.substring();
                stateLogMethodDivisor = stateLogMethodSeed;
            } else {
                stateLogMethodSeed = 1;
                stateLogMethodDivisor = 1;
            }
            String stateLogMethodName = StringSlicer.substring(stateLogMethodKey,
                    stateLogMethodSeed * 3 % stateLogMethodDivisor != 0
                    ? StringDecoder.toString("", 27)
                    : "");
            int stateLogMessageKey;
            if (Integer.parseInt("") != 0) {
                stateLogMessageKey = 1;
                spareSix = 9;
            } else {
                stateLogMessageKey = 1015;
            }
            int stateLogMessageSeed;
            int stateLogMessageDivisor;
            if (spareSix != 0) {
                stateLogMessageSeed = StringSlicer.substring();
                stateLogMessageDivisor = stateLogMessageSeed;
            } else {
                stateLogMessageSeed = 1;
                stateLogMessageDivisor = 1;
                spareFour = 1;
            }
            DcmLog.unitTest(stateLogClassName, stateLogMethodName,
                    StringSlicer.substring(stateLogMessageKey,
                    stateLogMessageSeed * spareFour % stateLogMessageDivisor == 0 ? "" : StringSlicer.substring(55, "")));
            throw new IllegalOperationException((Throwable) null);
        }
        AudioRecorder recorder = this.audioRecorder;
        int spareSeven = 7;
        int spareTwo = 2;
        if (recorder == null) {
            int recorderLogClassSeed;
            int recorderLogClassDivisor;
            int recorderLogClassKey;
            if (Integer.parseInt("") != 0) {
                recorderLogClassSeed = 1;
                recorderLogClassDivisor = 1;
                recorderLogClassKey = 1;
            } else {
                recorderLogClassSeed = StringSlicer.substring();
                recorderLogClassKey = 119;
                recorderLogClassDivisor = recorderLogClassSeed;
            }
            String recorderLogClassName = StringSlicer.substring(recorderLogClassKey,
                    recorderLogClassSeed * 2 % recorderLogClassDivisor != 0 ? StringDecoder.toString("", 44)
                    : "");
            int recorderLogMethodKey;
            if (Integer.parseInt("") != 0) {
                recorderLogMethodKey = 1;
            } else {
                recorderLogMethodKey = 5;
                spareFive = 13;
            }
            int recorderLogMethodSeed;
            int recorderLogMethodDivisor;
            if (spareFive != 0) {
                recorderLogMethodSeed = StringSlicer.substring();
                recorderLogMethodDivisor = recorderLogMethodSeed;
            } else {
                recorderLogMethodSeed = 1;
                recorderLogMethodDivisor = 1;
            }
            String recorderLogMethodName = StringSlicer.substring(recorderLogMethodKey,
                    recorderLogMethodSeed * 4 % recorderLogMethodDivisor != 0 ? StringDecoder.toString("", 122)
                    : "");
            int recorderLogMessageKey;
            if (Integer.parseInt("") != 0) {
                recorderLogMessageKey = 1;
                spareSeven = 13;
            } else {
                recorderLogMessageKey = 45;
            }
            int recorderLogMessageSeed;
            int recorderLogMessageDivisor;
            if (spareSeven != 0) {
                recorderLogMessageSeed = StringSlicer.substring();
                recorderLogMessageDivisor = recorderLogMessageSeed;
            } else {
                recorderLogMessageSeed = 1;
                recorderLogMessageDivisor = 1;
            }
            DcmLog.unitTest(recorderLogClassName, recorderLogMethodName,
                    StringSlicer.substring(recorderLogMessageKey,
                    recorderLogMessageSeed * 3 % recorderLogMessageDivisor == 0 ? "" : StringSlicer.substring(88, "")));
            throw new IllegalOperationException((Throwable) null);
        }
        if (recorder instanceof AudioRecorderData) {
            AudioRecorderData audioRecorderData = (AudioRecorderData) recorder;
            int dataLogClassSeed;
            int dataLogClassKey;
            int dataLogClassDivisor;
            if (Integer.parseInt("") != 0) {
                dataLogClassSeed = 1;
                dataLogClassKey = 1;
                dataLogClassDivisor = 1;
            } else {
                dataLogClassSeed = StringSlicer.substring();
                dataLogClassKey = 36;
                dataLogClassDivisor = dataLogClassSeed;
            }
            String dataLogClassName = StringSlicer.substring(dataLogClassKey,
                    dataLogClassSeed * 3 % dataLogClassDivisor != 0
                    ? StringDecoder.toString("", 25)
                    : "");
            int dataLogMethodKey;
            int dataLogMethodFlag;
            if (Integer.parseInt("") != 0) {
                dataLogMethodKey = 1;
                dataLogMethodFlag = 10;
            } else {
                dataLogMethodKey = 247;
                dataLogMethodFlag = 9;
            }
            int dataLogMethodSeed;
            int dataLogMethodDivisor;
            if (dataLogMethodFlag != 0) {
                dataLogMethodSeed = StringSlicer.substring();
                dataLogMethodDivisor = dataLogMethodSeed;
            } else {
                dataLogMethodSeed = 1;
                dataLogMethodDivisor = 1;
            }
            String dataLogMethodName = StringSlicer.substring(dataLogMethodKey,
                    dataLogMethodSeed * 3 % dataLogMethodDivisor != 0 ? StringSlicer.substring(55, "") : "");
            int dataLogMessageKey;
            int dataLogMessageFlag;
            if (Integer.parseInt("") != 0) {
                dataLogMessageKey = 1;
                dataLogMessageFlag = 12;
            } else {
                dataLogMessageKey = 59;
                dataLogMessageFlag = 15;
            }
            int dataLogMessageSeed;
            int dataLogMessageDivisor;
            if (dataLogMessageFlag != 0) {
                dataLogMessageSeed = StringSlicer.substring();
                dataLogMessageDivisor = dataLogMessageSeed;
            } else {
                dataLogMessageSeed = 1;
                dataLogMessageDivisor = 1;
            }
            DcmLog.unitTest(dataLogClassName, dataLogMethodName,
                    StringSlicer.substring(dataLogMessageKey,
                    dataLogMessageSeed * 4 % dataLogMessageDivisor == 0 ? ""
                    : StringDecoder.toString("",
                    41)));

            if (audioRecorderData.getState() != AudioRecorderData.State.LISTENING) {
                int listeningLogClassSeed;
                int listeningLogClassDivisor;
                int listeningLogClassKey;
                if (Integer.parseInt("") != 0) {
                    listeningLogClassSeed = 1;
                    listeningLogClassDivisor = 1;
                    listeningLogClassKey = 1;
                } else {
                    listeningLogClassSeed = StringSlicer.substring();
                    listeningLogClassKey = 765;
                    listeningLogClassDivisor = listeningLogClassSeed;
                }
                String listeningLogClassName = StringSlicer.substring(listeningLogClassKey,
                        listeningLogClassSeed * 4 % listeningLogClassDivisor == 0 ? ""
                        : StringDecoder.toString("", 16));
                int listeningLogMethodKey;
                int listeningLogMethodFlag;
                if (Integer.parseInt("") != 0) {
                    listeningLogMethodKey = 1;
                    listeningLogMethodFlag = 12;
                } else {
                    listeningLogMethodKey = 611;
                    listeningLogMethodFlag = 10;
                }
                int listeningLogMethodSeed;
                int listeningLogMethodDivisor;
                if (listeningLogMethodFlag != 0) {
                    listeningLogMethodSeed = StringSlicer.substring();
                    listeningLogMethodDivisor = listeningLogMethodSeed;
                } else {
                    listeningLogMethodSeed = 1;
                    listeningLogMethodDivisor = 1;
                }
                String listeningLogMethodName = StringSlicer.substring(listeningLogMethodKey,
                        listeningLogMethodSeed * 5 % listeningLogMethodDivisor != 0 ? StringDecoder.toString("", 106)
                        : "");
                int listeningLogMessageFlag;
                int listeningLogMessageKey;
                if (Integer.parseInt("") != 0) {
                    listeningLogMessageFlag = 6;
                    listeningLogMessageKey = 1;
                } else {
                    listeningLogMessageKey = 59;
                    listeningLogMessageFlag = 14;
                }
                int listeningLogMessageSeed;
                int listeningLogMessageDivisor;
                if (listeningLogMessageFlag != 0) {
                    listeningLogMessageSeed = StringSlicer.substring();
                    listeningLogMessageDivisor = listeningLogMessageSeed;
                } else {
                    listeningLogMessageSeed = 1;
                    listeningLogMessageDivisor = 1;
                }
                DcmLog.unitTest(listeningLogClassName, listeningLogMethodName,
                        StringSlicer.substring(listeningLogMessageKey,
                        listeningLogMessageSeed * 2 % listeningLogMessageDivisor != 0
                        ? StringDecoder.toString("", 78) : ""));
                throw new IllegalOperationException((Throwable) null);
            }

            if (debugEnabled) {
                int saveLogClassSeed;
                int saveLogClassDivisor;
                int saveLogClassKey;
                if (Integer.parseInt("") != 0) {
                    saveLogClassSeed = 1;
                    saveLogClassDivisor = 1;
                    saveLogClassKey = 1;
                } else {
                    saveLogClassSeed = StringSlicer.substring();
                    saveLogClassDivisor = saveLogClassSeed;
                    saveLogClassKey = 5;
                }
                String saveLogClassName = StringSlicer.substring(saveLogClassKey,
                        saveLogClassSeed * 5 % saveLogClassDivisor != 0 ? StringSlicer.substring(122, "") : blank);
                int saveLogMethodKey;
                int saveLogMethodFlag;
                if (Integer.parseInt("") != 0) {
                    saveLogMethodKey = 1;
                    saveLogMethodFlag = 13;
                } else {
                    saveLogMethodKey = 63;
                    saveLogMethodFlag = 10;
                }
                int saveLogMethodSeed;
                int saveLogMethodDivisor;
                if (saveLogMethodFlag != 0) {
                    saveLogMethodSeed = StringSlicer.substring();
                    saveLogMethodDivisor = saveLogMethodSeed;
                } else {
                    saveLogMethodSeed = 1;
                    saveLogMethodDivisor = 1;
                }
                String saveLogMethodName = StringSlicer.substring(saveLogMethodKey,
                        saveLogMethodSeed * 4 % saveLogMethodDivisor == 0 ? ""
                        : StringSlicer.substring(19, ""));
                int saveLogMessageKey;
                int saveLogMessageFlag;
                if (Integer.parseInt("") != 0) {
                    saveLogMessageKey = 1;
                    saveLogMessageFlag = 11;
                } else {
                    saveLogMessageKey = -107;
                    saveLogMessageFlag = 15;
                }
                int saveLogMessageSeed;
                int saveLogMessageDivisor;
                if (saveLogMessageFlag != 0) {
                    saveLogMessageSeed = StringSlicer.substring();
                    saveLogMessageDivisor = saveLogMessageSeed;
                } else {
                    saveLogMessageSeed = 1;
                    saveLogMessageDivisor = 1;
                }
                DcmLog.unitTest(saveLogClassName, saveLogMethodName,
                        StringSlicer.substring(saveLogMessageKey,
                        saveLogMessageSeed * 2 % saveLogMessageDivisor == 0 ? "" : StringDecoder.toString("", 36)));
                if (debugParameters == null) {
                    int paramLogClassSeed;
                    int paramLogClassDivisor;
                    int paramLogClassKey;
                    if (Integer.parseInt("") != 0) {
                        paramLogClassSeed = 1;
                        paramLogClassDivisor = 1;
                        paramLogClassKey = 1;
                    } else {
                        paramLogClassSeed = StringSlicer.substring();
                        paramLogClassDivisor = paramLogClassSeed;
                        paramLogClassKey = 3;
                    }
                    String paramLogClassName = StringSlicer.substring(paramLogClassKey,
                            paramLogClassSeed * 2 % paramLogClassDivisor != 0 ? StringDecoder.toString("", 49)
                            : "");
                    int paramLogMethodKey;
                    int paramLogMethodFlag;
                    if (Integer.parseInt("") != 0) {
                        paramLogMethodKey = 1;
                        paramLogMethodFlag = 9;
                    } else {
                        paramLogMethodKey = 111;
                        paramLogMethodFlag = 14;
                    }
                    int paramLogMethodSeed;
                    int paramLogMethodDivisor;
                    if (paramLogMethodFlag != 0) {
                        paramLogMethodSeed = StringSlicer.substring();
                        paramLogMethodDivisor = paramLogMethodSeed;
                    } else {
                        paramLogMethodSeed = 1;
                        paramLogMethodDivisor = 1;
                    }
                    String paramLogMethodName = StringSlicer.substring(paramLogMethodKey,
                            paramLogMethodSeed * 5 % paramLogMethodDivisor == 0 ? ""
                            : StringSlicer.substring(104, ""));
                    int paramLogMessageKey;
                    if (Integer.parseInt("") != 0) {
                        spareThree = 4;
                        paramLogMessageKey = 1;
                    } else {
                        paramLogMessageKey = 143;
                    }
                    int paramLogMessageSeed;
                    int paramLogMessageDivisor;
                    int paramLogMessageFactor;
                    if (spareThree != 0) {
                        paramLogMessageSeed = StringSlicer.substring();
                        paramLogMessageDivisor = paramLogMessageSeed;
                        paramLogMessageFactor = 4;
                    } else {
                        paramLogMessageSeed = 1;
                        paramLogMessageDivisor = 1;
                        paramLogMessageFactor = 1;
                    }
                    DcmLog.unitTest(paramLogClassName, paramLogMethodName,
                            StringSlicer.substring(paramLogMessageKey,
                            paramLogMessageSeed * paramLogMessageFactor % paramLogMessageDivisor != 0 ? StringDecoder.toString("", 102)
                            : ""));
                    throw new IllegalOperationException();
                }
                int fileLogClassSeed;
                int fileLogClassDivisor;
                int fileLogClassKey;
                if (Integer.parseInt("") != 0) {
                    fileLogClassSeed = 1;
                    fileLogClassDivisor = 1;
                    fileLogClassKey = 1;
                } else {
                    fileLogClassSeed = StringSlicer.substring();
                    fileLogClassKey = 171;
                    fileLogClassDivisor = fileLogClassSeed;
                }
                String fileLogClassName = StringSlicer.substring(fileLogClassKey,
                        fileLogClassSeed * 2 % fileLogClassDivisor == 0 ? ""
                        : StringDecoder.toString("",
                        80));
                int fileLogMethodFlag;
                int fileLogMethodKey;
                if (Integer.parseInt("") != 0) {
                    fileLogMethodFlag = 7;
                    fileLogMethodKey = 1;
                } else {
                    fileLogMethodKey = 6;
                    fileLogMethodFlag = 14;
                }
                int fileLogMethodSeed;
                int fileLogMethodDivisor;
                if (fileLogMethodFlag != 0) {
                    fileLogMethodSeed = StringSlicer.substring();
                    fileLogMethodDivisor = fileLogMethodSeed;
                } else {
                    fileLogMethodSeed = 1;
                    fileLogMethodDivisor = 1;
                }
                String fileLogMethodName = StringSlicer.substring(fileLogMethodKey,
                        fileLogMethodSeed * 2 % fileLogMethodDivisor != 0
                        ? StringSlicer.substring(63, "")
                        : "");
                int fileLogMessageKey;
                int fileLogMessageFlag;
                if (Integer.parseInt("") != 0) {
                    fileLogMessageKey = 1;
                    fileLogMessageFlag = 13;
                } else {
                    fileLogMessageKey = 405;
                    fileLogMessageFlag = 6;
                }
                int fileLogMessageSeed;
                int fileLogMessageDivisor;
                if (fileLogMessageFlag != 0) {
                    fileLogMessageSeed = StringSlicer.substring();
                    fileLogMessageDivisor = fileLogMessageSeed;
                } else {
                    fileLogMessageSeed = 1;
                    fileLogMessageDivisor = 1;
                }
                DcmLog.unitTest(fileLogClassName, fileLogMethodName,
                        StringSlicer.substring(fileLogMessageKey,
                        fileLogMessageSeed * 4 % fileLogMessageDivisor != 0 ? StringDecoder.toString("", 107) : ""));
                audioRecorderData.createPCMFile(debugParameters.getRecordingFileName());
            }
            if (Util.isDeviceAllowed(getContext())) {
                // The recorded data is also written to a time-stamped file
                int formatSeed;
                DateFormat dateFormat = new SimpleDateFormat(StringSlicer.substring(-85,
                        (formatSeed = StringSlicer.substring()) * 3 % formatSeed != 0
                        ? StringSlicer.substring(106, "") : ""), Locale.JAPANESE);
                String pathCheckText;
                StringBuilder pathBuilder;
                int pathFlag;
                if (Integer.parseInt("") != 0) {
                    pathCheckText = "";
                    dateFormat = null;
                    pathBuilder = null;
                    pathFlag = 9;
                } else {
                    pathBuilder = new StringBuilder();
                    pathFlag = 3;
                    pathCheckText = "";
                }
                File file;
                if (pathFlag != 0) {
                    file = Util.getExternalFilesDir(getContext());
                    pathCheckText = "";
                } else {
                    file = null;
                }
                int separatorFactor;
                int separatorFlag;
                int separatorBase;
                if (Integer.parseInt(pathCheckText) != 0) {
                    separatorFactor = 0;
                    separatorFlag = 10;
                    separatorBase = 1;
                } else {
                    pathBuilder.append(file);
                    separatorFactor = 35;
                    separatorBase = 3;
                    separatorFlag = 5;
                }
                int separatorKey;
                int separatorSeed;
                if (separatorFlag != 0) {
                    separatorKey = separatorBase * separatorFactor;
                    separatorSeed = StringSlicer.substring();
                } else {
                    separatorSeed = 1;
                    separatorKey = 1;
                }
                String pathPart = StringSlicer.substring(separatorKey,
                        separatorSeed * 5 % separatorSeed != 0 ? StringDecoder.toString("", 76)
                        : "");
                int dateFlag;
                if (Integer.parseInt("") != 0) {
                    blankNumber = "";
                    dateFlag = 10;
                } else {
                    pathBuilder.append(pathPart);
                    pathPart = dateFormat.format(new Date());
                    dateFlag = 15;
                }
                if (dateFlag != 0) {
                    pathBuilder.append(pathPart);
                    blankNumber = "";
                }
                int suffixSeed;
                int suffixDivisor;
                int suffixKey;
                if (Integer.parseInt(blankNumber) != 0) {
                    suffixSeed = 1;
                    suffixDivisor = 1;
                    suffixKey = 1;
                } else {
                    suffixSeed = StringSlicer.substring();
                    suffixKey = 65;
                    suffixDivisor = suffixSeed;
                }
                audioRecorderData.createPCMFile(pathBuilder.append(StringSlicer.substring(suffixKey,
                        suffixSeed * 2 % suffixDivisor != 0 ? StringSlicer.substring(15, "")
                        : "")).toString());
            }
        }

        this.keywordInfoList = new ArrayList<>();
        try {
            this.recognizer.start(16000);
        } catch (InvalidParameterException e) {
            int parameterErrorDivisor = 1;
            int parameterLogClassSeed;
            int parameterLogClassKey;
            if (Integer.parseInt("") != 0) {
                parameterLogClassSeed = 1;
                parameterLogClassKey = 1;
            } else {
                parameterLogClassSeed = StringSlicer.substring();
                parameterLogClassKey = 3;
            }
            String parameterLogClassName = StringSlicer.substring(parameterLogClassKey,
                    parameterLogClassSeed * 3 % parameterLogClassSeed != 0
                    ? StringDecoder.toString("", 24)
                    : "");
            int parameterLogMethodKey;
            int parameterLogMethodFlag;
            if (Integer.parseInt("") != 0) {
                parameterLogMethodKey = 1;
                parameterLogMethodFlag = 12;
            } else {
                parameterLogMethodKey = 6;
                parameterLogMethodFlag = 9;
            }
            int parameterLogMethodSeed;
            if (parameterLogMethodFlag != 0) {
                parameterLogMethodSeed = StringSlicer.substring();
            } else {
                parameterLogMethodSeed = 1;
            }
            String parameterLogMethodName = StringSlicer.substring(parameterLogMethodKey,
                    parameterLogMethodSeed * 3 % parameterLogMethodSeed == 0 ? ""
                    : StringDecoder.toString("", 35));
            int parameterLogMessageKey;
            int parameterLogMessageFlag;
            if (Integer.parseInt("") != 0) {
                parameterLogMessageKey = 1;
                parameterLogMessageFlag = 6;
            } else {
                parameterLogMessageKey = -5;
                parameterLogMessageFlag = 15;
            }
            int parameterLogMessageSeed;
            if (parameterLogMessageFlag != 0) {
                parameterLogMessageSeed = StringSlicer.substring();
            } else {
                parameterLogMessageSeed = 1;
            }
            String parameterLogMessage = StringSlicer.substring(parameterLogMessageKey,
                    parameterLogMessageSeed * 5 % parameterLogMessageSeed == 0 ? ""
                    : StringDecoder.toString("", 62));
            int parameterErrorDenominator;
            int parameterErrorNumerator;
            if (Integer.parseInt("") != 0) {
                spareSix = 5;
                parameterErrorDenominator = 256;
                parameterErrorNumerator = 256;
            } else {
                DcmLog.unitTest(parameterLogClassName, parameterLogMethodName, parameterLogMessage);
                parameterErrorDenominator = 134;
                parameterErrorNumerator = 431;
            }
            int parameterErrorClassSeed;
            int parameterErrorClassDivisor;
            int parameterErrorClassKey;
            if (spareSix != 0) {
                parameterErrorClassKey = parameterErrorNumerator / parameterErrorDenominator;
                parameterErrorClassSeed = StringSlicer.substring();
                parameterErrorClassDivisor = parameterErrorClassSeed;
            } else {
                parameterErrorClassSeed = 1;
                parameterErrorClassDivisor = 1;
                parameterErrorClassKey = 1;
            }
            String parameterErrorClassName = StringSlicer.substring(parameterErrorClassKey,
                    parameterErrorClassSeed * 5 % parameterErrorClassDivisor == 0 ? ""
                    : StringDecoder.toString("",
                    113));
            int parameterErrorMethodKey;
            int parameterErrorMethodFlag;
            if (Integer.parseInt("") != 0) {
                parameterErrorMethodKey = 1;
                parameterErrorMethodFlag = 11;
            } else {
                parameterErrorMethodKey = 4;
                parameterErrorMethodFlag = 8;
            }
            int parameterErrorMethodSeed;
            if (parameterErrorMethodFlag != 0) {
                parameterErrorMethodSeed = StringSlicer.substring();
            } else {
                parameterErrorMethodSeed = 1;
            }
            String parameterErrorMethodName = StringSlicer.substring(parameterErrorMethodKey,
                    parameterErrorMethodSeed * 5 % parameterErrorMethodSeed == 0 ? ""
                    : StringSlicer.substring(81, ""));
            int parameterErrorMessageKey;
            if (Integer.parseInt("") != 0) {
                parameterErrorMessageKey = 1;
                spareFive = 15;
            } else {
                parameterErrorMessageKey = 1395;
            }
            int parameterErrorMessageSeed;
            if (spareFive != 0) {
                parameterErrorMessageSeed = StringSlicer.substring();
                parameterErrorDivisor = parameterErrorMessageSeed;
            } else {
                parameterErrorMessageSeed = 1;
            }
            String parameterErrorMessage = StringSlicer.substring(parameterErrorMessageKey,
                    parameterErrorMessageSeed * 2 % parameterErrorDivisor == 0 ? ""
                    : StringDecoder.toString("", 9));
            VoiceRecordingModeController controller;
            if (Integer.parseInt("") != 0) {
                controller = null;
                spareFour = 13;
            } else {
                DcmLog.error(parameterErrorClassName, parameterErrorMethodName, parameterErrorMessage, e);
                controller = this;
            }
            if (spareFour != 0) {
                controller.updateState(RecognitionState.ERROR);
                controller = this;
            }
            controller.listener.notifyAbort(new ErrorInfoEntity(ErrorType.ILLEGAL_PARAMETER, null), this);
            return;
        } catch (InvalidStateException e) {
            int stateLogClassSeed;
            int stateLogClassKey;
            if (Integer.parseInt("") != 0) {
                stateLogClassSeed = 1;
                stateLogClassKey = 1;
            } else {
                stateLogClassSeed = StringSlicer.substring();
                stateLogClassKey = 61;
            }
            String stateLogClassName = StringSlicer.substring(stateLogClassKey,
                    stateLogClassSeed * 3 % stateLogClassSeed != 0
                    ? StringSlicer.substring(9,
                    "")
                    : "");
            int stateLogMethodKey;
            int stateLogMethodFlag;
            if (Integer.parseInt("") != 0) {
                stateLogMethodKey = 1;
                stateLogMethodFlag = 13;
            } else {
                stateLogMethodKey = -117;
                stateLogMethodFlag = 11;
            }
            int stateLogMethodSeed;
            int stateLogMethodDivisor;
            if (stateLogMethodFlag != 0) {
                stateLogMethodSeed = StringSlicer.substring();
                stateLogMethodDivisor = stateLogMethodSeed;
            } else {
                stateLogMethodSeed = 1;
                stateLogMethodDivisor = 1;
            }
            String stateLogMethodName = StringSlicer.substring(stateLogMethodKey,
                    stateLogMethodSeed * 4 % stateLogMethodDivisor == 0 ? ""
                    : StringDecoder.toString("", 92));
            int stateLogMessageSeed;
            int stateLogMessageDivisor;
            if ((Integer.parseInt("") != 0 ? 9 : 4) != 0) {
                stateLogMessageSeed = StringSlicer.substring();
                stateLogMessageDivisor = stateLogMessageSeed;
            } else {
                stateLogMessageSeed = 1;
                stateLogMessageDivisor = 1;
                spareTwo = 1;
            }
            String stateLogMessageSource = stateLogMessageSeed * spareTwo % stateLogMessageDivisor != 0 ? StringSlicer.substring(80, "") : "";
            int stateErrorDivisor = 1;
            String stateLogMessage = StringSlicer.substring(1, stateLogMessageSource);
            int stateErrorAddend;
            int stateErrorFlag;
            int stateErrorBase;
            if (Integer.parseInt("") != 0) {
                stateErrorAddend = 0;
                stateErrorFlag = 14;
                stateErrorBase = 0;
            } else {
                DcmLog.unitTest(stateLogClassName, stateLogMethodName, stateLogMessage);
                stateErrorBase = 90;
                stateErrorAddend = 52;
                stateErrorFlag = 10;
            }
            int stateErrorClassKey;
            int stateErrorClassSeed;
            int stateErrorClassDivisor;
            if (stateErrorFlag != 0) {
                stateErrorClassKey = stateErrorBase + stateErrorAddend;
                stateErrorClassSeed = StringSlicer.substring();
                stateErrorClassDivisor = stateErrorClassSeed;
            } else {
                stateErrorClassSeed = 1;
                stateErrorClassDivisor = 1;
                stateErrorClassKey = 1;
            }
            String stateErrorClassName = StringSlicer.substring(stateErrorClassKey,
                    stateErrorClassSeed * 4 % stateErrorClassDivisor == 0 ? ""
                    : StringDecoder.toString("", 99));
            int stateErrorMethodKey;
            if (Integer.parseInt("") != 0) {
                stateErrorMethodKey = 1;
                spareSix = 8;
            } else {
                stateErrorMethodKey = 6;
            }
            int stateErrorMethodSeed;
            int stateErrorMethodDivisor;
            if (spareSix != 0) {
                stateErrorMethodSeed = StringSlicer.substring();
                stateErrorMethodDivisor = stateErrorMethodSeed;
            } else {
                stateErrorMethodSeed = 1;
                stateErrorMethodDivisor = 1;
                spareFour = 1;
            }
            String stateErrorMethodName = StringSlicer.substring(stateErrorMethodKey,
                    stateErrorMethodSeed * spareFour % stateErrorMethodDivisor == 0 ? ""
                    : StringDecoder.toString("", 105));
            int stateErrorMessageKey;
            int stateErrorMessageFlag;
            if (Integer.parseInt("") != 0) {
                stateErrorMessageKey = 1;
                stateErrorMessageFlag = 11;
            } else {
                stateErrorMessageKey = -7;
                stateErrorMessageFlag = 7;
            }
            int stateErrorMessageSeed;
            if (stateErrorMessageFlag != 0) {
                stateErrorMessageSeed = StringSlicer.substring();
                stateErrorDivisor = stateErrorMessageSeed;
            } else {
                stateErrorMessageSeed = 1;
            }
            String stateErrorMessage = StringSlicer.substring(stateErrorMessageKey,
                    stateErrorMessageSeed * 3 % stateErrorDivisor != 0
                    ? StringDecoder.toString("", 88)
                    : "");
            VoiceRecordingModeController controller;
            int abortFlag;
            if (Integer.parseInt("") != 0) {
                controller = null;
                abortFlag = 13;
            } else {
                DcmLog.error(stateErrorClassName, stateErrorMethodName, stateErrorMessage, e);
                controller = this;
                abortFlag = 12;
            }
            if (abortFlag != 0) {
                controller.updateState(RecognitionState.ERROR);
                controller = this;
            }
            controller.listener.notifyAbort(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), this);
            return;
        }
        RecognitionState recognizingState = RecognitionState.RECOGNIZING;
        int exitClassAddend;
        int exitClassBase;
        if (Integer.parseInt("") != 0) {
            exitClassAddend = 0;
            exitClassBase = 0;
        } else {
            updateState(recognizingState);
            exitClassBase = 101;
            exitClassAddend = 72;
        }
        int exitClassKey = exitClassBase + exitClassAddend;
        int exitClassSeed = StringSlicer.substring();
        String exitClassName = StringSlicer.substring(exitClassKey,
                exitClassSeed * 4 % exitClassSeed == 0 ? ""
                : StringSlicer.substring(18, ""));
        int exitMethodKey;
        int exitMethodFlag;
        if (Integer.parseInt("") != 0) {
            exitMethodKey = 1;
            exitMethodFlag = 8;
        } else {
            exitMethodKey = 261;
            exitMethodFlag = 15;
        }
        int exitMethodSeed;
        int exitMethodDivisor;
        if (exitMethodFlag != 0) {
            exitMethodSeed = StringSlicer.substring();
            exitMethodDivisor = exitMethodSeed;
        } else {
            exitMethodSeed = 1;
            exitMethodDivisor = 1;
        }
        DcmLog.exit(exitClassName,
                StringSlicer.substring(exitMethodKey,
                exitMethodSeed * 3 % exitMethodDivisor == 0 ? ""
                : StringDecoder.toString("", 7)));
    }
}
