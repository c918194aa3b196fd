package com.ixvano.android.mascot.interactive.model.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.model.interpretation.AudioStreamViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.CommandParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameterSendMessage;
import com.ixvano.android.mascot.interactive.model.interpretation.IntendedInterpretationEntity;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterLockSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class CommandThread extends Thread {
    private static volatile PhoneBookDatabase.PhoneBookResult sPhoneBookResult;
    VoiceAgentManager mManager = null;
    Context mContext = null;
    private AbstractDatabase mDbInstance = null;
    private ScheduleMemoDataManager mScheduleMemoDbInstance = null;
    private IntendedInterpretationEntity mTable = null;
    private List<Runnable> mHandlerPool = new ArrayList<>();
    private Handler mHandler = new Handler(Looper.myLooper());
    private boolean mRecognitionServerConnectionFailed = false;
    private boolean mIsReadNews = false;
    private AudioStreamViewParameter mAudioStream = null;
    private Runnable mDelayRunnable = null;
    private boolean mIsShowingAutomaticExecutionPreview;

    private void overrideSchedulePreviewSid(Object parameter) {
        // プレビュー情報を取得
        PreviewEntity preEntity = mManager.getPreviewInfo();
        if (preEntity.getViewType() != 3) {
            DcmLog.error(XorStringDecoder.lastIndexOf(7, ""), XorStringDecoder.lastIndexOf(130, "") + preEntity.getViewType());
            return;
        }
        // 対象データを取得
        ScheduleEntity sEntity = (ScheduleEntity) preEntity.getPreviewData(null);
        if (sEntity == null) {
            DcmLog.warning(XorStringDecoder.lastIndexOf(4, ""), XorStringDecoder.lastIndexOf(4, ""));
            return;
        }
        // リクエストパラメータの種類に応じて書き換える
        if (parameter instanceof String) {
            // 文字列の場合はSIDを書き換える
            sEntity.setSid((String) parameter);
        } else if (parameter instanceof Integer) {
            // 数値の場合はIDを書き換える
            sEntity.setId((Integer) parameter);
            sEntity.setDataType(5);
        } else {
            // それ以外は書き換えない
            DcmLog.warning(XorStringDecoder.lastIndexOf(441, ""), XorStringDecoder.lastIndexOf(-97, ""));
        }
    }

    /**
     * 効果音再生<br />
     * ミュート中は効果音を鳴らさずに入力を開始する
     */
    private void playSoundEffect() {
        // 音声認識の接続を準備する
        if (!prepareRecognition(true)) {
            return;
        }
        if (mManager.isMute()) {
            startInput(1000);
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mManager.playSoundEffect(VoiceAgentManager.RequestFrom.COMMAND_THREAD, false);
            }
        });
        waitComplete();
    }

    private void playSoundEffectNow() {
        // 音声認識の接続を準備する
        if (!prepareRecognition(true)) {
            return;
        }
        if (mManager.isMute()) {
            startInput(0);
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mManager.playSoundEffectNow(VoiceAgentManager.RequestFrom.COMMAND_THREAD, false);
            }
        });
        waitComplete();
    }

    /**
     * ストリーミング再生<br />
     * メインスレッドで再生を行い、完了を待つ
     *
     * @param param パラメータ
     */
    private void playStreaming(ViewParameter param) {
        AudioStreamViewParameter streamParam = (AudioStreamViewParameter) param;
        mAudioStream = streamParam;
        runOnMainThread(new CommandDispatchTask(this, streamParam, 1));
        waitComplete();
    }

    private boolean prepareRecognition(boolean enable) {
        if (mIsShowingAutomaticExecutionPreview) {
            // 自動実行のプレビュー表示中は何もせずに返す
            return false;
        }
        if (!enable) {
            return false;
        }
        if (mRecognitionServerConnectionFailed) {
            return false;
        }

        connectRecognition();

        if (mManager.isDisconnectedRecognition()) {
            mRecognitionServerConnectionFailed = true;
        }

        return !mRecognitionServerConnectionFailed;
    }

    /**
     * @return 各データのキーをKey.nextChild()で振り直したマップ
     */
    private Map<Integer, ContactData> remapKey(PreviewEntity.Key prevKey, Collection<ContactData> orig, final int max) {
        // 新しいキーを割り振る.
        Map<Integer, ContactData> contact = new TreeMap<>();
        for (ContactData contactData : orig) {
            if (max <= contact.size()) {
                break;
            }
            contact.put(prevKey.nextChild(), contactData);
        }
        return contact;
    }

    private Map<Integer, Object> remapKeyPhoneBook(int startKey, boolean useTel, boolean useEmail) {
        final Map<Integer, Object>[] saveData = new Map[1];
        int count = 0;
        int limit = 100;
        PreviewEntity.Key parentKey = new PreviewEntity.Key();
        saveData[0] = new TreeMap<>();
        List<PhoneBookEntity> savedDataList = sPhoneBookResult.getSavedDataList();
        for (PhoneBookEntity savedData : savedDataList) {
            int index = parentKey.nextParent();
            if (useTel && !useEmail) {
                Map<Integer, ContactData> phoneNo = savedData.getPhoneNo();
                if (phoneNo != null) {
                    savedData.setPhoneNo(remapKey(parentKey, phoneNo.values(), limit - count));
                    count += savedData.getPhoneNo().size();
                }
                savedData.setMailAddress(null);
            } else if (!useTel && useEmail) {
                Map<Integer, ContactData> mailAddress = savedData.getMailAddress();
                if (mailAddress != null) {
                    savedData.setMailAddress(remapKey(parentKey, mailAddress.values(), limit - count));
                    count += savedData.getMailAddress().size();
                }
                savedData.setPhoneNo(null);
            } else if (!useTel && !useEmail) {
                // 電話番号もメールアドレスも使わない場合は両方を外す
                savedData.setMailAddress(null);
                savedData.setPhoneNo(null);
                count++;
            }
            saveData[0].put(index, savedData);
            if (count >= limit) {
                break;
            }
        }
        return saveData[0];
    }

    private void requestSpeechSynthesis(final String toSpeak, final boolean isImmediately) {
        // 音声認識の接続を準備する
        final boolean micOn = prepareRecognition(isImmediately);
        if (mManager.isMute()) {
            if (micOn) {
                startInput(1000);
            }
            return;
        }
        // 音声合成に接続できない場合は読み上げない
        if (!connectSpeechSynsthesis()) {
            if (micOn) {
                playSoundEffectNow();
            }
            return;
        }

        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mManager.startSpeechSynthesis(toSpeak, VoiceAgentManager.RequestFrom.COMMAND_THREAD, micOn);
                    setDoneReadOut(true);
                } catch (IllegalArgumentException e) {
                    DcmLog.error(TimerTextHelper.insert("", 4), TimerTextHelper.insert("", 37), e);
                    // 失敗として処理
                    fail();
                } catch (IOException e) {
                    DcmLog.error(TimerTextHelper.insert("", 3025), TimerTextHelper.insert("", 5), e);
                    // 失敗として処理
                    fail();
                }
            }
        });

        try {
            waitComplete();
        } catch (Exception e) {
            // FailureException以外はそのまま投げ直す
            if (!(e instanceof FailureException)) {
                throw e;
            }
            notFailed();
            if (micOn) {
                playSoundEffect();
            }
        }
    }

    private void requestTerminalInfo(GeneralParameter parameter) {
        sendTerminalInfo(parameter.getInputKind(), parameter.getInputInfo(),
                parameter.getReadingDelimited(), parameter.getInscriptionDelimited());
    }

    private synchronized void runOnMainThreadDelayed(Runnable runnable, int delayed) {
        setRunningState(1);
        mDelayRunnable = new CommandDispatchTask(this, runnable, 0);
        // 指定時間後にメインスレッドで実行する
        mHandler.postDelayed(mDelayRunnable, delayed);
        mHandlerPool.add(runnable);
    }

    private synchronized void saveDbInstance(AbstractDatabase dbInstance) {
        mDbInstance = dbInstance;
    }

    private synchronized void saveScheduleMemoDbInstance(ScheduleMemoDataManager dbInstance) {
        mScheduleMemoDbInstance = dbInstance;
    }

    private void searchLock(OrderParameter param) {
        try {
            OrderParameterLockSearch lockParam = (OrderParameterLockSearch) param;
            if (lockParam.getPattern() != 1) {
                throw new FailureException(TimerTextHelper.insert("", 2491));
            }
            List<CommandParameter> commands = null;
            if (mManager.inKeyguard() && !VoiceAgentConfig.getInstance(mContext).getPrivacySetting(mContext)) {
                // キーガード表示中でプライバシー設定が無効の場合
                commands = getBranch(mTable, 31);
            } else {
                // 通常
                commands = getBranch(mTable, 32);
            }
            if (commands != null) {
                runCommands(commands);
            }
        } catch (Throwable t) {
            // 検査例外を宣言せずに投げ直す
            throw sneakyRethrow(t);
        }
    }

    private MascotEntity searchMascot(int id) {
        final MascotEntity entity = new MascotEntity();
        runOnMainThread(new MascotCommandTask(this, id, entity));
        waitComplete();
        return entity;
    }

    private void sendMessage(GeneralParameter parameter) {
        GeneralParameterSendMessage sendMessageParam = (GeneralParameterSendMessage) parameter;
        String commonMessage = sendMessageParam.getMessage();

        if (commonMessage.contains(XorStringDecoder.lastIndexOf(2655, ""))) {
            // 該当する文字列を再生位置(ミリ秒を秒に変換した値)で置き換える
            int audioPositionSec = VoiceAgentConfig.getInstance(mContext).getAudioPosition() / 1000;
            commonMessage = commonMessage.replaceAll(XorStringDecoder.lastIndexOf(91, ""), String.valueOf(audioPositionSec));
        }

        EventNotifier notifier = new EventNotifier(this,
                commonMessage, sendMessageParam, 2);
        runOnMainThread(notifier);
        waitComplete();
    }

    private void sendTerminalInfo(final int infoKind, final String readText, final String readingDelimited, final String inscriptionDelimited) {
        Runnable runnable = () -> sendTerminalInfoOnMainThread(infoKind, readText, readingDelimited, inscriptionDelimited);

        runOnMainThread(runnable);
        waitComplete();
    }

    private void setReadNews(boolean isReadNews) {
        mIsReadNews = isReadNews;
    }
}
