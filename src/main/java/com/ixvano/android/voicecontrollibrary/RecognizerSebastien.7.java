package com.ixvano.android.voicecontrollibrary;

import android.content.Context;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyze;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.okhttp3.internal.http1.HeadersReader$1;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class RecognizerSebastien extends RecognizerBase {

    private Context context;
    private boolean started;
    private String sessionId;


    private void saveMicGainParam(float micGain) throws ResourceAbnormalityException {
        // Log tag and function name for the entry log
        int enterKey = HeadersReader$1.replace();
        int enterCheck = enterKey * 2 % enterKey;
        String pathTag = "";
        int sameStage = 6;
        String enterTag;
        if (enterCheck != 0) {
            enterTag = HeadersReader$1.replace("", 6);
        } else {
            enterTag = "";
        }
        int enterFlag = Integer.parseInt("");
        int sameFactor = 4;
        int enterStage;
        if (enterFlag != 0) {
            enterStage = 14;
        } else {
            enterTag = HeadersReader$1.replace(enterTag, 4);
            enterStage = 8;
        }
        int enterFuncKey;
        int enterFuncDivisor;
        if (enterStage != 0) {
            enterFuncKey = HeadersReader$1.replace();
            enterFuncDivisor = enterFuncKey;
        } else {
            enterFuncKey = 1;
            enterFuncDivisor = 1;
        }
        String enterFunc;
        if (enterFuncKey * 4 % enterFuncDivisor != 0) {
            enterFunc = ServerRecognitionController$2.lastIndexOf(17, "");
        } else {
            enterFunc = "";
        }
        int enterFuncFlag = Integer.parseInt("");
        String pathBuilderFlagText = "";
        String readFlagText;
        int readStage;
        if (enterFuncFlag != 0) {
            readFlagText = "";
            readStage = 9;
        } else {
            enterFunc = HeadersReader$1.replace(enterFunc, -12);
            readFlagText = "";
            readStage = 5;
        }
        GainFileManager gainFileManager;
        if (readStage != 0) {
            DcmLog.enter(enterTag, enterFunc);
            gainFileManager = new GainFileManager(context);
            readFlagText = "";
        } else {
            gainFileManager = null;
        }
        // Read file
        int readFlag = Integer.parseInt(readFlagText);
        int errorStage = 15;
        int mapStage;
        if (readFlag != 0) {
            mapStage = 15;
            gainFileManager = null;
        } else {
            gainFileManager.readFile(context);
            mapStage = 10;
        }
        LinkedHashMap<String, Object> oldMicGainParamsMap;
        if (mapStage != 0) {
            oldMicGainParamsMap = gainFileManager.getMicGainParamsMap();
        } else {
            oldMicGainParamsMap = null;
        }
        Float oldMicGainParam = gainFileManager.getMicGainParam();
        String emptyText = "";
        int pathStage = 12;
        boolean isSame = false;
        if (oldMicGainParam != null && oldMicGainParam == micGain) {
            isSame = true;
        }
        if (isSame) {
            int tagKey = HeadersReader$1.replace();
            String sameTag;
            if (tagKey * 3 % tagKey == 0) {
                sameTag = "";
            } else {
                sameTag = HeadersReader$1.replace("", 114);
            }
            if (Integer.parseInt("") == 0) {
                sameTag = HeadersReader$1.replace(sameTag, 10);
            }
            int funcKey = HeadersReader$1.replace();
            String sameFunc;
            if (funcKey * 5 % funcKey == 0) {
                sameFunc = "";
            } else {
                sameFunc = ServerRecognitionController$2.lastIndexOf(120, "");
            }
            if (Integer.parseInt("") == 0) {
                sameFunc = HeadersReader$1.replace(sameFunc, 155);
                pathStage = 2;
            }
            int messageKey;
            int messageDivisor;
            if (pathStage != 0) {
                messageKey = HeadersReader$1.replace();
                messageDivisor = messageKey;
            } else {
                messageKey = 1;
                messageDivisor = 1;
                sameFactor = 1;
            }
            String sameMessage;
            if (messageKey * sameFactor % messageDivisor == 0) {
                sameMessage = "";
            } else {
                sameMessage = HeadersReader$1.replace("", 35);
            }
            if (Integer.parseInt("") == 0) {
                sameMessage = HeadersReader$1.replace(sameMessage, 5);
                sameStage = 9;
            }
            int exitKey;
            int exitDivisor;
            if (sameStage != 0) {
                DcmLog.debug(sameTag, sameFunc, sameMessage);
                exitKey = HeadersReader$1.replace();
                exitDivisor = exitKey;
            } else {
                exitKey = 1;
                exitDivisor = 1;
            }
            String exitTag;
            if (exitKey * 2 % exitDivisor != 0) {
                exitTag = ServerRecognitionController$2.lastIndexOf(28, "");
            } else {
                exitTag = "";
            }
            int exitStage;
            if (Integer.parseInt("") != 0) {
                exitStage = 8;
            } else {
                exitTag = HeadersReader$1.replace(exitTag, 88);
                exitStage = 9;
            }
            int exitFuncKey;
            int exitFuncDivisor;
            if (exitStage != 0) {
                exitFuncKey = HeadersReader$1.replace();
                exitFuncDivisor = exitFuncKey;
            } else {
                exitFuncKey = 1;
                exitFuncDivisor = 1;
            }
            DcmLog.exit(exitTag,
                    HeadersReader$1.replace(exitFuncKey * 5 % exitFuncDivisor != 0
                    ? HeadersReader$1.replace("", 86) : emptyText, 5));
            return;
        }
        LinkedHashMap<String, Object> newMicGainParamsMap = new LinkedHashMap<String, Object>();
        int keySeed = HeadersReader$1.replace();
        newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 5 % keySeed != 0
                ? ServerRecognitionController$2.lastIndexOf(19, "") : "", 55), null);
        keySeed = HeadersReader$1.replace();
        newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 4 % keySeed != 0
                ? HeadersReader$1.replace("", 80) : "", 3), micGain);
        String keyText = "";
        if(oldMicGainParamsMap != null){
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 4 % keySeed != 0
                    ? HeadersReader$1.replace("", 18) : keyText, 3),
                    MicGainAnalyze.getMicGainLevel(oldMicGainParamsMap));
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 2 % keySeed == 0 ? ""
                    : HeadersReader$1.replace("", 72), 31),
                    MicGainAnalyze.getMicGainRelease(oldMicGainParamsMap));
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 4 % keySeed == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(14, ""), -25),
                    MicGainAnalyze.getMicGainOfftime(oldMicGainParamsMap));
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 2 % keySeed != 0
                    ? HeadersReader$1.replace("", 14) : "", 199),
                    MicGainAnalyze.getMicGainRewind(oldMicGainParamsMap));
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 4 % keySeed != 0
                    ? ServerRecognitionController$2.lastIndexOf(116, "") : "", 50),
                    MicGainAnalyze.getMicGainTarget(oldMicGainParamsMap));
        } else {
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 5 % keySeed != 0
                    ? ServerRecognitionController$2.lastIndexOf(58, "") : keyText, 3), null);
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 4 % keySeed == 0 ? ""
                    : HeadersReader$1.replace("", 30), 4), null);
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 4 % keySeed == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(99, ""), 20), null);
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 5 % keySeed != 0
                    ? HeadersReader$1.replace("", 12) : "", 3), null);
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 4 % keySeed != 0
                    ? HeadersReader$1.replace("", 22) : "", 5), null);
        }
        keySeed = HeadersReader$1.replace();
        newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 4 % keySeed != 0
                ? ServerRecognitionController$2.lastIndexOf(60, "") : "", 4), null);

        // Separator between key and value, and the end of each line
        String bufferFlagText;
        int separatorStage;
        String separator;
        if (Integer.parseInt("") != 0) {
            bufferFlagText = "";
            separatorStage = 4;
            separator = null;
        } else {
            separator = "";
            separatorStage = 3;
            bufferFlagText = "";
        }
        String lineEnd;
        if (separatorStage != 0) {
            lineEnd = "";
            bufferFlagText = "";
        } else {
            lineEnd = separator;
            separator = null;
        }
        StringBuffer dataBuff;
        if (Integer.parseInt(bufferFlagText) != 0) {
            lineEnd = null;
            dataBuff = null;
        } else {
            dataBuff = new StringBuffer();
        }

        for (Map.Entry<String, Object> entry : newMicGainParamsMap.entrySet()) {
            if (entry.getValue() == null) {
                dataBuff.append(entry.getKey());
            } else {
                dataBuff.append(entry.getKey());
                dataBuff.append(separator);
                dataBuff.append(entry.getValue());
            }
            dataBuff.append(lineEnd);
        }

        // Log the data to be written
        int bufferTagKey = HeadersReader$1.replace();
        String bufferTag;
        if (bufferTagKey * 2 % bufferTagKey == 0) {
            bufferTag = "";
        } else {
            bufferTag = HeadersReader$1.replace("", 104);
        }
        int bufferTagStage;
        if (Integer.parseInt("") != 0) {
            bufferTagStage = 10;
        } else {
            bufferTag = HeadersReader$1.replace(bufferTag, 64);
            bufferTagStage = 5;
        }
        int bufferFuncKey;
        int bufferFuncDivisor;
        int bufferFuncFactor;
        if (bufferTagStage != 0) {
            bufferFuncKey = HeadersReader$1.replace();
            bufferFuncDivisor = bufferFuncKey;
            bufferFuncFactor = 3;
        } else {
            bufferFuncKey = 1;
            bufferFuncDivisor = 1;
            bufferFuncFactor = 1;
        }
        String bufferFunc;
        if (bufferFuncKey * bufferFuncFactor % bufferFuncDivisor == 0) {
            bufferFunc = "";
        } else {
            bufferFunc = ServerRecognitionController$2.lastIndexOf(82, "");
        }
        String builderFlagText;
        int builderStage;
        if (Integer.parseInt("") != 0) {
            builderFlagText = "";
            builderStage = 12;
        } else {
            bufferFunc = HeadersReader$1.replace(bufferFunc, 3);
            builderFlagText = "";
            builderStage = 11;
        }
        StringBuilder messageBuilder;
        if (builderStage != 0) {
            messageBuilder = new StringBuilder();
            builderFlagText = "";
        } else {
            messageBuilder = null;
        }
        int messageKey;
        int messageDivisor;
        int messageFactor;
        if (Integer.parseInt(builderFlagText) != 0) {
            messageKey = 1;
            messageDivisor = 1;
            messageFactor = 1;
        } else {
            messageKey = HeadersReader$1.replace();
            messageFactor = 2;
            messageDivisor = messageKey;
        }
        String messageText;
        if (messageKey * messageFactor % messageDivisor != 0) {
            messageText = ServerRecognitionController$2.lastIndexOf(11, "");
        } else {
            messageText = "";
        }
        String flagText;
        int messageStage;
        if (Integer.parseInt("") != 0) {
            flagText = "";
            messageStage = 4;
        } else {
            messageText = HeadersReader$1.replace(messageText, 109);
            flagText = "";
            messageStage = 2;
        }
        int pathCheck = 0;
        int logStep;
        if (messageStage != 0) {
            messageBuilder.append(messageText);
            messageText = dataBuff.toString();
            flagText = "";
            logStep = 0;
        } else {
            logStep = messageStage + 15;
        }
        if (Integer.parseInt(flagText) != 0) {
            logStep += 7;
        } else {
            DcmLog.debug(bufferTag, bufferFunc, messageBuilder.append(messageText).toString());
            logStep += 12;
            flagText = "";
        }

        // Build the file path from the files directory and the session id
        StringBuilder pathBuilder;
        int pathStep;
        if (logStep != 0) {
            pathBuilder = new StringBuilder();
            flagText = "";
            pathStep = 0;
        } else {
            pathStep = logStep + 15;
            pathBuilder = null;
        }
        int dirStep;
        File filesDir;
        if (Integer.parseInt(flagText) != 0) {
            dirStep = pathStep + 5;
            filesDir = null;
        } else {
            filesDir = context.getFilesDir();
            dirStep = pathStep + 5;
            flagText = "";
        }
        RecognizerSebastien owner;
        if (dirStep != 0) {
            pathBuilder.append(filesDir.getPath());
            owner = this;
            flagText = "";
        } else {
            pathCheck = dirStep + 10;
            owner = null;
        }
        int errorLogStage;
        String fileName;
        if (Integer.parseInt(flagText) != 0) {
            errorLogStage = 8;
            pathCheck += 8;
            fileName = null;
        } else {
            errorLogStage = 8;
            fileName = pathBuilder.append(owner.sessionId).toString();
            pathCheck += 3;
        }

        // Log the file path
        int pathTagKey;
        int pathTagDivisor;
        if (pathCheck != 0) {
            pathTagKey = HeadersReader$1.replace();
            pathTagDivisor = pathTagKey;
        } else {
            fileName = null;
            pathTagKey = 1;
            pathTagDivisor = 1;
        }
        if (pathTagKey * 3 % pathTagDivisor != 0) {
            pathTag = HeadersReader$1.replace("", 33);
        }
        int pathTagStage;
        if (Integer.parseInt("") != 0) {
            pathTagStage = 10;
        } else {
            pathTag = HeadersReader$1.replace(pathTag, 4);
            pathTagStage = 6;
        }
        int pathFuncKey;
        int pathFuncDivisor;
        if (pathTagStage != 0) {
            pathFuncKey = HeadersReader$1.replace();
            pathFuncDivisor = pathFuncKey;
        } else {
            pathFuncKey = 1;
            pathFuncDivisor = 1;
        }
        String pathFunc;
        if (pathFuncKey * 4 % pathFuncDivisor != 0) {
            pathFunc = HeadersReader$1.replace("", 101);
        } else {
            pathFunc = "";
        }
        if (Integer.parseInt("") != 0) {
            pathBuilderFlagText = "";
            pathStage = 15;
        } else {
            pathFunc = HeadersReader$1.replace(pathFunc, 88);
        }
        StringBuilder pathMessageBuilder;
        if (pathStage != 0) {
            pathMessageBuilder = new StringBuilder();
            pathBuilderFlagText = "";
        } else {
            pathMessageBuilder = null;
        }
        int prefixKey;
        int prefixDivisor;
        int prefixFactor;
        if (Integer.parseInt(pathBuilderFlagText) != 0) {
            prefixKey = 1;
            prefixDivisor = 1;
            prefixFactor = 1;
        } else {
            prefixKey = HeadersReader$1.replace();
            prefixDivisor = prefixKey;
            prefixFactor = 5;
        }
        String pathMessagePrefix;
        if (prefixKey * prefixFactor % prefixDivisor == 0) {
            pathMessagePrefix = "";
        } else {
            pathMessagePrefix = HeadersReader$1.replace("", 49);
        }
        DcmLog.debug(pathTag, pathFunc,
                pathMessageBuilder.append(Integer.parseInt("") == 0
                ? HeadersReader$1.replace(pathMessagePrefix, 3) : pathMessagePrefix)
                .append(fileName).toString());
        try {
            FileWriter fileWriter = new FileWriter(new File(fileName));
            fileWriter.write(dataBuff.toString());
            fileWriter.close();
        } catch (IOException e) {
            int errorTagKey = HeadersReader$1.replace();
            String errorTag;
            if (errorTagKey * 3 % errorTagKey != 0) {
                errorTag = ServerRecognitionController$2.lastIndexOf(53, "");
            } else {
                errorTag = "";
            }
            if (Integer.parseInt("") != 0) {
                errorStage = 10;
            } else {
                errorTag = HeadersReader$1.replace(errorTag, 121);
            }
            int errorFuncKey;
            int errorFuncDivisor;
            if (errorStage != 0) {
                errorFuncKey = HeadersReader$1.replace();
                errorFuncDivisor = errorFuncKey;
            } else {
                errorFuncKey = 1;
                errorFuncDivisor = 1;
            }
            String errorFunc;
            if (errorFuncKey * 4 % errorFuncDivisor != 0) {
                errorFunc = ServerRecognitionController$2.lastIndexOf(46, "");
            } else {
                errorFunc = "";
            }
            int errorFuncStage;
            if (Integer.parseInt("") != 0) {
                errorFuncStage = 14;
            } else {
                errorFunc = HeadersReader$1.replace(errorFunc, 319);
                errorFuncStage = 2;
            }
            int errorMessageKey;
            int errorMessageDivisor;
            if (errorFuncStage != 0) {
                errorMessageKey = HeadersReader$1.replace();
                errorMessageDivisor = errorMessageKey;
            } else {
                errorMessageKey = 1;
                errorMessageDivisor = 1;
            }
            String errorMessage;
            if (errorMessageKey * 4 % errorMessageDivisor != 0) {
                errorMessage = ServerRecognitionController$2.lastIndexOf(14, "");
            } else {
                errorMessage = "";
            }
            if (Integer.parseInt("") != 0) {
                errorLogStage = 4;
            } else {
                errorMessage = HeadersReader$1.replace(errorMessage, 6);
            }
            int errorExitKey;
            if (errorLogStage != 0) {
                DcmLog.error(errorTag, errorFunc, errorMessage, e);
                errorExitKey = HeadersReader$1.replace();
            } else {
                errorExitKey = 1;
            }
            String errorExitTag;
            if (errorExitKey * 2 % errorExitKey == 0) {
                errorExitTag = "";
            } else {
                errorExitTag = HeadersReader$1.replace("", 46);
            }
            int errorExitStage;
            if (Integer.parseInt("") != 0) {
                errorExitStage = 9;
            } else {
                errorExitTag = HeadersReader$1.replace(errorExitTag, 385);
                errorExitStage = 2;
            }
            int errorExitFuncKey;
            int errorExitFuncDivisor;
            if (errorExitStage != 0) {
                errorExitFuncKey = HeadersReader$1.replace();
                errorExitFuncDivisor = errorExitFuncKey;
            } else {
                sameFactor = 1;
                errorExitFuncKey = 1;
                errorExitFuncDivisor = 1;
            }
            String errorExitFunc = errorExitFuncKey * sameFactor % errorExitFuncDivisor != 0
                    ? ServerRecognitionController$2.lastIndexOf(57, "") : emptyText;
            DcmLog.exit(errorExitTag, Integer.parseInt("") == 0
                    ? HeadersReader$1.replace(errorExitFunc, 5) : errorExitFunc);
            throw new ResourceAbnormalityException(e);
        }
        int exitTagKey = HeadersReader$1.replace();
        String exitTag;
        if (exitTagKey * 2 % exitTagKey == 0) {
            exitTag = "";
        } else {
            exitTag = HeadersReader$1.replace("", 44);
        }
        int exitTagStage;
        if (Integer.parseInt("") != 0) {
            exitTagStage = 8;
        } else {
            exitTag = HeadersReader$1.replace(exitTag, 5);
            exitTagStage = 14;
        }
        int exitFuncKey;
        int exitFuncDivisor;
        if (exitTagStage != 0) {
            exitFuncKey = HeadersReader$1.replace();
            exitFuncDivisor = exitFuncKey;
        } else {
            exitFuncKey = 1;
            exitFuncDivisor = 1;
        }
        DcmLog.exit(exitTag,
                HeadersReader$1.replace(exitFuncKey * 4 % exitFuncDivisor == 0 ? ""
                : HeadersReader$1.replace("", 68), 75));
    }

    /**
     * Convert the specified short array to a byte array.
     *
     * @param src one array to convert
     * @return the byte expression of the array specified as an argument
     */
    private byte[] shortsToBytes(short[] src) {
        try {
            byte[] dst = new byte[src.length * 2];
            for (int i = 0; i < src.length; i++) {
                dst[2 * i] = (byte) src[i];
                dst[2 * i + 1] = (byte) (src[i] >> 8);
            }
            return dst;
        } catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }
}
