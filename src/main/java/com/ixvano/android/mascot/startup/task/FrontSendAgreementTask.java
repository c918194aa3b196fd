/*
 * Sends the locally stored license-agreement state to the server and reports the result to the
 * startup controller. exec reads three boolean flags and an int agreement version from mDataStore
 * under derived keys, wraps them in a LicenseAgreementInformation and issues a request of type 3
 * with this task as listener. The reply arrives through onCompleted, which maps response code 0 to
 * 2000 and anything else to 3000, or through onError. On error code 3001, onError re-authenticates
 * once, guarded by mIsRetryAuth; any other error is passed on as the completion code.
 */
package com.ixvano.android.mascot.startup.task;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupController;
import com.ixvano.android.mascot.startup.network.Information;
import com.ixvano.android.mascot.startup.network.LicenseAgreementInformation;
import com.ixvano.android.mascot.startup.network.ServerAccess;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * フロント連携－規約同意情報送信
 */
public class FrontSendAgreementTask extends BaseNetworkTask implements ServerAccess.RequestTaskClientListener {

	private static final String CLASS_NAME = "";

	/**
	 * Store created once in the constructor; exec reads every agreement value it sends from here.
	 */
	private DataStore mDataStore;

	/**
	 * Set when onError starts its single re-authentication, so a second 3001 error completes the
	 * task with that code instead of authenticating again.
	 */
	private boolean mIsRetryAuth;

	/**
	 * コンストラクタ
	 * @param activityWeakReference {@link AppCompatActivity} {@link WeakReference}
	 * @param controller            {@link StartupController}
	 * @param taskId                タスクID
	 * @param retryNumberMax        リトライ回数最大値
	 */
	public FrontSendAgreementTask(@NonNull WeakReference<AppCompatActivity> activityWeakReference,
								  @NonNull StartupController controller,
								  int taskId,
								  int retryNumberMax) {
		super(activityWeakReference, controller, taskId, retryNumberMax);

        // Built from whatever activity the weak reference holds at construction time; exec reuses
        // this instance on every call.
        mDataStore = new StartupDataStore(activityWeakReference.get());

	}

	/**
	 * 処理開始
	 */
	@Override
	public boolean exec() {

		// If the activity has already been collected, nothing is read or sent, no completion is
		// notified, and exec still returns true.
		Activity activity = getActivity().get();
		if (activity != null) {

			// 保存済みの同意状態と同意バージョンを読み出して送信する
			DataStore agreedStore = this.mDataStore;
			// Builds the key of the first agreement flag: XorStringDecoder.lastIndexOf receives a
			// key code and a suffix picked by a seed check. The flow and base locals below only
			// steer which store and key code each following lookup uses.
			int agreedKeyCode = Integer.parseInt("") != 0 ? 1 : 6;
			int agreedSeed = XorStringDecoder.lastIndexOf();
			String agreedKey = XorStringDecoder.lastIndexOf(agreedKeyCode,
					agreedSeed * 2 % agreedSeed != 0
					? XorStringDecoder.lastIndexOf(21, "")
					: "");
			boolean agreed;
			int agreedFlow;
			String agreedNumber;
			if (Integer.parseInt("") != 0) {
				agreed = true;
				agreedNumber = "";
				agreedFlow = 11;
			} else {
				// A flag that was never saved reads as false, so a fresh install reports "not
				// agreed".
				agreed = agreedStore.getBoolean(agreedKey, false);
				agreedFlow = 14;
				agreedNumber = "";
			}
			LicenseAgreementInformation information = null;
			DataStore agreed2Store;
			int agreed2Base;
			int agreed2Flow;
			if (agreedFlow != 0) {
				agreed2Store = this.mDataStore;
				agreed2Base = 11;
				agreed2Flow = 0;
				agreedNumber = "";
			} else {
				agreed2Flow = agreedFlow + 11;
				agreed2Base = 0;
				agreed2Store = null;
			}
			int agreed2KeyCode;
			if (Integer.parseInt(agreedNumber) != 0) {
				agreed2Flow += 14;
				agreed2KeyCode = 1;
			} else {
				agreed2KeyCode = agreed2Base * 63;
				agreed2Flow += 4;
			}
			int requestFlow = 5;
			int agreed2Seed;
			int agreed2Divisor;
			int agreed2Multiplier;
			if (agreed2Flow != 0) {
				agreed2Seed = XorStringDecoder.lastIndexOf();
				agreed2Divisor = agreed2Seed;
				agreed2Multiplier = 5;
			} else {
				agreed2Seed = 1;
				agreed2Divisor = 1;
				agreed2Multiplier = 1;
			}
			// Key of the second agreement flag, built the same way from its own key code and seed.
			String agreed2Key = XorStringDecoder.lastIndexOf(agreed2KeyCode,
					agreed2Seed * agreed2Multiplier % agreed2Divisor != 0 ? TimerTextHelper.insert("", 107)
					: "");
			boolean agreed2;
			String agreed2Number;
			int agreed2Next;
			if (Integer.parseInt("") != 0) {
				agreed2 = true;
				agreed2Number = "";
				agreed2Next = 5;
			} else {
				// Second flag, also false when absent.
				agreed2 = agreed2Store.getBoolean(agreed2Key, false);
				agreed2Next = 12;
				agreed2Number = "";
			}
			DataStore agreed3Store;
			int agreed3KeyCode;
			if (agreed2Next != 0) {
				agreed3Store = this.mDataStore;
				agreed3KeyCode = -37;
				agreed2Number = "";
			} else {
				agreed3KeyCode = 0;
				agreed3Store = null;
			}
			int agreed3Seed;
			if (Integer.parseInt(agreed2Number) != 0) {
				agreed3Seed = 1;
				agreed3KeyCode = 1;
			} else {
				agreed3KeyCode += 38;
				agreed3Seed = XorStringDecoder.lastIndexOf();
			}
			// Key of the third agreement flag.
			String agreed3Key = XorStringDecoder.lastIndexOf(agreed3KeyCode,
					agreed3Seed * 4 % agreed3Seed == 0 ? ""
					: XorStringDecoder.lastIndexOf(92, ""));
			int agreed3Next;
			boolean agreed3;
			String agreed3Number;
			if (Integer.parseInt("") != 0) {
				agreed3Next = 10;
				agreed3 = true;
				agreed3Number = "";
			} else {
				// Third flag, false when absent.
				agreed3 = agreed3Store.getBoolean(agreed3Key, false);
				agreed3Next = 8;
				agreed3Number = "";
			}
			DataStore versionStore;
			int versionBase;
			if (agreed3Next != 0) {
				versionStore = this.mDataStore;
				versionBase = 940;
				agreed3Number = "";
			} else {
				versionBase = 256;
				versionStore = null;
			}
			int versionSeed;
			int versionKeyCode;
			if (Integer.parseInt(agreed3Number) != 0) {
				versionSeed = 1;
				versionKeyCode = 1;
			} else {
				versionKeyCode = versionBase / 193;
				versionSeed = XorStringDecoder.lastIndexOf();
			}
			// Key under which the agreed version number is stored.
			String agreedVersionKey = XorStringDecoder.lastIndexOf(versionKeyCode,
					versionSeed * 3 % versionSeed == 0 ? ""
					: XorStringDecoder.lastIndexOf(40, ""));
			int agreedVersion;
			if (Integer.parseInt("") != 0) {
				requestFlow = 13;
				agreedVersion = 1;
			} else {
				// The agreed version defaults to 0 when it was never stored.
				agreedVersion = versionStore.getInt(agreedVersionKey, 0);
			}

			// When ServerAccess.request returns false, the task is completed at once with 3000, so
			// a request that cannot be started still ends the task.
			if (!ServerAccess.request(activity, 3,
					requestFlow != 0 ? new LicenseAgreementInformation(agreed, agreed2, agreed3, agreedVersion) : information, this)) {
				notifyTaskCompleted(3000);
			}
		}

		// Returns true whether or not the request was issued.
		return true;
	}

