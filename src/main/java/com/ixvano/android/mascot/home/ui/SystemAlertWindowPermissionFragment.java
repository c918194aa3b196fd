/*
 * Shows the permission layout and reacts to its OK button. If the system alert window permission
 * is still off, it opens the device setting for it, then finishes the host activity either way.
 * The button's listener is a ViewClickDispatcher, and invokeOkClick and dispatchOkClick both lead
 * to handleOkClick. A shared ClickControlManager gates the taps.
 */
package com.ixvano.android.mascot.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.configs.ViewClickDispatcher;
import com.ixvano.android.mascot.startup.StartupSystem;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

public final class SystemAlertWindowPermissionFragment extends Fragment {

    /**
     * このクラスの名前
     */
    private static final String CLASS_NAME = "SystemAlertWindowPermissionFragment";

    /**
     * <pre>
     * クリックリスナーから呼ばれるOKボタン押下処理
     * </pre>
     */
    public static void invokeOkClick(final SystemAlertWindowPermissionFragment fragment, final View view) {
        // This is the same handler the dispatcher reaches through dispatchOkClick.
        fragment.handleOkClick(view);
    }

    /**
     * <pre>
     * View生成時に呼ばれる。
     * </pre>
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        // 親クラス
        super.onCreateView(inflater, container, savedInstanceState);

        // フラグメント用のレイアウトを指定
        final View wView = inflater.inflate(R.layout.system_alert_window_permission, container, false);

        // [OK]ボタンを取得
        final Button wOkButton = wView.findViewById(R.id.button_ok);

        // ボタンにリスナーを登録
        final ViewClickDispatcher wListener = new ViewClickDispatcher(this, 6);
        // The dispatcher holds this fragment, so a tap routes back into handleOkClick.
        wOkButton.setOnClickListener(wListener);

        // フラグメントを返す
        return wView;
    }

    /** ViewClickDispatcher kind 6: the OK button. */
    public static void dispatchOkClick(SystemAlertWindowPermissionFragment fragment, View view) {
        fragment.handleOkClick(view);
    }

    /**
     * <pre>
     * OKボタンを押下した際の処理
     *
     * </pre>
     *
     * @param view タップされたView
     */
    private void handleOkClick(final View view) {
        final ClickControlManager clickControlManager;
        Context wContext;

        // Only SystemAlertWindowPermissionFragment$ParseException is caught by this try; other
        // exceptions propagate to the click dispatch.
        try {
            clickControlManager = ClickControlManager.getInstance();
            if (clickControlManager.isDeterrence()) {
                // A deterred tap is dropped entirely, including the finish below.
                return;
            }

            // The tap is recorded with the shared manager, whose isDeterrence check gates later
            // taps.
            clickControlManager.notifyClick();

            wContext = this.getContext();
            // With no context attached, the settings step is skipped, but the activity is still
            // finished below.
            if (wContext != null) {
                // 権限がONになっているかどうかチェック
                if (!AppUtils.isEnabledSystemAlertWindow(wContext)) {
                    // 設定アプリを表示
                    StartupSystem.callDeviceSystemAlertWindowSetting(wContext);
                }
            }

            final FragmentActivity wActivity = this.getActivity();
            if (wActivity != null) {
                // Finishing here closes this screen whether or not settings were opened.
                wActivity.finish();
            }
        } catch (SystemAlertWindowPermissionFragment$ParseException e) {
            // 例外発生時の処理
        }
    }
}
