/*
 * Base activity for these settings screens. onCreate sets the layout, tints the toolbar's up icon
 * with action_bar_back_button_color and sets the toolbar title. Every back route (key, toolbar
 * icon, Android 13+ back callback and the static bridges) ends in onBackEvent. onBackEvent
 * finishes the activity when at most one fragment is on the back stack and otherwise lets the
 * superclass handle back. The auth-user-change dialog and the back-to-top transition are turned
 * off by returning false.
 */
package com.ixvano.android.mascot.dream.config;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.messaging.m;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

@SuppressLint("Registered")
public class DreamConfigBaseActivity extends AppCompatBaseActivity {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    @Override
    public void onBackEvent() {
        final int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 2 % seed != 0 ? TimerTextHelper.insert("", 79) : "", 1159);
        // DreamRoomConfigActivity puts its only fragment on the back stack, so a count of one
        // means the root screen is showing. Popping it would leave the container empty, so the
        // activity closes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            // Below Android 13 back goes through the superclass onBackPressed, which pops the top
            // fragment. From 13 on, the superclass onBackEvent is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                super.onBackPressed();
            } else {
                super.onBackEvent();
            }
        }
    }

    @Override
    public void onBackPressed() {
        final int seed = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(729, seed * 4 % seed != 0 ? TimerTextHelper.insert("", 30) : "");

        // The back key lands here, so the close-or-pop rule lives only in onBackEvent.
        onBackEvent();
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return false;
    }

    @Override
    public boolean canBackTransitionTop() {
        return false;
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        final int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(110, ""), 103);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream_setting_activity);

        // ツールバーの設定
        final Toolbar toolbar = findViewById(R.id.toolbar_close);

        // AppThemeのhomeAsUpIndicatorを参照
        final TypedArray a = getTheme().obtainStyledAttributes(
                R.style.AppTheme, new int[]{R.attr.homeAsUpIndicator});
        // Falls back to 0 when the theme has no homeAsUpIndicator.
        final int homeAsUpIndicator = a.getResourceId(0, 0);
        // 設定画面左上の戻るボタンをdream設定画面様の色に変更
        final int sdkVersion = Build.VERSION.SDK_INT;
        Drawable homeAsUpDrawable = getDrawable(homeAsUpIndicator);
        if (homeAsUpDrawable != null) {
            // From Q the tint goes through m.d with a BlendMode, which needs API 29. Older
            // versions use the PorterDuff.Mode.SRC_IN overload with the same colour.
            if (sdkVersion >= Build.VERSION_CODES.Q) {
                m.m();
                homeAsUpDrawable.setColorFilter(m.d(getColor(R.color.action_bar_back_button_color), BlendMode.SRC_IN));
            } else {
                homeAsUpDrawable.setColorFilter(getColor(R.color.action_bar_back_button_color), PorterDuff.Mode.SRC_IN);
            }
        }
        // The TypedArray is recycled only after its resource id has been read; the drawable stays
        // in use afterwards.
        a.recycle();
        toolbar.setNavigationIcon(homeAsUpDrawable);
        // Before Android 13 the toolbar routes through onBackPressed, the same path as the back
        // key. From 13 on it calls onBackEvent directly, and a back callback at PRIORITY_OVERLAY
        // sends system back gestures there too.
        if (sdkVersion < Build.VERSION_CODES.TIRAMISU) {
            toolbar.setNavigationOnClickListener(o -> onBackPressed());
        } else {
            toolbar.setNavigationOnClickListener(o -> onBackEvent());
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, () -> onBackEvent());
        }
        toolbar.setTitle(getString(R.string.dream_setting_toolbar_title));
    }

    // Bridges of dream.config.clicks.ConfigClickListener and chara.download.ActivityBackInvokedCallback.
    public static void onBackPressedViewClick(DreamConfigBaseActivity activity, android.view.View view) {
        // The activity must be non-null; the view argument is ignored.
        activity.onBackPressed();
    }

    public static void onBackEventViewClick(DreamConfigBaseActivity activity, android.view.View view) {
        activity.onBackEvent();
    }

    public static void onBackEventNoView(DreamConfigBaseActivity activity) {
        activity.onBackEvent();
    }
}