	/**
	 * Authentication results are handed to BaseNetworkTask unchanged.
	 */
	@Override
	public void onCompleteGetAuthentication(final int authenticateStatus,
                                            @Nullable final ArrayList requestColumnArrayList,
                                            final boolean isRetry) {
        try {
			super.onCompleteGetAuthentication(authenticateStatus, requestColumnArrayList, isRetry);
		} catch (CustomException e) {
		}
	}

	/**
	 * 処理正常終了.
	 *
	 * @param aInformation {@link Information}
	 */
	@Override
	public void onCompleted(@NonNull Information aInformation) {

        // Only response code 0 counts as success: code 0 gives 2000, while any other code, such as
        // 1, gives 3000.
        int originCode = ((LicenseAgreementInformation) aInformation).getResponseCode();
		int message = 3000;
		if (originCode == 0) {
			message = 2000;
		}

		notifyTaskCompleted(message);
	}

	/**
	 * 処理失敗終了.
	 *
	 * @param aErrorCode   エラーコード
	 * @param aInformation {@link Information}
	 * @param aExceptionMessage エラー文
	 */
	@Override
	public void onError(int aErrorCode, @NonNull Information aInformation, @NonNull String aExceptionMessage) {

        // Only the first 3001 error triggers re-authentication; a repeat, or any other code, falls
        // through to notifyTaskCompleted.
        if (aErrorCode == 3001 && !mIsRetryAuth) {
			int retryFlow;
			if (Integer.parseInt("") != 0) {
				retryFlow = 4;
			} else {
				// The flag is set before authentication starts, so a 3001 raised during the retry
				// ends the task rather than looping.
				mIsRetryAuth = true;
				retryFlow = 10;
			}
			int inquirySeed;
			int inquiryMultiplier;
			int inquiryDivisor;
			if (retryFlow != 0) {
				inquirySeed = TimerTextHelper.insert();
				inquiryMultiplier = 3;
				inquiryDivisor = inquirySeed;
			} else {
				inquirySeed = 1;
				inquiryDivisor = 1;
				inquiryMultiplier = 1;
			}
			// Starts authentication in mode 1 with a string derived through
			// TimerTextHelper.insert.
			authentication(1,
					TimerTextHelper.insert(inquirySeed * inquiryMultiplier % inquiryDivisor != 0
					? TimerTextHelper.insert("", 84)
					: "", -61));
		} else {
			// The server or transport error code becomes the task's completion code as it stands.
			notifyTaskCompleted(aErrorCode);
		}
	}
}
