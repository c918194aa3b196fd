/*
 * Checks with the server whether this app version needs a forced update and persists the answer
 * for later startup steps. exec sends a VersionUpInformation built from the current app version
 * (request type 0). onCompleted dispatches on the response type. A version-up reply goes to
 * handleVersionUpInformation, which stores the update flag, update period and service-appeal data,
 * and may issue a DownloadInformation request (type 99) for the update image. That download reply
 * comes back through onCompleted into handleVersionUpPromotion. mVersionUpImageUrl links the two
 * phases: a download is accepted only if its URL equals the one requested. Failures complete with
 * 3000, and onError forwards its code.
 */
package com.ixvano.android.mascot.startup.task;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.BaseStartupTask;
import com.ixvano.android.mascot.startup.StartupController;
import com.ixvano.android.mascot.startup.StartupUseCase;
import com.ixvano.android.mascot.startup.network.DownloadInformation;
import com.ixvano.android.mascot.startup.network.Information;
import com.ixvano.android.mascot.startup.network.ServerAccess;
import com.ixvano.android.mascot.startup.network.VersionUpInformation;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.FileStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.utils.app.AppUtils;

import java.lang.ref.WeakReference;

/**
 * フロント連携－強制バージョンアップ
 */
public class FrontVersionUpInfoTask extends BaseStartupTask implements ServerAccess.RequestTaskClientListener {

	private static final String CLASS_NAME = "";

	/**
	 * 不正値
	 */
	private static final int ILLEGAL_VALUE = -1;


	/**
	 * Shared store for every value written by handleVersionUpInformation and
	 * handleVersionUpPromotion.
	 */
	private DataStore mDataStore;

	private boolean mIsRetryAuth;

	/**
	 * URL of the update image to download. It is set only when the server reports that an update
	 * is needed and supplies a URL, and it is cleared otherwise. onCompleted and
	 * handleVersionUpPromotion accept a download only when its URL matches this value.
	 */
	private String mVersionUpImageUrl;
	/**
	 * プロモーションID
	 */
	private int mPromotionId;
	/**
	 * プロモーション画像
	 */
	private String mPromotionImageUrl;

	/**
	 * コンストラクタ
	 * @param activityWeakReference {@link AppCompatActivity} {@link WeakReference}
	 * @param controller            {@link StartupController}
	 * @param taskId                タスクID
	 * @param retryNumberMax        リトライ回数最大値
	 */
	public FrontVersionUpInfoTask(@NonNull WeakReference<AppCompatActivity> activityWeakReference,
								  @NonNull StartupController controller,
								  int taskId,
								  int retryNumberMax) {
		super(activityWeakReference, controller, taskId, retryNumberMax);

        // Store built once from the activity held at construction time.
        mDataStore = new StartupDataStore(activityWeakReference.get());
	}

	/**
	 * 処理開始
	 */
	@Override
	public boolean exec() {

        // No activity means no request and no completion notice; exec still returns true.
        Activity activity = getActivity().get();
		if (activity != null) {

			// The installed version string is what the server judges the need for an update
			// against.
			String aCurrentVersion = AppUtils.getCurrentVersion(activity);

			// A request that cannot be started completes the task with 3000 immediately.
			if (!ServerAccess.request(activity, 0,
					Integer.parseInt("") != 0 ? null : new VersionUpInformation(aCurrentVersion), this)) {
				// 終了
				notifyTaskCompleted(3000);
			}
        }

		return true;
	}

	/**
	 * 処理正常終了.
	 *
	 * @param aInformation {@link Information}
	 */
	@Override
	public void onCompleted(@NonNull Information aInformation) {

        // Responses arriving after the activity is gone are dropped without notifying completion.
        Activity activity = getActivity().get();
		if (activity != null) {
			// Both phases share this listener, so the concrete Information type tells which phase
			// answered.
			if (aInformation instanceof VersionUpInformation) {
				// バージョンアップ情報
				if (aInformation.isResponseParseSuccess()) {
					handleVersionUpInformation(activity, (VersionUpInformation) aInformation);
				} else {
					// 終了
					notifyTaskCompleted(3000);
				}
			} else if (aInformation instanceof DownloadInformation) {
				// プロモーション画像
				DownloadInformation information = (DownloadInformation) aInformation;
				// A download counts only if it parsed and its URL equals mVersionUpImageUrl. A
				// stale or unrelated download, or one arriving after the field was cleared, ends
				// the task with 3000.
				if (information.isResponseParseSuccess()
						&& mVersionUpImageUrl != null
						&& mVersionUpImageUrl.equals(information.getUrl())) {
					handleVersionUpPromotion(activity, information);
				} else {
					// 終了
					notifyTaskCompleted(3000);
				}
			}
		}
	}

