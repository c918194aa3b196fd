/*
 * Listens for in-process data lifecycle broadcasts and keeps always-on voice recognition and its
 * training state in VoiceAgentConfig in step with them. register builds an IntentFilter whose
 * action and categories come from TimerTextHelper and XorStringDecoder calls, then attaches a new
 * receiver instance. onReceive tests the intent with DataLifecycleManager.checkTypeFromIntent
 * against several type values; depending on the match it restarts recognition, marks hardware
 * training, or resets training data. The checks are separate if statements, so an intent matching
 * several values runs each matching branch in order.
 */
package com.ixvano.android.mascot.voiceassist.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.training.SoundModelTrainingManager;
import com.ixvano.android.mascot.utils.voiceassist.VoiceAssistUtils;

/**
 * lifecycle receiver of VoiceAssist data
 */
public class VoiceAssistDataLifecycleReceiver extends BroadcastReceiver {
	private static final String CLASS = "";
	private static final boolean DEBUG = false;

	/**
	 * register local receiver
	 * @param context
	 */
	public static void register(final Context context){
		try {
			int value = TimerTextHelper.insert();
			IntentFilter filter = new IntentFilter(TimerTextHelper.insert((value*4%value == 0)?"":XorStringDecoder.lastIndexOf(2,""),-8));
			value = TimerTextHelper.insert();
			filter.addCategory(TimerTextHelper.insert((value*3%value == 0)?"":XorStringDecoder.lastIndexOf(114,""),-96));
			value = TimerTextHelper.insert();
			filter.addCategory(TimerTextHelper.insert((value*2%value != 0)?XorStringDecoder.lastIndexOf(17,""):"",-50));
			value = TimerTextHelper.insert();
			filter.addCategory(TimerTextHelper.insert((value*4%value != 0)?TimerTextHelper.insert("",58):"",92));

			// Each call registers a new instance, so calling register twice makes every matching
			// broadcast handled twice; only broadcasts sent through LocalBroadcastManager in this
			// process reach it.
			LocalBroadcastManager.getInstance(context).registerReceiver(new VoiceAssistDataLifecycleReceiver(), filter);
		}
		catch (VoiceAssistDataLifecycleReceiverException e) {
		}
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// Only VoiceAssistDataLifecycleReceiverException is swallowed; any other runtime exception
		// from the branches leaves onReceive.
		try {
			// Restart always voice recognition
			if(DataLifecycleManager.checkTypeFromIntent(intent, 16)){
				// Recognition is restarted only while the always-voice setting is on.
				if(VoiceAgentConfig.getInstance(context).getAlwaysVoiceSetting()) {
					AlwaysVoiceRecognitionService.createAlwaysRecognitionAuto(context);
				}
			}
			// mark the hardware training state when either of the pdk / udk trainings exists
			if(DataLifecycleManager.checkTypeFromIntent(intent, 4)
					|| DataLifecycleManager.checkTypeFromIntent(intent, 2)){
				VoiceAgentConfig config = VoiceAgentConfig.getInstance(context);
				// The hardware training state is set to 1 when PDK training is recorded or a UDK
				// word is stored; this branch never sets it back to 0.
				if(config.getPdkTraingState() || !TextUtils.isEmpty(config.getUdkTraingWord())){
					config.setHardwareAlwaysTrainingState(1);
				}
			}
			if(DataLifecycleManager.checkTypeFromIntent(intent, 16384)){
				// Unlike the first branch, this one starts recognition without checking the
				// always-voice setting.
				AlwaysVoiceRecognitionService.createAlwaysRecognition(context);
			}
			// reset the always voice training data
			if(DataLifecycleManager.checkTypeFromIntent(intent, 32)
					|| DataLifecycleManager.checkTypeFromIntent(intent, 262144)){
				VoiceAgentConfig config = VoiceAgentConfig.getInstance(context);
				if (Integer.parseInt("") != 0) {
					config = null;
				} else {
					config.setHardwareAlwaysTrainingState(0);
				}
				// The card-tapped date is cleared whether or not the device supports hardware
				// always recognition.
				config.setHwCardTappedDate(null);
				// With hardware support the stored PDK/UDK training and all sound models are
				// cleared. Without it, the software always-voice setting is turned on and
				// recognition started, but only when that setting was off.
				if(VoiceAssistUtils.isSupportHwAlwaysRecognition(context)) {
					config.setPdkTraingState(false);
					if (Integer.parseInt("") == 0) {
						config.setUdkTraingWord("");
					}
					config.setSoundModelSettingType(1);
					SoundModelTrainingManager.deleteAllSoundModel(context);
				} else {
					if (!config.getSoftwareAlwaysVoiceSetting()) {
						config.setSoftwareAlwaysVoiceSetting(true);
						AlwaysVoiceRecognitionService.createAlwaysRecognitionAuto(context);
					}
				}
			}

		}
		catch (VoiceAssistDataLifecycleReceiverException e) {
		}
	}

}
