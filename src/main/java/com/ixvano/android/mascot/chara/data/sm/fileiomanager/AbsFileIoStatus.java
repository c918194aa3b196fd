/*
 * Base class for the states of the file I/O state machine. FileIoStatusManager forwards save and
 * list requests to whichever state is current through execSave and execGetList, which do nothing
 * unless a state overrides them. Each state receives the manager through myStatusManager. Delete
 * and finish events are handled here for every state, and subclasses pass unhandled events up to
 * onHandleEvent.
 */
package com.ixvano.android.mascot.chara.data.sm.fileiomanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

public abstract class AbsFileIoStatus extends AbsStatus
{
	public AbsFileIoStatus(Context context, int[][] statusTable, FileIoStatusManager manager)
	{
		super(context, statusTable, manager);
	}

	/**
	 * Casts the base manager to FileIoStatusManager, or returns null if getStatusManager throws
	 * StatusAccessException.
	 */
	public final FileIoStatusManager myStatusManager()
	{
		try {
			AbsStatusManager statusManager = getStatusManager();
			return (FileIoStatusManager)statusManager;
		}
		catch(StatusAccessException exception) {
			return null;
		}
	}

	/**
	 * No-op by default, so a state that does not override it ignores the save request the manager
	 * forwards.
	 */
	public void execSave(Intent intent)
	{
	}

	/**
	 * No-op by default; GettingListStatus overrides it to start fetching the list.
	 */
	public void execGetList()
	{
	}

	@Override
	public void onHandleEvent(Intent intent)
	{
		// Only the delete and finish ids are acted on; any other id is ignored here.
		int eventId = AbsStatusManager.getEventId(intent);
		switch(eventId) {
		// 削除要求
		case 2007:{
				// The filename extra is passed on as the URI to delete, with no check that it is
				// present.
				String uri = intent.getStringExtra(DataEvent.EXTRA_CONTENT_FILENAME);
				myStatusManager().execDelete(uri);
			}
			break;
		// 終了要求
		case 2013:
			// The manager's finish currently does nothing.
			myStatusManager().finish();
			break;
		default:
			break;
		}
	}
}
