/*
 * A focus controller that abandons focus on both permanent and transient loss, where the base
 * class reacts only to permanent loss.
 */
package com.ixvano.android.mascot.voiceassist.manager;

import android.content.Context;
import android.media.AudioManager;

import com.ixvano.android.mascot.voiceassist.auido.AudioFocusController;

class HardwareAudioFocusController extends AudioFocusController {
    private static final String TAG = "mascot";

    private static final String CLASS = "HardwareAudioFocusController";
    private static final boolean DEBUG = false;

    public HardwareAudioFocusController(Context context) {

        super(context);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
			// Transient loss falls through to the same release, and a
			// HardwareAudioFocusController$ParseException thrown while releasing is swallowed so
			// the callback returns normally.
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				try {
					super.releaseFocus();
				} catch(HardwareAudioFocusController$ParseException e) {
                }
				break;
			default:
				break;
        }
    }
}
