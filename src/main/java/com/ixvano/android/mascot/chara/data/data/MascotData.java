/*
 * Process-wide facade over the mascot content store: one instance, built on the application
 * context, owns a MascotDataCore and a DataStatusManager that is handed that core. Commands become
 * Intents tagged with an event id (or typed LoadIntent, GetListIntent, SaveIntent,
 * DisableContentIntent) and go through DataStatusManager.sendSyncEvent, with results delivered
 * through the callback and listener interfaces declared below. Queries read MascotDataCore or
 * DataStatusManager directly instead. The request and registration methods first check that they
 * run on the main looper's thread and throw CalledFromWrongThreadException otherwise. A
 * MascotDataNullException from the data layer is caught and turned into null, false or an early
 * return.
 */
package com.ixvano.android.mascot.chara.data.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.preferences.MascotSettingMascotListDrmChecker;
import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.DisableContentIntent;
import com.ixvano.android.mascot.chara.data.sm.GetListIntent;
import com.ixvano.android.mascot.chara.data.sm.LoadIntent;
import com.ixvano.android.mascot.chara.data.sm.SaveIntent;
import com.ixvano.android.mascot.chara.data.sm.datamanager.DataStatusManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

import java.util.ArrayList;

public final class MascotData {

    private static final String TAG = "mascot";

    /**
     * Category values are bit flags, so CATEGORY_ALL is 1 | 2 = 3 and a load request can name one
     * category or both; CATEGORY_NOTHING makes the load requests return without sending anything.
     */
    public static final int CATEGORY_NOTHING = 0;
    public static final int CATEGORY_MASCOT = 1;
    public static final int CATEGORY_VOICE = 2;
    public static final int CATEGORY_ALL = CATEGORY_MASCOT | CATEGORY_VOICE;

    private static final String CLASS_NAME = "MascotData.";

    /**
     * Shared with mDataStatusManager, which is built on this same instance, so reads here and
     * events processed there see one store.
     */
    private MascotDataCore mDataCore;
    private DataStatusManager mDataStatusManager;
    private Context mContext = null;

    /**
     * Lazily created by getInstance and never reset, so every caller after the first shares one
     * instance.
     */
    private static MascotData sMascotData = null;

    private static final String CLASS_TAG = "MascotData.";

    /**
     * Returned by getCharaType and getCurrentContentCharaType whenever no default record prefix
     * matches or the id fails CharaUtils.isCfdid.
     */
    public static final int MASCOT_CHARA_TYPE_OTHER = 0;
    /** 羊 */
    public static final int MASCOT_CHARA_TYPE_HITSUJI = 1;
    /** メイ */
    public static final int MASCOT_CHARA_TYPE_MEI = 2;
    /** パーソナル */
    public static final int MASCOT_CHARA_TYPE_PERSONAL = 3;

    /**
     * Values of the type argument to onReceiveSmsPush, also reused as the selector for
     * cancelPreXxxNotification.
     */
    public static final int PUSH_TYPE_STOP = 1;
    public static final int PUSH_TYPE_UPDATE = 2;


    /**
     * Unchecked, so callers are not forced to handle it; it is raised by checkThread and
     * propagates through every method that calls checkThread, since those only catch
     * MascotDataNullException.
     */
    public static final class CalledFromWrongThreadException extends RuntimeException {
        public CalledFromWrongThreadException(String message) {
            super(message);
        }
    }

    /**
     * Synchronized and thread-checked before creation, so the first call must come from the main
     * thread; that call constructs the instance and sends the initial event before returning it.
     */
    public static synchronized MascotData getInstance(Context context) {
        checkThread(context);
        if (sMascotData == null) {
            sMascotData =new MascotData(context);
            initializeLocked(sMascotData);
        }
        return sMascotData;
    }

    /**
     * Compares thread ids of the current thread and the context's main looper thread; any other
     * thread, including a binder or worker thread, gets the exception.
     */
    private static void checkThread(Context context) {
        if (Thread.currentThread().getId() != context.getMainLooper().getThread().getId()) {
            throw new CalledFromWrongThreadException(XorStringDecoder.decode(-97, ""));
        }
    }

