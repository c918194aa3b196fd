/*
 * Runs the splash step of startup and starts early background work. onCreateView logs the
 * splash-start event, fetches remote config synchronously, starts the category download, and then
 * returns the layout chosen by getLiveuxLayout. In live-UX mode that layout is a license screen.
 * Otherwise it is the splash layout below Android S, and null on S and later. Back mode is 0, and
 * tablet cropping is enabled only in live-UX mode.
 */
package com.ixvano.android.mascot.startup.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.interactive.category.CategoryDownloadService;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.startup.StartupLiveUxInterface;

/**
 * スプラッシュ画面.
 */
public final class StartupSplashFragment extends BaseStartupFragment {

    private static final String CLASS_NAME = StartupSplashFragment.class.getSimpleName();

    /**
     * Chooses the layout: license layout 7_1 when the activity is in live UX and
     * skipToExplanationScreen() is true, or license layout 5_1 in live UX otherwise. Outside live
     * UX it uses the splash layout only below API level S, and returns null otherwise. A
     * StartupSplashException raised here also yields null.
     */
    @Nullable
    private View getLiveuxLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup contain) {

        View view = null;
        try {
            FragmentActivity activity = getActivity();
            if (activity instanceof StartupLiveUxInterface && ((StartupLiveUxInterface) activity).isLiveUx()) {
                if (((StartupLiveUxInterface) activity).skipToExplanationScreen()) {
                    view = inflater.inflate(R.layout.startup_fragment_license_lua_7_1, contain, false);
                } else {
                    view = inflater.inflate(R.layout.startup_fragment_license_lua_5_1, contain, false);
                }
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    view = inflater.inflate(R.layout.startup_fragment_splash, contain, false);
                }
            }
            return view;
        } catch (StartupSplashException ignore) {
            return null;
        }
    }

    /**
     * BaseStartupFragmentの静的初期化メソッド.
     */
    @NonNull
    public static BaseStartupFragment newInstance() {
        // A StartupSplashException during construction makes this return null instead of a
        // fragment.
        try {
            return new StartupSplashFragment();
        } catch (StartupSplashException ignore) {
            return null;
        }
    }

    /**
     * 戻るボタン押下時の処理を取得する.
     *
     * @return 戻るボタン押下時の処理を表す定数値.
     */
    @Override
    public int getCancelMode() {
        return 0;
    }

    /**
     * タブレット表示するときCropするかどうか
     *
     * @param activity 親アクティビティ
     * @return タブレット用のViewがあるか
     */
    @Override
    public boolean enableTabletCropLayout(Activity activity) {

        try {
            // Cropping is enabled only when the activity implements StartupLiveUxInterface and
            // isLiveUx() returns true. Every other case falls through to false.
            if (activity instanceof StartupLiveUxInterface) {
                if (((StartupLiveUxInterface) activity).isLiveUx()) {
                    return true;
                }
            }
        } catch (StartupSplashException ignore) {
        }
        return false;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // getContext() is dereferenced here and below without a null check, so this relies on the
        // fragment being attached.
        StatisticsLog.getInstance(getContext()).logEvent(AnalyticsEnum.Event.DAPP_SPLASH_START, null);

        //RemoteConfigを同期処理でフェッチする
        RemoteConfigManager.getInstance(getContext().getApplicationContext()).executeSyncRemoteConfig();

        /**
         * カテゴリー一覧の最新情報を取得
         */
        CategoryDownloadService.startCategoryDownload(getContext().getApplicationContext());

        // The layout is built only after the synchronous remote config fetch has returned and the
        // category download has been started.
        return getLiveuxLayout(inflater, container);
    }
}
