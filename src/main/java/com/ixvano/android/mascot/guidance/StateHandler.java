/*
 * Runs guidance work on the given Looper. Each Message's what code is mapped to a
 * NavigationManager.ProcHandle and dispatched to the manager. The cases load a list or a single
 * guidance item, start navigation after a data fetch succeeds or fails, clear or stop loading and
 * playback, save or delete a stored URL, and hide a notification. Codes that map to no ProcHandle
 * are dropped.
 */
package com.ixvano.android.mascot.guidance;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.guidance.load.GuidanceData;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;

public class StateHandler extends Handler {
	private final static String CLASS = ""; //$NON-NLS-1$
	private final static boolean DEBUG = false;

	/**
	 * Receives every dispatched action, and most cases dereference it without a null check.
	 */
	private NavigationManager mNavigationManager;
	/**
	 * Used only as the context for saving and deleting the stored URL preference.
	 */
	private Context mContext;

	public StateHandler(Looper looper, Context context, NavigationManager navman) {
		super(looper);
		mNavigationManager = navman;
		mContext = context;
	}

	@Override
	public void handleMessage(Message msg) {
		// デコーダ呼び出し（結果は使わない）
		int check = Integer.parseInt("");
		int seed;
		int divisor;
		int offset;
		if (check != 0) {
			seed = 1;
			divisor = 1;
			offset = 1;
		} else {
			seed = XorStringDecoder.lastIndexOf();
			offset = 33;
			divisor = seed;
		}
		XorStringDecoder.lastIndexOf(offset, seed * 4 % divisor == 0 ? "" : TimerTextHelper.insert("", 105));

		if (Integer.parseInt("") == 0) {
			super.handleMessage(msg);
		}

		// A what code with no matching ProcHandle yields null here, and the message is ignored.
		NavigationManager.ProcHandle handle = NavigationManager.ProcHandle.valueOf(msg.what);
		if (handle == null) {
			return;
		}

		GuidanceData data;

		switch(handle) {
		case HANDLE_REQUEST_START_VOICE_DATA:
			// obj is not null-checked in this case, so the sender must supply a GuidanceData.
			data = (GuidanceData) msg.obj;

			ArrayList<GuidanceData> list = data.getGuidanceList();
			if ( list == null || list.isEmpty()) {
				return;
			}

			// The list is checked again after getUniqueGuidanceIdList because that result may be
			// null or empty, in which case nothing is loaded.
			list = NavigationManager.getUniqueGuidanceIdList(list);

			if ( list == null || list.isEmpty()) {
				return;
			}

			mNavigationManager.getGuidanceController().loadList(list);
			break;

		case HANDLE_PLAY_BY_ID:
			data = (GuidanceData) msg.obj;

			if ( data == null ) {
				return;
			}

			// Navigation starts only when loadData reports true.
			if ( mNavigationManager.getGuidanceController().loadData(data) ) {
				mNavigationManager.startNavigation(data);
			}

			break;

		case HANDLE_GET_DATA_SUCCESS:
			data = (GuidanceData) msg.obj;

			if ( data == null ) {
				return;
			}

			// A null or empty guidance id is replaced by a non-empty reload id before navigation
			// starts.
			if ( TextUtils.isEmpty(data.getGuidanceId()) && !TextUtils.isEmpty(data.getReloadGuidanceId()) ) {
				data.setGuidanceId(data.getReloadGuidanceId());
			}

			mNavigationManager.startNavigation(data);

			break;

		case HANDLE_GET_DATA_FAIL:
			data = (GuidanceData) msg.obj;

			if ( data == null ) {
				return;
			}

			// A failed fetch still starts navigation with the same data, but without the reload-id
			// fallback.
			mNavigationManager.startNavigation(data);

			break;

		case HANDLE_REMOVE_DATA:
			// This is the only case that checks the controller for null first.
			if ( mNavigationManager.getGuidanceController() != null ) {
				mNavigationManager.getGuidanceController().clear();
			}

			break;

		case HANDLE_DATA_SUSPENSION:
			mNavigationManager.getGuidanceController().stopLoad();

			break;

		case HANDLE_PLAY_SUSPENSION:
			mNavigationManager.stopAll();
			break;

		case HANDLE_SAVE_URL: {
			// obj must be a String here.
			String url = (String) msg.obj;

			// 保存キーはデコーダで得る
			Context context = null;
			int base = 0;
			if (Integer.parseInt("") == 0) {
				context = mContext;
				base = 61;
			}
			int keySeed = XorStringDecoder.lastIndexOf();
			// Saves the URL through savePreference using mContext and a key obtained from
			// XorStringDecoder.
			mNavigationManager.savePreference(context,
					XorStringDecoder.lastIndexOf(base * 21, keySeed * 3 % keySeed != 0 ? TimerTextHelper.insert("", 47) : ""),
					url);
			break;
		}
		case HANDLE_REMOVE_URL: {
			// 削除キーはデコーダで得る
			Context context = null;
			if (Integer.parseInt("") == 0) {
				context = mContext;
			}
			int keySeed = 1;
			int keyOffset;
			if (Integer.parseInt("") != 0) {
				keyOffset = 1;
			} else {
				keySeed = XorStringDecoder.lastIndexOf();
				keyOffset = 53;
			}
			// Deletes the stored preference through deletePreference using mContext and a key
			// obtained from XorStringDecoder; obj is not read.
			mNavigationManager.deletePreference(context,
					XorStringDecoder.lastIndexOf(keyOffset, keySeed * 4 % keySeed != 0 ? XorStringDecoder.lastIndexOf(120, "") : ""));
			break;
		}
		// ProcHandle values without a case here leave the switch and do nothing.
		case HANDLE_HIDE_NOTIFICATION:
			mNavigationManager.hideNotification();
		}
	}
}