    /**
     * Sends event 2001 synchronously right after construction, so the status manager is
     * initialised before any caller gets the instance.
     */
    private static void initializeLocked(MascotData mascotData) {
        Intent intent = new Intent();
        AbsStatusManager.setEventId(intent, 2001);
        mascotData.mDataStatusManager.sendSyncEvent(intent);
    }

    /**
     * Keeps only the application context, so the singleton does not retain the Activity or other
     * context it was first requested with. The core must exist before the status manager, which
     * receives it as a constructor argument.
     */
    private MascotData(Context context) {
        mContext = context.getApplicationContext();
        mDataCore = new MascotDataCore(mContext);
        mDataStatusManager = new DataStatusManager(mContext, mDataCore, false);
        new MascotSettingMascotListDrmChecker(mContext).clear();
    }

    /**
     * Registered through registDataChangeListener; instructDisableContent also installs a
     * temporary one to learn which entries changed.
     */
    public interface DataChangeListener {
        public void onDataListChanged();

        public void onDataChanged(String filename, MascotDataParam param, boolean isCurrentChanged);

        public void onCompleteUpdateContent(String filename, String htmlPath);
    }

    /**
     * Reads the core's list without a thread check; null means the core threw
     * MascotDataNullException, not an empty list.
     */
    public final ArrayList<MascotDataParam> getAllList() {
        try {
            return mDataCore.getList();
        } catch (MascotDataNullException e) {
            return null;
        }
    }

    public final ArrayList<MascotDataParam> getPreUpdateContent(String targetAppVersion) {
        try {
            return mDataCore.getPreUpdateContent(targetAppVersion);
        } catch (MascotDataNullException e) {
            return null;
        }
    }

    /**
     * Exposes the same core the status manager uses, so changes made through it bypass the event
     * path.
     */
    public MascotDataCore getMascotDataCore() {
        return mDataCore;
    }

    public MascotContent getMascotContent() {
        try {
            return mDataStatusManager.getCurrentMascotContent();
        } catch (MascotDataNullException e) {
            return null;
        }
    }

    /**
     * Sends event 2016 with no extras through the synchronous event path.
     */
    public void reloadCurrentCharaData() {
        checkThread();
        Intent intent = new Intent();
        AbsStatusManager.setEventId(intent, 2016);
        mDataStatusManager.sendSyncEvent(intent);
    }
    /**
     * The callback travels inside the LoadIntent; the category is put under EXTRA_LOAD_CATEGORY,
     * e.g. CATEGORY_ALL (3) asks for both mascot and voice. CATEGORY_NOTHING returns before any
     * intent is built, so the callback is never invoked in that case.
     */
    public void requestLoadCurrentContent(final int loadCategory, LoadCallback callback) {
        try {
            checkThread();
            if (loadCategory == CATEGORY_NOTHING) {
                return;
            }
            LoadIntent intent = new LoadIntent();
            intent.setCallback(callback);
            intent.putExtra(DataEvent.EXTRA_LOAD_CATEGORY, loadCategory);
            mDataStatusManager.sendSyncEvent(intent);
        } catch (MascotDataNullException e) {
            return;
        }
    }
    /**
     * Switches the current setting to the status manager's default first, then loads it. The
     * CATEGORY_NOTHING check comes before the switch, so a 0 category leaves the current setting
     * unchanged.
     */
    public void requestLoadDefaultContent(final int loadCategory, LoadCallback callback) {
        checkThread();
        if (loadCategory == CATEGORY_NOTHING) {
            return;
        }
        instructChangeCurrentSetting(mDataStatusManager.getDefaultSetting());
        requestLoadCurrentContent(loadCategory, callback);
    }
    /**
     * Removes a callback passed to requestLoadCurrentContent; the boolean is whatever
     * unregistLoadCallback returns, and false also when MascotDataNullException is thrown.
     */
    public boolean cancelLoadCurrentContent(LoadCallback callback) {
        try {
            checkThread();
            return mDataStatusManager.unregistLoadCallback(callback);
        } catch (MascotDataNullException e) {
            return false;
        }
    }
    /**
     * The GetListCallback is attached to the intent and receives the result flag and changed list.
     */
    public void requestGetContentList(GetListCallback callback) {
        checkThread();
        GetListIntent intent = new GetListIntent();
        intent.setCallback(callback);
        mDataStatusManager.sendSyncEvent(intent);
    }
    public boolean cancelGetContentList(GetListCallback callback) {
        try {
            checkThread();
            return mDataStatusManager.unregistGetListCallback(callback);
        } catch (MascotDataNullException e) {
            return false;
        }
    }

