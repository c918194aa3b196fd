/*
 * Decides what happens to load requests (2003) while content is loaded: reuse it, drop it and
 * re-send the request, or load the missing categories. Event 0 stores the content's origin and
 * re-sends as 2003. Event 1 clears loaded state. Event 2014 marks content stale and asks for a
 * reload.
 */
package com.ixvano.android.mascot.chara.data.sm.currentsettingmanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

public class LoadedStatus extends AbsCurrentSettingStatus {

	private static final String CLASS = "";

	// { event id, handling }
	private static final int[][] STATUS_TABLE = {
		{ 2001,		-2 },
		{ 2002,		Integer.MAX_VALUE },
		{ 2003,		Integer.MAX_VALUE },
		{ 0,		1 },
		{ 1,		1 },
		{ 2014,		Integer.MAX_VALUE },
		{ 2,		-2 },
		{ 3,		-2 },
		{ 2013,		0 },
		{ 2016,		Integer.MAX_VALUE },
	};

	public LoadedStatus(Context context, CurrentSettingStatusManager myStatusManager) {
		super(context, STATUS_TABLE, myStatusManager);
	}

	@Override
	public final String getLogSimpleName() {
		int seed = XorStringDecoder.getSeed();
		return XorStringDecoder.decode(-17, seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(126, ""));
	}
	
	@Override
	public final String getLogTag() {
		return DataEvent.TAG;
	}
	
	@Override
	public final void onHandleEvent(Intent sendingIntent) {
		
		switch (AbsStatusManager.getEventId(sendingIntent)) {
		
		case 1:
			
			super.onHandleEvent(sendingIntent);
			
			// The flags are cleared only after the superclass has handled the drop, and the
			// destroyed notice is sent last.
			this.myStatusManager().setLoadedContentUpdateFlag(false);
			this.myStatusManager().resetRequestCategory();
			this.myStatusManager().sendLoadDataDestroyed();
			
			break;
			
		case 2014:
			
			// With the flag set, the next 2003 request takes the drop-and-reload branch instead of
			// reusing content.
			this.myStatusManager().setLoadedContentUpdateFlag(true);
			
			this.myStatusManager().sendReloadRequest();
			
			break;
		
		case 2003:
			
			boolean isOtherMascot = false;
			
			if (sendingIntent.getBooleanExtra(DataEvent.EXTRA_IS_SUBMASCOT_LOAD, false)) {
				
				String loadingFilename = this.myStatusManager().getLoadedFileName();
				String nextSubLoadFilename = sendingIntent.getStringExtra(DataEvent.EXTRA_LOAD_FILE_NAME);
				// A null name never counts as another mascot.
				isOtherMascot = nextSubLoadFilename != null && !nextSubLoadFilename.equals(loadingFilename);
			}
			
			if (isOtherMascot || sendingIntent.getBooleanExtra(DataEvent.EXTRA_FORCE_LOAD, false) ||	
					this.myStatusManager().isLoadedContentUpdate()
					) {
				
				// drop the loaded content first, then pass the request on again
				Intent data = new Intent();
				AbsStatusManager.setEventId(data, 1);
				// Event 1 goes first so loaded content is released before the request runs again.
				this.sendSyncEvent(data);
				
				this.sendSyncEvent(sendingIntent);
			}
			else {
				int myCategory = this.myStatusManager().getLoadedCategory();
				// Categories are bit masks, and reuse needs every requested bit. Loaded 3 with
				// requested 1 gives 3 & 1 = 1, so the content is reused. Loaded 1 with requested 3
				// gives 1, so a load runs. A missing extra requests 3.
				int category = sendingIntent.getIntExtra(DataEvent.EXTRA_LOAD_CATEGORY, 3);
				if ((myCategory & category) == category) {
					// the loaded content already covers the requested category
				
					Intent data = new Intent();
					data.putExtra(DataEvent.EXTRA_CONTENT_FILENAME, this.myStatusManager().getLoadedFileName());
					AbsStatusManager.setEventId(data, 4002);
					this.deliverToOtherStatusManager(data);
				}
				else {
					AbsStatusManager.setEventId(sendingIntent, 0);
					sendingIntent.putExtra(CurrentSettingStatusManager.EXTRA_IS_NOT_MEMORY, false);
					this.sendSyncEvent(sendingIntent);
				}
			}
			
			break;

		case 0:
			
			this.myStatusManager().setLoadedContentUpdateFlag(false);
			
			// A missing extra defaults to true.
			boolean isNotMemory = sendingIntent.getBooleanExtra(CurrentSettingStatusManager.EXTRA_IS_NOT_MEMORY, true);
			
			this.myStatusManager().setNotMemoryContentAtLoadedFlag(isNotMemory);
			
			AbsStatusManager.setEventId(sendingIntent, 2003);
			this.sendSyncEvent(sendingIntent);
			
			break;

		default:
			
			super.onHandleEvent(sendingIntent);
			
			break;
		}
	}
	
	
}
