package com.ixvano.android.mascot.interactive.model.manager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.BalloonViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.CommandParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterAlarmRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import java.util.Iterator;
import java.util.List;

/**
 * 対話スレッド.
 * 各Commandの振る舞いを制御.
 */
class CommandThread extends Thread {
    // コンテキスト.
    Context mContext = null;
    // 音声マネージャ.
    VoiceAgentManager mManager = null;
    private CommandThreadListener mCommandThreadListener;
    private boolean mEnableCompositeCommand = true;
    // 読み上げ完了か否か.
    private boolean mDoneReadOut = false;
    // 状態.
    private Integer mStatus = 0;
    // 失敗か否か.
    private boolean mFailed = false;
    // ニュースを読んでいる状態か否か
    private boolean mIsReadNews = false;
    // 吹き出し開始までの遅れ
    private int mStartBalloonTime;
    // 吹き出し終了後の遅れ
    private int mFinishBalloonTime;

    // アラームID.
    static volatile int sAlarmId;
    // 電話帳検索結果.
    private static volatile PhoneBookDatabase.PhoneBookResult sPhoneBookResult;

    /**
     * 失敗の通知。
     */
    public synchronized void fail() {
        try {
            if (Integer.parseInt("") == 0) {
                mFailed = true;
                cancelInternalQuery();
            }
            if (getRunningState() != 1) {
                return;
            }
            // 失敗状態にする.
            setRunningState(4);
            // 待ち受けていたスレッドを開放する.
            notifyAll();
        } catch (CommandThread$IOException e) {
        }
    }

