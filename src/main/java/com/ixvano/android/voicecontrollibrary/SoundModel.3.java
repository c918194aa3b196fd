package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

/**
 * 音声認識エンジンを保持し、音声認識の実行とリソースの開放を行う。
 */
public class SoundModel implements EventNotifier {

    /**
     * 5の場合のみ別スレッドで音声認識を実行する。
     */
    private static int debugLevel;

    /**
     * 音声認識エンジン
     */
    private SoundModelEngine engine;
    /**
     * 音声認識中の状態。
     */
    private RecognitionState state = RecognitionState.NONE;
    private String modelName;

    /**
     * 実行時にエンジンが待機状態(NONE / IDLE / READY)以外だった場合にtrue。
     */
    private boolean isListening = false;

    /**
     * イベント通知のためのインタフェース。
     */
    private EventNotifier listener;

    /**
     * 音声認識スレッド
     */
    private Thread thread = null;

    /**
     * 音声認識リソースの開放
     *
     * エンジンをリセットしてクローズし、状態をNONEに変更する。
     */
    public void disposeSoundModel() {
        try {
            int classSeed = StringDecoder.seed();
            String logClass;
            if (classSeed * 5 % classSeed != 0) {
                logClass = StringSlicer.substring(94, "");
            } else {
                logClass = "";
            }
            int parsedClass = Integer.parseInt("");
            int exitStep = 4;
            int classStep;
            if (parsedClass != 0) {
                classStep = 4;
            } else {
                logClass = StringDecoder.toString(logClass, 585);
                classStep = 14;
            }
            int exitSeed = 1;
            int methodSeed;
            if (classStep != 0) {
                methodSeed = StringDecoder.seed();
            } else {
                methodSeed = 1;
            }
            String logMethod;
            if (methodSeed * 4 % methodSeed == 0) {
                logMethod = "";
            } else {
                logMethod = StringSlicer.substring(98, "");
            }
            int methodStep;
            if (Integer.parseInt("") != 0) {
                methodStep = 7;
            } else {
                logMethod = StringDecoder.toString(logMethod, 97);
                methodStep = 15;
            }
            if (methodStep != 0) {
                DcmLog.enter(logClass, logMethod);
                prepareDispose();
            }
            releaseResources();
            SoundModelEngine engine = this.engine;
            if (engine != null) {
                engine.reset2();
                this.engine.close();
            }
            RecognitionState newState = RecognitionState.NONE;
            int stateSeed;
            int stateDivisor;
            int stateFactor;
            if (Integer.parseInt("") != 0) {
                stateSeed = 1;
                stateDivisor = 1;
                stateFactor = 1;
            } else {
                stateSeed = StringDecoder.seed();
                stateDivisor = stateSeed;
                stateFactor = 2;
            }
            String stateText;
            if (stateSeed * stateFactor % stateDivisor != 0) {
                stateText = StringSlicer.substring(90, "");
            } else {
                stateText = "";
            }
            int stateStep;
            if (Integer.parseInt("") != 0) {
                stateStep = 11;
            } else {
                stateText = StringDecoder.toString(stateText, 2301);
                stateStep = 8;
            }
            int exitClassSeed;
            if (stateStep != 0) {
                changeState(newState, stateText);
                exitClassSeed = StringDecoder.seed();
            } else {
                exitClassSeed = 1;
            }
            String exitClass;
            if (exitClassSeed * 3 % exitClassSeed != 0) {
                exitClass = StringDecoder.toString("", 3);
            } else {
                exitClass = "";
            }
            if (Integer.parseInt("") == 0) {
                exitClass = StringDecoder.toString(exitClass, 3);
                exitStep = 15;
            }
            if (exitStep != 0) {
                exitSeed = StringDecoder.seed();
            }
            DcmLog.exit(exitClass,
                    StringDecoder.toString(exitSeed * 2 % exitSeed != 0
                    ? StringSlicer.substring(55,
                    "")
                    : "", 507));
        } catch (ParseException ignored) {}
    }

