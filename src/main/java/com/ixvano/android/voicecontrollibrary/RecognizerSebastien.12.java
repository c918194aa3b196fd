package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Ret;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.StopCause;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.flow.StringEventHandler;
import com.ixvano.okhttp3.internal.http1.HeadersReader$1;
import com.ixvano.speak.util.SebastienRecognitionEventListener;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.StreamException;

public class RecognizerSebastien extends RecognizerBase {
    private CommunicationParameterEntity communicationParams;
    private RecognitionParameterEntity recognitionParameters;
    private RecognizerResultListener resultListener;
    private AudioSource audioSource;
    private SebastienRecognitionEventListener eventListener;
    private ExecutorService executor;
    private ScheduledFuture<?> timeoutFuture;
    private String sessionId;
    private boolean initialized;
    private boolean connected;
    private boolean paused;
    private boolean finished;
    private boolean cancelled;
    private int elapsedTime;
    private AudioRingBuffer dispatcher;

    public class ErrorEventHandler2 extends StringEventHandler {
        @Override
        public void run(String msg) {
            try {
                RecognizerSebastien owner = RecognizerSebastien.this;
                int check;
                int divisor;
                SebastienRecognitionEventListener listener;
                if (Integer.parseInt("") != 0) {
                    check = 1;
                    divisor = 1;
                    listener = null;
                } else {
                    listener = RecognizerSebastien.getEventListener(owner);
                    divisor = HeadersReader$1.replace();
                    check = divisor;
                }
                listener.notify(HeadersReader$1.replace(check * 5 % divisor == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(97, ""), 4), null);
            } catch (RecognizerSebastien$ArrayOutOfBoundsException e) {
                // ignored
            }
        }
    }

    public class StatusEventHandler extends StringEventHandler {
        @Override
        public void run(String data) {
            try {
                RecognizerSebastien owner = RecognizerSebastien.this;
                int check;
                int divisor;
                SebastienRecognitionEventListener listener;
                if (Integer.parseInt("") != 0) {
                    check = 1;
                    divisor = 1;
                    listener = null;
                } else {
                    listener = RecognizerSebastien.getEventListener(owner);
                    divisor = HeadersReader$1.replace();
                    check = divisor;
                }
                listener.notify(HeadersReader$1.replace(check * 2 % divisor != 0
                        ? ServerRecognitionController$2.lastIndexOf(125, "") : "", 4), null);
            } catch (RecognizerSebastien$ArrayOutOfBoundsException e) {
                // ignored
            }
        }
    }

    public class RecognitionTask implements Runnable {
        private int retries;
        private boolean firstPass;

        public RecognitionTask(int retries) {
            this.retries = retries;
            firstPass = true;
        }

