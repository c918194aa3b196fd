package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.okhttp3.internal.http1.HeadersReader$1;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

    /**
     * Recognition controller class.
     */
public class RecognizerSebastien extends RecognizerBase {

    /** 音声認識セッションID. */
    private String sessionId;

    /** 接続完了フラグ. */
    private boolean connectCompleted;

    private boolean recognizing;

    private boolean cancelled;

    public class RecognitionTask implements Runnable {

        @Override
        public void run() {

        }

        private RecognizerSebastien getOuter() {
            return RecognizerSebastien.this;
        }
    }

    /**
     * 音声認識タイマー監視タイマー実行用インナークラス.
     */
    public class ProcessTimeoutThread extends Thread {
        private final String logTag;

        public ProcessTimeoutThread() {
            int tagKey = ServerRecognitionController$2.lastIndexOf();
            logTag = ServerRecognitionController$2.lastIndexOf(429,
                    tagKey * 3 % tagKey == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(28, ""));
        }

        /** 音声認識タイマー監視タイマー中断 or タイムアウト を通知する. */
        @Override
        public void run() {
            int parseInt = Integer.parseInt("");
            int fallbackKey = 1;
            int tagKey;
            int tagDivisor;
            int tagShift;
            if (parseInt != 0) {
                tagKey = 1;
                tagDivisor = 1;
                tagShift = 1;
            } else {
                tagKey = ServerRecognitionController$2.lastIndexOf();
                tagDivisor = tagKey;
                tagShift = 3;
            }
            String tag = ServerRecognitionController$2.lastIndexOf(tagShift,
                    tagKey * 5 % tagDivisor == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(101, ""));
            int enterShift;
            int enterStep;
            if (Integer.parseInt("") != 0) {
                enterStep = 15;
                enterShift = 1;
            } else {
                enterShift = 1419;
                enterStep = 10;
            }
            int enterKey;
            if (enterStep != 0) {
                enterKey = ServerRecognitionController$2.lastIndexOf();
            } else {
                enterKey = 1;
            }
            //DCMログ タグとメッセージを第1・第2引数にしてメッセージをログに書き込む
            DcmLog.enter(tag,
                    ServerRecognitionController$2.lastIndexOf(enterShift,
                    enterKey * 2 % enterKey != 0
                    ? ServerRecognitionController$2.lastIndexOf(77, "") : ""));

            //lockオブジェクトを同期化ブロック内でロック(排他処理)する
            synchronized (RecognizerSebastien.getLock()) {
                //音声認識タイマーミリ秒を取得する
                int waitingTime = RecognizerSebastien.getCommunicationParameters(RecognizerSebastien.this)
                        .getLastRecognitionWaitingTime();
                //規定値以上の数値が取れなかった場合
                if (waitingTime < 1000) {
                    //待機時間を30秒とする（規定値を設定しなおす）
                    waitingTime = 30000;
                }
                //タイムアウトタスク（Runnable）の定義
                final Runnable timeoutTask = new Runnable() {

                    @Override
                    public void run() {
                        try {
                            int tagKey = HeadersReader$1.replace();
                            int tagCheck = tagKey * 3 % tagKey;
                            String debugTag = "";
                            String enterTag;
                            if (tagCheck != 0) {
                                enterTag = HeadersReader$1.replace("",
                                        62);
                            } else {
                                enterTag = "";
                            }
                            int tagStep;
                            if (Integer.parseInt("") != 0) {
                                tagStep = 7;
                            } else {
                                enterTag = HeadersReader$1.replace(enterTag, 3);
                                tagStep = 15;
                            }
                            int divisor = 1;
                            int enterKey;
                            if (tagStep != 0) {
                                enterKey = HeadersReader$1.replace();
                            } else {
                                enterKey = 1;
                            }
                            int factor = 2;
                            String enterText;
                            if (enterKey * 2 % enterKey != 0) {
                                enterText = ServerRecognitionController$2.lastIndexOf(29, "");
                            } else {
                                enterText = "";
                            }
                            //処理開始をログに書き込む
                            DcmLog.enter(enterTag, Integer.parseInt("") == 0 ? HeadersReader$1.replace(enterText, -63) : enterText);
                            //割り込みフラグを調べる
                            boolean interrupted = Thread.currentThread().isInterrupted();
                            int nextStep = 8;
                            if (interrupted) {
                                int debugKey = HeadersReader$1.replace();
                                if (debugKey * 5 % debugKey != 0) {
                                    debugTag = HeadersReader$1.replace("",
                                            55);
                                }
                                int debugStep;
                                if (Integer.parseInt("") != 0) {
                                    debugStep = 4;
                                } else {
                                    debugTag = HeadersReader$1.replace(debugTag, 3);
                                    debugStep = 3;
                                }
                                int textKey;
                                int textDivisor;
                                if (debugStep != 0) {
                                    textKey = HeadersReader$1.replace();
                                    textDivisor = textKey;
                                } else {
                                    textKey = 1;
                                    textDivisor = 1;
                                    factor = 1;
                                }
                                String debugText;
                                if (textKey * factor % textDivisor == 0) {
                                    debugText = "";
                                } else {
                                    debugText = ServerRecognitionController$2.lastIndexOf(110, "");
                                }
                                if (Integer.parseInt("") == 0) {
                                    debugText = HeadersReader$1.replace(debugText, 1769);
                                    nextStep = 10;
                                }
                                if (nextStep != 0) {
                                    divisor = HeadersReader$1.replace();
                                }
                                DcmLog.debug(debugTag, debugText,
                                        HeadersReader$1.replace(divisor * 3 % divisor != 0
                                        ? ServerRecognitionController$2.lastIndexOf(6,
                                        "") : "", 6));
                                return;
                            }
                            int exitKey = HeadersReader$1.replace();
                            String exitTag;
                            if (exitKey * 5 % exitKey == 0) {
                                exitTag = "";
                            } else {
                                exitTag = HeadersReader$1.replace("", 66);
                            }
                            if (Integer.parseInt("") == 0) {
                                exitTag = HeadersReader$1.replace(exitTag, -25);
                                nextStep = 14;
                            }
                            if (nextStep != 0) {
                                divisor = HeadersReader$1.replace();
                            }
                            DcmLog.exit(exitTag,
                                    HeadersReader$1.replace(divisor * 3 % divisor == 0 ? ""
                                    : HeadersReader$1.replace("", 12), 5));
                        } catch (RecognizerSebastien$ProcessTimeoutThread$ParseException e) {}
                    }
                };

                StringBuilder builder = null;
                try {
                    //スケジューラを生成し、タイムアウトタスクを設定して自分自身を閉じる
                    RecognizerSebastien sebastien = RecognizerSebastien.this;
                    String numberText = "";
                    int scheduleStep;
                    if (Integer.parseInt("") != 0) {
                        scheduleStep = 7;
                    } else {
                        RecognizerSebastien.setScheduler(sebastien, Executors.newSingleThreadScheduledExecutor());
                        numberText = "";
                        scheduleStep = 11;
                    }
                    RecognizerSebastien target;
                    ProcessTimeoutThread thread;
                    if (scheduleStep != 0) {
                        target = RecognizerSebastien.this;
                        numberText = "";
                        thread = this;
                    } else {
                        target = null;
                        thread = null;
                    }
                    RecognizerSebastien.setScheduledTask(target,
                            Integer.parseInt(numberText) != 0 ? null
                            : RecognizerSebastien.getScheduler(thread.getOuter())
                            .schedule(timeoutTask, waitingTime, TimeUnit.MILLISECONDS));
                    //Executesr関連の終了処理をする
                    RecognizerSebastien.getScheduler(RecognizerSebastien.this).shutdown();
                    //例外処理
                } catch (RejectedExecutionException e) {
                    int errorTagKey;
                    int errorTagShift;
                    if (Integer.parseInt("") != 0) {
                        errorTagKey = 1;
                        errorTagShift = 1;
                    } else {
                        errorTagKey = ServerRecognitionController$2.lastIndexOf();
                        errorTagShift = 92;
                    }
                    String errorTag = ServerRecognitionController$2.lastIndexOf(errorTagShift,
                            errorTagKey * 4 % errorTagKey != 0 ? HeadersReader$1.replace("", 93)
                            : "");
                    int errorTextShift;
                    int errorStep;
                    if (Integer.parseInt("") != 0) {
                        errorStep = 6;
                        errorTextShift = 1;
                    } else {
                        errorTextShift = 63;
                        errorStep = 3;
                    }
                    int errorTextKey;
                    if (errorStep != 0) {
                        errorTextKey = ServerRecognitionController$2.lastIndexOf();
                    } else {
                        errorTextKey = 1;
                    }
                    String errorText = ServerRecognitionController$2.lastIndexOf(errorTextShift,
                            errorTextKey * 5 % errorTextKey != 0
                            ? ServerRecognitionController$2.lastIndexOf(19, "") : "");
                    String builderText = "";
                    int builderStep;
                    if (Integer.parseInt("") != 0) {
                        builderStep = 14;
                    } else {
                        builder = new StringBuilder();
                        builderText = "";
                        builderStep = 13;
                    }
                    int detailKey;
                    int detailFactor;
                    int detailDivisor;
                    if (Integer.parseInt(builderStep != 0 ? "" : builderText) != 0) {
                        detailKey = 1;
                        detailDivisor = 1;
                        detailFactor = 1;
                    } else {
                        detailKey = ServerRecognitionController$2.lastIndexOf();
                        detailFactor = 5;
                        detailDivisor = detailKey;
                    }
                    DcmLog.error(errorTag, errorText,
                            builder.append(ServerRecognitionController$2.lastIndexOf(3,
                            detailKey * detailFactor % detailDivisor != 0 ? ServerRecognitionController$2.lastIndexOf(44, "")
                            : "")).append(e).toString());
                }
            }
            int exitTagKey;
            int exitTagShift;
            int exitTagDivisor;
            if (Integer.parseInt("") != 0) {
                exitTagKey = 1;
                exitTagDivisor = 1;
                exitTagShift = 1;
            } else {
                exitTagKey = ServerRecognitionController$2.lastIndexOf();
                exitTagShift = 122;
                exitTagDivisor = exitTagKey;
            }
            String exitTag = ServerRecognitionController$2.lastIndexOf(exitTagShift,
                    exitTagKey * 5 % exitTagDivisor != 0 ? ServerRecognitionController$2.lastIndexOf(42, "")
                    : "");
            int exitTextShift = Integer.parseInt("") == 0 ? -49 : fallbackKey;
            int exitTextKey = ServerRecognitionController$2.lastIndexOf();
            //処理終了をログに書き込む
            DcmLog.exit(exitTag,
                    ServerRecognitionController$2.lastIndexOf(exitTextShift,
                    exitTextKey * 3 % exitTextKey == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(60, "")));
        }

        private RecognizerSebastien getOuter() {
            return RecognizerSebastien.this;
        }
    }

}
