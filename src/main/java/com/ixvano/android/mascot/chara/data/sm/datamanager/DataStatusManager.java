/*
 * Tracks the data side of the mascot app as a state machine of nine statuses and routes data
 * events to three sub-managers: current setting, file I/O and update download. Events that cannot
 * run yet wait in a DataEventQueue and are replayed later, either directly or through a Handler on
 * the constructing thread. The isPossible* checks combine the current status, whether the first
 * content list has arrived, queued event ids and the answers of all three sub-managers. Results go
 * back to weakly held listener and callback lists. The same class handles SMS-push pre-disable and
 * pre-update notifications and a persisted update-icon flag tied to the device IMSI. The
 * constructor must run first, then initialize(); finish() drops what initialize() created.
 */
package com.ixvano.android.mascot.chara.data.sm.datamanager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.c;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataCore;
import com.ixvano.android.mascot.chara.data.data.MascotDataDb;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.data.SmsPushInfoManager;
import com.ixvano.android.mascot.chara.data.recommend.CharaRecommendInfoManager;
import com.ixvano.android.mascot.chara.data.sm.AbsDataStatusManager;
import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.ListResultIntent;
import com.ixvano.android.mascot.chara.data.sm.ListenerAssist;
import com.ixvano.android.mascot.chara.data.sm.currentsettingmanager.CurrentSettingStatusManager;
import com.ixvano.android.mascot.chara.data.sm.fileiomanager.FileIoStatusManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.UpdateDownloadStatusManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.frameworks.util.AbsWeakReferenceArrayListAssist;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;
import com.ixvano.android.mascot.utils.scheme.AppLaunchUriFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level data status manager. It acts as its own CurrentSettingInfo and DataStatusCheck, so the
 * sub-managers built in initialize() call back into this instance to read the current setting and
 * to set updating flags.
 */
