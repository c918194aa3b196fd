/*
 * Base class for voice recognition mode controllers. It keeps a Context, an EventNotifier listener
 * and an error flag, and delivers errors, failures and events to their receivers either on the
 * calling thread or on a newly created Thread. notifyError sets the error flag and passes an
 * ErrorInfoEntity to the listener's notifyAbort. notifyFailed hands a VCLException to a
 * WeakErrorListener's onFailed, and createNotifyEventThread builds a thread that forwards an
 * EventType and its data to notifyEvent. The steps are logged through DcmLog with the controller's
 * simple class name as tag, while subclasses supply the recognition, melody, echo canceller and
 * metadata operations.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.MelodyFileParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ModelBaseEntity;
import com.ixvano.android.voicecontrollibrary.entity.RoamingParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.CharacterSet;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.enums.RecognitionResultType;
import com.ixvano.android.voicecontrollibrary.exception.HwUnExecutableException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.MemoryFaultException;
import com.ixvano.android.voicecontrollibrary.exception.RecognitionEngineAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import jp.co.brimeto.vgate.asr.recognizer.CharSet;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.EngineStateManager;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.nio.charset.Charset;

/**
 * <p>
 * 認識処理クラス.
 * </p>
 * <p>
 * 認識処理クラスの基本的な共通実装クラス。
 * </p>
 */
public abstract class BaseRecognitionModeController {

    /** イベント・エラー通知先 */
    EventNotifier listener;

    /**
     * Package-private, so code in this package can reach it directly; the constructor starts it at
     * false and nothing else in this class changes it.
     */
    boolean isRunning;

    /** コンテキスト */
    private Context context;

    /** デフォルト値. */
    static final int DEFAULT_VALUE = 0;

    /** エラー発生状態 */
    private boolean errorOccurred;

    /**
     * Static, so one value is shared by every controller instance in the process; it starts true
     * and changes only through setEnabled.
     */
    private static boolean sEnabled = true;

    /** ログ出力用のクラス名 */
    private String getControllerName() {
        // getSimpleName supplies the log tag for the logging steps of this class; only
        // BaseRecognitionModeController$ArrayOutOfBoundsException is caught here, in which case
        // the tag is null.
        try {
            return this.getClass().getSimpleName();
        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException ex) {
            return null;
        }
    }

    /**
     * Affects every instance at once, since the flag is held by the class rather than by each
     * controller.
     */
    public static void setEnabled(boolean enabled) {
        BaseRecognitionModeController.sEnabled = enabled;
    }

    /**
     * Reports the flag last passed to setEnabled, or true if setEnabled was never called.
     */
    public static boolean isEnabled() {
        return BaseRecognitionModeController.sEnabled;
    }

    /**
     * Returns true for every EventType in this base class; the method is public and not final, so
     * a subclass may override it to filter events.
     */
    public boolean shouldHandleEvent(EventType eventType) {
        return true;
    }

    /**
     * <p>コンテキストを取得する。</p>
     *
     * @return コンテキスト
     */
    public Context getContext() {
        // Returns the Context given to the constructor, which was checked there to be non-null;
        // only a later setContext call can replace it.
        return context;
    }

    /**
     * <p>コンテキストを設定する。</p>
     *
     * @param context コンテキスト
     */
    public void setContext(Context context) {
        // Unlike the constructor, this setter does not reject null; it simply replaces the stored
        // Context.
        try {
            this.context = context;
        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException ex) {
        }
    }
    /**
     * <p>失敗通知を受け取るリスナー。</p>
     *
     */
    abstract public interface WeakErrorListener {
        /**
         * Receives the controller that reports the failure and the VCLException, which may be
         * null; dispatchFailed calls it either directly or from the thread built by
         * createNotifyFailedThread.
         */
        void onFailed(BaseRecognitionModeController self, VCLException vclException);
    }

    public BaseRecognitionModeController(Context context, WeakErrorListener nullableListener) {
        // A null Context is rejected here with IllegalArgumentException, so no controller is ever
        // built without one.
        if (context == null) {
            int seed;
            // The message text comes from a seed test: for a nonzero seed without overflow, seed *
            // 4 % seed is 0 (seed 5 gives 20 % 5 = 0), so the conditional selects its last
            // operand.
            throw new IllegalArgumentException(StringSlicer.substring(3,
                    (seed = StringSlicer.substring()) * 4 % seed != 0
                    ? StringDecoder.toString("", 114)
                    : ""));
        }
        this.context = context;

        // Starting state: no EventNotifier, not running and no error. hasError reports false until
        // setErrorOccurred, or notifyError with a listener present, sets the flag, and
        // notifications to the EventNotifier reach no one until the field is assigned.
        this.listener = null;
        this.isRunning = false;
        this.errorOccurred = false;

    }

    /**
     * Static access to the private getControllerName, used by the Runnable bodies to get the
     * enclosing controller's log tag; a null self throws NullPointerException.
     */
    public static String nameOf(BaseRecognitionModeController self) {
        return self.getControllerName();
    }

