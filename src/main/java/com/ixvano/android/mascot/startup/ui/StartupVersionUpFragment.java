/*
 * Shows the version-up screen during startup and decides afterwards whether the screen stays.
 * onCreateView reads the mode from the arguments and builds one of two layouts. Mode 4 gets the
 * forced layout with one OK button. Any other mode gets the optional layout with OK and cancel
 * buttons, and the current time is saved to the startup data store. Both paths then try to show
 * the promotion image from the file store and log a screen-shown event. onResume removes the
 * fragment when the host LiveUx activity asks for it, or outside LiveUx when required permissions
 * are missing. The static factories accept only modes 3 and 4 and pack the request code and mode
 * into the arguments.
 */
package com.ixvano.android.mascot.startup.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupLiveUxInterface;
import com.ixvano.android.mascot.startup.StartupSystem;
import com.ixvano.android.mascot.startup.StartupUseCase;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.FileStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.utils.app.AppUtils;

import java.io.FileInputStream;
import java.io.IOException;

public final class StartupVersionUpFragment extends BaseStartupFragment {

	//******************************************************
	// constants
	//******************************************************
	private static final String CLASS_NAME = "";
	private static final String ARGUMENT_VERSIONUP_MODE = "";

	//******************************************************
	// constructors
	//******************************************************
	public StartupVersionUpFragment() {}

	//******************************************************
	// methods
	//******************************************************
	@SuppressWarnings("ConstantConditions")
	@Override
	@NonNull
	public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
		// The base class runs its own view setup before this method inflates the layout, so it
		// must stay the first call.
		super.onCreateView(inflater, container, savedInstanceState);
		final Bundle args;
		if (Integer.parseInt("") != 0) {
			args = null;
		} else {
			args = this.getArguments();
		}
		// バージョンアップ種別の引数キーを復号して取得
		final int keySeed = XorStringDecoder.seed();
		// This key must name the same entry that newInstanceExecution writes the mode under.
		// Bundle.getInt returns 0 for a missing key, and 0 falls into the optional branch below.
		final int verUpMode = args.getInt(XorStringDecoder.decode(351,
				keySeed * 2 % keySeed != 0 ? XorStringDecoder.decode(124, "") : ""));
		View view;
		// Fragments built by the factories carry only 3 or 4, so in that case the else branch
		// serves mode 3.
		if(verUpMode == 4) {
			//强制升级
			view = inflater.inflate(R.layout.startup_force_versionup, container, false);
			if (Integer.parseInt("") == 0) {
				final Button button = (Button) view.findViewById(R.id.button_ok);
				// The forced screen has no cancel button, so its only observer carries code 4.
				button.setOnClickListener(new OneShotClickObserver(4));
			}
		} else {
			// 非强制升级
			view = inflater.inflate(R.layout.startup_optional_versionup, container, false);
			final Button button = (Button) view.findViewById(R.id.button_ok);
			// OK and cancel on the optional screen get separate observers with codes 3 and 2, so a
			// click can tell which choice was made.
			button.setOnClickListener(new OneShotClickObserver(3));
			final Button button2 = (Button) view.findViewById(R.id.button_cancel);
			button2.setOnClickListener(new OneShotClickObserver(2));

			// 現在時刻を保存する
			final long currentTime = System.currentTimeMillis();
			// The application context lets the store avoid holding on to the activity.
			final DataStore store = new StartupDataStore(this.getActivity().getApplicationContext());
			final int storeSeed = XorStringDecoder.seed();
			// Only the optional path saves this timestamp; showing the forced screen leaves any
			// earlier value unchanged.
			store.setLong(XorStringDecoder.decode(3,
					storeSeed * 2 % storeSeed == 0 ? "" : TimerTextHelper.decode("", 89)), currentTime);
		}
		// If opening the image file throws IOException, the catch skips setImageBitmap, and the
		// ImageView keeps whatever the layout gives it.
		try {
			//强制/可选 升级界面图片
			final FileStore fileStore = new FileStore(this.getContext().getApplicationContext());
			final FileInputStream inputStream = fileStore.openFileInput(StartupUseCase.VERSIONUP_IMAGE_FILENAME);
			Bitmap bitmap = null;
			if (Integer.parseInt("") == 0) {
				bitmap = StartupSystem.createBitmap(this.getContext().getApplicationContext(), inputStream, 0);
			}
			final ImageView image = (ImageView) view.findViewById(R.id.image_versionup_promotion);
			image.setImageBitmap(bitmap);

		} catch (final IOException e) {
			// nop.
		}

		// 画面表示の統計ログを記録する
		final StatisticsLog statisticsLog = StatisticsLog.getInstance(this.getContext());
		// This runs on every view creation, so a view rebuilt for the same fragment logs the event
		// again.
		statisticsLog.logStartUpEvent(this.getContext(), AnalyticsEnum.ShowScreenParam.SHOW_SCREEN_VERSION_UP);

