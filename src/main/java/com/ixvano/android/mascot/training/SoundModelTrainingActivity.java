/*
 * Hosts the sound model training screen by placing one SoundModelTrainingFragment in the base
 * content area and routing back presses, top-resumed changes and multi-window checks to it or to
 * the base activity. On a fresh start onCreate builds the fragment, keeps it in mFragment and adds
 * it under a tag; after recreation it looks the fragment up by tag instead. Every back path ends
 * in onBackEvent, which asks the fragment first: the legacy key arrives through onBackPressed, and
 * from API 33 a TrainingBackInvokedCallback registered in onCreate arrives through
 * dispatchBackEvent.
 */
package com.ixvano.android.mascot.training;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.menu.SystemApiHelper;

/**
 * SoundModelTrainingActivity 学習画面
 */
public class SoundModelTrainingActivity extends AppCompatBaseActivity {

    private static final String TAG = "";
    /**
     * デバッグ有効判定フラグ
     */
    private static final boolean DEBUG = false;
    public static final String EXTRA_UDK_TEXT = "";

    /**
     * 学習画面のFragment
     */
    private SoundModelTrainingFragment mFragment=null;

    /**
     * バックボタン処理
     * Fragment側で処理されなかった場合のみ既定の処理を行う
     */
    @Override
    public void onBackEvent() {// actionbar(back button)
        // Copied into a local so the check and the call use one reference. A null fragment, for
        // example when the tag lookup found nothing after recreation, goes straight to the default
        // handling.
        SoundModelTrainingFragment fragment = mFragment;
        // The fragment returns true when it has consumed the back press; only otherwise does the
        // activity run its own back behaviour.
        if (fragment == null || !fragment.onBackPressed()) {
            if (Build.VERSION.SDK_INT < 33) {
                // Calls the superclass method, not this class's override, so it does not loop back
                // into onBackEvent.
                super.onBackPressed();
            } else {
                super.onBackEvent();
            }
        }
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {
    }

    @Override
    public boolean isTabletBeltLayout() {

        // Always false: this screen does not use the tablet belt layout.
        return false;
    }

    /**
     * onBackPressed バックボタン処理
     */
    @Override
    public void onBackPressed() {// actionbar(back button)
        // Sends the legacy back key through the same fragment-first logic as the API 33 callback.
        onBackEvent();
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first. It also restores any saved fragments, which is what the tag lookup in
        // the restore branch depends on.
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            // 上部ナビゲーション隠し
            getSupportActionBar().hide();
        }

        SoundModelTrainingFragment fragment = null;
        FragmentManager manager = null;
        int checkValue = 1;
        // A null bundle means a fresh start, so a fragment has to be built. Otherwise the fragment
        // manager has already brought the earlier one back.
        if (savedInstanceState == null) {
            // 学習画面のFragmentを生成し、タグを付けて配置する
            SoundModelTrainingFragment newFragment = new SoundModelTrainingFragment();
            int state;
            String text;
            FragmentManager newManager;
            if (Integer.parseInt("") != 0) {
                state = 5;
                text = "";
                newManager = null;
            } else {
                // Assigned directly rather than looked up, because the commit below is
                // asynchronous and the fragment is not yet findable. Keeping it here lets back
                // presses and top-resumed changes reach it right away.
                mFragment = newFragment;
                newManager = getSupportFragmentManager();
                text = "";
                state = 10;
            }
            int seed = 0;
            int containerId;
            FragmentTransaction transaction;
            int offset;
            if (state != 0) {
                transaction = newManager.beginTransaction();
                containerId = R.id.base_content;
                text = "";
                offset = 0;
            } else {
                offset = state + 10;
                transaction = null;
                containerId = 1;
            }
            if (Integer.parseInt(text) != 0) {
                offset += 13;
            } else {
                fragment = mFragment;
                offset += 4;
                seed = 49;
            }
            int tagSeed;
            if (offset != 0) {
                checkValue = XorStringDecoder.lastIndexOf();
                tagSeed = seed * 63;
            } else {
                tagSeed = 1;
            }
            // replace leaves only this fragment in the container. The restore branch finds the
            // fragment by tag, so any change to how this tag is built must be matched there, or
            // mFragment ends up null after recreation.
            transaction.replace(containerId, fragment,
                    XorStringDecoder.lastIndexOf(tagSeed,
                    checkValue * 2 % checkValue != 0 ? XorStringDecoder.lastIndexOf(78, "")
                    : "")).commit();
        } else {
            // 復元時はタグから既存のFragmentを取得する
            int dividend;
            int state;
            int divisor;
            if (Integer.parseInt("") != 0) {
                dividend = 256;
                state = 11;
                divisor = 256;
            } else {
                // Only the manager is needed here, because the fragment was already restored
                // during super.onCreate and keeps its state instead of being rebuilt.
                manager = getSupportFragmentManager();
                dividend = 1124;
                divisor = 247;
                state = 2;
            }
            int checkDivisor;
            int tagSeed;
            if (state != 0) {
                tagSeed = dividend / divisor;
                checkDivisor = XorStringDecoder.lastIndexOf();
                checkValue = checkDivisor;
            } else {
                checkDivisor = 1;
                tagSeed = 1;
            }
            // If no fragment carries the tag, mFragment becomes null and back and top-resumed
            // handling skip the fragment.
            mFragment = (SoundModelTrainingFragment) manager.findFragmentByTag(XorStringDecoder.lastIndexOf(tagSeed,
                    checkValue * 2 % checkDivisor == 0 ? ""
                    : TimerTextHelper.insert("",
                    29)));
        }
        // OnBackInvokedDispatcher exists only from API 33, so the callback is registered only
        // there; older versions rely on onBackPressed.
        if (Build.VERSION.SDK_INT >= 33) {
            //Start receiving the back events
            SystemApiHelper.registerTrainingBackCallback(getOnBackInvokedDispatcher(), new TrainingBackInvokedCallback(this));
        }
    }

    /**
     * onTopResumedActivityChanged
     *
     * @param isTop 画面が最上位におかかれるかの有無
     */
    @Override
    public final void onTopResumedActivityChanged(boolean isTop) {
        // The base class is told first. With no fragment, only the base class sees the change.
        super.onTopResumedActivityChanged(isTop);
        SoundModelTrainingFragment fragment = mFragment;
        if (fragment != null) {
            fragment.onTopResumedActivityChanged(isTop);
        }
    }

@Override
    public boolean canBackTransitionTop() {
        return true;
    }

    @Override
    public void onResume()
    {
        try {

            // The multi-window dialog is requested before super.onResume(), so the check runs on
            // every resume, not only on the first one.
            if (isMultiWindowOrShowingMultiWindowDialog()) {
                showMultiWindowDialog();
            }
            super.onResume();
        } catch (SoundModelTrainingActivityException unused) {
        }
    }

    /** Static entry of TrainingBackInvokedCallback. */
    static void dispatchBackEvent(SoundModelTrainingActivity activity) {
        // Package-private, so only classes in this package can trigger back handling this way; it
        // runs the same fragment-first logic as the back key.
        activity.onBackEvent();
    }
}
