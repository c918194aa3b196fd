/*
 * Shows the terms screen for the always-on voice feature. On a fresh start it hides the action
 * bar, puts a description fragment in the main container and a permission fragment in its own
 * container, and on API 33+ registers a back callback bound to this activity. The permission
 * fragment reports through onPermissionFragmentResult, which sets whether back may leave the
 * screen. Back presses from onBackPressed reach onBackEvent, which either leaves the screen or
 * shows a toast. At most one AlertDialog is tracked in mDialog, and the synchronized methods
 * replace, dismiss and clear it.
 */
package com.ixvano.android.mascot.configs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.change.BackCallbackRegistrar;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.download.ActivityBackInvokedCallback;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.ui.PermissionFragment;

/**
 * 常時音声機能利用規約画面
 */
public class AlwaysVoiceAgreementActivity extends AppCompatBaseActivity implements PermissionFragment.OnPermissionListener {
    private static final String CLASS ="";
    private static final boolean DEBUG =  false;

    /**
     * Kept so that each blocked back press can cancel the previous toast before showing a new one,
     * instead of stacking long toasts.
     */
    private Toast mBackKeyDisableToast;
    /**
     * When true, back leaves the screen. onPermissionFragmentResult sets it, and only a result of
     * 1 keeps it true.
     */
    private boolean mIsBackKey;
    /**
     * The dialog last shown through configShowDialog, or null when none is tracked; read and
     * written only inside synchronized methods.
     */
    private AlertDialog mDialog;

    /**
     * コンストラクタ
     */
    public AlwaysVoiceAgreementActivity() {
        this.mDialog = null;
        // Back starts enabled, so the screen can be left before the permission fragment has
        // reported anything.
        this.mIsBackKey = true;
        this.mBackKeyDisableToast = null;
    }

    /**
     * 常時音声機能説明フラグメントをコンテナに設定
     */
    private void displayDescriptionFragment() {
        int check = Integer.parseInt("");
        int containerId = 1;
        int key;
        int divisor;
        int seed;
        if (check != 0) {
            key = 1;
            divisor = 1;
            seed = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            seed = 1829;
            divisor = key;
        }
        int step = 5;
        XorStringDecoder.lastIndexOf(seed,
                key * 5 % divisor != 0 ? XorStringDecoder.lastIndexOf(53, "")
                : "");
        // The action bar is hidden only when one exists, so a theme without an action bar does not
        // hit a null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        AlwaysVoiceServiceDescriptionFragment fragment = new AlwaysVoiceServiceDescriptionFragment();
        FragmentManager manager;
        if (Integer.parseInt("") != 0) {
            manager = null;
            fragment = null;
        } else {
            manager = getSupportFragmentManager();
            step = 7;
        }
        FragmentTransaction transaction;
        if (step != 0) {
            transaction = manager.beginTransaction();
            containerId = R.id.container;
        } else {
            transaction = null;
        }
        // replace removes any fragment already in R.id.container, so the container ends up holding
        // only this description fragment.
        transaction.replace(containerId, fragment, null).commit();
    }

    /**
     * Static bridge into the private dispatchBackEvent, letting code outside this class route a
     * back event into onBackEvent.
     */
    public static void invokeBackEvent(AlwaysVoiceAgreementActivity alwaysVoiceAgreementActivity) {
        alwaysVoiceAgreementActivity.dispatchBackEvent();
    }

    /**
     * backイベントを捌く(Api33対策)
     */
    private void dispatchBackEvent() {
        onBackEvent();
    }

    public synchronized void configDismissDialog(AlertDialog alertDialog) {
        // Dismisses only when the argument is the tracked dialog, so a stale reference to an older
        // dialog cannot close a newer one.
        if (mDialog == alertDialog && mDialog != null) {
            mDialog.dismiss();
            configDismissDialogInfo(alertDialog);
        }
    }