		return view;
	}

	@Override
	public void onResume() {

		super.onResume();

		boolean isLiveUx;
		if (Integer.parseInt("") == 0) {
			isLiveUx = false;
		} else {
			isLiveUx = true;
		}
		// A host activity that implements StartupLiveUxInterface replaces the default flag with
		// its own answer; any other host keeps the default.
		final FragmentActivity containerActivity = this.getActivity();
		if (containerActivity instanceof StartupLiveUxInterface) {
			isLiveUx = ((StartupLiveUxInterface) containerActivity).isLiveUx();
		}
		if (isLiveUx) {
			// LiveUx Activity上での処理
			if (((StartupLiveUxInterface) containerActivity).isRemoveFragmentOnResume()) {
				// 現在のFragmentをスタック上から削除
				this.getFragmentManager().beginTransaction()
						.remove(this)
						.commit();
			}
		} else {
			// LiveUx以外での処理
			final Context context = this.getActivity().getApplicationContext();
			// Checks the required permissions together with exact-alarm access; when any is
			// missing, the fragment takes itself off the stack.
			final boolean isGranted = AppUtils.isGrantedRequiredPermissionsWithExactAlarm(context);
			if (!isGranted) {
				final FragmentManager fragmentManager = this.getFragmentManager();
				FragmentTransaction transaction;
				if (Integer.parseInt("") == 0) {
					// 現在のFragmentをスタック上から削除
					transaction = fragmentManager.beginTransaction()
							.remove(this);
				} else {
					transaction = null;
				}
				transaction.commit();
				// Android12 (APIS31) 以降
				if (Build.VERSION.SDK_INT >= 31 /*Build.VERSION_CODES.S*/) {
					// From API 31, exact alarms need their own grant, so the fragment also reports
					// that startup did not finish here.
					this.notifyFragmentIncompleted();
				}
			}
		}
	}

	/**
	 * @param requestCode リクエストコード
	 * @param versionupVal バージョンアップ種別
	 * @return フラグメント
	 */
	@NonNull
	public static BaseStartupFragment newInstance(final int requestCode, final int versionupVal) {
	    BaseStartupFragment fragment;
		try {
			// A null target means newInstanceExecution skips setTargetFragment.
			fragment = StartupVersionUpFragment.newInstanceExecution(null, requestCode, versionupVal);
		} catch (final VersionUpException e) {
			fragment = null;
		}
		return fragment;
	}

	@NonNull
	private static BaseStartupFragment newInstanceExecution(@Nullable final Fragment targetFragment,
	        final int requestCode,
	        final int versionupVal) {

		// Any mode other than 4 or 3 is rejected before a fragment is created, so a built fragment
		// never holds another value.
		if (versionupVal != 4 && versionupVal != 3) {
			final int messageSeed = TimerTextHelper.seed();
			throw new IllegalArgumentException(TimerTextHelper.decode(
					messageSeed * 5 % messageSeed != 0 ? XorStringDecoder.decode(34, "") : "", 3135));
		}
		final StartupVersionUpFragment fragment = new StartupVersionUpFragment();

		final Bundle arguments = new Bundle();
		// 引数キーを復号して設定
		final int requestSeed = TimerTextHelper.seed();
		// Stores the request code under its key so the fragment can read it back after being
		// recreated.
		arguments.putInt(TimerTextHelper.decode(requestSeed * 2 % requestSeed != 0
				? XorStringDecoder.decode(96, "") : "", 78), requestCode);
		final int modeSeed = TimerTextHelper.seed();
		// Stores the mode under the key that onCreateView reads with getInt.
		arguments.putInt(TimerTextHelper.decode(modeSeed * 5 % modeSeed != 0
				? XorStringDecoder.decode(107, "") : "", 5), versionupVal);
		fragment.setArguments(arguments);

		if (targetFragment != null) {
			// Linking the target with the same request code lets the target tell this fragment's
			// result apart from others.
			fragment.setTargetFragment(targetFragment, requestCode);
		}
		return fragment;
	}

	/**
	 * @param targetFragment ターゲットフラグメント
	 * @param requestCode 設定するリクエストの値
	 * @param versionupVal 設定するバージョンアップの値
	 * @return 実体となるフラグメントオブジェクト
	 */
	@NonNull
	public static BaseStartupFragment newInstance(@Nullable final Fragment targetFragment,
	        final int requestCode,
	        final int versionupVal) {
	    BaseStartupFragment fragment;
		try {
			fragment = StartupVersionUpFragment.newInstanceExecution(targetFragment, requestCode, versionupVal);
		} catch (final VersionUpException e) {
			fragment = null;
		}
		return fragment;
	}

	@Override
	public int getCancelMode() {
	    int rtn = 0;
		try {
			// Returns cancel mode 2 when isLiveUxOnePain is true and 3 otherwise; if
			// VersionUpException is thrown, it falls back to 0.
			rtn = this.isLiveUxOnePain() ? 2 : 3;
		} catch (final VersionUpException e) {

		}
		return rtn;
	}
}
