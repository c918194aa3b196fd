package com.ixvano.android.mascot.frameworks.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.configs.SharedPreferenceChangeDispatcher;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.frameworks.dialog.MultiWindowDialog;
import com.ixvano.android.mascot.top.util.IntentUtils;

/**
 * Base of the app's screens: the belt frame on tablets, show-over-lock-screen by the privacy setting,
 * the multi-window guard, the back handling and the user-change dialog hooks.
 */
public abstract class AppCompatBaseActivity extends AppCompatActivity implements AuthUserChangeInterface {

    private boolean mIsPause;
    private android.app.AlertDialog mMultiWindowDialog;
    private final SharedPreferences.OnSharedPreferenceChangeListener mPreferenceListener =
            new SharedPreferenceChangeDispatcher(this, -1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFixedOrientation()) {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        updateShowWhenLocked();
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .registerOnSharedPreferenceChangeListener(mPreferenceListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsPause = false;
        if (!isInMultiWindowMode() && mMultiWindowDialog != null) {
            mMultiWindowDialog.dismiss();
            mMultiWindowDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsPause = true;
    }

    @Override
    protected void onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .unregisterOnSharedPreferenceChangeListener(mPreferenceListener);
        if (mMultiWindowDialog != null) {
            mMultiWindowDialog.dismiss();
            mMultiWindowDialog = null;
        }
        super.onDestroy();
    }

    /** Puts the screen's layout inside the belt frame when the screen uses one on a tablet. */
    @Override
    public void setContentView(int layoutResID) {
        if (isTabletBeltLayout()) {
            View belt = LayoutInflater.from(this).inflate(getBeltLayoutId(), null, false);
            ViewGroup content = belt.findViewById(R.id.base_content);
            if (content != null) {
                LayoutInflater.from(this).inflate(layoutResID, content, true);
                super.setContentView(belt);
                return;
            }
        }
        super.setContentView(layoutResID);
    }

    /** Called by {@link SharedPreferenceChangeDispatcher}: the privacy settings decide the lock-screen display. */
    public static void handlePreferenceChanged(AppCompatBaseActivity activity, SharedPreferences sharedPreferences, String key) {
        if (VoiceAgentConfig.PRIVACY_INFO_KEY.equals(key) || VoiceAgentConfig.SOFTWARE_PRIVACY_INFO_KEY.equals(key)) {
            activity.updateShowWhenLocked();
        }
    }

    private void updateShowWhenLocked() {
        boolean show = false;
        if (isShowWhenLockedIfPrivacySettingEnabled()) {
            show = VoiceAgentConfig.getInstance(getApplicationContext()).getPrivacySetting(this);
        }
        setShowWhenLocked(show);
    }

    /** Whether the screen may show over the lock screen when the privacy setting allows it. */
    public boolean isShowWhenLockedIfPrivacySettingEnabled() {
        return false;
    }

    /** Whether the screen stays in portrait; screens that may rotate return false. */
    public boolean isFixedOrientation() {
        return true;
    }

    /** Whether the screen is framed by the belt layout (tablets). */
    public boolean isTabletBeltLayout() {
        return false;
    }

    /** The belt frame's layout. */
    public int getBeltLayoutId() {
        return R.layout.base_belt_layout;
    }

    /** Whether back leads to the top screen. */
    public boolean canBackTransitionTop() {
        return false;
    }

    /** Back key / back gesture. */
    public void onBackEvent() {
        if (canBackTransitionTop()) {
            finishTransitionTop();
        } else {
            finish();
        }
    }

    /** Ends this screen and opens the top screen. */
    public void finishTransitionTop() {
        Intent intent = IntentUtils.createTopIntent(this);
        if (intent != null) {
            startActivity(intent);
        }
        finish();
    }

    /** The finish uses the app's own transition when the screen was opened over another of the app's screens. */
    public boolean getOverridePendingTransition() {
        return com.ixvano.android.mascot.ApplicationContext.checkOtherActivityStack(this);
    }

    public void hideToolBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    public void showToolBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    public boolean isPause() {
        return mIsPause;
    }

    /** True in multi-window mode or while the multi-window dialog shows. */
    public boolean isMultiWindowOrShowingMultiWindowDialog() {
        return isInMultiWindowMode() || (mMultiWindowDialog != null && mMultiWindowDialog.isShowing());
    }

    /** Shows that the screen can't be used in multi-window mode. */
    public void showMultiWindowDialog() {
        if (mMultiWindowDialog != null && mMultiWindowDialog.isShowing()) {
            return;
        }
        mMultiWindowDialog = MultiWindowDialog.showMultiWindowDialog(this);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, android.content.res.Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        if (!isInMultiWindowMode && mMultiWindowDialog != null) {
            mMultiWindowDialog.dismiss();
            mMultiWindowDialog = null;
        }
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return true;
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {
    }
    /** True when the screen keeps the system bars out of its layout (no edge-to-edge). */
    public boolean needDisableEdgeToEdgeScreen() {
        return false;
    }

    /** True while a Play Billing purchase runs on this screen. */
    public boolean getPlayBillingInProcess() {
        return false;
    }

    /** Parameters of the screen-rotation PDCA log; screens with contents give their own. */
    public String getPdcaScreenRotetionParamContentsId() {
        return "";
    }

    public String getPdcaScreenRotetionParamDetails() {
        return "";
    }

    public String getPdcaScreenRotetionParamScene() {
        return "";
    }

    public String getPdcaScreenRotetionParamTabId() {
        return "";
    }
}
