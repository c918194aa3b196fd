/*
 * Hosts the advertisement detail screen. onCreate builds a DialogStore on the support fragment
 * manager, restores its state, inflates advertisement_detail_base and places a new
 * AdvertisementDetailFragment into base_content. Key back presses, dispatchBackEvent and, on API
 * 33 and up, a registered back callback all lead into onBackEvent, which hands back to the
 * fragment while one is set. UiDialogFragment callbacks and onSaveInstanceState pass through
 * mUiDialogStore, so they need onCreate to have run first. finish picks an exit transition by API
 * level, and finishTransitionTop does the same only in tablet mode.
 */
package com.ixvano.android.mascot.top.ui.advertisement;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.download.ActivityBackInvokedCallback;
import com.ixvano.android.mascot.configs.ActivityTransitions;
import com.ixvano.android.mascot.configs.BackCallbackRegistry;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.frameworks.dialog.DialogStore;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.dialog.UiDialogFragment;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

/**
 * Implementing UiDialogNotifier lets dialog fragments ask this activity to show or dismiss them,
 * and each such request is forwarded to mUiDialogStore by tag.
 */
public class AdvertisementDetailActivity extends AppCompatBaseActivity implements UiDialogFragment.UiDialogNotifier {
    private static final String EXTRA_KEY_STARTUP_ANIMATION = "";
    /**
     * Assigned in onCreate and dereferenced without a null check by onRequestShowUiDialog,
     * onDismissUiDialog and onSaveInstanceState.
     */
    private DialogStore mUiDialogStore = null;
    /**
     * Set in onCreate before the fragment transaction; onBackEvent gives back handling to it
     * whenever it is non-null.
     */
    private AdvertisementDetailFragment mFragment = null;
    private static final String CLASS_NAME = "";
    private static final boolean DEBUG = 1 < 0;