    /**
     * 処理の解析実行
     *
     * debugLevelが5の場合は別スレッドを生成し、音声認識エンジンの状態により処理を分岐して0を返す。
     * それ以外の場合は-204を返す。
     *
     * @param audioDataStr 生成するスレッドに渡す文字列
     * @return 処理結果
     * @throws InvalidStateException 無効な状態の場合
     */
    public int executeSoundModel(String audioDataStr) throws InvalidStateException {
        try {
            int classSeed = StringDecoder.seed();
            String logClass;
            if (classSeed * 2 % classSeed != 0) {
                logClass = StringDecoder.toString("", 61);
            } else {
                logClass = "";
            }
            int classStep;
            if (Integer.parseInt("") != 0) {
                classStep = 12;
            } else {
                logClass = StringDecoder.toString(logClass, 60);
                classStep = 13;
            }
            int lastSeed = 1;
            int methodSeed;
            if (classStep != 0) {
                methodSeed = StringDecoder.seed();
            } else {
                methodSeed = 1;
            }
            int methodCheck = methodSeed * 4 % methodSeed;
            String emptyText = "";
            String logMethod;
            if (methodCheck == 0) {
                logMethod = "";
            } else {
                logMethod = StringDecoder.toString("",
                        116);
            }
            int parsedMethod = Integer.parseInt("");
            int tagStep = 6;
            int methodStep;
            if (parsedMethod != 0) {
                methodStep = 6;
            } else {
                logMethod = StringDecoder.toString(logMethod, 3);
                methodStep = 14;
            }
            int debugClassSeed;
            if (methodStep != 0) {
                DcmLog.enter(logClass, logMethod);
                debugClassSeed = StringDecoder.seed();
            } else {
                debugClassSeed = 1;
            }
            String debugClass;
            if (debugClassSeed * 3 % debugClassSeed != 0) {
                debugClass = StringSlicer.substring(33, "");
            } else {
                debugClass = "";
            }
            int parsedDebugClass = Integer.parseInt("");
            int textStep = 10;
            int debugClassStep;
            if (parsedDebugClass != 0) {
                debugClassStep = 10;
            } else {
                debugClass = StringDecoder.toString(debugClass, 4);
                debugClassStep = 15;
            }
            int debugMethodSeed;
            if (debugClassStep != 0) {
                debugMethodSeed = StringDecoder.seed();
            } else {
                debugMethodSeed = 1;
            }
            String debugMethod;
            if (debugMethodSeed * 3 % debugMethodSeed != 0) {
                debugMethod = StringDecoder.toString("", 22);
            } else {
                debugMethod = "";
            }
            int parsedDebugMethod = Integer.parseInt("");
            String parseText = "";
            String builderText;
            int debugMethodStep;
            if (parsedDebugMethod != 0) {
                builderText = "";
                debugMethodStep = 10;
            } else {
                debugMethod = StringDecoder.toString(debugMethod, 561);
                debugMethodStep = 9;
                builderText = "";
            }
            StringBuilder messageBuilder = null;
            StringBuilder levelBuilder;
            if (debugMethodStep != 0) {
                levelBuilder = new StringBuilder();
                builderText = "";
            } else {
                levelBuilder = null;
            }
            int levelSeed;
            int levelDivisor;
            int levelFactor;
            if (Integer.parseInt(builderText) != 0) {
                levelSeed = 1;
                levelDivisor = 1;
                levelFactor = 1;
            } else {
                levelSeed = StringDecoder.seed();
                levelFactor = 3;
                levelDivisor = levelSeed;
            }
            String levelLabel;
            if (levelSeed * levelFactor % levelDivisor == 0) {
                levelLabel = "";
            } else {
                levelLabel = StringSlicer.substring(114, "");
            }
            int parsedLevel = Integer.parseInt("");
            int appendStep = 11;
            int levelStep;
            if (parsedLevel != 0) {
                levelStep = 4;
            } else {
                levelLabel = StringDecoder.toString(levelLabel, 47);
                levelStep = 11;
            }
            if (levelStep != 0) {
                levelBuilder.append(levelLabel);
                levelBuilder.append(SoundModel.debugLevel);
            }
            DcmLog.debug(debugClass, debugMethod, levelBuilder.toString());
            int level = SoundModel.debugLevel;
            int stopStep = 2;
            int multiplier = 5;
            if (level == 5) {
                // 別スレッドで処理を実行する。
                this.thread = new Thread(new SoundModelRunnable(this, audioDataStr));

                SpeechRecognizer.State soundModelState = SpeechRecognizer.State.NONE;
                SoundModelEngine engine = this.engine;
                if (engine != null) {
                    soundModelState = engine.getState();
                }
                int stateClassSeed = StringDecoder.seed();
                String stateClass;
                if (stateClassSeed * 3 % stateClassSeed != 0) {
                    stateClass = StringDecoder.toString("", 4);
                } else {
                    stateClass = "";
                }
                int stateClassStep;
                if (Integer.parseInt("") != 0) {
                    stateClassStep = 13;
                } else {
                    stateClass = StringDecoder.toString(stateClass, 5);
                    stateClassStep = 8;
                }
                int stateMethodSeed;
                if (stateClassStep != 0) {
                    stateMethodSeed = StringDecoder.seed();
                } else {
                    stateMethodSeed = 1;
                }
                String stateMethod;
                if (stateMethodSeed * 5 % stateMethodSeed != 0) {
                    stateMethod = StringDecoder.toString("",
                            120);
                } else {
                    stateMethod = "";
                }
                String stateBuilderText;
                int stateMethodStep;
                if (Integer.parseInt("") != 0) {
                    stateBuilderText = "";
                    stateMethodStep = 9;
                } else {
                    stateMethod = StringDecoder.toString(stateMethod, 9);
                    stateMethodStep = 3;
                    stateBuilderText = "";
                }
                if (stateMethodStep != 0) {
                    messageBuilder = new StringBuilder();
                    stateBuilderText = "";
                }
                int labelSeed;
                int labelDivisor;
                int labelFactor;
                if (Integer.parseInt(stateBuilderText) != 0) {
                    labelSeed = 1;
                    labelDivisor = 1;
                    labelFactor = 1;
                } else {
                    labelSeed = StringDecoder.seed();
                    labelFactor = 2;
                    labelDivisor = labelSeed;
                }
                String stateLabel = labelSeed * labelFactor % labelDivisor == 0 ? ""
                        : StringDecoder.toString("", 9);
                if (Integer.parseInt("") != 0) {
                    parseText = "";
                } else {
                    stateLabel = StringDecoder.toString(stateLabel, 5);
                    appendStep = 15;
                }
                if (appendStep != 0) {
                    messageBuilder.append(stateLabel);
                    stateLabel = soundModelState.toString();
                    parseText = "";
                }
                if (Integer.parseInt(parseText) == 0) {
                    DcmLog.debug(stateClass, stateMethod, messageBuilder.append(stateLabel).toString());
                }
                String caseMethod = "";

                // 音声認識エンジンの状態で分岐する。
                switch (soundModelState) {
                    case LISTENING:
                    case START:
                        {
                            int caseSeed;
                            if (Integer.parseInt("") != 0) {
                                caseSeed = 1;
                            } else {
                                isListening = true;
                                caseSeed = StringDecoder.seed();
                            }
                            String caseClass;
                            if (caseSeed * 2 % caseSeed != 0) {
                                caseClass = StringDecoder.toString("",
                                        74);
                            } else {
                                caseClass = "";
                            }
                            int caseClassStep;
                            if (Integer.parseInt("") != 0) {
                                caseClassStep = 9;
                            } else {
                                caseClass = StringDecoder.toString(caseClass, 138);
                                caseClassStep = 12;
                            }
                            int caseMethodSeed;
                            if (caseClassStep != 0) {
                                caseMethodSeed = StringDecoder.seed();
                            } else {
                                caseMethodSeed = 1;
                            }
                            if (caseMethodSeed * 5 % caseMethodSeed != 0) {
                                caseMethod = StringDecoder.toString("", 48);
                            }
                            if (Integer.parseInt("") != 0) {
                                tagStep = 15;
                            } else {
                                caseMethod = StringDecoder.toString(caseMethod, 6);
                            }
                            int caseMessageSeed;
                            if (tagStep != 0) {
                                caseMessageSeed = StringDecoder.seed();
                            } else {
                                caseMessageSeed = 1;
                            }
                            String caseMessage;
                            if (caseMessageSeed * 5 % caseMessageSeed != 0) {
                                caseMessage = StringSlicer.substring(10, "");
                            } else {
                                caseMessage = "";
                            }
                            DcmLog.debug(caseClass, caseMethod,
                                    Integer.parseInt("") == 0 ? StringDecoder.toString(caseMessage, 137) : caseMessage);
                            // 音声認識停止
                            SoundModelEngine currentEngine = this.engine;
                            if (currentEngine != null) {
                                currentEngine.cancel2();
                            }
                            break;
                        }

                    case IDLE:
                    case NONE:
                    case READY:
                        {
                            int caseSeed;
                            if (Integer.parseInt("") != 0) {
                                caseSeed = 1;
                            } else {
                                isListening = false;
                                caseSeed = StringDecoder.seed();
                            }
                            String caseClass;
                            if (caseSeed * 4 % caseSeed != 0) {
                                caseClass = StringDecoder.toString("",
                                        118);
                            } else {
                                caseClass = "";
                            }
                            int caseClassStep;
                            if (Integer.parseInt("") != 0) {
                                caseClassStep = 4;
                            } else {
                                caseClass = StringDecoder.toString(caseClass, -44);
                                caseClassStep = 10;
                            }
                            int caseMethodSeed;
                            int caseMethodDivisor;
                            int caseMethodFactor;
                            if (caseClassStep != 0) {
                                caseMethodSeed = StringDecoder.seed();
                                caseMethodDivisor = caseMethodSeed;
                                caseMethodFactor = 4;
                            } else {
                                caseMethodSeed = 1;
                                caseMethodDivisor = 1;
                                caseMethodFactor = 1;
                            }
                            if (caseMethodSeed * caseMethodFactor % caseMethodDivisor != 0) {
                                caseMethod = StringSlicer.substring(111, "");
                            }
                            if (Integer.parseInt("") != 0) {
                                textStep = 4;
                            } else {
                                caseMethod = StringDecoder.toString(caseMethod, 6);
                            }
                            int caseMessageSeed;
                            int caseMessageDivisor;
                            int caseMessageFactor;
                            if (textStep != 0) {
                                caseMessageSeed = StringDecoder.seed();
                                caseMessageDivisor = caseMessageSeed;
                                caseMessageFactor = 3;
                            } else {
                                caseMessageSeed = 1;
                                caseMessageDivisor = 1;
                                caseMessageFactor = 1;
                            }
                            String caseMessage;
                            if (caseMessageSeed * caseMessageFactor % caseMessageDivisor == 0) {
                                caseMessage = "";
                            } else {
                                caseMessage = StringSlicer.substring(25,
                                        "");
                            }
                            DcmLog.debug(caseClass, caseMethod,
                                    Integer.parseInt("") == 0 ? StringDecoder.toString(caseMessage, -65) : caseMessage);
                            // 音声認識
                            this.thread.start();
                            break;
                        }

                    case STOP:
                    case CANCEL:
                        {
                            int caseSeed;
                            if (Integer.parseInt("") != 0) {
                                caseSeed = 1;
                            } else {
                                isListening = true;
                                caseSeed = StringDecoder.seed();
                            }
                            String caseClass;
                            if (caseSeed * 2 % caseSeed == 0) {
                                caseClass = "";
                            } else {
                                caseClass = StringDecoder.toString("",
                                        29);
                            }
                            if (Integer.parseInt("") != 0) {
                                stopStep = 12;
                            } else {
                                caseClass = StringDecoder.toString(caseClass, 102);
                            }
                            int caseMethodSeed;
                            int caseMethodDivisor;
                            int caseMethodFactor;
                            if (stopStep != 0) {
                                caseMethodSeed = StringDecoder.seed();
                                caseMethodDivisor = caseMethodSeed;
                                caseMethodFactor = 3;
                            } else {
                                caseMethodSeed = 1;
                                caseMethodDivisor = 1;
                                caseMethodFactor = 1;
                            }
                            String caseText;
                            if (caseMethodSeed * caseMethodFactor % caseMethodDivisor != 0) {
                                caseText = StringDecoder.toString("", 42);
                            } else {
                                caseText = "";
                            }
                            if (Integer.parseInt("") == 0) {
                                caseText = StringDecoder.toString(caseText, 64);
                                multiplier = 12;
                            }
                            int caseMessageSeed;
                            if (multiplier != 0) {
                                caseMessageSeed = StringDecoder.seed();
                            } else {
                                caseMessageSeed = 1;
                            }
                            DcmLog.debug(caseClass, caseText,
                                    StringDecoder.toString(caseMessageSeed * 4 % caseMessageSeed != 0
                                    ? StringDecoder.toString("",
                                    20) : "", 4));
                            break;
                        }
                    default:
                        break;
                }

                int exitClassSeed = StringDecoder.seed();
                String exitClass;
                if (exitClassSeed * 2 % exitClassSeed == 0) {
                    exitClass = "";
                } else {
                    exitClass = StringDecoder.toString("", 122);
                }
                int exitClassStep;
                if (Integer.parseInt("") != 0) {
                    exitClassStep = 15;
                } else {
                    exitClass = StringDecoder.toString(exitClass, 1711);
                    exitClassStep = 3;
                }
                if (exitClassStep != 0) {
                    lastSeed = StringDecoder.seed();
                }
                DcmLog.exit(exitClass,
                        StringDecoder.toString(lastSeed * 4 % lastSeed != 0
                        ? StringDecoder.toString("", 16) : emptyText, 3));

                return 0;
            }
            int rejectClassSeed = StringDecoder.seed();
            String rejectClass;
            if (rejectClassSeed * 5 % rejectClassSeed == 0) {
                rejectClass = "";
            } else {
                rejectClass = StringSlicer.substring(37, "");
            }
            if (Integer.parseInt("") == 0) {
                rejectClass = StringDecoder.toString(rejectClass, -67);
                tagStep = 9;
            }
            int rejectMethodSeed;
            int rejectMethodFactor;
            int rejectMethodDivisor;
            if (tagStep != 0) {
                rejectMethodSeed = StringDecoder.seed();
                rejectMethodFactor = 2;
                rejectMethodDivisor = rejectMethodSeed;
            } else {
                rejectMethodSeed = 1;
                rejectMethodDivisor = 1;
                rejectMethodFactor = 1;
            }
            String rejectMethod;
            if (rejectMethodSeed * rejectMethodFactor % rejectMethodDivisor != 0) {
                rejectMethod = StringSlicer.substring(90,
                        "");
            } else {
                rejectMethod = "";
            }
            int rejectMethodStep;
            if (Integer.parseInt("") != 0) {
                parseText = "";
                rejectMethodStep = 14;
            } else {
                rejectMethod = StringDecoder.toString(rejectMethod, 403);
                rejectMethodStep = 5;
            }
            if (rejectMethodStep != 0) {
                messageBuilder = new StringBuilder();
                parseText = "";
            }
            int rejectDivisor;
            if (Integer.parseInt(parseText) != 0) {
                multiplier = 1;
                rejectDivisor = 1;
            } else {
                lastSeed = StringDecoder.seed();
                rejectDivisor = lastSeed;
            }
            String rejectLabel;
            if (lastSeed * multiplier % rejectDivisor == 0) {
                rejectLabel = "";
            } else {
                rejectLabel = StringDecoder.toString("", 15);
            }
            if (Integer.parseInt("") == 0) {
                rejectLabel = StringDecoder.toString(rejectLabel, -18);
                textStep = 2;
            }
            if (textStep != 0) {
                messageBuilder.append(rejectLabel);
                messageBuilder.append(SoundModel.debugLevel);
            }
            DcmLog.debug(rejectClass, rejectMethod, messageBuilder.toString());

            notifyExecute();

            return -204;
        } catch (ParseException ignored) {
            return 0;
        }
    }

    /**
     * 処理中断の通知
     *
     * 音声認識を中断した場合の通知をする。
     *
     * @param mainString     エラーコードとメッセージ
     * @param modelController 状態遷移のためのControllerインタイフェイス
     */
    @Override
    public void notifyAbort(ErrorInfoEntity mainString, BaseRecognitionModeController modelController) {
        try {
            notifyAbort(mainString, this);
        } catch (ParseException ignored) {}
    }

    /**  {@link EventNotifier}
     *
     */
    @Override
    public void notifyEvent(EventType eventCode, Object param) {
        try {
            notifyEvent(eventCode, param, this);
        } catch (ParseException ignored) {}
    }
}