public class DataStatusManager extends AbsDataStatusManager implements AbsDataStatusManager.CurrentSettingInfo,
        AbsDataStatusManager.DataStatusCheck {

    private static final String CLASS = "";

    /**
     * Status ids S0 to S8. The constructor lists its status objects in this same order. The names
     * pair idle, load, file I/O and download into their combinations, so S8 is download, file and
     * load at once.
     */
    public static final int S0_INITIAL_STATUS = 0;
    public static final int S1_IDLE_STATUS = 1;
    public static final int S2_LOAD_STATUS = 2;
    public static final int S3_FILE_STATUS = 3;
    public static final int S4_DOWNLOAD_STATUS = 4;
    public static final int S5_FILE_LOAD_STATUS = 5;
    public static final int S6_DOWNLOAD_LOAD_STATUS = 6;
    public static final int S7_DOWNLOAD_FILE_STATUS = 7;
    public static final int S8_DOWNLOAD_FILE_LOAD_STATUS = 8;

    /**
     * Bit flags chosen in deliverToLowerStatusManager. One event can target several sub-managers
     * by OR-ing them together.
     */
    private static final int NOT_SEND = 0;
    private static final int SEND_CURRENT_SETTING = 1;
    private static final int SEND_FILEIO = 2;
    private static final int SEND_UPDATE_DOWNLOAD = 4;
    /**
     * Combines all three targets: 1 | 2 | 4 = 7.
     */
    private static final int SEND_ALL = SEND_CURRENT_SETTING | SEND_FILEIO | SEND_UPDATE_DOWNLOAD;

    /**
     * Push kinds. They select the notification id and title in sendPreXxxNotification and
     * cancelPreXxxNotification, and they are stored with SMS push info when the phone-state
     * permission is missing.
     */
    public static final int PUSH_TYPE_STOP = 1;
    public static final int PUSH_TYPE_UPDATE = 2;

    /**
     * Message `what` values for mDequeueAsyncHandler. Each queue kind has its own value, so an
     * update dequeue and an other dequeue can be pending together without one suppressing the
     * other through hasMessages.
     */
    private static final int DEQUEUE_ASYNC_UPDATE = 1;
    private static final int DEQUEUE_ASYNC_OTHER = 2;

    /**
     * SharedPreferences file name that holds the update-icon state. It is used by UpdateIconStatus
     * on every read and write.
     */
    private static final String UPDATE_ICON_PREFERENCES;

    /**
     * Preference key for the stored visibility boolean of the update icon.
     */
    private static final String UPDATE_ICON_IS_VISIBLE;

    /**
     * Preference key for the IMSI that was stored when the icon state was last written. It is
     * compared with the current IMSI to decide whether the stored state still applies.
     */
    private static final String UPDATE_ICON_TRIGGER;

    private static final String LOG_S0_INITIAL_STATUS = "";

    private static final String LOG_S1_IDLE_STATUS = "";

    private static final String LOG_S2_LOAD_STATUS = "";

    private static final String LOG_S3_FILE_STATUS = "";

    private static final String LOG_S4_DOWNLOAD_STATUS = "";

    private static final String LOG_S5_FILE_LOAD_STATUS = "";

    private static final String LOG_S6_DOWNLOAD_LOAD_STATUS = "";

    private static final String LOG_S7_DOWNLOAD_FILE_STATUS = "";

    private static final String LOG_S8_DOWNLOAD_FILE_LOAD_STATUS = "";

    static {
        // Computes the three update-icon preference names once at class load through
        // TimerTextHelper and XorStringDecoder calls. They are static finals, so every
        // UpdateIconStatus reads and writes the same file and keys.
        int key = TimerTextHelper.insert();
        UPDATE_ICON_PREFERENCES = new String(TimerTextHelper.insert(key * 3 % key != 0
                ? TimerTextHelper.insert("", 2) : "", 4));
        key = TimerTextHelper.insert();
        UPDATE_ICON_IS_VISIBLE = new String(TimerTextHelper.insert(key * 5 % key != 0
                ? XorStringDecoder.lastIndexOf(37, "") : "", 315));
        key = TimerTextHelper.insert();
        UPDATE_ICON_TRIGGER = new String(TimerTextHelper.insert(key * 2 % key != 0
                ? TimerTextHelper.insert("", 59) : "", 1739));
    }

    /**
     * Sub-managers created in initialize() and set to null in finish().
     * deliverToLowerStatusManager and the listener registration methods check for null, so events
     * arriving outside that window are dropped instead of forwarded.
     */
    private CurrentSettingStatusManager mCurrentSettingManager;
    private FileIoStatusManager mFileIoManager;
    private UpdateDownloadStatusManager mUpdateDownloadManager;
    /**
     * Data change listeners held through WeakReference, so registering here does not keep a
     * listener alive. They are notified by execDisable, execPreDisable, execPreUpdate,
     * setComfirmedContent and sendUpdatingStatusChanged.
     */
    private ArrayList<WeakReference<MascotData.DataChangeListener>> mDataChangeListener;

    /**
     * Callback lists for load, get-list and save results. Their unregister methods also remove the
     * callback from queued events 2003, 2004 and 2006 respectively.
     */
    private ArrayList<WeakReference<MascotData.LoadCallback>> mLoadCallback;
    private ArrayList<WeakReference<MascotData.GetListCallback>> mGetListCallback;
    private ArrayList<WeakReference<MascotData.SaveCallback>> mSaveCallback;
    /**
     * Holds events that could not run yet. isPossible* inspects it by event id, and
     * dequeueAndExecEvent drains it.
     */
    private DataEventQueue mEventQueue;
    /**
     * Stays false until the first finishGetList. While false, setting, loading, saving and
     * deleting content are refused.
     */
    private boolean mIsInitialListComp;
    /**
     * Access to the preferences of the older mascot setting. Read and cleared once the first
     * successful list arrives.
     */
    private OldVersionMascotSettingData mOldSetting;
    /**
     * When true, finishGetList skips the automatic correction of the current setting and the
     * old-setting migration. The flag is also passed to CurrentSettingStatusManager.
     */
    private boolean mIsSubMascot = false;

    /**
     * Listeners told when the update-icon visibility changes. It is created in initialize() before
     * mUpdateIconStatus, because the UpdateIconStatus constructor may already notify this list.
     */
    private ArrayList<WeakReference<MascotData.UpdateIconStatusListener>> mUpdateIconStatusListener;
    private UpdateIconStatus mUpdateIconStatus;

    /**
     * Builds the nine status objects in S0–S8 order and keeps the sub-mascot flag. Sub-managers,
     * lists and the queue are not created here, so initialize() must be called before any event or
     * query.
     */
    public DataStatusManager(final Context context, final MascotDataCore dataCore, final boolean isSubMascot) {
        super(context, dataCore);
        final AbsStatus[] status = {
                new InitialStatus(context, this),
                new IdleStatus(context, this),
                new LoadStatus(context, this),
                new FileStatus(context, this),
                new DownloadStatus(context, this),
                new FileAndLoadStatus(context, this),
                new DownloadAndLoadStatus(context, this),
                new DownloadAndFileStatus(context, this),
                new DownloadAndFileAndLoadStatus(context, this),
        };
        setStatus(status);
        mIsSubMascot = isSubMascot;
        mOldSetting = new OldVersionMascotSettingData(context);
    }

    /**
     * Releases the sub-managers, listener lists and event queue. It calls clear() on each list
     * before dropping it, so it expects initialize() to have run and must not be repeated on the
     * same instance.
     */
    public final void finish() {
        mCurrentSettingManager = null;
        mFileIoManager = null;
        mUpdateDownloadManager = null;
        mDataChangeListener.clear();
        mDataChangeListener = null;
        mUpdateIconStatusListener.clear();
        mUpdateIconStatusListener = null;
        mLoadCallback.clear();
        mLoadCallback = null;
        mGetListCallback.clear();
        mGetListCallback = null;
        mSaveCallback.clear();
        mSaveCallback = null;
        mEventQueue.clear();
        mEventQueue = null;
    }

    /**
     * Creates the sub-managers, passing this instance in each callback role; FileIoStatusManager
     * receives it three times. It then creates the listener lists, queue and icon state. It resets
     * mIsInitialListComp, so after a re-initialize the content operations stay blocked until the
     * next list result.
     */
    public final void initialize() {
        mCurrentSettingManager = new CurrentSettingStatusManager(getContext(), getDataCore(), this, this, mIsSubMascot);
        mFileIoManager = new FileIoStatusManager(getContext(), getDataCore(), this, this, this);
        mUpdateDownloadManager = new UpdateDownloadStatusManager(getContext(), getDataCore(), this);
        mDataChangeListener = new ArrayList<WeakReference<MascotData.DataChangeListener>>();
        mUpdateIconStatusListener = new ArrayList<WeakReference<MascotData.UpdateIconStatusListener>>();
        mLoadCallback = new ArrayList<WeakReference<MascotData.LoadCallback>>();
        mGetListCallback = new ArrayList<WeakReference<MascotData.GetListCallback>>();
        mSaveCallback = new ArrayList<WeakReference<MascotData.SaveCallback>>();
        mEventQueue = new DataEventQueue();
        mIsInitialListComp = false;
        // Built last, because its constructor reads the IMSI and preferences and may call clear(),
        // which notifies mUpdateIconStatusListener; that list must already exist.
        mUpdateIconStatus = new UpdateIconStatus();
    }

    @Override
    public final String getLogTag() {
        // Logs under the tag shared by DataEvent rather than a class-specific tag.
        return DataEvent.TAG;
    }

    @Override
    public final String getLogSimpleName() {
        // Builds the short class name used in log lines through the XorStringDecoder and
        // TimerTextHelper helpers.
        int key = 1;
        int seed = 1;
        if (Integer.parseInt("") == 0) {
            key = XorStringDecoder.lastIndexOf();
            seed = 6;
        }
        return XorStringDecoder.lastIndexOf(seed, key * 5 % key != 0 ? TimerTextHelper.insert("", 117) : "");
    }

    @Override
    public final String getEventName(final int eventId) {
        // Event names for logging come from DataEvent, so the ids handled below (2001 to 2016)
        // resolve to names there.
        return DataEvent.getEventName(eventId);
    }

    @Override
    public final String getStatusName(final int status) {
        // Maps each of S0–S8 to a log name produced by helper calls. Any other id falls through to
        // the superclass name, and a caught ParseException yields null.
        try {
            String name = "";
            // ログ出力用のステータス名を取得する
            switch (status) {
                case S0_INITIAL_STATUS: {
                    int key = 1;
                    int seed = 1;
                    if (Integer.parseInt("") == 0) {
                        key = XorStringDecoder.lastIndexOf();
                        seed = 5;
                    }
                    name = XorStringDecoder.lastIndexOf(seed,
                            key * 4 % key != 0 ? TimerTextHelper.insert("", 59) : "");
                    break;
                }
                case S1_IDLE_STATUS: {
                    int key = 1;
                    int seed = 1;
                    if (Integer.parseInt("") == 0) {
                        key = XorStringDecoder.lastIndexOf();
                        seed = 6;
                    }
                    name = XorStringDecoder.lastIndexOf(seed,
                            key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 28));
                    break;
                }
                case S2_LOAD_STATUS: {
                    int key = 1;
                    int seed = 1;
                    if (Integer.parseInt("") == 0) {
                        key = XorStringDecoder.lastIndexOf();
                        seed = 3;
                    }
                    name = XorStringDecoder.lastIndexOf(seed,
                            key * 5 % key != 0 ? TimerTextHelper.insert("", 102) : "");
                    break;
                }
                case S3_FILE_STATUS: {
                    int key = 1;
                    int seed = 1;
                    if (Integer.parseInt("") == 0) {
                        key = XorStringDecoder.lastIndexOf();
                        seed = 2499;
                    }
                    name = XorStringDecoder.lastIndexOf(seed,
                            key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(77, ""));
                    break;
                }
                case S4_DOWNLOAD_STATUS: {
                    int key = 1;
                    int seed = 1;
                    if (Integer.parseInt("") == 0) {
                        key = XorStringDecoder.lastIndexOf();
                        seed = 23;
                    }
                    name = XorStringDecoder.lastIndexOf(seed,
                            key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(109, "") : "");
                    break;
                }
                case S5_FILE_LOAD_STATUS: {
                    int key = 1;
                    int seed = 1;
                    if (Integer.parseInt("") == 0) {
                        key = XorStringDecoder.lastIndexOf();
                        seed = 189;
                    }
                    name = XorStringDecoder.lastIndexOf(seed,
                            key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(28, ""));
                    break;
                }
                case S6_DOWNLOAD_LOAD_STATUS: {
                    int key = 1;
                    int seed = 1;
                    if (Integer.parseInt("") == 0) {
                        key = XorStringDecoder.lastIndexOf();
                        seed = 5;
                    }
                    name = XorStringDecoder.lastIndexOf(seed,
                            key * 4 % key != 0 ? TimerTextHelper.insert("", 47) : "");
                    break;
                }
                case S7_DOWNLOAD_FILE_STATUS: {
                    int key = 1;
                    int seed = 1;
                    if (Integer.parseInt("") == 0) {
                        key = XorStringDecoder.lastIndexOf();
                        seed = 867;
                    }
                    name = XorStringDecoder.lastIndexOf(seed,
                            key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 124));
                    break;
                }
                case S8_DOWNLOAD_FILE_LOAD_STATUS: {
                    int key = 1;
                    int seed = 1;
                    if (Integer.parseInt("") == 0) {
                        key = XorStringDecoder.lastIndexOf();
                        seed = 855;
                    }
                    name = XorStringDecoder.lastIndexOf(seed,
                            key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 118));
                    break;
                }
                default:
                    // Status ids outside 0 to 8 are not known here, so the base manager supplies
                    // the name.
                    name = super.getStatusName(status);
                    break;
            }

            return name;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Left empty: events this status machine sends upward are dropped, because no manager sits
     * above it.
     */
    @Override
    public void deliverToUpperStatusManager(final AbsStatus status, final Intent intent) {
    }

    /**
     * Left empty: events with an unknown direction are discarded.
     */
    @Override
    public void deliverToUnknownDirectionStatusManager(final AbsStatus status, final Intent intent) {
    }

    /**
     * Routes an event down to the sub-managers chosen by its id, in a fixed order: current
     * setting, then file I/O, then update download. For example, 2001 or 2013 gives 7 and reaches
     * all three; 2004 gives 2 and reaches file I/O only; 2012 gives 4 and reaches update download
     * only; an unlisted id stays 0 and reaches none.
     */
    @Override
    public final void deliverToLowerStatusManager(final AbsStatus status, final Intent intent) {
        try {
            final int eventId = getEventId(intent);
            int deliveTo = NOT_SEND;
            switch (eventId) {
                case 2001:
                case 2013:
                    deliveTo |= SEND_ALL;
                    break;
                case 2002:
                case 2003:
                case 2014:
                case 2016:
                    deliveTo |= SEND_CURRENT_SETTING;
                    break;
                case 2004:
                case 2005:
                case 2006:
                case 2007:
                    deliveTo |= SEND_FILEIO;
                    break;
                case 2010:
                case 2012:
                    deliveTo |= SEND_UPDATE_DOWNLOAD;
                    break;
                default:
                    //DO NOTHING
            }

            // Each target is checked separately, so an event carrying SEND_ALL is delivered to all
            // three one after another within this call.
            if ((deliveTo & SEND_CURRENT_SETTING) == SEND_CURRENT_SETTING) {
                // The null checks cover events that arrive before initialize() or after finish();
                // such events are silently lost instead of queued.
                if (mCurrentSettingManager != null) {
                    mCurrentSettingManager.sendSyncEvent(intent);
                }
            }

            if ((deliveTo & SEND_FILEIO) == SEND_FILEIO) {
                if (mFileIoManager != null) {
                    mFileIoManager.sendSyncEvent(intent);
                }
            }

            if ((deliveTo & SEND_UPDATE_DOWNLOAD) == SEND_UPDATE_DOWNLOAD) {
                if (mUpdateDownloadManager != null) {
                    mUpdateDownloadManager.sendSyncEvent(intent);
                }
            }
        } catch (ParseException e) {
        }
    }

    /** Keeps an event that can't run yet; a completion event dequeues it (dequeueAndExecEvent). */
    public final void enqueueEvent(final Intent intent) {
        // A null intent or a queue released by finish() drops the event, so it will never be
        // replayed.
        if (mEventQueue != null && intent != null) {
            mEventQueue.enqueue(intent);
        }
    }

    /**
     * Takes the next queued event of the requested kind: update-related when isUpdating is true,
     * otherwise the rest. Returns null when nothing matches or a ParseException is caught.
     */
    private Intent dequeueEvent(final boolean isUpdating) {
        Intent queuingIntent = null;
        try {
            queuingIntent = mEventQueue.dequeue(isUpdating);
        } catch (ParseException e) {
        }
        return queuingIntent;
    }

    /**
     * Replays one queued event synchronously through sendSyncEvent, so it re-enters the status
     * machine as if it had just arrived. With nothing queued it returns at once.
     */
    public final void dequeueAndExecEvent(final boolean isUpdating) {
        final Intent queuingIntent = dequeueEvent(isUpdating);
        if (queuingIntent == null) {
            return;
        }
        final int eventId = getEventId(queuingIntent);

        Intent[] updateEvents = null;
        // For 2004, the event whose queued callbacks unregistGetListCallback removes, every other
        // queued 2004 is pulled out as well. Pending duplicates are then served in this single
        // pass instead of one per completion.
        if (eventId == 2004) {
            updateEvents = mEventQueue.dequeueByEventId(eventId);
        }

        // The pending async message of the same kind is the one cleared here, so an already-posted
        // handler message does not trigger a second dequeue for this request.
        final int queueType = isUpdating ? DEQUEUE_ASYNC_UPDATE : DEQUEUE_ASYNC_OTHER;
        if(Integer.parseInt("") == 0) {
            mDequeueAsyncHandler.removeMessages(queueType);
        }

        // The first dequeued event runs before the batched 2004 events, which then run in the
        // order the queue returned them.
        sendSyncEvent(queuingIntent);
        if (updateEvents != null) {
            final int n = updateEvents.length;
            for (int i = 0; i < n; i++) {
                sendSyncEvent(updateEvents[i]);
            }
        }
    }

    /**
     * Schedules a dequeue on mDequeueAsyncHandler instead of running it on the current stack. If a
     * message of the same kind is already waiting it returns, so several calls before the handler
     * runs collapse into one dequeue.
     */
    public final void dequeueAndExecAsyncEvent(final boolean isUpdating) {
        final int queueType = isUpdating ? DEQUEUE_ASYNC_UPDATE : DEQUEUE_ASYNC_OTHER;
        try {
            if (mDequeueAsyncHandler.hasMessages(queueType)) {
                return;
            }

            mDequeueAsyncHandler.sendEmptyMessage(queueType);
        } catch (ParseException ex) {
        }
    }

    /**
     * Bound to the looper of the thread that constructs this manager, so that thread needs a
     * Looper, and queued events are replayed on it. The handler only turns the two message kinds
     * back into dequeueAndExecEvent calls.
     */
    private Handler mDequeueAsyncHandler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case DEQUEUE_ASYNC_UPDATE:
                    dequeueAndExecEvent(true);
                    break;
                case DEQUEUE_ASYNC_OTHER:
                    dequeueAndExecEvent(false);
                    break;
                default:
                    //DO NOTHING
            }
        }
    };

    /**
     * Sets the update-icon flag when at least one content is waiting for an update; a null or
     * empty list changes nothing. The flag is persisted, and listeners hear about it only if
     * visibility actually changes.
     */
    private void notifyPreUpdateToGoToCharaSettingIcon(final ArrayList<MascotDataParam> paramList) {
        final boolean isPreUpdateContent = (paramList != null)
                && (paramList.size() > 0);
        if (!isPreUpdateContent) {
            return;
        }

        final Context context = getContext();
        if(Integer.parseInt("") == 0) {
            CharaRecommendInfoManager.getInstance(context.getApplicationContext())
                    .confirmCheckedRecommend();
        }
        mUpdateIconStatus.setUpdateIconStatus(true);
    }

    /**
     * Posts the pre-disable or pre-update notification when the list is non-empty; an unknown push
     * type returns before building anything. Each push type has one notification id, so repeated
     * pushes replace one notification instead of piling up.
     */
    private void sendPreXxxNotification(final ArrayList<MascotDataParam> paramList, final int pushType) {
        final boolean isPreUpdateContent = (paramList != null)
                && (paramList.size() > 0);
        if (!isPreUpdateContent) {
            return;
        }

        final int notifyId;
        final int tickerStrId;
        final int contentTitleStrId;
        switch (pushType) {
            case PUSH_TYPE_STOP:
                notifyId = NotificationUtils.NotificationEnum.PRE_DISABLE.getNotifyId();
                tickerStrId = R.string.data_disable_notif_title;
                contentTitleStrId = R.string.data_disable_notif_title;
                break;
            case PUSH_TYPE_UPDATE:
                notifyId = NotificationUtils.NotificationEnum.PRE_UPDATE.getNotifyId();
                tickerStrId = R.string.data_update_notif_title;
                contentTitleStrId = R.string.data_update_notif_title;
                break;
            default:
                return;
        }

        // The tap intent opens the mascot change screen. Its action string comes from helper calls
        // and its data URI from AppLaunchUriFactory; NEW_TASK is needed because the start comes
        // from a notification, not from an activity.
        final int actionKey = TimerTextHelper.insert();
        Intent intent = new Intent(TimerTextHelper.insert(actionKey * 5 % actionKey == 0
                ? "" : TimerTextHelper.insert("", 36), 108),
                AppLaunchUriFactory.createLaunchMascotChangeUri(getContext()));
        if(Integer.parseInt("") == 0) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }else{
            intent = null;
        }

        final Resources resources = (Integer.parseInt("") == 0) ? getContext().getResources() : null;
        final String contentTitle = (Integer.parseInt("") == 0) ? resources.getString(contentTitleStrId) : null;

        Notification.Builder builder = null;
        String oreo = "";
        // SDK_INT above N_MR1 means API 26 or later, where the builder comes from a separate
        // helper path. Older versions build it directly and set public visibility and default
        // priority themselves.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            a_2.q();
            final int channelKey = TimerTextHelper.insert();
            builder = c.h(getContext(), TimerTextHelper.insert(channelKey * 3 % channelKey == 0
                    ? "" : XorStringDecoder.lastIndexOf(22, ""), 43));
        } else {
            builder = new Notification.Builder(getContext());
            builder.setVisibility(Notification.VISIBILITY_PUBLIC).setPriority(Notification.PRIORITY_DEFAULT);
        }

        // Ticker and content title read the same string resource for the push type, for example
        // data_update_notif_title for PUSH_TYPE_UPDATE.
        Notification.Builder chain = builder.setTicker(resources.getString(tickerStrId))
                .setContentTitle(contentTitle);

        if(Integer.parseInt("") == 0) {
            chain = chain.setSmallIcon(R.drawable.co_g_aos_notifi_small_icon);
        }

        Bitmap largeIcon = null;
        if(Integer.parseInt(oreo) == 0) {
            largeIcon = BitmapFactory.decodeResource(getContext().getResources(), NotificationUtils.getLargeIconId());
        }

        if(Integer.parseInt(oreo) == 0) {
            chain = chain.setLargeIcon(largeIcon).setWhen(System.currentTimeMillis());
        }

        if(Integer.parseInt(oreo) == 0) {
            chain = chain.setShowWhen(true);
        }

        if(Integer.parseInt(oreo) == 0) {
            chain = chain.setOngoing(false);
        }

        PendingIntent contentIntent = null;
        // Uses request code 0 and FLAG_IMMUTABLE, so the system cannot alter the launch intent.
        // Auto-cancel below removes the notification once it is tapped.
        if(Integer.parseInt(oreo) == 0) {
            contentIntent = PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }

        if(Integer.parseInt(oreo) == 0) {
            chain.setContentIntent(contentIntent)
                       .setAutoCancel(true);
        }

        // The name passed to getSystemService is built by helper calls, and the result is cast to
        // NotificationManager.
        int serviceKey = 1;
        if(Integer.parseInt(oreo) == 0) {
            serviceKey = TimerTextHelper.insert();
        }
        final String service = (serviceKey * 5 % serviceKey == 0) ? "" : TimerTextHelper.insert("", 77);
        final NotificationManager notificationManager = (NotificationManager) getContext()
                .getSystemService((Integer.parseInt(oreo) == 0) ? TimerTextHelper.insert(service, 3) : service);

        if (Integer.parseInt(oreo) == 0) {
            // Cancelling the same id before notify makes a repeated push post the notification
            // again, instead of quietly updating one that is already shown.
            notificationManager.cancel(notifyId);
        }

        notificationManager.notify(notifyId, builder.build());
    }

    /**
     * Removes the notification posted for the push type; an unknown type returns without touching
     * anything. The service name is built the same way as in sendPreXxxNotification.
     */
    public final void cancelPreXxxNotification(final int pushType) {
        int notifyId = 0;
        Context context = null;
        String oreo = "";
        try {
            switch (pushType) {
                case PUSH_TYPE_STOP:
                    notifyId = NotificationUtils.NotificationEnum.PRE_DISABLE.getNotifyId();
                    break;
                case PUSH_TYPE_UPDATE:
                    notifyId = NotificationUtils.NotificationEnum.PRE_UPDATE.getNotifyId();
                    break;
                default:
                    return;
            }
            context = getContext();

            int serviceKey = 1;
            if(Integer.parseInt(oreo) == 0) {
                serviceKey = TimerTextHelper.insert();
            }
            String service = (serviceKey * 5 % serviceKey != 0) ? XorStringDecoder.lastIndexOf(12, "") : "";
            if(Integer.parseInt(oreo) == 0) {
                service = TimerTextHelper.insert(service, 4);
            }

            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(service);
            notificationManager.cancel(notifyId);
        } catch (ParseException e) {
            return;
        }
    }

    /**
     * Lets the data core switch the given contents to the disabled state and works only with the
     * entries it returns; null means nothing changed and nobody is notified. Updating flags are
     * set before the listeners run, so each listener already sees whether the file is being
     * updated.
     */
    public final void execDisable(final ArrayList<MascotDataParam> paramList) {
        final ArrayList<MascotDataParam> disabledList = getDataCore().changeContentStateDisable(paramList);
        if (disabledList == null) {
            return;
        }

        updatingStatusCheck(disabledList);

        for(Object ob : disabledList) {
            final MascotDataParam param = (Integer.parseInt("") == 0)? (MascotDataParam) ob: null;
            ListenerAssist.onDataChanged(mDataChangeListener, param.getDbParam().getFilename(), param, false);
        }
    }

    /**
     * Without phone-state permission the push is only stored, and execGetSavedSmsPushInfo replays
     * it once the permission is granted. Otherwise the data core applies the stop push, and an
     * empty result ends the call.
     */
    public final void execPreDisable(final String contentId, final String fileId) {
        if (!AppUtils.isGrantedPermissionReadPhoneStateOrNumbers(getContext())) {
            SmsPushInfoManager.getInstance(getContext()).saveSmsInfomationData(PUSH_TYPE_STOP, contentId, fileId);
            return;
        }
        final ArrayList<MascotDataParam> paramList = getDataCore().changeContentStateFromSmsPush(PUSH_TYPE_STOP, contentId, fileId);
        if ((paramList == null) || (paramList.size() <= 0)) {
            return;
        }
        final MascotDataCore dataCore = getDataCore();
        ArrayList<MascotDataParam> disabledContent = null;
        ArrayList<MascotDataParam> preUpdateParmList = null;
        ArrayList<MascotDataParam> updateCompleteCntList = null;

        String oreo = "";
        if(Integer.parseInt(oreo) == 0) {
            disabledContent = dataCore.getPreDisableContent(null);
        }

        if(Integer.parseInt(oreo) == 0) {
            preUpdateParmList = getDataCore().getPreUpdateContent(null);
        }

        // The three lists are read after the state change, so they already reflect this push when
        // the notifications and icon are decided below.
        updateCompleteCntList = getDataCore().getUpdateCompleteContentList(null);
        // No pending update remains, for example because this push stopped the only content
        // waiting for one, so the update notification is withdrawn.
        if ((preUpdateParmList == null) || (preUpdateParmList.size() <= 0)) {
            cancelPreXxxNotification(PUSH_TYPE_UPDATE);
        }
        sendPreXxxNotification(disabledContent, PUSH_TYPE_STOP);
        // The update icon is cleared only when there is neither pre-update content nor
        // update-complete content left to draw attention to.
        if ((((preUpdateParmList == null) || (preUpdateParmList.size() <= 0)))
                && ((updateCompleteCntList == null) || (updateCompleteCntList.size() <= 0))) {
            confirmCheckedUpdateIcon();
        }

        updatingStatusCheck(paramList);

        for(Object ob : paramList) {
            final MascotDataParam param = (Integer.parseInt(oreo) == 0)? (MascotDataParam) ob: null;
            final String filename = param.getDbParam().getFilename();
            // Unlike execDisable and execPreUpdate, this path passes true as the last
            // onDataChanged argument.
            ListenerAssist.onDataChanged(mDataChangeListener, filename, param, true);
        }
    }

    /**
     * Same permission gate as execPreDisable, but for an update push. The notification and update
     * icon follow the whole pre-update list, not just the contents this push changed, and both
     * helpers do nothing when that list is empty.
     */
    public final void execPreUpdate(final String contentId, final String fileId) {
        try {
            if (!AppUtils.isGrantedPermissionReadPhoneStateOrNumbers(getContext())) {
                SmsPushInfoManager.getInstance(getContext()).saveSmsInfomationData(PUSH_TYPE_UPDATE, contentId, fileId);
                return;
            }
            final ArrayList<MascotDataParam> paramList = getDataCore().changeContentStateFromSmsPush(
                    PUSH_TYPE_UPDATE, contentId, fileId);
            if (paramList == null || (paramList.size() <= 0)) {
                return;
            }

            final MascotDataCore dataCore = getDataCore();
            ArrayList<MascotDataParam> preUpdateParmList = null;

            String oreo = "";
            if(Integer.parseInt(oreo) == 0) {
                preUpdateParmList = dataCore.getPreUpdateContent(null);
            }

            sendPreXxxNotification(preUpdateParmList, PUSH_TYPE_UPDATE);

            if(Integer.parseInt(oreo) == 0) {
                notifyPreUpdateToGoToCharaSettingIcon(preUpdateParmList);
            }

            updatingStatusCheck(paramList);
            for(Object ob : paramList) {
                final MascotDataParam param = (Integer.parseInt(oreo) == 0)? (MascotDataParam) ob: null;
                final String filename = param.getDbParam().getFilename();
                ListenerAssist.onDataChanged(mDataChangeListener, filename, param, false);
            }
        } catch (ParseException e) {
            return;
        }
    }

    /**
     * Replays the SMS pushes saved while the phone-state permission was missing. Each one goes
     * back through MascotData.onReceiveSmsPush in stored order. Without the permission or with
     * nothing saved it returns, and the stored entries stay.
     */
    public final void execGetSavedSmsPushInfo() {
        String oreo = "";
        try {
            final boolean isPermitted = AppUtils.isGrantedPermissionReadPhoneStateOrNumbers(getContext());
            if (!isPermitted) {
                return;
            }

            final SmsPushInfoManager mgr = SmsPushInfoManager.getInstance(getContext());

            final List<SmsPushInfoManager.SmsPushInfo> pushInfoList = mgr.getSmsPushInfo();
            if ((pushInfoList == null) || (pushInfoList.size() == 0)) {
                return;
            }

            for (int i = 0; i < pushInfoList.size(); i++) {
                SmsPushInfoManager.SmsPushInfo pushInfo = null;
                int pushType = 1;
                String contentId = null;
                String fileId = null;

                if(Integer.parseInt(oreo) == 0) {
                    pushInfo = pushInfoList.get(i);
                    pushType = pushInfo.getPushType();
                }

                contentId = pushInfo.getContentId();

                if(Integer.parseInt(oreo) == 0) {
                    fileId = pushInfo.getFileId();
                }

                MascotData.getInstance(getContext()).onReceiveSmsPush(pushType, contentId, fileId);
            }
            // All stored pushes are deleted only after every replay call has returned. If the loop
            // throws first, the entries stay stored and are replayed again next time.
            mgr.deleteSmsPushInfo();
        } catch (ParseException e) {
            return;
        }
    }

    @Override
    public final MascotDataParam getCurrentDataParam() {
        try {
            // Delegates to the current-setting manager, so it needs initialize() to have run. A
            // caught ParseException yields null.
            return mCurrentSettingManager.getCurrentDataParam();
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public final String getCurrentSetting() {
        try {
            return mCurrentSettingManager.getCurrentSetting();
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public final String getDefaultSetting() {
        try {
            return mCurrentSettingManager.getDefaultSetting();
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Wraps one parameter in a one-element list and reuses the list version; null is ignored.
     */
    @Override
    public final void updatingStatusCheck(final MascotDataParam param) {
        if (param == null) {
            return;
        }
        ArrayList<MascotDataParam> paramList = new ArrayList<MascotDataParam>(1);
        if(Integer.parseInt("") == 0) {
            paramList.add(param);
        } else {
            paramList = null;
        }
        updatingStatusCheck(paramList);
    }

    /**
     * Marks each parameter whose file is being updated. The candidate names are the update
     * contents waiting in the event queue, plus the file currently handled by the file I/O manager
     * and by the download manager. For example, with "a" queued, "b" in file I/O and "c"
     * downloading, a parameter for "b" is flagged and one for "d" is left alone. The flag is only
     * ever set to true here; sendUpdatingStatusChanged is what clears it.
     */
    @Override
    public final void updatingStatusCheck(final ArrayList<MascotDataParam> paramList) {
        if (paramList == null) {
            return;
        }
        final String oreo = "";
        ArrayList<String> updatingFiles = null;
        if(Integer.parseInt(oreo) == 0) {
            updatingFiles = mEventQueue.getQueuingUpdateContent();
        }

        final String fileName = mFileIoManager.getUpdatingFileName();

        String downloadName = null;
        if(Integer.parseInt(oreo) == 0) {
            downloadName = mUpdateDownloadManager.getUpdatingFileName();
        }

        updatingFiles.add(fileName);

        if(Integer.parseInt(oreo) == 0) {
            updatingFiles.add(downloadName);
        }

        for (MascotDataParam param: paramList) {
            for (String updatingFile : updatingFiles) {
                // The inner loop stops at the first matching name, since one match is enough to
                // set the flag.
                if (updatingFile.equals(param.getDbParam().getFilename())) {
                    param.setUpdatingFlag(true);
                    break;
                }
            }
        }
    }

    /**
     * Returns a three-way answer: null means not decidable yet (initial status, or the first list
     * not yet received); TRUE needs all three sub-managers to agree; any refusal gives FALSE.
     */
    @Override
    public final Boolean isPossibleSetCurrentContent(final String filename) {
        if (getCurrentStatus() == S0_INITIAL_STATUS) {
            return null;
        }

        if (!mIsInitialListComp) {
            // 初回の一覧取得完了前はNGとする
            return null;
        }
        final boolean isPossibleCM = (Integer.parseInt("") == 0) ? (mCurrentSettingManager.isPossibleSetCurrentContent(filename)) : Boolean.TRUE;
        final boolean isPossibleFW = (Integer.parseInt("") == 0) ? mFileIoManager.isPossibleSetCurrentContent(filename) : Boolean.TRUE;
        final boolean isPossibleUDM = mUpdateDownloadManager.isPossibleSetCurrentContent(filename);
        if (isPossibleCM && isPossibleFW && isPossibleUDM) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Loading is refused in the initial status, before the first list has arrived, or while the
     * queue holds event 2007. Otherwise all three sub-managers must allow it.
     */
    @Override
    public final boolean isPossibleLoadCurrentContent() {
        if (getCurrentStatus() == S0_INITIAL_STATUS) {
            return false;
        }
        if (!mIsInitialListComp) {
            // 初回の一覧取得完了前はNGとする
            return false;
        }

        if (mEventQueue.isExitEvent(2007)) {
            return false;
        }

        final boolean isPossibleCM = (Integer.parseInt("") == 0) ? mCurrentSettingManager.isPossibleLoadCurrentContent() : true;
        final boolean isPossibleFW = mFileIoManager.isPossibleLoadCurrentContent();
        final boolean isPossibleUDM = mUpdateDownloadManager.isPossibleLoadCurrentContent();
        if (isPossibleCM && isPossibleFW && isPossibleUDM) {
            return true;
        }
        return false;
    }

    /**
     * Unlike the other checks, this one does not wait for mIsInitialListComp, since fetching the
     * list is what sets it. It refuses while event 2007, 2003 or 2005 is queued, so a list request
     * does not overtake those.
     */
    @Override
    public final boolean isPossibleGetContentList() {
        try {
            if (getCurrentStatus() == S0_INITIAL_STATUS) {
                return false;
            }

            if (mEventQueue.isExitEvent(2007)) {
                return false;
            }

            if(mEventQueue.isExitEvent(2003)) {
                return false;
            }

            if(mEventQueue.isExitEvent(2005)) {
                return false;
            }

            final boolean isPossibleCM = (Integer.parseInt("") == 0) ? mCurrentSettingManager.isPossibleGetContentList() : true;
            final boolean isPossibleFW = mFileIoManager.isPossibleGetContentList();
            final boolean isPossibleUDM = mUpdateDownloadManager.isPossibleGetContentList();
            if (isPossibleCM && isPossibleFW && isPossibleUDM) {
                return true;
            }
            return false;
        } catch (ParseException e) {
            return false;
        }

    }

    /**
     * The strictest check. Besides the state and first-list gates, queued events 2007, 2003, 2005
     * or 2004 each block an update save, and then all three sub-managers must allow it for this
     * file.
     */
    @Override
    public final boolean isPossibleUpdateSave(final String filename) {
        if (getCurrentStatus() == S0_INITIAL_STATUS) {
            return false;
        }

        if (!mIsInitialListComp) {
            // 初回の一覧取得完了前はNGとする
            return false;
        }

        if (mEventQueue.isExitEvent(2007)) {
            return false;
        }

        if(mEventQueue.isExitEvent(2003)) {
            return false;
        }

        if(mEventQueue.isExitEvent(2005)) {
            return false;
        }

        if(mEventQueue.isExitEvent(2004)) {
            return false;
        }

        final boolean isPossibleCM = (Integer.parseInt("") == 0) ? mCurrentSettingManager.isPossibleUpdateSave(filename) : true;
        final boolean isPossibleFW = mFileIoManager.isPossibleUpdateSave(filename);
        final boolean isPossibleUDM = (Integer.parseInt("") == 0) ? mUpdateDownloadManager.isPossibleUpdateSave(filename) : true;
        if (isPossibleCM && isPossibleFW && isPossibleUDM) {
            return true;
        }
        return false;
    }

    /**
     * A new save is blocked by queued 2007 or 2003 but, unlike an update save, not by 2005 or
     * 2004.
     */
    @Override
    public final boolean isPossibleNewSave() {
        if (getCurrentStatus() == S0_INITIAL_STATUS) {
            return false;
        }

        if (!mIsInitialListComp) {
            // 初回の一覧取得完了前はNGとする
            return false;
        }

        if (mEventQueue.isExitEvent(2007)) {
            return false;
        }

        if(mEventQueue.isExitEvent(2003)) {
            return false;
        }

        final boolean isPossibleCM = (Integer.parseInt("") == 0) ? mCurrentSettingManager.isPossibleNewSave() : true;
        final boolean isPossibleFW = mFileIoManager.isPossibleNewSave();
        final boolean isPossibleUDM = mUpdateDownloadManager.isPossibleNewSave();
        if (isPossibleCM && isPossibleFW && isPossibleUDM) {
            return true;
        }
        return false;
    }

    /**
     * Deletion looks at no queued events, only at the state and first-list gates and at the three
     * sub-managers for this file.
     */
    @Override
    public final boolean isPossibleDelete(final String filename) {
        String oreo = "";
        try {
            if (getCurrentStatus() == S0_INITIAL_STATUS) {
                return false;
            }

            if (!mIsInitialListComp) {
                // 初回の一覧取得完了前はNGとする
                return false;
            }

            final boolean isPossibleCM = (Integer.parseInt(oreo) == 0) ? mCurrentSettingManager.isPossibleDelete(filename) : true;
            final boolean isPossibleFW = mFileIoManager.isPossibleDelete(filename);
            final boolean isPossibleUDM = (Integer.parseInt(oreo) == 0) ? mUpdateDownloadManager.isPossibleDelete(filename) : true;
            if (isPossibleCM && isPossibleFW && isPossibleUDM) {
                return true;
            }
            return false;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Keeps its own weak entry, used for the notifications sent from this class, and forwards the
     * listener to the current-setting and file I/O managers, which notify it themselves. The
     * update download manager gets no data change listeners.
     */
    @Override
    public final void registDataChangeListener(final MascotData.DataChangeListener listener) {
        AbsWeakReferenceArrayListAssist.registToArrayList(mDataChangeListener, listener);
        if (mCurrentSettingManager != null) {
            mCurrentSettingManager.registDataChangeListener(listener);
        }
        if (mFileIoManager != null) {
            mFileIoManager.registDataChangeListener(listener);
        }
    }

    @Override
    public final void unregistDataChangeListener(final MascotData.DataChangeListener listener) {
        try {
            AbsWeakReferenceArrayListAssist.unregistFromArrayList(mDataChangeListener, listener);
            if (mCurrentSettingManager != null) {
                mCurrentSettingManager.unregistDataChangeListener(listener);
            }
            if (mFileIoManager != null) {
                mFileIoManager.unregistDataChangeListener(listener);
            }
        } catch (ParseException e) {
            return;
        }
    }

    /**
     * Current-content status listeners live only in the current-setting manager. Before
     * initialize() or after finish() the call does nothing.
     */
    public final void registCurrentContentStatusListener(final MascotData.CurrentContentStatusListener listener) {
        if (mCurrentSettingManager != null) {
            mCurrentSettingManager.registCurrentContentStatusListener(listener);
        }
    }

    public final void unregistCurrentContentStatusListener(final MascotData.CurrentContentStatusListener listener) {
        if (mCurrentSettingManager != null) {
            mCurrentSettingManager.unregistCurrentContentStatusListener(listener);
        }
    }

    public final void registLoadCallback(final MascotData.LoadCallback callback) {
        try {
            AbsWeakReferenceArrayListAssist.registToArrayList(mLoadCallback, callback);
        } catch (ParseException e) {
            return;
        }
    }

    /**
     * Removes the callback both from the weak list and from any queued event 2003, so a load
     * request still waiting in the queue will not report to it later. Returns true if either
     * removal succeeded.
     */
    public final boolean unregistLoadCallback(final MascotData.LoadCallback callback) {
        String oreo = "";
        boolean ret = false;
        boolean ret1 = true;
        if(Integer.parseInt(oreo) == 0) {
            ret1 = AbsWeakReferenceArrayListAssist.unregistFromArrayList(mLoadCallback, callback);
        }
        ret = mEventQueue.removeListener(2003, callback);
        return ((ret1) || (ret));
    }

    public final void registGetListCallback(final MascotData.GetListCallback callback) {
        try {
            AbsWeakReferenceArrayListAssist.registToArrayList(mGetListCallback, callback);
        } catch (ParseException e) {
            return;
        }
    }

    /**
     * Same double removal as unregistLoadCallback, for get-list callbacks and queued event 2004.
     */
    public final boolean unregistGetListCallback(final MascotData.GetListCallback callback) {
        boolean ret = false;
        boolean ret1 = true;
        String oreo = "";

        if(Integer.parseInt(oreo) == 0) {
            ret1 = AbsWeakReferenceArrayListAssist.unregistFromArrayList(mGetListCallback, callback);
        }
        ret = mEventQueue.removeListener(2004, callback);
        return ((ret1) || (ret));
    }

    public final void registSaveCallback(final MascotData.SaveCallback callback) {
        try {
            AbsWeakReferenceArrayListAssist.registToArrayList(mSaveCallback, callback);
        } catch (ParseException e) {
            return;
        }
    }

    /**
     * Removes the callback from the weak list and from queued event 2006, but does not report
     * whether anything was removed.
     */
    public final void unregistSaveCallback(final MascotData.SaveCallback callback) {
        if(Integer.parseInt("") == 0) {
            AbsWeakReferenceArrayListAssist.unregistFromArrayList(mSaveCallback, callback);
        }
        mEventQueue.removeListener(2006, callback);
    }

    public final void registUpdateIconStatusListener(final MascotData.UpdateIconStatusListener listener) {
        try {
           AbsWeakReferenceArrayListAssist.registToArrayList(mUpdateIconStatusListener, listener);
        } catch (ParseException e) {
            return;
        }
    }

    public final void unregistUpdateIconStatusListener(final MascotData.UpdateIconStatusListener listener) {
        try {
            AbsWeakReferenceArrayListAssist.unregistFromArrayList(mUpdateIconStatusListener, listener);
        } catch (ParseException e) {
        }
    }

    /**
     * Sends the content currently held by the current-setting manager, with the loaded file name,
     * to every live load callback.
     */
    public final void contentLoadComplete(final String filename) {
        final MascotContent cnt = (Integer.parseInt("") == 0) ? mCurrentSettingManager.getContent() : null;
        ListenerAssist.onLoadComplete(mLoadCallback, cnt, filename);
    }

    /**
     * Handles a list result. The first call sets mIsInitialListComp, which unlocks setting,
     * loading, saving and deleting content. The flag is set before the type check, so even a wrong
     * intent that throws IllegalArgumentException leaves it set.
     */
    public final void finishGetList(final Intent intent) {
        if (!mIsInitialListComp) {
            mIsInitialListComp = true;
        }

        if (!(intent instanceof ListResultIntent)) {
            throw new IllegalArgumentException();
        }

        final ListResultIntent listIntent = (ListResultIntent) intent;
        final ArrayList<MascotDataParam> paramList = listIntent.getParamList();
        updatingStatusCheck(paramList);
        // A null list means the fetch failed: get-list callbacks receive false with null, and
        // nothing further happens.
        final boolean isSuccess = (paramList != null);
        ListenerAssist.onListResult(mGetListCallback, isSuccess, paramList);

        // For the main mascot only, the current setting is checked against the new list. For
        // example, with a list of "a" and "b" and a current setting of "c", nothing matches and a
        // replacement is requested below.
        if (isSuccess && !mIsSubMascot) {
            final String currentSetting = getCurrentSetting();
            boolean isFound = false;
            for (MascotDataParam param: paramList) {
                if (currentSetting.equals(param.getDbParam().getFilename())) {
                    isFound = true;
                    break;
                }
            }

            // 一覧にカレント設定のコンテンツがない場合、自動的に変更する。
            if (!isFound) {
                String nwuds[] = (Integer.parseInt("") == 0) ? AppUtils.getNwudPermissions(getContext()) : null;

                // The replacement is sent only when the permissions from getNwudPermissions are
                // granted. Otherwise the missing current setting is left as it is.
                if (AppUtils.isGrantedPermissions(getContext(), nwuds)) {
                    String dispContentName = getDefaultSetting();
                    MascotDataDb mascotDataDb = null;
                    if (Integer.parseInt("") != 0) {
                        dispContentName = null;
                    } else {
                        mascotDataDb = MascotDataDb.getInstance(getContext());
                    }

                    final MascotDataDbParam mascotDataDbParam = mascotDataDb.getRecord(currentSetting);
                    // コンテンツ種別が0の場合、更新版のプリインストールコンテンツがあればそれを設定する
                    if(mascotDataDbParam.getContentType() == 0){
                        MascotDataParam param = getDataCore().getUpdatePreInstallContent(currentSetting);
                        if(param != null){
                            dispContentName = param.getDbParam().getFilename();
                        }
                    }
                    Intent setCurrentIntent = new Intent();
                    if(Integer.parseInt("") == 0) {
                        // Event 2002 reaches only the current-setting manager, according to the
                        // routing in deliverToLowerStatusManager, and it carries the chosen file
                        // name as EXTRA_CONTENT_FILENAME.
                        setEventId(setCurrentIntent, 2002);
                    } else {
                        setCurrentIntent = null;
                    }
                    setCurrentIntent.putExtra(DataEvent.EXTRA_CONTENT_FILENAME, dispContentName);
                    sendSyncEvent(setCurrentIntent);
                }
            }

            // 旧バージョンの設定からの移行処理
            final String oldSetting = mOldSetting.getOldSetting();
            // getOldSetting returns "" when nothing is stored, so only a stored old file name
            // triggers the migration. It is sent after any automatic correction above, so the
            // migrated setting is the last 2002 request.
            if(oldSetting.length() > 0){
                Intent setCurrentIntent = null;
                if(Integer.parseInt("") == 0) {
                    setCurrentIntent = new Intent();
                    setEventId(setCurrentIntent, 2002);
                }
                if(setCurrentIntent != null) {
                    setCurrentIntent.putExtra(DataEvent.EXTRA_CONTENT_FILENAME, oldSetting);
                }
                sendSyncEvent(setCurrentIntent);
                // Clearing the old preferences after sending makes the migration happen once; the
                // next list result finds an empty value and skips it.
                mOldSetting.clear();
            }

        }
    }

    /**
     * Passes the error code and affected file names to every live save callback.
     */
    public final void sendSaveResult(final int errCode, final String[] filename) {
        try {
            ListenerAssist.onSaveResult(mSaveCallback, errCode, filename);
        } catch (ParseException e) {
            return;
        }
    }

    /**
     * Switches the content to state 0 through the data core. Listeners are notified only when the
     * state actually changed; content already in state 0 produces no callback. An unknown file
     * name, or a null result from the data core, ends the call.
     */
    public final void setComfirmedContent(final String filename) {
        try {
            final MascotDataParam paramBefore = getContentDataParam(filename);
            if(paramBefore == null){
                return;
            }
            final MascotDataParam param = getDataCore().changeContentState(filename, 0);
            if (param == null || param.getDbParam() == null) {
                return;
            }

            // Sets the updating flag before any listener sees the parameter.
            updatingStatusCheck(param);

            final int befState = (Integer.parseInt("") != 0) ? 1 : paramBefore.getDbParam().getContentState();
            final int afterState = param.getDbParam().getContentState();
            if (befState != afterState) {
                ListenerAssist.onDataChanged(mDataChangeListener, filename, param, false);
            }
        } catch (ParseException e) {
            return;
        }
    }

    /**
     * Passes the update-complete report, with its file name and file map, straight to the data
     * change listeners.
     */
    public final void notifyUpdateComplete(final String filename, final String fileMap) {
        try {
            ListenerAssist.notifyUpdateComplete(mDataChangeListener, filename, fileMap);
        } catch (ParseException e) {
            return;
        }
    }

    /**
     * Sets the updating flag to exactly the given value, so it can also clear it, unlike
     * updatingStatusCheck, which only sets it. An unknown file name is ignored.
     */
    public final void sendUpdatingStatusChanged(final String filename, final boolean isUpdating) {
        try {
            final MascotDataParam param = getContentDataParam(filename);
            if (param == null) {
                return;
            }

            param.setUpdatingFlag(isUpdating);
            ListenerAssist.onDataChanged(mDataChangeListener, filename, param, false);
        } catch (ParseException e) {
            return;
        }
    }

    /**
     * Looks up the parameter through the current-setting manager. setComfirmedContent and
     * sendUpdatingStatusChanged rely on its null result for unknown files.
     */
    public final MascotDataParam getContentDataParam(final String filename) {
        try {
            return mCurrentSettingManager.getContentDataParam(filename);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Reads the in-memory flag, which was loaded from preferences when UpdateIconStatus was built.
     */
    public final boolean getUpdateIconStatus() {
        try {
            return mUpdateIconStatus.getUpdateIconStatus();
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Hides the update icon through setUpdateIconStatus(false), which persists the change and
     * notifies listeners only if the icon was visible.
     */
    public final void confirmCheckedUpdateIcon() {
        try {
            mUpdateIconStatus.setUpdateIconStatus(false);
        } catch (ParseException e) {
        }
    }

    /**
     * Passes the request id and self-request flag to the current-setting manager, which decides
     * whether a reload can be skipped.
     */
    public final MascotContent isCurrentContentLoadedAndNeedNotReload(final int reqId, final boolean isSelfRequest) {
        try {
            return mCurrentSettingManager.isCurrentContentLoadedAndNeedNotReload(reqId, isSelfRequest);
        } catch (ParseException e) {
            return null;
        }
    }

    public final MascotContent isContentLoaded(final String filename, final boolean isSelfRequest) {
        try {
            return mCurrentSettingManager.isContentLoaded(filename, isSelfRequest);
        } catch (ParseException e) {
            return null;
        }
    }

    public MascotContent getCurrentMascotContent(){
        try {
            return mCurrentSettingManager.getContent();
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Counts the current content as disabled when there is none or when its content state is 4.
     */
    public final boolean isCurrentCntentDisable(){
        try {
            MascotDataParam param = getCurrentDataParam();
            if(param == null){
                return true;
            }
            if(param.getDbParam().getContentState() == 4){
                return true;
            }
        } catch (ParseException e) {
            return false;
        }
        return false;
    }

    // 旧バージョンのマスコット設定を保持するSharedPreferencesへのアクセス
    public static class OldVersionMascotSettingData{
        /**
         * Preferences of the older mascot version. The file is opened in private mode under a name
         * built by helper calls in the constructor.
         */
        private SharedPreferences mPref = null;

        private static final String PREFERENCES_NAME = "";
        private static final String CONTENT_FILE_NAME = "";

        public OldVersionMascotSettingData(final Context context){
            final int key = XorStringDecoder.lastIndexOf();
            mPref = context.getSharedPreferences(XorStringDecoder.lastIndexOf(1961,
                    key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(41, "") : ""), Context.MODE_PRIVATE);
        }

        /**
         * Reads the stored content file name under a key built by helper calls. The default ""
         * lets finishGetList treat a missing value as nothing to migrate.
         */
        public final String getOldSetting(){
            int key = 1;
            if (Integer.parseInt("") == 0) {
                key = TimerTextHelper.insert();
            }
            final String encoded = (key * 5 % key != 0) ? XorStringDecoder.lastIndexOf(88, "") : "";
            final String contentFilenameKey = (Integer.parseInt("") == 0) ? TimerTextHelper.insert(encoded, 37) : encoded;
            return mPref.getString(contentFilenameKey, "");
        }

        /**
         * Wipes the whole preference file and uses commit, so the change is on disk before
         * finishGetList carries on.
         */
        public final void clear(){
            final SharedPreferences.Editor editor = (Integer.parseInt("") == 0) ? mPref.edit() : null;
            if(editor != null){
                editor.clear();
            }
            editor.commit();
        }
    }

    /**
     * (class) UpdateIconStatus
     * @description UPDATEアイコンの状態を格納するクラス
     *
     */
    public class UpdateIconStatus{
        /**
         * In-memory copy of the persisted update-icon state. mImsi records which subscriber the
         * stored flag belongs to.
         */
        private boolean mIsVisible = false;
        private String mImsi = "";
        /**
         * Loads the stored state only when an IMSI is available. If the stored IMSI differs from
         * the current one, or no IMSI can be read, the state is wiped, so a flag stored for
         * another SIM is never reused.
         */
        public UpdateIconStatus(){
            final SharedPreferences pref = getContext().getSharedPreferences(
                    UPDATE_ICON_PREFERENCES, Context.MODE_PRIVATE);
            final String imsi = DeviceUtils.getImsi(getContext());
            if(imsi != null && imsi.length() > 0){
                load(pref);
                if(!(imsi.equals(mImsi))){
                    clear(pref);
                }
            }else{
                clear(pref);
            }
        }
        /**
         * Reads the stored visibility and IMSI, with false and "" as defaults when the file is
         * empty.
         */
        private void load(final SharedPreferences pref){
            try {
                mIsVisible = pref.getBoolean(UPDATE_ICON_IS_VISIBLE, false);
                mImsi = pref.getString(UPDATE_ICON_TRIGGER, "");
            } catch (ParseException e) {
                return;
            }
        }

        /**
         * Resets both fields and wipes the preference file. Listeners are notified only when
         * visibility drops from true to false; clearing an already hidden icon is silent.
         */
        private void clear(final SharedPreferences pref){
            final String oreo = "";
            final boolean beforeStatus = (Integer.parseInt(oreo) == 0) ? mIsVisible : true;
            mIsVisible = false;
            mImsi = "";
            final SharedPreferences.Editor editor = pref.edit();
            editor.clear();
            if(Integer.parseInt(oreo) == 0){
                editor.commit();
            }
            if(beforeStatus != mIsVisible){
                ListenerAssist.onUpdateIconStatusChanged(mUpdateIconStatusListener,mIsVisible);
            }
        }

        public boolean getUpdateIconStatus(){
            return mIsVisible;
        }

        /**
         * Returns the enclosing DataStatusManager, used here to reach the context.
         */
        private DataStatusManager getOwnerManager(){
            return DataStatusManager.this;
        }

        /**
         * Stores the new visibility together with the current IMSI and notifies listeners only on
         * a change. For example, going from false to true notifies once, and a second call with
         * true is silent. Without an IMSI the state is cleared instead, so the icon cannot be
         * shown then.
         */
        public void setUpdateIconStatus(final boolean visible){
            final String oreo = "";
            final AbsStatusManager manager = getOwnerManager();
            final SharedPreferences pref = (Integer.parseInt(oreo) == 0) ? manager.getContext()
                    .getSharedPreferences(
                    UPDATE_ICON_PREFERENCES, Context.MODE_PRIVATE)
                    : null;
            final String imsi = DeviceUtils.getImsi(getOwnerManager().getContext());
            if(imsi != null && imsi.length() > 0){
                boolean beforeStatus = mIsVisible;
                boolean newStatus = visible;
                if(Integer.parseInt(oreo) != 0){
                    beforeStatus = true;
                    newStatus = true;
                }
                mIsVisible = newStatus;
                mImsi = imsi;
                SharedPreferences.Editor editor = null;
                if(Integer.parseInt(oreo) == 0) {
                    editor = pref.edit();
                }
                editor.putBoolean(UPDATE_ICON_IS_VISIBLE, mIsVisible);
                if(Integer.parseInt(oreo) == 0) {
                    editor.putString(UPDATE_ICON_TRIGGER, mImsi);
                }
                editor.commit();
                if(beforeStatus != mIsVisible){
                    ListenerAssist.onUpdateIconStatusChanged(mUpdateIconStatusListener,mIsVisible);
                }
            }else{
                clear(pref);
            }
        }
    }
}
