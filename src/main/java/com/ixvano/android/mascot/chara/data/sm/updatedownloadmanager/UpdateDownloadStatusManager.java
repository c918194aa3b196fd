/*
 * Runs an update download as a four-status machine and polls whether the download service is still
 * running. The constructor registers one status object per S0–S3 constant and a polling entry on
 * the caller's Looper; startTimer and stopTimer arm and disarm it. On each poll tick where
 * MascotDownloader reports no running service, a FINISH_DOWNLOADER sync event is sent.
 * WaitingDestroyStatus turns that event into START_DOWNLOAD_SERVICE, which its table pairs with
 * S3_DOWNLOADING_STATUS. setUpdateParam and resetUpdateParam hold the file name and flags that
 * checkTarget and the getters read. Events meant for the parent leave through
 * deliverToUpperStatusManager.
 */
package com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixvano.android.mascot.chara.data.data.MascotDataCore;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.sm.AbsDataStatusManager;
import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.download.MascotDownloader;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.frameworks.sm.ParentManagerCallback;
import com.ixvano.android.mascot.frameworks.util.UtilityTimer;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Implements the timer listener itself, so the polling ticks it registers come back to
 * onTimerEvent on this same object.
 */
public class UpdateDownloadStatusManager extends AbsDataStatusManager implements UtilityTimer.UtilityTimerListener {
    private static final String CLASS = "UpdateDownloadStatusManager";

    /**
     * Status ids; their values follow the order of the array built in the constructor, and the
     * status tables name target statuses by these ids.
     */
    public static final int S0_INITIAL_STATUS = 0;
    public static final int S1_IDLE_STATUS = 1;
    public static final int S2_WAITING_DESTROY_STATUS = 2;
    public static final int S3_DOWNLOADING_STATUS = 3;

    private static final String LOG_S0_INITIAL_STATUS = ("S0_INITIAL_STATUS");
    private static final String LOG_S1_IDLE_STATUS = ("S1_IDLE_STATUS");
    private static final String LOG_S2_WAITING_DESTROY_STATUS = ("S2_WAITING_DESTROY_STATUS");
    private static final String LOG_S3_DOWNLOADING_STATUS = ("S3_DOWNLOADING_STATUS");

    /**
     * Event ids local to this manager, handled by its statuses alongside DataEvent ids such as the
     * 2001–2013 entries in WaitingDestroyStatus.
     */
    public static final int WAIT_FINISH_DOWNLOADER = 1;
    public static final int FINISH_DOWNLOADER = 0;
    public static final int START_DOWNLOAD_SERVICE = 2;

    private static final String LOG_FINISH_DOWNLOADER = ("FINISH_DOWNLOADER");
    private static final String LOG_WAIT_FINISH_DOWNLOADER = ("WAIT_FINISH_DOWNLOADER");
    private static final String LOG_START_DOWNLOAD_SERVICE = ("START_DOWNLOAD_SERVICE");

    /**
     * Interval handed to the single timer entry registered in the constructor.
     */
    private final static int POLLING_INTERVAL = 5000;
    /**
     * Id shared by addEntry, start, stop and the switch in onTimerEvent; all four must agree for
     * ticks to be handled.
     */
    private static final int POLLING_TIMER_ID = 1;

    /**
     * May be null, in which case deliverToUpperStatusManager drops events instead of forwarding
     * them.
     */
    private ParentManagerCallback mParentManager;
    /**
     * Stays empty until setUpdateParam runs, and resetUpdateParam empties it again; checkTarget
     * examines whatever name is held here.
     */
    private String mUpdateFileName = (new String(""));
    private boolean mIsAutomatic;
    /**
     * Pre-install flag and URL are set together by setUpdateParam and cleared together by
     * resetUpdateParam.
     */
    private boolean mIsPreInstallUpdate = false;
    private String mPreInstallUpdateUrl = null;

    private UtilityTimer mTimer;

