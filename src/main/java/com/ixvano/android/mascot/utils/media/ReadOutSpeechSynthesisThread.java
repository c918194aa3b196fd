/*
 * Runs one read-out request on its own HandlerThread. Text is synthesized to a temp file, or a
 * given file path is used directly; the audio is then played through a player from the shared
 * ReadOutPlayerManager, and the listener hears of start, completion, stop or error. After start,
 * each step is a message on the worker looper, so the steps run one at a time, and the player's
 * completion is turned back into a message. Completion, stop and error each release the player,
 * post the listener call to the main looper and then call destroy, which quits the looper and
 * drops the instance's references. A static key set tracks recognition deterrence across instances
 * and broadcasts when it becomes non-empty and again when it becomes empty.
 */
package com.ixvano.android.mascot.utils.media;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

public class ReadOutSpeechSynthesisThread {
    public static final String TAG = "";
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * Message codes for the worker looper; ReadOutHandler matches the same values as literals 1 to
     * 5, so both must stay in step.
     */
    private static final int MESSAGE_START_SYNTHESIS = 1;
    private static final int MESSAGE_START_PLAY = 2;
    private static final int MESSAGE_STOP_THREAD = 3;
    private static final int MESSAGE_ERROR = 4;
    private static final int MESSAGE_COMP_PLAY = 5;

    /**
     * Used only as a set of deterrence keys from all instances, so the value 0 carries no meaning;
     * keys are weak, so an entry also leaves once nothing else references its key.
     */
    private static Map<Object, Integer> sDeterrenceKeywordDetectList = new WeakHashMap<>();

    private int mPriority;
    private Context mContext;
    private ReadOutSpeechSynthesis mSynthesis;
    private OnReadOutPlayListener mCallback;
    private ReadOutConflictResolver mResolver;
    private ReadOutPlayerManager mPlayerManager;
    /**
     * Identifies this request: it names the worker thread, locates the synthesized temp file and
     * finds this request's player in the shared manager.
     */
    private int mSequenceNumber;
    private long mThreadStartBaseTime;
    private ReadOutSoundData mReadOutSoundData;
    private ReadOutSoundData mReadOutFileData;
    /**
     * Null before start and after destroy; stop relies on this to tell that there is nothing to
     * stop.
     */
    private Handler mHandler;
    private long mDelayTime;
    /**
     * Key from startDeterrenceKeywordDetect, kept so destroy removes exactly this request's entry.
     */
    private Object mDeterrenceKey;

    /**
     * コンストラクタ
     *
     * @param context Context
     * @param sequenceNumber シーケンス番号
     * @param priority 開始時の優先順位
     * @param resolver ReadOutConflictResolver
     * @param callback OnReadOutPlayListener
     */
    public ReadOutSpeechSynthesisThread(Context context, final int sequenceNumber,
                                        final int priority,
                                        ReadOutConflictResolver resolver,
                                        OnReadOutPlayListener callback) {
        mContext = context;
        mSequenceNumber = sequenceNumber;
        mPriority = priority;
        mResolver = resolver;
        mCallback = callback;
    }

