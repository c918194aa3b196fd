/*
 * Resets stored settings when a data lifecycle broadcast arrives. Which resets run depends on the
 * type DataLifecycleManager reads from the intent. Types are tested in a fixed order: 2, then 32
 * or 262144, then 1, then 4, and only the first match runs. Type 2 resets agreement, voice
 * training and the sound model. Type 32 or 262144 wipes config, all settings, event data, auth,
 * the log and the Felica flag. Type 1 only recomputes the software always-on voice setting. Type 4
 * compares version numbers from the extras. clearWebViewCache is a separate static helper.
 */
package com.ixvano.android.mascot.configs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.aom.settings.AomSettingUtils;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.felica.FelicaPreference;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.training.SoundModelTrainingManager;
import com.ixvano.android.mascot.utils.voiceassist.VoiceAssistUtils;

/**
 * アプリケーション初期化用 BroadcastReceiver
 *
 * データクリアの種別に応じて設定をリセットする。
 */
public final class InitializeBroadcastReceiver extends BroadcastReceiver {
	private static final String CLASS = "";
	/**
	 * Version threshold for the type-4 branch: the click type is forced to 2 only when an update
	 * crosses from below this value to at or above it.
	 */
	private static final int CP_CHARA_TAP_SETTING_SUPPORTED_VERSION = 7370;
	private static final boolean DEBUG = false;

	@Override
	public void onReceive(@NonNull Context context, @NonNull Intent intent) {
		int key;
		int divisor;
		int shift;
		if (Integer.parseInt("") != 0) {
			key = 1;
			divisor = 1;
			shift = 1;
		} else {
			key = XorStringDecoder.lastIndexOf();
			shift = 80;
			divisor = key;
		}
		XorStringDecoder.lastIndexOf(shift, key * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(85, "") : "");

		// Singletons such as VoiceAgentConfig and MascotData get the application context, while
		// service, log and preference calls below use the received context directly.
		Context appContext = context.getApplicationContext();

		if (DataLifecycleManager.checkTypeFromIntent(intent, 2)) {
			VoiceAgentConfig config = VoiceAgentConfig.getInstance(appContext);
			config.setAgreement(false);							// 同意フラグをリセットする
			config.setPdkTraingState(false);					// 声のトレーニングフラグをリセットする
			SoundModelTrainingManager.deleteSoundModel(context, 1);	// 学習を削除する
			config.setSoftwareAlwaysVoiceSetting(!VoiceAssistUtils.isSupportHwAlwaysRecognition(appContext));	// ハードウェア常時音声認識に非対応の場合はソフトウェア常時音声認識設定をONにする

			int settingKey = XorStringDecoder.lastIndexOf();
			AomSettingUtils.initializeSetting(appContext, XorStringDecoder.lastIndexOf(219, settingKey * 3 % settingKey == 0 ? "" : TimerTextHelper.insert("", 67)));

			MascotData mascotData = MascotData.getInstance(appContext);
			// The click type is changed only when the current content is neither personal content
			// nor isHitsujiMei; otherwise the existing choice is kept.
			if (!mascotData.isPersonalContent() && !mascotData.isHitsujiMei()) {
				config.setMascotClickType(2);
			}
		} else if (DataLifecycleManager.checkTypeFromIntent(intent, 32) || DataLifecycleManager.checkTypeFromIntent(intent, 262144)) {
			VoiceAgentConfig config = VoiceAgentConfig.getInstance(appContext);
			config.setAgreement(false);							// 同意フラグをリセットする
			config.setIsAlreadyReview(false);
			config.setCountStartUpNow(0);		// 起動回数カウンタをリセットする
			config.initializeConfigData();

			AomSettingUtils.initializeAllSettings(appContext);

			Handler mainHandler = new Handler(Looper.getMainLooper());
			// onReceive runs on the main thread, so posting to the main looper defers this
			// runnable until after onReceive returns.
			mainHandler.post(new ContextActionRunnable(appContext, 0));

			Intent aomIntent = new Intent(context, AomService.class);
			aomIntent.setAction(AomConstant.ACTION_EVENTDATA_CLEAR);
			aomIntent.putExtra(AomConstant.EXTRA_CLEAR_TYPE, 0);
			((ApplicationContext) context).startLocalService(aomIntent);

			// 認証プロパティをリセットする
			AomSettingUtils.sendAuthReset(context);

			AppOperationLog appLog = new AppOperationLog(context);
			appLog.deleteLogFile();									// ログファイルを削除する

			// フェリカ関連プロパティをリセットする
			FelicaPreference.setWalletInfoShowAgreeKey(false, context);
		} else if (DataLifecycleManager.checkTypeFromIntent(intent, 1)) {
			VoiceAgentConfig config = VoiceAgentConfig.getInstance(appContext);
			config.setSoftwareAlwaysVoiceSetting(!VoiceAssistUtils.isSupportHwAlwaysRecognition(appContext));
		} else if (DataLifecycleManager.checkTypeFromIntent(intent, 4)) {
			VoiceAgentConfig config = VoiceAgentConfig.getInstance(appContext);

			BaseBundle extras = intent.getExtras();
			// Both versions default to -1 when there are no extras or a key is absent. Example:
			// old 7300 and new 7400 crosses 7370 and applies the change. Old 7370 does not. With
			// no extras, new stays -1 and nothing happens.
			int oldVersion = -1;
			int newVersion = -1;
			if (extras != null) {
				int oldKey = XorStringDecoder.lastIndexOf();
				oldVersion = extras.getInt(XorStringDecoder.lastIndexOf(-34, oldKey * 4 % oldKey != 0 ? XorStringDecoder.lastIndexOf(98, "") : ""), -1);
				int newKey = XorStringDecoder.lastIndexOf();
				newVersion = extras.getInt(XorStringDecoder.lastIndexOf(-81, newKey * 5 % newKey == 0 ? "" : TimerTextHelper.insert("", 38)), -1);
			}

			if (oldVersion < CP_CHARA_TAP_SETTING_SUPPORTED_VERSION && newVersion >= CP_CHARA_TAP_SETTING_SUPPORTED_VERSION) {
				MascotData mascotData = MascotData.getInstance(appContext);
				// Applied only to non-personal content that has no partner ID for the current
				// content.
				if (!mascotData.isPersonalContent() && mascotData.getPartnerIdFromCurrentContent() == null) {
					config.setMascotClickType(2);
				}
			}
		}
	}

	/**
	 * WebViewのキャッシュを削除する.
	 *
	 * @param context コンテキスト
	 */
	public static void clearWebViewCache(Context context) {
		clearCache(context);
	}

	private static void clearCache(Context context) {
		try {
			// A throwaway WebView is built only to reach the shared cache, and true also deletes
			// the disk files. Because it constructs a WebView, this should run on the main thread.
			new WebView(context).clearCache(true);
		} catch (InitializeBroadcastReceiverException e) {
		}
	}

}
