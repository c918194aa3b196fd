/*
 * Reacts, on its own thread, to one recognition outcome (a Ret plus its ModuleInfo) for a
 * HWAlwaysRecognitionModeController, whose shared state it reads and changes through the
 * controller's static accessors. It holds its own monitor while it writes entry, state and result
 * debug lines, cancels the outstanding speech request, clears the busy flag and turns a requested
 * resume into a pending one. It then branches on the outcome. OK and CANCEL end in STOP_COMPLETE
 * or stop events, a restart task, or an error report, depending on the controller state.
 * ERROR_NO_RESOURCE reports a microphone resource error, and any other outcome reports a pending
 * or built error or starts RetryRecognitionTask. It finishes by clearing the stopping flag and
 * writing an exit trace.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.ModuleInfo;
import jp.co.garrebex.vrg.local.ext.Ret;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * RecognitionResultHandler<br>
 *
 * 結果確認スレッド
 */
class RecognitionResultHandler implements Runnable {
    /**
     * アウタークラス
     */
    final HWAlwaysRecognitionModeController outer;
    /**
     * 認識結果
     */
    final Ret result;
    /**
     * モジュール情報
     */
    final ModuleInfo moduleInfo;

    /**
     * 本クラスオブジェクトを初期化して、戻す。
     *
     * @param controller
     *            ハードウェアウェイクワード認識モードController
     * @param ret
     *            音声認識SDKパブリック認識結果値列挙子クラス
     * @param moduleInfo
     *            モジュール情報
     */
    RecognitionResultHandler(HWAlwaysRecognitionModeController controller, Ret ret, ModuleInfo moduleInfo) {
        // Fields are assigned once here and read by run and by the tasks it starts
        // (RestartAfterStopTask, RestartAfterCancelTask, RetryRecognitionTask), which receive this
        // handler rather than the values, so they see the same controller, result and module info.
        this.outer = controller;
        this.result = ret;
        this.moduleInfo = moduleInfo;
    }

