package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.UtteranceStream;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.okhttp3.internal.http1.HeadersReader$1;
import com.ixvano.speak.SebastienWrapper;
import java.util.concurrent.ExecutorService;

public class RecognizerSebastien extends RecognizerBase {
    private UtteranceStream utteranceStream;
    private boolean recognitionStarted;
    private ExecutorService executor;
    private RecognitionMode recognitionMode;
    private boolean active2;
    private boolean connected;
    private boolean paused;
    private boolean started;
    private boolean aborted;
    private boolean cancelRequested;
    private RecognitionDispatcher dispatcher;
    private CommunicationParameterEntity communicationParams;
    private int frameRate;
    private int elapsedTime;
    private volatile boolean frameWarned;

    @Override
    public void reset() {
        try {
            int check = Integer.parseInt("");
            int lastSeed = 1;
            int seed;
            int divisor;
            int tagKey;
            if (check != 0) {
                seed = 1;
                divisor = 1;
                tagKey = 1;
            } else {
                seed = ServerRecognitionController$2.lastIndexOf();
                divisor = seed;
                tagKey = 6;
            }
            int remainder = seed * 2 % divisor;
            String blank = "";
            int exitTagBase = 25;
            String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                    remainder != 0 ? ServerRecognitionController$2.lastIndexOf(25, "") : "");
            int recheck = Integer.parseInt("");
            int exitTagFactor = 9;
            int methodGuard = 15;
            int enterKey;
            int enterStep;
            if (recheck != 0) {
                enterKey = 1;
                enterStep = 9;
            } else {
                enterKey = 171;
                enterStep = 15;
            }
            int enterSeed;
            if (enterStep != 0) {
                enterSeed = ServerRecognitionController$2.lastIndexOf();
            } else {
                enterSeed = 1;
            }
            DcmLog.enter(tag,
                    ServerRecognitionController$2.lastIndexOf(enterKey,
                    enterSeed * 3 % enterSeed == 0 ? ""
                    : HeadersReader$1.replace("", 23)));
            resetState();
            boolean ongoing = active2;
            int infoKey = 12;
            int exitGuard = 7;
            int messageGuard = 8;
            int keyOffset = 0;
            int exitFactor = 5;
            if (ongoing) {
                int infoSeed;
                int infoDivisor;
                int infoTagKey;
                if (Integer.parseInt("") != 0) {
                    infoSeed = 1;
                    infoDivisor = 1;
                    infoTagKey = 1;
                } else {
                    infoSeed = ServerRecognitionController$2.lastIndexOf();
                    infoTagKey = 6;
                    infoDivisor = infoSeed;
                }
                String infoTag = ServerRecognitionController$2.lastIndexOf(infoTagKey,
                        infoSeed * 5 % infoDivisor != 0
                        ? HeadersReader$1.replace("", 32) : blank);
                int keyFactor;
                int keyBase;
                if (Integer.parseInt("") != 0) {
                    keyFactor = 1;
                    methodGuard = 8;
                    keyBase = 0;
                } else {
                    keyBase = 35;
                    keyFactor = 5;
                }
                int methodKey;
                int methodSeed;
                if (methodGuard != 0) {
                    methodKey = keyBase * keyFactor;
                    methodSeed = ServerRecognitionController$2.lastIndexOf();
                } else {
                    methodKey = 1;
                    methodSeed = 1;
                }
                String methodName = ServerRecognitionController$2.lastIndexOf(methodKey,
                        methodSeed * 5 % methodSeed != 0
                        ? ServerRecognitionController$2.lastIndexOf(89, "")
                        : "");
                int messageKey;
                if (Integer.parseInt("") != 0) {
                    messageKey = 1;
                    messageGuard = 13;
                } else {
                    messageKey = 5;
                }
                int messageSeed;
                if (messageGuard != 0) {
                    messageSeed = ServerRecognitionController$2.lastIndexOf();
                } else {
                    messageSeed = 1;
                }
                String message = ServerRecognitionController$2.lastIndexOf(messageKey,
                        messageSeed * 5 % messageSeed == 0 ? ""
                        : HeadersReader$1.replace("", 46));
                if (Integer.parseInt("") != 0) {
                    infoKey = 13;
                    exitTagBase = 0;
                    exitTagFactor = 0;
                } else {
                    DcmLog.info(infoTag, methodName, message);
                }
                int exitTagKey;
                int exitTagSeed;
                int exitTagDivisor;
                if (infoKey != 0) {
                    exitTagKey = exitTagBase * exitTagFactor;
                    exitTagSeed = ServerRecognitionController$2.lastIndexOf();
                    exitTagDivisor = exitTagSeed;
                } else {
                    exitTagSeed = 1;
                    exitTagDivisor = 1;
                    exitTagKey = 1;
                }
                String exitTag = ServerRecognitionController$2.lastIndexOf(exitTagKey,
                        exitTagSeed * 2 % exitTagDivisor != 0
                        ? HeadersReader$1.replace("",
                        94) : "");
                int exitKey;
                if (Integer.parseInt("") != 0) {
                    exitGuard = 10;
                    exitKey = 1;
                } else {
                    exitKey = 3477;
                }
                if (exitGuard != 0) {
                    lastSeed = ServerRecognitionController$2.lastIndexOf();
                }
                DcmLog.exit(exitTag,
                        ServerRecognitionController$2.lastIndexOf(exitKey,
                        lastSeed * 3 % lastSeed == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(113, "")));
                return;
            }
            int infoSeed;
            int infoDivisor;
            if (Integer.parseInt("") != 0) {
                infoSeed = 1;
                infoDivisor = 1;
                infoKey = 1;
            } else {
                infoSeed = ServerRecognitionController$2.lastIndexOf();
                infoDivisor = infoSeed;
            }
            String infoTag = ServerRecognitionController$2.lastIndexOf(infoKey,
                    infoSeed * 3 % infoDivisor != 0
                    ? HeadersReader$1.replace("",
                    65) : "");
            int methodKey;
            int methodStep;
            if (Integer.parseInt("") != 0) {
                methodKey = 1;
                methodStep = 14;
            } else {
                methodKey = 71;
                methodStep = 8;
            }
            int methodSeed;
            if (methodStep != 0) {
                methodSeed = ServerRecognitionController$2.lastIndexOf();
            } else {
                methodSeed = 1;
            }
            String methodName = ServerRecognitionController$2.lastIndexOf(methodKey,
                    methodSeed * 4 % methodSeed == 0 ? ""
                    : HeadersReader$1.replace("", 21));
            StringBuilder builder;
            String pending;
            if (Integer.parseInt("") != 0) {
                methodGuard = 11;
                builder = null;
                pending = "";
            } else {
                builder = new StringBuilder();
                pending = "";
            }
            int labelSeed;
            int labelDivisor;
            int labelFactor;
            if (Integer.parseInt(methodGuard != 0 ? "" : pending) != 0) {
                labelSeed = 1;
                labelDivisor = 1;
                labelFactor = 1;
            } else {
                labelSeed = ServerRecognitionController$2.lastIndexOf();
                labelDivisor = labelSeed;
                labelFactor = 5;
            }
            String label = ServerRecognitionController$2.lastIndexOf(377,
                    labelSeed * labelFactor % labelDivisor != 0 ? HeadersReader$1.replace("", 68)
                    : "");
            boolean connectedValue;
            if (Integer.parseInt("") != 0) {
                connectedValue = false;
            } else {
                builder.append(label);
                connectedValue = connected;
            }
            DcmLog.info(infoTag, methodName, builder.append(connectedValue).toString());
            if (connected) {
                cancelRequested = true;
                paused = true;
            } else {
                active2 = true;
            }
            int exitTagKeyPart;
            if (Integer.parseInt("") != 0) {
                exitTagKeyPart = 0;
            } else {
                this.started = true;
                exitTagKeyPart = 83;
                keyOffset = 7;
                exitGuard = 14;
            }
            int exitTagKey;
            int exitTagSeed;
            if (exitGuard != 0) {
                exitTagKey = keyOffset + exitTagKeyPart;
                exitTagSeed = ServerRecognitionController$2.lastIndexOf();
            } else {
                exitTagSeed = 1;
                exitTagKey = 1;
            }
            String exitTag = ServerRecognitionController$2.lastIndexOf(exitTagKey,
                    exitTagSeed * 5 % exitTagSeed == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(31, ""));
            int exitKey;
            if (Integer.parseInt("") != 0) {
                exitKey = 1;
            } else {
                exitKey = 66;
                messageGuard = 5;
            }
            int exitDivisor;
            if (messageGuard != 0) {
                lastSeed = ServerRecognitionController$2.lastIndexOf();
                exitDivisor = lastSeed;
            } else {
                exitDivisor = 1;
                exitFactor = 1;
            }
            DcmLog.exit(exitTag,
                    ServerRecognitionController$2.lastIndexOf(exitKey,
                    lastSeed * exitFactor % exitDivisor != 0 ? HeadersReader$1.replace("", 31)
                    : ""));
        } catch (RecognizerSebastien$ArrayOutOfBoundsException e) {}
    }

    public void sendMeta(String meta) {
        try {
            SebastienWrapper.putMeta(meta);
        } catch (IllegalArgumentException e) {
            int parsed = Integer.parseInt("");
            int messageSeed = 1;
            int tagSeed;
            int tagKey;
            if (parsed != 0) {
                tagSeed = 1;
                tagKey = 1;
            } else {
                tagSeed = ServerRecognitionController$2.lastIndexOf();
                tagKey = 595;
            }
            String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                    tagSeed * 3 % tagSeed == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(11, ""));
            int methodStep;
            int methodKey;
            if (Integer.parseInt("") != 0) {
                methodStep = 13;
                methodKey = 1;
            } else {
                methodKey = 1113;
                methodStep = 2;
            }
            int methodSeed;
            int methodDivisor;
            int methodFactor;
            if (methodStep != 0) {
                methodSeed = ServerRecognitionController$2.lastIndexOf();
                methodDivisor = methodSeed;
                methodFactor = 3;
            } else {
                methodSeed = 1;
                methodDivisor = 1;
                methodFactor = 1;
            }
            String methodName = ServerRecognitionController$2.lastIndexOf(methodKey,
                    methodSeed * methodFactor % methodDivisor != 0 ? HeadersReader$1.replace("", 36) : "");
            int messageStep;
            int messageKey;
            if (Integer.parseInt("") != 0) {
                messageStep = 10;
                messageKey = 1;
            } else {
                messageKey = -6;
                messageStep = 8;
            }
            if (messageStep != 0) {
                messageSeed = ServerRecognitionController$2.lastIndexOf();
            }
            DcmLog.error(tag, methodName,
                    ServerRecognitionController$2.lastIndexOf(messageKey,
                    messageSeed * 3 % messageSeed == 0 ? ""
                    : HeadersReader$1.replace("", 79)));
        }
    }

    public void setRecogFrame(long recognizedBytes, int startupMSec) {
        try {
            if (recognitionMode != RecognitionMode.SW_ALWAYS_RECOGNITION_MODE) {
                return;
            }
            if (!aborted) {
                restartTimeoutTimer();
            }
            RecognitionDispatcher dispatcher = this.dispatcher;
            int methodGuard = 3;
            int labelGuard = 7;
            int frameValue = 1;
            if (dispatcher == null) {
                int tagSeed = HeadersReader$1.replace();
                String tag;
                if (tagSeed * 5 % tagSeed == 0) {
                    tag = "";
                } else {
                    tag = HeadersReader$1.replace("", 118);
                }
                int tagStep;
                if (Integer.parseInt("") != 0) {
                    tagStep = 4;
                } else {
                    tag = HeadersReader$1.replace(tag, 5);
                    tagStep = 14;
                }
                int methodSeed;
                if (tagStep != 0) {
                    methodSeed = HeadersReader$1.replace();
                } else {
                    methodSeed = 1;
                }
                String methodName;
                if (methodSeed * 5 % methodSeed == 0) {
                    methodName = "";
                } else {
                    methodName = HeadersReader$1.replace("", 105);
                }
                int methodStep;
                if (Integer.parseInt("") != 0) {
                    methodStep = 7;
                } else {
                    methodName = HeadersReader$1.replace(methodName, 6);
                    methodStep = 8;
                }
                int messageSeed;
                int messageFactor;
                int messageDivisor;
                if (methodStep != 0) {
                    messageSeed = HeadersReader$1.replace();
                    messageFactor = 3;
                    messageDivisor = messageSeed;
                } else {
                    messageSeed = 1;
                    messageDivisor = 1;
                    messageFactor = 1;
                }
                String message;
                if (messageSeed * messageFactor % messageDivisor != 0) {
                    message = ServerRecognitionController$2.lastIndexOf(44,
                            "");
                } else {
                    message = "";
                }
                DcmLog.debug(tag, methodName, Integer.parseInt("") == 0 ? HeadersReader$1.replace(message, 8) : message);
                frameWarned = true;
            }
            int parsed = Integer.parseInt("");
            String pending = "";
            int scaleStep;
            int scale;
            String numberText;
            if (parsed != 0) {
                scaleStep = 8;
                numberText = "";
                scale = 1;
            } else {
                scale = startupMSec / 1000;
                scaleStep = 4;
                numberText = "";
            }
            StringBuilder builder = null;
            int stepBase;
            RecognizerSebastien recognizer;
            // scales the recognized byte count into the elapsed frame time
            if (scaleStep != 0) {
                recognizedBytes = scale * recognizedBytes;
                stepBase = 0;
                recognizer = this;
                numberText = "";
            } else {
                stepBase = scaleStep + 4;
                recognizer = null;
            }
            int divideStep;
            if (Integer.parseInt(numberText) != 0) {
                divideStep = stepBase + 7;
            } else {
                recognizedBytes /= (long) recognizer.frameRate;
                divideStep = stepBase + 6;
            }
            int tagSeed;
            if (divideStep != 0) {
                elapsedTime = (int) recognizedBytes;
                tagSeed = HeadersReader$1.replace();
            } else {
                tagSeed = 1;
            }
            String tag;
            if (tagSeed * 5 % tagSeed != 0) {
                tag = HeadersReader$1.replace("", 1);
            } else {
                tag = "";
            }
            if (Integer.parseInt("") != 0) {
                methodGuard = 8;
            } else {
                tag = HeadersReader$1.replace(tag, 387);
            }
            int methodSeed;
            int methodDivisor;
            int methodFactor;
            if (methodGuard != 0) {
                methodSeed = HeadersReader$1.replace();
                methodDivisor = methodSeed;
                methodFactor = 2;
            } else {
                methodSeed = 1;
                methodDivisor = 1;
                methodFactor = 1;
            }
            String methodName;
            if (methodSeed * methodFactor % methodDivisor != 0) {
                methodName = HeadersReader$1.replace("", 27);
            } else {
                methodName = "";
            }
            int builderStep;
            if (Integer.parseInt("") != 0) {
                builderStep = 9;
                pending = "";
            } else {
                methodName = HeadersReader$1.replace(methodName, 23);
                builderStep = 15;
            }
            if (builderStep != 0) {
                builder = new StringBuilder();
                pending = "";
            }
            int labelSeed;
            int labelDivisor;
            int labelFactor;
            if (Integer.parseInt(pending) != 0) {
                labelSeed = 1;
                labelDivisor = 1;
                labelFactor = 1;
            } else {
                labelSeed = HeadersReader$1.replace();
                labelFactor = 4;
                labelDivisor = labelSeed;
            }
            String label;
            if (labelSeed * labelFactor % labelDivisor != 0) {
                label = ServerRecognitionController$2.lastIndexOf(109, "");
            } else {
                label = "";
            }
            if (Integer.parseInt("") == 0) {
                label = HeadersReader$1.replace(label, 88);
                labelGuard = 2;
            }
            if (labelGuard != 0) {
                builder.append(label);
                frameValue = elapsedTime;
            }
            DcmLog.debug(tag, methodName, builder.append(frameValue).toString());
            finishFrame();
        } catch (RecognizerSebastien$ArrayOutOfBoundsException e) {}
    }
}
