/*
 * Starts speech bubble read-alouds through a shared ReadOutConflictManager and tracks each
 * accepted one until its completion or error callback arrives. Each one is keyed by the id that
 * the manager returns. start runs the license, roaming and volume checks. It may put a
 * notification chime with configured delays before the speech, and it passes a
 * ReadAloudConflictResolver that decides which other read-outs may coexist with it. The manager
 * reference and the playing map are created lazily, and both are dropped when the last entry is
 * removed. A device read-aloud raises a rollback flag that stays on until its audio starts or
 * onCompleteRollBackValidTime is called.
 */
package com.ixvano.android.mascot.readaloud;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.devicestate.RoamingStateObserver;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.media.OnReadOutPlayListener;
import com.ixvano.android.mascot.utils.media.ReadOutConflictManager;
import com.ixvano.android.mascot.utils.media.ReadOutConflictResolver;
import com.ixvano.android.mascot.utils.media.ReadOutPlayer;
import com.ixvano.android.mascot.utils.media.ReadOutSoundData;
import com.ixvano.android.mascot.utils.readaloud.ReadAloudUtils;

import java.util.HashMap;
import java.util.Map;

public class ReadAloudPlayManager implements OnReadOutPlayListener {
    public static final int READALOUD_KIND_NONE = 0;
    public static final int READALOUD_KIND_DEVICE = 1;
    public static final int READALOUD_KIND_SAMPLE = 2;
    public static final int READALOUD_KIND_NOTIFICATION = 3;

    public static final String TAG = "mascot";
    private static final String CLASS = "ReadAloudPlayManager";
    private static final boolean DEBUG = false;
    private Context mContext;
    /**
     * Maps each read-aloud id returned by the conflict manager to its request and listener. It is
     * null whenever nothing is tracked, because removing the last entry discards the map.
     */
    private HashMap<Integer, ReadAloudPlayData> mPlayingList = null;
    private ReadOutConflictManager mReadOutConflictManager = null;

    /**
     * Only start sets this, and only to true, when the device is roaming; no shown code clears it.
     */
    private boolean mIsRoaming = false;

    /**
     * Pairs a request with the listener to notify when that read-aloud ends.
     */
    public class ReadAloudPlayData {
        public OnReadAloudPlayListener mCallbacks;
        public ReadAloudData mData;

        public ReadAloudPlayData(ReadAloudData data,
                OnReadAloudPlayListener callbacks) {
            mData = data;
            mCallbacks = callbacks;
        }
    }

    /**
     * Receives the end of a read-aloud, identified by the id that start returned for it.
     */
    public interface OnReadAloudPlayListener {
        public void onPlayCompleted(int readAloudId);

        public void onErrorStopped(int errorNum, int readAloudId);
    }

    public ReadAloudPlayManager(Context context) {
        mContext = context;
    }