    /**
     * <p>エラー通知先を呼び出すスレッドを生成する。</p>
     */
    public Thread createNotifyErrorThread(final ErrorInfoEntity errorInfoEntity, final BaseRecognitionModeController self) {
        // Builds a debug line from the error type, detail and code of errorInfoEntity, logs it,
        // and returns an unstarted Thread that reports the error to the listener; notifyError
        // starts it immediately after.
        try {
            String exitFlagText = "";
            // The tag is taken before the entry log and fetched again after it; both values come
            // from getControllerName, so they hold the same class name.
            String tag = getControllerName();
            int enterCheck = Integer.parseInt("");
            int detailStep = 6;
            int exitSeed = 1;
            int enterStep;
            int enterKey;
            if (enterCheck != 0) {
                enterStep = 6;
                enterKey = 1;
            } else {
                enterKey = 88;
                enterStep = 14;
            }
            int enterSeed;
            if (enterStep != 0) {
                enterSeed = StringSlicer.substring();
            } else {
                enterSeed = 1;
            }
            int threadStep = 2;
            // The entry label follows the seed test used throughout this class: for a nonzero seed
            // s whose product fits in an int, s * 2 % s is 0 (s = 9 gives 18 % 9 = 0), which
            // selects the first text.
            String enterLabel = StringSlicer.substring(enterKey,
                    enterSeed * 2 % enterSeed == 0 ? ""
                    : StringDecoder.toString("", 76));
            int tagCheck = Integer.parseInt("");
            int exitFactor = 3;
            String threadFlagText = "";
            int tagStep;
            String debugFlagText;
            if (tagCheck != 0) {
                tagStep = 12;
                debugFlagText = "";
            } else {
                // The entry log is written only in this branch, and the tag is refreshed from
                // getControllerName right after it.
                DcmLog.enter(tag, enterLabel);
                tag = getControllerName();
                tagStep = 3;
                debugFlagText = "";
            }
            int debugKey;
            if (tagStep != 0) {
                debugFlagText = "";
                debugKey = 6;
            } else {
                debugKey = 1;
            }
            // debugFlagText holds the same text whichever branch above ran, so this parse does not
            // depend on the tagStep path.
            int debugCheck = Integer.parseInt(debugFlagText);
            int typeStep = 5;
            int debugSeed;
            int debugDivisor;
            int debugFactor;
            if (debugCheck != 0) {
                debugSeed = 1;
                debugDivisor = 1;
                debugFactor = 1;
            } else {
                debugSeed = StringSlicer.substring();
                debugDivisor = debugSeed;
                debugFactor = 5;
            }
            // debugSeed is reused as debugDivisor, so with debugFactor 5 the remainder is 0 for
            // any nonzero seed that does not overflow (7 * 5 = 35, 35 % 7 = 0).
            String debugLabel = StringSlicer.substring(debugKey,
                    debugSeed * debugFactor % debugDivisor != 0 ? StringDecoder.toString("", 98)
                    : "");
            int builderCheck = Integer.parseInt("");
            int codeStep = 13;
            String builderFlagText;
            StringBuilder builder;
            int builderStep;
            if (builderCheck != 0) {
                builderFlagText = "";
                builder = null;
                builderStep = 15;
            } else {
                // The builder collects three labelled parts in order: the type prefix and
                // ErrorType, then the detail prefix and getErrorDetail, then the code prefix and
                // getErrorCode.
                builder = new StringBuilder();
                builderFlagText = "";
                builderStep = 13;
            }
            int typeSeed;
            int typeDivisor;
            int typeFactor;
            // builderStep is 13 or 15, never 0, so the conditional always parses its literal text
            // and never builderFlagText.
            if (Integer.parseInt(builderStep != 0 ? "" : builderFlagText) != 0) {
                typeSeed = 1;
                typeDivisor = 1;
                typeFactor = 1;
            } else {
                typeSeed = StringSlicer.substring();
                typeFactor = 5;
                typeDivisor = typeSeed;
            }
            String typePrefix = StringSlicer.substring(4,
                    typeSeed * typeFactor % typeDivisor != 0
                    ? StringDecoder.toString("", 107) : "");
            String typeFlagText;
            ErrorType errorType;
            if (Integer.parseInt("") != 0) {
                typeFlagText = "";
                errorType = null;
            } else {
                builder.append(typePrefix);
                // errorInfoEntity is dereferenced here, before any thread exists, so it must be
                // non-null for the call to get past this point.
                errorType = errorInfoEntity.getErrorType();
                typeFlagText = "";
                typeStep = 15;
            }
            // typeStep becomes 15 in the reading branch, so the ErrorType follows its prefix;
            // append(Object) writes the enum's toString, or the text null for a null type.
            if (typeStep != 0) {
                builder.append(errorType);
                typeFlagText = "";
            }
            int detailSeed;
            int detailDivisor;
            int detailKey;
            if (Integer.parseInt(typeFlagText) != 0) {
                detailSeed = 1;
                detailDivisor = 1;
                detailKey = 1;
            } else {
                detailSeed = StringSlicer.substring();
                detailKey = 2475;
                detailDivisor = detailSeed;
            }
            // detailSeed also serves as the divisor, so detailSeed * 3 % detailDivisor is 0 for a
            // nonzero seed without overflow (4 * 3 = 12, 12 % 4 = 0), which passes the first text
            // with key 2475.
            String detailText = StringSlicer.substring(detailKey,
                    detailSeed * 3 % detailDivisor == 0 ? ""
                    : StringDecoder.toString("", 99));
            String detailFlagText;
            if (Integer.parseInt("") != 0) {
                detailFlagText = "";
            } else {
                // The detail prefix is appended before detailText is overwritten with
                // getErrorDetail; swapping these two lines would log the detail without its
                // prefix.
                builder.append(detailText);
                detailText = errorInfoEntity.getErrorDetail();
                detailFlagText = "";
                detailStep = 7;
            }
            // detailStep becomes 7 in the branch above, so the detail string is appended next; a
            // null detail appends the text null.
            if (detailStep != 0) {
                builder.append(detailText);
                detailFlagText = "";
            }
            int codeSeed;
            int codeDivisor;
            int codeKey;
            if (Integer.parseInt(detailFlagText) != 0) {
                codeSeed = 1;
                codeDivisor = 1;
                codeKey = 1;
            } else {
                codeSeed = StringSlicer.substring();
                codeKey = 21;
                codeDivisor = codeSeed;
            }
            String codePrefix = StringSlicer.substring(codeKey,
                    codeSeed * 4 % codeDivisor != 0 ? StringSlicer.substring(116, "")
                    : "");
            String codeFlagText;
            int errorCode;
            // codeStep keeps its initial 13 on this path, so the debug line below is written.
            if (Integer.parseInt("") != 0) {
                codeFlagText = "";
                errorCode = 1;
                codeStep = 11;
            } else {
                builder.append(codePrefix);
                errorCode = errorInfoEntity.getErrorCode();
                codeFlagText = "";
            }
            if (codeStep != 0) {
                // The error code is appended last, and the whole line is logged before the thread
                // is built, so the log records the error even if the thread is never started.
                DcmLog.debug(tag, debugLabel, builder.append(errorCode).toString());
                codeFlagText = "";
            }
            Thread thread;
            if (Integer.parseInt(codeFlagText) != 0) {
                threadStep = 8;
                thread = null;
                threadFlagText = codeFlagText;
            } else {
                // The Runnable captures errorInfoEntity and self as finals but reads the listener
                // field only when it runs, so the notifier present at start time, not at creation,
                // is the one called.
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseRecognitionModeController controller = BaseRecognitionModeController.this;
                            int startCheck = Integer.parseInt("");
                            String endTag = null;
                            int endDividend = 256;
                            int startStep;
                            int startDivider;
                            String startTag;
                            int startDividend;
                            if (startCheck != 0) {
                                startStep = 8;
                                startDivider = 0;
                                startTag = null;
                                startDividend = 256;
                            } else {
                                startTag = BaseRecognitionModeController.nameOf(controller);
                                startStep = 7;
                                startDivider = 78;
                                startDividend = 501;
                            }
                            int endMessageSeed = 1;
                            int startSeed;
                            int startKey;
                            int startModulus;
                            if (startStep != 0) {
                                // 501 / 78 is integer division and gives 6 (6 * 78 = 468,
                                // remainder 33), which becomes the key for the start label.
                                startKey = startDividend / startDivider;
                                startSeed = StringSlicer.substring();
                                startModulus = startSeed;
                            } else {
                                startSeed = 1;
                                startModulus = 1;
                                startKey = 1;
                            }
                            // The remainder is computed once and reused; a nonzero seed such as 3
                            // gives 3 * 2 % 3 = 0, which selects the first text.
                            int startRemainder = startSeed * 2 % startModulus;
                            String emptyText = "";
                            String startLabel = StringSlicer.substring(startKey,
                                    startRemainder == 0 ? "" : StringSlicer.substring(44, ""));
                            int messageStep;
                            int messageKey;
                            if (Integer.parseInt("") != 0) {
                                messageStep = 6;
                                messageKey = 1;
                            } else {
                                messageKey = 149;
                                messageStep = 11;
                            }
                            int messageSeed;
                            if (messageStep != 0) {
                                messageSeed = StringSlicer.substring();
                            } else {
                                messageSeed = 1;
                            }
                            // messageSeed * 3 % messageSeed is 0 for a nonzero seed (7 * 3 = 21,
                            // 21 % 7 = 0), so the start message uses the first text with key 149.
                            DcmLog.debug(startTag, startLabel,
                                    StringSlicer.substring(messageKey,
                                    messageSeed * 3 % messageSeed != 0
                                    ? StringDecoder.toString("",
                                    126) : ""));
                            // The listener is held in a local, so the null check and the
                            // notifyAbort call use the same reference even if the field changes in
                            // between.
                            EventNotifier notifier = BaseRecognitionModeController.this.listener;
                            if (notifier != null) {
                                // Runs on this new thread, not the caller's; self is the
                                // controller passed to createNotifyErrorThread and need not be
                                // this instance.
                                notifier.notifyAbort(errorInfoEntity, self);
                            }
                            BaseRecognitionModeController endController = BaseRecognitionModeController.this;
                            int endStep;
                            int endDivider;
                            if (Integer.parseInt("") != 0) {
                                endStep = 9;
                                endDivider = 256;
                            } else {
                                endTag = BaseRecognitionModeController.nameOf(endController);
                                endDividend = 1465;
                                endDivider = 233;
                                endStep = 4;
                            }
                            int endKey;
                            int endSeed;
                            int endModulus;
                            if (endStep != 0) {
                                // 1465 / 233 truncates to 6 (6 * 233 = 1398, remainder 67), the
                                // key for the end label.
                                endKey = endDividend / endDivider;
                                endSeed = StringSlicer.substring();
                                endModulus = endSeed;
                            } else {
                                endSeed = 1;
                                endModulus = 1;
                                endKey = 1;
                            }
                            String endLabel = StringSlicer.substring(endKey,
                                    endSeed * 5 % endModulus != 0 ? StringSlicer.substring(56, "") : emptyText);
                            int endMessageStep;
                            int endMessageKey;
                            if (Integer.parseInt("") != 0) {
                                endMessageStep = 10;
                                endMessageKey = 1;
                            } else {
                                endMessageKey = -7;
                                endMessageStep = 12;
                            }
                            if (endMessageStep != 0) {
                                endMessageSeed = StringSlicer.substring();
                            }
                            // The end log comes after notifyAbort returns; a listener that throws
                            // anything other than
                            // BaseRecognitionModeController$ArrayOutOfBoundsException ends the
                            // thread before this line.
                            DcmLog.debug(endTag, endLabel,
                                    StringSlicer.substring(endMessageKey,
                                    endMessageSeed * 4 % endMessageSeed == 0 ? ""
                                    : StringDecoder.toString("",
                                    91)));
                        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException ignored) {
                        }
                    }
                });
            }
            String exitTag;
            int exitStep;
            // threadStep is 2, or 8 on the flag branch, and never 0, so the created thread is kept
            // and only the exit tag is fetched.
            if (threadStep != 0) {
                exitTag = getControllerName();
                exitStep = 0;
            } else {
                exitStep = threadStep + 7;
                thread = null;
                exitTag = null;
                exitFlagText = threadFlagText;
            }
            int exitKey;
            // After the branch above leaves exitStep at 0, adding 9 or 11 makes it nonzero, so the
            // exit seed is drawn from StringSlicer.substring().
            if (Integer.parseInt(exitFlagText) != 0) {
                exitStep += 11;
                exitKey = 1;
            } else {
                exitStep += 9;
                exitKey = 3;
            }
            int exitDivisor;
            if (exitStep != 0) {
                exitSeed = StringSlicer.substring();
                exitDivisor = exitSeed;
            } else {
                exitDivisor = 1;
                exitFactor = 1;
            }
            // exitFactor stays 3 on this path, so exitSeed * 3 % exitSeed is 0 for a nonzero seed
            // (6 * 3 = 18, 18 % 6 = 0), which selects the first text.
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitKey,
                    exitSeed * exitFactor % exitDivisor == 0 ? ""
                    : StringDecoder.toString("", 41)));
            // The thread is returned unstarted; starting it is the caller's job.
            return thread;
        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException ex) {
            // When BaseRecognitionModeController$ArrayOutOfBoundsException is thrown, the method
            // returns null instead of a thread.
            return null;
        }
    }

    /**
     * <P>エラー発生状態を返す。</P>
     *
     * @return エラー発生時true
     */
    public boolean hasError() {
        // Logs the flag's value, then returns the field itself, read a second time rather than
        // taken from the local copy.
        try {
            String tag = getControllerName();
            int labelCheck = Integer.parseInt("");
            int appendStep = 3;
            int valueSeed = 1;
            int labelStep;
            int labelKey;
            if (labelCheck != 0) {
                labelStep = 4;
                labelKey = 1;
            } else {
                labelKey = 21;
                labelStep = 3;
            }
            int labelSeed;
            int labelModulus;
            int labelFactor;
            if (labelStep != 0) {
                labelSeed = StringSlicer.substring();
                labelModulus = labelSeed;
                labelFactor = 3;
            } else {
                labelSeed = 1;
                labelModulus = 1;
                labelFactor = 1;
            }
            // labelModulus equals labelSeed and labelFactor is 3, so a nonzero seed gives
            // remainder 0 (8 * 3 = 24, 24 % 8 = 0) and the first text is used.
            String label = StringSlicer.substring(labelKey,
                    labelSeed * labelFactor % labelModulus != 0 ? StringSlicer.substring(90, "") : "");
            int builderCheck = Integer.parseInt("");
            String noMessage = null;
            int builderStep;
            String builderFlagText;
            StringBuilder builder;
            if (builderCheck != 0) {
                builderStep = 15;
                builderFlagText = "";
                builder = null;
            } else {
                builder = new StringBuilder();
                builderStep = 11;
                builderFlagText = "";
            }
            int valueFactor;
            int valueModulus;
            // builderStep is 11 or 15, never 0, so the conditional always parses its literal text
            // rather than builderFlagText.
            if (Integer.parseInt(builderStep != 0 ? "" : builderFlagText) != 0) {
                valueFactor = 1;
                valueModulus = 1;
            } else {
                valueSeed = StringSlicer.substring();
                valueFactor = 3;
                valueModulus = valueSeed;
            }
            String valuePrefix = StringSlicer.substring(3,
                    valueSeed * valueFactor % valueModulus != 0
                    ? StringSlicer.substring(68,
                    "")
                    : "");
            boolean occurred;
            if (Integer.parseInt("") != 0) {
                appendStep = 8;
                occurred = false;
            } else {
                builder.append(valuePrefix);
                occurred = this.errorOccurred;
            }
            // appendStep is 3 or 8, both nonzero, so the line built from the value prefix and
            // occurred is the one logged; noMessage is the null alternative.
            DcmLog.debug(tag, label, appendStep != 0 ? builder.append(String.valueOf(occurred)).toString() : noMessage);
            return this.errorOccurred;
        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException ex) {
            // When BaseRecognitionModeController$ArrayOutOfBoundsException is thrown, false is
            // reported as though no error had occurred.
            return false;
        }
    }

    /** 初回発声データ情報を更新する。 */
    public void initializeIsFirstUtteranceData(SpeechRecognizer speechRecognizer) {
        // Reads the engine state manager's first-utterance flag and logs it; only when the flag
        // reads false does it call changeIsFirstUtteranceData and log the value read back
        // afterwards.
        try {
            // speechRecognizer is dereferenced first, so a null argument throws
            // NullPointerException, which the catch below does not absorb.
            EngineStateManager manager = speechRecognizer.getEngineStateManager();
            int stateCheck = Integer.parseInt("");
            int appendStep = 8;
            StringBuilder changedBuilder = null;
            int tagStep;
            String flagText;
            boolean isFirstUtteranceData;
            if (stateCheck != 0) {
                tagStep = 15;
                flagText = "";
                isFirstUtteranceData = false;
                manager = null;
            } else {
                // The flag is read once into a local; the later test and the first log both use
                // this snapshot, not a fresh read.
                isFirstUtteranceData = manager.isIsFirstUtteranceData();
                flagText = "";
                tagStep = 8;
            }
            int changedSeed = 1;
            String tag;
            if (tagStep != 0) {
                tag = getControllerName();
                flagText = "";
            } else {
                tag = null;
                isFirstUtteranceData = true;
            }
            int labelCheck = Integer.parseInt(flagText);
            int prefixFactor = 3;
            int labelSeed;
            int labelModulus;
            int labelFactor;
            if (labelCheck != 0) {
                labelSeed = 1;
                labelModulus = 1;
                labelFactor = 1;
            } else {
                // This method draws its seeds from StringDecoder.seed() rather than
                // StringSlicer.substring(); the same test applies, so seed 4 with factor 3 gives
                // 12 % 4 = 0 and label takes the else branch.
                labelSeed = StringDecoder.seed();
                labelModulus = labelSeed;
                labelFactor = 3;
            }
            String label;
            if (labelSeed * labelFactor % labelModulus != 0) {
                label = StringSlicer.substring(54, "");
            } else {
                label = "";
            }
            String builderFlagText;
            int builderStep;
            if (Integer.parseInt("") != 0) {
                builderFlagText = "";
                builderStep = 8;
            } else {
                // The label then passes through StringDecoder.toString with key 59, so its final
                // value comes from that call and not from the branch above alone.
                label = StringDecoder.toString(label, 59);
                builderFlagText = "";
                builderStep = 3;
            }
            StringBuilder builder;
            if (builderStep != 0) {
                builder = new StringBuilder();
                builderFlagText = "";
            } else {
                builder = null;
            }
            int prefixSeed;
            if (Integer.parseInt(builderFlagText) != 0) {
                prefixFactor = 1;
                prefixSeed = 1;
            } else {
                prefixSeed = StringDecoder.seed();
            }
            String prefix;
            // prefixFactor is 3, or 1 on the flag branch; either way prefixSeed * prefixFactor %
            // prefixSeed is 0 for a nonzero seed that does not overflow, so the first branch is
            // taken.
            if (prefixSeed * prefixFactor % prefixSeed == 0) {
                prefix = "";
            } else {
                prefix = StringDecoder.toString("", 60);
            }
            if (Integer.parseInt("") == 0) {
                prefix = StringDecoder.toString(prefix, 4);
                appendStep = 14;
            }
            // appendStep is 8 or 14, both nonzero, so the prefix and the boolean are always
            // appended before logging.
            if (appendStep != 0) {
                builder.append(prefix);
                builder.append(isFirstUtteranceData);
            }
            DcmLog.debug(tag, label, builder.toString());
            // Only a false reading leads to changeIsFirstUtteranceData; a true reading leaves the
            // manager untouched and the method only logs.
            if (!isFirstUtteranceData) {
                manager.changeIsFirstUtteranceData();
                String changedTag;
                int changedLabelSeed;
                if (Integer.parseInt("") != 0) {
                    changedTag = null;
                    changedLabelSeed = 1;
                } else {
                    changedTag = getControllerName();
                    changedLabelSeed = StringDecoder.seed();
                }
                String changedLabel;
                // changedLabelSeed * 5 % changedLabelSeed is 0 for a nonzero seed (2 * 5 = 10, 10
                // % 2 = 0), so changedLabel starts from the else text before key 53 is applied.
                if (changedLabelSeed * 5 % changedLabelSeed != 0) {
                    changedLabel = StringDecoder.toString("", 38);
                } else {
                    changedLabel = "";
                }
                int changedCheck = Integer.parseInt("");
                int changedFactor = 5;
                int changedStep;
                String changedFlagText;
                if (changedCheck != 0) {
                    changedStep = 6;
                    changedFlagText = "";
                } else {
                    changedLabel = StringDecoder.toString(changedLabel, 53);
                    changedFlagText = "";
                    changedStep = 5;
                }
                if (changedStep != 0) {
                    changedBuilder = new StringBuilder();
                    changedFlagText = "";
                }
                int changedModulus;
                if (Integer.parseInt(changedFlagText) != 0) {
                    changedModulus = 1;
                    changedFactor = 1;
                } else {
                    changedSeed = StringDecoder.seed();
                    changedModulus = changedSeed;
                }
                String changedPrefix;
                if (changedSeed * changedFactor % changedModulus != 0) {
                    changedPrefix = StringDecoder.toString("", 20);
                } else {
                    changedPrefix = "";
                }
                // The flag is read from the manager again at the end of this line, so the logged
                // value is what the manager reports after changeIsFirstUtteranceData.
                DcmLog.debug(changedTag, changedLabel,
                        changedBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.toString(changedPrefix, -6) : changedPrefix)
                        .append(manager.isIsFirstUtteranceData()).toString());
            }
        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException ex) {
        }
    }

    /**
     * Maps CharacterSet to a java.nio Charset whose name comes from StringDecoder.toString; only
     * SHIFT_JIS and UTF8 yield a Charset, and Charset.forName throws rather than returning null if
     * that name is not supported.
     */
    public Charset toCharset(CharacterSet characterSet) {

        try {
            Charset charset;
            // Switching on a null enum throws NullPointerException, so callers must pass a
            // non-null CharacterSet.
            switch (characterSet) {
                case SHIFT_JIS:
                    {
                        int seed = StringDecoder.seed();
                        // SHIFT_JIS breaks out and returns through charset, while UTF8 returns
                        // directly; both reach the same kind of result by different exits.
                        charset = Charset.forName(StringDecoder.toString(seed * 2 % seed
                                == 0 ? ""
                                : StringDecoder.toString("", 51), -22));
                        break;
                    }
                case UTF8:
                    {
                        int seed = StringDecoder.seed();
                        return Charset.forName(StringDecoder.toString(seed * 2 % seed == 0
                                ? ""
                                : StringDecoder.toString("",
                                88), 48));
                    }
                // Any constant other than the two handled ones gives null, so callers must check
                // the result before using it.
                default:
                    return null;
            }
            return charset;
        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Translates the recognizer library's ResultType into RecognitionResultType case for case for
     * SENTENCE, SENTENCE_END, WORD_DETECT, PROGRESS and PARTIAL_RTF; any other constant gives
     * null, and a null argument throws NullPointerException at the switch.
     */
    public RecognitionResultType toRecognitionResultType(RecognizerResultDefault.ResultType resultType) {
        try {
            RecognitionResultType recognitionResultType;
            switch (resultType) {
                case SENTENCE:
                    recognitionResultType = RecognitionResultType.SENTENCE;
                    break;
                case SENTENCE_END:
                    return RecognitionResultType.SENTENCE_END;
                case WORD_DETECT:
                    return RecognitionResultType.WORD_DETECT;
                case PROGRESS:
                    return RecognitionResultType.PROGRESS;
                case PARTIAL_RTF:
                    return RecognitionResultType.PARTIAL_RTF;
                default:
                    return null;
            }
            return recognitionResultType;
        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Static counterpart of toCharset that returns the recognizer library's CharSet constant
     * instead of a java.nio Charset, so no instance is needed; other constants give null.
     */
    public static CharSet toCharSet(CharacterSet characterSet) {

        try {
            CharSet charset;
            switch (characterSet) {
                case SHIFT_JIS:
                    charset = CharSet.SHIFT_JIS;
                    break;
                case UTF8:
                    return CharSet.UTF8;
                default:
                    return null;
            }
            return charset;
        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /** エラー発生状態を設定する。 */
    public void setErrorOccurred(boolean errorOccurred) {
        // Stores the new flag and logs the previous and current values in one line; previous is
        // captured before the assignment, so the log shows the transition.
        try {
            boolean previous = this.errorOccurred;
            int assignCheck = Integer.parseInt("");
            int builderStep = 14;
            String currentFlagText = "";
            StringBuilder builder = null;
            int currentSeed = 1;
            String labelFlagText;
            int assignStep;
            BaseRecognitionModeController controller;
            // On the path that keeps assignStep at 7, controller is this, and the next branch
            // copies the parameter into the field.
            if (assignCheck != 0) {
                labelFlagText = "";
                assignStep = 14;
                controller = null;
                errorOccurred = true;
                previous = true;
            } else {
                assignStep = 7;
                controller = this;
                labelFlagText = "";
            }
            String tag;
            if (assignStep != 0) {
                // The write goes through controller rather than this; on this path both refer to
                // the same instance.
                controller.errorOccurred = errorOccurred;
                tag = getControllerName();
                labelFlagText = "";
            } else {
                tag = null;
            }
            int labelKey;
            int labelStep;
            if (Integer.parseInt(labelFlagText) != 0) {
                labelKey = 1;
                labelStep = 4;
            } else {
                labelKey = 1107;
                labelStep = 8;
            }
            int currentFactor = 3;
            int labelSeed;
            int labelModulus;
            int labelFactor;
            if (labelStep != 0) {
                labelSeed = StringSlicer.substring();
                labelModulus = labelSeed;
                labelFactor = 3;
            } else {
                labelSeed = 1;
                labelModulus = 1;
                labelFactor = 1;
            }
            // labelKey 1107 with a factor-3 seed test: a nonzero seed such as 10 gives 30 % 10 =
            // 0, so the first text is passed.
            String label = StringSlicer.substring(labelKey,
                    labelSeed * labelFactor % labelModulus == 0 ? ""
                    : StringDecoder.toString("", 78));
            String builderFlagText;
            if (Integer.parseInt("") != 0) {
                builderStep = 13;
                builderFlagText = "";
            } else {
                builder = new StringBuilder();
                builderFlagText = "";
            }
            int previousSeed;
            int previousModulus;
            int previousFactor;
            // builderStep starts at 14 and can change only to 13, so the conditional always parses
            // its literal text.
            if (Integer.parseInt(builderStep != 0 ? "" : builderFlagText) != 0) {
                previousSeed = 1;
                previousModulus = 1;
                previousFactor = 1;
            } else {
                previousSeed = StringSlicer.substring();
                previousFactor = 2;
                previousModulus = previousSeed;
            }
            String previousText = StringSlicer.substring(62,
                    previousSeed * previousFactor % previousModulus != 0 ? StringSlicer.substring(110, "") : "");
            int previousStep;
            if (Integer.parseInt("") != 0) {
                previousStep = 11;
                currentFlagText = "";
            } else {
                // The previous-value prefix is appended before previousText is reused for
                // String.valueOf(previous); swapping these lines would drop the prefix.
                builder.append(previousText);
                previousText = String.valueOf(previous);
                previousStep = 4;
            }
            boolean current = false;
            int currentBase;
            if (previousStep != 0) {
                builder.append(previousText);
                currentBase = 45;
                currentFlagText = "";
            } else {
                currentFactor = 1;
                currentBase = 0;
            }
            int currentModulus;
            int currentKey;
            if (Integer.parseInt(currentFlagText) != 0) {
                currentModulus = 1;
                currentKey = 1;
            } else {
                currentModulus = StringSlicer.substring();
                // With currentBase 45 and currentFactor 3, currentKey is 45 * 3 = 135; the other
                // path sets base 0 and factor 1, giving 0.
                currentKey = currentBase * currentFactor;
                currentSeed = currentModulus;
            }
            String currentPrefix = StringSlicer.substring(currentKey,
                    currentSeed * 4 % currentModulus != 0 ? StringSlicer.substring(96, "") : "");
            if (Integer.parseInt("") == 0) {
                builder.append(currentPrefix);
                // current is read back from the field after the assignment, so the log shows the
                // value actually stored.
                current = this.errorOccurred;
            }
            DcmLog.debug(tag, label, builder.append(String.valueOf(current)).toString());
        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException ex) {
        }
    }

    /**
     * Synchronous form of notifyError: passing false makes the listener's notifyAbort run on the
     * caller's thread and return before this method does.
     */
    public void notifyAbort3(
            ErrorInfoEntity errorInfoEntity,
            BaseRecognitionModeController self) {
        try {
            notifyError(errorInfoEntity, self, false);
        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException ex) {
        }
    }

    /**
     * <p>
     * エラー発生をアプリに通知する。
     * </p>
     *
     * @param errorInfoEntity エラー情報
     */

    public void notifyError(final ErrorInfoEntity errorInfoEntity, final BaseRecognitionModeController self,
                               boolean createErrorThreadAndStart) {
        // Delivers an error report to the EventNotifier. When a listener is present it logs the
        // delivery mode, marks the controller as errored, and then starts a thread from
        // createNotifyErrorThread or calls notifyAbort directly, as createErrorThreadAndStart
        // selects.
        try {
            String tag = getControllerName();
            int enterCheck = Integer.parseInt("");
            int exitSeed = 1;
            int enterSeed;
            int enterModulus;
            int enterFactor;
            if (enterCheck != 0) {
                enterSeed = 1;
                enterModulus = 1;
                enterFactor = 1;
            } else {
                enterSeed = StringDecoder.seed();
                enterModulus = enterSeed;
                enterFactor = 3;
            }
            String enterLabel;
            if (enterSeed * enterFactor % enterModulus == 0) {
                enterLabel = "";
            } else {
                enterLabel = StringDecoder.toString("", 84);
            }
            DcmLog.enter(tag, Integer.parseInt("") == 0 ? StringDecoder.toString(enterLabel, 627) : enterLabel);
            // The listener is read once; with no listener, the error flag is left unchanged and
            // only the entry and exit logs are written.
            EventNotifier notifier = this.listener;
            int exitFactor = 5;
            if (notifier != null) {
                String debugTag = getControllerName();
                int debugSeed;
                int debugModulus;
                int debugFactor;
                if (Integer.parseInt("") != 0) {
                    debugSeed = 1;
                    debugModulus = 1;
                    debugFactor = 1;
                } else {
                    debugSeed = StringDecoder.seed();
                    debugFactor = 5;
                    debugModulus = debugSeed;
                }
                String debugLabel;
                // debugFactor 5 with debugSeed as modulus: a nonzero seed such as 6 gives 30 % 6 =
                // 0, leaving debugLabel at the first text before key 1769 is applied.
                if (debugSeed * debugFactor % debugModulus == 0) {
                    debugLabel = "";
                } else {
                    debugLabel = StringSlicer.substring(92, "");
                }
                String builderFlagText;
                int builderStep;
                if (Integer.parseInt("") != 0) {
                    builderFlagText = "";
                    builderStep = 5;
                } else {
                    debugLabel = StringDecoder.toString(debugLabel, 1769);
                    builderFlagText = "";
                    builderStep = 15;
                }
                String noMessage = null;
                StringBuilder builder;
                if (builderStep != 0) {
                    builder = new StringBuilder();
                    builderFlagText = "";
                } else {
                    builder = null;
                }
                int prefixSeed;
                int prefixModulus;
                int prefixFactor;
                if (Integer.parseInt(builderFlagText) != 0) {
                    prefixSeed = 1;
                    prefixModulus = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = StringDecoder.seed();
                    prefixFactor = 5;
                    prefixModulus = prefixSeed;
                }
                StringBuilder prefixed = builder.append(StringDecoder.toString(prefixSeed * prefixFactor % prefixModulus != 0
                        ? StringDecoder.toString("", 119)
                        : "", 3));
                String mode;
                // The mode text differs by path, key 5 for the threaded path and key 567 for the
                // direct call, so the log shows which delivery was used.
                if (createErrorThreadAndStart) {
                    int modeSeed = StringDecoder.seed();
                    mode = StringDecoder.toString(modeSeed * 2 % modeSeed != 0
                            ? StringDecoder.toString("",
                            58) : "", 5);
                } else {
                    int modeSeed = StringDecoder.seed();
                    mode = StringDecoder.toString(modeSeed * 3 % modeSeed != 0
                            ? StringSlicer.substring(105, "") : "",
                            567);
                }
                StringBuilder message = prefixed.append(mode);
                DcmLog.debug(debugTag, debugLabel, Integer.parseInt("") == 0 ? message.append("").toString() : noMessage);
                // Set before delivery, so a listener that calls hasError from notifyAbort already
                // sees true.
                this.errorOccurred = true;

                if (createErrorThreadAndStart) {
                    // The created thread reads the listener field again when it runs and checks it
                    // for null at that point.
                    Thread thread = createNotifyErrorThread(errorInfoEntity, self);
                    // start returns at once, so notifyAbort runs concurrently with the exit log
                    // and with whatever the caller does next.
                    thread.start();
                } else {
                    // Runs on the caller's thread, so notifyError does not return until
                    // notifyAbort has returned.
                    listener.notifyAbort(errorInfoEntity, self);
                }
            }

            String exitTag = getControllerName();
            int exitModulus;
            if (Integer.parseInt("") != 0) {
                exitModulus = 1;
                exitFactor = 1;
            } else {
                exitSeed = StringDecoder.seed();
                exitModulus = exitSeed;
            }
            // exitFactor stays 5 on this path; exitSeed * 5 % exitSeed is 0 for a nonzero seed (3
            // * 5 = 15, 15 % 3 = 0).
            DcmLog.exit(exitTag,
                    StringDecoder.toString(exitSeed * exitFactor % exitModulus == 0 ? ""
                    : StringSlicer.substring(124, ""), 4));
        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException ex) {
        }
    }

    /**
     * Failure counterpart of notifyError for WeakErrorListener callbacks; unlike notifyError it
     * leaves the error flag alone, and a null listener means only the entry and exit logs are
     * written.
     */
    private void dispatchFailed(final WeakErrorListener nullableListener,
                                final VCLException nullableEx, boolean createErrorThreadAndStart) {
        try {
            String tag = getControllerName();
            int enterCheck = Integer.parseInt("");
            int exitSeed = 1;
            int enterSeed;
            int enterModulus;
            int enterFactor;
            if (enterCheck != 0) {
                enterSeed = 1;
                enterModulus = 1;
                enterFactor = 1;
            } else {
                enterSeed = StringDecoder.seed();
                enterFactor = 2;
                enterModulus = enterSeed;
            }
            DcmLog.enter(tag,
                    StringDecoder.toString(enterSeed * enterFactor % enterModulus == 0 ? ""
                    : StringDecoder.toString("", 48), 3));
            int exitFactor = 4;
            // The listener argument, not a field, decides whether anything is delivered; the
            // VCLException may be null and is passed on as is.
            if (nullableListener != null) {
                String debugTag = getControllerName();
                int debugSeed;
                int debugModulus;
                int debugFactor;
                if (Integer.parseInt("") != 0) {
                    debugSeed = 1;
                    debugModulus = 1;
                    debugFactor = 1;
                } else {
                    debugSeed = StringDecoder.seed();
                    debugFactor = 3;
                    debugModulus = debugSeed;
                }
                String debugLabel;
                if (debugSeed * debugFactor % debugModulus != 0) {
                    debugLabel = StringDecoder.toString("", 41);
                } else {
                    debugLabel = "";
                }
                int builderStep;
                String builderFlagText;
                if (Integer.parseInt("") != 0) {
                    builderStep = 9;
                    builderFlagText = "";
                } else {
                    debugLabel = StringDecoder.toString(debugLabel, 793);
                    builderFlagText = "";
                    builderStep = 4;
                }
                StringBuilder builder;
                if (builderStep != 0) {
                    builder = new StringBuilder();
                    builderFlagText = "";
                } else {
                    builder = null;
                }
                int prefixSeed;
                int prefixModulus;
                int prefixFactor;
                if (Integer.parseInt(builderFlagText) != 0) {
                    prefixSeed = 1;
                    prefixModulus = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = StringDecoder.seed();
                    prefixFactor = 4;
                    prefixModulus = prefixSeed;
                }
                // prefixFactor is 4, so seed 5 gives 20 % 5 = 0 and the first text goes to
                // StringDecoder.toString with key 69.
                StringBuilder prefixed = builder.append(StringDecoder.toString(prefixSeed * prefixFactor % prefixModulus == 0
                        ? ""
                        : StringDecoder.toString("", 3), 69));
                String mode;
                // Keys -6 and 40 give different mode texts for the threaded and direct paths, so
                // the log records which was taken.
                if (createErrorThreadAndStart) {
                    int modeSeed = StringDecoder.seed();
                    mode = StringDecoder.toString(modeSeed * 3 % modeSeed != 0
                            ? StringDecoder.toString("", 121)
                            : "", -6);
                } else {
                    int modeSeed = StringDecoder.seed();
                    mode = StringDecoder.toString(modeSeed * 5 % modeSeed == 0 ? ""
                            : StringSlicer.substring(46, ""), 40);
                }
                DcmLog.debug(debugTag, debugLabel, prefixed.append(mode).append("").toString());
                if (createErrorThreadAndStart) {
                    // createNotifyFailedThread captures nullableListener when it builds the
                    // thread, so the callback goes to this listener however other state changes
                    // before the thread runs.
                    Thread thread = createNotifyFailedThread(nullableListener, nullableEx);

                    thread.start();
                } else {
                    // Direct delivery on the caller's thread, with this controller as the
                    // reporting instance.
                    nullableListener.onFailed(BaseRecognitionModeController.this, nullableEx);
                }
            }

            String exitTag = getControllerName();
            int exitModulus;
            if (Integer.parseInt("") != 0) {
                exitModulus = 1;
                exitFactor = 1;
            } else {
                exitSeed = StringDecoder.seed();
                exitModulus = exitSeed;
            }
            DcmLog.exit(exitTag,
                    StringDecoder.toString(exitSeed * exitFactor % exitModulus == 0 ? ""
                    : StringDecoder.toString("", 85), 1395));
        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException ex) {
        }
    }

    /**
     * Public entry for failure reports; it always passes true, so onFailed runs on a new thread
     * and this method returns without waiting for it.
     */
    public void notifyFailed(final WeakErrorListener nullableListener, final VCLException nullableEx) {
        try {
            dispatchFailed(nullableListener, nullableEx, true);
        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException ex) {
        }
    }

    /**
     * Builds and logs a line naming the exception's simple class, then returns an unstarted Thread
     * that calls onFailed on the captured listener.
     */
    private Thread createNotifyFailedThread(final WeakErrorListener nullableListener, final VCLException nullableEx) {
        try {
            String exitFlagText = "";
            String tag = getControllerName();
            int enterCheck = Integer.parseInt("");
            int exitSeed = 1;
            int enterSeed;
            int enterModulus;
            int enterFactor;
            if (enterCheck != 0) {
                enterSeed = 1;
                enterModulus = 1;
                enterFactor = 1;
            } else {
                enterSeed = StringDecoder.seed();
                enterModulus = enterSeed;
                enterFactor = 3;
            }
            String enterLabel;
            if (enterSeed * enterFactor % enterModulus == 0) {
                enterLabel = "";
            } else {
                enterLabel = StringSlicer.substring(88, "");
            }
            DcmLog.enter(tag, Integer.parseInt("") == 0 ? StringDecoder.toString(enterLabel, 3) : enterLabel);
            String debugTag = getControllerName();
            int debugSeed;
            int debugModulus;
            int debugFactor;
            if (Integer.parseInt("") != 0) {
                debugSeed = 1;
                debugModulus = 1;
                debugFactor = 1;
            } else {
                debugSeed = StringDecoder.seed();
                debugFactor = 2;
                debugModulus = debugSeed;
            }
            String debugLabel;
            if (debugSeed * debugFactor % debugModulus != 0) {
                debugLabel = StringDecoder.toString("", 56);
            } else {
                debugLabel = "";
            }
            int labelCheck = Integer.parseInt("");
            String threadFlagText = "";
            int builderStep;
            String builderFlagText;
            if (labelCheck != 0) {
                builderStep = 4;
                builderFlagText = "";
            } else {
                debugLabel = StringDecoder.toString(debugLabel, 44);
                builderStep = 12;
                builderFlagText = "";
            }
            StringBuilder builder;
            if (builderStep != 0) {
                builder = new StringBuilder();
                builderFlagText = "";
            } else {
                builder = null;
            }
            int prefixCheck = Integer.parseInt(builderFlagText);
            int exitFactor = 5;
            int prefixSeed;
            int prefixModulus;
            int prefixFactor;
            if (prefixCheck != 0) {
                prefixSeed = 1;
                prefixModulus = 1;
                prefixFactor = 1;
            } else {
                prefixSeed = StringDecoder.seed();
                prefixModulus = prefixSeed;
                prefixFactor = 5;
            }
            // prefixFactor is 5, so seed 2 gives 10 % 2 = 0 and the first text goes to
            // StringDecoder.toString with key 1175.
            StringBuilder prefixed = builder.append(StringDecoder.toString(prefixSeed * prefixFactor % prefixModulus == 0
                    ? "" : StringDecoder.toString("", 107), 1175));
            String simpleName;
            // A null exception is accepted: its class name is replaced by a text from
            // StringDecoder.toString with key 38 instead of throwing.
            if (nullableEx != null) {
                simpleName = nullableEx.getClass().getSimpleName();
            } else {
                int nameSeed = StringDecoder.seed();
                simpleName = StringDecoder.toString(nameSeed * 4 % nameSeed == 0 ? ""
                        : StringDecoder.toString("", 91),
                        38);
            }
            // The message is finished before the thread exists, so it names the exception passed
            // in, whatever happens later.
            String message = prefixed.append(simpleName).toString();
            int threadStep;
            Thread t;
            if (Integer.parseInt("") != 0) {
                threadStep = 6;
                threadFlagText = "";
                t = null;
            } else {
                DcmLog.debug(debugTag, debugLabel, message);
                t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseRecognitionModeController controller = BaseRecognitionModeController.this;
                            int startCheck = Integer.parseInt("");
                            String endTag = null;
                            int endMessageSeed = 1;
                            String startTag;
                            int startSeed;
                            if (startCheck != 0) {
                                startTag = null;
                                startSeed = 1;
                            } else {
                                startTag = BaseRecognitionModeController.nameOf(controller);
                                startSeed = StringDecoder.seed();
                            }
                            String startLabel;
                            // startSeed * 5 % startSeed is 0 for a nonzero seed (4 * 5 = 20, 20 %
                            // 4 = 0), so startLabel begins as the first text before key 6 is
                            // applied.
                            if (startSeed * 5 % startSeed == 0) {
                                startLabel = "";
                            } else {
                                startLabel = StringSlicer.substring(9, "");
                            }
                            int messageStep;
                            if (Integer.parseInt("") != 0) {
                                messageStep = 8;
                            } else {
                                startLabel = StringDecoder.toString(startLabel, 6);
                                messageStep = 2;
                            }
                            int messageSeed;
                            int messageModulus;
                            int messageFactor;
                            if (messageStep != 0) {
                                messageSeed = StringDecoder.seed();
                                messageModulus = messageSeed;
                                messageFactor = 4;
                            } else {
                                messageSeed = 1;
                                messageModulus = 1;
                                messageFactor = 1;
                            }
                            String startMessage;
                            if (messageSeed * messageFactor % messageModulus == 0) {
                                startMessage = "";
                            } else {
                                startMessage = StringDecoder.toString("", 93);
                            }
                            DcmLog.debug(startTag, startLabel,
                                    Integer.parseInt("") == 0 ? StringDecoder.toString(startMessage, 6) : startMessage);
                            // Copied to a local and null-checked, so a thread built for a null
                            // listener finishes with only its log lines.
                            WeakErrorListener failedListener = nullableListener;
                            if (failedListener != null) {
                                // Reports with the enclosing controller as self, the instance that
                                // built the thread.
                                failedListener.onFailed(BaseRecognitionModeController.this, nullableEx);
                            }
                            BaseRecognitionModeController endController = BaseRecognitionModeController.this;
                            int endSeed;
                            if (Integer.parseInt("") != 0) {
                                endSeed = 1;
                            } else {
                                endTag = BaseRecognitionModeController.nameOf(endController);
                                endSeed = StringDecoder.seed();
                            }
                            String endLabel;
                            if (endSeed * 4 % endSeed != 0) {
                                endLabel = StringDecoder.toString("", 58);
                            } else {
                                endLabel = "";
                            }
                            int endStep;
                            if (Integer.parseInt("") != 0) {
                                endStep = 12;
                            } else {
                                endLabel = StringDecoder.toString(endLabel, 3);
                                endStep = 7;
                            }
                            if (endStep != 0) {
                                endMessageSeed = StringDecoder.seed();
                            }
                            // The closing log runs after onFailed returns; a listener exception of
                            // any type other than
                            // BaseRecognitionModeController$ArrayOutOfBoundsException ends the
                            // thread before it.
                            DcmLog.debug(endTag, endLabel,
                                    StringDecoder.toString(endMessageSeed * 5 % endMessageSeed != 0
                                    ? StringDecoder.toString("",
                                    39) : "", -36));
                        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException ignored) {
                        }
                    }
                });
                // threadStep 9 marks the path that built the thread, so the next branch keeps t
                // and only fetches the exit tag.
                threadStep = 9;
            }
            String exitTag;
            if (threadStep != 0) {
                exitTag = getControllerName();
            } else {
                exitTag = null;
                t = null;
                exitFlagText = threadFlagText;
            }
            int exitModulus;
            if (Integer.parseInt(exitFlagText) != 0) {
                exitModulus = 1;
                exitFactor = 1;
            } else {
                exitSeed = StringDecoder.seed();
                exitModulus = exitSeed;
            }
            DcmLog.exit(exitTag,
                    StringDecoder.toString(exitSeed * exitFactor % exitModulus == 0 ? ""
                    : StringDecoder.toString("", 88), 70));
            // The thread is returned unstarted; dispatchFailed starts it right after.
            return t;
        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException ex) {
            return null;
        }
    }

    /**
     * <p>アプリにイベント発生を通知するスレッドを生成する。</p>
     *
     * @param event イベントタイプ
     * @param data  イベントデータ
     */
    /** Same as createNotifyEventThread (the name the tasks call it by). */
    public Thread createEventThread(final EventType event, final Object data) {
        // Delegates unchanged, so both names produce the same unstarted thread.
        return createNotifyEventThread(event, data);
    }

    /**
     * Logs the event type and its data, then returns an unstarted Thread whose run forwards both
     * to the listener's notifyEvent.
     */
    public Thread createNotifyEventThread(final EventType event, final Object data) {
        try {
            String exitFlagText = "";
            String tag = getControllerName();
            int enterCheck = Integer.parseInt("");
            int exitSeed = 1;
            int enterStep;
            int enterKey;
            if (enterCheck != 0) {
                enterStep = 14;
                enterKey = 1;
            } else {
                enterKey = 1645;
                enterStep = 15;
            }
            int enterSeed;
            if (enterStep != 0) {
                enterSeed = StringSlicer.substring();
            } else {
                enterSeed = 1;
            }
            int exitFactor = 3;
            String enterLabel = StringSlicer.substring(enterKey,
                    enterSeed * 3 % enterSeed == 0 ? ""
                    : StringDecoder.toString("", 20));
            int tagCheck = Integer.parseInt("");
            int eventStep = 8;
            String threadFlagText = "";
            String debugFlagText;
            int tagStep;
            if (tagCheck != 0) {
                debugFlagText = "";
                tagStep = 8;
            } else {
                DcmLog.enter(tag, enterLabel);
                tag = getControllerName();
                tagStep = 7;
                debugFlagText = "";
            }
            int debugKey;
            if (tagStep != 0) {
                debugKey = 783;
                debugFlagText = "";
            } else {
                debugKey = 1;
            }
            int debugSeed;
            int debugModulus;
            int debugFactor;
            if (Integer.parseInt(debugFlagText) != 0) {
                debugSeed = 1;
                debugModulus = 1;
                debugFactor = 1;
            } else {
                debugSeed = StringSlicer.substring();
                debugModulus = debugSeed;
                debugFactor = 3;
            }
            String debugLabel = StringSlicer.substring(debugKey,
                    debugSeed * debugFactor % debugModulus == 0 ? "" : StringSlicer.substring(21, ""));
            StringBuilder builder;
            if (Integer.parseInt("") != 0) {
                builder = null;
            } else {
                builder = new StringBuilder();
            }
            int eventCheck = Integer.parseInt("");
            int dataFactor = 5;
            int eventSeed;
            int eventModulus;
            int eventFactor;
            if (eventCheck != 0) {
                eventSeed = 1;
                eventModulus = 1;
                eventFactor = 1;
            } else {
                eventSeed = StringSlicer.substring();
                eventModulus = eventSeed;
                eventFactor = 5;
            }
            // eventFactor 5 with eventSeed as modulus: seed 3 gives 15 % 3 = 0, so the first text
            // is passed with key 987.
            String eventPrefix = StringSlicer.substring(987,
                    eventSeed * eventFactor % eventModulus == 0 ? ""
                    : StringSlicer.substring(43, ""));
            String eventFlagText;
            if (Integer.parseInt("") != 0) {
                eventFlagText = "";
            } else {
                builder.append(eventPrefix);
                // append(Object) writes the event's toString, or the text null for a null
                // EventType.
                builder.append(event);
                eventStep = 14;
                eventFlagText = "";
            }
            int dataSeed;
            int dataModulus;
            if (Integer.parseInt(eventStep != 0 ? "" : eventFlagText) != 0) {
                dataSeed = 1;
                dataModulus = 1;
                dataFactor = 1;
            } else {
                dataSeed = StringSlicer.substring();
                dataModulus = dataSeed;
            }
            // dataFactor remains 5 on this path, so a nonzero seed such as 2 gives 10 % 2 = 0 and
            // the first text is passed with key -86.
            String dataPrefix = StringSlicer.substring(-86,
                    dataSeed * dataFactor % dataModulus == 0 ? "" : StringSlicer.substring(108, ""));
            int dataStep;
            String dataFlagText;
            if (Integer.parseInt("") != 0) {
                dataStep = 4;
                dataFlagText = "";
            } else {
                builder.append(dataPrefix);
                // append(Object) goes through String.valueOf, so data of any type, including null,
                // can be logged; its toString runs here on the caller's thread.
                builder.append(data);
                dataStep = 9;
                dataFlagText = "";
            }
            Thread t;
            int exitStep;
            // dataStep is 4 or 9, never 0, so the debug line is written and the thread is built on
            // every pass that reaches this point.
            if (dataStep != 0) {
                DcmLog.debug(tag, debugLabel, builder.toString());
                t = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            BaseRecognitionModeController controller = BaseRecognitionModeController.this;
                            int startCheck = Integer.parseInt("");
                            String endTag = null;
                            int startBase;
                            int startOffset;
                            String startTag;
                            if (startCheck != 0) {
                                startBase = 0;
                                startOffset = 0;
                                startTag = null;
                            } else {
                                startTag = BaseRecognitionModeController.nameOf(controller);
                                startOffset = -9;
                                startBase = 19;
                            }
                            // 19 - (-9) = 28, the key for the start label.
                            int startKey = startBase - startOffset;
                            int startSeed = StringSlicer.substring();
                            String startLabel = StringSlicer.substring(startKey,
                                    startSeed * 2 % startSeed != 0 ? StringSlicer.substring(36, "")
                                    : "");
                            int messageCheck = Integer.parseInt("");
                            int endMessageStep = 6;
                            int endMessageSeed = 1;
                            int messageStep;
                            int messageKey;
                            if (messageCheck != 0) {
                                messageStep = 9;
                                messageKey = 1;
                            } else {
                                messageStep = 14;
                                messageKey = 6;
                            }
                            int messageSeed;
                            if (messageStep != 0) {
                                messageSeed = StringSlicer.substring();
                            } else {
                                messageSeed = 1;
                            }
                            int endStep = 4;
                            String startMessage = StringSlicer.substring(messageKey,
                                    messageSeed * 4 % messageSeed != 0 ? StringSlicer.substring(117, "")
                                    : "");
                            int notifyCheck = Integer.parseInt("");
                            String endFlagText = "";
                            int endFactor = 3;
                            int notifyStep;
                            String notifyFlagText;
                            BaseRecognitionModeController notifyController;
                            // On the path that logs the start message, notifyController is this
                            // controller, whose listener is read below.
                            if (notifyCheck != 0) {
                                notifyStep = 10;
                                notifyFlagText = "";
                                notifyController = null;
                            } else {
                                DcmLog.debug(startTag, startLabel, startMessage);
                                notifyController = BaseRecognitionModeController.this;
                                notifyFlagText = "";
                                notifyStep = 3;
                            }
                            EventNotifier target;
                            EventType eventType;
                            // The listener is read from the field when the thread runs, so the
                            // notifier current at that moment receives the event.
                            if (notifyStep != 0) {
                                target = notifyController.listener;
                                eventType = event;
                                notifyFlagText = "";
                            } else {
                                target = null;
                                eventType = null;
                            }
                            int notifiedStep;
                            if (Integer.parseInt(notifyFlagText) != 0) {
                                endFlagText = notifyFlagText;
                                notifiedStep = 5;
                            } else {
                                // Delivers the event type and the data captured when the thread
                                // was created, the same object logged earlier.
                                target.notifyEvent(eventType, data);
                                notifiedStep = 13;
                            }
                            if (notifiedStep != 0) {
                                // The end tag is fetched only after notifyEvent returns, so an
                                // exception thrown by the listener ends the thread before the
                                // closing log.
                                endTag = BaseRecognitionModeController.nameOf(BaseRecognitionModeController.this);
                                endFlagText = "";
                            }
                            int endKey;
                            if (Integer.parseInt(endFlagText) != 0) {
                                endKey = 1;
                            } else {
                                endKey = 1015;
                                endStep = 8;
                            }
                            int endSeed;
                            int endModulus;
                            if (endStep != 0) {
                                endSeed = StringSlicer.substring();
                                endModulus = endSeed;
                            } else {
                                endSeed = 1;
                                endModulus = 1;
                                endFactor = 1;
                            }
                            String endLabel = StringSlicer.substring(endKey,
                                    endSeed * endFactor % endModulus != 0
                                    ? StringSlicer.substring(98, "") : "");
                            int endMessageKey;
                            if (Integer.parseInt("") != 0) {
                                endMessageKey = 1;
                                endMessageStep = 5;
                            } else {
                                endMessageKey = 47;
                            }
                            if (endMessageStep != 0) {
                                endMessageSeed = StringSlicer.substring();
                            }
                            DcmLog.debug(endTag, endLabel,
                                    StringSlicer.substring(endMessageKey,
                                    endMessageSeed * 5 % endMessageSeed == 0 ? ""
                                    : StringDecoder.toString("", 21)));
                        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException ignored) {
                        }
                    }
                });
                exitStep = 0;
                dataFlagText = "";
            } else {
                exitStep = dataStep + 14;
                t = null;
            }
            String exitTag;
            // exitStep is 0 after the thread path, so it ends at 12 or 13, both nonzero, which
            // selects exitKey 58 in the next step.
            if (Integer.parseInt(dataFlagText) != 0) {
                exitStep += 13;
                exitTag = null;
                t = null;
                threadFlagText = dataFlagText;
            } else {
                exitTag = getControllerName();
                exitStep += 12;
            }
            int exitKey;
            if (exitStep != 0) {
                exitKey = 58;
            } else {
                exitKey = 1;
                exitFlagText = threadFlagText;
            }
            int exitModulus;
            if (Integer.parseInt(exitFlagText) != 0) {
                exitModulus = 1;
                exitFactor = 1;
            } else {
                exitSeed = StringSlicer.substring();
                exitModulus = exitSeed;
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitKey,
                    exitSeed * exitFactor % exitModulus != 0 ? StringDecoder.toString("", 41)
                    : ""));
            // The thread is returned unstarted; the caller of createNotifyEventThread or
            // createEventThread starts it.
            return t;
        } catch (BaseRecognitionModeController$ArrayOutOfBoundsException ex) {
            return null;
        }
    }

    /**
     * Declared to throw IllegalOperationException and given a WeakErrorListener, the same callback
     * type whose onFailed notifyFailed delivers.
     */
    public abstract void stopRecognition(WeakErrorListener listener) throws IllegalOperationException;

    /**
     * Takes a MelodyFileParameterEntity and a WeakErrorListener and declares no exceptions, so
     * failures can reach the caller only as unchecked exceptions or through the listener.
     */
    public abstract void playMelody(MelodyFileParameterEntity melodyFileParameterEntity, WeakErrorListener listener);

    public abstract void cancelRecognition(WeakErrorListener listener);

    public abstract void stopEchoCanceller(WeakErrorListener listener);

    /**
     * Takes no listener, so an implementation has no WeakErrorListener to report through.
     */
    public abstract void cancelSpeechRequest();

    public abstract void cancelVoiceRecognitionTimers();

    /**
     * Returns a SpeechRecognizer.State supplied by the implementation; this class keeps no field
     * of that type.
     */
    public abstract SpeechRecognizer.State getState();

    public abstract void stopMelody(WeakErrorListener listener) throws IllegalOperationException;

    /**
     * Each subclass answers for its own mode; nothing in this class reads the answer.
     */
    public abstract boolean isUseDSR();

    public abstract void sendMeta(SebastienParameterEntity sebastienParameterEntity, WeakErrorListener listener)
            throws IllegalOperationException;

    /**
     * The only abstract operation returning an int; the meaning of the value is set by the
     * implementation.
     */
    public abstract int startEchoCanceller(MelodyFileParameterEntity melodyFileParameterEntity,
            WeakErrorListener listener);

    /**
     * Takes the model, roaming and metadata entities plus a boolean flag and a listener, and
     * declares five exceptions, more than any other operation here.
     */
    public abstract void startRecognition(ModelBaseEntity modelBaseEntity,
            RoamingParameterEntity roamingParameterEntity, SebastienParameterEntity sebastienParameterEntity,
            boolean flag, WeakErrorListener listener) throws HwUnExecutableException, IllegalOperationException,
            IllegalParameterException, MemoryFaultException, RecognitionEngineAbnormalityException;
}
