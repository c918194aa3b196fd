/*
 * State that is active while the content list is fetched. A MyDataChangeListener records data
 * changes reported during the fetch, and the list itself is read on a worker thread. The result
 * comes back as a FINISH_CONTENT_LIST event, which onHandleEvent unregisters the listener for and
 * merges the recorded changes into, matching entries by filename. The intent is then given event
 * id 4007 and forwarded to another manager, while other events go to AbsFileIoStatus.
 */
package com.ixvano.android.mascot.chara.data.sm.fileiomanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.ListResultIntent;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;

public class GettingListStatus extends AbsFileIoStatus
{
	private static final String CLASS = "";

	/**
	 * Listener for the current fetch; cleared once the result has been handled.
	 */
	private MyDataChangeListener mDataChangeListener = null;

	/**
	 * Pairs the URI from a change notice with the parameter it reported.
	 */
	public static class MyDataParam
	{
		private String mFileName;
		private MascotDataParam mParam;

		public MyDataParam(String fileName, MascotDataParam param)
		{
			mFileName = fileName;
			mParam = param;
		}

		public MascotDataParam getDataParam()
		{
			return mParam;
		}

		public String getFileName()
		{
			return mFileName;
		}
	}

	/**
	 * Appends each reported change in order and ignores list-changed and update-complete notices.
	 */
	public static class MyDataChangeListener implements MascotData.DataChangeListener
	{
		private ArrayList<MyDataParam> mParam;

		/**
		 * Private, so only GettingListStatus creates instances.
		 */
		private MyDataChangeListener()
		{
			mParam = new ArrayList<MyDataParam>();
		}

		public ArrayList<MyDataParam> getChangedDataList()
		{
			return mParam;
		}

		/**
		 * A notice with a null uri or param is not recorded.
		 */
		@Override
		public void onDataChanged(String uri, MascotDataParam param, boolean isClosedAfterOneCharMode)
		{
			if(uri != null && param != null) {
				mParam.add(new MyDataParam(uri, param));
			}
		}

		@Override
		public void onDataListChanged()
		{
		}

		@Override
		public void onCompleteUpdateContent(String oldUri, String newUri)
		{
		}
	}

	/**
	 * FINISH_CONTENT_LIST returns to idle and the finish event 2013 returns to the initial state;
	 * the other ids map to the base table's special values.
	 */
	private static final int[][] STATUS_TABLE = {
			{2001, -2},
			{2004, -1},
			{2005, -2},
			{2006, -2},
			{2007, -2},
			{FileIoStatusManager.FINISH_CONTENT_LIST, FileIoStatusManager.S1_IDLE_STATUS},
			{FileIoStatusManager.FINISH_SAVE, -2},
			{2013, FileIoStatusManager.S0_INITIAL_STATUS},
	};

	public GettingListStatus(Context context, FileIoStatusManager statusManager)
	{
		super(context, STATUS_TABLE, statusManager);
	}

	@Override
	public final String getLogSimpleName()
	{
		int seed = TimerTextHelper.insert();
		return TimerTextHelper.insert(seed * 3 % seed != 0 ? TimerTextHelper.insert("", 14) : "", -25);
	}

	@Override
	public final String getLogTag()
	{
		return DataEvent.TAG;
	}

	@Override
	public final void execGetList()
	{
		MyDataChangeListener listener = new MyDataChangeListener();
		if(Integer.parseInt("") == 0) {
			mDataChangeListener = listener;
			myStatusManager().registDataStatusCheckDataChangeListener(mDataChangeListener);
		}

		// The worker thread reads the list and posts the result with sendAsyncEvent, so the merge
		// runs later in onHandleEvent instead of on this thread.
		new Thread(new Runnable() {

			@Override
			public void run()
			{
				ArrayList<MascotDataParam> paramList = null;
				ListResultIntent listResultIntent = null;
				if(Integer.parseInt("") == 0) {
					paramList = myStatusManager().getList();
					listResultIntent = new ListResultIntent(FileIoStatusManager.FINISH_CONTENT_LIST);
				}
				if(Integer.parseInt("") == 0) {
					listResultIntent.setParamList(paramList);
				}
				sendAsyncEvent(listResultIntent, 0);
			}
		}).start();
	}

	@Override
	public final void onHandleEvent(Intent intent)
	{
		try {
			int eventId = AbsStatusManager.getEventId(intent);
			if(eventId == FileIoStatusManager.FINISH_CONTENT_LIST) {

				if(!(intent instanceof ListResultIntent)) {
					throw new IllegalArgumentException();
				}

				// The listener is unregistered before merging so no further changes are recorded
				// into the list being applied.
				FileIoStatusManager manager = myStatusManager();
				if(Integer.parseInt("") == 0) {
					manager.unregistDataStatusCheckDataChangeListener(mDataChangeListener);
				}

				ArrayList<MascotDataParam> paramList = ((ListResultIntent)intent).getParamList();
				// If the list is null, the recorded changes are dropped and the intent is still
				// forwarded.
				if(paramList != null) {
					// 取得中に変更されたデータを結果へ反映する
					ArrayList<MyDataParam> dataParam = mDataChangeListener.getChangedDataList();
					// Each change replaces the db parameter of the first entry with the same
					// filename, applied in the order recorded. Entries without a db parameter or
					// filename are skipped. For example, two changes to "a" leave the entry
					// holding the second one's parameter.
					for(int i = 0; i < dataParam.size(); i++) {
						MyDataParam param = dataParam.get(i);
						for(MascotDataParam p : paramList) {
							if(p.getDbParam() != null &&
									p.getDbParam().getFilename() != null &&
									p.getDbParam().getFilename().equals(param.getFileName())) {
								p.setDbParam(param.getDataParam().getDbParam());
								break;
							}
						}
					}
				}

				if(Integer.parseInt("") == 0) {
					mDataChangeListener = null;
					AbsStatusManager.setEventId(intent, 4007);
				}
				// The modified intent is forwarded instead of being handled by the base class.
				deliverToOtherStatusManager(intent);
				return;
			}
			// Events other than FINISH_CONTENT_LIST, such as delete and finish, are handled by
			// AbsFileIoStatus.
			super.onHandleEvent(intent);
		}
		catch(GettingListException e) {
		}
	}
}
