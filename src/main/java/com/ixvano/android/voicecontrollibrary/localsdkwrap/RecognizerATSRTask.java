/*
 * Runnable that, when run, calls one of two static RecognizerATSR dispatch methods on the stored
 * recognizer.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap;

public final class RecognizerATSRTask implements Runnable {
	public final int action;
	public final RecognizerATSR recognizer;



	public RecognizerATSRTask(final RecognizerATSR recognizer, final int selector) {
    	this.action = selector;
		this.recognizer = recognizer;
	}



	@Override
	public final void run(){
		// Selector 0 calls dispatchModelLoaded; every other value, including negatives, calls
		// dispatchModelLoadedSecondary.
		switch(this.action) {
			case 0:
				RecognizerATSR.dispatchModelLoaded(this.recognizer);
				return;
			default:
				RecognizerATSR.dispatchModelLoadedSecondary(this.recognizer);
				return;
		}
	}

}
