/*
 * Shows the startup confirmation for the permission to display over other apps. newInstance puts
 * the start id into the argument Bundle under a key decoded at runtime by TimerTextHelper.
 * onCreateView inflates the confirmation layout and binds its OK button to
 * OneShotClickObserver(1). Unlike the other startup screens here, this screen logs no analytics
 * event. Back handling is fixed at 3 and tablet cropping is off.
 */
package com.ixvano.android.mascot.startup.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * その他権限（他アプリの上に重ねて表示）利用確認ダイアログ.
 */
public class StartupSystemAlertWindowFragment extends BaseStartupFragment {

    private static final String CLASS_NAME = "";

    /**
     * インスタンスを生成する.
     *
     * @param startId 識別コード.
     * @return インスタンス.
     */
    @NonNull
    public static BaseStartupFragment newInstance(final int startId) {

        BaseStartupFragment fragment = new StartupSystemAlertWindowFragment();
        Bundle args = new Bundle();
        // 識別コードを引数に設定
        int seed = TimerTextHelper.seed();
        // The key is decoded by TimerTextHelper with parameter 90 from a seed-dependent input, one
        // branch of which comes from XorStringDecoder.
        args.putInt(TimerTextHelper.decode(seed * 4 % seed == 0
                ? ""
                : XorStringDecoder.decode(113, ""), 90), startId);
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
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The view from the base class is replaced by this screen's layout.
        view = inflater.inflate(R.layout.startup_system_alert_window, container, false);
        // The OK button reports code 1 through OneShotClickObserver.
        view.findViewById(R.id.button_ok).setOnClickListener(new OneShotClickObserver(1));
        return view;
    }

    /**
     * 戻るボタン押下時の処理を取得する.
     *
     * @return 戻るボタン押下時の処理を表す定数値.
     */
    @Override
    public int getCancelMode() {
        // The same fixed back-button mode as the schedule alarm screen.
        return 3;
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
}