    /**
     * 阻害音声認識を停止
     *
     * @param context Context
     * @param key     startDeterrenceKeywordDetect で取得したキー
     */
    public static void cancelDeterrenceKeywordDetect(Context context, Object key) {
        // Removing an absent key changes nothing, but the broadcast is still sent whenever the set
        // is empty afterwards.
        sDeterrenceKeywordDetectList.remove(key);

        if (sDeterrenceKeywordDetectList.isEmpty()) {
            Intent intent = new Intent(XorStringDecoder.lastIndexOf(703, ""));
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * 合成処理および再生処理の完了
     */
    final void completePlay() {
        ReadOutPlayer player;
        if (mPlayerManager != null) {
            player = mPlayerManager.getPlayer(mSequenceNumber);
            if (player != null) {
                player.release();
            }
        }

        if (mCallback != null) {
            // These values are copied into locals because destroy below clears mCallback before
            // the posted runnable runs.
            int sequenceNumber = mSequenceNumber;
            OnReadOutPlayListener callback = mCallback;
            // The main-thread handler is built from mContext now, since destroy clears mContext;
            // the listener therefore runs on the main thread, not the worker.
            Handler handler = new Handler(mContext.getMainLooper());
            Runnable runnable = () -> runPlayCompleted(callback, sequenceNumber);
            handler.post(runnable);
        }

        // destroy comes last so the lookups and copies above still see live fields.
        destroy();
    }

    /**
     * リソースの開放
     */
    private synchronized void destroy() {
        // Quitting the looper ends the worker thread, and any messages still queued are discarded
        // rather than handled.
        if (mHandler != null) {
            mHandler.getLooper().quit();
            mHandler = null;
        }

        if (mReadOutSoundData != null) {
            mReadOutSoundData.closeDescriptor();
        }
        mReadOutSoundData = null;

        if (mReadOutFileData != null) {
            mReadOutFileData.closeDescriptor();
        }
        mReadOutFileData = null;

        mCallback = null;

        mSynthesis = null;

        if (mPlayerManager != null) {
            ReadOutPlayer player = mPlayerManager.getPlayer(mSequenceNumber);
            if (player != null) {
                // The manager's isPlaying check or stop can throw IllegalStateException when the
                // player's state does not allow it; the exception is caught so release below still
                // runs.
                try {
                    if (mPlayerManager.isPlaying(mSequenceNumber)) {
                        player.stop();
                    }
                } catch (IllegalStateException e) {
                }
                player.release();
            }
        }
        mPlayerManager = null;

        if (mResolver != null) {
            // Deterrence is cancelled only if the resolver requested it. The key is null if
            // playback never registered one, and then nothing is removed.
            if (mResolver.isRecognitionDeterrence()) {
                cancelDeterrenceKeywordDetect(mContext, mDeterrenceKey);
            }
            mResolver = null;
        }
        mDeterrenceKey = null;

        mContext = null;
    }

    /**
     * エラー発生時の停止処理
     *
     * @param error エラーコード
     */
    final void handleError(final int error) {
        if (mPlayerManager != null) {
            ReadOutPlayer player = mPlayerManager.getPlayer(mSequenceNumber);
            if (player != null) {
                player.stop();
                player.release();
            }
        }

        // The code reaches onErrorStopped unchanged. Values set in this class: -1 no AudioManager,
        // -2 synthesis threw, -3 synthesis reported failure, -4 no player or starting failed, -8
        // the resolver declined while music was active.
        if (mCallback != null) {
            int sequenceNumber = mSequenceNumber;
            OnReadOutPlayListener listenerObject = mCallback;
            Handler handler = new Handler(mContext.getMainLooper());
            Runnable runnable = () -> runErrorStopped(listenerObject, error, sequenceNumber);
            handler.post(runnable);
        }

        destroy();
    }

    /**
     * 阻害音声認識の有無を取得
     *
     * @return true:阻害音声認識実行
     */
    public static boolean isDeterrenceKeywordDetect() {
        return !sDeterrenceKeywordDetectList.isEmpty();
    }

    /**
     * 再生完了通知
     *
     * @param listener OnReadOutPlayListener
     * @param sequenceNumber シーケンス番号
     */
    private static void runPlayCompleted(OnReadOutPlayListener listener, int sequenceNumber) {
        listener.onPlayCompleted(sequenceNumber);
    }

    /** Routes of ReadOutListenerRunnable and ReadOutDispatchRunnable. */
    static void notifyPlayCompletedOnStop(OnReadOutPlayListener listener, int sequenceNumber) {
        // Calls the listener directly on the caller's thread, whereas completePlay posts to the
        // main looper.
        runPlayCompleted(listener, sequenceNumber);
    }

    static void notifyPlayCompletedOnComplete(OnReadOutPlayListener listener, int sequenceNumber) {
        runPlayCompleted(listener, sequenceNumber);
    }

    static void notifyErrorStopped(OnReadOutPlayListener listener, int error, int sequenceNumber) {
        runErrorStopped(listener, error, sequenceNumber);
    }

    private static void runErrorStopped(OnReadOutPlayListener listener, int error, int sequenceNumber) {
        listener.onErrorStopped(error, sequenceNumber);
    }

    /**
     * 開始された再生の完了通知
     *
     * @param player MediaPlayer
     */
    private void runStartPlayCompletion(MediaPlayer player) {
        // Turns the player's completion into a message so that completePlay runs on the worker
        // looper, in order with the other steps.
        mHandler.sendEmptyMessage(MESSAGE_COMP_PLAY);
    }

    public static void notifyPlayerCompletion(ReadOutSpeechSynthesisThread thread, MediaPlayer player) {
        thread.runStartPlayCompletion(player);
    }

    /**
     * 停止済み再生の完了通知
     *
     * @param listener OnReadOutPlayListener
     * @param sequenceNumber シーケンス番号
     */
    private static void runStopPlayCompleted(OnReadOutPlayListener listener, int sequenceNumber) {
        // A stop is also reported through onPlayCompleted, so the listener receives the same
        // callback for a stop as for finished playback.
        listener.onPlayCompleted(sequenceNumber);
    }

    /**
     * 阻害音声認識を開始
     *
     * @param context Context
     * @return 停止時に指定するキー
     */
    public static Object startDeterrenceKeywordDetect(Context context) {
        // Broadcasts only on the change from empty to one key. For example, A starts (broadcast),
        // B starts (none), A cancels (none), B cancels (broadcast).
        if (sDeterrenceKeywordDetectList.isEmpty()) {
            Intent intent = new Intent(XorStringDecoder.lastIndexOf(4, ""));
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        // A fresh Object is an identity key, so every call gets a distinct entry, even two calls
        // from the same caller.
        Object key = new Object();
        sDeterrenceKeywordDetectList.put(key, 0);

        return key;
    }

    /**
     * 再生を開始
     */
    private void startPlay() {
        // Plays the file that synthesis produced, found by this request's sequence number.
        String path = ReadOutConflictManager.getTempFilePath(mContext, mSequenceNumber);
        startPlay(path);
    }

    /**
     * 音声合成を開始
     *
     * @param message Message
     */
    final void startSynthesis(Message message) {
        Context context = mContext;

        // If music is already playing, the resolver decides whether this read-out may go ahead; a
        // false answer ends the request with -8 before any synthesis.
        AudioManager manager = (AudioManager) context.getSystemService(TimerTextHelper.insert("", -3));

        if (manager != null) {
            if (manager.isMusicActive()) {
                if (!mResolver.onConflictStarting(mContext, 1, null)) {
                    Message msg = Message.obtain();
                    msg.what = MESSAGE_ERROR;
                    msg.arg1 = -8;
                    mHandler.sendMessage(msg);
                    return;
                }
            }
        } else {
            DcmLog.error(TimerTextHelper.insert("", 59), TimerTextHelper.insert("", 629));

            Message msg = Message.obtain();
            msg.what = MESSAGE_ERROR;
            msg.arg1 = -1;
            mHandler.sendMessage(msg);
            return;
        }

        // A new synthesizer is made for each request and cleared in finally, whatever the outcome.
        mSynthesis = new ReadOutSpeechSynthesis(mContext, mSequenceNumber);

        try {
            // On success only START_PLAY is queued, so playback starts in the next message, after
            // this one returns.
            boolean success = mSynthesis.requestForSynthesis(((ReadOutTextData) message.obj).mText,
                    ((ReadOutTextData) message.obj).mId,
                    ((ReadOutTextData) message.obj).mIdPass);
            if (success) {
                int id = MESSAGE_START_PLAY;
                mHandler.sendEmptyMessage(id);
            } else {
                int id = MESSAGE_ERROR;
                Message msg = Message.obtain();
                msg.what = id;
                msg.arg1 = -3;
                mHandler.sendMessage(msg);
            }
        } catch (IOException e) {
            // I/O failures and runtime exceptions both map to -2.
            Message msg = Message.obtain();
            msg.what = MESSAGE_ERROR;
            msg.arg1 = -2;
            mHandler.sendMessage(msg);
        } catch (RuntimeException e) {
            Message msg = Message.obtain();
            msg.what = MESSAGE_ERROR;
            msg.arg1 = -2;
            mHandler.sendMessage(msg);
        } finally {
            mSynthesis = null;
        }
    }

    /**
     * スレッドを停止
     *
     * @param message Message
     */
    final void stopThread(Message message) {
        if (mPlayerManager != null) {
            ReadOutPlayer player = mPlayerManager.getPlayer(mSequenceNumber);
            if (player != null) {
                if (mPlayerManager.isPlaying(mSequenceNumber)) {
                    player.stop();
                }
                player.release();
            }
        }

        // Completion uses the same copy-then-post pattern, so the listener call survives destroy
        // clearing mCallback and mContext.
        if (mCallback != null) {
            int sequenceNumber = mSequenceNumber;
            OnReadOutPlayListener callback = mCallback;
            Handler handler = new Handler(mContext.getMainLooper());
            Runnable runnable = () -> runStopPlayCompleted(callback, sequenceNumber);
            handler.post(runnable);
        }

        destroy();
    }

    /**
     * 読み上げ処理を開始.
     *
     * @param textData       読み上げテキスト
     * @param id             読み上げID
     * @param password       読み上げパスワード
     * @param playSoundData  結合する音声データ
     * @param delayResId     再生開始時の待機時間
     */
    public synchronized void start(String textData, String id, String password,
                                   ReadOutSoundData playSoundData, long delayResId) {
        // Keeps the sound data that is joined with the synthesized audio at playback, and the
        // delay used as the file's wait time.
        mThreadStartBaseTime = SystemClock.elapsedRealtime();
        mReadOutSoundData = playSoundData;
        mDelayTime = delayResId;

        // Each request gets its own HandlerThread, named by a format string and the sequence
        // number.
        String name = String.format(XorStringDecoder.lastIndexOf(595, ""), mSequenceNumber);
        HandlerThread thread = new HandlerThread(name);
        thread.start();

        // This handler sends START_PLAY to the no-argument startPlay, which reads the synthesized
        // temp file.
        mHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MESSAGE_START_SYNTHESIS:
                        startSynthesis(msg);
                        break;

                    case MESSAGE_START_PLAY:
                        startPlay();
                        break;

                    case MESSAGE_STOP_THREAD:
                        stopThread(msg);
                        break;

                    case MESSAGE_ERROR:
                        handleError(msg.arg1);
                        break;

                    case MESSAGE_COMP_PLAY:
                        completePlay();
                        break;

                    default:
                        break;
                }
            }
        };

        // Flow for this entry: START_SYNTHESIS, then START_PLAY on success, then COMP_PLAY when
        // the player finishes; any failure sends MESSAGE_ERROR instead.
        Message message = Message.obtain();
        message.what = MESSAGE_START_SYNTHESIS;
        message.obj = new ReadOutTextData(textData, id, password);
        mHandler.sendMessage(message);
    }