    public synchronized void configDismissDialogInfo(AlertDialog alertDialog) {
        // Forgets the tracked dialog without dismissing it; a different dialog argument leaves
        // mDialog unchanged.
        if (mDialog == alertDialog) {
            mDialog = null;
        }
    }

    public synchronized void configShowDialog(AlertDialog alertDialog) {
        // Any tracked dialog is dismissed first, so at most one dialog tracked here is on screen;
        // alertDialog must be non-null because show is called on it.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = alertDialog;
        alertDialog.show();
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        int key;
        int divisor;
        int seed;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            seed = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            seed = 6;
            divisor = key;
        }
        XorStringDecoder.lastIndexOf(seed,
                key * 4 % divisor != 0
                ? XorStringDecoder.lastIndexOf(70, "")
                : "");
        // The answer is fixed at true whatever the activity's state.
        return true;
    }

    @Override
    public synchronized void notifyShowAuthUserChangeDialog() {
        int key = TimerTextHelper.insert();
        String decoded = key * 3 % key == 0 ? ""
                : TimerTextHelper.insert("", 14);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 5);
        }
        // Same steps as safeDialogDismiss: dismiss the tracked dialog if any and clear the field,
        // done under this activity's lock.
        Dialog dialog = mDialog;
        if (dialog != null) {
            dialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onBackEvent() {
        try {
            int key;
            int divisor;
            int seed;
            if (Integer.parseInt("") != 0) {
                key = 1;
                divisor = 1;
                seed = 1;
            } else {
                key = XorStringDecoder.lastIndexOf();
                seed = 158;
                divisor = key;
            }
            XorStringDecoder.lastIndexOf(seed,
                    key * 3 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(1, ""));
            // Back is allowed: below API 33 the superclass onBackPressed is used, from 33 on the
            // base onBackEvent. Calling super avoids re-entering this class's onBackPressed, which
            // would loop back here.
            if (mIsBackKey) {
                if (Build.VERSION.SDK_INT < 33) {
                    super.onBackPressed();
                } else {
                    super.onBackEvent();
                }
            } else {
                // Cancelling the earlier toast keeps rapid repeated presses from queuing several
                // long toasts.
                if (mBackKeyDisableToast != null) {
                    mBackKeyDisableToast.cancel();
                }
                int check = Integer.parseInt("");
                Toast toast = null;
                int step;
                Context context;
                int messageId;
                if (check != 0) {
                    step = 5;
                    context = null;
                    messageId = 1;
                } else {
                    context = this;
                    messageId = R.string.back_key_deterrence_toast;
                    step = 8;
                }
                if (step != 0) {
                    toast = Toast.makeText(this, context.getString(messageId), Toast.LENGTH_LONG);
                }
                // Stored so the next blocked press can cancel this toast.
                this.mBackKeyDisableToast = toast;
                toast.show();
            }
        } catch (AlwaysVoiceAgreementActivity$NullPointerException e) {
        }
    }

    @Override
    public void onBackPressed() {
        int key;
        int seed;
        if (Integer.parseInt("") != 0) {
            key = 1;
            seed = 4;
        } else {
            key = XorStringDecoder.lastIndexOf();
            seed = 18;
        }
        XorStringDecoder.lastIndexOf(seed,
                key * 5 % key != 0 ? TimerTextHelper.insert("", 40) : "");
        // The legacy back key ends here in onBackEvent, so the mIsBackKey check applies to it as
        // well.
        onBackEvent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            int key = TimerTextHelper.insert();
            String decoded = key * 4 % key != 0
                    ? XorStringDecoder.lastIndexOf(109, "") : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(decoded, -73);
            }
            super.onCreate(bundle);
            setContentView(R.layout.config_always_voice_agreement_activity);
            // Only on a fresh start; after recreation the fragment manager restores both fragments
            // itself, and adding them again would replace the restored instances.
            if (bundle == null) {
                displayDescriptionFragment();
                int step;
                FragmentTransaction transaction;
                if (Integer.parseInt("") != 0) {
                    step = 10;
                    transaction = null;
                } else {
                    transaction = getSupportFragmentManager().beginTransaction();
                    step = 4;
                }
                PermissionFragment fragment;
                int containerId;
                if (step != 0) {
                    fragment = PermissionFragment.newInstance();
                    containerId = R.id.content_permission_fragment;
                } else {
                    containerId = 1;
                    fragment = null;
                }
                // The permission fragment goes into its own container, and its outcome comes back
                // through onPermissionFragmentResult.
                transaction.replace(containerId, fragment, null).commit();
            }
            // From API 33, back gestures come through OnBackInvokedDispatcher, so a callback bound
            // to this activity is registered there.
            if (Build.VERSION.SDK_INT >= 33) {
                BackCallbackRegistrar.registerTooltipCallback(getOnBackInvokedDispatcher(), new ActivityBackInvokedCallback(this, 1));
            }
        } catch (AlwaysVoiceAgreementActivity$NullPointerException e) {
        }
    }

    @Override
    public void onDestroy() {
        int key;
        int divisor;
        int seed;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            seed = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            seed = 52;
            divisor = key;
        }
        XorStringDecoder.lastIndexOf(seed,
                key * 2 % divisor != 0
                ? TimerTextHelper.insert("", 78) : "");
        super.onDestroy();
        // The tracked dialog is dismissed and cleared on destroy, so no dialog window stays
        // attached to the finished activity.
        safeDialogDismiss();
    }

    @Override
    public void onPause() {
        int key;
        int divisor;
        int seed;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            seed = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            seed = -14;
            divisor = key;
        }
        XorStringDecoder.lastIndexOf(seed,
                key * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(119, "")
                : "");
        super.onPause();
    }

    @Override
    public void onPermissionFragmentResult(int result) {
        int key;
        int divisor;
        int seed;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            seed = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            divisor = key;
            seed = 111;
        }
        XorStringDecoder.lastIndexOf(seed,
                key * 5 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(111, ""));
        // Only result 1 enables back; any other value, for example 0 or -1, disables it, so back
        // shows the deterrence toast instead.
        if (result != 1) {
            mIsBackKey = false;
        } else {
            mIsBackKey = true;
        }
    }

    @Override
    public void onResume() {
        int key;
        int seed;
        if (Integer.parseInt("") != 0) {
            key = 1;
            seed = 5;
        } else {
            key = XorStringDecoder.lastIndexOf();
            seed = 59;
        }
        XorStringDecoder.lastIndexOf(seed,
                key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(86, "") : "");
        // In multi-window mode the multi-window dialog is shown before super.onResume; either
        // branch calls super.onResume exactly once.
        if (isMultiWindowOrShowingMultiWindowDialog()) {
            showMultiWindowDialog();
            super.onResume();
            return;
        }
        super.onResume();
    }

    /**
     * Null-tolerant teardown used by onDestroy: after it, mDialog is null whatever it held before.
     */
    public synchronized void safeDialogDismiss() {
        Dialog dialog = mDialog;
        if (dialog != null) {
            dialog.dismiss();
            mDialog = null;
        }
    }

    public void setResultHardWareAlwaysServiceOn(int resultCode) {
        int key;
        int divisor;
        int seed;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            seed = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            divisor = key;
            seed = 5;
        }
        XorStringDecoder.lastIndexOf(seed,
                key * 5 % divisor != 0
                ? XorStringDecoder.lastIndexOf(52, "")
                : "");
        // Only stores the result code for this activity's caller; the screen stays open.
        setResult(resultCode);
    }

    /**
     * Constant answers to base class queries: false for the tablet belt layout, true for back
     * transition to top.
     */
    @Override
    public boolean isTabletBeltLayout() {
        return false;
    }

    @Override
    public boolean canBackTransitionTop() {
        return true;
    }
}
