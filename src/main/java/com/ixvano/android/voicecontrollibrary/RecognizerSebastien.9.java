package com.ixvano.android.voicecontrollibrary;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Ret;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.StopCause;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.flow.StringEventHandler;
import com.ixvano.okhttp3.internal.http1.HeadersReader$1;
import com.ixvano.speak.util.SebastienRecognitionEventListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RecognizerSebastien extends RecognizerBase {

    private String sessionId;
    private RecognizerResultListener resultListener;
    private boolean closing2;
    private boolean active2;
    private EventDispatcher dispatcher;

    /**
     * イベントリスナーへ通知を行うイベントハンドラクラス.
     */
    public class ErrorEventHandler2 extends StringEventHandler {
        @Override
        public void run(String s) {
            try {
                RecognizerSebastien recognizer = RecognizerSebastien.this;
                int factor;
                int divisor;
                SebastienRecognitionEventListener listener;
                if (Integer.parseInt("") != 0) {
                    factor = 1;
                    divisor = 1;
                    listener = null;
                } else {
                    listener = RecognizerSebastien.getEventListener(recognizer);
                    divisor = HeadersReader$1.replace();
                    factor = divisor;
                }
                listener.notify(HeadersReader$1.replace(factor * 5 % divisor == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(97, ""), 4), null);
            } catch (RecognizerSebastien$ArrayOutOfBoundsException e) {
                // 通知失敗は無視する
            }
        }
    }

    /**
     * 認識結果のJSON文字列を解析して通知するイベントハンドラクラス.
     */
    public class ResultHandler extends StringEventHandler {
        @Override
        public void run(String s) {
            String emptyText = "";
            int enterTagCheck;
            int enterTagDivisor;
            int enterTagKey;
            if (Integer.parseInt("") != 0) {
                enterTagCheck = 1;
                enterTagDivisor = 1;
                enterTagKey = 1;
            } else {
                enterTagCheck = ServerRecognitionController$2.lastIndexOf();
                enterTagKey = 143;
                enterTagDivisor = enterTagCheck;
            }
            String enterTag = ServerRecognitionController$2.lastIndexOf(enterTagKey,
                    enterTagCheck * 5 % enterTagDivisor == 0 ? "" : HeadersReader$1.replace("", 21));
            int enterMethodKey;
            int enterMethodStep;
            if (Integer.parseInt("") != 0) {
                enterMethodKey = 1;
                enterMethodStep = 15;
            } else {
                enterMethodKey = 3127;
                enterMethodStep = 9;
            }
            int enterMethodCheck;
            if (enterMethodStep != 0) {
                enterMethodCheck = ServerRecognitionController$2.lastIndexOf();
            } else {
                enterMethodCheck = 1;
            }
            String enterMethod = ServerRecognitionController$2.lastIndexOf(enterMethodKey,
                    enterMethodCheck * 3 % enterMethodCheck != 0 ? ServerRecognitionController$2.lastIndexOf(105, "")
                    : "");
            int inputTagBase;
            int inputTagOffset;
            int inputTagStep;
            if (Integer.parseInt("") != 0) {
                inputTagBase = 0;
                inputTagOffset = 0;
                inputTagStep = 15;
            } else {
                DcmLog.enter(enterTag, enterMethod);
                inputTagBase = 48;
                inputTagOffset = -50;
                inputTagStep = 4;
            }
            int inputTagKey;
            int inputTagCheck;
            if (inputTagStep != 0) {
                inputTagKey = inputTagBase - inputTagOffset;
                inputTagCheck = ServerRecognitionController$2.lastIndexOf();
            } else {
                inputTagKey = 1;
                inputTagCheck = 1;
            }
            String inputTag = ServerRecognitionController$2.lastIndexOf(inputTagKey,
                    inputTagCheck * 5 % inputTagCheck != 0
                    ? HeadersReader$1.replace("", 112)
                    : "");
            int inputMethodKey;
            int inputMethodStep;
            if (Integer.parseInt("") != 0) {
                inputMethodKey = 1;
                inputMethodStep = 6;
            } else {
                inputMethodKey = 52;
                inputMethodStep = 3;
            }
            int inputMethodCheck;
            if (inputMethodStep != 0) {
                inputMethodCheck = ServerRecognitionController$2.lastIndexOf();
            } else {
                inputMethodCheck = 1;
            }
            String inputMethod = ServerRecognitionController$2.lastIndexOf(inputMethodKey,
                    inputMethodCheck * 2 % inputMethodCheck != 0
                    ? HeadersReader$1.replace("", 9) : "");
            int specTagKey;
            if (Integer.parseInt("") != 0) {
                specTagKey = 0;
            } else {
                DcmLog.debug(inputTag, inputMethod, s);
                specTagKey = 6;
            }
            specTagKey += 66;
            int specTagCheck = ServerRecognitionController$2.lastIndexOf();
            String specTag = ServerRecognitionController$2.lastIndexOf(specTagKey,
                    specTagCheck * 5 % specTagCheck == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(77,
                    ""));
            int specFlag = Integer.parseInt("");
            int closeTagStep = 14;
            int specMethodKey;
            int specMethodStep;
            if (specFlag != 0) {
                specMethodKey = 1;
                specMethodStep = 14;
            } else {
                specMethodKey = -34;
                specMethodStep = 7;
            }
            int specMethodCheck;
            if (specMethodStep != 0) {
                specMethodCheck = ServerRecognitionController$2.lastIndexOf();
            } else {
                specMethodCheck = 1;
            }
            String specMethod = ServerRecognitionController$2.lastIndexOf(specMethodKey,
                    specMethodCheck * 5 % specMethodCheck == 0 ? ""
                    : HeadersReader$1.replace("", 50));
            int specMessageKey;
            int specMessageStep;
            if (Integer.parseInt("") != 0) {
                specMessageKey = 1;
                specMessageStep = 5;
            } else {
                specMessageKey = 385;
                specMessageStep = 8;
            }
            int specMessageCheck;
            int specMessageDivisor;
            int specMessageFactor;
            if (specMessageStep != 0) {
                specMessageCheck = ServerRecognitionController$2.lastIndexOf();
                specMessageDivisor = specMessageCheck;
                specMessageFactor = 4;
            } else {
                specMessageCheck = 1;
                specMessageDivisor = 1;
                specMessageFactor = 1;
            }
            String specMessage = ServerRecognitionController$2.lastIndexOf(specMessageKey,
                    specMessageCheck * specMessageFactor % specMessageDivisor != 0
                    ? ServerRecognitionController$2.lastIndexOf(53, "")
                    : "");
            int readyTagBase;
            int readyTagOffset;
            int readyTagStep;
            if (Integer.parseInt("") != 0) {
                readyTagBase = 0;
                readyTagOffset = 0;
                readyTagStep = 13;
            } else {
                DcmLog.specTest(specTag, specMethod, specMessage);
                readyTagBase = -19;
                readyTagOffset = -5;
                readyTagStep = 5;
            }
            int readyTagKey;
            int readyTagCheck;
            if (readyTagStep != 0) {
                readyTagKey = readyTagBase - readyTagOffset;
                readyTagCheck = ServerRecognitionController$2.lastIndexOf();
            } else {
                readyTagKey = 1;
                readyTagCheck = 1;
            }
            String readyTag = ServerRecognitionController$2.lastIndexOf(readyTagKey,
                    readyTagCheck * 2 % readyTagCheck == 0 ? ""
                    : HeadersReader$1.replace("", 47));
            int readyMethodKey;
            int readyMethodStep;
            if (Integer.parseInt("") != 0) {
                readyMethodKey = 1;
                readyMethodStep = 4;
            } else {
                readyMethodKey = 1175;
                readyMethodStep = 8;
            }
            int readyMethodCheck;
            int readyMethodDivisor;
            int readyMethodFactor;
            if (readyMethodStep != 0) {
                readyMethodCheck = ServerRecognitionController$2.lastIndexOf();
                readyMethodDivisor = readyMethodCheck;
                readyMethodFactor = 2;
            } else {
                readyMethodCheck = 1;
                readyMethodDivisor = 1;
                readyMethodFactor = 1;
            }
            String readyMethod = ServerRecognitionController$2.lastIndexOf(readyMethodKey,
                    readyMethodCheck * readyMethodFactor % readyMethodDivisor != 0 ? HeadersReader$1.replace("", 44) : "");
            int readyMessageKey;
            int readyMessageStep;
            if (Integer.parseInt("") != 0) {
                readyMessageKey = 1;
                readyMessageStep = 9;
            } else {
                readyMessageKey = 19;
                readyMessageStep = 3;
            }
            int readyMessageCheck;
            if (readyMessageStep != 0) {
                readyMessageCheck = ServerRecognitionController$2.lastIndexOf();
            } else {
                readyMessageCheck = 1;
            }
            String readyMessage = ServerRecognitionController$2.lastIndexOf(readyMessageKey,
                    readyMessageCheck * 2 % readyMessageCheck == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(1, ""));
            if (Integer.parseInt("") == 0) {
                DcmLog.specTest(readyTag, readyMethod, readyMessage);
                new ObjectMapper();
            }
            ArrayList<SpeechRecognitionResultEntity> resultList = new ArrayList<>();
            int errorMessageCheck;
            process: {
                int eventCode;
                dispatch: {
                    String flagText;
                    extract: {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            Map jsonMap = (Map) new ObjectMapper()
                                    .readValue(s, new TypeReference<HashMap<String, Object>>() {});
                            if (jsonMap == null) {
                                return;
                            }
                            int codeKeyCheck = ServerRecognitionController$2.lastIndexOf();
                            Object codeValue = jsonMap.get(ServerRecognitionController$2.lastIndexOf(3,
                                    codeKeyCheck * 5 % codeKeyCheck == 0 ? ""
                                    : ServerRecognitionController$2.lastIndexOf(6, "")));
                            int codeFlag = Integer.parseInt("");
                            flagText = "";
                            String codeFlagText;
                            int codeStep;
                            if (codeFlag != 0) {
                                codeFlagText = "";
                                eventCode = 1;
                                codeStep = 9;
                            } else {
                                eventCode = Integer.parseInt(codeValue.toString());
                                codeFlagText = "";
                                codeStep = 15;
                            }
                            int codeLogCheck;
                            int codeLogDivisor;
                            int codeLogFactor;
                            if (Integer.parseInt(codeStep != 0 ? "" : codeFlagText) != 0) {
                                codeLogCheck = 1;
                                codeLogDivisor = 1;
                                codeLogFactor = 1;
                            } else {
                                codeLogCheck = ServerRecognitionController$2.lastIndexOf();
                                codeLogFactor = 5;
                                codeLogDivisor = codeLogCheck;
                            }
                            logCode: {
                                String codeLogSeed;
                                IOException caught;
                                if (codeLogCheck * codeLogFactor % codeLogDivisor != 0) {
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        codeLogSeed = ServerRecognitionController$2.lastIndexOf(118,
                                                "");
                                    } catch (IOException e) {
                                        caught = e;
                                        break logCode;
                                    }
                                } else {
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        codeLogSeed = "";
                                    } catch (IOException e) {
                                        caught = e;
                                        break logCode;
                                    }
                                }
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    String codeTag = ServerRecognitionController$2.lastIndexOf(157, codeLogSeed);
                                    int codeMethodKey;
                                    int codeMethodStep;
                                    if (Integer.parseInt("") != 0) {
                                        codeMethodKey = 1;
                                        codeMethodStep = 7;
                                    } else {
                                        codeMethodKey = 333;
                                        codeMethodStep = 8;
                                    }
                                    int codeMethodCheck;
                                    int codeMethodFactor;
                                    int codeMethodDivisor;
                                    if (codeMethodStep != 0) {
                                        codeMethodCheck = ServerRecognitionController$2.lastIndexOf();
                                        codeMethodFactor = 3;
                                        codeMethodDivisor = codeMethodCheck;
                                    } else {
                                        codeMethodCheck = 1;
                                        codeMethodDivisor = 1;
                                        codeMethodFactor = 1;
                                    }
                                    String codeMethodSeed;
                                    if (codeMethodCheck * codeMethodFactor % codeMethodDivisor != 0) {
                                        codeMethodSeed = HeadersReader$1.replace("", 61);
                                    } else {
                                        codeMethodSeed = "";
                                    }
                                    String codeMethod = ServerRecognitionController$2.lastIndexOf(codeMethodKey, codeMethodSeed);
                                    String builderFlagText;
                                    StringBuilder builder;
                                    int builderStep;
                                    if (Integer.parseInt("") != 0) {
                                        builderFlagText = "";
                                        builder = null;
                                        builderStep = 13;
                                    } else {
                                        builder = new StringBuilder();
                                        builderStep = 14;
                                        builderFlagText = "";
                                    }
                                    int codePrefixCheck;
                                    int codePrefixDivisor;
                                    int codePrefixFactor;
                                    if (Integer.parseInt(builderStep != 0 ? "" : builderFlagText) != 0) {
                                        codePrefixCheck = 1;
                                        codePrefixDivisor = 1;
                                        codePrefixFactor = 1;
                                    } else {
                                        codePrefixCheck = ServerRecognitionController$2.lastIndexOf();
                                        codePrefixFactor = 5;
                                        codePrefixDivisor = codePrefixCheck;
                                    }
                                    String codePrefix = ServerRecognitionController$2.lastIndexOf(1375,
                                            codePrefixCheck * codePrefixFactor % codePrefixDivisor == 0 ? ""
                                            : HeadersReader$1.replace("", 44));
                                    if (Integer.parseInt("") == 0) {
                                        builder.append(codePrefix);
                                        builder.append(eventCode);
                                    }
                                    DcmLog.debug(codeTag, codeMethod, builder.toString());
                                    // 280・281以外は認識結果を取り出す
                                    if (eventCode != 280 && eventCode != 281) {
                                        int resultsKeyCheck = ServerRecognitionController$2.lastIndexOf();
                                        ArrayList results = (ArrayList) jsonMap.get(ServerRecognitionController$2.lastIndexOf(33,
                                                resultsKeyCheck * 3 % resultsKeyCheck == 0 ? ""
                                                : ServerRecognitionController$2.lastIndexOf(16, "")));
                                        if (results == null) {
                                            return;
                                        }
                                        SpeechRecognitionResultEntity entity = new SpeechRecognitionResultEntity();
                                        String resultText;
                                        if (Integer.parseInt("") != 0) {
                                            entity = null;
                                            resultText = null;
                                        } else {
                                            resultText = new String();
                                        }
                                        Map firstResult = (Map) results.get(0);
                                        if (firstResult == null) {
                                            return;
                                        }
                                        int textKeyCheck = ServerRecognitionController$2.lastIndexOf();
                                        Object textValue = firstResult.get(ServerRecognitionController$2.lastIndexOf(-50,
                                                textKeyCheck * 3 % textKeyCheck == 0 ? ""
                                                : ServerRecognitionController$2.lastIndexOf(12,
                                                "")));
                                        if (textValue == null) {
                                            // 分割された各要素の先頭部分を連結する
                                            int partsKeyCheck = ServerRecognitionController$2.lastIndexOf();
                                            ArrayList textParts = (ArrayList) firstResult.get(ServerRecognitionController$2.lastIndexOf(989,
                                                    partsKeyCheck * 5 % partsKeyCheck == 0 ? ""
                                                    : ServerRecognitionController$2.lastIndexOf(21, "")));
                                            if (textParts == null) {
                                                return;
                                            }
                                            for (int index = 0; index < textParts.size(); index++) {
                                                Object part = textParts.get(index);
                                                int partKeyLeft;
                                                int partKeyRight;
                                                LinkedHashMap partMap;
                                                int partStep;
                                                if (Integer.parseInt("") != 0) {
                                                    partKeyLeft = 0;
                                                    partKeyRight = 0;
                                                    partMap = null;
                                                    partStep = 5;
                                                } else {
                                                    partMap = (LinkedHashMap) part;
                                                    partKeyRight = 33;
                                                    partKeyLeft = 47;
                                                    partStep = 6;
                                                }
                                                int partKeyCheck;
                                                int partKey;
                                                int partKeyDivisor;
                                                if (partStep != 0) {
                                                    partKeyCheck = ServerRecognitionController$2.lastIndexOf();
                                                    partKey = partKeyLeft * partKeyRight;
                                                    partKeyDivisor = partKeyCheck;
                                                } else {
                                                    partKey = 1;
                                                    partKeyCheck = 1;
                                                    partKeyDivisor = 1;
                                                }
                                                String partText = (String) partMap.get(ServerRecognitionController$2.lastIndexOf(partKey,
                                                        partKeyCheck * 5 % partKeyDivisor != 0
                                                        ? HeadersReader$1.replace("", 41) : ""));
                                                if (partText == null) {
                                                    return;
                                                }
                                                String[] pieces = partText.split("");
                                                StringBuilder textBuilder;
                                                if (Integer.parseInt("") != 0) {
                                                    pieces = null;
                                                    textBuilder = null;
                                                } else {
                                                    textBuilder = new StringBuilder();
                                                }
                                                resultText = textBuilder.append(resultText).append(pieces[0]).toString();
                                            }
                                        } else {
                                            int textTagCheck;
                                            int textTagDivisor;
                                            int textTagKey;
                                            if (Integer.parseInt("") != 0) {
                                                textTagCheck = 1;
                                                textTagDivisor = 1;
                                                textTagKey = 1;
                                            } else {
                                                textTagCheck = ServerRecognitionController$2.lastIndexOf();
                                                textTagDivisor = textTagCheck;
                                                textTagKey = 11;
                                            }
                                            String textTag = ServerRecognitionController$2.lastIndexOf(textTagKey,
                                                    textTagCheck * 4 % textTagDivisor != 0
                                                    ? HeadersReader$1.replace("", 85)
                                                    : "");
                                            int textMethodKey;
                                            int textMethodStep;
                                            if (Integer.parseInt("") != 0) {
                                                textMethodKey = 1;
                                                textMethodStep = 11;
                                            } else {
                                                textMethodKey = 5;
                                                textMethodStep = 15;
                                            }
                                            int textMethodCheck;
                                            int textMethodDivisor;
                                            if (textMethodStep != 0) {
                                                textMethodCheck = ServerRecognitionController$2.lastIndexOf();
                                                textMethodDivisor = textMethodCheck;
                                            } else {
                                                textMethodCheck = 1;
                                                textMethodDivisor = 1;
                                            }
                                            String textMethod = ServerRecognitionController$2.lastIndexOf(textMethodKey,
                                                    textMethodCheck * 3 % textMethodDivisor != 0
                                                    ? ServerRecognitionController$2.lastIndexOf(90,
                                                    "")
                                                    : "");
                                            String textFlagText;
                                            StringBuilder textLogBuilder;
                                            int textLogStep;
                                            if (Integer.parseInt("") != 0) {
                                                textFlagText = "";
                                                textLogBuilder = null;
                                                textLogStep = 13;
                                            } else {
                                                textLogBuilder = new StringBuilder();
                                                textFlagText = "";
                                                textLogStep = 12;
                                            }
                                            int textPrefixCheck;
                                            int textPrefixDivisor;
                                            int textPrefixFactor;
                                            if (Integer.parseInt(textLogStep != 0 ? "" : textFlagText) != 0) {
                                                textPrefixCheck = 1;
                                                textPrefixDivisor = 1;
                                                textPrefixFactor = 1;
                                            } else {
                                                textPrefixCheck = ServerRecognitionController$2.lastIndexOf();
                                                textPrefixDivisor = textPrefixCheck;
                                                textPrefixFactor = 5;
                                            }
                                            String textMessage = ServerRecognitionController$2.lastIndexOf(1363,
                                                    textPrefixCheck * textPrefixFactor % textPrefixDivisor == 0 ? ""
                                                    : HeadersReader$1.replace("", 46));
                                            if (Integer.parseInt("") == 0) {
                                                textLogBuilder.append(textMessage);
                                                textMessage = textValue.toString();
                                            }
                                            DcmLog.debug(textTag, textMethod, textLogBuilder.append(textMessage).toString());
                                            resultText = textValue.toString();
                                        }
                                        int filterKeyCheck = ServerRecognitionController$2.lastIndexOf();
                                        String filteredText = resultText.replaceAll(ServerRecognitionController$2.lastIndexOf(29,
                                                filterKeyCheck * 5 % filterKeyCheck == 0 ? ""
                                                : HeadersReader$1.replace("",
                                                88)), "");
                                        if (Integer.parseInt("") == 0) {
                                            entity.setText(filteredText);
                                        }
                                        entity.setData(null);
                                        int scoreKeyCheck = ServerRecognitionController$2.lastIndexOf();
                                        Object scoreValue = firstResult.get(ServerRecognitionController$2.lastIndexOf(-49,
                                                scoreKeyCheck * 4 % scoreKeyCheck == 0 ? ""
                                                : ServerRecognitionController$2.lastIndexOf(30, "")));
                                        double score;
                                        int scoreStep;
                                        if (Integer.parseInt("") != 0) {
                                            score = 1.0;
                                            scoreStep = 15;
                                        } else {
                                            score = Double.parseDouble(scoreValue.toString());
                                            scoreStep = 12;
                                        }
                                        if (scoreStep != 0) {
                                            entity.setNumberInfo((long) (score * 100.0));
                                        }
                                        resultList.add(entity);
                                        break extract;
                                    }
                                    break dispatch;
                                } catch (IOException e) {
                                    caught = e;
                                }
                            }
                            errorMessageCheck = 1;
                            break process;
                        } catch (IOException e) {
                            errorMessageCheck = 1;
                            break process;
                        }
                    }
                    RecognizerSebastien.getEventListener(RecognizerSebastien.this).recognized(eventCode, resultList, s);
                    if (eventCode == 0 || eventCode == 1 || eventCode == 3) {
                        RecognizerSebastien recognizer = RecognizerSebastien.this;
                        String stateFlagText;
                        int stateStep;
                        if (Integer.parseInt("") != 0) {
                            stateFlagText = "";
                            stateStep = 8;
                        } else {
                            RecognizerSebastien.setClosing(recognizer, true);
                            stateStep = 14;
                            stateFlagText = "";
                        }
                        RecognizerSebastien target;
                        if (stateStep != 0) {
                            target = RecognizerSebastien.this;
                            stateFlagText = "";
                        } else {
                            target = null;
                        }
                        int doneTagBase;
                        int doneTagStep;
                        if (Integer.parseInt(stateFlagText) != 0) {
                            doneTagBase = 256;
                            doneTagStep = 7;
                        } else {
                            RecognizerSebastien.setCompleted(target, true);
                            doneTagBase = 248;
                            doneTagStep = 14;
                        }
                        int doneTagKey;
                        int doneTagCheck;
                        if (doneTagStep != 0) {
                            doneTagKey = doneTagBase / 43;
                            doneTagCheck = ServerRecognitionController$2.lastIndexOf();
                        } else {
                            doneTagKey = 1;
                            doneTagCheck = 1;
                        }
                        String doneTag = ServerRecognitionController$2.lastIndexOf(doneTagKey,
                                doneTagCheck * 5 % doneTagCheck != 0
                                ? HeadersReader$1.replace("", 28)
                                : "");
                        int doneMethodKey;
                        int doneMethodStep;
                        if (Integer.parseInt("") != 0) {
                            doneMethodKey = 1;
                            doneMethodStep = 15;
                        } else {
                            doneMethodKey = 5;
                            doneMethodStep = 4;
                        }
                        int doneMethodCheck;
                        if (doneMethodStep != 0) {
                            doneMethodCheck = ServerRecognitionController$2.lastIndexOf();
                        } else {
                            doneMethodCheck = 1;
                        }
                        String doneMethod = ServerRecognitionController$2.lastIndexOf(doneMethodKey,
                                doneMethodCheck * 4 % doneMethodCheck == 0 ? ""
                                : ServerRecognitionController$2.lastIndexOf(124, ""));
                        int doneMessageKey;
                        int doneMessageStep;
                        if (Integer.parseInt("") != 0) {
                            doneMessageKey = 1;
                            doneMessageStep = 11;
                        } else {
                            doneMessageKey = 2301;
                            doneMessageStep = 6;
                        }
                        int doneMessageCheck;
                        if (doneMessageStep != 0) {
                            doneMessageCheck = ServerRecognitionController$2.lastIndexOf();
                        } else {
                            doneMessageCheck = 1;
                        }
                        String doneMessage = ServerRecognitionController$2.lastIndexOf(doneMessageKey,
                                doneMessageCheck * 4 % doneMessageCheck != 0 ? HeadersReader$1.replace("", 115)
                                : "");
                        int closeTagLeft;
                        int closeTagRight;
                        if (Integer.parseInt("") != 0) {
                            closeTagLeft = 0;
                            closeTagRight = 0;
                            closeTagStep = 5;
                        } else {
                            DcmLog.specTest(doneTag, doneMethod, doneMessage);
                            closeTagLeft = 45;
                            closeTagRight = 33;
                        }
                        int closeTagKey;
                        int closeTagCheck;
                        if (closeTagStep != 0) {
                            closeTagKey = closeTagLeft * closeTagRight;
                            closeTagCheck = ServerRecognitionController$2.lastIndexOf();
                        } else {
                            closeTagKey = 1;
                            closeTagCheck = 1;
                        }
                        String closeTag = ServerRecognitionController$2.lastIndexOf(closeTagKey,
                                closeTagCheck * 2 % closeTagCheck == 0 ? ""
                                : HeadersReader$1.replace("", 52));
                        int closeMethodKey;
                        int closeMethodStep;
                        if (Integer.parseInt("") != 0) {
                            closeMethodKey = 1;
                            closeMethodStep = 8;
                        } else {
                            closeMethodStep = 10;
                            closeMethodKey = 5;
                        }
                        int closeMethodCheck;
                        if (closeMethodStep != 0) {
                            closeMethodCheck = ServerRecognitionController$2.lastIndexOf();
                        } else {
                            closeMethodCheck = 1;
                        }
                        String closeMethod = ServerRecognitionController$2.lastIndexOf(closeMethodKey,
                                closeMethodCheck * 4 % closeMethodCheck != 0
                                ? ServerRecognitionController$2.lastIndexOf(114, "") : "");
                        int closeMessageKey;
                        int closeMessageStep;
                        if (Integer.parseInt("") != 0) {
                            closeMessageKey = 1;
                            closeMessageStep = 13;
                        } else {
                            closeMessageKey = 7;
                            closeMessageStep = 11;
                        }
                        int closeMessageCheck;
                        if (closeMessageStep != 0) {
                            closeMessageCheck = ServerRecognitionController$2.lastIndexOf();
                        } else {
                            closeMessageCheck = 1;
                        }
                        DcmLog.specTest(closeTag, closeMethod,
                                ServerRecognitionController$2.lastIndexOf(closeMessageKey,
                                closeMessageCheck * 4 % closeMessageCheck == 0 ? ""
                                : HeadersReader$1.replace("", 87)));
                        if (RecognizerSebastien.getResultListener(RecognizerSebastien.this) != null) {
                            int completeTagCheck;
                            int completeTagDivisor;
                            int completeTagKey;
                            if (Integer.parseInt("") != 0) {
                                completeTagCheck = 1;
                                completeTagDivisor = 1;
                                completeTagKey = 1;
                            } else {
                                completeTagCheck = ServerRecognitionController$2.lastIndexOf();
                                completeTagDivisor = completeTagCheck;
                                completeTagKey = 5;
                            }
                            String completeTag = ServerRecognitionController$2.lastIndexOf(completeTagKey,
                                    completeTagCheck * 3 % completeTagDivisor != 0 ? HeadersReader$1.replace("", 46) : emptyText);
                            int completeMethodKey;
                            int completeMethodStep;
                            if (Integer.parseInt("") != 0) {
                                completeMethodKey = 1;
                                completeMethodStep = 11;
                            } else {
                                completeMethodKey = 45;
                                completeMethodStep = 10;
                            }
                            int completeMethodCheck;
                            if (completeMethodStep != 0) {
                                completeMethodCheck = ServerRecognitionController$2.lastIndexOf();
                            } else {
                                completeMethodCheck = 1;
                            }
                            String completeMethod = ServerRecognitionController$2.lastIndexOf(completeMethodKey,
                                    completeMethodCheck * 3 % completeMethodCheck == 0 ? ""
                                    : ServerRecognitionController$2.lastIndexOf(71, ""));
                            int completeMessageKey;
                            int completeMessageStep;
                            if (Integer.parseInt("") != 0) {
                                completeMessageKey = 1;
                                completeMessageStep = 6;
                            } else {
                                completeMessageKey = 101;
                                completeMessageStep = 12;
                            }
                            int completeMessageCheck;
                            if (completeMessageStep != 0) {
                                completeMessageCheck = ServerRecognitionController$2.lastIndexOf();
                            } else {
                                completeMessageCheck = 1;
                            }
                            String completeMessage = ServerRecognitionController$2.lastIndexOf(completeMessageKey,
                                    completeMessageCheck * 4 % completeMessageCheck == 0
                                    ? ""
                                    : HeadersReader$1.replace("", 68));
                            RecognizerSebastien owner;
                            int ownerStep;
                            if (Integer.parseInt("") != 0) {
                                flagText = "";
                                owner = null;
                                ownerStep = 9;
                            } else {
                                DcmLog.debug(completeTag, completeMethod, completeMessage);
                                owner = RecognizerSebastien.this;
                                ownerStep = 8;
                            }
                            RecognizerResultListener listener;
                            Ret ret;
                            StopCause cause;
                            if (ownerStep != 0) {
                                listener = RecognizerSebastien.getResultListener(owner);
                                ret = Ret.OK;
                                cause = StopCause.END_OF_DATA;
                                flagText = "";
                            } else {
                                listener = null;
                                ret = null;
                                cause = null;
                            }
                            ResultHandler handler;
                            if (Integer.parseInt(flagText) != 0) {
                                handler = null;
                            } else {
                                listener.completed(ret, cause, 0);
                                handler = this;
                            }
                            RecognizerSebastien.setResultListener((RecognizerSebastien) handler.getOuter(), (RecognizerResultListener) null);
                        }
                        RecognizerSebastien.finishRecognition(RecognizerSebastien.this);
                    }
                    int exitTagCheck;
                    int exitTagDivisor;
                    int exitTagKey;
                    if (Integer.parseInt("") != 0) {
                        exitTagCheck = 1;
                        exitTagDivisor = 1;
                        exitTagKey = 1;
                    } else {
                        exitTagCheck = ServerRecognitionController$2.lastIndexOf();
                        exitTagDivisor = exitTagCheck;
                        exitTagKey = 9;
                    }
                    String exitTag = ServerRecognitionController$2.lastIndexOf(exitTagKey,
                            exitTagCheck * 3 % exitTagDivisor != 0
                            ? ServerRecognitionController$2.lastIndexOf(8, "")
                            : "");
                    int exitMethodKey = Integer.parseInt("") != 0 ? 1 : 204;
                    int exitMethodCheck = ServerRecognitionController$2.lastIndexOf();
                    DcmLog.exit(exitTag,
                            ServerRecognitionController$2.lastIndexOf(exitMethodKey,
                            exitMethodCheck * 3 % exitMethodCheck == 0 ? ""
                            : HeadersReader$1.replace("", 7)));
                    return;
                }
                errorMessageCheck = 1;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    RecognizerSebastien.getEventListener(RecognizerSebastien.this)
                            .recognizeError(ErrorType.COMMUNICATION_ABNORMALITY, eventCode, null);
                    return;
                } catch (IOException e) {
                    // 解析失敗として扱う
                }
            }
            int errorTagCheck;
            int errorTagKey;
            if (Integer.parseInt("") != 0) {
                errorTagCheck = 1;
                errorTagKey = 1;
            } else {
                errorTagCheck = ServerRecognitionController$2.lastIndexOf();
                errorTagKey = 5;
            }
            String errorTag = ServerRecognitionController$2.lastIndexOf(errorTagKey,
                    errorTagCheck * 4 % errorTagCheck != 0 ? ServerRecognitionController$2.lastIndexOf(121, "") : emptyText);
            int errorMethodKey;
            int errorMethodStep;
            if (Integer.parseInt("") != 0) {
                errorMethodKey = 1;
                errorMethodStep = 12;
            } else {
                errorMethodKey = 3;
                errorMethodStep = 6;
            }
            int errorMethodCheck;
            if (errorMethodStep != 0) {
                errorMethodCheck = ServerRecognitionController$2.lastIndexOf();
            } else {
                errorMethodCheck = 1;
            }
            String errorMethod = ServerRecognitionController$2.lastIndexOf(errorMethodKey,
                    errorMethodCheck * 5 % errorMethodCheck == 0 ? "" : HeadersReader$1.replace("", 120));
            int errorMessageKey;
            int errorMessageStep;
            if (Integer.parseInt("") != 0) {
                errorMessageKey = 1;
                errorMessageStep = 4;
            } else {
                errorMessageKey = 86;
                errorMessageStep = 15;
            }
            if (errorMessageStep != 0) {
                errorMessageCheck = ServerRecognitionController$2.lastIndexOf();
            }
            String errorMessage = ServerRecognitionController$2.lastIndexOf(errorMessageKey,
                    errorMessageCheck * 2 % errorMessageCheck != 0
                    ? HeadersReader$1.replace("",
                    41) : "");
            RecognizerSebastien recognizer;
            if (Integer.parseInt("") != 0) {
                recognizer = null;
            } else {
                DcmLog.error(errorTag, errorMethod, errorMessage);
                recognizer = RecognizerSebastien.this;
            }
            RecognizerSebastien.getEventListener(recognizer).recognizeError(ErrorType.COMMUNICATION_ABNORMALITY, -111, null);
        }
    }
}