    /**
     * 読み上げ処理を開始.
     *
     * @param guideTextPath  読み上げデータのファイルパス
     * @param playSoundData  結合再生データ
     * @param delayResId     再生開始時の待機時間
     */
    public synchronized void start(String guideTextPath,
                                   ReadOutSoundData playSoundData, long delayResId) {
        mThreadStartBaseTime = SystemClock.elapsedRealtime();
        mReadOutSoundData = playSoundData;
        mDelayTime = delayResId;

        String name = String.format(XorStringDecoder.lastIndexOf(2, ""), mSequenceNumber);
        HandlerThread thread = new HandlerThread(name);
        thread.start();

        // ReadOutHandler takes the path from the GuideanceData in obj, so the first message starts
        // playback directly.
        mHandler = new ReadOutHandler(this, thread.getLooper());

        Message message = Message.obtain();
        message.what = MESSAGE_START_PLAY;
        message.obj = new GuideanceData(guideTextPath);
        mHandler.sendMessage(message);
    }

    /**
     * 読み上げ停止処理を開始する.
     *
     * @param reason 停止理由
     */
    public synchronized void stop(int reason) {
        // The stop is processed only after messages already queued; with no handler only a debug
        // log is written.
        if (mHandler != null) {
            Message message = Message.obtain();
            message.what = MESSAGE_STOP_THREAD;
            message.arg1 = reason;
            mHandler.sendMessage(message);
        } else {
            DcmLog.debug(
                    TimerTextHelper.insert("", 4),
                    TimerTextHelper.insert("", 4) + mSequenceNumber);
        }
    }