    @Override
    public boolean canBackTransitionTop() {
        // Decoder calls whose results are not used
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(9, ""), 1121);
        // The result is a fixed false, whatever the decoder calls above produce.
        return false;
    }

    @Override
    public void finish() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            key = 3;
        }
        XorStringDecoder.lastIndexOf(key, seed * 3 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(51, ""));
        // overridePendingTransition only affects the closing animation when called right after
        // finish(), so super.finish() has to come first.
        super.finish();
        // At API 34, overridePendingTransition is deprecated in favour of
        // overrideActivityTransition, hence the split; below it, enter animation 0 leaves the
        // screen underneath static while this one plays ui_contents_finish_out.
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitions.exitAdvertisementDetail(this);
        } else {
            overridePendingTransition(0, R.anim.ui_contents_finish_out);
        }
    }

    @Override
    public void finishTransitionTop() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            key = 3;
        }
        XorStringDecoder.lastIndexOf(key, seed * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(3, "") : "");
        super.finishTransitionTop();
        // Unlike finish(), the exit animation is overridden only in tablet mode; on phones this
        // method adds nothing after the base call.
        if (DeviceUtils.isTabletMode(this)) {
            if (Build.VERSION.SDK_INT >= 34) {
                ActivityTransitions.exitAdvertisementDetail(this);
            } else {
                overridePendingTransition(0, R.anim.ui_contents_finish_out);
            }
        }
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 3 % seed != 0 ? TimerTextHelper.insert("", 49) : "", 4);
        // Fixed false regardless of the seed computed above.
        return false;
    }

    @Override
    public boolean isTabletBeltLayout() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 69;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key, seed * 4 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(117, ""));
        // Fixed false regardless of the decoder calls above.
        return false;
    }

    @Override
    public void onBackEvent() {
        int seed = TimerTextHelper.insert();
        String text = seed * 5 % seed != 0 ? TimerTextHelper.insert("", 120) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 54);
        }
        // The fragment gets first claim on back. Without one, super.onBackPressed is called rather
        // than this class's override, which would loop straight back into onBackEvent. API 33 and
        // up go to the base onBackEvent, matching the OnBackInvokedDispatcher model introduced
        // there.
        if (this.mFragment != null) {
            this.mFragment.onBackPressed();
        } else if (Build.VERSION.SDK_INT < 33) {
            super.onBackPressed();
        } else {
            super.onBackEvent();
        }
    }

    @Override
    public void onBackPressed() {
        int seed = TimerTextHelper.insert();
        String text = seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(28, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 39);
        }
        // Sends the legacy back press down the same route as callback-driven back, so both reach
        // the fragment.
        onBackEvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String str = "";
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt(str) != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -15;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key, seed * 3 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(96, ""));
        if (Integer.parseInt(str) == 0) {
            super.onCreate(savedInstanceState);
        }
        Intent intent = getIntent();
        // On API 34 and up, an int extra equal to 0 clears the detail transition. A missing extra
        // reads as the default 2, so the transition is kept.
        if (Build.VERSION.SDK_INT >= 34 && intent != null) {
            int extraSeed = XorStringDecoder.lastIndexOf();
            if (intent.getIntExtra(XorStringDecoder.lastIndexOf(6,
                    extraSeed * 2 % extraSeed == 0 ? "" : TimerTextHelper.insert("", 115)), 2) == 0) {
                ActivityTransitions.clearAdvertisementDetailTransition(this);
            }
        }
        int tagSeed;
        // The store is bound to the support fragment manager and tagged with a decoded string.
        DialogStore uiDialogStore = new DialogStore(getSupportFragmentManager(), XorStringDecoder.lastIndexOf(133,
                (tagSeed = XorStringDecoder.lastIndexOf()) * 2 % tagSeed != 0 ? TimerTextHelper.insert("", 27) : ""));
        if (Integer.parseInt("") != 0) {
            uiDialogStore = null;
        } else {
            this.mUiDialogStore = uiDialogStore;
        }
        // savedInstanceState is null on first launch; on recreation it holds what
        // onSaveInstanceState wrote through this same store.
        uiDialogStore.onRestoreInstanceState(savedInstanceState);
        if (Integer.parseInt(str) == 0) {
            // Dismissing the restored dialog fragments makes a recreated screen start with no UI
            // dialogs showing.
            this.mUiDialogStore.dismissAllDialogFragment();
        }
        this.setContentView(R.layout.advertisement_detail_base);
        AdvertisementDetailFragment fragment;
        AdvertisementDetailActivity activity;
        if (Integer.parseInt(str) != 0) {
            fragment = null;
            activity = null;
        } else {
            fragment = new AdvertisementDetailFragment();
            activity = this;
        }
        // mFragment has to be set here because the transaction below reads it as the replacement
        // and onBackEvent checks it.
        activity.mFragment = fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction;
        if (Integer.parseInt(str) != 0) {
            transaction = null;
        } else {
            transaction = fragmentManager.beginTransaction();
        }
        // replace removes any fragment the framework restored into base_content, so a recreated
        // activity does not stack two copies. commitAllowingStateLoss lets the commit proceed even
        // if state was already saved.
        transaction.replace(R.id.base_content, this.mFragment, null).commitAllowingStateLoss();
        if (Build.VERSION.SDK_INT >= 33) {
            // The callback is built with this activity and the value 9 and registered on the
            // activity's back dispatcher.
            BackCallbackRegistry.registerDownloadCallbackForResume(getOnBackInvokedDispatcher(), new ActivityBackInvokedCallback(this, 9));
        }
    }

    @Override
    public void onDestroy() {
        int seed = TimerTextHelper.insert();
        String text = seed * 2 % seed != 0 ? TimerTextHelper.insert("", 1) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 1715);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestShowUiDialog(UiDialogFragment dialog, String TAG) {
        int seed = TimerTextHelper.insert();
        String text = seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(19, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 6);
        }
        (1 < 0 ? null : this.mUiDialogStore).requestShowDialog(dialog, TAG);
    }

    @Override
    public void onDismissUiDialog(String TAG) {
        int seed = TimerTextHelper.insert();
        String text = seed * 3 % seed != 0 ? TimerTextHelper.insert("", 66) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 16);
        }
        // Dismissal is by the same TAG used when the dialog was shown.
        this.mUiDialogStore.dismissDialog(TAG);
    }

    @Override
    public void onResume() {
        String str = "";
        int seed = TimerTextHelper.insert();
        String text = seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 77);
        if (Integer.parseInt(str) == 0) {
            TimerTextHelper.insert(text, 27);
        }
        // The multi-window check and dialog run before super.onResume().
        if (isMultiWindowOrShowingMultiWindowDialog()) {
            showMultiWindowDialog();
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        String str = "";
        int seed;
        int key;
        if (Integer.parseInt(str) != 0) {
            seed = 1;
            key = 5;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 114;
        }
        XorStringDecoder.lastIndexOf(key, seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 90));
        if (Integer.parseInt(str) == 0) {
            super.onSaveInstanceState(outState);
        }
        // Written after super into the same Bundle, so onCreate can restore it on recreation.
        this.mUiDialogStore.onSaveInstanceState(outState);
    }

    /**
     * Left empty, so the auth-user-change notification has no effect on this screen.
     */
    @Override
    public void notifyShowAuthUserChangeDialog() {
    }

    /**
     * Gives code that holds only the activity reference the same back routing as a key press.
     */
    public static void dispatchBackEvent(AdvertisementDetailActivity activity) {
        activity.onBackEvent();
    }
}