    public UpdateDownloadStatusManager(Context context, MascotDataCore core, ParentManagerCallback parent) {
        super(context, core);
        // The order must match S0–S3, because transitions refer to statuses by those numeric ids.
        AbsStatus[] status = {
                new InitialStatus(context, this),
                new IdleStatus(context, this),
                new WaitingDestroyStatus(context, this),
                new DownloadingStatus(context, this)
        };
        setStatus(status);
        mParentManager = parent;

        // Looper.myLooper() returns the calling thread's Looper, or null on a thread without one,
        // so the timer is tied to the thread that constructs the manager.
        mTimer = new UtilityTimer(Looper.myLooper(), this);
        // Only registers the entry; polling does not begin until startTimer is called.
        mTimer.addEntry(POLLING_INTERVAL, POLLING_TIMER_ID, 1, this);
    }

    /**
     * Initialization consists only of clearing the update parameters; the timer is left as it is.
     */
    public final void initialize() {
        resetUpdateParam();
    }

    public final boolean isAutomatic() {
        return mIsAutomatic;
    }

    public boolean isPreInstallUpdate() {
        return mIsPreInstallUpdate;
    }

    public String getPreInstallUpdateUrl() {
        return mPreInstallUpdateUrl;
    }

    @Override
    public final Boolean isPossibleSetCurrentContent(String name) {
        // Switching content is never refused while this manager is active.
        return Boolean.valueOf(true);
    }

    /**
     * Checks the held update file name with the inherited deleted/disabled check; callers receive
     * null whenever that check throws ParseException.
     */
    public final MascotDataParam checkTarget() {
        try {
            return checkDeletedOrDisabledOrPredisabled(mUpdateFileName);
        } catch (ParseException e) {
        }
        return null;
    }

    public final String getUpdatingFileName() {
        return mUpdateFileName;
    }

    @Override
    public final void deliverToLowerStatusManager(AbsStatus status, Intent intent) {
        return;
    }

    @Override
    public final void deliverToUpperStatusManager(AbsStatus status, Intent intent) {
        // Upward events go to the parent's sendSyncEvent rather than into this manager's own
        // statuses.
        if (mParentManager != null) {
            mParentManager.sendSyncEvent(intent);
        }
    }

    @Override
    public void deliverToUnknownDirectionStatusManager(AbsStatus status, Intent intent) {
        return;
    }

    /**
     * Does no cleanup; polling keeps running unless stopTimer is called separately.
     */
    public final void finish() {
        return;
    }

    @Override
    public final boolean isPossibleDelete(String name) {
        return true;
    }

    @Override
    public final boolean isPossibleGetContentList() {
        return true;
    }

    @Override
    public final boolean isPossibleLoadCurrentContent() {
        return true;
    }

    @Override
    public final boolean isPossibleNewSave() {
        return true;
    }

    @Override
    public final boolean isPossibleUpdateSave(String name) {
        return true;
    }

    @Override
    public void onPreSettingTimer(int timerId) {

    }

    @Override
    public final void onTimerEvent(int timerId) {
        switch (timerId) {
            case POLLING_TIMER_ID:
                try {
                    // ダウンロードサービスが実行中の場合は、イベント通知しない
                    if (MascotDownloader.isDownloadServiceRunning(getContext())) {
                        return;
                    }

                    // ダウンロード終了イベントを通知する
                    Intent intent = new Intent();
                    if (Integer.parseInt("") != 0) {
                        intent = null;
                    } else {
                        AbsStatusManager.setEventId(intent, FINISH_DOWNLOADER);
                    }
                    // Sent into this manager's own status machine, where WaitingDestroyStatus
                    // reacts to FINISH_DOWNLOADER by requesting START_DOWNLOAD_SERVICE.
                    sendSyncEvent(intent);

                } catch (ParseException ignore) {
                    // Do nothing
                }
        }
    }

    /**
     * Returns the file name to empty and both flags to false and drops the pre-install URL, the
     * state checkTarget and the getters see before any setUpdateParam call.
     */
    public final void resetUpdateParam() {
        String emptyName = new String("");
        int step;
        if (Integer.parseInt("") != 0) {
            step = 11;
        } else {
            mUpdateFileName = emptyName;
            step = 15;
        }
        if (step != 0) {
            mIsAutomatic = false;
        }
        mIsPreInstallUpdate = false;
        mPreInstallUpdateUrl = null;
    }

