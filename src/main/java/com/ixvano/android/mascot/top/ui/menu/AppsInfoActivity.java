/*
 * Hosts the application information screen. It checks the required permissions, puts
 * AppsInfoFragment into base_content, and routes back navigation to whichever is visible: that
 * fragment or its open-source licence child. On Android 14 and later, an intent extra can select
 * an entering transition, and finish uses ActivityTransitions.exitAppsInfo. Older versions apply
 * the ui_contents_finish_out animation. From Android 13 the back path is also registered as an
 * OnBackInvoked callback, while onBackPressed and the action bar home button reach the same
 * onBackEvent. When permissions are missing, the activity sends the user to the top screen and
 * finishes before any layout is set.
 */
package com.ixvano.android.mascot.top.ui.menu;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.ActivityTransitions;
import com.ixvano.android.mascot.configs.BackCallbackRegistry;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.util.IntentUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

public class AppsInfoActivity extends AppCompatBaseActivity {

    private static final boolean DEBUG = false;
    private static final String CLASS_NAME = "";
    /**
     * Lets onBackEvent ask the fragment, and through it the licence fragment, which screen is
     * visible; it stays null if onCreate stopped at the permission check.
     */
    private AppsInfoFragment mAppsInfoFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && intent != null) {
            int key = XorStringDecoder.key();
            // The extra defaults to 2, so an intent without it gets no entering transition; only
            // the value 1 calls enterAppsInfo, for example an intent carrying 1 on Android 14.
            final int transitionType =
                    intent.getIntExtra(
                            XorStringDecoder.decode(165, (key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 99))),
                            2

                    );
            if (transitionType == 1) {
                ActivityTransitions.enterAppsInfo(this);
            }
        }

        /**
         * 権限不足の場合
         */
        boolean granted = AppUtils.isGrantedRequiredPermissionsWithExactAlarm(this);
        // Missing permissions send the user to the top screen. The return skips the rest of
        // onCreate, so no layout is set, mAppsInfoFragment stays null and no back callback is
        // registered.
        if (!granted) {

            Intent startTopIntent = IntentUtils.createLaunchTopIntent(this, false);
            startActivity(startTopIntent);
            finish();
            return;
        }

        setContentView(R.layout.apps_info_activity);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            // Enabling home-as-up shows the up button, and onOptionsItemSelected turns its
            // android.R.id.home click into a back press.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        AppsInfoFragment appsInfoFragment = new AppsInfoFragment();

        FragmentManager manager;
        if (Integer.parseInt("") != 0) {
            manager = null;
        } else {
            mAppsInfoFragment = appsInfoFragment;
            manager = getSupportFragmentManager();
        }

        FragmentTransaction transaction;
        if (Integer.parseInt("") != 0) {
            transaction = null;
        } else {
            transaction = manager.beginTransaction();
        }

        // commitAllowingStateLoss lets the replace go through even after state has been saved; the
        // transaction may then not be restored with that state.
        transaction.replace(R.id.base_content, (Integer.parseInt("") != 0 ? null : mAppsInfoFragment), null).commitAllowingStateLoss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // getOnBackInvokedDispatcher exists only from Android 13, hence the version check
            // before registering the callback that calls onBackEvent.
            BackCallbackRegistry.registerDownloadCallbackForPause(getOnBackInvokedDispatcher(), () -> onBackEvent());
        }
    }

    @Override
    public void onResume() {
        try {
            // In multi-window mode, or while its dialog is showing, the dialog is shown first;
            // both branches call super.onResume exactly once.
            if (isMultiWindowOrShowingMultiWindowDialog()) {
                // マルチウィンドウモードで表示中の場合はダイアログを表示する。
                showMultiWindowDialog();
                super.onResume();
                return;
            }
            super.onResume();
        } catch (AppsInfoActivityParseException ignore) {
        }
    }

    @Override
    public void finish() {
        // The exit animation is set right after super.finish, which is when a pending transition
        // override takes effect for the closing activity.
        super.finish();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.exitAppsInfo(this);
        } else {
            overridePendingTransition(0, R.anim.ui_contents_finish_out);
        }
    }

    /**
     * トップ画面へ戻る際に呼ばれる<br>
     */
    @Override
    public void finishTransitionTop() {
        int seed = TimerTextHelper.seed();
        String text = seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 22);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 75);
        }
        super.finishTransitionTop();
        // タブレットの場合のみアニメーション設定
        if (DeviceUtils.isTabletMode(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityTransitions.exitAppsInfo(this);
            } else {
                overridePendingTransition(0, R.anim.ui_contents_finish_out);
            }
        }
    }

    @Override
    public void onBackEvent() {
        // Order of checks: a visible info fragment handles back. Otherwise a visible licence
        // fragment does. If neither is visible, nothing happens. For example, while the licence
        // screen has replaced the info fragment, the info fragment is not visible, so the licence
        // fragment receives the back press.
        if (mAppsInfoFragment != null) {
            // 表示中のフラグメントチェック
            if (mAppsInfoFragment.isVisible()) {
                // アプリ情報画面
                // Fragmentの戻るボタンを押下する
                mAppsInfoFragment.onBackPressed();
            } else {
                OpenSourceLicenseFragment licenseFragment =
                        mAppsInfoFragment.getOpenSourceLicenseFragment();
                // オープンソースライセンス画面
                // 表示中かつnullチェック、onBackPressedを呼び出す。
                if (licenseFragment != null && licenseFragment.isVisible()) {
                    licenseFragment.onBackPressed();
                }
            }
        } else {
            // OSがAndroid 13以上かチェック
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // The super versions are called here because this class's own onBackPressed calls
                // onBackEvent and would loop. Below Android 13 the legacy handler runs, and from
                // 13 the base onBackEvent does.
                super.onBackPressed();
            } else {
                super.onBackEvent();
            }
        }
    }

    /**
     * バック遷移処理
     */
    @Override
    public void onBackPressed() {
        // Legacy back presses and the home button both funnel into onBackEvent, so back handling
        // lives in one place.
        onBackEvent();
    }

    /**
     * トップ画面への戻り遷移を許可する。
     */
    @Override
    public boolean canBackTransitionTop() {
        return true;
    }

    /**
     * マルチユーザー切り替え処理
     *
     * @return ダイアログ表示の可否（常にfalse）
     */
    @Override
    public boolean isAuthUserChangeShowDialog() {
        return false;
    }

    /**
     * マルチユーザー切り替えダイアログ表示の通知（処理なし）
     */
    @Override
    public void notifyShowAuthUserChangeDialog() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int key;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.key();
            shift = 6;
            divisor = key;
        }
        XorStringDecoder.decode(shift, key * 3 % divisor == 0 ? "" : TimerTextHelper.decode("", 102));
        switch (item.getItemId()) {

            case android.R.id.home:
                // Home is routed to the same back handling and reported as consumed; other items
                // go to the base class.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
