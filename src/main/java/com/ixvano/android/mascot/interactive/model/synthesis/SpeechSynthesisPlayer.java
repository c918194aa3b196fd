/*
 * Plays one speech clip, from a raw resource or a file, through a fresh MediaPlayer prepared
 * asynchronously, and moves it between the music and voice-call streams mid-playback. A switch
 * pauses the player, restarts it 200 ms later on the new stream at the saved position, mutes that
 * stream while it prepares and unmutes it 400 ms after start through MuteTask. Each mute lowers a
 * per-stream counter, and reset, cancel and destroy undo any mutes still counted.
 */
package com.ixvano.android.mascot.interactive.model.synthesis;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 音声出力制御クラス
 */
public class SpeechSynthesisPlayer implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    private static final String TAG;

    static {
        int key = XorStringDecoder.lastIndexOf();
        TAG = new String(XorStringDecoder.lastIndexOf(113, key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(80, "")));
    }

    private Context mContext;

    /**
     * 目的のストリームタイプ
     */
    volatile int mTargetStreamType = AudioManager.STREAM_MUSIC;

    private MediaPlayer mPlayer;
    private int mResId = -1;
    private File mDataSourceFile = null;

    /**
     * Start position in milliseconds for the current preparation; onPrepared seeks 400 ms before
     * it, and MuteTask restarts from it.
     */
    volatile int mPos;
    /**
     * True from the moment changeSpeaker pauses a playing clip until clearCallbacks or MuteTask
     * ends the switch; while it is set, a second changeSpeaker only flags mIsChanged.
     */
    volatile boolean mSpeakerChange = false;
    /**
     * Bound to the looper of the thread that constructs the player, so the 200 ms restart and 400
     * ms unmute tasks run on that thread.
     */
    Handler mHandler = new Handler(Looper.myLooper());
    private Runnable mRunnableWait;
    Runnable mRunnableMute;
    Listener mListener;
    /**
     * True while the stream named by mMuteStreamType has been muted by onPrepared and not yet
     * unmuted.
     */
    volatile boolean mIsMuted = false;

    /**
     * Zero or negative; the magnitude counts mutes on the music or voice-call stream that have not
     * been undone, and checkMute issues that many unmutes.
     */
    int mSpeakerMutedCount = 0;
    int mReceiverMutedCount = 0;

    /**
     * 設定変更があったフラグ
     */
    volatile boolean mIsChanged = false;

    AudioManager mAudioManager = null;
    private volatile int mMuteStreamType;
    volatile int mPlayerStreamType;

    public interface Listener {
        /**
         * 再生完了通知
         */
        void onPlayCompleted();

        /**
         * 再生開始通知（場合によって通知されない場合もある。）
         * @param duration 再生時間
         */
        void onPlayStarted(int duration);

        /**
         * エラー通知
         * @param errCode エラーコード
         */
        void onErrorNotification(int errCode, boolean isModel);
    }

    public SpeechSynthesisPlayer(Context context) {
        mContext = context;
        int key = XorStringDecoder.lastIndexOf();
        mAudioManager = (AudioManager) mContext.getSystemService(XorStringDecoder.lastIndexOf(77, key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 80)));
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnPreparedListener(this);
    }

    /**
     * リスナーの設定
     */
    public final void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * スピーカーを変更する処理を行います。
     *
     * @param iStreamType android.media.AudioManagerの定数 <br />STREAM_MUSIC　スピーカー出力<br />
     *                    STREAM_VOICE_CALL 受話器出力
     */
    public final synchronized void changeSpeaker(int iStreamType) {

        // The target is stored even when nothing is playing, so the next doPlay uses it.
        mTargetStreamType = iStreamType;

        if ((mPlayerStreamType == mTargetStreamType)) {
            return;
        }

        // A switch is already under way, so record that its restart must pick up this newer
        // target.
        if (mSpeakerChange) {
            mIsChanged = true;
        }

        try {
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    if (!mSpeakerChange) {
                        mSpeakerChange = true;
                        mIsMuted = false;
                        // This paused player no longer reports completion; each new player made by
                        // resetPlayer gets the listener again.
                        mPlayer.setOnCompletionListener(null);
                        mPlayer.pause();

                        waitAndRestart();
                    }
                }
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * 再生処理を行う<br/>
     *
     * @param indexRes 再生するリソースID
     */
    public final synchronized void play(int indexRes) throws IOException {
        //再生IDをセットする
        mResId = indexRes;

        doPlay(0);
    }

    /**
     * 再生処理を行う<br/>
     *
     * @param filePath ファイルパス.
     */
    public final synchronized void play(File filePath) throws IOException {
        //再生ファイルをセットする
        mDataSourceFile = filePath;

        doPlay(0);
    }

    /**
     * 音声出力準備処理を行う<br/>
     *
     * @param pos 再生開始位置.
     * @throws IOException
     */
    final void doPlay(int pos) throws IOException {

        mPos = pos;
        //プレイヤーを初期化する
        resetPlayer();
        //リソースファイルからの出力をする
        FileInputStream fileInputStream = null;
        AssetFileDescriptor afd = null;
        try {
            // A resource id above zero wins over the file; with neither set, an IOException is
            // thrown and handled below.
            if (mResId > 0) {
                afd = mContext.getResources().openRawResourceFd(
                        mResId);
            }else {
                if(mDataSourceFile != null) {
                    fileInputStream = new FileInputStream(mDataSourceFile);
                }else{
                    throw new IOException();
                }
            }

            //データソースを設定する
            if (fileInputStream != null) {
                // Descriptors passed to setDataSource may be closed by the caller once the call
                // returns, which the finally block does.
                mPlayer.setDataSource(fileInputStream.getFD());
                afd = null;
            } else {
                mPlayer.setDataSource(afd.getFileDescriptor(),
                        afd.getStartOffset(), afd.getLength());
            }

            // ストリームタイプを設定する
            mPlayerStreamType = mTargetStreamType;
            mPlayer.setAudioAttributes(
                    new AudioAttributes.Builder().setLegacyStreamType(mPlayerStreamType).build()
            );

            //準備非同期にする
            mPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            int key = XorStringDecoder.lastIndexOf();
            DcmLog.error(TAG, Thread.currentThread().getId() + XorStringDecoder.lastIndexOf(14, key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(124, "") : ""));
            throw new IOException(e);
        } catch (IllegalStateException e) {
            int key = XorStringDecoder.lastIndexOf();
            DcmLog.error(TAG, Thread.currentThread().getId() + XorStringDecoder.lastIndexOf(315, key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(40, "") : ""));
            throw new IOException(e);
        } catch (IOException e) {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            int key = XorStringDecoder.lastIndexOf();
            DcmLog.error(TAG, Thread.currentThread().getId() + XorStringDecoder.lastIndexOf(144, key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 60)));
            throw e;
        } catch (RuntimeException e) {
            // Any other runtime failure is wrapped so callers see only IOException.
            throw new IOException(e);
        } finally {
            if (afd != null) {
                afd.close();
            }
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        }
    }

    /**
     * 再生処理を終了する<br/>
     * 再生中の場合は、強制的に中断される<br/>
     * 主にインスタンス破棄時などに利用
     */
    public final synchronized void destroy() {
        if (mPlayer != null) {
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
            // clearCallbacks removes pending tasks through mHandler, so it must run before
            // mHandler is set to null; checkMute then undoes every counted mute.
            clearCallbacks();
            checkMute();
            mHandler = null;
        }
    }

    /**
     * 再生中の残り時間を取得する
     *
     * @return 残り再生時間（再生中でない場合は0）
     */
    public final synchronized int checkPlaying() {
        int playTime = 0;
        try {
            if (mPlayer.isPlaying()) {
                // Remaining milliseconds, e.g. duration 5000 and position 3200 give 1800; a
                // negative result is clamped to 0, and an IllegalStateException from the player
                // yields 0.
                playTime = mPlayer.getDuration() - mPlayer.getCurrentPosition();
                if (playTime < 0) {
                    playTime = 0;
                }
            }
        } catch (IllegalStateException e) {
        }
        return playTime;
    }

    /**
     * 再生を停止する
     */
    public final synchronized void reset() {
        // With both sources cleared, a later doPlay without a new play call throws IOException.
        mResId = -1;
        mDataSourceFile = null;
        try {
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
            }
        } catch (IllegalStateException e) {
        }
        clearCallbacks();
        checkMute();
    }

    /**
     * 再生を停止する
     */
    public final synchronized void cancel() {
        mResId = -1;
        mDataSourceFile = null;
        if (mPlayer != null) {
            try {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
            } catch (IllegalStateException e) {
            }
            // Unlike reset, cancel detaches all listeners so this player sends no further
            // callbacks; resetPlayer attaches them to the next player.
            mPlayer.setOnErrorListener(null);
            mPlayer.setOnPreparedListener(null);
            mPlayer.setOnCompletionListener(null);

        }
        clearCallbacks();
        checkMute();
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        //再生IDをクリアする
        mResId = -1;
        mDataSourceFile = null;
        // Requires setListener to have been called, since the listener is used without a null
        // check.
        mListener.onPlayCompleted();
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        //native側でエラーが発生し、ネイティブでリセットされた場合
        if (what == 100) {
            // what 100 is MediaPlayer.MEDIA_ERROR_SERVER_DIED and maps to code 610; every other
            // error maps to 999. Returning true marks the error handled, so MediaPlayer does not
            // also call onCompletion.
            mListener.onErrorNotification(610, false);

        } else {
            mListener.onErrorNotification(999, false);
        }
        return true;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        int pos = 0;
        synchronized (mPlayer) {
            // Restarts resume 400 ms before the saved position, e.g. mPos 1500 seeks to 1100 and
            // mPos 300 seeks to 0; a first play with mPos 0 does not seek.
            if (mPos > 0) {
                pos = mPos;
                pos -= 400;
                if (pos < 0) {
                    pos = 0;
                }
                mPlayer.seekTo(pos);
            }

            boolean isNavi = ApplicationContext.isNavigationGuidance(mContext);

            // During a switch the new stream is muted before start and counted, unless navigation
            // guidance is active, in which case no mute is applied.
            if (mSpeakerChange && !isNavi) {
                //ミュートする
                mAudioManager.adjustStreamVolume(mPlayerStreamType, AudioManager.ADJUST_MUTE, 0);
                if (mPlayerStreamType == AudioManager.STREAM_MUSIC) {
                    mSpeakerMutedCount--;
                }
                if (mPlayerStreamType == AudioManager.STREAM_VOICE_CALL) {
                    mReceiverMutedCount--;
                }
                mIsMuted = true;
                mMuteStreamType = mPlayerStreamType;
                mPlayer.setOnCompletionListener(this);
            }

            // Started only when the prepared stream is still the target; a switch reports the
            // duration minus the seek position, e.g. 5000 - 1100 = 3900, and schedules the unmute
            // 400 ms later.
            if (mPlayerStreamType == mTargetStreamType) {
                mPlayer.start();
                if (mSpeakerChange) {
                    //ミュート解除
                    waitAndSetMute(mPlayerStreamType, false);
                    mListener.onPlayStarted(mPlayer.getDuration() - pos);
                } else {
                    mListener.onPlayStarted(mPlayer.getDuration());
                }
                return;
            }
            // The target changed while preparing, so any mute applied above is undone and counted
            // before preparing again.
            if (mSpeakerChange) {
                //ミュートしていた場合は、解除
                if (mIsMuted) {

                    mAudioManager.adjustStreamVolume(mMuteStreamType, AudioManager.ADJUST_UNMUTE, 0);
                    mIsMuted = false;
                    if (mMuteStreamType == AudioManager.STREAM_MUSIC) {
                        if (mSpeakerMutedCount < 0) {
                            mSpeakerMutedCount++;
                        }
                    }
                    if (mMuteStreamType == AudioManager.STREAM_VOICE_CALL) {
                        if (mReceiverMutedCount < 0) {
                            mReceiverMutedCount++;
                        }
                    }
                }
            }

            // Outside a switch the clip restarts from 0 on the new stream; an IOException here
            // ends the attempt without notifying the listener.
            try {
                //再生位置とストリームタイプを変更して、再生を再開始する。
                if (mSpeakerChange) {
                    doPlay(mPos);
                } else {
                    doPlay(0);
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * 再生を再開始する
     */
    private void waitAndRestart() {
        mRunnableWait = new Runnable() {
            @Override
            public void run() {
                if (mPlayer == null) {
                    int key = XorStringDecoder.lastIndexOf();
                    DcmLog.error(TAG, XorStringDecoder.lastIndexOf(109, key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(85, "")));
                    return;
                }
                // Position is read after the 200 ms delay from the paused player, then doPlay
                // prepares a new player on the target stream from there.
                int playingPos = mPlayer.getCurrentPosition();
                try {
                    //再生位置とストリームタイプを変更して、再生を再開始する。
                    doPlay(playingPos);
                } catch (IOException e) {
                    mListener.onErrorNotification(999, false);
                }
                mHandler.removeCallbacks(mRunnableWait);
            }
        };
        mHandler.postDelayed(mRunnableWait, 200);
    }

    /**
     * 400ミリ秒後にミュート、またはミュート解除を行う
     */
    private void waitAndSetMute(final int type, final boolean isMute) {
        // Only one mute task is tracked; a later call replaces mRunnableMute, which MuteTask and
        // clearCallbacks use to remove it.
        mRunnableMute = new MuteTask(this, isMute, type);
        mHandler.postDelayed(mRunnableMute, 400);
    }

    private void clearCallbacks() {
        // If onPrepared muted a stream that MuteTask has not yet unmuted, undo it now so the
        // stream is not left silent.
        if (mSpeakerChange) {
            if (mIsMuted) {
                //まだミュート解除されていない
                mAudioManager.adjustStreamVolume(mMuteStreamType, AudioManager.ADJUST_UNMUTE, 0);
                if (mMuteStreamType == AudioManager.STREAM_MUSIC) {
                    if (mSpeakerMutedCount < 0) {
                        mSpeakerMutedCount++;
                    }
                }
                if (mMuteStreamType == AudioManager.STREAM_VOICE_CALL) {
                    if (mReceiverMutedCount < 0) {
                        mReceiverMutedCount++;
                    }
                }

            }
            mSpeakerChange = false;
        }
        mIsMuted = false;

        // Pending restart and unmute tasks are dropped, so neither delayed task runs after reset,
        // cancel or destroy.
        if (mRunnableWait != null) {
            mHandler.removeCallbacks(mRunnableWait);
            mRunnableWait = null;
        }
        if (mRunnableMute != null) {
            mHandler.removeCallbacks(mRunnableMute);
            mRunnableMute = null;
        }

    }

    /**
     * カウントをチェックし、残っているミュートを解除する。
     */
    private void checkMute() {

        // The loop runs once per counted mute, e.g. a count of -2 gives i = 0 and -1, two unmute
        // calls, before both counters return to 0.
        if (mSpeakerMutedCount < 0) {
            for (int i = 0; i > mSpeakerMutedCount; i--) {
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            }
        }
        if (mReceiverMutedCount < 0) {
            for (int i = 0; i > mReceiverMutedCount; i--) {
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_UNMUTE, 0);
            }
        }
        mSpeakerMutedCount = 0;
        mReceiverMutedCount = 0;

    }

    /**
     * プレイヤーを初期化する
     */
    private void resetPlayer() {
        //プレイヤーの初期化を行う。
        mPlayer.release();
        mPlayer = null;
        // Each preparation uses a fresh MediaPlayer with all three listeners reattached, which
        // also restores the listeners that cancel removed.
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnPreparedListener(this);
    }
}
