/*
 * Runs the startup loading step and decides whether the app may continue. On resume it either
 * completes at once or asks the server for version-up information through ServerAccess, and the
 * answer comes back through the RequestTaskClientListener callbacks. A response is saved in a
 * StartupDataStore and may start an image download. It then leads to a version-up screen, a
 * maintenance screen or completion; both screens are child fragments added on R.id.base_content.
 * Outcomes reach the target fragment and an OnLoadingListener activity as RESULT_ codes posted to
 * the UI thread, while mState and mIsLoading survive recreation through the saved instance state.
 */
package com.ixvano.android.mascot.startup.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupCooperation;
import com.ixvano.android.mascot.startup.StartupSystem;
import com.ixvano.android.mascot.startup.StartupUseCase;
import com.ixvano.android.mascot.startup.network.DownloadInformation;
import com.ixvano.android.mascot.startup.network.Information;
import com.ixvano.android.mascot.startup.network.ServerAccess;
import com.ixvano.android.mascot.startup.network.VersionUpInformation;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.FileStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.top.common.RequestStartActivityInterface;
import com.ixvano.android.mascot.utils.app.AppUtils;

/**
 * Fragment with no view of its own. It drives a TinyLoading overlay and child fragments, and
 * onAttach has to run before the other callbacks because it sets mActivity and mDataStore.
 */
public class LoadingFragment extends Fragment implements ServerAccess.RequestTaskClientListener {
	/**
	 * Result codes passed to runSendNotifyParent, which hands them both to the target fragment's
	 * onActivityResult and to OnLoadingListener.onLoadingFragmentResult.
	 */
	public static final int RESULT_COMPLETED = 1;
	public static final int RESULT_FORCE_VERSIONUP = 2;
	public static final int RESULT_OPTIONAL_VERSIONUP = 3;
	public static final int RESULT_ERROR_AUTH_SESSION = 6;
	public static final int RESULT_ERROR_AUTH_FAILURE = 7;
	public static final int RESULT_ERROR_NETWORK = 8;
	public static final int RESULT_ERROR_FATAL = 9;

	/**
	 * Loading-mode values read from the arguments: 0 shows no overlay, 1 uses a white background
	 * and 2 (1 << 1) a translucent one.
	 */
	public static final int LOADING_MODE_DEFAULT = 1;

	public static final int LOADING_MODE_TRANSLUCENT = LOADING_MODE_DEFAULT << 1;

	public static final int LOADING_MODE_NONE = 0;

	/**
	 * Sentinel for "no promotion id". It is also the default when no promotion id has been stored
	 * yet.
	 */
	private static final int ILLEGAL_VALUE = -1;

	/**
	 * Request codes handed to the child fragments: 1 for version-up and 2 (1 << 1) for
	 * maintenance.
	 */
	private static final int REQUEST_VERSIONUP_FRAGMENT = 1;
	private static final int REQUEST_MAINTENANCE_FRAGMENT = REQUEST_VERSIONUP_FRAGMENT << 1;
	private static final String CLASS_NAME = "";

	/**
	 * Linear state machine from 0 (loading) to 4 (completed). onResume acts only in STATE_LOADING,
	 * and onBackPressed checks the two view states.
	 */
	private static final int STATE_LOADING = 0;
	private static final int STATE_VERSIONUP_DOWNLOADING = STATE_LOADING + 1;
	private static final int STATE_VERSIONUP_VIEW = STATE_VERSIONUP_DOWNLOADING + 1;
	private static final int STATE_MAINTENANCE_VIEW = STATE_VERSIONUP_VIEW + 1;
	private static final int STATE_COMPLETED = STATE_MAINTENANCE_VIEW + 1;

	private static final int LOADING_BACKGROUND_COLOR = Color.WHITE;
	private static final String PARAM_STATE = "";
	private static final String PARAM_LOADING = "";
	private static final String PARAM_LOADING_MODE = "";
	private static final String PARAM_TINYLOADING_CONTAINER_ID = "";
	private static final String PARAM_VERSIONUP = "";
	private static final String TAG_MAINTENANCE_FRAGMENT = "";
	private static final String TAG_VERSIONUP_FRAGMENT = "";

	/**
	 * Created in onAttachExecution and set to null in onDetach, so any store access after detach
	 * would fail.
	 */
	private DataStore mDataStore;
	private Activity mActivity;
	/**
	 * Set only when the host activity implements OnLoadingListener; otherwise results go to the
	 * target fragment alone.
	 */
	private OnLoadingListener mListener;
	private TinyLoading mLoadingOverlay;
	/**
	 * True while the overlay is meant to be shown. The code clears it each time it stops the
	 * overlay, and runCompletedAction checks it so it never starts a second one.
	 */
	private boolean mIsLoading;
	private int mState;
	/**
	 * URL of the version-up image to download. Downloads whose URL does not match it are ignored
	 * in onCompleted.
	 */
	private String mVersionUpImageUrl;
	/**
	 * Promotion values picked by needPromotionImageDownload: either a new id and URL, or
	 * ILLEGAL_VALUE and null.
	 */
	private String mPromotionImageUrl;
	/**
	 * Mode returned by StartupUseCase.checkVersionUpView. Only modes 3 and 4 lead to the
	 * version-up view.
	 */
	private int mVersionUpMode;
	private int mPromotionId;

	/**
	 * Removes the version-up child fragment, if present. It does nothing while the activity is
	 * finishing or when no fragment manager is available.
	 */
	private void closeVersionUpView() {
		if (mActivity != null && !mActivity.isFinishing() && getFragmentManager() != null) {
			FragmentManager manager = getFragmentManager();
			int keyBase;
			int step;
			int keyOffset;
			if (Integer.parseInt("") != 0) {
				keyBase = 0;
				step = 8;
				keyOffset = 0;
			} else {
				step = 6;
				keyOffset = 38;
				keyBase = 73;
			}
			int key;
			int seed;
			if (step != 0) {
				key = keyBase + keyOffset;
				seed = XorStringDecoder.seed();
			} else {
				key = 1;
				seed = 1;
			}
			// Fragment tags and stored keys are decoded at runtime
			Fragment fragment = manager.findFragmentByTag(XorStringDecoder.decode(key,
					seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(5, "")));
			if (fragment != null) {
				// commitAllowingStateLoss lets the removal go through even after the host has
				// saved its state.
				getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
			}
		}
	}

	/**
	 * Marks the state completed before posting. If mActivity is null the state still changes, but
	 * nothing is posted and no result is sent.
	 */
	private void completed() {
		mState = STATE_COMPLETED;
		if (mActivity != null) {
			// Action 0 is LoadingFragmentAction.ACTION_COMPLETED, so runCompletedAction runs on
			// the UI thread.
			mActivity.runOnUiThread(new LoadingFragmentAction(this, 0));
		}
	}