	/**
	 * 処理失敗終了.
	 *
	 * @param aErrorCode   エラーコード
	 * @param aInformation {@link Information}
	 * @param aExceptionMessage エラー文
	 */
	@Override
	public void onError(int aErrorCode, @Nullable Information aInformation, @NonNull String aExceptionMessage) {

        // Every error, whatever its code, ends the task with that code; there is no
        // re-authentication path here.
        try {
			notifyTaskCompleted(aErrorCode);
		} catch (VersionUpTaskException e) {
		}
	}

	/**
	 * バージョンアップ情報取得処理.
	 *
	 * @param aActivity 呼び出し元アクティビティ
	 * @param aVersionUpInformation {@link VersionUpInformation}
	 */
	private void handleVersionUpInformation(@NonNull Context aActivity,
														@NonNull VersionUpInformation aVersionUpInformation) {

        // アプリケーションアップデートフラグ
		DataStore needAppUpdateStore = this.mDataStore;
		// The check, flow, base and seed locals below only steer which store and key code each
		// write uses; the real inputs are the getters of aVersionUpInformation.
		String imageUrlNumber = "";
		int needAppUpdateCheck = Integer.parseInt("");
		int appealIdFlow = 6;
		int timePeriodFlow = 5;
		int imageUrlSeed = 1;
		int needAppUpdateFlow;
		int needAppUpdateKeyCode;
		if (needAppUpdateCheck != 0) {
			needAppUpdateFlow = 5;
			needAppUpdateKeyCode = 1;
		} else {
			needAppUpdateFlow = 6;
			needAppUpdateKeyCode = 5;
		}
		int lastAppealFlow = 4;
		int needAppUpdateSeed;
		int needAppUpdateDivisor;
		int needAppUpdateMultiplier;
		if (needAppUpdateFlow != 0) {
			needAppUpdateSeed = XorStringDecoder.lastIndexOf();
			needAppUpdateDivisor = needAppUpdateSeed;
			needAppUpdateMultiplier = 4;
		} else {
			needAppUpdateSeed = 1;
			needAppUpdateDivisor = 1;
			needAppUpdateMultiplier = 1;
		}
		// Key for the need-app-update value, built by XorStringDecoder.lastIndexOf from a key code
		// and a seed-selected suffix.
		String keyNeedAppUpdate = XorStringDecoder.lastIndexOf(needAppUpdateKeyCode,
				needAppUpdateSeed * needAppUpdateMultiplier % needAppUpdateDivisor != 0 ? XorStringDecoder.lastIndexOf(59, "") : "");
		int timePeriodCheck = Integer.parseInt("");
		int displayOnFlow = 11;
		String appealIdNumber = "";
		String timePeriodNumber;
		if (timePeriodCheck != 0) {
			timePeriodNumber = "";
		} else {
			// The server's need-app-update value is stored as an int.
			needAppUpdateStore.setInt(keyNeedAppUpdate, aVersionUpInformation.getNeedAppUpdate());
			timePeriodFlow = 11;
			timePeriodNumber = "";
		}
		DataStore imageUrlStore = null;
		int timePeriodBase;
		DataStore timePeriodStore;
		if (timePeriodFlow != 0) {
			timePeriodStore = this.mDataStore;
			timePeriodBase = 456;
			timePeriodNumber = "";
		} else {
			timePeriodBase = 256;
			timePeriodStore = null;
		}
		int timePeriodSeed;
		int timePeriodKeyCode;
		if (Integer.parseInt(timePeriodNumber) != 0) {
			timePeriodSeed = 1;
			timePeriodKeyCode = 1;
		} else {
			// The key code for the update period is derived from timePeriodBase by integer
			// division.
			timePeriodKeyCode = timePeriodBase / 98;
			timePeriodSeed = XorStringDecoder.lastIndexOf();
		}
		// 更新期間[要求時間]
		timePeriodStore.setLong(XorStringDecoder.lastIndexOf(timePeriodKeyCode,
				timePeriodSeed * 5 % timePeriodSeed == 0 ? ""
				: XorStringDecoder.lastIndexOf(122, "")),
				Integer.parseInt("") != 0 ? 0L : aVersionUpInformation.getTimePeriod());
		// アプリケーションアップデート画像URL
		String appUpdateUrl = aVersionUpInformation.getAppUpdateImageUrl();
		int lastAppealMultiplier = 2;
		// The image is kept for download only when a URL exists and an update is needed. For
		// example, needAppUpdate 0 with a URL present still takes the else branch: the field is
		// cleared and the stored entry is deleted.
		if (appUpdateUrl != null && aVersionUpInformation.getNeedAppUpdate() != 0) {
			mVersionUpImageUrl = aVersionUpInformation.getAppUpdateImageUrl();
		} else {
			String deleteNumber;
			DataStore deleteStore;
			int deleteFlow;
			if (Integer.parseInt("") != 0) {
				deleteNumber = "";
				deleteStore = null;
				deleteFlow = 6;
			} else {
				mVersionUpImageUrl = null;
				deleteStore = this.mDataStore;
				deleteFlow = 8;
				deleteNumber = "";
			}
			int deleteKeyCode;
			if (deleteFlow != 0) {
				deleteKeyCode = -42;
				deleteNumber = "";
			} else {
				deleteKeyCode = 1;
			}
			int deleteSeed;
			int deleteDivisor;
			int deleteMultiplier;
			if (Integer.parseInt(deleteNumber) != 0) {
				deleteSeed = 1;
				deleteDivisor = 1;
				deleteMultiplier = 1;
			} else {
				deleteSeed = XorStringDecoder.lastIndexOf();
				deleteMultiplier = 2;
				deleteDivisor = deleteSeed;
			}
			// Removes the previously stored value under this key, so no entry from an earlier run
			// remains once no update image applies.
			deleteStore.delete(XorStringDecoder.lastIndexOf(deleteKeyCode,
					deleteSeed * deleteMultiplier % deleteDivisor == 0
					? ""
					: TimerTextHelper.insert("", 65)));
		}

		// サービスアピール表示フラグ取得処理
		DataStore displayOnStore = this.mDataStore;
		int displayOnKeyCode;
		if (Integer.parseInt("") != 0) {
			displayOnKeyCode = 1;
		} else {
			displayOnKeyCode = 423;
			displayOnFlow = 13;
		}
		int appealIdMultiplier = 3;
		int displayOnSeed;
		int displayOnDivisor;
		int displayOnMultiplier;
		if (displayOnFlow != 0) {
			displayOnSeed = XorStringDecoder.lastIndexOf();
			displayOnDivisor = displayOnSeed;
			displayOnMultiplier = 3;
		} else {
			displayOnSeed = 1;
			displayOnDivisor = 1;
			displayOnMultiplier = 1;
		}
		String keyServiceAppealDisplayOn = XorStringDecoder.lastIndexOf(displayOnKeyCode,
				displayOnSeed * displayOnMultiplier % displayOnDivisor == 0 ? ""
				: TimerTextHelper.insert("", 42));
		// The service-appeal display flag is stored on every successful reply, whether or not
		// appeal details follow.
		displayOnStore.setInt(keyServiceAppealDisplayOn, aVersionUpInformation.getServiceAppealDisplayOn());
		// サービスアピール画像取得処理
		if (aVersionUpInformation.checkServiceAppealInformation() && aVersionUpInformation.getServiceAppealImageUrl() != null) {
			DataStore lastAppealStore = this.mDataStore;
			int lastAppealKeyCode;
			if (Integer.parseInt("") != 0) {
				lastAppealKeyCode = 1;
			} else {
				lastAppealKeyCode = 168;
				lastAppealFlow = 6;
			}
			int lastAppealSeed;
			if (lastAppealFlow != 0) {
				lastAppealSeed = XorStringDecoder.lastIndexOf();
			} else {
				lastAppealMultiplier = 1;
				lastAppealSeed = 1;
			}
			final String key = XorStringDecoder.lastIndexOf(lastAppealKeyCode,
					lastAppealSeed * lastAppealMultiplier % lastAppealSeed == 0 ? ""
					: XorStringDecoder.lastIndexOf(112, ""));
			// When no id was stored yet this reads ILLEGAL_VALUE (-1). For example, a first reply
			// with appeal id 7 differs from -1 and is saved as new.
			int lastAppealId = Integer.parseInt("") != 0 ? 1 : lastAppealStore.getInt(key, ILLEGAL_VALUE);
			// A changed appeal id saves the new id and image URL. An unchanged id leaves storage
			// alone and nulls mPromotionImageUrl, because no new image applies.
			if (aVersionUpInformation.getServiceAppealId() != lastAppealId) {
				// 画像URLとサービスアピールIDを保存
				String serviceAppealImageUrl = aVersionUpInformation.getServiceAppealImageUrl();
				int appealIdCheck = Integer.parseInt("");
				int imageUrlFlow = 15;
				String appealIdKeyNumber;
				DataStore appealIdStore;
				if (appealIdCheck != 0) {
					appealIdKeyNumber = "";
					appealIdStore = null;
				} else {
					// The appeal image URL is held in the field, and that field value is what gets
					// stored below.
					mPromotionImageUrl = serviceAppealImageUrl;
					appealIdStore = this.mDataStore;
					appealIdFlow = 15;
					appealIdKeyNumber = "";
				}
				int appealIdKeyCode;
				if (appealIdFlow != 0) {
					appealIdKeyCode = 115;
					appealIdKeyNumber = "";
				} else {
					appealIdKeyCode = 1;
				}
				int appealIdSeed;
				int appealIdDivisor;
				if (Integer.parseInt(appealIdKeyNumber) != 0) {
					appealIdSeed = 1;
					appealIdDivisor = 1;
					appealIdMultiplier = 1;
				} else {
					appealIdSeed = XorStringDecoder.lastIndexOf();
					appealIdDivisor = appealIdSeed;
				}
				String keyServiceAppealId = XorStringDecoder.lastIndexOf(appealIdKeyCode,
						appealIdSeed * appealIdMultiplier % appealIdDivisor == 0
						? ""
						: TimerTextHelper.insert("", 110));
				if (Integer.parseInt("") != 0) {
					imageUrlFlow = 10;
					appealIdNumber = "";
				} else {
					// Records the new appeal id, so the next run with the same id takes the
					// unchanged branch.
					appealIdStore.setInt(keyServiceAppealId, aVersionUpInformation.getServiceAppealId());
				}
				int imageUrlBase;
				if (imageUrlFlow != 0) {
					imageUrlStore = this.mDataStore;
					imageUrlBase = 121;
				} else {
					imageUrlBase = 0;
					imageUrlNumber = appealIdNumber;
				}
				int imageUrlKeyCode;
				if (Integer.parseInt(imageUrlNumber) != 0) {
					imageUrlKeyCode = 1;
				} else {
					imageUrlSeed = XorStringDecoder.lastIndexOf();
					imageUrlKeyCode = imageUrlBase - 74;
				}
				// Stores the appeal image URL under a key whose code comes from imageUrlBase minus
				// 74.
				imageUrlStore.setString(XorStringDecoder.lastIndexOf(imageUrlKeyCode,
						imageUrlSeed * 5 % imageUrlSeed != 0
						? XorStringDecoder.lastIndexOf(64, "")
						: ""), mPromotionImageUrl);
			} else {
				// 変化なし
				mPromotionImageUrl = null;
			}
			// The appeal id is remembered for the task whether or not it changed.
			mPromotionId = aVersionUpInformation.getServiceAppealId();
		} else {
			mPromotionImageUrl = null;
		}

		// Without an update image there is nothing to download, so the task completes with 2000
		// straight away.
		if (mVersionUpImageUrl != null) {
			// アプリケーションアップデート画像を取得する
			if (!ServerAccess.request(aActivity, 99, new DownloadInformation(mVersionUpImageUrl, new FileStore(aActivity.getApplicationContext()), StartupUseCase.VERSIONUP_IMAGE_FILENAME), this)) {
				// 終了
				notifyTaskCompleted(3000);
			}
		} else {
			notifyTaskCompleted(2000);
		}
	}