    /**
     * Packs the download outcome into a SaveIntent; note that targetAppVersion is stored through
     * setDlUrl, and the SaveCallback later receives an error code and image paths.
     */
    public void requestSaveDownloadContent(
            boolean result,
            int statusCode,
            MascotDataDbParam dbParam,
            String tempPath,
            String targetAppVersion,
            int useDrmVersion,
            SaveCallback callback) {
        checkThread();
        SaveIntent intent = new SaveIntent(result);
        intent.setStatusCode(statusCode);
        intent.setParameter(dbParam);
        intent.setTempFileName(tempPath);
        intent.setDlUrl(targetAppVersion);
        intent.setDrmVersion(useDrmVersion);
        intent.setCallback(callback);
        intent.setCallback(callback);
        mDataStatusManager.sendSyncEvent(intent);
    }

    /**
     * Listener registration methods swallow MascotDataNullException but still throw
     * CalledFromWrongThreadException off the main thread.
     */
    public void registDataChangeListener(DataChangeListener listener) {
        try {
            checkThread();
            mDataStatusManager.registDataChangeListener(listener);
        } catch (MascotDataNullException e) {
            return;
        }
    }
    public void unregistDataChangeListener(DataChangeListener listener) {
        try {
            checkThread();
            mDataStatusManager.unregistDataChangeListener(listener);
        } catch (MascotDataNullException e) {
            return;
        }
    }
    public void registCurrentContentStatusListener(CurrentContentStatusListener listener) {
        try {
            checkThread();
            mDataStatusManager.registCurrentContentStatusListener(listener);
        } catch (MascotDataNullException e) {
            return;
        }
    }

    public void setComfirmedContent(String url) {
        try {
            checkThread();
            mDataStatusManager.setComfirmedContent(url);
        } catch (MascotDataNullException e) {
            return;
        }
    }

    public void unregistCurrentContentStatusListener(CurrentContentStatusListener listener) {
        try {
            checkThread();
            mDataStatusManager.unregistCurrentContentStatusListener(listener);
        } catch (MascotDataNullException e) {
            return;
        }
    }

    public void registUpdateIconStatusListener(UpdateIconStatusListener listener) {
        try {
            checkThread();
            mDataStatusManager.registUpdateIconStatusListener(listener);
        } catch (MascotDataNullException e) {
            return;
        }
    }

    public void unregistUpdateIconStatusListener(UpdateIconStatusListener listener) {
        try {
            checkThread();
            mDataStatusManager.unregistUpdateIconStatusListener(listener);
        } catch (MascotDataNullException e) {
            return;
        }
    }

    /**
     * Returns false both when the status manager reports no icon and when MascotDataNullException
     * is thrown.
     */
    public boolean getUpdateIconStatus() {
        try {
            checkThread();
            return mDataStatusManager.getUpdateIconStatus();
        } catch (MascotDataNullException e) {
            return false;
        }
    }

    public void confirmCheckedUpdateIcon() {
        try {
            checkThread();
            mDataStatusManager.confirmCheckedUpdateIcon();
        } catch (MascotDataNullException e) {
            return;
        }
    }