	/**
	 * Saves the server's version-up answer and then chooses the next step. It stores the
	 * need-update flag and time period, keeps or deletes the image URL, and stores the
	 * service-appeal display flag. When a new promotion exists it also stores the promotion id and
	 * URL. Finally it either downloads the version-up image or goes straight to showVersionUpView.
	 */
	private void handleVersionUpInformation(@NonNull Context context, @NonNull VersionUpInformation information) {
		DataStore updateStore = mDataStore;
		int updateCheck = Integer.parseInt("");
		int appealStep = 11;
		int urlKey = 6;
		int urlSeed = 1;
		int updateStep;
		int updateKey;
		if (updateCheck != 0) {
			updateStep = 11;
			updateKey = 1;
		} else {
			updateKey = 89;
			updateStep = 6;
		}
		int idStep = 5;
		int updateSeed;
		int updateDivisor;
		int updateFactor;
		if (updateStep != 0) {
			updateSeed = XorStringDecoder.seed();
			updateDivisor = updateSeed;
			updateFactor = 5;
		} else {
			updateSeed = 1;
			updateDivisor = 1;
			updateFactor = 1;
		}
		String updateTag = XorStringDecoder.decode(updateKey,
				updateSeed * updateFactor % updateDivisor == 0 ? "" : XorStringDecoder.decode(35, ""));
		int periodCheck = Integer.parseInt("");
		String deleteText = "";
		int deleteStep = 14;
		int deleteFactor = 4;
		String periodText;
		int periodStep;
		if (periodCheck != 0) {
			periodText = "";
			periodStep = 4;
		} else {
			// Saves the need-update flag under a decoded key.
			updateStore.setInt(updateTag, information.getNeedAppUpdate());
			periodText = "";
			periodStep = 14;
		}
		DataStore deleteStore = null;
		DataStore periodStore;
		int periodKey;
		if (periodStep != 0) {
			periodStore = mDataStore;
			periodKey = -52;
			periodText = "";
		} else {
			periodKey = 0;
			periodStore = null;
		}
		int periodSeed;
		if (Integer.parseInt(periodText) != 0) {
			periodSeed = 1;
			periodKey = 1;
		} else {
			periodKey -= 18;
			periodSeed = XorStringDecoder.seed();
		}
		// Saves the server's time period as a long under a decoded key.
		periodStore.setLong(XorStringDecoder.decode(periodKey,
				periodSeed * 4 % periodSeed != 0 ? XorStringDecoder.decode(58, "") : ""),
				Integer.parseInt("") != 0 ? 0L : information.getTimePeriod());
		// A URL is kept only when an update is flagged. Otherwise the field is cleared and the
		// stored entry under a decoded key is deleted.
		if (information.getAppUpdateImageUrl() != null && information.getNeedAppUpdate() != 0) {
			mVersionUpImageUrl = information.getAppUpdateImageUrl();
		} else {
			if (Integer.parseInt("") != 0) {
				deleteStep = 9;
				deleteText = "";
			} else {
				mVersionUpImageUrl = null;
				deleteStore = mDataStore;
			}
			int deleteKey;
			if (deleteStep != 0) {
				deleteKey = 72;
				deleteText = "";
			} else {
				deleteKey = 1;
			}
			int deleteSeed;
			int deleteDivisor;
			if (Integer.parseInt(deleteText) != 0) {
				deleteSeed = 1;
				deleteDivisor = 1;
				deleteFactor = 1;
			} else {
				deleteSeed = XorStringDecoder.seed();
				deleteDivisor = deleteSeed;
			}
			deleteStore.delete(XorStringDecoder.decode(deleteKey,
					deleteSeed * deleteFactor % deleteDivisor == 0 ? "" : XorStringDecoder.decode(87, "")));
		}
		DataStore appealStore = mDataStore;
		int appealKey;
		if (Integer.parseInt("") != 0) {
			appealKey = 1;
		} else {
			appealKey = 3355;
			appealStep = 6;
		}
		int appealSeed;
		int appealDivisor;
		int appealFactor;
		if (appealStep != 0) {
			appealSeed = XorStringDecoder.seed();
			appealDivisor = appealSeed;
			appealFactor = 3;
		} else {
			appealSeed = 1;
			appealDivisor = 1;
			appealFactor = 1;
		}
		String appealTag = XorStringDecoder.decode(appealKey,
				appealSeed * appealFactor % appealDivisor == 0 ? "" : XorStringDecoder.decode(10, ""));
		if (Integer.parseInt("") == 0) {
			// Saves the service-appeal display flag.
			appealStore.setInt(appealTag, information.getServiceAppealDisplayOn());
		}


		// needPromotionImageDownload must run first, because it sets mPromotionId and
		// mPromotionImageUrl, which are saved here. Saving the new id makes the next launch treat
		// that promotion as already seen.
		if (needPromotionImageDownload(information)) {
			DataStore idStore = mDataStore;
			int idKey;
			if (Integer.parseInt("") != 0) {
				idKey = 1;
			} else {
				idKey = -24;
				idStep = 13;
			}
			int idSeed;
			int idFactor;
			int idDivisor;
			if (idStep != 0) {
				idSeed = XorStringDecoder.seed();
				idFactor = 3;
				idDivisor = idSeed;
			} else {
				idSeed = 1;
				idDivisor = 1;
				idFactor = 1;
			}
			String idTag = XorStringDecoder.decode(idKey,
					idSeed * idFactor % idDivisor == 0 ? "" : XorStringDecoder.decode(94, ""));
			if (Integer.parseInt("") == 0) {
				idStore.setInt(idTag, mPromotionId);
			}
			DataStore urlStore = mDataStore;
			if (Integer.parseInt("") != 0) {
				urlKey = 1;
			} else {
				urlSeed = XorStringDecoder.seed();
			}
			urlStore.setString(XorStringDecoder.decode(urlKey,
					urlSeed * 4 % urlSeed != 0 ? XorStringDecoder.decode(81, "") : ""), mPromotionImageUrl);
		}

		// needVersionUpImageDownload overwrites mVersionUpImageUrl according to the computed mode,
		// so the URL kept at the top of this method counts only in modes 3 and 4.
		if (needVersionUpImageDownload(information)) {
			DownloadInformation downInfo = new DownloadInformation(mVersionUpImageUrl, new FileStore(context.getApplicationContext()), StartupUseCase.VERSIONUP_IMAGE_FILENAME);
			// Request code 99 downloads the image into a FileStore under
			// StartupUseCase.VERSIONUP_IMAGE_FILENAME. If the request cannot be started, the
			// result is RESULT_ERROR_NETWORK, and the answer otherwise arrives in onCompleted.
			if (!ServerAccess.request(context, 99, downInfo, this)) {
				sendNotifyParent(RESULT_ERROR_NETWORK);
			}

		} else {
			showVersionUpView();
		}
	}