    /**
     * 結果確認する。
     * {@inheritDoc}
     */
    @Override
    public void run() {
        // Locks on this handler object, so only concurrent run calls on the same instance are
        // serialized; two handlers for the same controller do not exclude each other through this
        // block.
        synchronized (this) {
            // Builds the tag passed to DcmLog.enter: the seed from checkValue is tested as seed*5
            // % seed, and a zero remainder (for example seed 7 gives 35 % 7 = 0) keeps the empty
            // string, which StringDecoder.toString then turns into the final tag.
            int enterTagSeed = StringDecoder.checkValue();
            String enterTag;
            if (enterTagSeed * 5 % enterTagSeed == 0) {
                enterTag = "";
            } else {
                enterTag = StringSlicer.substring(71, "");
            }
            int enterTagStep;
            if (Integer.parseInt("") != 0) {
                enterTagStep = 9;
            } else {
                enterTag = StringDecoder.toString(enterTag, 225);
                enterTagStep = 11;
            }
            // exitMethodSeed starts at 1 and is only replaced near the end when exitStep is
            // nonzero, so the exit trace always has a seed to test.
            int exitMethodSeed = 1;
            int enterMethodSeed;
            if (enterTagStep != 0) {
                enterMethodSeed = StringDecoder.checkValue();
            } else {
                enterMethodSeed = 1;
            }
            int warningStep = 3;
            // The method name for the entry trace is chosen the same way as the tag, with factor 3
            // instead of 5, then passed through StringDecoder.toString with its own key.
            String enterMethod;
            if (enterMethodSeed * 3 % enterMethodSeed != 0) {
                enterMethod = StringDecoder.toString("", 83);
            } else {
                enterMethod = "";
            }
            int enterFlag = Integer.parseInt("");
            int errorStep = 7;
            int enterMethodStep;
            if (enterFlag != 0) {
                enterMethodStep = 12;
            } else {
                enterMethod = StringDecoder.toString(enterMethod, 150);
                enterMethodStep = 7;
            }
            int stateTagSeed;
            if (enterMethodStep != 0) {
                // The entry trace is written before any controller state is read or changed, so
                // the log shows the handler start even if a later step fails.
                DcmLog.enter(enterTag, enterMethod);
                stateTagSeed = StringDecoder.checkValue();
            } else {
                stateTagSeed = 1;
            }
            // Starts building the state debug line: a tag, a method name and a message made of a
            // prefix followed by the controller's current state.
            String stateTag;
            if (stateTagSeed * 3 % stateTagSeed == 0) {
                stateTag = "";
            } else {
                stateTag = StringSlicer.substring(107, "");
            }
            int stateTagStep;
            if (Integer.parseInt("") != 0) {
                stateTagStep = 13;
            } else {
                stateTag = StringDecoder.toString(stateTag, 5);
                stateTagStep = 3;
            }
            int stateMethodSeed;
            if (stateTagStep != 0) {
                stateMethodSeed = StringDecoder.checkValue();
            } else {
                stateMethodSeed = 1;
            }
            int exitStep = 4;
            String stateMethod;
            if (stateMethodSeed * 4 % stateMethodSeed != 0) {
                stateMethod = StringSlicer.substring(12, "");
            } else {
                stateMethod = "";
            }
            String stateBuilderKey = "";
            int stateMethodStep;
            if (Integer.parseInt("") != 0) {
                stateMethodStep = 4;
            } else {
                stateMethod = StringDecoder.toString(stateMethod, 6);
                stateBuilderKey = "";
                stateMethodStep = 11;
            }
            // These three locals start null and are only filled on particular branches below:
            // errorController for the ERROR_NO_RESOURCE report, eventType for the STOP_COMPLETE
            // events, and fallbackEntity as the alternative argument to notifyError.
            HWAlwaysRecognitionModeController errorController = null;
            ErrorInfoEntity fallbackEntity = null;
            EventType eventType = null;
            // The builder is created only on the nonzero-step branch; later appends rely on that
            // branch having run.
            StringBuilder stateBuilder;
            if (stateMethodStep != 0) {
                stateBuilder = new StringBuilder();
                stateBuilderKey = "";
            } else {
                stateBuilder = null;
            }
            int statePrefixSeed;
            int statePrefixFactor;
            int statePrefixDivisor;
            if (Integer.parseInt(stateBuilderKey) != 0) {
                statePrefixSeed = 1;
                statePrefixDivisor = 1;
                statePrefixFactor = 1;
            } else {
                statePrefixSeed = StringDecoder.checkValue();
                statePrefixFactor = 5;
                statePrefixDivisor = statePrefixSeed;
            }
            String statePrefix;
            // The prefix seed, factor and divisor chosen above give seed*5 % seed here; a zero
            // remainder keeps the prefix empty before it is decoded.
            if (statePrefixSeed * statePrefixFactor % statePrefixDivisor == 0) {
                statePrefix = "";
            } else {
                statePrefix = StringSlicer.substring(11, "");
            }
            String statePrefixKey = "";
            int statePrefixStep;
            if (Integer.parseInt("") != 0) {
                statePrefixStep = 11;
            } else {
                statePrefix = StringDecoder.toString(statePrefix, 85);
                statePrefixKey = "";
                statePrefixStep = 3;
            }
            HWAlwaysRecognitionModeController stateController;
            if (statePrefixStep != 0) {
                stateBuilder.append(statePrefix);
                stateController = outer;
                statePrefixKey = "";
            } else {
                stateController = null;
            }
            int stateFlag = Integer.parseInt(statePrefixKey);
            int warningMethodStep = 15;
            String stateMessage;
            int stateMessageStep;
            if (stateFlag != 0) {
                stateMessageStep = 10;
                stateMessage = null;
            } else {
                // getState reads the controller state as it is when the result arrives, before
                // this handler moves it to STOPPED or leaves it for a restart.
                stateMessage = stateBuilder.append(HWAlwaysRecognitionModeController.getState(stateController)).toString();
                stateMessageStep = 15;
            }
            int resultTagSeed;
            if (stateMessageStep != 0) {
                // Logs the state snapshot, then starts building the tag for the second debug line,
                // which reports the result.
                DcmLog.debug(stateTag, stateMethod, stateMessage);
                resultTagSeed = StringDecoder.checkValue();
            } else {
                resultTagSeed = 1;
            }
            String resultTag;
            if (resultTagSeed * 5 % resultTagSeed != 0) {
                resultTag = StringDecoder.toString("", 39);
            } else {
                resultTag = "";
            }
            if (Integer.parseInt("") == 0) {
                // The result tag is always passed through StringDecoder.toString on this path,
                // whichever of the two initial strings was picked.
                resultTag = StringDecoder.toString(resultTag, 799);
            }
            int resultMethodSeed = StringDecoder.checkValue();
            String resultMethod;
            if (resultMethodSeed * 4 % resultMethodSeed != 0) {
                resultMethod = StringSlicer.substring(10, "");
            } else {
                resultMethod = "";
            }
            String resultBuilderKey = "";
            int resultMethodStep;
            if (Integer.parseInt("") != 0) {
                resultMethodStep = 15;
            } else {
                resultMethod = StringDecoder.toString(resultMethod, -28);
                resultBuilderKey = "";
                resultMethodStep = 4;
            }
            // The second debug message is a prefix, the Ret value, another prefix and the
            // ModuleInfo; StringBuilder.append(Object) goes through String.valueOf, so a null ret
            // or info is written as "null" instead of failing.
            StringBuilder resultBuilder;
            if (resultMethodStep != 0) {
                resultBuilder = new StringBuilder();
                resultBuilderKey = "";
            } else {
                resultBuilder = null;
            }
            int retPrefixSeed;
            int retPrefixDivisor;
            int retPrefixFactor;
            if (Integer.parseInt(resultBuilderKey) != 0) {
                retPrefixSeed = 1;
                retPrefixDivisor = 1;
                retPrefixFactor = 1;
            } else {
                retPrefixSeed = StringDecoder.checkValue();
                retPrefixDivisor = retPrefixSeed;
                retPrefixFactor = 4;
            }
            String retPrefix;
            if (retPrefixSeed * retPrefixFactor % retPrefixDivisor != 0) {
                retPrefix = StringDecoder.toString("", 7);
            } else {
                retPrefix = "";
            }
            String retKey = "";
            int retPrefixStep;
            if (Integer.parseInt("") != 0) {
                retPrefixStep = 9;
            } else {
                retPrefix = StringDecoder.toString(retPrefix, 437);
                retKey = "";
                retPrefixStep = 5;
            }
            Ret ret;
            if (retPrefixStep != 0) {
                resultBuilder.append(retPrefix);
                // ret is just the handler's result field; it is appended to the builder here and
                // compared against the Ret constants later under the name outcome.
                ret = result;
                retKey = "";
            } else {
                ret = null;
            }
            int infoPrefixSeed;
            if (Integer.parseInt(retKey) != 0) {
                infoPrefixSeed = 1;
            } else {
                resultBuilder.append(ret);
                infoPrefixSeed = StringDecoder.checkValue();
            }
            String infoPrefix;
            if (infoPrefixSeed * 4 % infoPrefixSeed == 0) {
                infoPrefix = "";
            } else {
                infoPrefix = StringSlicer.substring(60, "");
            }
            String infoKey = "";
            int infoPrefixStep;
            if (Integer.parseInt("") != 0) {
                infoPrefixStep = 14;
            } else {
                infoPrefix = StringDecoder.toString(infoPrefix, 220);
                infoKey = "";
                infoPrefixStep = 5;
            }
            ModuleInfo info;
            if (infoPrefixStep != 0) {
                resultBuilder.append(infoPrefix);
                info = moduleInfo;
                infoKey = "";
            } else {
                info = null;
            }
            int resultFlag = Integer.parseInt(infoKey);
            int warningFactor = 2;
            int cancelStep;
            if (resultFlag != 0) {
                cancelStep = 4;
            } else {
                // The full result line is logged only on the zero-flag branch; infoKey is reset to
                // the empty string so the later setBusy call picks outer as its target.
                DcmLog.debug(resultTag, resultMethod, resultBuilder.append(info).toString());
                infoKey = "";
                cancelStep = 2;
            }
            if (cancelStep != 0) {
                // The pending speech request is cancelled before the outcome is examined, so it is
                // ended for every outcome, including OK and the error branches.
                this.outer.cancelSpeechRequest();
                infoKey = "";
            }
            // Clears the busy flag on the controller before any follow-up thread (restart or
            // retry) is started below, so those threads start with the controller no longer marked
            // busy.
            HWAlwaysRecognitionModeController.setBusy(Integer.parseInt(infoKey) != 0 ? null : outer, false);
            // A resume requested while recognition was running is logged at info level and
            // recorded as pending on the controller; the request flag itself is not cleared here.
            if (HWAlwaysRecognitionModeController.isResumeRequested(outer)) {
                int resumeTagSeed = StringDecoder.checkValue();
                String resumeTag;
                if (resumeTagSeed * 5 % resumeTagSeed == 0) {
                    resumeTag = "";
                } else {
                    resumeTag = StringSlicer.substring(115, "");
                }
                int resumeTagStep;
                if (Integer.parseInt("") != 0) {
                    resumeTagStep = 5;
                } else {
                    resumeTag = StringDecoder.toString(resumeTag, -27);
                    resumeTagStep = 4;
                }
                int resumeMethodSeed;
                if (resumeTagStep != 0) {
                    resumeMethodSeed = StringDecoder.checkValue();
                } else {
                    resumeMethodSeed = 1;
                }
                String resumeMethod;
                if (resumeMethodSeed * 4 % resumeMethodSeed == 0) {
                    resumeMethod = "";
                } else {
                    resumeMethod = StringDecoder.toString("", 109);
                }
                int resumeMethodStep;
                if (Integer.parseInt("") != 0) {
                    resumeMethodStep = 11;
                } else {
                    resumeMethod = StringDecoder.toString(resumeMethod, 42);
                    resumeMethodStep = 10;
                }
                int resumeMessageSeed;
                if (resumeMethodStep != 0) {
                    resumeMessageSeed = StringDecoder.checkValue();
                } else {
                    resumeMessageSeed = 1;
                }
                String resumeMessage;
                if (resumeMessageSeed * 5 % resumeMessageSeed == 0) {
                    resumeMessage = "";
                } else {
                    resumeMessage = StringSlicer.substring(25, "");
                }
                DcmLog.info(resumeTag, resumeMethod,
                        Integer.parseInt("") == 0 ? StringDecoder.toString(resumeMessage, 14) : resumeMessage);
                HWAlwaysRecognitionModeController.setResumePending(outer, true);
            }
            // Ret constants are compared by identity; the chain checks OK, CANCEL and
            // ERROR_NO_RESOURCE, and every other value falls into the last else branch.
            Ret outcome = result;
            if (outcome == Ret.OK) {
                // For OK, the states STOPPED, WAITING, LISTENING and RECOGNIZING all share one
                // path, RESTARTING starts a restart task, and any other state only writes a
                // warning.
                switch (HWAlwaysRecognitionModeController.getState(outer)) {
                    case STOPPED:
                    case WAITING:
                    case LISTENING:
                    case RECOGNIZING:
                        // When the controller is finishing, nothing happens for these states: the
                        // state is not set to STOPPED and no event is sent.
                        if (!outer.isFinishing()) {
                            HWAlwaysRecognitionModeController stopController = outer;
                            RecognitionResultHandler handler;
                            if (Integer.parseInt("") != 0) {
                                handler = null;
                            } else {
                                // The state becomes STOPPED before the STOP_COMPLETE event thread
                                // is started, so the event handler already sees STOPPED.
                                HWAlwaysRecognitionModeController.setState(stopController, RecognitionState.STOPPED);
                                handler = this;
                            }
                            // With a RecognizerSebastien recognizer, a normal stop sends
                            // STOP_COMPLETE with a null message, and any other stop sends
                            // STOP_COMPLETE with a decoded message string; other recognizer types
                            // fall through to the plain STOP_COMPLETE at the end.
                            if (HWAlwaysRecognitionModeController.getRecognizer(handler.outer) instanceof RecognizerSebastien) {
                                if (HWAlwaysRecognitionModeController.isNormalStop(outer)) {
                                    outer.createEventThread(EventType.STOP_COMPLETE, null).start();
                                    // break leaves the switch here, so the generic STOP_COMPLETE
                                    // below is not sent a second time.
                                    break;
                                }
                                BaseRecognitionModeController eventController = outer;
                                int messageSeed;
                                if (Integer.parseInt("") != 0) {
                                    messageSeed = 1;
                                } else {
                                    // eventType is set to STOP_COMPLETE only on this branch; on
                                    // the other branch it would still be null when passed to
                                    // createEventThread.
                                    eventType = EventType.STOP_COMPLETE;
                                    messageSeed = StringDecoder.checkValue();
                                }
                                eventController.createEventThread(eventType,
                                        StringDecoder.toString(messageSeed * 5 % messageSeed != 0
                                        ? StringSlicer.substring(16, "")
                                        : "", -80)).start();
                                break;
                            }
                            // Reached for recognizers that are not RecognizerSebastien:
                            // STOP_COMPLETE is sent with a null message.
                            outer.createEventThread(EventType.STOP_COMPLETE, null).start();
                        }
                        break;
                    case RESTARTING:
                        // The restart runs on a fresh thread and gets this handler, so
                        // RestartAfterStopTask can read the controller and result after run has
                        // released the lock.
                        new Thread(new RestartAfterStopTask(this)).start();
                        break;
                    default:
                        {
                            // Any state other than those listed leaves the controller state
                            // unchanged and only writes a warning built from a decoded tag, method
                            // and message.
                            int warningTagSeed = StringDecoder.checkValue();
                            String warningTag;
                            if (warningTagSeed * 3 % warningTagSeed != 0) {
                                warningTag = StringSlicer.substring(93, "");
                            } else {
                                warningTag = "";
                            }
                            if (Integer.parseInt("") == 0) {
                                warningTag = StringDecoder.toString(warningTag, 130);
                                warningMethodStep = 4;
                            }
                            int warningMethodSeed;
                            if (warningMethodStep != 0) {
                                warningMethodSeed = StringDecoder.checkValue();
                            } else {
                                warningMethodSeed = 1;
                            }
                            String warningMethod;
                            if (warningMethodSeed * 4 % warningMethodSeed == 0) {
                                warningMethod = "";
                            } else {
                                warningMethod = StringDecoder.toString("", 54);
                            }
                            if (Integer.parseInt("") != 0) {
                                warningStep = 8;
                            } else {
                                warningMethod = StringDecoder.toString(warningMethod, 2115);
                            }
                            int warningMessageSeed;
                            if (warningStep != 0) {
                                warningMessageSeed = StringDecoder.checkValue();
                            } else {
                                warningFactor = 1;
                                warningMessageSeed = 1;
                            }
                            // The warning message uses warningMessageSeed*warningFactor %
                            // warningMessageSeed, with factor 2 unless the zero-step branch reset
                            // it to 1; a zero remainder logs the decoded empty string.
                            DcmLog.warning(warningTag, warningMethod,
                                    StringDecoder.toString(warningMessageSeed * warningFactor % warningMessageSeed != 0
                                    ? StringSlicer.substring(31, "") : "", 551));
                            break;
                        }
                }
            } else if (outcome == Ret.CANCEL) {
                // For CANCEL, RESTARTING starts RestartAfterCancelTask and skips the setState
                // below, so the controller stays in RESTARTING; every other state ends as STOPPED.
                switch (HWAlwaysRecognitionModeController.getState(outer)) {
                    case RESTARTING:
                        new Thread(new RestartAfterCancelTask(this)).start();
                        break;
                    default:
                        // A stop request takes priority: NOTIFY_STOP_HW_ALWAYS_RECOGNITION is sent
                        // and no error or STOP_COMPLETE is reported.
                        if (HWAlwaysRecognitionModeController.isStopRequested(outer)) {
                            outer.createEventThread(EventType.NOTIFY_STOP_HW_ALWAYS_RECOGNITION, null).start();
                        } else {
                            BaseRecognitionModeController errorTarget;
                            // The && short-circuits, so errorTarget is assigned and the listener
                            // tested only when a pending error exists; a pending error with no
                            // listener falls to the STOP_COMPLETE path.
                            if (HWAlwaysRecognitionModeController.getPendingError(outer) != null
                                    && (errorTarget = outer).listener != null) {
                                errorTarget.notifyError(Integer.parseInt("") == 0 ? HWAlwaysRecognitionModeController.getPendingError(outer)
                                        : fallbackEntity, outer, true);
                            } else if (!outer.isFinishing()) {
                                // This repeats the recognizer-type choice from the OK branch: a
                                // normal stop or another recognizer type sends STOP_COMPLETE with
                                // null, and an abnormal stop sends it with a decoded message.
                                if (HWAlwaysRecognitionModeController.getRecognizer(outer) instanceof RecognizerSebastien) {
                                    if (HWAlwaysRecognitionModeController.isNormalStop(outer)) {
                                        outer.createEventThread(EventType.STOP_COMPLETE, null).start();
                                    } else {
                                        BaseRecognitionModeController eventController = outer;
                                        int messageSeed;
                                        if (Integer.parseInt("") != 0) {
                                            messageSeed = 1;
                                        } else {
                                            eventType = EventType.STOP_COMPLETE;
                                            messageSeed = StringDecoder.checkValue();
                                        }
                                        eventController.createEventThread(eventType,
                                                StringDecoder.toString(messageSeed * 4 % messageSeed == 0
                                                ? ""
                                                : StringSlicer.substring(37, ""), 4)).start();
                                    }
                                } else {
                                    outer.createEventThread(EventType.STOP_COMPLETE, null).start();
                                }
                            }
                        }
                        // Set after whichever notification was started, and also when the
                        // controller is finishing, so a cancelled session never stays in its
                        // previous state.
                        HWAlwaysRecognitionModeController.setState(outer, RecognitionState.STOPPED);
                        break;
                }
            } else if (outcome == Ret.ERROR_NO_RESOURCE) {
                // A missing resource is reported as MICROPHONE_RESOURCE_ABNORMALITY with the
                // controller as source and the notify flag true, and the stopping flag is cleared
                // here as well as at the end.
                HWAlwaysRecognitionModeController target = outer;
                String errorKey = "";
                ErrorInfoEntity errorEntity;
                if (Integer.parseInt("") != 0) {
                    errorEntity = null;
                } else {
                    errorEntity = new ErrorInfoEntity(ErrorType.MICROPHONE_RESOURCE_ABNORMALITY, null);
                    errorStep = 8;
                    errorKey = "";
                }
                boolean notify;
                if (errorStep != 0) {
                    errorController = outer;
                    errorKey = "";
                    notify = true;
                } else {
                    notify = false;
                }
                if (Integer.parseInt(errorKey) == 0) {
                    target.notifyError(errorEntity, errorController, notify);
                    target = outer;
                }
                HWAlwaysRecognitionModeController.setStopping(target, false);
            } else {
                // For any other Ret, an error already stored on the controller is reported as is,
                // and the recognizer is asked to build one only when none is pending.
                ErrorInfoEntity pendingError = HWAlwaysRecognitionModeController.getPendingError(outer);
                if (pendingError != null) {
                    BaseRecognitionModeController target = outer;
                    target.notifyError(pendingError, target, true);
                } else {
                    HWAlwaysRecognitionModeController target = outer;
                    BaseRecognizer recognizer;
                    Ret failedRet;
                    if (Integer.parseInt("") != 0) {
                        recognizer = null;
                        failedRet = null;
                    } else {
                        recognizer = HWAlwaysRecognitionModeController.getRecognizer(target);
                        failedRet = result;
                    }
                    ModuleInfo failedInfo = moduleInfo;
                    int reasonSeed = StringDecoder.checkValue();
                    String reason;
                    if (reasonSeed * 2 % reasonSeed != 0) {
                        reason = StringSlicer.substring(59, "");
                    } else {
                        reason = "";
                    }
                    // buildErrorInfo receives the failing Ret, its ModuleInfo and a decoded reason
                    // string; a null result means no error entity applies to this outcome.
                    ErrorInfoEntity errorEntity = recognizer.buildErrorInfo(failedRet, failedInfo,
                            Integer.parseInt("") == 0 ? StringDecoder.toString(reason, 3) : reason, null);
                    if (errorEntity == null) {
                        // With no error entity, the outcome is handed to RetryRecognitionTask on
                        // its own thread, which sends it through the controller's result notifier.
                        new Thread(new RetryRecognitionTask(this)).start();
                    } else {
                        BaseRecognitionModeController errorTarget = outer;
                        errorTarget.notifyError(errorEntity, errorTarget, true);
                    }
                }
            }
            // The stopping flag is cleared after each outcome branch, including those that started
            // a thread, so it does not wait for those threads to finish.
            HWAlwaysRecognitionModeController stoppingController = outer;
            if (Integer.parseInt("") == 0) {
                HWAlwaysRecognitionModeController.setStopping(stoppingController, false);
            }
            int exitTagSeed = StringDecoder.checkValue();
            String exitTag;
            if (exitTagSeed * 4 % exitTagSeed == 0) {
                exitTag = "";
            } else {
                exitTag = StringDecoder.toString("", 37);
            }
            if (Integer.parseInt("") != 0) {
                exitStep = 6;
            } else {
                exitTag = StringDecoder.toString(exitTag, 4);
            }
            // exitStep keeps its initial 4 unless the other branch set 6; both are nonzero, so a
            // new seed is drawn before the exit trace is written.
            if (exitStep != 0) {
                exitMethodSeed = StringDecoder.checkValue();
            }
            DcmLog.exit(exitTag,
                    StringDecoder.toString(exitMethodSeed * 5 % exitMethodSeed != 0
                    ? StringDecoder.toString("", 123)
                    : "", 90));
        }
    }
}