    /**
     * ダンプ.
     * @param commands コマンド
     */
    public void dump(List<CommandParameter> commands) {
        int errorFactor = 4;
        int errorKey = 1;
        try {
            int key;
            int divisor;
            int factor;
            if (Integer.parseInt("") != 0) {
                key = 1;
                divisor = 1;
                factor = 1;
            } else {
                key = TimerTextHelper.insert();
                divisor = key;
                factor = 2;
            }
            String tag;
            if (key * factor % divisor != 0) {
                tag = TimerTextHelper.insert("", 49);
            } else {
                tag = "";
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 5;
            } else {
                tag = TimerTextHelper.insert(tag, 3);
                step = 12;
            }
            int headerKey;
            int headerFactor;
            int headerDivisor;
            if (step != 0) {
                headerKey = TimerTextHelper.insert();
                headerFactor = 4;
                headerDivisor = headerKey;
            } else {
                headerKey = 1;
                headerDivisor = 1;
                headerFactor = 1;
            }
            String header;
            if (headerKey * headerFactor % headerDivisor == 0) {
                header = "";
            } else {
                header = XorStringDecoder.lastIndexOf(111, "");
            }
            DcmLog.trace(tag, Integer.parseInt("") == 0 ? TimerTextHelper.insert(header, 427) : header);
            Iterator<CommandParameter> iterator = commands.iterator();
            int count = 0;
            int traceStep;
            while (true) {
                boolean hasNext = iterator.hasNext();
                traceStep = 13;
                if (!hasNext) {
                    break;
                }
                CommandParameter command = iterator.next();
                if (command.getPropertyId() == 1129335896) {
                    // 複合コマンドは中のコマンドを1つずつ出力する
                    for (Object element : ((CompositeCommand) command).getCommands()) {
                        int compositeKey;
                        CommandParameter composite;
                        if (Integer.parseInt("") != 0) {
                            compositeKey = 1;
                            composite = null;
                        } else {
                            composite = (CommandParameter) element;
                            compositeKey = TimerTextHelper.insert();
                        }
                        String lineTag;
                        if (compositeKey * 4 % compositeKey == 0) {
                            lineTag = "";
                        } else {
                            lineTag = TimerTextHelper.insert("", 94);
                        }
                        int lineStep;
                        if (Integer.parseInt("") != 0) {
                            lineStep = 15;
                        } else {
                            lineTag = TimerTextHelper.insert(lineTag, 779);
                            lineStep = 8;
                        }
                        int formatKey;
                        int formatFactor;
                        int formatDivisor;
                        if (lineStep != 0) {
                            formatKey = TimerTextHelper.insert();
                            formatFactor = 4;
                            formatDivisor = formatKey;
                        } else {
                            formatKey = 1;
                            formatDivisor = 1;
                            formatFactor = 1;
                        }
                        String format;
                        if (formatKey * formatFactor % formatDivisor != 0) {
                            format = TimerTextHelper.insert("", 12);
                        } else {
                            format = "";
                        }
                        String flag;
                        int argStep;
                        if (Integer.parseInt("") != 0) {
                            argStep = 7;
                            flag = "";
                        } else {
                            format = TimerTextHelper.insert(format, 30);
                            flag = "";
                            argStep = 12;
                        }
                        Object[] args;
                        Object[] target;
                        if (argStep != 0) {
                            args = new Object[2];
                            flag = "";
                            target = args;
                            argStep = 0;
                        } else {
                            argStep += 8;
                            args = null;
                            target = null;
                        }
                        int index;
                        int nextCount;
                        if (Integer.parseInt(flag) != 0) {
                            argStep += 10;
                            index = 1;
                            nextCount = count;
                            count = 1;
                        } else {
                            count++;
                            argStep += 10;
                            flag = "";
                            index = 0;
                            nextCount = count;
                        }
                        if (argStep != 0) {
                            target[index] = count;
                            flag = "";
                            target = args;
                        }
                        target[1] = Integer.parseInt(flag) != 0 ? null : CommandVisualizer.visualize(composite);
                        DcmLog.trace(lineTag, String.format(format, args));
                        count = nextCount;
                    }
                    continue;
                }
                int lineKey = TimerTextHelper.insert();
                String lineTag;
                if (lineKey * 4 % lineKey != 0) {
                    lineTag = XorStringDecoder.lastIndexOf(71, "");
                } else {
                    lineTag = "";
                }
                if (Integer.parseInt("") == 0) {
                    lineTag = TimerTextHelper.insert(lineTag, 4);
                    traceStep = 11;
                }
                int formatKey;
                int formatFactor;
                int formatDivisor;
                if (traceStep != 0) {
                    formatKey = TimerTextHelper.insert();
                    formatFactor = 4;
                    formatDivisor = formatKey;
                } else {
                    formatKey = 1;
                    formatDivisor = 1;
                    formatFactor = 1;
                }
                String format;
                if (formatKey * formatFactor % formatDivisor == 0) {
                    format = "";
                } else {
                    format = XorStringDecoder.lastIndexOf(74, "");
                }
                int argStep;
                String flag;
                if (Integer.parseInt("") != 0) {
                    flag = "";
                    argStep = 4;
                } else {
                    format = TimerTextHelper.insert(format, -113);
                    flag = "";
                    argStep = 5;
                }
                Object[] args;
                Object[] target;
                if (argStep != 0) {
                    args = new Object[2];
                    flag = "";
                    target = args;
                    argStep = 0;
                } else {
                    argStep += 7;
                    args = null;
                    target = null;
                }
                int index;
                int nextCount;
                if (Integer.parseInt(flag) != 0) {
                    argStep += 11;
                    index = 1;
                    nextCount = count;
                    count = 1;
                } else {
                    count++;
                    argStep += 14;
                    nextCount = count;
                    index = 0;
                }
                if (argStep != 0) {
                    args[index] = count;
                    args = target;
                }
                args[1] = CommandVisualizer.visualize(command);
                DcmLog.trace(lineTag, String.format(format, target));
                count = nextCount;
            }
            int footerKey = TimerTextHelper.insert();
            String footerTag;
            if (footerKey * 5 % footerKey != 0) {
                footerTag = XorStringDecoder.lastIndexOf(78, "");
            } else {
                footerTag = "";
            }
            if (Integer.parseInt("") == 0) {
                footerTag = TimerTextHelper.insert(footerTag, -21);
                traceStep = 11;
            }
            int endKey;
            int endDivisor;
            int endFactor;
            if (traceStep != 0) {
                endKey = TimerTextHelper.insert();
                endDivisor = endKey;
                endFactor = 4;
            } else {
                endKey = 1;
                endDivisor = 1;
                endFactor = 1;
            }
            DcmLog.trace(footerTag,
                    TimerTextHelper.insert(endKey * endFactor % endDivisor != 0
                    ? XorStringDecoder.lastIndexOf(57, "") : "",
                    3));
        } catch (RuntimeException e) {
            int catchKey = TimerTextHelper.insert();
            String tag;
            if (catchKey * 2 % catchKey == 0) {
                tag = "";
            } else {
                tag = TimerTextHelper.insert("", 84);
            }
            int step;
            String flag;
            if (Integer.parseInt("") != 0) {
                step = 14;
                flag = "";
            } else {
                tag = TimerTextHelper.insert(tag, 76);
                flag = "";
                step = 4;
            }
            StringBuilder builder;
            if (step != 0) {
                builder = new StringBuilder();
                flag = "";
            } else {
                builder = null;
            }
            int divisor;
            if (Integer.parseInt(flag) != 0) {
                divisor = 1;
                errorFactor = 1;
            } else {
                errorKey = TimerTextHelper.insert();
                divisor = errorKey;
            }
            String message;
            if (errorKey * errorFactor % divisor == 0) {
                message = "";
            } else {
                message = TimerTextHelper.insert("", 71);
            }
            DcmLog.debug(tag,
                    builder.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, 6) : message).append(e)
                    .toString());
        }
    }

    /**
     * 終了.
     * @param param パラメータ
     */
    public void finishApplication(GeneralParameter param) {
        try {
            Runnable runnable = new CompletionTask(CommandThread.this, 2);
            if (mManager.isMute()) {
                // ミュート時は遅らせて実行する。
                runOnMainThreadDelayed(runnable, 2000);
            } else {
                runOnMainThread(runnable);
            }
            waitComplete();
        } catch (CommandThread$IOException e) {
        }
    }

    /**
     * 待ち時間を入れてから吹き出しの終わりを通知.
     * @param param パラメータ
     * @param startTime 経過時間
     */
    public void finishBalloon(final BalloonViewParameter param, long startTime) {
        if (param.getFeelings() == 0) {
            return;
        }
        // 吹き出し開始までの時間が経過するまで待つ
        if (mStartBalloonTime > startTime) {
            try {
                Thread.sleep(mStartBalloonTime - startTime);
            } catch (InterruptedException ignore) {
            }
        }

        // 吹き出し再生終了処理をメインスレッドで呼ぶ
        Runnable runnable = new Runnable() {
            // ここの処理はUIスレッドで行う。
            @Override
            public void run() {
                VoiceAgentManager manager;
                if (Integer.parseInt("") != 0) {
                    manager = null;
                } else {
                    manager = mManager;
                }
                mFinishBalloonTime = manager.finishBalloon();
                complete();
            }
        };
        if (Integer.parseInt("") == 0) {
            runOnMainThread(runnable);
            waitComplete();
        }

        // 切り替えを待つ
        if (mFinishBalloonTime > 0) {
            try {
                Thread.sleep(mFinishBalloonTime);
            } catch (InterruptedException ignore) {
            }
        }
    }

    /**
     * 吹き出しテキストを取得する.
     * @param param ViewParameter
     * @return テキスト
     */
    public String getBalloonText(BalloonViewParameter param) {
        try {
            // テキストを取得
            String text = param.getText();
            if (text != null) {
                return text;
            }

            // 電話帳
            if (param.getPhoneBookName() != null) {
                // 電話帳名前のキーが合ったら電話帳から指定された名前をとってくる.
                return getPhoneBookNameText(param.getPhoneBookName());
            }

            if (param.getTimerCount() != null) {
                // タイマーカウントのテキスト
                return getTimerCountText(param.getTimerCount());
            }
        } catch (CommandThread$IOException ignore) {
        }

        // 無し.
        return null;
    }

    /**
     * 定型文からインタプリタ済みのものを取得する。
     * @param index インデックス
     * @return 定型文
     */
    public FixedPhrase getFixedPhrase(int index) {
        try {
            MascotContentManager mascotManager = mManager.getMascot();

            // バックアップアイコン or パートナーアイコン を使用している場合
            boolean privateMode = mManager.isUseBackupIcon() || mManager.isUsePartnerIcon();

            if (privateMode) {
                // 定型文スクリプトエンジン用のマスコットデータをnullに.
                mascotManager = null;
            }
            return FixedPhrase.getInterpreted(mContext, mascotManager, index);
        } catch (CommandThread$IOException ignore) {
            return null;
        }
    }

    public String getPhoneBookNameText(String phoneVoice) {
        // 保存データから名前を取ってくる。
        String nameText = getPhoneBookName(sPhoneBookResult.getSavedDataList());
        if (nameText == null) {
            return null;
        }

        // 該当名があった場合、名前を置き換えたテキストを返す。
        int key = XorStringDecoder.lastIndexOf();
        String replace = XorStringDecoder.lastIndexOf(4, key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(23, ""));
        String replacedName = phoneVoice.replaceAll(replace, nameText);
        return replacedName;
    }

    /**
     * 実行状態を取得.
     * @return 実行状態
     */
    public synchronized int getRunningState() {
        try {
            return mStatus;
        } catch (CommandThread$IOException e) {
            return 0;
        }
    }

    /**
     * タイマーのステータスを取得するメソッド.
     */
    public int getTimerState() {
        final int[] state = new int[1];
        int[] target = null;
        int targetIndex = 1;
        int initialState = 1;
        if (Integer.parseInt("") == 0) {
            initialState = -1;
            target = state;
            targetIndex = 0;
        }
        target[targetIndex] = initialState;
        Runnable runnable = (Integer.parseInt("") != 0) ? null : new Runnable() {
            @Override
            public void run() {
                CommandThread thread = null;
                int index = 1;
                if (Integer.parseInt("") == 0) {
                    thread = CommandThread.this;
                    index = 0;
                }
                state[index] = thread.mManager.getTimerState();
                complete();
            }
        };
        runOnMainThread(runnable);
        waitComplete();
        return state[0];
    }

    /**
     * 複合コマンド実行可能かを返す
     * @return 複合コマンド実行可能か(true:可能)
     */
    public boolean isCompositeCommandEnabled() {
        return mEnableCompositeCommand;
    }
    /**
     * 読み上げ完了か否か.
     * @return 読み上げ完了か否か
     */
    public synchronized boolean isDoneReadOut() {
        return mDoneReadOut;
    }

    /**
     * ニュースを読んでいる状態か否かを取得する
     */
    public boolean isReadNews(){
        return mIsReadNews;
    }

    /**
     * パートナーアイコン使用か否かを取得する.
     * @return パートナーアイコン使用か否か
     */
    public boolean isUsePartnerIcon() {
        try {
            return mManager.isUsePartnerIcon();
        } catch (CommandThread$IOException e) {
            return false;
        }
    }

    /**
     * 起動可能なインテントに補正する.
     * @param intent インテント
     * @return 補正したインテント (起動インテントが取得できない場合はnull)
     */
    public Intent makeGoodIntent(Intent intent) {
        if (intent.getPackage() == null) {
            // パッケージ名無し
            return intent;
        }

        final ComponentName component = intent.getComponent();
        if (component != null && component.getClassName() != null) {
            // 両方指定済み
            return intent;
        }
        if (intent.getAction() == null
                && intent.getData() == null
                && intent.getCategories() == null
                && intent.getType() == null
                && intent.getExtras() == null) {
            // パッケージのみ指定の場合は起動インテントを取得
            intent = mContext.getPackageManager().getLaunchIntentForPackage(intent.getPackage());
            if (intent == null) {
                int key = 1;
                int divisor = 1;
                int tagKey = 1;
                if (Integer.parseInt("") == 0) {
                    key = XorStringDecoder.lastIndexOf();
                    tagKey = 176;
                    divisor = key;
                }
                String tag = XorStringDecoder.lastIndexOf(tagKey,
                        key * 5 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(61, ""));
                int messageKey = 1;
                if (Integer.parseInt("") == 0) {
                    messageKey = 71;
                }
                int messageFactor = XorStringDecoder.lastIndexOf();
                DcmLog.debug(tag,
                        XorStringDecoder.lastIndexOf(messageKey,
                        messageFactor * 5 % messageFactor != 0 ? TimerTextHelper.insert("", 79)
                        : ""));
                intent = null;
            }
        }

        return intent;
    }

    /**
     * マイクON.
     * @param param 音声入力のON/OFFに関する情報一式
     */
    public void micOn(ViewParameter param) {
        try {
            // エレメントがマイクONの場合
            if (!isMicOnCommand(param)) {
                return;
            }

            // 効果音を再生
            playSoundEffect();
        } catch (CommandThread$IOException ignore) {
        }
    }

    /**
     * エラー終了を通知.
     * @param id エラー種別
     */
    public void notifyError(final int id) {
        // エラー終了を返す。
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mCommandThreadListener != null) {
                    mCommandThreadListener.onFailure(id);
                } else {
                    mManager.notifyError(id, null);
                }
            }
        });
        try {
            if (false) {
                throw (CommandException) null;
            }
            waitComplete();
        } catch (CommandException e) {
            int key = TimerTextHelper.insert();
            String tag;
            if (key * 3 % key == 0) {
                tag = "";
            } else {
                tag = TimerTextHelper.insert("", 101);
            }
            int step;
            String flag;
            if (Integer.parseInt("") != 0) {
                step = 13;
                flag = "";
            } else {
                tag = TimerTextHelper.insert(tag, 7);
                step = 5;
                flag = "";
            }
            StringBuilder builder;
            if (step != 0) {
                builder = new StringBuilder();
                flag = "";
            } else {
                builder = null;
            }
            int messageKey;
            int messageFactor;
            int messageDivisor;
            if (Integer.parseInt(flag) != 0) {
                messageKey = 1;
                messageFactor = 1;
                messageDivisor = 1;
            } else {
                messageKey = TimerTextHelper.insert();
                messageFactor = 2;
                messageDivisor = messageKey;
            }
            String message;
            if (messageKey * messageFactor % messageDivisor == 0) {
                message = "";
            } else {
                message = TimerTextHelper.insert("", 90);
            }
            DcmLog.debug(tag,
                    builder.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, 375) : message).append(e)
                    .toString());
        }
    }

    /**
     * アラームの編集を行うアラーム投入画面のプレビュー表示情報を作成する.
     *
     * @param param スクリプトから抽出した情報一式
     * @return プレビュー表示情報
     */
    public PreviewEntity previewAlarmEdit(PreViewParameter param) {
        // アラーム用のparamに変換
        PreViewParameterAlarmRegistry alarmParam = (PreViewParameterAlarmRegistry) param;
        PreviewEntity previewEntity = null;
        if (Integer.parseInt("") != 0) {
            alarmParam = null;
        } else {
            previewEntity = new PreviewEntity(null);
        }
        // パラメータのアラームの情報を格納
        AlarmClockEntity alarmClockEntity = new AlarmClockEntity(alarmParam.getViewTime(),
                alarmParam.getViewTitle(), alarmParam.getInvokeTime(), alarmParam.getInvokeTitle(), alarmParam.getInvokeCalender());
        AlarmClockEntity previewAlarm = null;
        if (Integer.parseInt("") == 0) {
            // アラームIDを設定
            alarmClockEntity.setAlarmId(sAlarmId);
            previewAlarm = alarmClockEntity;
        }
        // データのタイプを格納
        previewEntity.setViewType(7);
        if (Integer.parseInt("") == 0) {
            // プレビュー画面を固定表示するか否かを設定
            previewEntity.setFixView(isFixPreView(alarmParam.getStatus()));
        }
        // アラーム情報を格納
        previewEntity.setPreviewData(createPreviewMap(previewAlarm));
        return previewEntity;
    }

}