	/**
	 * Finishes a version-up image download. On success with a matching URL it saves the URL and
	 * shows the version-up view. A non-matching URL produces no result at all, and a failed parse
	 * reports a network error.
	 */
	private void handleVersionUpPromotion(@NonNull Context context, @NonNull DownloadInformation information) {
		if(information.isResponseParseSuccess()){
			if(mVersionUpImageUrl != null && mVersionUpImageUrl.equals(information.getUrl())) {
				DataStore dataStore = mDataStore;
				int seed;
				int factor;
				int divisor;
				if (Integer.parseInt("") != 0) {
					seed = 1;
					factor = 1;
					divisor = 1;
				} else {
					seed = TimerTextHelper.seed();
					factor = 2;
					divisor = seed;
				}
				String text;
				if (seed * factor % divisor != 0) {
					text = XorStringDecoder.decode(18, "");
				} else {
					text = "";
				}
				// Saves the downloaded image's URL under a decoded key before the view is shown.
				dataStore.setString(Integer.parseInt("") == 0 ? TimerTextHelper.decode(text, -11) : text,
						mVersionUpImageUrl);
				showVersionUpView();
			}
		}else{
			sendNotifyParent(RESULT_ERROR_NETWORK);
		}
	}

	/**
	 * Final step after loading succeeds. It removes any version-up view, starts the overlay if the
	 * arguments ask for one and it is not already showing, and then reports RESULT_COMPLETED.
	 */
	private void runCompletedAction() {
		closeVersionUpView();
		if (!mIsLoading) {
			BaseBundle arguments = getArguments();
			int modeCheck = Integer.parseInt("");
			int containerKey = 14;
			int modeKey;
			int modeStep;
			if (modeCheck != 0) {
				modeKey = 1;
				modeStep = 14;
			} else {
				modeKey = 177;
				modeStep = 8;
			}
			int modeSeed;
			int modeFactor;
			int modeDivisor;
			if (modeStep != 0) {
				modeSeed = XorStringDecoder.seed();
				modeFactor = 3;
				modeDivisor = modeSeed;
			} else {
				modeSeed = 1;
				modeDivisor = 1;
				modeFactor = 1;
			}
			// Reads the loading mode from the arguments, with LOADING_MODE_NONE as the default
			// when the key is missing.
			int loadingMode = arguments.getInt(XorStringDecoder.decode(modeKey,
					modeSeed * modeFactor % modeDivisor != 0 ? XorStringDecoder.decode(45, "") : ""), LOADING_MODE_NONE);
			if (loadingMode != LOADING_MODE_NONE) {
				mIsLoading = true;
				// Only mode 2 uses the translucent overlay; any other value other than 0 uses the
				// white background.
				boolean isUseTranslucent = loadingMode == LOADING_MODE_TRANSLUCENT;
				BaseBundle arg = getArguments();
				int containerStep;
				if (Integer.parseInt("") != 0) {
					containerStep = 6;
					containerKey = 1;
				} else {
					containerStep = 2;
				}
				int containerSeed;
				int containerFactor;
				int containerDivisor;
				if (containerStep != 0) {
					containerSeed = XorStringDecoder.seed();
					containerFactor = 2;
					containerDivisor = containerSeed;
				} else {
					containerSeed = 1;
					containerDivisor = 1;
					containerFactor = 1;
				}
				// Container view id for the overlay. The default 0 makes startLoading use no
				// container.
				int loadingContainerId = arg.getInt(XorStringDecoder.decode(containerKey,
						containerSeed * containerFactor % containerDivisor != 0
						? TimerTextHelper.decode("", 24) : ""), 0);
				startLoading(isUseTranslucent, loadingContainerId);
			}
		}
		sendNotifyParent(RESULT_COMPLETED);
	}

	/**
	 * Delivers a result to both receivers. Each call is wrapped in its own try block, so a
	 * RuntimeException from the target fragment does not keep the listener from being called, and
	 * both exceptions are swallowed.
	 */
	private void runSendNotifyParent(int state) {
		try {
			Fragment f = getTargetFragment();
			if (f != null) {
				// Passes the result as resultCode, together with the request code this fragment
				// was targeted with and no Intent.
				f.onActivityResult(getTargetRequestCode(), state, null);
			}
		} catch (RuntimeException e) {
		}
		try {
			if (mListener != null) {
				mListener.onLoadingFragmentResult(state);
			}
		} catch (RuntimeException e) {
		}
	}

	/**
	 * Replaces the loading state with the maintenance screen. It stops the overlay, sets
	 * STATE_MAINTENANCE_VIEW and adds a StartupMaintenanceFragment to R.id.base_content.
	 */
	private void runShowMaintenanceView() {
		if (mIsLoading) {
			stopLoading(true);
			mIsLoading = false;
		}

		int stateCheck = Integer.parseInt("");
		int requestCode = 3;
		int step;
		if (stateCheck != 0) {
			step = 7;
		} else {
			mState = STATE_MAINTENANCE_VIEW;
			requestCode = REQUEST_MAINTENANCE_FRAGMENT;
			step = 6;
		}
		Fragment fragment;
		if (step != 0) {
			// Created with request code REQUEST_MAINTENANCE_FRAGMENT (2). Its results come back to
			// onActivityResult through the target fragment.
			fragment = StartupMaintenanceFragment.newInstance(this, requestCode);

			fragment.setTargetFragment(this, 0);
		} else {
			fragment = null;
		}
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		int tagSeed = XorStringDecoder.seed();
		// The fragment is added under a decoded tag, which onBackPressed uses to find it again.
		transaction.add(R.id.base_content, fragment, XorStringDecoder.decode(333,
				tagSeed * 2 % tagSeed == 0 ? "" : XorStringDecoder.decode(74, ""))).commitAllowingStateLoss();
	}


	/**
	 * Implemented by the host activity to receive the RESULT_ codes, as picked up in
	 * onAttachExecution.
	 */
	public interface OnLoadingListener {
		void onLoadingFragmentResult(int result);
	}

	// Routes of the package's top-level LoadingFragmentAction / LoadingFragmentIndexAction copies
	static void invokePrimaryLambda(LoadingFragment fragment) {
		fragment.runCompletedAction();
	}

