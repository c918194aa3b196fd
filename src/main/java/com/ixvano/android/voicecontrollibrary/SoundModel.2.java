package com.ixvano.android.voicecontrollibrary;
import android.content.Context;

import com.ixvano.android.voicecontrollibrary.entity.DebugParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.enums.SoundModelClassificationType;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import java.io.IOException;

import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.NoResourceException;
import jp.co.garrebex.vrg.local.exception.OutOfMemoryException;

/**
 * <p>
 * 機能:音声認識モデル.
 * <p>
 * <p>
 * 概要:音声認識モデル.<br>
 * </p>
 */
public class SoundModel implements EventNotifier {

    private Context context;

    private static int debugLevel;

    private SoundModelEngine engine;

    private EventNotifier listener;

    private SoundModelClassificationType classificationType;

    private String modelName;

    private String modelPath;

    private RecognitionState state = RecognitionState.IDLE;

    private boolean isListening = false;

    private boolean isCancelled = false;

    /**
     * 機能:  SoundModelオブジェクトを作成する.
     *
     * <p>
     * 概要:SoundModelオブジェクトを作成する.
     * </p>
     *
     * @param model_type 種別
     * @param param パラメータ
     * @param name 名前
     * @param debug デバッグ
     * @throws IllegalOperationException
     */
    public int createSoundModel(SoundModelClassificationType model_type, RecognitionParameterEntity param, String name, DebugParameterEntity debug)
            throws IllegalOperationException, IllegalParameterException {
        String invalidParamTag = "";
        int enterKey = StringDecoder.baseKey();
        String enterTag;
        if (enterKey * 3 % enterKey != 0) {
            enterTag = StringSlicer.substring(40, "");
        } else {
            enterTag = "";
        }
        int enterFlag = Integer.parseInt("");
        int errorStep = 13;
        int enterStep;
        if (enterFlag != 0) {
            enterStep = 13;
        } else {
            enterTag = StringDecoder.decode(enterTag, -102);
            enterStep = 3;
        }
        int exitKey = 1;
        int enterMethodKey;
        if (enterStep != 0) {
            enterMethodKey = StringDecoder.baseKey();
        } else {
            enterMethodKey = 1;
        }
        int catchFactor = 2;
        String enterMethod;
        if (enterMethodKey * 2 % enterMethodKey != 0) {
            enterMethod = StringSlicer.substring(108, "");
        } else {
            enterMethod = "";
        }
        int enterMethodStep;
        if (Integer.parseInt("") != 0) {
            enterMethodStep = 10;
        } else {
            enterMethod = StringDecoder.decode(enterMethod, 10);
            enterMethodStep = 3;
        }
        int infoKey;
        if (enterMethodStep != 0) {
            DcmLog.enter(enterTag, enterMethod);
            infoKey = StringDecoder.baseKey();
        } else {
            infoKey = 1;
        }
        int logStep = 4;
        String infoTag;
        if (infoKey * 4 % infoKey == 0) {
            infoTag = "";
        } else {
            infoTag = StringDecoder.decode("", 27);
        }
        int infoTagStep;
        if (Integer.parseInt("") != 0) {
            infoTagStep = 8;
        } else {
            infoTag = StringDecoder.decode(infoTag, 1749);
            infoTagStep = 2;
        }
        int infoMethodKey;
        if (infoTagStep != 0) {
            infoMethodKey = StringDecoder.baseKey();
        } else {
            infoMethodKey = 1;
        }
        String infoMethod;
        if (infoMethodKey * 5 % infoMethodKey != 0) {
            infoMethod = StringDecoder.decode("", 52);
        } else {
            infoMethod = "";
        }
        int infoFlag = Integer.parseInt("");
        String catchFlagText = "";
        String builderFlagText;
        int builderStep;
        if (infoFlag != 0) {
            builderFlagText = "";
            builderStep = 12;
        } else {
            infoMethod = StringDecoder.decode(infoMethod, -33);
            builderStep = 3;
            builderFlagText = "";
        }
        StringBuilder builder;
        if (builderStep != 0) {
            builder = new StringBuilder();
            builderFlagText = "";
        } else {
            builder = null;
        }
        int labelKey;
        int labelDivisor;
        int labelFactor;
        if (Integer.parseInt(builderFlagText) != 0) {
            labelKey = 1;
            labelDivisor = 1;
            labelFactor = 1;
        } else {
            labelKey = StringDecoder.baseKey();
            labelFactor = 3;
            labelDivisor = labelKey;
        }
        String stateLabel;
        if (labelKey * labelFactor % labelDivisor != 0) {
            stateLabel = StringDecoder.decode("", 125);
        } else {
            stateLabel = "";
        }
        String stateFlagText;
        int appendStep;
        if (Integer.parseInt("") != 0) {
            stateFlagText = "";
            appendStep = 8;
        } else {
            stateLabel = StringDecoder.decode(stateLabel, 178);
            stateFlagText = "";
            appendStep = 10;
        }
        RecognitionState currentState;
        if (appendStep != 0) {
            builder.append(stateLabel);
            currentState = state;
            stateFlagText = "";
        } else {
            currentState = null;
        }
        int appendFlag = Integer.parseInt(stateFlagText);
        int reportStep = 6;
        int infoStep;
        if (appendFlag != 0) {
            infoStep = 6;
        } else {
            DcmLog.info(infoTag, infoMethod, builder.append(currentState).toString());
            infoStep = 14;
            stateFlagText = "";
        }
        if (infoStep != 0) {
            classificationType = model_type;
            stateFlagText = "";
        }
        if (Integer.parseInt(stateFlagText) == 0) {
            modelName = name;
        }

        // モデルパスを設定する
        int pathKey = StringDecoder.baseKey();
        String pathName;
        if (pathKey * 4 % pathKey != 0) {
            pathName = StringSlicer.substring(4, "");
        } else {
            pathName = "";
        }
        modelPath = buildCachePath(Integer.parseInt("") == 0 ? StringDecoder.decode(pathName, 3) : pathName);

        // 常時認識モードを確認する
        int hwMode = HWAlwaysRecognitionModeController.isHWAlwaysRecognition();
        if (hwMode != 0 && hwMode != 3 && hwMode != 4 && hwMode != 5
                && hwMode != 6 && hwMode != 7) {
            int errorTagKey = StringDecoder.baseKey();
            String errorTag;
            if (errorTagKey * 5 % errorTagKey == 0) {
                errorTag = "";
            } else {
                errorTag = StringSlicer.substring(37, "");
            }
            if (Integer.parseInt("") == 0) {
                errorTag = StringDecoder.decode(errorTag, 4);
                logStep = 7;
            }
            int errorMethodKey;
            if (logStep != 0) {
                errorMethodKey = StringDecoder.baseKey();
            } else {
                errorMethodKey = 1;
            }
            String errorMethod;
            if (errorMethodKey * 2 % errorMethodKey == 0) {
                errorMethod = "";
            } else {
                errorMethod = StringDecoder.decode("", 43);
            }
            if (Integer.parseInt("") != 0) {
                errorStep = 7;
            } else {
                errorMethod = StringDecoder.decode(errorMethod, 13);
            }
            int errorMessageKey;
            if (errorStep != 0) {
                errorMessageKey = StringDecoder.baseKey();
            } else {
                errorMessageKey = 1;
            }
            String errorMessage;
            if (errorMessageKey * 2 % errorMessageKey != 0) {
                errorMessage = StringSlicer.substring(20, "");
            } else {
                errorMessage = "";
            }
            if (Integer.parseInt("") == 0) {
                errorMessage = StringDecoder.decode(errorMessage, 3);
                reportStep = 11;
            }
            SoundModel model;
            if (reportStep != 0) {
                DcmLog.error(errorTag, errorMethod, errorMessage);
                exitKey = StringDecoder.baseKey();
                model = this;
            } else {
                model = null;
            }
            model.logEngineError(StringDecoder.decode(exitKey * 5 % exitKey != 0
                    ? StringSlicer.substring(47, "") : "", 170));
            return -207;
        }

        // ディレクトリを確認する
        if (!Util.ensureDirectoryExists(context)) {
            int errorTagKey = StringDecoder.baseKey();
            String errorTag;
            if (errorTagKey * 3 % errorTagKey == 0) {
                errorTag = "";
            } else {
                errorTag = StringDecoder.decode("", 19);
            }
            if (Integer.parseInt("") == 0) {
                errorTag = StringDecoder.decode(errorTag, 333);
                reportStep = 12;
            }
            int errorMethodKey;
            if (reportStep != 0) {
                errorMethodKey = StringDecoder.baseKey();
            } else {
                errorMethodKey = 1;
            }
            String errorMethod;
            if (errorMethodKey * 2 % errorMethodKey != 0) {
                errorMethod = StringSlicer.substring(65, "");
            } else {
                errorMethod = "";
            }
            if (Integer.parseInt("") == 0) {
                errorMethod = StringDecoder.decode(errorMethod, 2915);
            }
            int errorMessageKey = StringDecoder.baseKey();
            String errorMessage;
            if (errorMessageKey * 2 % errorMessageKey != 0) {
                errorMessage = StringDecoder.decode("", 114);
            } else {
                errorMessage = "";
            }
            int messageStep;
            if (Integer.parseInt("") != 0) {
                messageStep = 10;
            } else {
                errorMessage = StringDecoder.decode(errorMessage, 5);
                messageStep = 8;
            }
            SoundModel model;
            if (messageStep != 0) {
                DcmLog.error(errorTag, errorMethod, errorMessage);
                exitKey = StringDecoder.baseKey();
                model = this;
            } else {
                model = null;
            }
            model.logEngineError(StringDecoder.decode(exitKey * 5 % exitKey == 0 ? ""
                    : StringDecoder.decode("", 14), -5));
            return -202;
        }

        RecognitionState creatingState = RecognitionState.CREATING;
        int changeKey;
        int changeDivisor;
        int changeFactor;
        if (Integer.parseInt("") != 0) {
            changeKey = 1;
            changeDivisor = 1;
            changeFactor = 1;
        } else {
            changeKey = StringDecoder.baseKey();
            changeFactor = 2;
            changeDivisor = changeKey;
        }
        String changeLabel;
        if (changeKey * changeFactor % changeDivisor != 0) {
            changeLabel = StringDecoder.decode("", 55);
        } else {
            changeLabel = "";
        }
        String changeFlagText;
        int changeStep;
        if (Integer.parseInt("") != 0) {
            changeFlagText = "";
            changeStep = 7;
        } else {
            changeLabel = StringDecoder.decode(changeLabel, 84);
            changeStep = 6;
            changeFlagText = "";
        }
        if (changeStep != 0) {
            changeState(creatingState, changeLabel);
            changeFlagText = "";
        }
        if (Integer.parseInt(changeFlagText) == 0) {
            isListening = false;
        }
        isCancelled = false;

        engine = new SoundModelEngine(context, this);

        try {
            String initFlagText;
            int initStep;
            if (Integer.parseInt("") != 0) {
                initFlagText = "";
                initStep = 13;
            } else {
                engine.initialize(param, 0x0000EA60, debug, modelPath);
                initFlagText = "";
                initStep = 11;
            }
            Runnable task;
            SoundModel model;
            if (initStep != 0) {
                task = new Runnable() {

                    @Override
                    public void run() {
                        String flagText = "";
                        try {
                            SoundModel owner = SoundModel.this;
                            int parseFlag = Integer.parseInt("");
                            boolean created = true;
                            EventNotifier notifier = null;
                            int key;
                            int divisor;
                            RecognitionState newState;
                            if (parseFlag != 0) {
                                key = 1;
                                divisor = 1;
                                newState = null;
                            } else {
                                newState = RecognitionState.CREATED;
                                key = StringDecoder.baseKey();
                                divisor = key;
                            }
                            String newStateLabel;
                            if (key * 4 % divisor == 0) {
                                newStateLabel = "";
                            } else {
                                newStateLabel = StringSlicer.substring(18, "");
                            }
                            int step;
                            String decodedFlagText;
                            if (Integer.parseInt("") != 0) {
                                step = 14;
                                decodedFlagText = "";
                            } else {
                                newStateLabel = StringDecoder.decode(newStateLabel, 87);
                                decodedFlagText = "";
                                step = 9;
                            }
                            if (step != 0) {
                                // ステート変更を通知する(RecognitionState.CREATED)
                                SoundModel.dispatchState(owner, newState, newStateLabel);
                                owner = SoundModel.this;
                            } else {
                                flagText = decodedFlagText;
                            }
                            EventType type;
                            if (Integer.parseInt(flagText) != 0) {
                                created = false;
                                type = null;
                            } else {
                                notifier = SoundModel.getListener(owner);
                                type = EventType.NOTIFY_SOUNDMODEL_CREATE;
                            }
                            // リスナーへ結果通知イベント(正常)を発行する
                            notifier.notifyEvent(type, Boolean.valueOf(created), SoundModel.this);
                        } catch (ParseException e) {
                        }
                    }
                };
                model = this;
                initFlagText = "";
            } else {
                task = null;
                model = null;
            }
            int exitTagKey;
            if (Integer.parseInt(initFlagText) != 0) {
                exitTagKey = 1;
            } else {
                model.startAsync(task);
                exitTagKey = StringDecoder.baseKey();
            }
            String exitTag;
            if (exitTagKey * 2 % exitTagKey != 0) {
                exitTag = StringDecoder.decode("", 1);
            } else {
                exitTag = "";
            }
            int exitTagStep;
            if (Integer.parseInt("") != 0) {
                exitTagStep = 14;
            } else {
                exitTag = StringDecoder.decode(exitTag, 134);
                exitTagStep = 2;
            }
            int exitMethodKey;
            if (exitTagStep != 0) {
                exitMethodKey = StringDecoder.baseKey();
            } else {
                exitMethodKey = 1;
            }
            DcmLog.exit(exitTag,
                    StringDecoder.decode(exitMethodKey * 3 % exitMethodKey != 0
                    ? StringSlicer.substring(101, "") : "",
                    765));
            return 0;
        } catch (IOException e) {
            int errorTagKey = StringDecoder.baseKey();
            String errorTag;
            if (errorTagKey * 5 % errorTagKey == 0) {
                errorTag = "";
            } else {
                errorTag = StringDecoder.decode("", 52);
            }
            int errorTagStep;
            if (Integer.parseInt("") != 0) {
                errorTagStep = 11;
            } else {
                errorTag = StringDecoder.decode(errorTag, 247);
                errorTagStep = 14;
            }
            int errorMethodKey;
            if (errorTagStep != 0) {
                errorMethodKey = StringDecoder.baseKey();
            } else {
                errorMethodKey = 1;
            }
            String errorMethod;
            if (errorMethodKey * 3 % errorMethodKey != 0) {
                errorMethod = StringDecoder.decode("", 31);
            } else {
                errorMethod = "";
            }
            int errorMethodStep;
            if (Integer.parseInt("") != 0) {
                errorMethodStep = 11;
            } else {
                errorMethod = StringDecoder.decode(errorMethod, 2009);
                errorMethodStep = 13;
            }
            int errorMessageKey;
            if (errorMethodStep != 0) {
                errorMessageKey = StringDecoder.baseKey();
            } else {
                errorMessageKey = 1;
            }
            String errorMessage;
            if (errorMessageKey * 2 % errorMessageKey != 0) {
                errorMessage = StringSlicer.substring(41, "");
            } else {
                errorMessage = "";
            }
            if (Integer.parseInt("") != 0) {
                catchFlagText = "";
            } else {
                errorMessage = StringDecoder.decode(errorMessage, 75);
                reportStep = 11;
            }
            SoundModel model;
            if (reportStep != 0) {
                DcmLog.error(errorTag, errorMethod, errorMessage, e);
                model = this;
                catchFlagText = "";
            } else {
                model = null;
            }
            int codeKey;
            int codeDivisor;
            if (Integer.parseInt(catchFlagText) != 0) {
                codeKey = 1;
                codeDivisor = 1;
                catchFactor = 1;
            } else {
                codeKey = StringDecoder.baseKey();
                codeDivisor = codeKey;
            }
            String errorCode;
            if (codeKey * catchFactor % codeDivisor == 0) {
                errorCode = "";
            } else {
                errorCode = StringDecoder.decode("", 59);
            }
            int errorCodeStep;
            if (Integer.parseInt("") != 0) {
                errorCodeStep = 14;
            } else {
                errorCode = StringDecoder.decode(errorCode, 104);
                errorCodeStep = 12;
            }
            int exitTagKey;
            if (errorCodeStep != 0) {
                model.logEngineError(errorCode);
                exitTagKey = StringDecoder.baseKey();
            } else {
                exitTagKey = 1;
            }
            String exitTag;
            if (exitTagKey * 5 % exitTagKey != 0) {
                exitTag = StringDecoder.decode("", 84);
            } else {
                exitTag = "";
            }
            int exitTagStep;
            if (Integer.parseInt("") != 0) {
                exitTagStep = 15;
            } else {
                exitTag = StringDecoder.decode(exitTag, 186);
                exitTagStep = 3;
            }
            if (exitTagStep != 0) {
                exitKey = StringDecoder.baseKey();
            }
            DcmLog.exit(exitTag,
                    StringDecoder.decode(exitKey * 3 % exitKey == 0 ? ""
                    : StringSlicer.substring(113, ""), -4));
            return -202;
        } catch (InvalidParameterException e) {
            int errorTagKey = StringDecoder.baseKey();
            if (errorTagKey * 4 % errorTagKey != 0) {
                invalidParamTag = StringDecoder.decode("", 118);
            }
            int errorTagStep;
            if (Integer.parseInt("") != 0) {
                errorTagStep = 13;
            } else {
                invalidParamTag = StringDecoder.decode(invalidParamTag, 6);
                errorTagStep = 14;
            }
            int errorMethodKey;
            if (errorTagStep != 0) {
                errorMethodKey = StringDecoder.baseKey();
            } else {
                errorMethodKey = 1;
            }
            String errorMethod;
            if (errorMethodKey * 2 % errorMethodKey == 0) {
                errorMethod = "";
            } else {
                errorMethod = StringSlicer.substring(29, "");
            }
            int errorMethodStep;
            if (Integer.parseInt("") != 0) {
                errorMethodStep = 5;
            } else {
                errorMethod = StringDecoder.decode(errorMethod, 34);
                errorMethodStep = 2;
            }
            int errorMessageKey;
            int errorMessageDivisor;
            int errorMessageFactor;
            if (errorMethodStep != 0) {
                errorMessageKey = StringDecoder.baseKey();
                errorMessageDivisor = errorMessageKey;
                errorMessageFactor = 4;
            } else {
                errorMessageKey = 1;
                errorMessageDivisor = 1;
                errorMessageFactor = 1;
            }
            String errorMessage;
            if (errorMessageKey * errorMessageFactor % errorMessageDivisor == 0) {
                errorMessage = "";
            } else {
                errorMessage = StringSlicer.substring(52, "");
            }
            int errorMessageStep;
            if (Integer.parseInt("") != 0) {
                catchFlagText = "";
                errorMessageStep = 13;
            } else {
                errorMessage = StringDecoder.decode(errorMessage, -12);
                errorMessageStep = 10;
            }
            SoundModel model;
            if (errorMessageStep != 0) {
                DcmLog.error(invalidParamTag, errorMethod, errorMessage, e);
                model = this;
                catchFlagText = "";
            } else {
                model = null;
            }
            int codeKey;
            int codeDivisor;
            if (Integer.parseInt(catchFlagText) != 0) {
                codeKey = 1;
                codeDivisor = 1;
                catchFactor = 1;
            } else {
                codeKey = StringDecoder.baseKey();
                codeDivisor = codeKey;
            }
            String errorCode;
            if (codeKey * catchFactor % codeDivisor != 0) {
                errorCode = StringDecoder.decode("", 30);
            } else {
                errorCode = "";
            }
            int errorCodeStep;
            if (Integer.parseInt("") != 0) {
                errorCodeStep = 14;
            } else {
                errorCode = StringDecoder.decode(errorCode, 903);
                errorCodeStep = 13;
            }
            int exitTagKey;
            if (errorCodeStep != 0) {
                model.logEngineError(errorCode);
                exitTagKey = StringDecoder.baseKey();
            } else {
                exitTagKey = 1;
            }
            String exitTag;
            if (exitTagKey * 4 % exitTagKey == 0) {
                exitTag = "";
            } else {
                exitTag = StringDecoder.decode("", 126);
            }
            int exitTagStep;
            if (Integer.parseInt("") != 0) {
                exitTagStep = 11;
            } else {
                exitTag = StringDecoder.decode(exitTag, -76);
                exitTagStep = 8;
            }
            if (exitTagStep != 0) {
                exitKey = StringDecoder.baseKey();
            }
            String exitMethod;
            if (exitKey * 5 % exitKey != 0) {
                exitMethod = StringDecoder.decode("", 73);
            } else {
                exitMethod = "";
            }
            DcmLog.exit(exitTag, Integer.parseInt("") == 0 ? StringDecoder.decode(exitMethod, 441) : exitMethod);
            throw new IllegalParameterException();
        } catch (OutOfMemoryException | NoResourceException | InvalidStateException e) {
            Exception cause = e;
            int errorTagKey = StringDecoder.baseKey();
            String errorTag;
            if (errorTagKey * 3 % errorTagKey == 0) {
                errorTag = "";
            } else {
                errorTag = StringSlicer.substring(85, "");
            }
            int errorTagStep;
            if (Integer.parseInt("") != 0) {
                errorTagStep = 7;
            } else {
                errorTag = StringDecoder.decode(errorTag, 49);
                errorTagStep = 15;
            }
            int errorMethodKey;
            if (errorTagStep != 0) {
                errorMethodKey = StringDecoder.baseKey();
            } else {
                errorMethodKey = 1;
            }
            String errorMethod;
            if (errorMethodKey * 4 % errorMethodKey != 0) {
                errorMethod = StringSlicer.substring(74, "");
            } else {
                errorMethod = "";
            }
            int errorMethodStep;
            if (Integer.parseInt("") != 0) {
                errorMethodStep = 4;
            } else {
                errorMethod = StringDecoder.decode(errorMethod, 799);
                errorMethodStep = 10;
            }
            int errorMessageKey;
            int errorMessageDivisor;
            int errorMessageFactor;
            if (errorMethodStep != 0) {
                errorMessageKey = StringDecoder.baseKey();
                errorMessageDivisor = errorMessageKey;
                errorMessageFactor = 4;
            } else {
                errorMessageKey = 1;
                errorMessageDivisor = 1;
                errorMessageFactor = 1;
            }
            String errorMessage;
            if (errorMessageKey * errorMessageFactor % errorMessageDivisor == 0) {
                errorMessage = "";
            } else {
                errorMessage = StringSlicer.substring(91, "");
            }
            int errorMessageStep;
            if (Integer.parseInt("") != 0) {
                catchFlagText = "";
                errorMessageStep = 7;
            } else {
                errorMessage = StringDecoder.decode(errorMessage, 25);
                errorMessageStep = 14;
            }
            SoundModel model;
            if (errorMessageStep != 0) {
                DcmLog.error(errorTag, errorMethod, errorMessage, cause);
                model = this;
                catchFlagText = "";
            } else {
                model = null;
            }
            int codeKey;
            int codeDivisor;
            int codeFactor;
            if (Integer.parseInt(catchFlagText) != 0) {
                codeKey = 1;
                codeDivisor = 1;
                codeFactor = 1;
            } else {
                codeKey = StringDecoder.baseKey();
                codeDivisor = codeKey;
                codeFactor = 5;
            }
            String errorCode;
            if (codeKey * codeFactor % codeDivisor != 0) {
                errorCode = StringSlicer.substring(102, "");
            } else {
                errorCode = "";
            }
            if (Integer.parseInt("") == 0) {
                errorCode = StringDecoder.decode(errorCode, 210);
                logStep = 7;
            }
            int exitTagKey;
            if (logStep != 0) {
                model.logEngineError(errorCode);
                exitTagKey = StringDecoder.baseKey();
            } else {
                exitTagKey = 1;
            }
            String exitTag;
            if (exitTagKey * 5 % exitTagKey != 0) {
                exitTag = StringSlicer.substring(17, "");
            } else {
                exitTag = "";
            }
            int exitTagStep;
            if (Integer.parseInt("") != 0) {
                exitTagStep = 14;
            } else {
                exitTag = StringDecoder.decode(exitTag, 76);
                exitTagStep = 12;
            }
            if (exitTagStep != 0) {
                exitKey = StringDecoder.baseKey();
            }
            String exitMethod;
            if (exitKey * 5 % exitKey == 0) {
                exitMethod = "";
            } else {
                exitMethod = StringSlicer.substring(65, "");
            }
            DcmLog.exit(exitTag, Integer.parseInt("") == 0 ? StringDecoder.decode(exitMethod, 33) : exitMethod);
            throw new IllegalOperationException();
        }
    }
}