    /**
     * Event 2002 carries the new content file name under EXTRA_CONTENT_FILENAME;
     * requestLoadDefaultContent relies on it completing before its load request is sent.
     */
    public void instructChangeCurrentSetting(String cfid) {
        checkThread();
        Intent intent = new Intent();
        AbsStatusManager.setEventId(intent, 2002);
        intent.putExtra(DataEvent.EXTRA_CONTENT_FILENAME, cfid);
        mDataStatusManager.sendSyncEvent(intent);
    }
    /**
     * Event 2007 names the content to delete by file name.
     */
    public void instructDeleteContent(String filename) {
        checkThread();
        Intent intent = new Intent();
        AbsStatusManager.setEventId(intent, 2007);
        intent.putExtra(DataEvent.EXTRA_CONTENT_FILENAME, filename);
        mDataStatusManager.sendSyncEvent(intent);
    }
    /**
     * Depends on listener callbacks arriving while sendSyncEvent runs: the temporary listener is
     * registered before the DisableContentIntent is sent and removed right after, so only changes
     * reported during that call set the result. Entries whose file name matches a reported change
     * have their db param replaced in the caller's own list, and true is returned if at least one
     * matched.
     */
    public boolean instructDisableContent(ArrayList<MascotDataParam> disableContentList) {
        checkThread();
        // Reset before each call because the result lives in a field shared with the anonymous
        // listener rather than a local.
        mDisableContentResult = false;
        mDisableContentList = disableContentList;
        DataChangeListener listener = new DataChangeListener() {
            @Override
            public void onDataListChanged() {
            }
            @Override
            public void onDataChanged(String filename, MascotDataParam param, boolean changeSetting) {
                // A null file name cannot match any entry, so such notifications are ignored.
                if (filename == null) {
                    return;
                }
                try {
                    for (MascotDataParam p : mDisableContentList) {
                        // Only the first entry with the reported file name is updated; later
                        // duplicates in the list are left as passed in.
                        if (filename.equals((p.getDbParam().getFilename()))) {
                            p.setDbParam(param.getDbParam());
                            mDisableContentResult = true;
                            break;
                        }
                    }
                } catch (MascotDataNullException e) {
                }
            }
            @Override
            public void onCompleteUpdateContent(String filename, String htmlPath) {}
        };

        // Registration goes through the public method, so it is subject to the same thread check
        // as the caller.
        registDataChangeListener(listener);
        DisableContentIntent intent = new DisableContentIntent();
        intent.setList(mDisableContentList);
        mDataStatusManager.sendSyncEvent(intent);
        unregistDataChangeListener(listener);

        // Cleared so the field does not keep the caller's list alive after the call.
        mDisableContentList = null;
        return mDisableContentResult;
    }
    /**
     * State shared between instructDisableContent and its listener; valid only for the duration of
     * one call.
     */
    private ArrayList<MascotDataParam> mDisableContentList = null;
    private boolean mDisableContentResult;

    /**
     * Event 2010 with EXTRA_IS_AUTOMATIC false; the same event id is used for pre-install and
     * automatic updates with different extras.
     */
    public void instructManualUpdateContent(String filename) {
        checkThread();
        Intent intent = new Intent();
        AbsStatusManager.setEventId(intent, 2010);
        intent.putExtra(DataEvent.EXTRA_CONTENT_FILENAME, filename);
        intent.putExtra(DataEvent.EXTRA_IS_AUTOMATIC, false);
        mDataStatusManager.sendSyncEvent(intent);
    }

    /**
     * Reuses event 2010 but marks it automatic and pre-install, passing targetAppVersion under
     * EXTRA_PRE_INSTALL_UPDATE_URL.
     */
    public void instructUpdatePreInstallContent(String filename, String targetAppVersion) {
        checkThread();
        Intent intent = new Intent();
        AbsStatusManager.setEventId(intent, 2010);
        intent.putExtra(DataEvent.EXTRA_CONTENT_FILENAME, filename);
        intent.putExtra(DataEvent.EXTRA_PRE_INSTALL_UPDATE_URL, targetAppVersion);
        intent.putExtra(DataEvent.EXTRA_PRE_INSTALL_UPDATE, true);
        intent.putExtra(DataEvent.EXTRA_IS_AUTOMATIC, true);
        mDataStatusManager.sendSyncEvent(intent);
    }

    public interface GetListCallback {
        public void onListResult(boolean result, ArrayList<MascotDataParam> changeList);
    }

    public interface LoadCallback {
        public void onLoadComplete(MascotContent content, String errorCode);
    }

    public interface SaveCallback {
        public void onSaveResult(int errorCode, String[] imagePathArray);
    }

    public interface CurrentContentStatusListener {
        public void onReloadRequest();
        public void onLoadDataDestroyed();
        public void onCurrentSetteingChanged(String filename, String errorCode, MascotDataParam param);
    }

    public interface UpdateIconStatusListener {
        public void onUpdateIconStatusChanged(boolean isShow);
    }

