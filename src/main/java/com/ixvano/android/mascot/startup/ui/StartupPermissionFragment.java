/*
 * Shows the startup screen that explains the app's permissions before they are requested.
 * newInstance stores the caller's start id in the fragment's argument Bundle. onCreateView
 * inflates the guide layout, binds its OK button to OneShotClickObserver(1), chooses the
 * illustration and guideline position, and logs a screen-shown event. The illustration depends on
 * the host activity's live-UX flag, its permission-request flag, the battery optimization check
 * and tablet mode. Back handling returns 2 when isLiveUxOnePain() is true and 3 otherwise; tablet
 * cropping is never enabled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.startup.StartupLiveUxInterface;
import com.ixvano.android.mascot.startup.StartupSystem;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

/**
 * 権限説明画面
 */
public class StartupPermissionFragment extends BaseStartupFragment {

    private static final String CLASS_NAME = "";

    /**
     * Guideline positions as a fraction of the parent: 0.85 is the tablet default, and 0.80 is
     * used on API 29 and below when the live-UX image is shown.
     */
    private static final float GUIDE_PERCENT_EIGHTY_FIVE = 0.85f;
    private static final float GUIDE_PERCENT_EIGHTY = 0.80f;

    /**
     * BaseStartupFragmentの静的初期化メソッド.
     *
     * @param startId 識別コード.
     * @return インスタンス.
     */
    @NonNull
    public static BaseStartupFragment newInstance(final int startId) {

        BaseStartupFragment fragment = new StartupPermissionFragment();
        Bundle args = new Bundle();
        // 識別コードを引数に設定
        int seed = XorStringDecoder.seed();
        // The argument key is built at runtime by XorStringDecoder from a seed-dependent choice of
        // input, and startId is stored under it.
        args.putInt(XorStringDecoder.decode(-20,
                seed * 4 % seed == 0
                ? ""
                : XorStringDecoder.decode(27, "")), startId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragment用のレイアウトを生成.
     *
     * @param inflater           ビルダ.
     * @param container          親Viewグループ.
     * @param savedInstanceState 以前状態.
     * @return 生成したView.
     */
    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by the base class is overwritten on the next line; only the call
        // itself has an effect here.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.startup_fragment_permission_guide, container, false);
        view.findViewById(R.id.button_ok).setOnClickListener(new OneShotClickObserver(1));

        // Must run after inflation, because it looks up views inside the newly inflated layout.
        setImageView(view);

        Context tempContext = getContext();
        // getContext() is null while the fragment is detached, and logging is then skipped.
        if (tempContext != null) {
            StatisticsLog.getInstance(tempContext).logStartUpEvent(tempContext
                    , AnalyticsEnum.ShowScreenParam.SHOW_SCREEN_PERMISSION);
        }

        return view;
    }

    /**
     * 戻るボタン押下時の処理を取得する.
     *
     * @return 戻るボタン押下時の処理を表す定数値.
     */
    @Override
    public int getCancelMode() {
        return isLiveUxOnePain() ? 2 : 3;
    }

    /**
     * タブレット表示するときCropするかどうか
     *
     * @param activity 親アクティビティ
     * @return タブレット用のViewがあるか
     */
    @Override
    public boolean enableTabletCropLayout(Activity activity) {
        return false;
    }

    /**
     * isLiveUx becomes true if the activity reports live UX or a pending permission request;
     * otherwise it takes the negated battery optimization check. It stays false when the activity
     * does not implement StartupLiveUxInterface.
     */
    private void setImageView(View view) {
        FragmentActivity activity = getActivity();
        boolean isLiveUx = false;

        if (activity instanceof StartupLiveUxInterface) {
            StartupLiveUxInterface uxInterface = (StartupLiveUxInterface) activity;
            if (uxInterface.isLiveUx() || uxInterface.isRequestPermission()) {
                isLiveUx = true;
            } else {
                //バッテリ除外設定されているかの判定でバッテリ除外設定されていない場合
                isLiveUx = !StartupSystem.checkBatteryOptimization(activity);
            }
        }

        View image = view.findViewById(R.id.startup_permission);
        // Example on a tablet: API 29 with isLiveUx true gives 0.80 and img_co_i_3d. API 30 with
        // isLiveUx true gives 0.85 and img_co_i_3d. When isLiveUx is false, the result is 0.85 and
        // img_co_i_3c.
        if (DeviceUtils.isTabletMode(activity)) {
            Guideline guideline = view.findViewById(R.id.guideline);
            float guidePercent;
            if (Build.VERSION.SDK_INT <= 29 && isLiveUx) {
                guidePercent = GUIDE_PERCENT_EIGHTY;
            } else {
                guidePercent = GUIDE_PERCENT_EIGHTY_FIVE;
            }
            image.setBackgroundResource(isLiveUx ? R.drawable.img_co_i_3d : R.drawable.img_co_i_3c);

            // The cast requires the guideline to sit inside a ConstraintLayout. The params are set
            // back so that the changed percent is applied.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
            params.guidePercent = guidePercent;
            guideline.setLayoutParams(params);
        } else {
            // On phones the layout's own background stays unless isLiveUx is true.
            if (isLiveUx) {
                image.setBackgroundResource(R.drawable.img_co_i_3b);
            }
        }
    }
}
