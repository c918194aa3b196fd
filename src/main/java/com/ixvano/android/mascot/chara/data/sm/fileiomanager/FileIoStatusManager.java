/*
 * Runs listing, saving and deleting of mascot content as a state machine of five states, with the
 * states themselves doing the work. The isPossible methods let callers ask whether an operation
 * fits the current state. While an update save runs, the target filename in mUpdateFileName guards
 * that file against deletion and against being made or loaded as current. save unpacks a
 * SaveIntent and hands it to the data core. Change listeners are kept in a list of weak references
 * and told about deletions and data changes.
 */
package com.ixvano.android.mascot.chara.data.sm.fileiomanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataCore;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.sm.AbsDataStatusManager;
import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.ListenerAssist;
import com.ixvano.android.mascot.chara.data.sm.SaveIntent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.ParentManagerCallback;
import com.ixvano.android.mascot.frameworks.util.AbsWeakReferenceArrayListAssist;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FileIoStatusManager extends AbsDataStatusManager
{
	private static final String CLASS = "FileIoStatusManager";

	// Status
	public static final int S0_INITIAL_STATUS = 0;
	/**
	 * Status ids equal each state's position in the array built by the constructor.
	 */
	public static final int S1_IDLE_STATUS = 1;
	public static final int S2_GETTING_LIST_STATUS = 2;
	public static final int S3_NEW_SAVING_STATUS = 3;
	public static final int S4_UPDATE_SAVING_STATUS = 4;

	private static final String LOG_S0_INITIAL_STATUS = "S0_INITIAL_STATUS";
	private static final String LOG_S1_IDLE_STATUS = "S1_IDLE_STATUS";
	private static final String LOG_S2_GETTING_LIST_STATUS = "S2_GETTING_LIST_STATUS";
	private static final String LOG_S3_NEW_SAVING_STATUS = "S3_NEW_SAVING_STATUS";
	private static final String LOG_S4_UPDATE_SAVING_STATUS = "S4_UPDATE_SAVING_STATUS";

	// 内部イベント
	public static final int FINISH_CONTENT_LIST = 0;
	/**
	 * Internal event ids, used in the states' transition tables; GettingListStatus moves to
	 * S1_IDLE_STATUS on FINISH_CONTENT_LIST.
	 */
	public static final int FINISH_SAVE = 1;

	private static final String LOG_FINISH_CONTENT_LIST = "FINISH_CONTENT_LIST";
	private static final String LOG_FINISH_SAVE = "FINISH_SAVE";

	// Param
	private String mUpdateFileName = new String("");
	/**
	 * Empty string rather than null when no update is pending, so the equals calls in the
	 * isPossible checks need no null test.
	 */
	private boolean mIsAutomatic;
	/**
	 * Parameter of the most recent save call; null after resetSaveParam.
	 */
	private MascotDataDbParam mSaveParam;

	// Interface
	private ParentManagerCallback mParentManager;
	private AbsDataStatusManager.CurrentSettingInfo mCurrentIf;
	private AbsDataStatusManager.DataStatusCheck mDataStatusCheckIf;

	// DataChangeListener
	private ArrayList<WeakReference<MascotData.DataChangeListener>> mDataChangeListener;

	/**
	 * Builds the state array first, then stores the interfaces and the empty weak listener list.
	 */
	public FileIoStatusManager(Context context, MascotDataCore dataCore, ParentManagerCallback parentIf, CurrentSettingInfo currentIf,
							   DataStatusCheck dataStatusCheck)
	{
		super(context, dataCore);

		// Statusの配列の登録
		AbsStatus[] statusArray;

		// Entries are listed in the same order as the constants S0 through S4 (0 to 4); keep them
		// aligned when adding a state.
		statusArray = new AbsStatus[]{
				new InitialStatus(context, this),
				new IdleStatus(context, this),
				new GettingListStatus(context, this),
				new NewSavingStatus(context, this),
				new UpdateSavingStatus(context, this),
		};
		setStatus(statusArray);

		mParentManager = parentIf;
		mCurrentIf = currentIf;
		mDataStatusCheckIf = dataStatusCheck;

		mDataChangeListener = new ArrayList<WeakReference<MascotData.DataChangeListener>>();
	}

	@Override
	public final String getLogSimpleName()
	{
		int seed = TimerTextHelper.insert();
		return TimerTextHelper.insert(seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(67, "") : "", 3477);
	}

	@Override
	public final String getLogTag()
	{
		return DataEvent.TAG;
	}

	@Override
	public final String getStatusName(int status)
	{
		try {
			int seed;
			switch(status) {
				// データ管理
				case S0_INITIAL_STATUS:
					seed = TimerTextHelper.insert();
					return TimerTextHelper.insert(seed * 4 % seed != 0 ? TimerTextHelper.insert("", 20) : "", -62);
				case S1_IDLE_STATUS:
					seed = TimerTextHelper.insert();
					return TimerTextHelper.insert(seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(17, ""), 6);
				case S2_GETTING_LIST_STATUS:
					seed = TimerTextHelper.insert();
					return TimerTextHelper.insert(seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 81), 5);
				case S3_NEW_SAVING_STATUS:
					seed = TimerTextHelper.insert();
					return TimerTextHelper.insert(seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 55), 4);
				case S4_UPDATE_SAVING_STATUS:
					seed = TimerTextHelper.insert();
					return TimerTextHelper.insert(seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(113, ""), 5);
			}
			// Ids outside 0 to 4 fall back to the base lookup; ManagerStatusException yields null.
			return super.getStatusName(status);
		}
		catch(ManagerStatusException exception) {
			return null;
		}
	}

	@Override
	public final String getEventName(int eventId)
	{
		int seed = 1;
		int divisor;
		int key;
		switch(eventId) {
			case FINISH_CONTENT_LIST:
				if(Integer.parseInt("") != 0) {
					divisor = 1;
					key = 1;
				}
				else {
					seed = XorStringDecoder.lastIndexOf();
					key = 4;
					divisor = seed;
				}
				return XorStringDecoder.lastIndexOf(key, seed * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(45, "") : "");
			case FINISH_SAVE:
				if(Integer.parseInt("") != 0) {
					divisor = 1;
					key = 1;
				}
				else {
					seed = XorStringDecoder.lastIndexOf();
					key = 6;
					divisor = seed;
				}
				return XorStringDecoder.lastIndexOf(key, seed * 5 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(98, ""));
		}
		// Ids other than the two internal events are named by DataEvent.
		return DataEvent.getEventName(eventId);
	}

	/**
	 * 初期化
	 */
	public final void initialize()
	{
		// Clears the update target to "", the automatic flag to false and the save parameter to
		// null.
		try {
			//Update用パラメータの初期化
			resetUpdateParam();
			resetSaveParam();
		}
		catch(ManagerStatusException exception) {
		}
	}

	/**
	 * Called for the finish event in AbsFileIoStatus; it has no effect.
	 */
	public final void finish()
	{
	}

	/**
	 * Allowed in every state except the two saving states, so listing may run again while already
	 * listing; false if reading the state throws.
	 */
	@Override
	public final boolean isPossibleGetContentList()
	{
		boolean isPossible = false;
		try {
			if(getCurrentStatus() != S3_NEW_SAVING_STATUS && getCurrentStatus() != S4_UPDATE_SAVING_STATUS) {
				isPossible = true;
			}
		}
		catch(ManagerStatusException e) {
		}
		return isPossible;
	}

	/**
	 * New saves are accepted only in the idle state.
	 */
	@Override
	public final boolean isPossibleNewSave()
	{
		try {
			if(getCurrentStatus() == S1_IDLE_STATUS) {
				return true;
			}
		}
		catch(ManagerStatusException exception) {
		}
		return false;
	}

	/**
	 * Like isPossibleNewSave, only the state is checked; the uri argument is not consulted.
	 */
	@Override
	public final boolean isPossibleUpdateSave(String uri)
	{
		try {
			if(getCurrentStatus() == S1_IDLE_STATUS) {
				return true;
			}
		}
		catch(ManagerStatusException exception) {
		}
		return false;
	}

	/**
	 * Refused while a list is being fetched, and during an update save only for the file being
	 * updated. For example, deleting "b" while "a" is update-saved returns true. Returns false if
	 * reading the state throws.
	 */
	@Override
	public final boolean isPossibleDelete(String uri)
	{
		try {
			if(getCurrentStatus() == S2_GETTING_LIST_STATUS) {
				return false;
			}
			if(getCurrentStatus() == S4_UPDATE_SAVING_STATUS && mUpdateFileName.equals(uri)) {
				return false;
			}
			return true;
		}
		catch(ManagerStatusException exception) {
		}
		return false;
	}

	/**
	 * Returns a Boolean instead of boolean so that a failure to read the state comes back as null,
	 * not false.
	 */
	@Override
	public final Boolean isPossibleSetCurrentContent(String uri)
	{
		try {
			// アップデート保存中ならアップデートされるURIをカレントには設定できない
			if(getCurrentStatus() == S4_UPDATE_SAVING_STATUS && mUpdateFileName.equals(uri)) {
				return false;
			}
			return true;
		}
		catch(ManagerStatusException exception) {
			return null;
		}
	}

	/**
	 * Same guard as isPossibleSetCurrentContent, applied to the URI currently configured through
	 * the CurrentSettingInfo interface.
	 */
	@Override
	public final boolean isPossibleLoadCurrentContent()
	{
		try {
			if(getCurrentStatus() == S4_UPDATE_SAVING_STATUS && mUpdateFileName.equals(mCurrentIf.getCurrentSetting())) {
				return false;
			}
			return true;
		}
		catch(ManagerStatusException exception) {
		}
		return false;
	}

	/**
	 * Events going up are sent synchronously to the parent manager, or dropped when no parent was
	 * given.
	 */
	@Override
	public final void deliverToUpperStatusManager(AbsStatus senderStatus, Intent intent)
	{
		if(mParentManager != null) {
			mParentManager.sendSyncEvent(intent);
		}
	}

	/**
	 * This manager has no lower manager, so such events are discarded.
	 */
	@Override
	public final void deliverToLowerStatusManager(AbsStatus senderStatus, Intent intent)
	{
	}

	/**
	 * Events with no known direction are discarded.
	 */
	@Override
	public void deliverToUnknownDirectionStatusManager(AbsStatus status, Intent intent)
	{
	}

	//----------------------------------------
	// Param set/get

	public final ArrayList<MascotDataParam> getList()
	{
		// Delegates to the data core and returns null on ManagerStatusException; GettingListStatus
		// calls it from a worker thread.
		try {
			return getDataCore().getList();
		}
		catch(ManagerStatusException exception) {
			return null;
		}
	}

	/**
	 * Returns "" when no update is pending.
	 */
	public final String getUpdatingFileName()
	{
		return mUpdateFileName;
	}

	public final void resetUpdateParam()
	{
		try {
			mUpdateFileName = new String("");
			mIsAutomatic = false;
		}
		catch(ManagerStatusException exception) {
		}
	}

	public final void setUpdateParam(String uri, boolean isAutomatic)
	{
		try {
			// uri must not be null, since new String(null) throws NullPointerException;
			// ManagerStatusException is not what that call throws.
			mUpdateFileName = new String(uri);
			mIsAutomatic = isAutomatic;
		}
		catch(ManagerStatusException exception) {
		}
	}

	/**
	 * Flag stored with the update target by setUpdateParam and cleared by resetUpdateParam.
	 */
	public final boolean isAutomatic()
	{
		return mIsAutomatic;
	}

	public final void resetSaveParam()
	{
		try {
			mSaveParam = null;
		}
		catch(ManagerStatusException exception) {
		}
	}

	/**
	 * Returns the parameter captured by the last save call, or null after resetSaveParam.
	 */
	public final MascotDataDbParam getSaveParam()
	{
		return mSaveParam;
	}

	/**
	 * Passes the fixed state code 0 to the data core and returns its result, or null on
	 * ManagerStatusException.
	 */
	public final MascotDataParam changeContentStatusToDefault(String uri)
	{
		try {
			return getDataCore().changeContentState(uri, 0);
		}
		catch(ManagerStatusException exception) {
			return null;
		}
	}

	/**
	 * Same as changeContentStatusToDefault but with state code 2.
	 */
	public final MascotDataParam changeContentStatusToNew(String uri)
	{
		try {
			return getDataCore().changeContentState(uri, 2);
		}
		catch(ManagerStatusException exception) {
			return null;
		}
	}

	/**
	 * Checks the pending update target with the base class check; with no target pending, "" is
	 * what gets checked.
	 */
	public final MascotDataParam checkUpdateTarget()
	{
		try {
			return checkDeletedOrDisabledOrPredisabled(mUpdateFileName);
		}
		catch(ManagerStatusException exception) {
			return null;
		}
	}

	//----------------------------------------
	// CallBackManage

	public final void registDataStatusCheckDataChangeListener(MascotData.DataChangeListener listener)
	{
		// Registers on the DataStatusCheck interface, not on this manager's own list;
		// GettingListStatus uses this pair to record changes made while a list is fetched.
		try {
			mDataStatusCheckIf.registDataChangeListener(listener);
		}
		catch(ManagerStatusException exception) {
		}
	}

	public final void unregistDataStatusCheckDataChangeListener(MascotData.DataChangeListener listener)
	{
		try {
			mDataStatusCheckIf.unregistDataChangeListener(listener);
		}
		catch(ManagerStatusException exception) {
		}
	}

	/**
	 * Stored as a weak reference, so registering does not keep the listener alive.
	 */
	public final void registDataChangeListener(MascotData.DataChangeListener listener)
	{
		try {
			AbsWeakReferenceArrayListAssist.registToArrayList(mDataChangeListener, listener);
		}
		catch(ManagerStatusException excpetion) {
		}
	}

	public final void unregistDataChangeListener(MascotData.DataChangeListener listener)
	{
		try {
			AbsWeakReferenceArrayListAssist.unregistFromArrayList(mDataChangeListener, listener);
		}
		catch(ManagerStatusException excpetion) {
		}
	}

	/**
	 * Always passes false for the isClosedAfterOneCharMode flag.
	 */
	public final void notifyDataChanged(String uri, MascotDataParam param)
	{
		try {
			ListenerAssist.onDataChanged(mDataChangeListener, uri, param, false);
		}
		catch(ManagerStatusException exception) {
		}
	}

	public final void notifyDataListChanged()
	{
		try {
			ListenerAssist.onDataListChanged(mDataChangeListener);
		}
		catch(ManagerStatusException exception) {
		}
	}

	//----------------------------------------
	// Func

	public final void execDelete(String uri)
	{
		// If the deleted URI is the current setting, the setting is switched to the default first
		// so that it never names removed content. The content is then removed and listeners get a
		// list-changed notice. isPossibleDelete is not consulted here; callers are expected to
		// check it.
		String currentSetting = mCurrentIf.getCurrentSetting();
		if(currentSetting.equals(uri)) {
			// 現在設定中の物を削除しようとしているならデフォルトに戻しておく
			MascotData.getInstance(getContext()).instructChangeCurrentSetting(mCurrentIf.getDefaultSetting());
		}

		//削除実行
		getDataCore().removeContent(uri);

		//削除結果をDataListChangedとして、登録先へ返す
		notifyDataListChanged();
	}

	/**
	 * Forwards to the current state; the cast assumes that state is an AbsFileIoStatus.
	 */
	public final void execSave(Intent intent)
	{
		try {
			AbsStatus status = getCurrentStatusInstance();
			((AbsFileIoStatus)status).execSave(intent);
		}
		catch(ManagerStatusException exception) {
		}
	}

	/**
	 * Forwards to the current state, which in GettingListStatus starts the background fetch.
	 */
	public final void execGetList()
	{
		try {
			AbsStatus status = getCurrentStatusInstance();
			((AbsFileIoStatus)status).execGetList();
		}
		catch(ManagerStatusException exception) {
		}
	}

	/**
	 * @param intent                   {@link SaveIntent}ではないIntentを引数で渡されるとIllegalArgumentExceptionで落ちる
	 * @throws IllegalArgumentException
	 */
	public final void save(Intent intent, MascotData.SaveCallback saveCallback)
	{
		// Only SaveIntent carries the fields read below.
		if(!(intent instanceof SaveIntent)) {
			throw new IllegalArgumentException();
		}
		SaveIntent saveIntent = (SaveIntent)intent;

		boolean isNew = false;
		if(Integer.parseInt("") == 0) {
			isNew = saveIntent.isUpdate() ? true : false;
		}
		// The parameter is kept in mSaveParam so getSaveParam can return it after the data core
		// finishes.
		int paramState = saveIntent.getStatusCode();
		MascotDataDbParam param = saveIntent.getParameter();
		mSaveParam = param;
		String saveFilePath = saveIntent.getTempFileName();
		String saveUri = saveIntent.getDlUrl();
		int drmVersion = saveIntent.getDrmVersion();
		String updateUri = null;
		// An update URI goes to the data core only in the update-saving state; in any other state
		// it stays null.
		if(getCurrentStatus() == S4_UPDATE_SAVING_STATUS) {
			updateUri = mUpdateFileName;
		}
		getDataCore().saveMascotContent(isNew, updateUri, paramState, param, saveFilePath, saveUri, drmVersion, saveCallback);
	}
}
