/*
 * Tracks which mascot content is current and whether it is loaded in memory, using a five-state
 * machine (initial, idle, loading, canceling, loaded) whose state objects are built in the
 * constructor and driven through execLoading. The manager holds the state those objects share: the
 * loading, canceling and loaded file names, the loaded content with its category bits, the
 * requested category bits, and a three-valued not-in-memory flag. Content records are read and
 * changed through the data core. Changes are then reported to two listener lists held as weak
 * references, through ListenerAssist. A private preference flag records that loaded content was
 * updated, and initialize consults it before resetting the shared state; events are only ever
 * passed up to the parent manager.
 */
package com.ixvano.android.mascot.chara.data.sm.currentsettingmanager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataCore;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.chara.data.sm.AbsDataStatusManager;
import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.ListenerAssist;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.ParentManagerCallback;
import com.ixvano.android.mascot.frameworks.util.AbsWeakReferenceArrayListAssist;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CurrentSettingStatusManager extends AbsDataStatusManager {

    private static final String CLASS = "";

    private static final boolean DEBUG = false;

    private static final String CURRENT_SETTING_PREFERENCES = "";
    private static final String IS_LOADED_CONTENT_UPDATE = "";

    /**
     * Opened once in the constructor; only the loaded-content-update flag is kept here, and
     * sub-mascot instances neither read nor write it.
     */
    private SharedPreferences mMyPref;

    /**
     * Assigned only through setContent, which also recomputes mLoadedCategory so the two stay in
     * step.
     */
    private MascotContent mContent = null;
    /**
     * Empty means no file is loading; never null, because the setter ignores null and the reset
     * assigns a new empty string.
     */
    private String mLoadingFileName = new String("");

    /**
     * Same rule as the loading name: empty when nothing is being canceled, never null.
     */
    private String mCancelingFileName = new String("");

    private String mLoadedFileName = new String("");

    /**
     * Bit set built up with OR by setRequestCategory and cleared to 0 only by
     * resetRequestCategory.
     */
    private int mRequestCategory = 0;
    /**
     * Copy of the content's category taken in setContent; 0 whenever mContent is null.
     */
    private int mLoadedCategory = 0;

    /**
     * Three values: null when no load has been reported since the last reset, TRUE once any report
     * said not in memory, FALSE only if every report so far said in memory.
     */
    private Boolean mIsNotMemoryContentAtLoaded = null;

    /**
     * When true, the preference flag is never stored and always reads as false.
     */
    private boolean mIsSubMascot = false;

    private AbsDataStatusManager.DataStatusCheck mDataStatusCheckIf;

    private ArrayList<WeakReference<MascotData.CurrentContentStatusListener>> mStatusListener;
    private ArrayList<WeakReference<MascotData.DataChangeListener>> mDataChangeListener;

    private ParentManagerCallback mParentManager;

    /**
     * The constructor lists the state objects in this same order, 0 to 4, so new states must keep
     * codes and array order aligned.
     */
    public static final int S0_INITIAL_STATUS = 0;

    public static final int S1_IDLE_STATUS = 1;

    public static final int S2_LOADING_STATUS = 2;

    public static final int S3_CANCELING_STATUS = 3;

    public static final int S4_LOADED_STATUS = 4;

    /**
     * Event codes live in a separate space from the status codes, so DESTROY_CONTENT sharing the
     * value 1 with S1_IDLE_STATUS is not a clash.
     */
    public static final int DESTROY_CONTENT = 1;

    public static final int LOAD_SUCCESS = 2;

    public static final int LOAD_FAIL = 3;

    public static final String EXTRA_IS_NOT_MEMORY = TimerTextHelper.insert("", 3);

    /**
     * Event code 0, named by getEventName together with the three codes above.
     */
    public static final int RELOAD = 0;

    private static final String LOG_S0_INITIAL_STATUS = "";
    private static final String LOG_S1_IDLE_STATUS = "";
    private static final String LOG_S2_LOADING_STATUS = "";
    private static final String LOG_S3_CANCELING_STATUS = "";
    private static final String LOG_S4_LOADED_STATUS = "";
    private static final String LOG_DESTROY_CONTENT = "";
    private static final String LOG_LOAD_SUCCESS = "";
    private static final String LOG_LOAD_FAIL = "";
    private static final String LOG_RELOAD = "";

    /**
     * Forwards the event synchronously to the parent; it is dropped when no parent was passed to
     * the constructor.
     */
    @Override
    public final void deliverToUpperStatusManager(AbsStatus self, Intent event) {
        if (mParentManager != null) {
            mParentManager.sendSyncEvent(event);
        }
    }

    @Override
    public final void deliverToLowerStatusManager(AbsStatus self, Intent event) {
        // この処理は何も行わない。
    }

    /**
     * Events with no known direction are ignored as well.
     */
    @Override
    public void deliverToUnknownDirectionStatusManager(AbsStatus self, Intent event) {
    }

    /**
     * The context and data core go to the base class before the states are built, because each
     * state receives this manager and the context.
     */
    public CurrentSettingStatusManager(Context context, MascotDataCore ctrl, ParentManagerCallback
            parentManager, AbsDataStatusManager.DataStatusCheck dataStatusCheck, boolean
            isSubMascot) {
        super(context, ctrl);

        // Array order must match the S0 to S4 constants.
        AbsStatus[] s = {new InitialStatus(context, this),
                new IdleStatus(context, this),
                new LoadingStatus(context, this),
                new CancelingStatus(context, this),
                new LoadedStatus(context, this)};

        setStatus(s);

        // Opened in private mode; the same instance is reused by isLoadedContentUpdate and
        // setLoadedContentUpdateFlag.
        mMyPref = getContext().getSharedPreferences(TimerTextHelper.insert("", 3),
                Context.MODE_PRIVATE);

        mParentManager = parentManager;
        mDataStatusCheckIf = dataStatusCheck;

        mStatusListener = new ArrayList<>();
        mDataChangeListener = new ArrayList<>();

        mIsSubMascot = isSubMascot;
    }

    public final void finish() {

    }

    /**
     * Load, new save and list requests are allowed in every state.
     */
    @Override
    public final boolean isPossibleLoadCurrentContent() {
        return true;
    }

    @Override
    public final boolean isPossibleNewSave() {
        return true;
    }

    @Override
    public final boolean isPossibleGetContentList() {
        return true;
    }

    /**
     * False when no usable record exists for the name or when its stored content state is 4; any
     * other state gives true.
     */
    @Override
    public final Boolean isPossibleSetCurrentContent(String fileName) {
        MascotDataParam dataParam = getContentDataParam(fileName);
        if (dataParam == null || dataParam.getDbParam() == null) {
            return false;
        }

        if (dataParam.getDbParam().getContentState() == 4) {
            return false;
        }

        return true;
    }

    /**
     * While loading, only the loading file is locked; while canceling, both the loading and the
     * canceling file are. Example: canceling "a" with "b" loading blocks "a" and "b" but allows
     * "c".
     */
    @Override
    public final boolean isPossibleUpdateSave(String fileName) {
        if (getCurrentStatus() == S2_LOADING_STATUS) {
            if (mLoadingFileName.equals(fileName)) {
                return false;
            }
        }
        if (getCurrentStatus() == S3_CANCELING_STATUS) {
            if (mLoadingFileName.equals(fileName)) {
                return false;
            }
            if (mCancelingFileName.equals(fileName)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Uses the same locking rule as isPossibleUpdateSave, so a file being loaded or canceled
     * cannot be deleted.
     */
    @Override
    public final boolean isPossibleDelete(String fileName) {
        if (getCurrentStatus() == S2_LOADING_STATUS) {
            if (mLoadingFileName.equals(fileName)) {
                return false;
            }
        }
        if (getCurrentStatus() == S3_CANCELING_STATUS) {
            if (mLoadingFileName.equals(fileName)) {
                return false;
            }
            if (mCancelingFileName.equals(fileName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The data core returns the updated record, or null when nothing changed, in which case no
     * check or notification happens. Otherwise the status check runs before listeners are told.
     */
    public final void changeCfdId(String fileName, String beforeCfdId, String afterCfdId) {
        MascotDataParam dataParam = getDataCore().changeCfdId(fileName, beforeCfdId, afterCfdId);
        if (dataParam == null) {
            return;
        }

        mDataStatusCheckIf.updatingStatusCheck(dataParam);

        ListenerAssist.onDataChanged(mDataChangeListener, fileName, dataParam, false);
    }

    /**
     * Returns the records the data core changed when switching the current setting, or null if a
     * parse exception was caught.
     */
    public final ArrayList<MascotDataParam> changeCurrentSetting(String fileName) {
        try {

            return getDataCore().changeCurrentSetting(fileName);
        } catch (CurrentSettingStatusManager$ParseException e) {

        }

        return null;
    }

    /**
     * Asks the data core which pre-installed record the downloaded file updates and returns that
     * record's file name. It returns null when there is none or on a parse exception.
     */
    public String  getUpdatePreInstallContentFileName(String downloadedFileName) {
        try {
            MascotDataParam dataParam =
                    getDataCore().getUpdatePreInstallContent(downloadedFileName);
            if (dataParam == null) {
                return null;
            }
            return getContentFileName(dataParam.getDbParam());

        } catch (CurrentSettingStatusManager$ParseException e) {

            return null;
        }
    }

    /**
     * Delegates to whichever state is current, handing it the held content; every state built in
     * the constructor must be an AbsCurrentSettingStatus for this cast to hold.
     */
    public final void execLoading(Intent event, boolean compform) {
        ((AbsCurrentSettingStatus) getCurrentStatusInstance()).execLoading(mContent, event,
                compform);
    }

    public final String getCancelingFileName() {

        return mCancelingFileName;
    }

    /**
     * Returns the held content only while isContentLoaded is true, so a content object kept during
     * an unfinished load can still yield null.
     */
    public final MascotContent getContent() {
        try {

            if (isContentLoaded()) {
                return mContent;
            }
        } catch (CurrentSettingStatusManager$ParseException e) {

            return null;
        }
        return null;
    }

    /**
     * Records without a db param are treated as missing, so callers can call getDbParam on any
     * non-null result.
     */
    public final MascotDataParam getContentDataParam(String fileName) {
        try {
            MascotDataParam dataParam = getDataCore().getContent(fileName);
            if (dataParam != null && dataParam.getDbParam() != null) {
                return dataParam;
            }
        } catch (CurrentSettingStatusManager$ParseException e) {

        }
        return null;
    }

    /**
     * -1 for an empty or null name, or for a name with no usable record.
     */
    public final int getContentType(String fileName) {
        TimerTextHelper.insert("", 167);

        if (TextUtils.isEmpty(fileName)) {
            return -1;
        }

        MascotDataParam dataParam = getContentDataParam(fileName);
        if (dataParam == null) {
            return -1;
        } else {
            return dataParam.getDbParam().getContentType();
        }
    }

    /**
     * Gives an empty string for a missing param or file name, so callers get null only when the
     * exception is caught.
     */
    private String getContentFileName(MascotDataDbParam dbParam) {
        try {
            if (dbParam == null) {
                return new String("");
            }
            String fileName = dbParam.getFilename();
            if (fileName == null) {
                return new String("");
            }
            return fileName;
        } catch (CurrentSettingStatusManager$ParseException e) {
            return null;
        }
    }

    /**
     * -1 when there is no current record; 0 on a parse exception.
     */
    public final int getCurrentContentType() {
        try {
            MascotDataParam dataParam = getCurrentDataParam();
            if (dataParam == null) {
                return -1;
            } else {
                return dataParam.getDbParam().getContentType();
            }
        } catch (CurrentSettingStatusManager$ParseException e) {

            return 0;
        }
    }

    /**
     * Same filter as getContentDataParam: a record without a db param counts as no current
     * content.
     */
    public final MascotDataParam getCurrentDataParam() {
        MascotDataParam dataParam = getDataCore().getCurrentContent();
        if (dataParam == null) {
            return null;
        } else {
            if (dataParam.getDbParam() == null) {
                return null;
            } else {
                return dataParam;
            }
        }
    }

    /**
     * Has a side effect: when no current record exists, the default setting is made current in the
     * data core before its name is returned.
     */
    public final String getCurrentSetting() {
        try {
            MascotDataParam dataParam = getDataCore().getCurrentContent();
            if (dataParam == null) {
                getDataCore().changeCurrentSetting(getDefaultSetting());
                return getDefaultSetting();
            } else {
                return getContentFileName(dataParam.getDbParam());
            }
        } catch (CurrentSettingStatusManager$ParseException e) {
            return null;
        }
    }

    /**
     * With no default record in the data core, it falls back to the name of the pre-installed
     * asset content.
     */
    public final String getDefaultSetting() {
        try {
            MascotDataParam dataParam = getDataCore().getDefaultContent();
            if (dataParam == null) {
                return new String(MascotDataCore.getDefaultAssetsPreinContentName());
            } else {
                return getContentFileName(dataParam.getDbParam());
            }
        } catch (CurrentSettingStatusManager$ParseException e) {
            return null;
        }
    }

    /**
     * Names the four events this manager defines and passes any other code to DataEvent.
     */
    @Override
    public final String getEventName(int pEventID) {
        String ret;
        switch (pEventID) {
            case RELOAD:
                ret = XorStringDecoder.lastIndexOf(-73, "");
                break;
            case DESTROY_CONTENT:
                ret = XorStringDecoder.lastIndexOf(146, "");
                break;
            case LOAD_SUCCESS:
                ret = XorStringDecoder.lastIndexOf(151, "");
                break;
            case LOAD_FAIL:
                ret = XorStringDecoder.lastIndexOf(1015, "");
                break;
            default:
                ret = DataEvent.getEventName(pEventID);
                break;
        }
        return ret;
    }

    /**
     * 0 unless content counts as loaded, even if a category was recorded.
     */
    public final int getLoadedCategory() {
        try {
            if (!isContentLoaded()) {
                return 0;
            }
            return mLoadedCategory;
        } catch (CurrentSettingStatusManager$ParseException e) {
            return 0;
        }
    }

    public final String getLoadedFileName() {

        return mLoadedFileName;
    }

    public final String getLoadingFileName() {

        return mLoadingFileName;
    }

    @Override
    public final String getLogSimpleName() {

        return TimerTextHelper.insert("", 1311);
    }

    @Override
    public final String getLogTag() {
        return DataEvent.TAG;
    }

    public final int getRequestCategory() {

        return mRequestCategory;
    }

    /**
     * Names the five states defined here; any other code is named by the base class.
     */
    @Override
    public final String getStatusName(int pStatuscode) {
        String ret;
        switch (pStatuscode) {
            case S0_INITIAL_STATUS:

                ret = XorStringDecoder.lastIndexOf(53, "");

                break;
            case S1_IDLE_STATUS:

                ret = XorStringDecoder.lastIndexOf(12, "");

                break;
            case S2_LOADING_STATUS:

                ret = XorStringDecoder.lastIndexOf(158, "");

                break;
            case S3_CANCELING_STATUS:

                ret = XorStringDecoder.lastIndexOf(5, "");

                break;
            case S4_LOADED_STATUS:

                ret = XorStringDecoder.lastIndexOf(6, "");

                break;
            default:

                ret = super.getStatusName(pStatuscode);

                break;
        }
        return ret;
    }

    /**
     * When the preference flag says loaded content was updated, the content is dropped and the
     * flag cleared first. Then content, in-progress names, requested category and not-in-memory
     * flag are reset in every case, while the loaded file name is left untouched.
     */
    public final void initialize() {

        if (isLoadedContentUpdate()) {

            resetInfoAboutCurrentContent();
            setLoadedContentUpdateFlag(false);
        }

        setContent(null);
        resetXxxingFileName();

        resetRequestCategory();

        resetNotMemoryContentAtLoadedFlag();
    }

    /**
     * Sub mascots always get false; otherwise the stored flag is read, defaulting to false.
     */
    public final boolean isLoadedContentUpdate() {
        try {
            if (mIsSubMascot) {
                return false;
            }

            return mMyPref.getBoolean(TimerTextHelper.insert("", 45), false);
        } catch (CurrentSettingStatusManager$ParseException e) {

            return false;
        }
    }

    /**
     * Null means no load result has been recorded since the last reset.
     */
    public final Boolean isNotMemoryContentAtLoaded() {

        return mIsNotMemoryContentAtLoaded;
    }

    /**
     * Listeners are held through weak references, so they must be kept alive elsewhere to keep
     * receiving calls.
     */
    public final void registCurrentContentStatusListener(MascotData.CurrentContentStatusListener
            listener) {
        try {

            AbsWeakReferenceArrayListAssist.registToArrayList(mStatusListener, listener);
        } catch (CurrentSettingStatusManager$ParseException e) {

        }
    }

    public final void registDataChangeListener(MascotData.DataChangeListener listener) {
        try {

            AbsWeakReferenceArrayListAssist.registToArrayList(mDataChangeListener, listener);
        } catch (CurrentSettingStatusManager$ParseException e) {

        }
    }

    public final void removeContent(String fileName) {
        try {

            getDataCore().removeContent(fileName);
        } catch (CurrentSettingStatusManager$ParseException e) {

        }
    }

    /**
     * Clears the held content, which also sets the loaded category back to 0.
     */
    public final void resetInfoAboutCurrentContent() {
        try {

            setContent(null);
        } catch (CurrentSettingStatusManager$ParseException e) {

        }
    }

    public final void resetNotMemoryContentAtLoadedFlag() {
        try {

            mIsNotMemoryContentAtLoaded = null;
        } catch (CurrentSettingStatusManager$ParseException e) {

        }
    }

    public final void resetRequestCategory() {
        try {

            mRequestCategory = 0;
        } catch (CurrentSettingStatusManager$ParseException e) {

        }
    }

    public final void resetXxxingFileName() {

        try {
            mLoadingFileName = new String("");

            mCancelingFileName = new String("");
        } catch (CurrentSettingStatusManager$ParseException e) {

        }
    }

    /**
     * Tells every registered status listener that the current setting moved from oldFileName to
     * newFileName.
     */
    public final void sendCurrentSetteingChanged(String oldFileName, String newFileName,
                                                 MascotDataParam newDataParam) {
        try {

            ListenerAssist.onCurrentSetteingChanged(mStatusListener, oldFileName, newFileName,
                    newDataParam);
        } catch (CurrentSettingStatusManager$ParseException e) {

        }
    }

    /**
     * The status check runs once for the whole list, then each entry is sent to data-change
     * listeners under its own file name. An empty list still triggers the check but notifies no
     * one, and every entry must carry a db param.
     */
    public final void sendDataChanged(ArrayList<MascotDataParam> updatedDataParamList) {
        mDataStatusCheckIf.updatingStatusCheck(updatedDataParamList);

        for (MascotDataParam updatedDataParam : updatedDataParamList) {

            ListenerAssist.onDataChanged(mDataChangeListener,
                    updatedDataParam.getDbParam().getFilename(), updatedDataParam, false);
        }
    }

    public final void sendLoadDataDestroyed() {
        try {

            ListenerAssist.onLoadDataDestroyed(mStatusListener);
        } catch (CurrentSettingStatusManager$ParseException e) {

        }
    }

    public final void sendReloadRequest() {
        try {

            ListenerAssist.onReloadRequest(mStatusListener);
        } catch (CurrentSettingStatusManager$ParseException e) {

        }
    }

    /**
     * A null name is ignored and the previous one kept; use resetXxxingFileName to clear it.
     */
    public final void setCancelingFileName(String fileName) {

        if (fileName != null) {
            mCancelingFileName = fileName;
        }
    }

    /**
     * Passing null clears the content and leaves the loaded category at 0.
     */
    public final void setContent(MascotContent content) {

        mContent = content;

        mLoadedCategory = 0;

        if (mContent != null) {

            mLoadedCategory = mContent.getLoadedCategory();
        }
    }

    /**
     * No-op for sub mascots; commit writes synchronously, so the flag is stored before this
     * returns.
     */
    public final void setLoadedContentUpdateFlag(boolean flag) {

        if (mIsSubMascot) {
            return;
        }

        SharedPreferences.Editor edit = mMyPref.edit();
        edit.putBoolean(XorStringDecoder.lastIndexOf(4, ""), flag);
        edit.commit();
    }

    public final void setLoadedFileName(String fileName) {

        if (fileName != null) {
            mLoadedFileName = fileName;
        }
    }

    public final void setLoadingFileName(String fileName) {

        if (fileName != null) {
            mLoadingFileName = fileName;
        }
    }

    /**
     * TRUE is sticky until reset, and FALSE is set only from null. Example: calls false, true,
     * false leave TRUE; calls false, false leave FALSE.
     */
    public final void setNotMemoryContentAtLoadedFlag(boolean isNotMemory) {

        if (isNotMemory) {

            mIsNotMemoryContentAtLoaded = Boolean.TRUE;
        } else {
            if (mIsNotMemoryContentAtLoaded == null) {
                mIsNotMemoryContentAtLoaded = Boolean.FALSE;
            }
        }
    }

    /**
     * Values other than 1, 2 or 3 are treated as 3, and bits are ORed into the existing request.
     * Example: requesting 1 then 2 gives 3; requesting 5 from 0 gives 3.
     */
    public final void setRequestCategory(int requestCategory) {

        int category = requestCategory;

        if (category != 3
                && category != 2
                && category != 1) {

            category = 3;
        }

        mRequestCategory |= category;
    }

    public final void unregistCurrentContentStatusListener(MascotData.CurrentContentStatusListener
            listener) {
        try {

            AbsWeakReferenceArrayListAssist.unregistFromArrayList(mStatusListener, listener);
        } catch (CurrentSettingStatusManager$ParseException e) {

        }
    }

    public final void unregistDataChangeListener(MascotData.DataChangeListener listener) {
        try {

            AbsWeakReferenceArrayListAssist.unregistFromArrayList(mDataChangeListener, listener);
        } catch (CurrentSettingStatusManager$ParseException e) {

        }
    }

    /**
     * The loaded state always counts. Loading and canceling count only when the not-in-memory flag
     * is exactly FALSE; a null flag does not count.
     */
    private boolean isContentLoaded() {
        int s = getCurrentStatus();
        if (s == S4_LOADED_STATUS) {
            return true;
        } else if (s == S2_LOADING_STATUS || s == S3_CANCELING_STATUS) {
            Boolean isNotMemoryContentAtLoaded = isNotMemoryContentAtLoaded();
            if (isNotMemoryContentAtLoaded != null && !isNotMemoryContentAtLoaded) {

                return true;
            }
        }

        return false;
    }

    /**
     * A non-zero loaded category implies content is held and counts as loaded, so getContent is
     * non-null below. The key is header contents followed by header file. Example: "x" and "y"
     * give "xy", which must equal fileName exactly.
     */
    public final MascotContent isContentLoaded(String fileName, boolean checkContentUpdate) {

        if (getLoadedCategory() == 0) {

            return null;
        }

        if (checkContentUpdate) {
            if (isLoadedContentUpdate()) {

                return null;
            }
        }

        MascotHeaderData header = getContent().getHeaderList();
        if (header == null) {

            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(header.getHeaderContents());
        sb.append(header.getHeaderFile());
        String contentKey = sb.toString();
        if (contentKey == null || !contentKey.equals(fileName)) {

            return null;
        }

        return getContent();
    }

    /**
     * The loaded category must contain every bit of targetCategory. Example: loaded 3 with target
     * 1 passes, while loaded 1 with target 3 fails. A target of 0 always passes, and getContent
     * then decides the result.
     */
    public final MascotContent isCurrentContentLoadedAndNeedNotReload(int targetCategory,
                                                                      boolean checkContentUpdate) {
        try {
            if ((getLoadedCategory() & targetCategory) == targetCategory) {

                if (checkContentUpdate) {
                    if (isLoadedContentUpdate()) {

                        return null;
                    }
                }

                return getContent();
            }
        } catch (CurrentSettingStatusManager$ParseException e) {

        }

        return null;
    }

}
