/*
 * Hosts SystemAlertWindowPermissionFragment over the whole content area and keeps the user from
 * backing out. The back key and invokeBackEvent both end in onBackEvent, which only shows a toast.
 * On Android 14 and above, an intent int extra equal to 1 also calls
 * ActivityTransitions.enterPermissionRequest before the fragment is attached. Back navigation to
 * the top screen and the user-change dialog are both turned off.
 */
package com.ixvano.android.mascot.home.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.download.ActivityBackInvokedCallback;
import com.ixvano.android.mascot.configs.ActivityTransitions;
import com.ixvano.android.mascot.configs.BackCallbackRegistry;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;

public class RequestSystemAlertWindowPermissionActivity extends AppCompatBaseActivity {

    private static final String LOG_TAG = "";

    /**
     * BACKキーを無効にした際に表示するtoast
     */
    private Toast mBackKeyDisableToast = null;

    /**
     * <pre>
     * トップ画面へのBACK遷移を行わない
     * </pre>
     *
     */
    @Override
    public boolean canBackTransitionTop() {
        // Returning false keeps back navigation from leading to the top screen.
        return false;
    }

    /**
     * <pre>
     * 認証ユーザ変更ダイアログの表示可否
     *
     * @return false 表示しない
     * </pre>
     */
    @Override
    public boolean isAuthUserChangeShowDialog() {
        return false;
    }

    /**
     * <pre>
     * 認証ユーザ変更ダイアログ表示通知
     *
     * </pre>
     */
    @Override
    public void notifyShowAuthUserChangeDialog() {
        // 特になし
    }

    /**
     * <pre>
     * 戻る操作のコールバックから呼ばれるBACKキーの処理
     *  BACKキーを押下させない
     *
     * </pre>
     */
    public static void invokeBackEvent(final RequestSystemAlertWindowPermissionActivity activity) {
            activity.dispatchBackEvent();
    }
    private void dispatchBackEvent() {
        this.onBackEvent();
    }
    @Override
    public void onBackEvent() {
        // 表示中の toastがあれば削除(最新のtoastだけが表示される為)
        if (null != mBackKeyDisableToast) {
            // Cancelling the earlier toast stops repeated presses from queueing toasts, so only
            // the latest one is shown.
            mBackKeyDisableToast.cancel();
        }
        // toast表示
        mBackKeyDisableToast = Toast.makeText(this, this.getString(R.string.back_key_deterrence_toast), Toast.LENGTH_LONG);
        mBackKeyDisableToast.show();
    }

    /**
     * <pre>
     * BACKキーの押下処理
     *  BACKキーを押下させない
     *
     * </pre>
     */
    @Override
    public void onBackPressed() {
        this.onBackEvent();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Intent wIntent = null;

        try {
            // Only RequestSystemAlertWindowPermissionActivity$Exception is caught by this try; any
            // other exception still propagates out of onCreate.
            super.onCreate(savedInstanceState);

            // Android 14以上で、Intentの指定値が1の場合は遷移処理を行う
            wIntent = this.getIntent();
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) && (null != wIntent)) {
                // 難読化されたキー文字列を復号して取得
                final int wSeed = XorStringDecoder.lastIndexOf();
                // The extra's key is built at runtime by XorStringDecoder. A missing extra reads
                // as the default 2, which is not 1, so no transition happens.
                if (wIntent.getIntExtra(XorStringDecoder.lastIndexOf(89,
                        wSeed * 5 % wSeed != 0 ? XorStringDecoder.lastIndexOf(101, "") : ""), 2) == 1) {
                    ActivityTransitions.enterPermissionRequest(this);
                }
            }

            final SystemAlertWindowPermissionFragment wFragment = new SystemAlertWindowPermissionFragment();

            // Replacing android.R.id.content makes the fragment fill the window. No back-stack
            // entry is added, so back has nothing to pop.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, wFragment, null).commit();

            // Android 13以上の場合、戻る操作のコールバックを登録
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // This is registered only from API 33, where getOnBackInvokedDispatcher exists;
                // the callback is built with this activity and the value 5.
                BackCallbackRegistry.registerDownloadCallbackForRefresh(this.getOnBackInvokedDispatcher(),new ActivityBackInvokedCallback(this, 5));
            }
        } catch (RequestSystemAlertWindowPermissionActivity$Exception e) {
            // 例外発生時の処理
        }
    }

}