    /**
     * ふきだし読み上げ開始
     * 
     * @return 読み上げID（開始できなかった場合は0）
     */
    public int start(ReadAloudData data,
            OnReadAloudPlayListener listener) {
        // Every refusal in start returns 0, the same value the conflict manager gives for a failed
        // start, so callers only need to test for 0.
        if (!ReadAloudUtils.isAgreedReadAloudLicense(mContext)) {
            return 0;
        }

        // ローミングのチェック
        RoamingStateObserver roaming = RoamingStateObserver
                .getInstance(this.mContext);
        if (roaming.isRoaming()) {
            mIsRoaming = true;
            return 0;
        }
        // Fetched lazily because destroy clears it once no read-aloud is tracked.
        if (mReadOutConflictManager == null) {
            mReadOutConflictManager = ReadOutConflictManager
                    .getInstance(mContext);
            if (mReadOutConflictManager == null) {
                return 0;
            }
        }

        ReadOutSoundData soundData = null;

        long readoutWaitTime = 0;
        
        // The service name is produced by XorStringDecoder, and the result is cast to AudioManager
        // and may be null.
        int key = XorStringDecoder.getKey();
        AudioManager audio = (AudioManager) mContext
                .getSystemService(XorStringDecoder.decode(729 / 109, key * 2 % key != 0 ?  TimerTextHelper.decode("Z23-1d*%$=;8.(m'!pt!}", 63) : "grl`e"));
        boolean mIsMute = false;

        // A missing AudioManager is treated the same as a silent notification stream.
        if (audio == null) {
            mIsMute = true;
        } else {
            if (audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == 0) {
                mIsMute = true;
            }
        }

        final int type = data.getType();

        // A chime is queued before the speech when the notification stream is silent or the
        // request is a device or sample read-aloud. For example, a notification read-aloud at
        // nonzero volume gets no chime and a read-out wait of 0.
        if (mIsMute || type == ReadAloudPlayManager.READALOUD_KIND_DEVICE
                || type == ReadAloudPlayManager.READALOUD_KIND_SAMPLE) {
            ReadAloudConfigurator configurator = new ReadAloudConfigurator(
                    mContext);
            long waitTime = 0;
            // Sample read-alouds play the chime without the configured pre-sound delay, while
            // device and muted requests use it.
            if (type != ReadAloudPlayManager.READALOUD_KIND_SAMPLE) {
                waitTime = configurator.getPreSoundDelaySetting();
            }

            long readOutWaitTime = configurator.getPreReadaloudDelaySetting();
            
            soundData = new ReadOutSoundData(R.raw.mydaiz_notification_sound);
            soundData.setWaitTime(waitTime);
            // The base time comes from the monotonic elapsedRealtime clock at the moment of the
            // request.
            soundData.setBaseTime(SystemClock.elapsedRealtime());
            
            readoutWaitTime = readOutWaitTime;
        }

        // デバイス読み上げの場合、ロールバック有効フラグON
        if (data.getType() == ReadAloudPlayManager.READALOUD_KIND_DEVICE) {
            // Cleared again by onPlayStarted for a tracked device read-aloud or by
            // onCompleteRollBackValidTime; it stays set if the start below is refused.
            mIsRollBackValidTime = true;
        }
        // This object is passed as the OnReadOutPlayListener, and its callbacks look up entries in
        // mPlayingList by the id returned here.
        int readAloudId = mReadOutConflictManager.start(
                mContext, data.getReadAloudData(),
                soundData, readoutWaitTime, data.getPriority(),
                4,
                data.getId(), data.getIdPass(),
                new ReadAloudConflictResolver(type), this);

        // Only accepted read-alouds are tracked, so a refused one leaves no entry behind.
        if (readAloudId != 0) {
            addPlayingList(readAloudId, data, listener);
        }

        return readAloudId;
    }

    /**
     * Per-request policy passed to the conflict manager. It holds only the read-aloud type and
     * answers whether play may go on when another read-out with the given id is involved.
     */
    public class ReadAloudConflictResolver implements
            ReadOutConflictResolver {
        private int mType;

        public ReadAloudConflictResolver(int type) {
            mType = type;
        }

        @Override
        public boolean onConflictStarting(Context context, int id,
                ReadOutConflictResolver next) {
            boolean ret = true;

            try {
                // Ids 7 and 1 let this read-aloud start unless it is a device read-aloud; every
                // other id falls through to the onConflict rule.
                if (id == 7
                        || id == 1) {
                    if (mType != READALOUD_KIND_DEVICE) {
                        ret = true;
                    } else {
                        ret = false;
                    }
                } else {
                    ret = onConflict(context, id, next);
                }

            } catch (ReadAloudPlayException e) {
                // A ReadAloudPlayException becomes a refusal instead of propagating.
                ret = false;
            }

            return ret;
        }

        @Override
        public boolean onConflict(Context context, int id,
                ReadOutConflictResolver next) {
            boolean ret = true;

            try {
                // Ids 2 to 6 always refuse, id 7 refuses only for the sample and notification
                // types, and any other id allows play.
                switch (id) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    ret = false;
                    break;

                case 7:
                    // The outer check already handles the device type. The inner switch therefore
                    // splits sample and notification, which refuse, from none or unknown types,
                    // which allow.
                    if (mType == READALOUD_KIND_DEVICE) {
                        ret = true;
                    } else {
                        switch (mType) {
                        case READALOUD_KIND_SAMPLE:
                        case READALOUD_KIND_NOTIFICATION:
                            ret = false;
                            break;

                        case READALOUD_KIND_NONE:
                        case READALOUD_KIND_DEVICE:
                        default:
                            ret = true;
                            break;
                        }

                    }
                    break;

                default:
                    ret = true;
                    break;
                }
            } catch (ReadAloudPlayException e) {
                ret = false;
            }

            return ret;
        }