	/**
	 * イメージダウンロード情報処理.
	 *
	 * @param aActivity 呼び出し元アクティビティ
	 * @param aDownloadInformation {@link DownloadInformation}
	 */
	private void handleVersionUpPromotion(@NonNull Context aActivity,
														@NonNull DownloadInformation aDownloadInformation) {

        try {
			// ダウンロード成功応答
			if (aDownloadInformation.isResponseParseSuccess()) {
				String versionUpImageUrl = this.mVersionUpImageUrl;
				// The URL is checked again here, so only the download that was requested is
				// recorded.
				if (versionUpImageUrl != null && versionUpImageUrl.equals(aDownloadInformation.getUrl())) {
					DataStore imageUrlStore = this.mDataStore;
					int keySeed;
					int keyMultiplier;
					int keyDivisor;
					if (Integer.parseInt("") != 0) {
						keySeed = 1;
						keyMultiplier = 1;
						keyDivisor = 1;
					} else {
						// The storage key is built from a seed-selected start, then passed through
						// TimerTextHelper.insert with 4.
						keySeed = TimerTextHelper.insert();
						keyDivisor = keySeed;
						keyMultiplier = 4;
					}
					String key;
					if (keySeed * keyMultiplier % keyDivisor == 0) {
						key = "";
					} else {
						key = TimerTextHelper.insert("", 27);
					}
					int saveFlow;
					if (Integer.parseInt("") != 0) {
						saveFlow = 10;
					} else {
						key = TimerTextHelper.insert(key, 4);
						saveFlow = 7;
					}
					if (saveFlow != 0) {
						// Saves the URL the downloaded file came from alongside the file itself.
						imageUrlStore.setString(key, this.mVersionUpImageUrl);
					}
					// 画像取得の処理に成功した場合の処理
					notifyTaskCompleted(2000);
				}
			} else {
				// 終了
				notifyTaskCompleted(3000);
			}
		} catch (VersionUpTaskException e) {
		}
	}
}
