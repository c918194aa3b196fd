/*
 * Wraps one GuidanceData so that its playback can be run later. run() passes the data and the
 * manager's mOnGuidancePlayListener to NavigationManager.access$200. The listener is read at run
 * time, not at construction, and a NavigationManager$NullPointerException from that call is
 * swallowed.
 */
package com.ixvano.android.mascot.guidance;

import com.ixvano.android.mascot.guidance.load.GuidanceData;

class PlayGuidanceRunnable implements Runnable {
	final NavigationManager navigationManager;
	final GuidanceData guidanceData;
    public PlayGuidanceRunnable(NavigationManager navigationManager, GuidanceData guidanceData) {
		this.navigationManager = navigationManager;
		this.guidanceData = guidanceData;
	}

	@Override
    public void run() {
	    try{
            NavigationManager.access$200( navigationManager, guidanceData, navigationManager.mOnGuidancePlayListener);
	    }catch(NavigationManager$NullPointerException e){
	        
	    }
    }
}