    /**
     * new String(fileName) throws NullPointerException for a null fileName, so callers must pass a
     * name; the copy is then stored as the current update target with the flags and URL.
     */
    public final void setUpdateParam(String fileName, boolean isAutomatic, boolean isPreInstall, String preInstallUpdateUrl) {
        String name = new String(fileName);
        int step;
        if (Integer.parseInt("") != 0) {
            step = 13;
            isAutomatic = true;
        } else {
            mUpdateFileName = name;
            step = 6;
        }
        if (step != 0) {
            mIsAutomatic = isAutomatic;
        } else {
            isPreInstall = isAutomatic;
        }
        mIsPreInstallUpdate = isPreInstall;
        mPreInstallUpdateUrl = preInstallUpdateUrl;
    }

    public final void startTimer() {
        // ParseException from the timer is swallowed, so callers get no signal that starting or
        // stopping failed.
        try {
            mTimer.start(POLLING_TIMER_ID);
        } catch (ParseException ignore) {
        }
    }

    public final void stopTimer() {
        try {
            mTimer.stop(POLLING_TIMER_ID);
        } catch (ParseException ignore) {
        }
    }

    @Override
    public final String getEventName(int eventId) {
        int seed = 1;
        try {
            // イベント名は暗号化された文字列から復号して返す
            switch (eventId) {
                case START_DOWNLOAD_SERVICE: {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        // randomNonZero returns 1 to 75 and divisor is set to the same seed, so
                        // seed * 3 % divisor is always 0 (seed 7 gives 21 % 7 = 0) and the ternary
                        // always takes its first operand.
                        seed = WaitingDestroyStatusDecoder.randomNonZero();
                        key = 3;
                        divisor = seed;
                    }
                    return WaitingDestroyStatusDecoder.decode(key,
                            seed * 3 % divisor == 0 ? ""
                                    : WaitingDestroyStatusDecoder.decode(46, ""));
                }
                case FINISH_DOWNLOADER: {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = WaitingDestroyStatusDecoder.randomNonZero();
                        key = 168;
                        divisor = seed;
                    }
                    return WaitingDestroyStatusDecoder.decode(key,
                            seed * 5 % divisor == 0 ? ""
                                    : TimerTextHelper.decode("", 10));
                }
                case WAIT_FINISH_DOWNLOADER: {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = WaitingDestroyStatusDecoder.randomNonZero();
                        key = 6;
                        divisor = seed;
                    }
                    return WaitingDestroyStatusDecoder.decode(key,
                            seed * 4 % divisor != 0 ? TimerTextHelper.decode("", 61)
                                    : "");
                }
            }
            // Ids not handled above, including DataEvent ids, get their names from DataEvent.
            return DataEvent.getEventName(eventId);
        } catch (ParseException e) {
        }
        return null;
    }

    @Override
    public final String getLogSimpleName() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = WaitingDestroyStatusDecoder.randomNonZero();
            key = 1815;
            divisor = seed;
        }
        return WaitingDestroyStatusDecoder.decode(key,
                seed * 4 % divisor == 0 ? ""
                        : WaitingDestroyStatusDecoder.decode(92, ""));
    }

    @Override
    public final String getLogTag() {
        // Shares DataEvent.TAG so this manager's log lines group with the other data managers.
        return DataEvent.TAG;
    }

    @Override
    public final String getStatusName(int statusId) {
        try {
            switch (statusId) {
                case S0_INITIAL_STATUS: {
                    int seed = TimerTextHelper.randomNonZero();
                    return TimerTextHelper.decode(seed * 4 % seed == 0 ? ""
                            : TimerTextHelper.decode("", 1), 1197);
                }
                case S1_IDLE_STATUS: {
                    int seed = TimerTextHelper.randomNonZero();
                    return TimerTextHelper.decode(seed * 2 % seed != 0
                            ? WaitingDestroyStatusDecoder.decode(109, "") : "", 4);
                }
                case S2_WAITING_DESTROY_STATUS: {
                    int seed = TimerTextHelper.randomNonZero();
                    return TimerTextHelper.decode(seed * 3 % seed == 0
                            ? ""
                            : WaitingDestroyStatusDecoder.decode(76, ""),
                            51);
                }
                case S3_DOWNLOADING_STATUS: {
                    int seed = TimerTextHelper.randomNonZero();
                    return TimerTextHelper.decode(seed * 2 % seed != 0
                            ? TimerTextHelper.decode("", 47) : "", 3);
                }
            }
            // Ids outside S0–S3 get the base class name.
            return super.getStatusName(statusId);
        } catch (ParseException e) {
        }
        return null;
    }
}