    /**
     * 再生を開始
     *
     * @param path ファイルパス
     */
    final void startPlay(String path) {
        ReadOutPlayerManager playerManager = null;

        // A null path leaves mReadOutFileData null, and the player is requested with the joined
        // sound data alone.
        if (path != null) {
            mReadOutFileData = new ReadOutSoundData(path);

            mReadOutFileData.setWaitTime(mDelayTime);
        } else {
            mReadOutFileData = null;
        }

        // Storing the shared manager lets stop, error and destroy find this request's player by
        // sequence number.
        playerManager = ReadOutPlayerManager.getInstance();
        mPlayerManager = playerManager;

        ReadOutPlayer player = playerManager.createPlayer(mContext, mSequenceNumber,
                mReadOutFileData, mReadOutSoundData);

        Context context = mContext;

        // The music-active check is repeated here because the path-based start reaches playback
        // without synthesis; the player already exists at this point.
        AudioManager audioManager = (AudioManager) context.getSystemService(TimerTextHelper.insert("", 2));

        if (audioManager != null) {
            if (audioManager.isMusicActive()) {
                if (!mResolver.onConflictStarting(mContext, 1, null)) {
                    Message msg = Message.obtain();
                    msg.what = MESSAGE_ERROR;
                    msg.arg1 = -8;
                    mHandler.sendMessage(msg);
                    return;
                }
            }
        } else {
            DcmLog.error(TimerTextHelper.insert("", 6), TimerTextHelper.insert("", 3));

            Message msg = Message.obtain();
            msg.what = MESSAGE_ERROR;
            msg.arg1 = -1;
            mHandler.sendMessage(msg);
            return;
        }

        if (player != null) {
            player.setOnCompletionListener(this::runStartPlayCompletion);

            try {
                if (mResolver != null) {
                    // Deterrence is registered just before playback begins, and its key is saved
                    // for destroy to cancel.
                    if (mResolver.isRecognitionDeterrence()) {
                        mDeterrenceKey = startDeterrenceKeywordDetect(mContext);
                    }
                }

                player.start();

                // onPlayStarted is called directly on the worker thread, unlike the completion and
                // error callbacks.
                mCallback.onPlayStarted(mSequenceNumber);
            } catch (RuntimeException e) {
                // -4 also covers a runtime exception thrown from the listener's onPlayStarted.
                Message msg = Message.obtain();
                msg.what = MESSAGE_ERROR;
                msg.arg1 = -4;
                mHandler.sendMessage(msg);
            }
        } else {
            Message msg = Message.obtain();
            msg.what = MESSAGE_ERROR;
            msg.arg1 = -4;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Carries the three values passed to requestForSynthesis as the obj of
     * MESSAGE_START_SYNTHESIS.
     */
    public class ReadOutTextData {
        public String mText;
        public String mId;
        public String mIdPass;

        public ReadOutTextData(String text, String id, String idPass) {
            mText = text;
            mId = id;
            mIdPass = idPass;
        }
    }

    /**
     * ガイダンス読み上げデータ.
     */
    public class GuideanceData {
        public String mTextPath; // 読み上げデータのファイルパス

        /**
         * コンストラクタ
         *
         * @param textPath 読み上げデータのファイルパス
         */
        public GuideanceData(String textPath) {
            mTextPath = textPath;
        }
    }

}