        @Override
        public boolean onAudioFocusChange(int eventType,
                ReadOutPlayer player) {
            // Any kind of focus loss, whether permanent, transient or duckable, answers false;
            // every other event answers true.
            switch (eventType) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                return false;
            default:
                return true;
            }
        }

        @Override
        public boolean isRecognitionDeterrence() {
            // Answers true for every read-aloud type.
            return true;
        }
    }

    /**
     * Reports whether some earlier call to start was refused because of roaming.
     */
    public boolean getIsRorming() {
        return mIsRoaming;
    }

    /**
     * ふきだし読み上げ停止
     * 
     * @param readAloudId
     *            停止する読み上げID
     */
    public void stop(int readAloudId) {
        try {
            if (mReadOutConflictManager == null) {
                mReadOutConflictManager = ReadOutConflictManager
                        .getInstance(mContext);
                if (mReadOutConflictManager == null) {
                    return;
                }
            }

            // mPlayingList is not touched here; the entry is removed only when onPlayCompleted or
            // onErrorStopped arrives for this id.
            mReadOutConflictManager.stop(readAloudId);
        } catch (ReadAloudPlayException e) {
            return;
        }

    }

    /**
     * 再生中の全ての読み上げを停止
     */
    public void stopAll() {
        // With nothing tracked there is nothing to stop, and the conflict manager is not fetched.
        if (mPlayingList == null || mPlayingList.isEmpty()) {
            return;
        }
        if (mReadOutConflictManager == null) {
            mReadOutConflictManager = ReadOutConflictManager
                    .getInstance(mContext);
            if (mReadOutConflictManager == null) {
                return;
            }
        }

        // Stops each tracked id in turn and leaves the entries for the completion or error
        // callbacks to remove.
        for (Map.Entry<Integer, ReadAloudPlayData> entry : mPlayingList
                .entrySet()) {
            mReadOutConflictManager.stop(entry.getKey());
        }
    }

    /**
     * Scans the tracked entries and stops at the first sample-type match; a null or empty map
     * gives false.
     */
    public boolean isSampleReadAloudPlaying() {
        boolean ret = false;
        try {
            if (mPlayingList == null || mPlayingList.isEmpty()) {
                return ret;
            }

            for (Map.Entry<Integer, ReadAloudPlayData> entry : mPlayingList
                    .entrySet()) {
                final ReadAloudPlayData data = entry.getValue();
                if (data.mData.getType() == READALOUD_KIND_SAMPLE) {
                    ret = true;
                    break;
                }
            }
        } catch (ReadAloudPlayException e) {
            ret = false;
        }
        return ret;
    }

    /**
     * Same scan as isSampleReadAloudPlaying, but it matches the notification type.
     */
    public boolean isInformationReadAloudPlaying() {
        boolean ret = false;
        try {
            if (mPlayingList == null || mPlayingList.isEmpty()) {
                return ret;
            }

            for (Map.Entry<Integer, ReadAloudPlayData> entry : mPlayingList
                    .entrySet()) {
                final ReadAloudPlayData data = entry.getValue();

                if (data.mData.getType() == READALOUD_KIND_NOTIFICATION) {
                    ret = true;
                    break;
                }
            }
        } catch (ReadAloudPlayException e) {
            ret = false;
        }
        return ret;
    }

    /**
     * Same scan, matching the device type, but without the exception guard.
     */
    public boolean isDeviceReadAloudPlaying() {
        boolean ret = false;

        if (mPlayingList == null || mPlayingList.isEmpty()) {
            return ret;
        }

        for (Map.Entry<Integer, ReadAloudPlayData> entry : mPlayingList
                .entrySet()) {
            final ReadAloudPlayData data = entry.getValue();

            if (data.mData.getType() == READALOUD_KIND_DEVICE) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * 音声出力開始
     */
    @Override
    public void onPlayStarted(int readAloudId) {
        try {
            // Only a device read-aloud that is tracked here clears the rollback flag when its
            // audio begins.
            ReadAloudPlayData playData = mPlayingList.get(readAloudId);
            if (playData != null) {
                ReadAloudData data = playData.mData;
                if (data != null) {
                    if (data.getType() == READALOUD_KIND_DEVICE) {
                        mIsRollBackValidTime = false;
                    }
                }
            }
        } catch (ReadAloudPlayException e) {
        }
    }

    /**
     * Shared by start, onPlayStarted and onCompleteRollBackValidTime. It is true from the start of
     * a device read-aloud until that read-aloud's audio starts or the caller reports completion.
     */
    private boolean mIsRollBackValidTime = false;

    /**
     * ロールバック対象の時間を変更中かどうかを判定する。
     * 
     * @return true:変更途中 false:上記以外
     */
    public boolean isRollBackValidTime() {
        return mIsRollBackValidTime;
    }

    /**
     * ロールバック対象の時間を変更が完了したことを通知する。
     */
    public void onCompleteRollBackValidTime() {
        try {
            mIsRollBackValidTime = false;
        } catch (ReadAloudPlayException e) {
        }
    }

    /**
     * 音声出力正常完了
     */
    @Override
    public synchronized void onPlayCompleted(int readAloudId) {
        try {
            // 0 is the failed-start id and is never tracked.
            if (readAloudId == 0) {
                return;
            }
            if (mPlayingList == null || mPlayingList.isEmpty()) {
                return;
            }

            ReadAloudPlayData playData = mPlayingList.get(readAloudId);
            if (playData == null) {
                return;
            }

            OnReadAloudPlayListener callBack = playData.mCallbacks;

            // An entry with a null listener is left in the map rather than removed.
            if (callBack == null) {
                return;
            }

            // Removed before the listener runs, so the listener already sees this read-aloud as
            // finished. If it was the last entry, the map and manager reference are also reset.
            removePlayingList(readAloudId);

            callBack.onPlayCompleted(readAloudId);
        } catch (ReadAloudPlayException e) {

        }
    }

    /**
     * 音声出力異常終了
     */
    @Override
    public synchronized void onErrorStopped(int errorNum, int readAloudId) {
        // Uses the same lookup and removal order as onPlayCompleted and passes the error number
        // through unchanged.
        if (readAloudId == 0) {
            return;
        }

        if (mPlayingList == null || mPlayingList.isEmpty()) {
            return;
        }

        ReadAloudPlayData playData = mPlayingList.get(readAloudId);

        if (playData == null) {
            return;
        }

        OnReadAloudPlayListener callBack = playData.mCallbacks;
        if (callBack == null) {
            return;
        }

        removePlayingList(readAloudId);

        callBack.onErrorStopped(errorNum, readAloudId);
    }

    /**
     * Synchronized with the callbacks; a repeated id replaces the earlier entry and its listener.
     */
    private synchronized void addPlayingList(int readAloudId,
            ReadAloudData data, OnReadAloudPlayListener listener) {
        if (mPlayingList == null) {
            mPlayingList = new HashMap<Integer, ReadAloudPlayManager.ReadAloudPlayData>();
        }
        ReadAloudPlayData playData = new ReadAloudPlayData(data, listener);
        mPlayingList.put(readAloudId, playData);
    }

    private synchronized void removePlayingList(int readAloudId) {
        if (mPlayingList == null) {
            return;
        }

        mPlayingList.remove(readAloudId);

        // Removing the last entry drops both the map and the conflict manager reference, so the
        // next start or stop fetches the manager again.
        if (mPlayingList.isEmpty()) {
            destroy();
        }

    }

    /**
     * Only clears references; no playback is stopped here.
     */
    private void destroy() {
        try {
            mReadOutConflictManager = null;
            mPlayingList = null;
        } catch (ReadAloudPlayException ex) {
        }
    }
}