	static void invokeSecondaryLambda(LoadingFragment fragment) {
		fragment.runShowMaintenanceView();
	}

	static void invokeSendNotifyParentLambda(LoadingFragment fragment, int state) {
		fragment.runSendNotifyParent(state);
	}

	static void invokeShowVersionUpViewLambda(LoadingFragment fragment, int mode) {
		fragment.runShowVersionUpView(mode);
	}

	// Runs a fragment step on the UI thread
	private static class LoadingFragmentAction implements Runnable {
		/**
		 * Strong reference to the fragment. The posted Runnable keeps it reachable until it runs.
		 */
		private final LoadingFragment mCaller;
		private final int mAction;

		/**
		 * completed() passes the literal 0, which equals ACTION_COMPLETED. Unknown action values
		 * are ignored in run().
		 */
		private static final int ACTION_COMPLETED = 0;
		private static final int ACTION_SHOW_MAINTENANCE_VIEW = ACTION_COMPLETED + 1;

		private LoadingFragmentAction(@NonNull LoadingFragment caller, int action) {
			mCaller = caller;
			mAction = action;
		}

		@Override
		public void run() {
			if (mCaller != null) {
				switch (mAction) {
				case ACTION_COMPLETED :
					mCaller.runCompletedAction();
					break;
				case ACTION_SHOW_MAINTENANCE_VIEW :
					mCaller.runShowMaintenanceView();
					break;
				default :
					break;
				}

			}
		}
	}

	// Runs a fragment step with an int argument on the UI thread
	private static class LoadingFragmentIndexAction implements Runnable {
		private final LoadingFragment mCaller;
		/**
		 * Argument handed to the target method: a RESULT_ code for ACTION_SEND_NOTIFY_PARENT, or a
		 * version-up mode (3 or 4) for ACTION_SHOW_VERSIONUP_VIEW.
		 */
		private final int mActionIndex;
		private final int mAction;

		private static final int ACTION_SEND_NOTIFY_PARENT = 0;
		private static final int ACTION_SHOW_VERSIONUP_VIEW = ACTION_SEND_NOTIFY_PARENT + 1;

		private LoadingFragmentIndexAction(@NonNull LoadingFragment caller, int index, int action) {
			mCaller = caller;
			mActionIndex = index;
			mAction = action;
		}

		@Override
		public void run() {
			if (mCaller != null) {
				switch (mAction) {
				case ACTION_SEND_NOTIFY_PARENT :
					mCaller.runSendNotifyParent(mActionIndex);
					break;
				case ACTION_SHOW_VERSIONUP_VIEW :
					mCaller.runShowVersionUpView(mActionIndex);
					break;
				default :
					break;
				}

			}
		}
	}

	/**
	 * Decides whether a service-appeal promotion is new. It compares the server's appeal id with
	 * the stored one, which defaults to ILLEGAL_VALUE. For example, stored 5 and server 7 differ,
	 * so mPromotionId becomes 7 and the URL is kept (true). A later run with 7 stored and 7 from
	 * the server gives ILLEGAL_VALUE and null (false).
	 */
	private boolean needPromotionImageDownload(@NonNull VersionUpInformation information) {
		if(information.checkServiceAppealInformation() && information.getServiceAppealImageUrl() != null){
			DataStore store = mDataStore;
			int seed;
			int divisor;
			int factor;
			if (Integer.parseInt("") != 0) {
				seed = 1;
				divisor = 1;
				factor = 1;
			} else {
				seed = TimerTextHelper.seed();
				factor = 4;
				divisor = seed;
			}
			String text;
			if (seed * factor % divisor == 0) {
				text = "";
			} else {
				text = TimerTextHelper.decode("", 118);
			}
			int step;
			if (Integer.parseInt("") != 0) {
				step = 10;
			} else {
				text = TimerTextHelper.decode(text, 1323);
				step = 12;
			}
			int promotionId = step != 0 ? store.getInt(text, ILLEGAL_VALUE) : 1;
			if (information.getServiceAppealId() != promotionId) {
				mPromotionId = information.getServiceAppealId();
				mPromotionImageUrl = information.getServiceAppealImageUrl();
			} else {
				mPromotionId = ILLEGAL_VALUE;
				mPromotionImageUrl = null;
			}
		}else{
			mPromotionId = ILLEGAL_VALUE;
			mPromotionImageUrl = null;
		}

		return (mPromotionImageUrl != null);
	}

