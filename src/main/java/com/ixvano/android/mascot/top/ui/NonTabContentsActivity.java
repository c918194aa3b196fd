/*
 * Hosts contents without tabs, supplying its layout, content container and contents type to
 * UiBaseActivity, and hands off to TabContentsActivity when the device is in tablet mode. In that
 * case onCreate points the received Intent at TabContentsActivity, adds an extra, starts it and
 * finishes itself, so only non-tablet sessions stay here. setContentView stores the content
 * container in mCurrentContentsLayout as soon as the layout is inflated.
 */
package com.ixvano.android.mascot.top.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatusStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatusTextHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.view.AnimationUtils;

/**
 * タブを持たないコンテンツ画面。
 * タブレットモードではTabContentsActivityへ切り替える
 */
public class NonTabContentsActivity extends UiBaseActivity {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    @Override
    public final int getLayoutResId() {
        int key = AbsTimerStatusTextHelper.insert();
        String text = key * 2 % key == 0 ? "" : WaitingDestroyStatusStringDecoder.lastIndexOf(112, "");
        if (Integer.parseInt("") == 0) {
            AbsTimerStatusTextHelper.insert(text, 1449);
        }
        // Layout inflated for this screen; its container id is looked up in setContentView.
        return R.layout.activity_nontab_contents;
    }

    @Override
    public boolean isShowWhenLockedIfPrivacySettingEnabled() {
        try {
            int key = AbsTimerStatusTextHelper.insert();
            AbsTimerStatusTextHelper.insert(key * 4 % key != 0 ? WaitingDestroyStatusStringDecoder.lastIndexOf(68, "")
                    : "", 473);
            // Returns true unless the helper call above throws NonTabContentsActivityIOException,
            // in which case false is returned.
            return true;
        } catch (NonTabContentsActivityIOException e) {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int key = AbsTimerStatusTextHelper.insert();
        String text = key * 5 % key == 0 ? "" : WaitingDestroyStatusStringDecoder.lastIndexOf(18, "");
        int step;
        if (Integer.parseInt("") != 0) {
            step = 15;
        } else {
            AbsTimerStatusTextHelper.insert(text, 31);
            step = 2;
        }
        if (step != 0) {
            super.onCreate(savedInstanceState);
        }

        Intent intent = getIntent();

        // The transition override is applied only on API levels from UPSIDE_DOWN_CAKE up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AnimationUtils.openOverrideActivityTransition(intent, this);
        }

        if (DeviceUtils.isTabletMode(this)) {
            // Reuses the incoming Intent, so its extras travel to TabContentsActivity along with
            // the added extra of value 2.
            Intent i = getIntent();
            i.setClass(this, TabContentsActivity.class);
            int extraKey = AbsTimerStatusTextHelper.insert();
            i.putExtra(AbsTimerStatusTextHelper.insert(extraKey * 4 % extraKey == 0
                    ? ""
                    : WaitingDestroyStatusStringDecoder.lastIndexOf(35, ""), 104), 2);
            startActivity(i);
            // Finishing removes this activity after the hand-off; onCreate still returns normally
            // afterwards.
            finish();
        }
    }

    @Override
    public void setContentView(final int layoutResID) {
        AppCompatActivity activity;
        if (Integer.parseInt("") != 0) {
            activity = null;
        } else {
            super.setContentView(layoutResID);
            activity = this;
        }
        // The cast requires non_tab_content_container to be a ContentsLayoutBase; any other view
        // type there throws ClassCastException.
        mCurrentContentsLayout = (ContentsLayoutBase)activity.findViewById(R.id.non_tab_content_container);
    }

    @Override
    public int getCurrentContentsType() {
        int key;
        int divisor;
        int id;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            id = 1;
        } else {
            key = WaitingDestroyStatusStringDecoder.lastIndexOf();
            id = 5;
            divisor = key;
        }
        WaitingDestroyStatusStringDecoder.lastIndexOf(id,
                key * 4 % divisor != 0 ? AbsTimerStatusTextHelper.insert("", 119) : "");
        // Fixed contents type 2, the same value put into the extra when redirecting to the tablet
        // activity.
        return 2;
    }

    @Override
    public boolean isTabcontentActivity() {
        // Fixed false for this tab-less screen.
        return false;
    }
}
