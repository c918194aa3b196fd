/*
 * Activity for the contents detail screen, built on the contents_detail_base layout. On Android 14
 * and later it first applies the transition override carried by its launching intent. In tablet
 * mode it hands that intent on to TabContentsActivity with an extra int of 3 and finishes itself.
 * setContentView keeps the detail container view in the inherited mCurrentContentsLayout field.
 */
package com.ixvano.android.mascot.top.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.view.AnimationUtils;

public class ContentsDetailActivity extends UiBaseActivity {

    private static final String CLASS_NAME = "";

    @Override
    public final int getLayoutResId() {
        return R.layout.contents_detail_base;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AnimationUtils.openOverrideActivityTransition(getIntent(), this);
        }
        if (DeviceUtils.isTabletMode(this)) {
            //タブレットの場合はタブコンテンツを表示する
            final Intent freshIntent = getIntent();
            // The launching intent is reused, so all of its extras reach TabContentsActivity and
            // only the target class changes.
            freshIntent.setClass(this, TabContentsActivity.class);
            final int seed = TimerTextHelper.insert();
            // The extra's key is built at run time by TimerTextHelper; the value 3 matches
            // getCurrentContentsType().
            final String goodKey =
                    TimerTextHelper.insert(seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 91), -63);
            freshIntent.putExtra(goodKey, 3);
            startActivity(freshIntent);
            // Finishing removes this activity from the back stack, leaving only the tab activity.
            finish();
        }
    }

    @Override
    public boolean isTabcontentActivity() {
        return false;
    }

    @Override
    public int getCurrentContentsType() {
        return 3;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The lookup must follow super.setContentView, because the container exists only after the
        // layout is inflated.
        mCurrentContentsLayout = findViewById(R.id.contents_detail_container);
    }
}