	/**
	 * Computes the version-up mode and reports whether an image must be downloaded. It saves the
	 * need-update flag and period, reads the last-shown time (default 0) and passes those values
	 * with the current time to StartupUseCase.checkVersionUpView. The method returns true only in
	 * modes 3 or 4 when the server gave an image URL.
	 */
	private boolean needVersionUpImageDownload(@NonNull VersionUpInformation information) {
		int storedValue = information.getNeedAppUpdate();
		int firstCheck = Integer.parseInt("");
		int appUpdate;
		String checkText;
		int step;
		if (firstCheck != 0) {
			checkText = "";
			appUpdate = 1;
			step = 10;
		} else {
			int period = information.getTimePeriod();
			step = 15;
			checkText = "";
			// appUpdate receives the need-update flag and storedValue now holds the time period,
			// which is saved as a long further down.
			appUpdate = storedValue;
			storedValue = period;
		}
		String versionUpImageUrl;
		if (step != 0) {
			versionUpImageUrl = information.getAppUpdateImageUrl();
			checkText = "";
			step = 0;
		} else {
			step += 12;
			storedValue = 1;
			versionUpImageUrl = null;
		}
		int secondCheck = Integer.parseInt(checkText);
		int modeStep = 13;
		int storeStep;
		DataStore lastStore;
		if (secondCheck != 0) {
			storeStep = step + 13;
			versionUpImageUrl = null;
			lastStore = null;
		} else {
			lastStore = mDataStore;
			storeStep = step + 9;
		}
		int deleteFactor = 2;
		int lastSeed;
		int lastDivisor;
		int lastFactor;
		if (storeStep != 0) {
			lastSeed = TimerTextHelper.seed();
			lastDivisor = lastSeed;
			lastFactor = 2;
		} else {
			lastSeed = 1;
			lastDivisor = 1;
			lastFactor = 1;
		}
		String lastText;
		if (lastSeed * lastFactor % lastDivisor == 0) {
			lastText = "";
		} else {
			lastText = TimerTextHelper.decode("", 111);
		}
		// Timestamp read under a decoded key. The default 0 is used when nothing has been stored
		// yet.
		long lastTime = lastStore.getLong(Integer.parseInt("") == 0 ? TimerTextHelper.decode(lastText, 33) : lastText, 0L);
		LoadingFragment owner;
		long now;
		if (Integer.parseInt("") != 0) {
			now = 0L;
			owner = null;
		} else {
			now = System.currentTimeMillis();
			owner = this;
		}
		DataStore modeStore = owner.mDataStore;
		int modeSeed = TimerTextHelper.seed();
		String modeText;
		if (modeSeed * 5 % modeSeed != 0) {
			modeText = TimerTextHelper.decode("", 48);
		} else {
			modeText = "";
		}
		int modeCheck = Integer.parseInt("");
		int firstStep = 6;
		String periodCheckText;
		if (modeCheck != 0) {
			periodCheckText = "";
			modeStep = 6;
		} else {
			modeText = TimerTextHelper.decode(modeText, 44);
			periodCheckText = "";
		}
		if (modeStep != 0) {
			modeStore.setInt(modeText, appUpdate);
			periodCheckText = "";
		}
		int periodSeed;
		DataStore periodStore;
		if (Integer.parseInt(periodCheckText) != 0) {
			periodSeed = 1;
			periodStore = null;
		} else {
			periodStore = mDataStore;
			periodSeed = TimerTextHelper.seed();
		}
		String periodText;
		if (periodSeed * 2 % periodSeed == 0) {
			periodText = "";
		} else {
			periodText = TimerTextHelper.decode("", 17);
		}
		String resultCheckText;
		int periodStep;
		if (Integer.parseInt("") != 0) {
			resultCheckText = "";
			periodStep = 10;
		} else {
			periodText = TimerTextHelper.decode(periodText, 110);
			resultCheckText = "";
			periodStep = 9;
		}
		int resultStep;
		if (periodStep != 0) {
			periodStore.setLong(periodText, storedValue);
			resultCheckText = "";
			resultStep = 0;
		} else {
			resultStep = periodStep + 9;
		}
		int needAppUpdate;
		LoadingFragment target;
		if (Integer.parseInt(resultCheckText) != 0) {
			resultStep += 15;
			needAppUpdate = 1;
			target = null;
		} else {
			needAppUpdate = information.getNeedAppUpdate();
			resultStep += 14;
			target = this;
		}
		int timePeriod;
		if (resultStep != 0) {
			timePeriod = information.getTimePeriod();
		} else {
			timePeriod = 1;
			lastTime = 0L;
			now = 0L;
		}
		// target is this on the normal path, so the switch below reads the value just assigned.
		target.mVersionUpMode = StartupUseCase.checkVersionUpView(needAppUpdate, lastTime, now, timePeriod);
		switch (mVersionUpMode) {
		// Modes 0 and 1 leave no image to download, so showVersionUpView will complete instead.
		case 0:
			mVersionUpImageUrl = null;
			break;
		case 1:
			mVersionUpImageUrl = null;
			break;
		// Mode 2 also clears the URL and saves the current time under a decoded key, so the next
		// check sees a new timestamp.
		case 2:
			long time = System.currentTimeMillis();
			if (Integer.parseInt("") != 0) {
				firstStep = 5;
			} else {
				mVersionUpImageUrl = null;
			}
			DataStore firstStore;
			int firstSeed;
			if (firstStep != 0) {
				firstStore = mDataStore;
				firstSeed = TimerTextHelper.seed();
			} else {
				firstSeed = 1;
				firstStore = null;
			}
			firstStore.setLong(TimerTextHelper.decode(firstSeed * 4 % firstSeed != 0
					? TimerTextHelper.decode("", 70) : "", 49), time);
			break;
		// Modes 3 and 4 keep the server's URL. When the server sends none, the stored entry under
		// a decoded key is deleted so no old image stays behind.
		case 3:
		case 4:
			if(versionUpImageUrl == null){
				DataStore deleteStore = mDataStore;
				int deleteSeed;
				int deleteDivisor;
				if (Integer.parseInt("") != 0) {
					deleteSeed = 1;
					deleteDivisor = 1;
					deleteFactor = 1;
				} else {
					deleteSeed = TimerTextHelper.seed();
					deleteDivisor = deleteSeed;
				}
				deleteStore.delete(TimerTextHelper.decode(deleteSeed * deleteFactor % deleteDivisor != 0
						? XorStringDecoder.decode(71, "") : "", 3));
			}
			mVersionUpImageUrl = versionUpImageUrl;
			break;
		default :
			break;
		}

		return (mVersionUpImageUrl != null);
	}

	/**
	 * Convenience factory that delegates with container id 0, so the overlay is attached without a
	 * container view.
	 */
	@NonNull
	public static LoadingFragment newInstance(boolean isUseTranslucent, int loadingViewId) {
		try {
			return newInstance(isUseTranslucent, loadingViewId, 0);
		} catch (LoadingFragmentNullPointerException e) {
			return null;
		}
	}

	/**
	 * Packs the loading view id, the translucent flag and the container id into the argument
	 * bundle under decoded keys. onCreate, onResume and runCompletedAction read them back.
	 */
	@NonNull
	public static LoadingFragment newInstance(boolean isUseTranslucent, int loadingViewId, int loadingContectId) {
		LoadingFragment fragment = new LoadingFragment();
		Bundle args = new Bundle();
		int modeSeed = XorStringDecoder.seed();
		args.putInt(XorStringDecoder.decode(165,
				modeSeed * 5 % modeSeed == 0 ? "" : TimerTextHelper.decode("", 84)), loadingViewId);
		int versionUpSeed = XorStringDecoder.seed();
		args.putBoolean(XorStringDecoder.decode(1785,
				versionUpSeed * 2 % versionUpSeed == 0 ? "" : XorStringDecoder.decode(53, "")), isUseTranslucent);
		int containerSeed = XorStringDecoder.seed();
		args.putInt(XorStringDecoder.decode(-46,
				containerSeed * 2 % containerSeed == 0 ? "" : XorStringDecoder.decode(70, "")), loadingContectId);
		fragment.setArguments(args);
		return fragment;
	}
	/**
	 * Runs on attach. It keeps the activity, builds the StartupDataStore from the application
	 * context and registers the activity as listener when it implements OnLoadingListener.
	 */
	private void onAttachExecution(@NonNull Activity activity) {
		mActivity = activity;

		LoadingFragment owner;
		StartupDataStore store;
		if (Integer.parseInt("") != 0) {
			owner = null;
			store = null;
		} else {
			store = new StartupDataStore(mActivity.getApplicationContext());
			owner = this;
		}
		owner.mDataStore = store;

		// Activities that do not implement the interface leave mListener null, and
		// runSendNotifyParent then skips it.
		if (activity instanceof OnLoadingListener) {
			mListener = (OnLoadingListener) activity;
		}
	}