    /**
     * Shortcut that passes true for loadAlwaysRequest; unlike the request methods neither overload
     * checks the thread.
     */
    public MascotContent isCurrentContentLoadedAndNeedNotReload(int loadCategory) {
        try {
            return isCurrentContentLoadedAndNeedNotReload(loadCategory, true);
        } catch (MascotDataNullException e) {
            return null;
        }
    }

    public MascotContent isCurrentContentLoadedAndNeedNotReload(int loadCategory, boolean loadAlwaysRequest) {
        try {
            return mDataStatusManager.isCurrentContentLoadedAndNeedNotReload(loadCategory, loadAlwaysRequest);
        } catch (MascotDataNullException e) {
            return null;
        }
    }

    /**
     * Asks the core directly rather than going through an event; false on MascotDataNullException.
     */
    public boolean isCurrentContentPreDisable() {
        try {
            checkThread();
            return mDataCore.isCurrentContentPreDisable();
        } catch (MascotDataNullException e) {
            return false;
        }
    }

    /**
     * Sends event 2015 with no extras.
     */
    public void checkSavedSmsPushInfo() {
        checkThread();
        Intent intent = new Intent();
        AbsStatusManager.setEventId(intent, 2015);
        mDataStatusManager.sendSyncEvent(intent);
    }

    /**
     * Only PUSH_TYPE_STOP (1) and PUSH_TYPE_UPDATE (2) act; any other type is ignored.
     * MascotDataNullException from either handler, including the core read in setPreUpdate, is
     * caught here.
     */
    public void onReceiveSmsPush(int type, String contentId, String fileId) {
        try {
            checkThread();
            switch (type) {
                case PUSH_TYPE_STOP:
                    setPreDisable(contentId, fileId);
                    break;
                case PUSH_TYPE_UPDATE:
                    setPreUpdate(contentId, fileId);
                    break;
                default:
                    break;
            }
        } catch (MascotDataNullException e) {
            return;
        }
    }

    /**
     * Event 2008 carries the content id and file id from the push.
     */
    private void setPreDisable(String contentId, String fileId) {
        Intent intent = new Intent();
        AbsStatusManager.setEventId(intent, 2008);
        intent.putExtra(DataEvent.EXTRA_CFD_CONTENT_ID, contentId);
        intent.putExtra(DataEvent.EXTRA_CFD_FILE_ID, fileId);
        mDataStatusManager.sendSyncEvent(intent);
    }

    /**
     * Always sends event 2009 first; then, only if automatic update is enabled in
     * VoiceAgentConfig, starts an automatic update (event 2010) for each pre-update entry of this
     * content.
     */
    private void setPreUpdate(String contentId, String fileId) {
        Intent intent = new Intent();
        AbsStatusManager.setEventId(intent, 2009);
        intent.putExtra(DataEvent.EXTRA_CFD_CONTENT_ID, contentId);
        intent.putExtra(DataEvent.EXTRA_CFD_FILE_ID, fileId);
        mDataStatusManager.sendSyncEvent(intent);

        VoiceAgentConfig loader =
            VoiceAgentConfig.getInstance(mContext);
        boolean auto = loader.getAutomaticUpdate();
        if (auto) {
            // A null list ends the method; the 2009 event has already been sent by then.
            ArrayList<MascotDataParam> list = mDataCore.getPreUpdateContent(contentId);
            if (list == null) {
                return;
            }

            // Called before the loop so each entry's isUpdating flag reflects the status manager's
            // view; entries already updating are skipped and do not get a second request.
            mDataStatusManager.updatingStatusCheck(list);
            for (MascotDataParam p : list) {
                String filename = p.getDbParam().getFilename();
                // Entries without a file name cannot be addressed by event 2010 and are skipped.
                if (filename != null && !p.isUpdating()) {
                    intent = new Intent();
                    AbsStatusManager.setEventId(intent, 2010);
                    intent.putExtra(DataEvent.EXTRA_CONTENT_FILENAME, filename);
                    intent.putExtra(DataEvent.EXTRA_IS_AUTOMATIC, true);
                    mDataStatusManager.sendSyncEvent(intent);
                }
            }
        }
    }