        @Override
        public void run() {
            int enterCheck;
            int enterDivisor;
            int enterTagKey;
            if (Integer.parseInt("") != 0) {
                enterCheck = 1;
                enterDivisor = 1;
                enterTagKey = 1;
            } else {
                enterCheck = ServerRecognitionController$2.lastIndexOf();
                enterDivisor = enterCheck;
                enterTagKey = 6;
            }
            String enterTag = ServerRecognitionController$2.lastIndexOf(enterTagKey,
                    enterCheck * 2 % enterDivisor == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(123, ""));
            int enterMessageKey;
            int enterStep;
            if (Integer.parseInt("") != 0) {
                enterMessageKey = 1;
                enterStep = 14;
            } else {
                enterMessageKey = 3339;
                enterStep = 2;
            }
            int enterMessageCheck;
            int enterMessageDivisor;
            if (enterStep != 0) {
                enterMessageCheck = ServerRecognitionController$2.lastIndexOf();
                enterMessageDivisor = enterMessageCheck;
            } else {
                enterMessageCheck = 1;
                enterMessageDivisor = 1;
            }
            DcmLog.enter(enterTag,
                    ServerRecognitionController$2.lastIndexOf(enterMessageKey,
                    enterMessageCheck * 5 % enterMessageDivisor != 0 ? HeadersReader$1.replace("", 121) : ""));
            int frameLength = -1;
            int exitTagKey;
            int exitDivisor;
            // Reads frames and hands them to the dispatcher until the stream ends, the task stops or an error occurs
            while (true) {
                exitTagKey = 3;
                Exception error;
                try {
                    boolean alreadyInitialized = RecognizerSebastien.isInitialized(RecognizerSebastien.this);
                    int closingTagKey = 25;
                    int step = 13;
                    if (alreadyInitialized) {
                        int tagCheck;
                        int tagDivisor;
                        int tagKey;
                        if (Integer.parseInt("") != 0) {
                            tagKey = 1;
                            tagCheck = 1;
                            tagDivisor = 1;
                        } else {
                            tagCheck = ServerRecognitionController$2.lastIndexOf();
                            tagDivisor = tagCheck;
                            tagKey = 6;
                        }
                        String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                tagCheck * 5 % tagDivisor == 0 ? ""
                                : ServerRecognitionController$2.lastIndexOf(25, ""));
                        int labelKey;
                        int labelStep;
                        if (Integer.parseInt("") != 0) {
                            labelKey = 1;
                            labelStep = 14;
                        } else {
                            labelKey = 605;
                            labelStep = 15;
                        }
                        int labelCheck;
                        int labelDivisor;
                        if (labelStep != 0) {
                            labelCheck = ServerRecognitionController$2.lastIndexOf();
                            labelDivisor = labelCheck;
                        } else {
                            labelCheck = 1;
                            labelDivisor = 1;
                        }
                        String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                labelCheck * 2 % labelDivisor == 0 ? ""
                                : ServerRecognitionController$2.lastIndexOf(54, ""));
                        int textKey = Integer.parseInt("") != 0 ? 1 : 6;
                        int textCheck = ServerRecognitionController$2.lastIndexOf();
                        String text = ServerRecognitionController$2.lastIndexOf(textKey,
                                textCheck * 3 % textCheck != 0
                                ? HeadersReader$1.replace("", 9) : "");
                        int debugTagDividend;
                        int debugTagDivisor;
                        if (Integer.parseInt("") != 0) {
                            debugTagDividend = 256;
                            debugTagDivisor = 256;
                        } else {
                            DcmLog.unitTest(tag, label, text);
                            debugTagDividend = 661;
                            debugTagDivisor = 153;
                        }
                        int debugTagKey = debugTagDividend / debugTagDivisor;
                        int debugTagCheck = ServerRecognitionController$2.lastIndexOf();
                        String debugTag = ServerRecognitionController$2.lastIndexOf(debugTagKey,
                                debugTagCheck * 5 % debugTagCheck == 0 ? ""
                                : HeadersReader$1.replace("", 50));
                        int debugLabelKey = Integer.parseInt("") != 0 ? 1 : 85;
                        int debugLabelCheck = ServerRecognitionController$2.lastIndexOf();
                        String debugLabel = ServerRecognitionController$2.lastIndexOf(debugLabelKey,
                                debugLabelCheck * 3 % debugLabelCheck == 0 ? ""
                                : ServerRecognitionController$2.lastIndexOf(116, ""));
                        int debugTextKey;
                        if (Integer.parseInt("") != 0) {
                            debugTextKey = 1;
                        } else {
                            debugTextKey = 45;
                            step = 11;
                        }
                        int debugTextCheck;
                        int debugTextDivisor;
                        if (step != 0) {
                            debugTextCheck = ServerRecognitionController$2.lastIndexOf();
                            debugTextDivisor = debugTextCheck;
                        } else {
                            debugTextCheck = 1;
                            debugTextDivisor = 1;
                        }
                        DcmLog.debug(debugTag, debugLabel,
                                ServerRecognitionController$2.lastIndexOf(debugTextKey,
                                debugTextCheck * 3 % debugTextDivisor == 0 ? ""
                                : HeadersReader$1.replace("", 58)));
                    } else if (Thread.currentThread().isInterrupted()) {
                        int tagCheck;
                        int tagDivisor;
                        int tagKey;
                        if (Integer.parseInt("") != 0) {
                            tagCheck = 1;
                            tagDivisor = 1;
                            tagKey = 1;
                        } else {
                            tagCheck = ServerRecognitionController$2.lastIndexOf();
                            tagKey = 53;
                            tagDivisor = tagCheck;
                        }
                        String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                tagCheck * 2 % tagDivisor != 0
                                ? HeadersReader$1.replace("", 119) : "");
                        int labelKey;
                        int labelStep;
                        if (Integer.parseInt("") != 0) {
                            labelKey = 1;
                            labelStep = 9;
                        } else {
                            labelKey = 102;
                            labelStep = 14;
                        }
                        int labelCheck;
                        int labelDivisor;
                        if (labelStep != 0) {
                            labelCheck = ServerRecognitionController$2.lastIndexOf();
                            labelDivisor = labelCheck;
                        } else {
                            labelCheck = 1;
                            labelDivisor = 1;
                        }
                        String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                labelCheck * 5 % labelDivisor != 0
                                ? HeadersReader$1.replace("", 59) : "");
                        int textKey;
                        int textStep;
                        if (Integer.parseInt("") != 0) {
                            textKey = 1;
                            textStep = 15;
                        } else {
                            textKey = 88;
                            textStep = 8;
                        }
                        int textCheck;
                        int textDivisor;
                        if (textStep != 0) {
                            textCheck = ServerRecognitionController$2.lastIndexOf();
                            textDivisor = textCheck;
                        } else {
                            textCheck = 1;
                            textDivisor = 1;
                        }
                        DcmLog.debug(tag, label,
                                ServerRecognitionController$2.lastIndexOf(textKey,
                                textCheck * 3 % textDivisor == 0 ? ""
                                : ServerRecognitionController$2.lastIndexOf(40, "")));
                    } else if (RecognizerSebastien.isConnected(RecognizerSebastien.this)
                            || RecognizerSebastien.isPaused(RecognizerSebastien.this)) {
                        int tagCheck;
                        int tagDivisor;
                        int tagKey;
                        if (Integer.parseInt("") != 0) {
                            tagCheck = 1;
                            tagDivisor = 1;
                            tagKey = 1;
                        } else {
                            tagCheck = ServerRecognitionController$2.lastIndexOf();
                            tagKey = 3233;
                            tagDivisor = tagCheck;
                        }
                        String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                tagCheck * 5 % tagDivisor == 0 ? ""
                                : ServerRecognitionController$2.lastIndexOf(108, ""));
                        int labelKey;
                        int labelStep;
                        if (Integer.parseInt("") != 0) {
                            labelStep = 13;
                            labelKey = 1;
                        } else {
                            labelKey = -30;
                            labelStep = 7;
                        }
                        int labelCheck;
                        int labelDivisor;
                        if (labelStep != 0) {
                            labelCheck = ServerRecognitionController$2.lastIndexOf();
                            labelDivisor = labelCheck;
                        } else {
                            labelCheck = 1;
                            labelDivisor = 1;
                        }
                        String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                labelCheck * 5 % labelDivisor == 0 ? ""
                                : ServerRecognitionController$2.lastIndexOf(37, ""));
                        String textGuard = "";
                        StringBuilder text;
                        if (Integer.parseInt("") != 0) {
                            text = null;
                        } else {
                            text = new StringBuilder();
                            step = 3;
                            textGuard = "";
                        }
                        int connectedCheck;
                        int connectedDivisor;
                        int connectedFactor;
                        if (Integer.parseInt(step != 0 ? "" : textGuard) != 0) {
                            connectedCheck = 1;
                            connectedFactor = 1;
                            connectedDivisor = 1;
                        } else {
                            connectedCheck = ServerRecognitionController$2.lastIndexOf();
                            connectedDivisor = connectedCheck;
                            connectedFactor = 3;
                        }
                        String connectedPart = ServerRecognitionController$2.lastIndexOf(5,
                                connectedCheck * connectedFactor % connectedDivisor == 0 ? ""
                                : HeadersReader$1.replace("", 91));
                        String pausedGuard = "";
                        RecognizerSebastien connectedOwner;
                        int connectedStep;
                        if (Integer.parseInt("") != 0) {
                            connectedOwner = null;
                            connectedStep = 15;
                        } else {
                            text.append(connectedPart);
                            connectedOwner = RecognizerSebastien.this;
                            pausedGuard = "";
                            connectedStep = 11;
                        }
                        if (connectedStep != 0) {
                            text.append(RecognizerSebastien.isConnected(connectedOwner));
                            pausedGuard = "";
                        }
                        int pausedCheck;
                        int pausedKey;
                        if (Integer.parseInt(pausedGuard) != 0) {
                            pausedCheck = 1;
                            pausedKey = 1;
                        } else {
                            pausedCheck = ServerRecognitionController$2.lastIndexOf();
                            pausedKey = 3;
                        }
                        String pausedPart = ServerRecognitionController$2.lastIndexOf(pausedKey,
                                pausedCheck * 2 % pausedCheck == 0 ? ""
                                : ServerRecognitionController$2.lastIndexOf(58, ""));
                        RecognizerSebastien pausedOwner;
                        if (Integer.parseInt("") != 0) {
                            pausedOwner = null;
                        } else {
                            text.append(pausedPart);
                            pausedOwner = RecognizerSebastien.this;
                        }
                        DcmLog.debug(tag, label,
                                text.append(RecognizerSebastien.isPaused(pausedOwner)).toString());
                    } else if (RecognizerSebastien.isClosing(RecognizerSebastien.this)) {
                        int tagCheck;
                        int tagDivisor;
                        if (Integer.parseInt("") != 0) {
                            closingTagKey = 1;
                            tagCheck = 1;
                            tagDivisor = 1;
                        } else {
                            tagCheck = ServerRecognitionController$2.lastIndexOf();
                            tagDivisor = tagCheck;
                        }
                        String tag = ServerRecognitionController$2.lastIndexOf(closingTagKey,
                                tagCheck * 3 % tagDivisor != 0
                                ? HeadersReader$1.replace("", 33) : "");
                        int labelBase;
                        int labelOffset;
                        int labelStep;
                        if (Integer.parseInt("") != 0) {
                            labelBase = 0;
                            labelOffset = 0;
                            labelStep = 7;
                        } else {
                            labelBase = 36;
                            labelOffset = 103;
                            labelStep = 12;
                        }
                        int labelKey;
                        int labelCheck;
                        int labelDivisor;
                        if (labelStep != 0) {
                            labelKey = labelBase + labelOffset;
                            labelCheck = ServerRecognitionController$2.lastIndexOf();
                            labelDivisor = labelCheck;
                        } else {
                            labelKey = 1;
                            labelCheck = 1;
                            labelDivisor = 1;
                        }
                        String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                labelCheck * 3 % labelDivisor != 0
                                ? ServerRecognitionController$2.lastIndexOf(23, "") : "");
                        int textOffset;
                        int textBase;
                        if (Integer.parseInt("") != 0) {
                            textOffset = 0;
                            textBase = 0;
                        } else {
                            textOffset = 93;
                            textBase = 27;
                        }
                        int textKey = textBase + textOffset;
                        int textCheck = ServerRecognitionController$2.lastIndexOf();
                        DcmLog.debug(tag, label,
                                ServerRecognitionController$2.lastIndexOf(textKey,
                                textCheck * 2 % textCheck != 0
                                ? ServerRecognitionController$2.lastIndexOf(83, "") : ""));
                    } else {
                        RecognizerSebastien owner = RecognizerSebastien.this;
                        String bufferGuard = "";
                        int bufferFrames;
                        int bufferStep;
                        RecognizerSebastien sizeOwner;
                        if (Integer.parseInt("") != 0) {
                            bufferStep = 4;
                            bufferFrames = 1;
                            sizeOwner = null;
                        } else {
                            bufferFrames = RecognizerSebastien.getBufferFrames(owner);
                            sizeOwner = RecognizerSebastien.this;
                            bufferStep = 5;
                            bufferGuard = "";
                        }
                        short[] samples;
                        if (bufferStep != 0) {
                            samples = new short[bufferFrames * RecognizerSebastien.getStatus(sizeOwner)];
                            bufferGuard = "";
                        } else {
                            samples = null;
                        }
                        RecognizerSebastien encodedOwner;
                        int encodedStep;
                        if (Integer.parseInt(bufferGuard) != 0) {
                            samples = null;
                            encodedOwner = null;
                            encodedStep = 8;
                        } else {
                            encodedOwner = RecognizerSebastien.this;
                            encodedStep = 11;
                        }
                        byte[] encodedSamples = encodedStep != 0
                                ? new byte[RecognizerSebastien.getStatus(encodedOwner)] : null;
                        if (!RecognizerSebastien.isActive(RecognizerSebastien.this)) {
                            RecognizerSebastien streamOwner = RecognizerSebastien.this;
                            String frameGuard = "";
                            int frameStep;
                            if (Integer.parseInt("") != 0) {
                                frameLength = 1;
                                frameStep = 12;
                            } else {
                                frameLength = RecognizerSebastien.getUtteranceStream(streamOwner)
                                        .getFrame(samples, encodedSamples,
                                        RecognizerSebastien.getStatus(RecognizerSebastien.this));
                                frameGuard = "";
                                frameStep = 10;
                            }
                            if (frameStep != 0) {
                                frameGuard = "";
                            } else {
                                frameLength = 1;
                            }
                            int tagCheck;
                            int tagDivisor;
                            int tagKey;
                            if (Integer.parseInt(frameGuard) != 0) {
                                tagCheck = 1;
                                tagDivisor = 1;
                                tagKey = 1;
                            } else {
                                tagCheck = ServerRecognitionController$2.lastIndexOf();
                                tagKey = 935;
                                tagDivisor = tagCheck;
                            }
                            String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                    tagCheck * 2 % tagDivisor == 0 ? ""
                                    : ServerRecognitionController$2.lastIndexOf(54, ""));
                            int labelKey;
                            int labelStep;
                            if (Integer.parseInt("") != 0) {
                                labelKey = 1;
                                labelStep = 12;
                            } else {
                                labelKey = -2;
                                labelStep = 5;
                            }
                            int labelCheck;
                            int labelDivisor;
                            if (labelStep != 0) {
                                labelCheck = ServerRecognitionController$2.lastIndexOf();
                                labelDivisor = labelCheck;
                            } else {
                                labelCheck = 1;
                                labelDivisor = 1;
                            }
                            String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                    labelCheck * 3 % labelDivisor != 0
                                    ? HeadersReader$1.replace("", 50) : "");
                            String textGuard = "";
                            int textStep;
                            StringBuilder text;
                            if (Integer.parseInt("") != 0) {
                                textStep = 11;
                                text = null;
                            } else {
                                text = new StringBuilder();
                                textStep = 15;
                                textGuard = "";
                            }
                            if (textStep != 0) {
                                textGuard = "";
                            }
                            int prefixCheck;
                            int prefixFactor;
                            int prefixDivisor;
                            if (Integer.parseInt(textGuard) != 0) {
                                prefixCheck = 1;
                                prefixDivisor = 1;
                                prefixFactor = 1;
                            } else {
                                prefixCheck = ServerRecognitionController$2.lastIndexOf();
                                prefixFactor = 2;
                                prefixDivisor = prefixCheck;
                            }
                            DcmLog.debug(tag, label,
                                    text.append(ServerRecognitionController$2.lastIndexOf(-98,
                                    prefixCheck * prefixFactor % prefixDivisor == 0 ? ""
                                    : ServerRecognitionController$2.lastIndexOf(52, "")))
                                    .append(frameLength).toString());
                        } else {
                            frameLength = -1;
                        }
                        if (RecognizerSebastien.getDispatcher(RecognizerSebastien.this) == null) {
                            int tagCheck;
                            int tagDivisor;
                            int tagKey;
                            if (Integer.parseInt("") != 0) {
                                tagCheck = 1;
                                tagDivisor = 1;
                                tagKey = 1;
                            } else {
                                tagCheck = ServerRecognitionController$2.lastIndexOf();
                                tagKey = -15;
                                tagDivisor = tagCheck;
                            }
                            String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                    tagCheck * 5 % tagDivisor != 0
                                    ? ServerRecognitionController$2.lastIndexOf(87, "") : "");
                            int labelKey;
                            int labelStep;
                            if (Integer.parseInt("") != 0) {
                                labelKey = 1;
                                labelStep = 6;
                            } else {
                                labelKey = 6;
                                labelStep = 14;
                            }
                            int labelCheck;
                            int labelDivisor;
                            if (labelStep != 0) {
                                labelCheck = ServerRecognitionController$2.lastIndexOf();
                                labelDivisor = labelCheck;
                            } else {
                                labelCheck = 1;
                                labelDivisor = 1;
                            }
                            String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                    labelCheck * 2 % labelDivisor == 0 ? ""
                                    : HeadersReader$1.replace("", 103));
                            int textStep;
                            int textKey;
                            if (Integer.parseInt("") != 0) {
                                textKey = 1;
                                textStep = 6;
                            } else {
                                textStep = 11;
                                textKey = 25;
                            }
                            int textCheck;
                            int textDivisor;
                            if (textStep != 0) {
                                textCheck = ServerRecognitionController$2.lastIndexOf();
                                textDivisor = textCheck;
                            } else {
                                textCheck = 1;
                                textDivisor = 1;
                            }
                            String text = ServerRecognitionController$2.lastIndexOf(textKey,
                                    textCheck * 2 % textDivisor != 0
                                    ? HeadersReader$1.replace("", 3) : "");
                            RecognizerSebastien target;
                            if (Integer.parseInt("") != 0) {
                                target = null;
                            } else {
                                DcmLog.unitTest(tag, label, text);
                                target = RecognizerSebastien.this;
                            }
                            RecognizerSebastien bufferOwner = RecognizerSebastien.this;
                            RecognizerSebastien.setModeController(target,
                                    bufferOwner.new AudioRingBuffer(300,
                                    RecognizerSebastien.getBufferFrames(bufferOwner)));
                        }
                        // An empty first read is retried while retries remain
                        if (frameLength != 0 || (firstPass && retries > 0)) {
                            if (frameLength == 0) {
                                int tagKey;
                                int tagStep;
                                if (Integer.parseInt("") != 0) {
                                    tagStep = 11;
                                    tagKey = 1;
                                } else {
                                    tagKey = 5;
                                    tagStep = 13;
                                }
                                int tagCheck;
                                int tagDivisor;
                                if (tagStep != 0) {
                                    tagCheck = ServerRecognitionController$2.lastIndexOf();
                                    tagDivisor = tagCheck;
                                } else {
                                    tagCheck = 1;
                                    tagDivisor = 1;
                                }
                                String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                        tagCheck * 3 % tagDivisor != 0
                                        ? HeadersReader$1.replace("", 11) : "");
                                int labelKey;
                                int labelStep;
                                if (Integer.parseInt("") != 0) {
                                    labelKey = 1;
                                    labelStep = 9;
                                } else {
                                    labelKey = 413;
                                    labelStep = 7;
                                }
                                int labelCheck;
                                int labelDivisor;
                                if (labelStep != 0) {
                                    labelCheck = ServerRecognitionController$2.lastIndexOf();
                                    labelDivisor = labelCheck;
                                } else {
                                    labelCheck = 1;
                                    labelDivisor = 1;
                                }
                                String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                        labelCheck * 3 % labelDivisor == 0 ? ""
                                        : HeadersReader$1.replace("", 118));
                                String textGuard = "";
                                int textStep;
                                StringBuilder text;
                                if (Integer.parseInt("") != 0) {
                                    text = null;
                                    textStep = 15;
                                } else {
                                    text = new StringBuilder();
                                    textStep = 4;
                                    textGuard = "";
                                }
                                if (textStep != 0) {
                                    textGuard = "";
                                }
                                int retryCheck;
                                int retryDivisor;
                                int retryFactor;
                                if (Integer.parseInt(textGuard) != 0) {
                                    retryCheck = 1;
                                    retryFactor = 1;
                                    retryDivisor = 1;
                                } else {
                                    retryCheck = ServerRecognitionController$2.lastIndexOf();
                                    retryDivisor = retryCheck;
                                    retryFactor = 3;
                                }
                                String retryPart = ServerRecognitionController$2.lastIndexOf(29,
                                        retryCheck * retryFactor % retryDivisor != 0
                                        ? ServerRecognitionController$2.lastIndexOf(81, "") : "");
                                String countGuard = "";
                                int count;
                                int countStep;
                                if (Integer.parseInt("") != 0) {
                                    count = 1;
                                    countStep = 6;
                                } else {
                                    text.append(retryPart);
                                    count = retries;
                                    countGuard = "";
                                    countStep = 3;
                                }
                                if (countStep != 0) {
                                    text.append(count);
                                    countGuard = "";
                                }
                                int sizeCheck;
                                int sizeKey;
                                int sizeDivisor;
                                if (Integer.parseInt(countGuard) != 0) {
                                    sizeCheck = 1;
                                    sizeDivisor = 1;
                                    sizeKey = 1;
                                } else {
                                    sizeCheck = ServerRecognitionController$2.lastIndexOf();
                                    sizeKey = -74;
                                    sizeDivisor = sizeCheck;
                                }
                                String sizePart = ServerRecognitionController$2.lastIndexOf(sizeKey,
                                        sizeCheck * 4 % sizeDivisor == 0 ? ""
                                        : HeadersReader$1.replace("", 77));
                                RecognizerSebastien statusOwner;
                                if (Integer.parseInt("") != 0) {
                                    statusOwner = null;
                                } else {
                                    text.append(sizePart);
                                    statusOwner = RecognizerSebastien.this;
                                }
                                DcmLog.warning(tag, label,
                                        text.append(RecognizerSebastien.getStatus(statusOwner)).toString());
                                frameLength = -1;
                            }
                            if (frameLength != -1) {
                                if (RecognizerSebastien.getDispatcher(RecognizerSebastien.this) != null) {
                                    RecognizerSebastien.getDispatcher(RecognizerSebastien.this)
                                            .submitTask(frameLength, samples);
                                }
                                firstPass = false;
                                continue;
                            }
                            int endTagCheck;
                            int endTagKey;
                            if (Integer.parseInt("") != 0) {
                                endTagCheck = 1;
                                endTagKey = 1;
                            } else {
                                endTagCheck = ServerRecognitionController$2.lastIndexOf();
                                endTagKey = 41;
                            }
                            String endTag = ServerRecognitionController$2.lastIndexOf(endTagKey,
                                    endTagCheck * 5 % endTagCheck == 0 ? ""
                                    : HeadersReader$1.replace("", 103));
                            int endLabelKey;
                            int endLabelStep;
                            if (Integer.parseInt("") != 0) {
                                endLabelKey = 1;
                                endLabelStep = 14;
                            } else {
                                endLabelKey = -7;
                                endLabelStep = 7;
                            }
                            int endLabelCheck;
                            int endLabelDivisor;
                            if (endLabelStep != 0) {
                                endLabelCheck = ServerRecognitionController$2.lastIndexOf();
                                endLabelDivisor = endLabelCheck;
                            } else {
                                endLabelCheck = 1;
                                endLabelDivisor = 1;
                            }
                            String endLabel = ServerRecognitionController$2.lastIndexOf(endLabelKey,
                                    endLabelCheck * 4 % endLabelDivisor == 0 ? ""
                                    : ServerRecognitionController$2.lastIndexOf(83, ""));
                            int endTextKey = Integer.parseInt("") != 0 ? 1 : 45;
                            int endTextCheck = ServerRecognitionController$2.lastIndexOf();
                            DcmLog.debug(endTag, endLabel,
                                    ServerRecognitionController$2.lastIndexOf(endTextKey,
                                    endTextCheck * 4 % endTextCheck != 0
                                    ? ServerRecognitionController$2.lastIndexOf(65, "") : ""));
                            if (RecognizerSebastien.getDispatcher(RecognizerSebastien.this) != null) {
                                RecognizerSebastien.getDispatcher(RecognizerSebastien.this).close(true);
                            }
                            if (RecognizerSebastien.getTimeoutTask(RecognizerSebastien.this) != null) {
                                RecognizerSebastien timeoutOwner = RecognizerSebastien.this;
                                String tagGuard = "";
                                boolean cancelResult;
                                int cancelStep;
                                if (Integer.parseInt("") != 0) {
                                    cancelStep = 4;
                                    cancelResult = false;
                                } else {
                                    cancelResult = RecognizerSebastien.getTimeoutTask(timeoutOwner).cancel(true);
                                    tagGuard = "";
                                    cancelStep = 7;
                                }
                                if (cancelStep != 0) {
                                    tagGuard = "";
                                } else {
                                    cancelResult = true;
                                }
                                int tagCheck;
                                int tagKey;
                                int tagDivisor;
                                if (Integer.parseInt(tagGuard) != 0) {
                                    tagDivisor = 1;
                                    tagCheck = 1;
                                    tagKey = 1;
                                } else {
                                    tagKey = 413 / 61;
                                    tagCheck = ServerRecognitionController$2.lastIndexOf();
                                    tagDivisor = tagCheck;
                                }
                                String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                        tagCheck * 2 % tagDivisor == 0 ? ""
                                        : HeadersReader$1.replace("", 99));
                                int labelKey;
                                int labelStep;
                                if (Integer.parseInt("") != 0) {
                                    labelKey = 1;
                                    labelStep = 15;
                                } else {
                                    labelKey = 6;
                                    labelStep = 12;
                                }
                                int labelCheck;
                                int labelDivisor;
                                if (labelStep != 0) {
                                    labelCheck = ServerRecognitionController$2.lastIndexOf();
                                    labelDivisor = labelCheck;
                                } else {
                                    labelCheck = 1;
                                    labelDivisor = 1;
                                }
                                String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                        labelCheck * 3 % labelDivisor != 0
                                        ? ServerRecognitionController$2.lastIndexOf(66, "") : "");
                                String textGuard = "";
                                int textStep;
                                StringBuilder text;
                                if (Integer.parseInt("") != 0) {
                                    text = null;
                                    textStep = 9;
                                } else {
                                    text = new StringBuilder();
                                    textStep = 2;
                                    textGuard = "";
                                }
                                int partBase;
                                int partOffset;
                                if (textStep != 0) {
                                    textGuard = "";
                                    partBase = 114;
                                    partOffset = -30;
                                } else {
                                    partBase = 0;
                                    partOffset = 0;
                                }
                                int partCheck;
                                int partKey;
                                int partDivisor;
                                if (Integer.parseInt(textGuard) != 0) {
                                    partKey = 1;
                                    partDivisor = 1;
                                    partCheck = 1;
                                } else {
                                    partCheck = ServerRecognitionController$2.lastIndexOf();
                                    partKey = partOffset + partBase;
                                    partDivisor = partCheck;
                                }
                                DcmLog.debug(tag, label,
                                        text.append(ServerRecognitionController$2.lastIndexOf(partKey,
                                        partCheck * 3 % partDivisor == 0 ? ""
                                        : HeadersReader$1.replace("", 84))).append(cancelResult).toString());
                            }
                            if (RecognizerSebastien.isCancelled(RecognizerSebastien.this)) {
                                int tagCheck;
                                int tagKey;
                                int tagDivisor;
                                if (Integer.parseInt("") != 0) {
                                    tagCheck = 1;
                                    tagDivisor = 1;
                                    tagKey = 1;
                                } else {
                                    tagCheck = ServerRecognitionController$2.lastIndexOf();
                                    tagKey = 2601;
                                    tagDivisor = tagCheck;
                                }
                                String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                        tagCheck * 4 % tagDivisor != 0
                                        ? ServerRecognitionController$2.lastIndexOf(81, "") : "");
                                int labelKey;
                                if (Integer.parseInt("") != 0) {
                                    labelKey = 1;
                                    step = 6;
                                } else {
                                    labelKey = 6;
                                }
                                int labelCheck;
                                int labelDivisor;
                                if (step != 0) {
                                    labelCheck = ServerRecognitionController$2.lastIndexOf();
                                    labelDivisor = labelCheck;
                                } else {
                                    labelCheck = 1;
                                    labelDivisor = 1;
                                }
                                String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                        labelCheck * 3 % labelDivisor == 0 ? ""
                                        : HeadersReader$1.replace("", 42));
                                int textKey;
                                int textStep;
                                if (Integer.parseInt("") != 0) {
                                    textKey = 1;
                                    textStep = 9;
                                } else {
                                    textKey = 5;
                                    textStep = 8;
                                }
                                int textCheck;
                                int textDivisor;
                                if (textStep != 0) {
                                    textCheck = ServerRecognitionController$2.lastIndexOf();
                                    textDivisor = textCheck;
                                } else {
                                    textCheck = 1;
                                    textDivisor = 1;
                                }
                                DcmLog.debug(tag, label,
                                        ServerRecognitionController$2.lastIndexOf(textKey,
                                        textCheck * 5 % textDivisor != 0
                                        ? HeadersReader$1.replace("", 41) : ""));
                            } else {
                                if (RecognizerSebastien.getElapsedTime(RecognizerSebastien.this) != 0) {
                                    RecognizerSebastien.setPaused(RecognizerSebastien.this, true);
                                }
                                if (!RecognizerSebastien.isActive(RecognizerSebastien.this)
                                        && !RecognizerSebastien.isCancelled(RecognizerSebastien.this)) {
                                    synchronized (RecognizerSebastien.getLock()) {
                                        RecognizerSebastien lockOwner = RecognizerSebastien.this;
                                        if (Integer.parseInt("") == 0) {
                                            RecognizerSebastien.setInitialized(lockOwner, true);
                                        }
                                        if (RecognizerSebastien.getResultListener(RecognizerSebastien.this) != null) {
                                            int tagCheck;
                                            int tagKey;
                                            int tagDivisor;
                                            if (Integer.parseInt("") != 0) {
                                                tagDivisor = 1;
                                                tagCheck = 1;
                                                tagKey = 1;
                                            } else {
                                                tagCheck = ServerRecognitionController$2.lastIndexOf();
                                                tagKey = 1505;
                                                tagDivisor = tagCheck;
                                            }
                                            String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                                    tagCheck * 3 % tagDivisor == 0 ? ""
                                                    : HeadersReader$1.replace("", 62));
                                            int labelKey;
                                            int labelStep;
                                            if (Integer.parseInt("") != 0) {
                                                labelStep = 5;
                                                labelKey = 1;
                                            } else {
                                                labelKey = 38;
                                                labelStep = 12;
                                            }
                                            int labelCheck;
                                            int labelDivisor;
                                            if (labelStep != 0) {
                                                labelCheck = ServerRecognitionController$2.lastIndexOf();
                                                labelDivisor = labelCheck;
                                            } else {
                                                labelCheck = 1;
                                                labelDivisor = 1;
                                            }
                                            String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                                    labelCheck * 2 % labelDivisor == 0 ? ""
                                                    : ServerRecognitionController$2.lastIndexOf(109, ""));
                                            int textKey;
                                            int textStep;
                                            if (Integer.parseInt("") != 0) {
                                                textStep = 4;
                                                textKey = 1;
                                            } else {
                                                textKey = 3721;
                                                textStep = 3;
                                            }
                                            int textCheck;
                                            int textFactor;
                                            int textDivisor;
                                            if (textStep != 0) {
                                                textCheck = ServerRecognitionController$2.lastIndexOf();
                                                textDivisor = textCheck;
                                                textFactor = 4;
                                            } else {
                                                textCheck = 1;
                                                textFactor = 1;
                                                textDivisor = 1;
                                            }
                                            String text = ServerRecognitionController$2.lastIndexOf(textKey,
                                                    textCheck * textFactor % textDivisor != 0
                                                    ? HeadersReader$1.replace("", 41) : "");
                                            String resultGuard = "";
                                            RecognizerSebastien listenerOwner;
                                            int listenerStep;
                                            if (Integer.parseInt("") != 0) {
                                                listenerStep = 4;
                                                listenerOwner = null;
                                            } else {
                                                DcmLog.debug(tag, label, text);
                                                listenerOwner = RecognizerSebastien.this;
                                                resultGuard = "";
                                                listenerStep = 5;
                                            }
                                            RecognizerResultListener listener;
                                            Ret ret;
                                            StopCause cause;
                                            if (listenerStep != 0) {
                                                listener = RecognizerSebastien.getResultListener(listenerOwner);
                                                ret = Ret.OK;
                                                cause = StopCause.API;
                                                resultGuard = "";
                                            } else {
                                                listener = null;
                                                ret = null;
                                                cause = null;
                                            }
                                            if (Integer.parseInt(resultGuard) == 0) {
                                                listener.completed(ret, cause, 0);
                                            }
                                            RecognizerSebastien.setResultListener(RecognizerSebastien.this, null);
                                        }
                                        int tagCheck;
                                        int tagKey;
                                        int tagDivisor;
                                        if (Integer.parseInt("") != 0) {
                                            tagDivisor = 1;
                                            tagCheck = 1;
                                            tagKey = 1;
                                        } else {
                                            tagCheck = ServerRecognitionController$2.lastIndexOf();
                                            tagKey = 65;
                                            tagDivisor = tagCheck;
                                        }
                                        String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                                tagCheck * 2 % tagDivisor != 0
                                                ? HeadersReader$1.replace("", 41) : "");
                                        int labelKey;
                                        int labelStep;
                                        if (Integer.parseInt("") != 0) {
                                            labelStep = 8;
                                            labelKey = 1;
                                        } else {
                                            labelKey = 87;
                                            labelStep = 11;
                                        }
                                        int labelCheck;
                                        int labelDivisor;
                                        if (labelStep != 0) {
                                            labelCheck = ServerRecognitionController$2.lastIndexOf();
                                            labelDivisor = labelCheck;
                                        } else {
                                            labelCheck = 1;
                                            labelDivisor = 1;
                                        }
                                        String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                                labelCheck * 5 % labelDivisor == 0 ? ""
                                                : ServerRecognitionController$2.lastIndexOf(83, ""));
                                        int textKey;
                                        int textStep;
                                        if (Integer.parseInt("") != 0) {
                                            textKey = 1;
                                            textStep = 10;
                                        } else {
                                            textKey = 3;
                                            textStep = 12;
                                        }
                                        int textCheck;
                                        int textDivisor;
                                        if (textStep != 0) {
                                            textCheck = ServerRecognitionController$2.lastIndexOf();
                                            textDivisor = textCheck;
                                        } else {
                                            textCheck = 1;
                                            textDivisor = 1;
                                        }
                                        DcmLog.debug(tag, label,
                                                ServerRecognitionController$2.lastIndexOf(textKey,
                                                textCheck * 4 % textDivisor != 0
                                                ? HeadersReader$1.replace("", 63) : ""));
                                    }
                                    RecognizerSebastien stepOwner = RecognizerSebastien.this;
                                    if (Integer.parseInt("") == 0) {
                                        RecognizerSebastien.runSecondaryStep(stepOwner);
                                        stepOwner = RecognizerSebastien.this;
                                    }
                                    RecognizerSebastien.setModeController(stepOwner, null);
                                }
                            }
                        }
                    }
                    int tagCheck;
                    int tagDivisor;
                    int tagKey;
                    if (Integer.parseInt("") != 0) {
                        tagKey = -1;
                        tagCheck = 1;
                        tagDivisor = 1;
                    } else {
                        tagCheck = ServerRecognitionController$2.lastIndexOf();
                        tagDivisor = tagCheck;
                        tagKey = 6;
                    }
                    String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                            tagCheck * 3 % tagDivisor == 0 ? ""
                            : ServerRecognitionController$2.lastIndexOf(111, ""));
                    int labelKey;
                    int labelStep;
                    if (Integer.parseInt("") != 0) {
                        labelKey = 1;
                        labelStep = 9;
                    } else {
                        labelKey = 107;
                        labelStep = 3;
                    }
                    int labelCheck;
                    int labelDivisor;
                    if (labelStep != 0) {
                        labelCheck = ServerRecognitionController$2.lastIndexOf();
                        labelDivisor = labelCheck;
                    } else {
                        labelCheck = 1;
                        labelDivisor = 1;
                    }
                    String labelSuffix = labelCheck * 5 % labelDivisor == 0 ? ""
                            : HeadersReader$1.replace("", 90);
                    String label = ServerRecognitionController$2.lastIndexOf(labelKey, labelSuffix);
                    String textGuard = "";
                    int textStep;
                    StringBuilder text;
                    if (Integer.parseInt("") != 0) {
                        text = null;
                        textStep = 14;
                    } else {
                        text = new StringBuilder();
                        textStep = 9;
                        textGuard = "";
                    }
                    int frameCheck;
                    int frameDivisor;
                    int frameFactor;
                    if (Integer.parseInt(textStep != 0 ? "" : textGuard) != 0) {
                        frameCheck = 1;
                        frameFactor = 1;
                        frameDivisor = 1;
                    } else {
                        frameCheck = ServerRecognitionController$2.lastIndexOf();
                        frameDivisor = frameCheck;
                        frameFactor = 2;
                    }
                    String framePrefix = frameCheck * frameFactor % frameDivisor == 0 ? ""
                            : HeadersReader$1.replace("", 91);
                    String framePart = ServerRecognitionController$2.lastIndexOf(6, framePrefix);
                    String elapsedGuard = "";
                    int elapsedStep;
                    if (Integer.parseInt("") != 0) {
                        elapsedStep = 5;
                    } else {
                        text.append(framePart);
                        text.append(frameLength);
                        elapsedGuard = "";
                        elapsedStep = 12;
                    }
                    int elapsedCheck;
                    int elapsedDivisor;
                    int elapsedFactor;
                    if (Integer.parseInt(elapsedStep != 0 ? "" : elapsedGuard) != 0) {
                        elapsedFactor = 1;
                        elapsedCheck = 1;
                        elapsedDivisor = 1;
                    } else {
                        elapsedCheck = ServerRecognitionController$2.lastIndexOf();
                        elapsedDivisor = elapsedCheck;
                        elapsedFactor = 3;
                    }
                    String elapsedPart = ServerRecognitionController$2.lastIndexOf(66,
                            elapsedCheck * elapsedFactor % elapsedDivisor == 0 ? ""
                            : ServerRecognitionController$2.lastIndexOf(68, ""));
                    String cancelledGuard;
                    int elapsedOwnerStep;
                    RecognizerSebastien elapsedOwner;
                    if (Integer.parseInt("") != 0) {
                        cancelledGuard = "";
                        elapsedOwnerStep = 5;
                        elapsedOwner = null;
                    } else {
                        text.append(elapsedPart);
                        elapsedOwner = RecognizerSebastien.this;
                        cancelledGuard = "";
                        elapsedOwnerStep = 2;
                    }
                    int cancelledBase;
                    if (elapsedOwnerStep == 0) {
                        cancelledBase = 0;
                    } else {
                        text.append(RecognizerSebastien.getElapsedTime(elapsedOwner));
                        cancelledGuard = "";
                        cancelledBase = 56;
                    }
                    int cancelledKey;
                    int cancelledCheck;
                    if (Integer.parseInt(cancelledGuard) != 0) {
                        cancelledKey = 1;
                        cancelledCheck = 1;
                    } else {
                        cancelledKey = cancelledBase - 1;
                        cancelledCheck = ServerRecognitionController$2.lastIndexOf();
                    }
                    String cancelledPart = ServerRecognitionController$2.lastIndexOf(cancelledKey,
                            cancelledCheck * 4 % cancelledCheck == 0 ? ""
                            : ServerRecognitionController$2.lastIndexOf(92, ""));
                    String stateGuard = "";
                    RecognizerSebastien cancelledOwner;
                    int cancelledStep;
                    if (Integer.parseInt("") != 0) {
                        cancelledOwner = null;
                        cancelledStep = 9;
                    } else {
                        text.append(cancelledPart);
                        cancelledOwner = RecognizerSebastien.this;
                        stateGuard = "";
                        cancelledStep = 5;
                    }
                    if (cancelledStep != 0) {
                        text.append(RecognizerSebastien.isCancelled(cancelledOwner));
                        stateGuard = "";
                    }
                    int statePartCheck;
                    int statePartKey;
                    if (Integer.parseInt(stateGuard) != 0) {
                        statePartCheck = 1;
                        statePartKey = 1;
                    } else {
                        statePartCheck = ServerRecognitionController$2.lastIndexOf();
                        statePartKey = 6;
                    }
                    String statePart = ServerRecognitionController$2.lastIndexOf(statePartKey,
                            statePartCheck * 2 % statePartCheck != 0
                            ? HeadersReader$1.replace("", 2) : "");
                    String closingGuard = "";
                    RecognizerSebastien stateOwner;
                    int stateStep;
                    if (Integer.parseInt("") != 0) {
                        stateOwner = null;
                        stateStep = 7;
                    } else {
                        text.append(statePart);
                        stateOwner = RecognizerSebastien.this;
                        closingGuard = "";
                        stateStep = 4;
                    }
                    if (stateStep != 0) {
                        text.append(RecognizerSebastien.getRecognitionState(stateOwner));
                        closingGuard = "";
                    }
                    int closingCheck;
                    int closingKey;
                    if (Integer.parseInt(closingGuard) != 0) {
                        closingCheck = 1;
                        closingKey = 1;
                    } else {
                        closingCheck = ServerRecognitionController$2.lastIndexOf();
                        closingKey = 4;
                    }
                    String closingPart = ServerRecognitionController$2.lastIndexOf(closingKey,
                            closingCheck * 5 % closingCheck != 0
                            ? ServerRecognitionController$2.lastIndexOf(32, "") : "");
                    RecognizerSebastien closingOwner;
                    int closingStep;
                    if (Integer.parseInt("") != 0) {
                        closingStep = 4;
                        closingOwner = null;
                    } else {
                        text.append(closingPart);
                        closingOwner = RecognizerSebastien.this;
                        closingStep = 2;
                    }
                    DcmLog.debug(tag, label,
                            closingStep != 0
                            ? text.append(RecognizerSebastien.isClosing(closingOwner)).toString() : null);
                    if (RecognizerSebastien.getElapsedTime(RecognizerSebastien.this) != 0
                            && (RecognizerSebastien.isCancelled(RecognizerSebastien.this)
                            || RecognizerSebastien.isClosing(RecognizerSebastien.this))) {
                        int stopTagCheck;
                        int stopTagDivisor;
                        int stopTagKey;
                        if (Integer.parseInt("") != 0) {
                            stopTagCheck = 1;
                            stopTagDivisor = 1;
                            stopTagKey = 1;
                        } else {
                            stopTagCheck = ServerRecognitionController$2.lastIndexOf();
                            stopTagDivisor = stopTagCheck;
                            stopTagKey = 3;
                        }
                        String stopTag = ServerRecognitionController$2.lastIndexOf(stopTagKey,
                                stopTagCheck * 2 % stopTagDivisor != 0
                                ? HeadersReader$1.replace("", 82) : "");
                        int stopLabelStep;
                        int stopLabelKey;
                        if (Integer.parseInt("") != 0) {
                            stopLabelKey = 1;
                            stopLabelStep = 7;
                        } else {
                            stopLabelStep = 6;
                            stopLabelKey = 4;
                        }
                        int stopLabelCheck;
                        if (stopLabelStep != 0) {
                            stopLabelCheck = ServerRecognitionController$2.lastIndexOf();
                        } else {
                            stopLabelCheck = 1;
                        }
                        String stopLabel = ServerRecognitionController$2.lastIndexOf(stopLabelKey,
                                stopLabelCheck * 3 % stopLabelCheck != 0
                                ? ServerRecognitionController$2.lastIndexOf(76, "") : "");
                        int stopTextKey;
                        int stopTextStep;
                        if (Integer.parseInt("") != 0) {
                            stopTextKey = 1;
                            stopTextStep = 8;
                        } else {
                            stopTextKey = 3;
                            stopTextStep = 4;
                        }
                        int stopTextCheck;
                        int stopTextFactor;
                        int stopTextDivisor;
                        if (stopTextStep != 0) {
                            stopTextCheck = ServerRecognitionController$2.lastIndexOf();
                            stopTextDivisor = stopTextCheck;
                            stopTextFactor = 5;
                        } else {
                            stopTextCheck = 1;
                            stopTextFactor = 1;
                            stopTextDivisor = 1;
                        }
                        DcmLog.unitTest(stopTag, stopLabel,
                                ServerRecognitionController$2.lastIndexOf(stopTextKey,
                                stopTextCheck * stopTextFactor % stopTextDivisor == 0 ? ""
                                : HeadersReader$1.replace("", 122)));
                        RecognizerSebastien.onRecognitionStopped(RecognizerSebastien.this);
                    }
                    exitDivisor = 1;
                    break;
                } catch (InvalidParameterException e) {
                    error = e;
                } catch (StreamException e) {
                    error = e;
                }
                exitDivisor = 1;
                int tagCheck;
                int tagKey;
                if (Integer.parseInt("") != 0) {
                    tagCheck = 1;
                    tagKey = 1;
                } else {
                    tagCheck = ServerRecognitionController$2.lastIndexOf();
                    tagKey = 162;
                }
                String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                        tagCheck * 4 % tagCheck == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(103, ""));
                int labelKey;
                int labelStep;
                if (Integer.parseInt("") != 0) {
                    labelKey = 1;
                    labelStep = 6;
                } else {
                    labelKey = 247;
                    labelStep = 10;
                }
                int labelCheck;
                if (labelStep != 0) {
                    labelCheck = ServerRecognitionController$2.lastIndexOf();
                } else {
                    labelCheck = 1;
                }
                String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                        labelCheck * 4 % labelCheck != 0
                        ? ServerRecognitionController$2.lastIndexOf(83, "") : "");
                int textKey;
                int textStep;
                if (Integer.parseInt("") != 0) {
                    textKey = 1;
                    textStep = 12;
                } else {
                    textKey = -90;
                    textStep = 8;
                }
                int textCheck;
                if (textStep != 0) {
                    textCheck = ServerRecognitionController$2.lastIndexOf();
                } else {
                    textCheck = 1;
                }
                String text = ServerRecognitionController$2.lastIndexOf(textKey,
                        textCheck * 3 % textCheck == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(49, ""));
                int errorTagBase;
                int errorStep;
                int errorTagFactor;
                if (Integer.parseInt("") != 0) {
                    errorStep = 6;
                    errorTagBase = 0;
                    errorTagFactor = 0;
                } else {
                    DcmLog.unitTest(tag, label, text);
                    errorTagBase = 63;
                    errorStep = 8;
                    errorTagFactor = 7;
                }
                int errorTagKey;
                int errorTagCheck;
                if (errorStep != 0) {
                    errorTagKey = errorTagBase * errorTagFactor;
                    errorTagCheck = ServerRecognitionController$2.lastIndexOf();
                } else {
                    errorTagKey = 1;
                    errorTagCheck = 1;
                }
                String errorTag = ServerRecognitionController$2.lastIndexOf(errorTagKey,
                        errorTagCheck * 2 % errorTagCheck != 0
                        ? HeadersReader$1.replace("", 29) : "");
                int errorLabelKey;
                int errorLabelStep;
                if (Integer.parseInt("") != 0) {
                    errorLabelKey = 1;
                    errorLabelStep = 14;
                } else {
                    errorLabelKey = 56;
                    errorLabelStep = 15;
                }
                int errorLabelCheck;
                if (errorLabelStep != 0) {
                    errorLabelCheck = ServerRecognitionController$2.lastIndexOf();
                } else {
                    errorLabelCheck = 1;
                }
                String errorLabel = ServerRecognitionController$2.lastIndexOf(errorLabelKey,
                        errorLabelCheck * 5 % errorLabelCheck != 0
                        ? ServerRecognitionController$2.lastIndexOf(29, "") : "");
                int errorTextKey;
                int errorTextStep;
                if (Integer.parseInt("") != 0) {
                    errorTextKey = 1;
                    errorTextStep = 8;
                } else {
                    errorTextKey = 3;
                    errorTextStep = 9;
                }
                int errorTextCheck;
                if (errorTextStep != 0) {
                    errorTextCheck = ServerRecognitionController$2.lastIndexOf();
                } else {
                    errorTextCheck = 1;
                }
                String errorText = ServerRecognitionController$2.lastIndexOf(errorTextKey,
                        errorTextCheck * 2 % errorTextCheck == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(98, ""));
                if (Integer.parseInt("") == 0) {
                    DcmLog.error(errorTag, errorLabel, errorText, error);
                }
                RecognizerSebastien.getEventListener(RecognizerSebastien.this)
                        .recognizeError(ErrorType.ILLEGAL_OPERATION, 0, null);
                break;
            }
            int exitCheck;
            int exitTagDivisor;
            if (Integer.parseInt("") != 0) {
                exitCheck = 1;
                exitTagDivisor = 1;
                exitTagKey = 1;
            } else {
                exitCheck = ServerRecognitionController$2.lastIndexOf();
                exitTagDivisor = exitCheck;
            }
            String exitTag = ServerRecognitionController$2.lastIndexOf(exitTagKey,
                    exitCheck * 4 % exitTagDivisor == 0 ? "" : HeadersReader$1.replace("", 44));
            int exitMessageKey;
            int exitStep;
            if (Integer.parseInt("") != 0) {
                exitMessageKey = 1;
                exitStep = 10;
            } else {
                exitMessageKey = 609;
                exitStep = 11;
            }
            int exitMessageCheck;
            if (exitStep != 0) {
                exitMessageCheck = ServerRecognitionController$2.lastIndexOf();
                exitDivisor = exitMessageCheck;
            } else {
                exitMessageCheck = 1;
            }
            DcmLog.exit(exitTag,
                    ServerRecognitionController$2.lastIndexOf(exitMessageKey,
                    exitMessageCheck * 5 % exitDivisor == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(87, "")));
        }
    }
}