	/**
	 * Removes both child fragments by their decoded tags when the fragment detaches, so no screen
	 * outlives it.
	 */
	private void removeAllNestedFragment() {
		int tagCheck = Integer.parseInt("");
		int versionUpSeed = 1;
		int tagSeed;
		int tagKey;
		if (tagCheck != 0) {
			tagSeed = 1;
			tagKey = 1;
		} else {
			tagSeed = XorStringDecoder.seed();
			tagKey = -69;
		}
		String fragmentTag = XorStringDecoder.decode(tagKey,
				tagSeed * 2 % tagSeed == 0 ? "" : TimerTextHelper.decode("", 112));
		int step;
		int keyBase;
		if (Integer.parseInt("") != 0) {
			step = 6;
			keyBase = 256;
		} else {
			removeFragment(fragmentTag);
			keyBase = 518;
			step = 11;
		}
		int versionUpKey;
		if (step != 0) {
			// Integer division: 518 / 89 = 5, because 89 × 5 = 445 and 89 × 6 = 534.
			versionUpKey = keyBase / 89;
			versionUpSeed = XorStringDecoder.seed();
		} else {
			versionUpKey = 1;
		}
		removeFragment(XorStringDecoder.decode(versionUpKey,
				versionUpSeed * 3 % versionUpSeed != 0 ? XorStringDecoder.decode(37, "") : ""));
	}

	/**
	 * Does nothing if no fragment with that tag exists.
	 */
	private void removeFragment(String tag) {
		FragmentManager manager = getFragmentManager();
		Fragment sf = manager.findFragmentByTag(tag);
		FragmentTransaction transaction = null;
		if(sf != null) {
			transaction = manager.beginTransaction();
			transaction.remove(sf).commitAllowingStateLoss();
		}
	}

	/**
	 * Starts the server request for version-up information, built from the current app version
	 * with request code 0. The answer arrives in onCompleted or onError.
	 */
	private void requestVersionUpInfo() {
		int stateCheck = Integer.parseInt("");
		VersionUpInformation versionUpInfo = null;
		int step;
		VersionUpInformation createdInfo;
		if (stateCheck != 0) {
			step = 6;
			createdInfo = null;
		} else {
			mState = STATE_VERSIONUP_DOWNLOADING;
			createdInfo = new VersionUpInformation(AppUtils.getCurrentVersion(getContext()));
			step = 3;
		}
		Context context;
		if (step != 0) {
			context = getContext();
			versionUpInfo = createdInfo;
		} else {
			context = null;
		}

		// A false return means the request never started, so a network error is reported right
		// away.
		if (!ServerAccess.request(context, 0, versionUpInfo, this)) {
			sendNotifyParent(RESULT_ERROR_NETWORK);
		}
	}

	/**
	 * Posts the result to the UI thread. After onDetach sets mActivity to null, the result is
	 * dropped.
	 */
	private void sendNotifyParent(int state) {
		if (mActivity != null) {
			mActivity.runOnUiThread(new LoadingFragmentIndexAction(this, state, LoadingFragmentIndexAction.ACTION_SEND_NOTIFY_PARENT));
		}
	}

	private void showMaintenanceView() {
		// Uses getActivity() rather than mActivity, so it also does nothing once the fragment is
		// no longer attached.
		Activity activity = getActivity();
		if (activity != null) {
			activity.runOnUiThread(new LoadingFragmentAction(this, LoadingFragmentAction.ACTION_SHOW_MAINTENANCE_VIEW));
		}
	}

	/**
	 * Modes 3 and 4 post the version-up view with the mode as its argument; every other mode
	 * completes loading.
	 */
	private void showVersionUpView() {
		switch (mVersionUpMode) {
		case 3:
		case 4:
			if (mActivity != null) {
				mActivity.runOnUiThread(new LoadingFragmentIndexAction(this, mVersionUpMode, LoadingFragmentIndexAction.ACTION_SHOW_VERSIONUP_VIEW));
			}
			break;
		default :
			completed();
		}

	}

	/**
	 * Shows the version-up screen for the given mode. It stops the overlay, sets
	 * STATE_VERSIONUP_VIEW and adds a StartupVersionUpFragment with request code 1 to
	 * R.id.base_content.
	 */
	private void runShowVersionUpView(int mode) {
		int requestCode = 0;
		if (mIsLoading) {
			stopLoading(true);
			mIsLoading = false;
		}
		String checkText = "";
		int step;
		String stateText;
		if (Integer.parseInt("") != 0) {
			step = 5;
			stateText = "";
		} else {
			mState = STATE_VERSIONUP_VIEW;
			stateText = "";
			step = 2;
			requestCode = REQUEST_VERSIONUP_FRAGMENT;
		}
		Fragment fragment;
		if (step != 0) {
			fragment = StartupVersionUpFragment.newInstance(this, requestCode, mode);
		} else {
			fragment = null;
			checkText = stateText;
		}

		if (Integer.parseInt(checkText) == 0) {
			// The mode is also used as the target request code, so results from the child arrive
			// with requestCode 3 or 4.
			fragment.setTargetFragment(this, mode);
		}

		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		int tagSeed = XorStringDecoder.seed();
		transaction.add(R.id.base_content, fragment, XorStringDecoder.decode(6,
				tagSeed * 2 % tagSeed == 0 ? "" : TimerTextHelper.decode("", 95))).commitAllowingStateLoss();
	}

	/**
	 * Shows the overlay only when it exists and the activity is alive. A resId of 0, or an id that
	 * is not found, leaves the base null.
	 */
	private void startLoading(boolean isUseTranslucent, int resId) {
		if (mLoadingOverlay != null && mActivity != null && !mActivity.isFinishing()) {
			ViewGroup base = null;
			if (resId != 0) {
				base = (ViewGroup) mActivity.findViewById(resId);
			}

			// The translucent variant passes no color; the other variant passes
			// LOADING_BACKGROUND_COLOR (white).
			if (isUseTranslucent) {
				mLoadingOverlay.startLoading(base);
			} else {
				mLoadingOverlay.startLoading(LOADING_BACKGROUND_COLOR, base);
			}
		}
	}

	/**
	 * Hides the overlay only while the activity is alive; callers clear mIsLoading themselves.
	 */
	private void stopLoading(boolean isCheckActivity) {
		try {
			if (mLoadingOverlay != null && mActivity != null && !mActivity.isFinishing()) {
				mLoadingOverlay.stopLoading();
			}
		} catch (LoadingFragmentNullPointerException e) {
		}
	}