    /**
     * Both cancel methods pass the push type constant to select which pending notification is
     * cancelled, without a thread check.
     */
    public void cancelPreDisableNotification() {
        try {
            mDataStatusManager.cancelPreXxxNotification(PUSH_TYPE_STOP);
        } catch (MascotDataNullException e) {
            return;
        }
    }
    public void cancelPreUpdateNotification() {
        try {
            mDataStatusManager.cancelPreXxxNotification(PUSH_TYPE_UPDATE);
        } catch (MascotDataNullException e) {
            return;
        }
    }

    /**
     * Builds the id as header contents followed by header file, e.g. contents "X" and file "Y"
     * give "XY", and classifies it only if CharaUtils.isCfdid accepts it. Does not catch
     * MascotDataNullException itself; isPersonalContent and isHitsujiMei do.
     */
    public int getCurrentContentCharaType() {
        MascotDataParam currentContent = mDataCore.getCurrentContent();
        StringBuilder sb = new StringBuilder();
        sb.append(currentContent.getDbParam().getHeaderData().getHeaderContents());
        sb.append(currentContent.getDbParam().getHeaderData().getHeaderFile());
        String contentId = sb.toString();
        if (contentId != null && CharaUtils.isCfdid(contentId))
            return getCharaType(contentId);
        return MASCOT_CHARA_TYPE_OTHER;
    }


    /**
     * Classifies an id by prefix against the first three records returned by getContentDataList;
     * fewer records than MascotDataCore.DEFAULT_CONTENTS.length yields MASCOT_CHARA_TYPE_OTHER.
     * The combined ids of those records must include at least one that passes isCfdid.
     */
    public int getCharaType(String contentId) {
        // The decoded value is not used
        XorStringDecoder.decode(595, "");
        ArrayList<MascotDataDbParam> listParam = mDataCore.getContentDataList(CATEGORY_NOTHING);
        if (listParam == null || listParam.size() < MascotDataCore.DEFAULT_CONTENTS.length) {
            return MASCOT_CHARA_TYPE_OTHER;
        }
        MascotDataDbParam param = listParam.get(0);
        MascotHeaderData headerData = param.getHeaderData();
        param = listParam.get(1);
        MascotHeaderData headerData2 = param.getHeaderData();
        param = listParam.get(2);
        MascotHeaderData headerData3 = param.getHeaderData();
        StringBuilder sb = new StringBuilder();
        sb.append(headerData.getHeaderContents());
        sb.append(headerData.getHeaderFile());
        String neko = sb.toString();
        sb = new StringBuilder();
        sb.append(headerData2.getHeaderContents());
        sb.append(headerData2.getHeaderFile());
        String shou = sb.toString();
        sb = new StringBuilder();
        sb.append(headerData3.getHeaderContents());
        sb.append(headerData3.getHeaderFile());
        String hitsuji = sb.toString();
        if ((neko == null && shou == null && hitsuji == null)
            || !(CharaUtils.isCfdid(neko)
                || CharaUtils.isCfdid(shou)
                || CharaUtils.isCfdid(hitsuji))) {
            return MASCOT_CHARA_TYPE_OTHER;
        }
        // Checked in record order and the first prefix match wins: record 0 gives PERSONAL, record
        // 1 HITSUJI, record 2 MEI; if an id started with two records' header contents, the earlier
        // record decides.
        int charaType = MASCOT_CHARA_TYPE_OTHER;
        if (contentId.startsWith(headerData.getHeaderContents())) {
            charaType = MASCOT_CHARA_TYPE_PERSONAL;
        } else if (contentId.startsWith(headerData2.getHeaderContents())) {
            charaType = MASCOT_CHARA_TYPE_HITSUJI;
        } else if (contentId.startsWith(headerData3.getHeaderContents())) {
            charaType = MASCOT_CHARA_TYPE_MEI;
        }
        return charaType;
    }

    public MascotDataParam getCurrentContentDataParam() {
        try {
            return mDataCore.getCurrentContent();
        } catch (MascotDataNullException e) {
            return null;
        }
    }

    /**
     * True only for MASCOT_CHARA_TYPE_PERSONAL; false also when reading the current content throws
     * MascotDataNullException.
     */
    public boolean isPersonalContent() {
        try {
            int charaType = getCurrentContentCharaType();
            if (charaType == MASCOT_CHARA_TYPE_PERSONAL) {
                return true;
            } else {
                return false;
            }
        } catch (MascotDataNullException e) {
            return false;
        }
    }

