/*
 * Shows the app version and a button that opens the open-source licence screen, and handles back
 * by asking the host activity to return to the top screen. The licence button replaces this
 * fragment in base_content with a new OpenSourceLicenseFragment on the back stack. It keeps a
 * reference that the activity reads to route back presses. Clicks pass through the shared
 * ClickControlManager to suppress rapid repeats, except that the first click after each onResume
 * always goes through. An analytics event is logged each time the view is created.
 */
package com.ixvano.android.mascot.top.ui.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

public class AppsInfoFragment extends Fragment {

    private static final boolean DEBUG = false;
    private static final String CLASS_NAME = "AppsInfoFragment";
    /**
     * Replaced by a new instance on every accepted licence click; it is null until the first one,
     * and the activity's back handling checks for that.
     */
    private OpenSourceLicenseFragment mOpenSourceLicenseFragment;

    /**
     * Starts false, is set true in onResume and is cleared by the next licence click.
     */
    private boolean mIsAfterResumeFirstClick = false;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView =
                inflater.inflate(R.layout.apps_info_fragment, container, false);

        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Without an activity, the inflated view is dropped and the base implementation's view
            // is returned, with no title, version or listener set.
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        // The host must be an AppCompatActivity for this cast to succeed.
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.menu_application_info_title);
        }

        View versionTextView = mView.findViewById(R.id.version_text);

        if (Integer.parseInt("0") != 0) {

        } else {
            ((TextView) versionTextView).setText(AppUtils.getCurrentVersionName(activity));
        }

        View licenseButton = mView.findViewById(R.id.opensourcelicense_button);

        if (Integer.parseInt("0") != 0) {

        } else {
            ((TextView) licenseButton).setOnClickListener(v -> onLicenseButtonClick(v));
        }

        // アプリ情報タブ表示
        StatisticsLog.getInstance(getContext())
                .logEvent(AnalyticsEnum.Event.DAPP_COMMON_DESC_VERSION, null);
        return mView;
    }

    @Override
    public void onResume() {
        int seed = TimerTextHelper.seed();
        String text = seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(60, "");
        if (Integer.parseInt("0") != 0) {

        } else {
            TimerTextHelper.decode(text, 2915);
        }
        super.onResume();
        // Resume後初回のクリック抑止を解除
        mIsAfterResumeFirstClick = true;
    }

    public OpenSourceLicenseFragment getOpenSourceLicenseFragment() {
        return mOpenSourceLicenseFragment;
    }

    public void onBackPressed() {
        try {
            Activity activity = getActivity();
            if (activity != null) {
                // AppCompatBaseActivity hosts run their top-screen transition; any other activity
                // simply finishes.
                if (activity instanceof AppCompatBaseActivity) {
                    // 戻る操作の処理を委譲
                    ((AppCompatBaseActivity) activity).finishTransitionTop();
                } else {
                    activity.finish();
                }
            }
        } catch (AppsInfoFragmentParseException ignore) {
        }
    }

    /** ViewClickDispatcher kind 14: the licence button. */
    public static void openLicenseClick(AppsInfoFragment fragment, View view) {
        // Static entry for an outside click dispatcher; it behaves exactly like tapping the
        // licence button.
        fragment.onLicenseButtonClick(view);
    }

    /**
     * ライセンス画面表示ボタン処理<br>
     *
     * @param view View
     */
    private void onLicenseButtonClick(View view) {
        // イベントの連続発生を抑止
        ClickControlManager clickControlManager = ClickControlManager.getInstance();

        // 抑止状態を取得
        boolean isDeterrence = clickControlManager.isDeterrence();

        // Trace: right after onResume the flag is true, so the first click clears it and proceeds
        // whatever isDeterrence says. A quick second click sees the flag false and returns while
        // isDeterrence is true.
        if (mIsAfterResumeFirstClick) {
            // Resume後初回のクリックは抑止しない
            mIsAfterResumeFirstClick = false;
        } else {
            if (isDeterrence) {
                // ボタンロック中。ここでリターン
                return;
            }
        }
        // ClickControlManagerに通知
        clickControlManager.notifyClick();

        if (Integer.parseInt("0") != 0) {

        } else {
            // OpenSourceLicenseFragmentインスタンス生成
            mOpenSourceLicenseFragment = new OpenSourceLicenseFragment();
        }

        // The licence fragment goes into the same base_content container through the manager that
        // holds this fragment, so it replaces this one and this one stops being visible.
        FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction transaction;
        if (Integer.parseInt("0") != 0) {
            transaction = null;
        } else {
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.base_content, mOpenSourceLicenseFragment);
        }

        // OpenSourceLicenseFragmentをバックスタックに追加
        transaction.addToBackStack(null);

        // Allowing state loss lets the transaction run even after state has been saved, as the
        // activity does for its own replace.
        transaction.commitAllowingStateLoss();
    }
}
