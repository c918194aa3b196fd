package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.MelodyFileParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;

/**
 * 音声認識のローカルモードにおけるコントローラー
 *
 * <br/>音声認識製品SDKのAPIを本ライブラリに合わせてラップするクラス。
 */
public class LocalRecognitionModeController2 extends BaseRecognitionModeController implements SpeechRecognizerEventListener,
        VoiceExtractorDefaultEventListener {

    public RecognitionEngine activeRecognizer;

    public AudioRecorder recorder;

    /** 音声認識クラス */
    public SpeechRecognizer recognizer = null;

    public ErrorInfoEntity errorInfo;

    /**
     * メタ情報の送信を行う。<br/>
     * RecognizerSebastien 使用時に限り利用可能。
     * @param parameter メタ情報
     * @param listener エラーコールバック
     * @exception IllegalOperationException 不正な操作が行われた場合
     */
    @Override
    public void sendMeta(final SebastienParameterEntity parameter,
                         final WeakErrorListener listener) throws IllegalOperationException {
        // ログ用文字列は難読化されており、実行時に復号する
        int zeroCheck = Integer.parseInt("");
        int exitSeed = 1;
        int enterSeed;
        int enterDivisor;
        int enterKey;
        if (zeroCheck != 0) {
            enterSeed = 1;
            enterDivisor = 1;
            enterKey = 1;
        } else {
            enterSeed = StringSlicer.substring();
            enterKey = 2091;
            enterDivisor = enterSeed;
        }
        int exitKey = 5;
        String methodName = StringSlicer.substring(enterKey,
                enterSeed * 5 % enterDivisor != 0 ? StringDecoder.toString("", 77)
                : "");
        int messageKey;
        int messageBranch;
        if (Integer.parseInt("") != 0) {
            messageKey = 1;
            messageBranch = 5;
        } else {
            messageKey = 2451;
            messageBranch = 9;
        }
        int messageSeed;
        if (messageBranch != 0) {
            messageSeed = StringSlicer.substring();
        } else {
            messageSeed = 1;
        }
        DcmLog.enter(methodName,
                StringSlicer.substring(messageKey,
                messageSeed * 5 % messageSeed == 0 ? ""
                : StringDecoder.toString("", 34)));

        if (activeRecognizer == null) {
            notifyAbort3(
                    new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null)
                    , this);
            return;
        }

        if (!(activeRecognizer instanceof RecognizerSebastien)) {
            notifyAbort3(
                    new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null)
                    , this);
            return;
        }

        if (parameter == null || parameter.getMeta() == null) {
            notifyAbort3(
                    new ErrorInfoEntity(ErrorType.ILLEGAL_PARAMETER, null), this);
            return;
        }

        ((RecognizerSebastien) activeRecognizer).sendMeta(parameter.getMeta());

        int exitNameSeed;
        int exitNameDivisor;
        int exitNameKey;
        if (Integer.parseInt("") != 0) {
            exitNameSeed = 1;
            exitNameDivisor = 1;
            exitNameKey = 1;
        } else {
            exitNameSeed = StringSlicer.substring();
            exitNameKey = 116;
            exitNameDivisor = exitNameSeed;
        }
        String exitName = StringSlicer.substring(exitNameKey,
                exitNameSeed * 5 % exitNameDivisor != 0 ? StringSlicer.substring(121, "")
                : "");
        int exitBranch;
        if (Integer.parseInt("") != 0) {
            exitBranch = 4;
            exitKey = 1;
        } else {
            exitBranch = 12;
        }
        if (exitBranch != 0) {
            exitSeed = StringSlicer.substring();
        }
        DcmLog.exit(exitName,
                StringSlicer.substring(exitKey,
                exitSeed * 2 % exitSeed == 0 ? ""
                : StringSlicer.substring(91, "")));
        return;
    }

    /**
     * エコーキャンセラーの開始を行う。<br/>
     * @param melody 未使用
     * @param listener 未使用
     * @return -103（例外発生時は 0）
     */
    @Override
    public int startEchoCanceller(final MelodyFileParameterEntity melody,
                                  final WeakErrorListener listener) {
        try {
            // ログ用文字列は難読化されており、実行時に復号する
            int enterNameSeed = StringDecoder.seed();
            String methodName;
            if (enterNameSeed * 4 % enterNameSeed != 0) {
                methodName = StringDecoder.toString("", 124);
            } else {
                methodName = "";
            }
            int zeroCheck = Integer.parseInt("");
            int exitBranch = 9;
            int enterBranch;
            if (zeroCheck != 0) {
                enterBranch = 9;
            } else {
                methodName = StringDecoder.toString(methodName, 1209);
                enterBranch = 10;
            }
            int exitSeed = 1;
            int messageSeed;
            if (enterBranch != 0) {
                messageSeed = StringDecoder.seed();
            } else {
                messageSeed = 1;
            }
            int labelBranch = 4;
            String message;
            if (messageSeed * 4 % messageSeed == 0) {
                message = "";
            } else {
                message = StringSlicer.substring(76, "");
            }
            int logBranch;
            if (Integer.parseInt("") != 0) {
                logBranch = 4;
            } else {
                message = StringDecoder.toString(message, 837);
                logBranch = 9;
            }
            int testNameSeed;
            if (logBranch != 0) {
                DcmLog.enter(methodName, message);
                testNameSeed = StringDecoder.seed();
            } else {
                testNameSeed = 1;
            }
            String testName;
            if (testNameSeed * 2 % testNameSeed != 0) {
                testName = StringSlicer.substring(81, "");
            } else {
                testName = "";
            }
            int testBranch;
            if (Integer.parseInt("") != 0) {
                testBranch = 13;
            } else {
                testName = StringDecoder.toString(testName, 3);
                testBranch = 7;
            }
            int labelSeed;
            if (testBranch != 0) {
                labelSeed = StringDecoder.seed();
            } else {
                labelSeed = 1;
            }
            String testLabel;
            if (labelSeed * 4 % labelSeed != 0) {
                testLabel = StringDecoder.toString("", 68);
            } else {
                testLabel = "";
            }
            if (Integer.parseInt("") == 0) {
                testLabel = StringDecoder.toString(testLabel, 235);
                labelBranch = 6;
            }
            int valueSeed;
            if (labelBranch != 0) {
                valueSeed = StringDecoder.seed();
            } else {
                valueSeed = 1;
            }
            int valueCheck = valueSeed * 3 % valueSeed;
            int valueBranch = 8;
            String testValue;
            if (valueCheck == 0) {
                testValue = "";
            } else {
                testValue = StringSlicer.substring(8, "");
            }
            if (Integer.parseInt("") == 0) {
                testValue = StringDecoder.toString(testValue, 187);
                valueBranch = 5;
            }
            int exitNameSeed;
            if (valueBranch != 0) {
                DcmLog.unitTest(testName, testLabel, testValue);
                exitNameSeed = StringDecoder.seed();
            } else {
                exitNameSeed = 1;
            }
            String exitName;
            if (exitNameSeed * 2 % exitNameSeed == 0) {
                exitName = "";
            } else {
                exitName = StringSlicer.substring(72, "");
            }
            if (Integer.parseInt("") != 0) {
                exitBranch = 5;
            } else {
                exitName = StringDecoder.toString(exitName, 5);
            }
            if (exitBranch != 0) {
                exitSeed = StringDecoder.seed();
            }
            DcmLog.exit(exitName,
                    StringDecoder.toString(exitSeed * 5 % exitSeed != 0
                    ? StringDecoder.toString("", 94) : "", 58));
            return -103;
        } catch (VoiceRecognitionModeControllerParseException e) {
            return 0;
        }
    }

    public void startOfSpeechDetected(final long timestamp) {
        try {
            // ログ用文字列は難読化されており、実行時に復号する
            int enterNameSeed = StringDecoder.seed();
            String methodName;
            if (enterNameSeed * 3 % enterNameSeed != 0) {
                methodName = StringSlicer.substring(71, "");
            } else {
                methodName = "";
            }
            int zeroCheck = Integer.parseInt("");
            int exitBranch = 4;
            int exitFactor = 5;
            int enterBranch;
            if (zeroCheck != 0) {
                enterBranch = 9;
            } else {
                methodName = StringDecoder.toString(methodName, 5);
                enterBranch = 4;
            }
            int exitSeed = 1;
            int messageSeed;
            int messageDivisor;
            int messageFactor;
            if (enterBranch != 0) {
                messageSeed = StringDecoder.seed();
                messageDivisor = messageSeed;
                messageFactor = 5;
            } else {
                messageSeed = 1;
                messageDivisor = 1;
                messageFactor = 1;
            }
            String message;
            if (messageSeed * messageFactor % messageDivisor != 0) {
                message = StringDecoder.toString("", 53);
            } else {
                message = "";
            }
            DcmLog.enter(methodName, Integer.parseInt("") == 0 ? StringDecoder.toString(message, 14) : message);
            int debugNameSeed = StringDecoder.seed();
            String debugName;
            if (debugNameSeed * 5 % debugNameSeed == 0) {
                debugName = "";
            } else {
                debugName = StringSlicer.substring(123, "");
            }
            int debugZeroCheck = Integer.parseInt("");
            int builderBranch = 12;
            int recognizerBranch = 6;
            int labelBranch;
            if (debugZeroCheck != 0) {
                labelBranch = 13;
            } else {
                debugName = StringDecoder.toString(debugName, 6);
                labelBranch = 12;
            }
            int labelSeed;
            if (labelBranch != 0) {
                labelSeed = StringDecoder.seed();
            } else {
                labelSeed = 1;
            }
            String debugLabel;
            if (labelSeed * 2 % labelSeed == 0) {
                debugLabel = "";
            } else {
                debugLabel = StringSlicer.substring(46, "");
            }
            int labelZeroCheck = Integer.parseInt("");
            String recognizerCheck = "";
            String builderCheck;
            if (labelZeroCheck != 0) {
                builderCheck = "";
            } else {
                debugLabel = StringDecoder.toString(debugLabel, 6);
                builderBranch = 6;
                builderCheck = "";
            }
            SpeechRecognizer currentRecognizer = null;
            StringBuilder builder;
            if (builderBranch != 0) {
                builder = new StringBuilder();
                builderCheck = "";
            } else {
                builder = null;
            }
            int prefixSeed;
            int prefixDivisor;
            int prefixFactor;
            if (Integer.parseInt(builderCheck) != 0) {
                prefixSeed = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixSeed = StringDecoder.seed();
                prefixFactor = 5;
                prefixDivisor = prefixSeed;
            }
            String prefix;
            if (prefixSeed * prefixFactor % prefixDivisor == 0) {
                prefix = "";
            } else {
                prefix = StringDecoder.toString("", 35);
            }
            int appendBranch;
            String appendCheck;
            if (Integer.parseInt("") != 0) {
                appendBranch = 15;
                appendCheck = "";
            } else {
                prefix = StringDecoder.toString(prefix, 3);
                appendBranch = 7;
                appendCheck = "";
            }
            if (appendBranch != 0) {
                builder.append(prefix);
                builder.append(timestamp);
                appendCheck = "";
            }
            int stateNameSeed;
            if (Integer.parseInt(appendCheck) != 0) {
                stateNameSeed = 1;
            } else {
                DcmLog.debug(debugName, debugLabel, builder.toString());
                stateNameSeed = StringDecoder.seed();
            }
            String stateName;
            if (stateNameSeed * 4 % stateNameSeed != 0) {
                stateName = StringSlicer.substring(35, "");
            } else {
                stateName = "";
            }
            if (Integer.parseInt("") != 0) {
                recognizerCheck = "";
                recognizerBranch = 5;
            } else {
                stateName = StringDecoder.toString(stateName, 625);
            }
            if (recognizerBranch != 0) {
                currentRecognizer = recognizer;
                recognizerCheck = "";
            }
            int exitNameSeed;
            if (Integer.parseInt(recognizerCheck) != 0) {
                exitNameSeed = 1;
            } else {
                logRecognizerState(stateName, currentRecognizer);
                exitNameSeed = StringDecoder.seed();
            }
            String exitName;
            if (exitNameSeed * 4 % exitNameSeed == 0) {
                exitName = "";
            } else {
                exitName = StringSlicer.substring(52, "");
            }
            if (Integer.parseInt("") == 0) {
                exitName = StringDecoder.toString(exitName, 30);
                exitBranch = 3;
            }
            int exitDivisor;
            if (exitBranch != 0) {
                exitSeed = StringDecoder.seed();
                exitDivisor = exitSeed;
            } else {
                exitDivisor = 1;
                exitFactor = 1;
            }
            DcmLog.exit(exitName,
                    StringDecoder.toString(exitSeed * exitFactor % exitDivisor != 0
                    ? StringSlicer.substring(91, "")
                    : "", 95));
        } catch (VoiceRecognitionModeControllerParseException e) {}
    }
}