    /**
     * True for either of the two default character types, HITSUJI or MEI.
     */
    public boolean isHitsujiMei() {
        try {
            int charaType = getCurrentContentCharaType();

            if (charaType == MASCOT_CHARA_TYPE_HITSUJI
                    || charaType == MASCOT_CHARA_TYPE_MEI) {
                return true;
            } else {
                return false;
            }
        } catch (MascotDataNullException e) {
            return false;
        }
    }

    /**
     * Null when there is no current content, no db param, no partner id, or on
     * MascotDataNullException.
     */
    public String getPartnerIdFromCurrentContent() {
        try {
            MascotDataParam currentContent = mDataCore.getCurrentContent();
            String partnerId = null;
            if (currentContent != null && currentContent.getDbParam() != null) {
                partnerId = currentContent.getDbParam().getPartnerId();
            }
            return partnerId;
        } catch (MascotDataNullException e) {
            return null;
        }
    }

    /**
     * Static and independent of the singleton: reads the current record straight from
     * MascotDataDb. Returns an empty string when there is no record or header, otherwise header
     * contents followed by header file, the same format getCurrentContentCharaType builds.
     */
    public static String getCurrentCfdid(Context context) {
        MascotDataDbParam param = MascotDataDb.getInstance(context.getApplicationContext()).getRecordOfCurrentContent();
        if (param == null) {
            return new String("");
        }
        MascotHeaderData headerData = param.getHeaderData();
        if (headerData == null) {
            return new String("");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(headerData.getHeaderContents());
        sb.append(headerData.getHeaderFile());
        String cfid = new String(sb.toString());
        return cfid;
    }

    /**
     * With a null activity, or no loaded content, null is passed to isMatchContent, so the answer
     * then depends on how the manager treats null. getInstance can throw
     * CalledFromWrongThreadException off the main thread.
     */
    public static boolean isCurrentContentLoaded(Activity activity, MascotContentManager mascotContentManager) {
        MascotData mascotData;
        try {
            String loadedFileName = null;
            if (activity != null) {
                mascotData= MascotData.getInstance(activity.getApplicationContext());
                if (mascotData != null) {
                    MascotContent mc = mascotData.getMascotContent();
                    if (mc != null) {
                        loadedFileName = mc.getLoadedFileName();
                    }
                }
            }
            return mascotContentManager.isMatchContent(loadedFileName);
        } catch (MascotDataNullException e) {
            return false;
        }
    }

    /**
     * True when the content classifies as PERSONAL through getCharaType or carries a non-null
     * partner id; null activity, content or db param give false.
     */
    public static boolean isContentPersonalOrPartner(Activity activity, MascotDataParam p) {
        if (activity == null) {
        	return false;
        }
        if (p == null) {
            return false;
        }
        MascotDataDbParam param = p.getDbParam();
        if (param == null) {
            return false;
        }
        MascotData mascotData = MascotData.getInstance(activity.getApplicationContext());
        MascotHeaderData headerData = param.getHeaderData();
        StringBuilder sb = new StringBuilder();
        sb.append(headerData.getHeaderContents());
        sb.append(headerData.getHeaderFile());
        return (mascotData.getCharaType(sb.toString()) == MASCOT_CHARA_TYPE_PERSONAL
                    || param.getPartnerId() != null);
    }

    /**
     * Null activity gives false; otherwise delegates to isCurrentContentPreDisable on the
     * singleton.
     */
    public static boolean isDisableCurrentContent(Activity activity) {
        if (activity == null) {
            return false;
        }
        MascotData mascotData;
        try {
            mascotData = MascotData.getInstance(activity.getApplicationContext());
            return mascotData.isCurrentContentPreDisable();
        } catch (MascotDataNullException e) {
            return false;
        }
    }

    /**
     * Instance form used by the request methods; it catches only MascotDataNullException, so the
     * wrong-thread exception still reaches the caller.
     */
    private void checkThread() {
        try {
            checkThread(mContext);
        } catch (MascotDataNullException e) {
            return;
        }
    }
}
