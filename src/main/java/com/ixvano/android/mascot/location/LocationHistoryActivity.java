/*
 * Hosts the location history screen, putting a permission fragment and the history list fragment
 * into their containers on first creation. Back handling is gated by mIsBackKey, which
 * onPermissionFragmentResult sets. The flag governs presses from onBackPressed and, on API 33+,
 * gestures from the registered LocationHistoryBackCallback, which reaches onBackEvent through
 * invokeOnBackEvent. When back is blocked, a toast is shown instead. Window transitions are
 * cleared on create and reset on finish, and the up arrow pops the fragment back stack before
 * leaving the activity.
 */
package com.ixvano.android.mascot.location;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.ActivityTransitions;
import com.ixvano.android.mascot.configs.BackCallbackRegistry;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.ui.PermissionFragment;

public class LocationHistoryActivity extends AppCompatBaseActivity implements PermissionFragment.OnPermissionListener {
    private static final String CLASS_TAG = "";
    /**
     * True lets back navigation proceed; false makes onBackEvent show a toast instead. Only a
     * permission result of 1 sets it back to true.
     */
    private boolean mIsBackKey = true;
    /**
     * Holds the last blocking toast so a repeated press cancels it before showing a new one,
     * rather than queuing several long toasts.
     */
    private Toast mBackKeyDisableToast = null;

    /**
     * Called only through invokeOnBackEvent, so the API 33+ back callback goes through the same
     * gate as onBackPressed.
     */
    private void onBackEventFromCallback() {
        onBackEvent();
    }

    @Override
    public boolean isFixedOrientation() {
        return false;
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit animation is overridden; overridePendingTransition
        // only has effect right after finish or startActivity.
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitions.resetLocationHistoryTransition(this);
        } else {
            this.overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean canBackTransitionTop() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Suppresses the entry animation the same way finish suppresses the exit one: API 34+ goes
        // through ActivityTransitions, older releases pass 0,0.
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitions.clearLocationHistoryTransition(this);
        } else {
            this.overridePendingTransition(0, 0);
        }
        setContentView(R.layout.location_history_base);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar  != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // On recreation the FragmentManager restores both fragments itself; adding them again
        // would stack duplicates in the containers.
        if (savedInstanceState == null) {
            Fragment fragment = LocationHistoryFragment.newInstance();
            PermissionFragment perMissionFragment = PermissionFragment.newInstance();

            androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            if (Integer.parseInt("") == 0) {
                ft.replace(R.id.content_permission_fragment, perMissionFragment);
            }

            // LocationHistoryFragment later replaces this same container with a details fragment
            // and adds that to the back stack, which the up handler pops.
            ft.replace(R.id.location_history_base, fragment);
            ft.commit();
        }

        // From API 33 back gestures are delivered through OnBackInvokedDispatcher rather than
        // onBackPressed, so a callback is registered there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = this.getOnBackInvokedDispatcher();
            LocationHistoryBackCallback locationHistoryBackCallback = new LocationHistoryBackCallback(this);
            BackCallbackRegistry.registerLocationCallback(onBackInvokedDispatcher, locationHistoryBackCallback);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    FragmentManager fm = getSupportFragmentManager();

                    // With a details fragment on the back stack, up returns to the list; with an
                    // empty stack it leaves the activity.
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    } else {
                        finishTransitionTop();
                    }
                    return true;

                default:
                    return super.onOptionsItemSelected(item);
            }
        } catch (LocationHistoryActivity$ArrayOutOfBoundsException ignored) {
            return false;
        }
    }


    @Override
    public void notifyShowAuthUserChangeDialog() {
        // Closes any open no-location dialog before the user-change dialog appears.
        dismissNoLocationDialog();
    }

    @Override
    public void onPermissionFragmentResult(int requestCode) {
        // Code 1 re-enables back and shows the action bar; code 2 hides the bar and closes the
        // no-location dialog. Any other code changes neither the bar nor the dialog.
        switch (requestCode) {
            case 1:
                mIsBackKey = true;
                showActionBar();
                break;

            case 2:
                hideActionBar();
                dismissNoLocationDialog();
                break;

            default:
                break;
        }

        // Every code except 1 blocks back, unknown ones included; for example, code 5 leaves the
        // bar as it is but sets mIsBackKey to false.
        if (requestCode != 1) {
            mIsBackKey = false;
        }
    }

    @Override
    public void onBackPressed() {
        onBackEvent();
    }

    @Override
    public void onBackEvent() {
        if (mIsBackKey) {
            // Below API 33 the platform back path is super.onBackPressed; from 33 the base class
            // handles it in onBackEvent.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                super.onBackPressed();
            } else {
                super.onBackEvent();
            }
        } else {
            if (mBackKeyDisableToast != null) {
                mBackKeyDisableToast.cancel();
            }
            mBackKeyDisableToast = Toast.makeText(this, this.getString(R.string.back_key_deterrence_toast)
                    , Toast.LENGTH_LONG);
            mBackKeyDisableToast.show();
        }
    }

    private void dismissNoLocationDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int seed = XorStringDecoder.lastIndexOf();
        // The instanceof test below also covers a missing fragment, since findFragmentByTag then
        // yields null.
        Fragment fragment = fragmentManager.findFragmentByTag(XorStringDecoder.lastIndexOf(Integer.parseInt("") != 0 ? 1 : -31,
                seed * 2 % seed != 0 ? TimerTextHelper.insert("", 92) : ""));
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    private void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    private void showActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    public void setActionBarTitle (String title) {
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle(title);
        }
    }

    @Override
    public void onResume() {
        try {
            // Both branches call super.onResume once; the multi-window dialog is requested first
            // and no other resume work follows.
            if(isMultiWindowOrShowingMultiWindowDialog()) {
                showMultiWindowDialog();
                super.onResume();
                return;
            }
            super.onResume();
        } catch (LocationHistoryActivity$ArrayOutOfBoundsException ignored) {
        }
    }

    /** Static entry of LocationHistoryBackCallback. */
    static void invokeOnBackEvent(LocationHistoryActivity activity) {
        activity.onBackEventFromCallback();
    }
}