	/**
	 * Handles results sent by the child fragments, switching on resultCode only. Code 2 completes
	 * loading, 3 starts an optional update, 4 starts a forced update and 5 opens the maintenance
	 * link; any other value is ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		switch (resultCode) {
		case 2 :
			try {
				completed();
			} catch (LoadingFragmentNullPointerException e) {
			}
			break;
		// If the optional update cannot be started, a toast is shown and RESULT_ERROR_FATAL is
		// reported.
		case 3 :
			try {
				boolean result = StartupCooperation.callVersionUp(getContext(), false);
				if (result) {
					sendNotifyParent(RESULT_OPTIONAL_VERSIONUP);
				} else {
					Activity activity = mActivity;
					if (Integer.parseInt("") == 0) {
						StartupSystem.showToast(activity, R.string.app_start_error_toast);
					}
					sendNotifyParent(RESULT_ERROR_FATAL);
				}
			} catch (LoadingFragmentNullPointerException e) {
			}
			break;
		// A forced update that fails also removes the version-up view before reporting
		// RESULT_ERROR_FATAL.
		case 4 :
			try {
				boolean result = StartupCooperation.callVersionUp(getContext(), true);
				if (result == true) {
					sendNotifyParent(RESULT_FORCE_VERSIONUP);
				} else {
					Activity activity = mActivity;
					if (Integer.parseInt("") == 0) {
						StartupSystem.showToast(activity, R.string.app_start_error_toast);
					}
					closeVersionUpView();
					sendNotifyParent(RESULT_ERROR_FATAL);
				}
			} catch (LoadingFragmentNullPointerException e) {
			}
			break;
		// Asks the host to start the maintenance link intent. An R.string resource is passed for
		// the case where no browser can handle it, and nothing happens if the host does not
		// implement RequestStartActivityInterface.
		case 5 :
			try {
				Context context = getContext();
				Fragment owner;
				Intent intent;
				if (Integer.parseInt("") != 0) {
					owner = null;
					intent = null;
				} else {
					intent = StartupCooperation.createMaintenanceLinkIntent(context);
					owner = this;
				}
				FragmentActivity activity = owner.getActivity();
				if (activity instanceof RequestStartActivityInterface) {
					((RequestStartActivityInterface)activity).requestStartActivity(intent,
							RequestStartActivityInterface.StartActivityType.NORMAL, -1, null,
							R.string.webview_error_content_no_browser);
				}
			} catch (LoadingFragmentNullPointerException e) {
			}
			break;
		default :
		}

	}

	/**
	 * Only calls super; the setup lives in the Context overload.
	 */
	@Override
	public void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * Gives the back press to the child that matches the current state: version-up view or
	 * maintenance view. It returns true only if that child consumed it, and false in every other
	 * state or when no child is found.
	 */
	public boolean onBackPressed() {
		boolean result = false;
		try {
			int versionUpKey = 3;
			BaseStartupFragment fragment = null;
			if (mState == STATE_VERSIONUP_VIEW) {
				FragmentManager manager = getFragmentManager();
				int step;
				if (Integer.parseInt("") != 0) {
					step = 9;
					versionUpKey = 1;
				} else {
					step = 13;
				}
				int tagSeed;
				int tagFactor;
				int tagDivisor;
				if (step != 0) {
					tagSeed = XorStringDecoder.seed();
					tagFactor = 5;
					tagDivisor = tagSeed;
				} else {
					tagSeed = 1;
					tagDivisor = 1;
					tagFactor = 1;
				}
				fragment = (BaseStartupFragment) manager.findFragmentByTag(XorStringDecoder.decode(versionUpKey,
						tagSeed * tagFactor % tagDivisor == 0 ? "" : TimerTextHelper.decode("", 1)));
			} else if (mState == STATE_MAINTENANCE_VIEW) {
				FragmentManager manager = getFragmentManager();
				int stepCheck = Integer.parseInt("");
				int tagFactor = 4;
				int step;
				int maintenanceKey;
				if (stepCheck != 0) {
					step = 4;
					maintenanceKey = 1;
				} else {
					maintenanceKey = 341;
					step = 7;
				}
				int tagSeed;
				if (step != 0) {
					tagSeed = XorStringDecoder.seed();
				} else {
					tagFactor = 1;
					tagSeed = 1;
				}
				fragment = (BaseStartupFragment) manager.findFragmentByTag(XorStringDecoder.decode(maintenanceKey,
						tagSeed * tagFactor % tagSeed != 0 ? XorStringDecoder.decode(105, "") : ""));
			}

			// A fragment of another type under these tags would cause a ClassCastException, which
			// is not caught here.
			if (fragment != null && fragment.onBackPressed()) {
				result = true;
			}
		} catch (LoadingFragmentNullPointerException e) {
		}

		return result;
	}

	/**
	 * Server callback. It is ignored once detached, because mActivity is null and mDataStore would
	 * be too.
	 */
	@Override
	public void onCompleted(@NonNull Information information) {
		try {
			if (mActivity == null) {
				return;
			}
			if (information instanceof VersionUpInformation) {
				if (information.isResponseParseSuccess()) {
					handleVersionUpInformation(mActivity, (VersionUpInformation) information);
				} else {
					// HTTP 400 or 499 is reported as an auth session error; any other failure as a
					// network error.
					if (information.getHttpResponseCode() == 400
							|| information.getHttpResponseCode() == 499) {
						sendNotifyParent(RESULT_ERROR_AUTH_SESSION);
					} else {
						sendNotifyParent(RESULT_ERROR_NETWORK);
					}
				}
			} else if (information instanceof DownloadInformation) {
				DownloadInformation downloadInformation = (DownloadInformation) information;
				if (downloadInformation.isResponseParseSuccess()) {
					// A successful download whose URL differs from mVersionUpImageUrl is ignored
					// and reports nothing.
					if (mVersionUpImageUrl != null && mVersionUpImageUrl.equals(downloadInformation.getUrl())) {
						handleVersionUpPromotion(mActivity, downloadInformation);
					}
				} else {
					sendNotifyParent(RESULT_ERROR_NETWORK);
				}
			}
		} catch (LoadingFragmentNullPointerException e) {
		}
	}

