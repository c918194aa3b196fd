/*
 * Turns received broadcasts into state-machine events for the hardware always-on recognition
 * manager. Two specific action strings first call setIsScreenOn on the manager. After that, the
 * manager's isIsScreenOn flag chooses whether STOP_BY_BROADCAST or RESTART_BY_BROADCAST is applied
 * synchronously. Any other non-null action still applies one of the two events, based on the flag
 * as it currently stands.
 */
package com.ixvano.android.mascot.voiceassist.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.rx.RxStateMachine;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class HardwareAlwaysBroadcastReceiver extends BroadcastReceiver {
	private static final String TAG = "";
	private static final String CLASS = "";
	private static final boolean DEBUG = false;
	
 	private HardwareAlwaysVoiceRecognitionManager mHardwareAlwaysVoiceRecognitionManager;
	
	public HardwareAlwaysBroadcastReceiver(HardwareAlwaysVoiceRecognitionManager manager) {
		mHardwareAlwaysVoiceRecognitionManager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// A null intent or a null action applies no event at all.
			if(null != intent) {
				if (null != intent.getAction()) {
					String action = intent.getAction();
					// アクション名は難読化された文字列を復号して比較する
					int hashCode = action.hashCode();
					int actionIndex;
					// The action's hashCode is checked first, and the full string comparison runs
					// only when the hash matches one of two constants; a match gives actionIndex 1
					// or 0, and anything else gives -1.
					if (hashCode != -2128145023) {
						if (hashCode == -1454123155) {
							int key = TimerTextHelper.key();
							if (action.equals(TimerTextHelper.decode(key * 4 % key == 0
									? ""
									: XorStringDecoder.decode(53, ""), 4))) {
								actionIndex = 0;
							} else {
								actionIndex = -1;
							}
						} else {
							actionIndex = -1;
						}
					} else {
						int key = TimerTextHelper.key();
						if (action.equals(TimerTextHelper.decode(key * 3 % key == 0
								? ""
								: TimerTextHelper.decode("", 105), 549))) {
							actionIndex = 1;
						} else {
							actionIndex = -1;
						}
					}
					// setIsScreenOn takes no argument, so only matched actions touch the manager's
					// flag; unmatched actions leave it as it was.
					if (actionIndex == 0 || actionIndex == 1) {
						mHardwareAlwaysVoiceRecognitionManager.setIsScreenOn();
					}
					// For example, an unmatched action while the flag is false applies
					// STOP_BY_BROADCAST, while a matched action calls setIsScreenOn first and then
					// the flag as read back here picks the event.
					if(!mHardwareAlwaysVoiceRecognitionManager.isIsScreenOn()) {
						mHardwareAlwaysVoiceRecognitionManager.getStateMachine().applySync(new RxStateMachine.EventIntent<>(AlwaysVoiceRecognitionValue.Event.STOP_BY_BROADCAST));
					} else {
						mHardwareAlwaysVoiceRecognitionManager.getStateMachine().applySync(new RxStateMachine.EventIntent<>(AlwaysVoiceRecognitionValue.Event.RESTART_BY_BROADCAST));
					}
				}
			}
		} catch(HardwareAlwaysBroadcastReceiver$NullPointerException e) {
		}
	}
}
