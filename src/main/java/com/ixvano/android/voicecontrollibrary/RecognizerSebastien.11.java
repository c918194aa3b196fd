package com.ixvano.android.voicecontrollibrary;
import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.exception.OtherAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.flow.DoubleEventHandler;
import com.ixvano.flow.StringEventHandler;
import com.ixvano.okhttp3.internal.http1.HeadersReader$1;
import com.ixvano.speak.util.SebastienRecognitionEventListener;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

public class RecognizerSebastien extends RecognizerBase {
    /** Handles JSON messages from the recognition server and dispatches them by the keys they contain. */
    public class MapKeyChecker extends StringEventHandler {
        private String tag;

        @Override
        public void run(String msg) {
            String logTag = tag;
            int enterGuard = Integer.parseInt("");
            int resultStep = 5;
            int exitKey = 1;
            int enterKey;
            int enterDivisor;
            int enterFactor;
            if (enterGuard != 0) {
                enterKey = 1;
                enterDivisor = 1;
                enterFactor = 1;
            } else {
                enterKey = HeadersReader$1.replace();
                enterDivisor = enterKey;
                enterFactor = 5;
            }
            String enterText;
            if (enterKey * enterFactor % enterDivisor != 0) {
                enterText = ServerRecognitionController$2.lastIndexOf(99, "");
            } else {
                enterText = "";
            }
            String guardText = "";
            int decodeGuard = Integer.parseInt("");
            int errorKeyStep = 9;
            int enterStep;
            if (decodeGuard != 0) {
                enterStep = 14;
            } else {
                enterText = HeadersReader$1.replace(enterText, 90);
                guardText = "";
                enterStep = 9;
            }
            SebastienRecognitionEventListener listener = null;
            String exitTag = null;
            MapKeyChecker checker;
            if (enterStep != 0) {
                DcmLog.enter(logTag, enterText);
                guardText = "";
                checker = this;
            } else {
                checker = null;
            }
            int debugKey;
            int debugDivisor;
            String debugTag;
            if (Integer.parseInt(guardText) != 0) {
                debugKey = 1;
                debugDivisor = 1;
                debugTag = null;
            } else {
                debugTag = checker.tag;
                debugKey = HeadersReader$1.replace();
                debugDivisor = debugKey;
            }
            int branchFactor = 2;
            String debugText;
            if (debugKey * 2 % debugDivisor != 0) {
                debugText = ServerRecognitionController$2.lastIndexOf(23, "");
            } else {
                debugText = "";
            }
            int debugGuard = Integer.parseInt("");
            int errorLogStep = 6;
            DcmLog.debug(debugTag, debugGuard == 0 ? HeadersReader$1.replace(debugText, 6) : debugText, msg);
            ObjectMapper mapper = new ObjectMapper();
            int exitFactor = 4;
            Map<String, Object> root;
            try {
                root = mapper.readValue(msg, new TypeReference<HashMap<String,Object>>(){});
            } catch (IOException e) {
                int errorKey;
                int errorDivisor;
                String errorTag;
                if (Integer.parseInt("") != 0) {
                    errorKey = 1;
                    errorDivisor = 1;
                    errorTag = null;
                } else {
                    errorTag = tag;
                    errorKey = HeadersReader$1.replace();
                    errorDivisor = errorKey;
                }
                String errorText;
                if (errorKey * 4 % errorDivisor != 0) {
                    errorText = HeadersReader$1.replace("", 69);
                } else {
                    errorText = "";
                }
                if (Integer.parseInt("") == 0) {
                    errorText = HeadersReader$1.replace(errorText, 5);
                    errorKeyStep = 14;
                }
                int errorDetailKey;
                if (errorKeyStep != 0) {
                    errorDetailKey = HeadersReader$1.replace();
                } else {
                    errorDetailKey = 1;
                }
                String errorDetail;
                if (errorDetailKey * 3 % errorDetailKey == 0) {
                    errorDetail = "";
                } else {
                    errorDetail = ServerRecognitionController$2.lastIndexOf(119, "");
                }
                String errorGuardText = "";
                if (Integer.parseInt("") != 0) {
                    errorLogStep = 14;
                } else {
                    errorDetail = HeadersReader$1.replace(errorDetail, 4);
                    errorGuardText = "";
                }
                RecognizerSebastien sebastien;
                if (errorLogStep != 0) {
                    DcmLog.error(errorTag, errorText, errorDetail);
                    sebastien = RecognizerSebastien.this;
                    errorGuardText = "";
                } else {
                    sebastien = null;
                }
                int errorCode;
                SebastienRecognitionEventListener errorListener;
                ErrorType errorType;
                int notifyStep;
                if (Integer.parseInt(errorGuardText) != 0) {
                    errorCode = 0;
                    errorListener = null;
                    errorType = null;
                    notifyStep = 8;
                } else {
                    errorListener = RecognizerSebastien.getEventListener(sebastien);
                    errorType = ErrorType.COMMUNICATION_ABNORMALITY;
                    errorGuardText = "";
                    errorCode = -111;
                    notifyStep = 14;
                }
                MapKeyChecker exitChecker;
                if (notifyStep != 0) {
                    errorListener.recognizeError(errorType, errorCode, null);
                    errorGuardText = "";
                    exitChecker = this;
                } else {
                    exitChecker = null;
                }
                if (Integer.parseInt(errorGuardText) == 0) {
                    exitTag = exitChecker.tag;
                    exitKey = HeadersReader$1.replace();
                }
                DcmLog.exit(exitTag,
                        HeadersReader$1.replace(exitKey * 4 % exitKey == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(65,
                        ""), 5));
                return;
            }
            boolean interrupted = matchesFourthKey(root);
            int branchStep = 7;
            if (interrupted) {
                String branchTag = tag;
                int key;
                int divisor;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                    divisor = 1;
                    branchFactor = 1;
                } else {
                    key = HeadersReader$1.replace();
                    divisor = key;
                }
                String text;
                if (key * branchFactor % divisor == 0) {
                    text = "";
                } else {
                    text = HeadersReader$1.replace("", 89);
                }
                if (Integer.parseInt("") == 0) {
                    text = HeadersReader$1.replace(text, 27);
                    branchStep = 5;
                }
                int detailKey;
                if (branchStep != 0) {
                    detailKey = HeadersReader$1.replace();
                } else {
                    detailKey = 1;
                }
                String detail;
                if (detailKey * 5 % detailKey != 0) {
                    detail = HeadersReader$1.replace("",
                            64);
                } else {
                    detail = "";
                }
                DcmLog.debug(branchTag, text, Integer.parseInt("") == 0 ? HeadersReader$1.replace(detail, -68) : detail);
                if (RecognizerSebastien.getProgressTask(RecognizerSebastien.this) != null) {
                    RecognizerSebastien.getProgressTask(RecognizerSebastien.this).cancel(true);
                }
                synchronized (RecognizerSebastien.getLock()) {
                    RecognizerSebastien.setActive(RecognizerSebastien.this, true);
                }
                RecognizerSebastien sebastien = RecognizerSebastien.this;
                int notifyKey;
                int notifyDivisor;
                SebastienRecognitionEventListener eventListener;
                if (Integer.parseInt("") != 0) {
                    notifyKey = 1;
                    notifyDivisor = 1;
                    eventListener = null;
                } else {
                    eventListener = RecognizerSebastien.getEventListener(sebastien);
                    notifyKey = HeadersReader$1.replace();
                    notifyDivisor = notifyKey;
                }
                eventListener.notify(HeadersReader$1.replace(notifyKey * 4 % notifyDivisor != 0
                        ? ServerRecognitionController$2.lastIndexOf(31, "")
                        : "", 351), null);
            } else {
                boolean startReceived = matchesThirdKey(root);
                int startStep = 10;
                if (startReceived) {
                    String branchTag = tag;
                    int key;
                    int divisor;
                    int factor;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        divisor = 1;
                        factor = 1;
                    } else {
                        key = HeadersReader$1.replace();
                        divisor = key;
                        factor = 4;
                    }
                    String text;
                    if (key * factor % divisor != 0) {
                        text = HeadersReader$1.replace("", 12);
                    } else {
                        text = "";
                    }
                    int textStep;
                    if (Integer.parseInt("") != 0) {
                        textStep = 11;
                    } else {
                        text = HeadersReader$1.replace(text, 165);
                        textStep = 15;
                    }
                    int detailKey;
                    if (textStep != 0) {
                        detailKey = HeadersReader$1.replace();
                    } else {
                        detailKey = 1;
                    }
                    String detail;
                    if (detailKey * 3 % detailKey != 0) {
                        detail = ServerRecognitionController$2.lastIndexOf(105, "");
                    } else {
                        detail = "";
                    }
                    String guard = "";
                    int logStep;
                    if (Integer.parseInt("") != 0) {
                        logStep = 8;
                    } else {
                        detail = HeadersReader$1.replace(detail, -17);
                        guard = "";
                        logStep = 10;
                    }
                    if (logStep != 0) {
                        DcmLog.specTest(branchTag, text, detail);
                        branchTag = tag;
                        guard = "";
                    }
                    int secondKey;
                    int secondDivisor;
                    if (Integer.parseInt(guard) != 0) {
                        secondKey = 1;
                        secondDivisor = 1;
                        branchFactor = 1;
                    } else {
                        secondKey = HeadersReader$1.replace();
                        secondDivisor = secondKey;
                    }
                    String secondText;
                    if (secondKey * branchFactor % secondDivisor != 0) {
                        secondText = HeadersReader$1.replace("",
                                116);
                    } else {
                        secondText = "";
                    }
                    int secondStep;
                    if (Integer.parseInt("") != 0) {
                        secondStep = 14;
                    } else {
                        secondText = HeadersReader$1.replace(secondText, 132);
                        secondStep = 3;
                    }
                    int secondDetailKey;
                    if (secondStep != 0) {
                        secondDetailKey = HeadersReader$1.replace();
                    } else {
                        secondDetailKey = 1;
                    }
                    String secondDetail;
                    if (secondDetailKey * 3 % secondDetailKey != 0) {
                        secondDetail = HeadersReader$1.replace("", 17);
                    } else {
                        secondDetail = "";
                    }
                    DcmLog.specTest(branchTag, secondText, Integer.parseInt("") == 0 ? HeadersReader$1.replace(secondDetail, 94) : secondDetail);
                    RecognizerSebastien sebastien = RecognizerSebastien.this;
                    String stepGuard = "";
                    if (Integer.parseInt("") == 0) {
                        RecognizerSebastien.setStarted(sebastien, true);
                        stepGuard = "";
                        startStep = 6;
                    }
                    if (startStep != 0) {
                        RecognizerSebastien.runPrimaryStep(RecognizerSebastien.this);
                        stepGuard = "";
                    }
                    SebastienRecognitionEventListener eventListener;
                    if (Integer.parseInt(stepGuard) != 0) {
                        eventListener = null;
                    } else {
                        eventListener = RecognizerSebastien.getEventListener(RecognizerSebastien.this);
                        branchStep = 15;
                    }
                    int notifyKey;
                    if (branchStep != 0) {
                        notifyKey = HeadersReader$1.replace();
                    } else {
                        notifyKey = 1;
                    }
                    eventListener.notify(HeadersReader$1.replace(notifyKey * 3 % notifyKey == 0 ? ""
                            : HeadersReader$1.replace("", 96), 6), null);
                } else if (matchesFirstKey(root)) {
                    String branchTag = tag;
                    int key;
                    int divisor;
                    int factor;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        divisor = 1;
                        factor = 1;
                    } else {
                        key = HeadersReader$1.replace();
                        factor = 5;
                        divisor = key;
                    }
                    String text;
                    if (key * factor % divisor == 0) {
                        text = "";
                    } else {
                        text = HeadersReader$1.replace("", 94);
                    }
                    int textStep;
                    if (Integer.parseInt("") != 0) {
                        textStep = 8;
                    } else {
                        text = HeadersReader$1.replace(text, 429);
                        textStep = 13;
                    }
                    int detailKey;
                    if (textStep != 0) {
                        detailKey = HeadersReader$1.replace();
                    } else {
                        detailKey = 1;
                    }
                    String detail;
                    if (detailKey * 4 % detailKey == 0) {
                        detail = "";
                    } else {
                        detail = HeadersReader$1.replace("", 42);
                    }
                    String guard = "";
                    if (Integer.parseInt("") == 0) {
                        detail = HeadersReader$1.replace(detail, 97);
                        guard = "";
                        resultStep = 15;
                    }
                    RecognizerSebastien sebastien;
                    if (resultStep != 0) {
                        DcmLog.debug(branchTag, text, detail);
                        sebastien = RecognizerSebastien.this;
                        guard = "";
                    } else {
                        sebastien = null;
                    }
                    int notifyKey;
                    if (Integer.parseInt(guard) != 0) {
                        notifyKey = 1;
                    } else {
                        listener = RecognizerSebastien.getEventListener(sebastien);
                        notifyKey = HeadersReader$1.replace();
                    }
                    listener.notify(HeadersReader$1.replace(notifyKey * 2 % notifyKey != 0
                            ? ServerRecognitionController$2.lastIndexOf(64,
                            "")
                            : "", 111), msg);
                } else if (!matchesSecondKey(root)) {
                    RecognizerSebastien.getEventListener(RecognizerSebastien.this)
                            .recognizeError(ErrorType.COMMUNICATION_ABNORMALITY, 10, null);
                }
            }
            String exitLogTag = tag;
            int exitDivisor;
            if (Integer.parseInt("") != 0) {
                exitDivisor = 1;
                exitFactor = 1;
            } else {
                exitKey = HeadersReader$1.replace();
                exitDivisor = exitKey;
            }
            DcmLog.exit(exitLogTag,
                    HeadersReader$1.replace(exitKey * exitFactor % exitDivisor == 0 ? ""
                    : HeadersReader$1.replace("", 23), 3));
        }
    }

    public class GainEventHandler extends DoubleEventHandler {
        @Override
        public void run(double gain) {
            int enterTagKey = HeadersReader$1.replace();
            String enterTag;
            if (enterTagKey * 4 % enterTagKey != 0) {
                enterTag = ServerRecognitionController$2.lastIndexOf(67, "");
            } else {
                enterTag = "";
            }
            int tagStep;
            if (Integer.parseInt("") != 0) {
                tagStep = 5;
            } else {
                enterTag = HeadersReader$1.replace(enterTag, -42);
                tagStep = 11;
            }
            int exitKey = 1;
            int enterTextKey;
            if (tagStep != 0) {
                enterTextKey = HeadersReader$1.replace();
            } else {
                enterTextKey = 1;
            }
            String enterText;
            if (enterTextKey * 5 % enterTextKey != 0) {
                enterText = ServerRecognitionController$2.lastIndexOf(108, "");
            } else {
                enterText = "";
            }
            int enterGuard = Integer.parseInt("");
            int debugStep = 10;
            int enterStep;
            if (enterGuard != 0) {
                enterStep = 10;
            } else {
                enterText = HeadersReader$1.replace(enterText, 63);
                enterStep = 2;
            }
            int debugTagKey;
            if (enterStep != 0) {
                DcmLog.enter(enterTag, enterText);
                debugTagKey = HeadersReader$1.replace();
            } else {
                debugTagKey = 1;
            }
            String debugTag;
            if (debugTagKey * 2 % debugTagKey == 0) {
                debugTag = "";
            } else {
                debugTag = HeadersReader$1.replace("", 35);
            }
            int debugGuard = Integer.parseInt("");
            int errorStep = 6;
            if (debugGuard == 0) {
                debugTag = HeadersReader$1.replace(debugTag, 2013);
                debugStep = 6;
            }
            int debugTextKey;
            if (debugStep != 0) {
                debugTextKey = HeadersReader$1.replace();
            } else {
                debugTextKey = 1;
            }
            String debugText;
            if (debugTextKey * 4 % debugTextKey != 0) {
                debugText = HeadersReader$1.replace("", 62);
            } else {
                debugText = "";
            }
            int builderStep;
            String guard;
            if (Integer.parseInt("") != 0) {
                builderStep = 13;
                guard = "";
            } else {
                debugText = HeadersReader$1.replace(debugText, 4);
                guard = "";
                builderStep = 3;
            }
            StringBuilder builder;
            if (builderStep != 0) {
                builder = new StringBuilder();
                guard = "";
            } else {
                builder = null;
            }
            int prefixKey;
            int prefixDivisor;
            int prefixFactor;
            if (Integer.parseInt(guard) != 0) {
                prefixKey = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixKey = HeadersReader$1.replace();
                prefixFactor = 5;
                prefixDivisor = prefixKey;
            }
            String prefix;
            if (prefixKey * prefixFactor % prefixDivisor != 0) {
                prefix = ServerRecognitionController$2.lastIndexOf(34, "");
            } else {
                prefix = "";
            }
            DcmLog.debug(debugTag, debugText,
                    builder.append(Integer.parseInt("") == 0 ? HeadersReader$1.replace(prefix, 247) : prefix).append(gain)
                    .toString());

            if (VoiceRecognitionController.isEnableSpeakFullEvent()) {
                RecognizerSebastien.getEventListener(RecognizerSebastien.this).notifyGainValue(gain);
            }

            float inputGain = (float) gain;
            try {
                RecognizerSebastien.setInputGain(RecognizerSebastien.this, inputGain);
            } catch (OtherAbnormalityException | ResourceAbnormalityException e) {
                VCLException failure = e;
                int errorTagKey = HeadersReader$1.replace();
                String errorTag;
                if (errorTagKey * 3 % errorTagKey != 0) {
                    errorTag = ServerRecognitionController$2.lastIndexOf(94, "");
                } else {
                    errorTag = "";
                }
                if (Integer.parseInt("") == 0) {
                    errorTag = HeadersReader$1.replace(errorTag, 130);
                    errorStep = 3;
                }
                int errorTextKey;
                if (errorStep != 0) {
                    errorTextKey = HeadersReader$1.replace();
                } else {
                    errorTextKey = 1;
                }
                DcmLog.error(errorTag,
                        HeadersReader$1.replace(errorTextKey * 4 % errorTextKey == 0 ? ""
                        : HeadersReader$1.replace("", 18), 3), failure.toString());
            }
            int exitTagKey = HeadersReader$1.replace();
            String exitTag;
            if (exitTagKey * 5 % exitTagKey == 0) {
                exitTag = "";
            } else {
                exitTag = ServerRecognitionController$2.lastIndexOf(125, "");
            }
            int exitStep;
            if (Integer.parseInt("") != 0) {
                exitStep = 8;
            } else {
                exitTag = HeadersReader$1.replace(exitTag, 4);
                exitStep = 9;
            }
            if (exitStep != 0) {
                exitKey = HeadersReader$1.replace();
            }
            DcmLog.exit(exitTag,
                    HeadersReader$1.replace(exitKey * 5 % exitKey == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(122, ""), 663));
        }
    }

    private AudioRingBuffer dispatcher;
    private Context context;
    private boolean active;
    private boolean started;
    private boolean cancelRequested;
    private String sessionId;
    private ScheduledExecutorService scheduler2;
}