	/**
	 * Builds the overlay with mActivity, which onAttach has already set, and derives mIsLoading
	 * from the loading-mode argument (true unless it is 0). A saved instance state then overrides
	 * mIsLoading and mState, and the overlay is started again if still loading.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int overlayCheck = Integer.parseInt("");
		BaseBundle modeArguments = null;
		int overlayStep;
		String checkText;
		TinyLoading loading;
		LoadingFragment owner;
		if (overlayCheck != 0) {
			overlayStep = 11;
			checkText = "";
			loading = null;
			owner = null;
		} else {
			loading = new TinyLoading(mActivity);
			checkText = "";
			owner = this;
			overlayStep = 14;
		}
		LoadingFragment target;
		if (overlayStep != 0) {
			owner.mLoadingOverlay = loading;
			target = this;
			owner = target;
			checkText = "";
		} else {
			target = null;
		}
		int argumentsCheck = Integer.parseInt(checkText);
		int containerSeed = 1;
		BaseBundle arguments;
		int loadingSeed;
		if (argumentsCheck != 0) {
			arguments = null;
			loadingSeed = 1;
		} else {
			arguments = target.getArguments();
			loadingSeed = TimerTextHelper.seed();
		}
		String loadingText;
		if (loadingSeed * 4 % loadingSeed == 0) {
			loadingText = "";
		} else {
			loadingText = TimerTextHelper.decode("", 60);
		}
		owner.mIsLoading = arguments.getInt(Integer.parseInt("") == 0 ? TimerTextHelper.decode(loadingText, 1015) : loadingText, 0)
				!= LOADING_MODE_NONE;
		// Restoring mState keeps onResume from repeating the server request after recreation.
		if (savedInstanceState != null) {
			int savedSeed = TimerTextHelper.seed();
			mIsLoading = savedInstanceState.getBoolean(TimerTextHelper.decode(savedSeed * 2 % savedSeed != 0
					? TimerTextHelper.decode("", 19) : "", 3));
			int stateSeed = TimerTextHelper.seed();
			mState = savedInstanceState.getInt(TimerTextHelper.decode(stateSeed * 3 % stateSeed == 0 ? ""
					: TimerTextHelper.decode("", 120), 4));
		}
		if (mIsLoading) {
			int modeSeed;
			if (Integer.parseInt("") != 0) {
				modeSeed = 1;
			} else {
				modeArguments = getArguments();
				modeSeed = TimerTextHelper.seed();
			}
			int modeRemainder = modeSeed * 2 % modeSeed;
			int containerFactor = 5;
			String modeText;
			if (modeRemainder == 0) {
				modeText = "";
			} else {
				modeText = XorStringDecoder.decode(5, "");
			}
			// Translucent only when the stored mode equals LOADING_MODE_TRANSLUCENT (2).
			boolean isUseTranslucent = modeArguments.getInt(Integer.parseInt("") == 0 ? TimerTextHelper.decode(modeText, 4) : modeText, 0) == LOADING_MODE_TRANSLUCENT;
			BaseBundle containerArguments = getArguments();
			int containerDivisor;
			if (Integer.parseInt("") != 0) {
				containerDivisor = 1;
				containerFactor = 1;
			} else {
				containerSeed = TimerTextHelper.seed();
				containerDivisor = containerSeed;
			}
			// The container id defaults to 0, which gives no container view.
			startLoading(isUseTranslucent, containerArguments.getInt(TimerTextHelper.decode(containerSeed * containerFactor % containerDivisor == 0
					? "" : TimerTextHelper.decode("", 58), -77), 0));
		}
	}

	/**
	 * Tears down in order: stop the overlay, drop the activity, listener and store, remove the
	 * child fragments, then call super. Results posted later are dropped because mActivity is
	 * null.
	 */
	@Override
	public void onDetach() {
		if (mIsLoading) {
			stopLoading(true);
			mIsLoading = false;
		}
		int step;
		if (Integer.parseInt("") != 0) {
			step = 14;
		} else {
			mActivity = null;
			step = 4;
		}
		if (step != 0) {
			mListener = null;
		}
		mDataStore = null;
		removeAllNestedFragment();
		super.onDetach();
	}

	/**
	 * Errors from ServerAccess: request task 5000 shows the maintenance screen, 3001 is an auth
	 * session error, and everything else is a network error.
	 */
	@Override
	public void onError(int requestTask, @Nullable Information information, @NonNull String errorMessage) {
		try {
			switch (requestTask) {
			case 5000 :
				showMaintenanceView();
				break;
			case 3001 :
				sendNotifyParent(RESULT_ERROR_AUTH_SESSION);
				break;
			default :
				sendNotifyParent(RESULT_ERROR_NETWORK);
				break;
			}
		} catch (LoadingFragmentNullPointerException e) {
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Acts only in STATE_LOADING. A boolean argument under a decoded key decides between
	 * requesting version-up information and completing at once.
	 */
	@Override
	public void onResume() {
		try {
			super.onResume();
			if (mState == STATE_LOADING) {
				BaseBundle arguments = getArguments();
				int seed;
				int divisor;
				int factor;
				if (Integer.parseInt("") != 0) {
					seed = 1;
					divisor = 1;
					factor = 1;
				} else {
					seed = TimerTextHelper.seed();
					factor = 3;
					divisor = seed;
				}
				if (arguments.getBoolean(TimerTextHelper.decode(seed * factor % divisor != 0
						? XorStringDecoder.decode(41, "") : "", 1225))) {
					requestVersionUpInfo();
					// Set again after the call, so a request that failed to start still leaves the
					// state past loading and a later resume does not retry.
					mState = STATE_VERSIONUP_DOWNLOADING;
				} else {
					completed();
				}
			}
		} catch (LoadingFragmentNullPointerException e) {
		}
	}

	/**
	 * Saves mIsLoading and mState so onCreate can restore them after recreation.
	 */
	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		int loadingSeed = XorStringDecoder.seed();
		outState.putBoolean(XorStringDecoder.decode(11,
				loadingSeed * 2 % loadingSeed == 0 ? "" : TimerTextHelper.decode("", 7)), mIsLoading);
		int stateSeed = XorStringDecoder.seed();
		outState.putInt(XorStringDecoder.decode(52,
				stateSeed * 2 % stateSeed != 0 ? XorStringDecoder.decode(107, "") : ""), mState);
	}

	/**
	 * Forwards to the overlay; it does nothing when the overlay has not been created.
	 */
	public void removeTapDeterrence() {
		if (mLoadingOverlay != null) {
			mLoadingOverlay.removeTapDeterrence();
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onAttach(@NonNull Context context) {
		try {
			super.onAttach(context);
			// Setup runs only when the context is an Activity. With any other context, mActivity
			// and mDataStore stay null.
			if (context instanceof Activity) {
				onAttachExecution((Activity) context);
			}
		} catch (LoadingFragmentNullPointerException e) {
		}
	}


	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Returns no view; the overlay and child fragments attach to the activity's own views.
		return null;
	}
}
