/*
 * Shows a PermissionFragment full screen to ask for the app's required permissions, and closes
 * once they are granted or the fragment reports a result. The caller names its origin class in an
 * intent extra. onCreate and onNewIntent store it in mStartUpOriginClass, which decides two
 * things: whether the screen came from MinusOneFragment, and which activity to relaunch after a
 * grant. When opened from MinusOneFragment, back input shows a toast instead of leaving, and the
 * app is neither sent to the background nor returned to its caller. Back input arrives through
 * onBackPressed, or on API 33 and above through ActivityBackInvokedCallback kind 0, and both end
 * in onBackEvent.
 */
package com.ixvano.android.mascot.chara.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.change.BackCallbackRegistrar;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.home.ui.MinusOneFragment;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.ui.PermissionFragment;
import com.ixvano.android.mascot.utils.app.AppUtils;

/**
 * Activity to request permission.
 */
public class RequestPermissionActivity extends AppCompatBaseActivity implements PermissionFragment.OnPermissionListener {
    private static final String LOG_TAG = "";
    private static final String TAG = "";
    public static final String INTENT_EXTRA_KEYWORD_CLASS = "";
    private static final String EXTRA_KEY_STARTUP_ANIMATION = "";
    /**
     * Fragment for permission confirmation.
     */
    private PermissionFragment mPermissionFragment = null;
    /**
     * Start-up source for different processing.
     */
    private String mStartUpOriginClass = null;
    /**
     * Toast for disabling the back key.
     */
    private Toast mBackKeyDisableToast = null;

    /**
     * Entry point used by {@link ActivityBackInvokedCallback}.
     */
    public static void dispatchBackEvent(RequestPermissionActivity activity) {
        // Uses the same onBackEvent as onBackPressed, so the key and the gesture behave alike.
        activity.handleBackInvoked();
    }

    private void handleBackInvoked() {
        onBackEvent();
    }

    /**
     * Builds the fragment's arguments from the start intent, shows the fragment and registers the
     * gesture callback. The origin class must be stored before isMinusOneCalled() is consulted,
     * because that check reads the field.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int seedKey = TimerTextHelper.insert();
        String seed = seedKey * 2 % seedKey != 0 ? TimerTextHelper.insert("", 42)
                : "";
        String transactionGuard = "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(seed, 109);
        }
        // Set the start-up source for different processing.
        Intent startIntent = getIntent();
        int classKey = TimerTextHelper.insert();
        String startUpOriginClass = startIntent.getStringExtra(TimerTextHelper.insert(classKey * 5 % classKey != 0
                ? XorStringDecoder.lastIndexOf(42, "") : "", 5));
        if (Integer.parseInt("") == 0) {
            // Stored before the fragment is configured, because the Minus One check and the
            // MascotDownloader check below both read this field.
            mStartUpOriginClass = startUpOriginClass;
            super.onCreate(savedInstanceState);
        }
        Intent intent = getIntent();
        int sdkInt = Build.VERSION.SDK_INT;
        int commitGuard = 4;
        // On API 34 and above, an int extra with default 2 chooses a call on this activity: 0 runs
        // one call, 1 runs the other, and any other value, including a missing extra, runs
        // neither.
        if (sdkInt >= /* Build.VERSION_CODES.UPSIDE_DOWN_CAKE */ 34 && intent != null) {
            int animationKey = TimerTextHelper.insert();
            if (intent.getIntExtra(TimerTextHelper.insert(animationKey * 5 % animationKey == 0 ? ""
                    : XorStringDecoder.lastIndexOf(106, ""), 8), 2) == 0) {
                androidx.privacysandbox.ads.adservices.measurement.a_2.v(this);
            } else {
                int otherAnimationKey = TimerTextHelper.insert();
                if (intent.getIntExtra(TimerTextHelper.insert(otherAnimationKey * 4 % otherAnimationKey == 0 ? ""
                        : TimerTextHelper.insert("", 7), 4), 2) == 1) {
                    androidx.privacysandbox.ads.adservices.measurement.a_2.C(this);
                }
            }
        }
        // A new fragment is made on every onCreate, so after recreation the activity's reference
        // points at the instance created here.
        mPermissionFragment = PermissionFragment.newInstance();
        // Determine from whether "MinusOneFragment" is called.
        boolean isMinusOneCalled = true;
        // The local flag starts true and is cleared only when the origin is not MinusOneFragment.
        // It ends up equal to isMinusOneCalled(), and it goes both to the fragment setter and into
        // the arguments.
        if (isMinusOneCalled()) {
            mPermissionFragment.setMinusOneCall(true);
        } else {
            isMinusOneCalled = false;
        }
        // Arguments for the PermissionFragment.
        Bundle bundle = new Bundle();
        int firstFlagKey = TimerTextHelper.insert();
        bundle.putBoolean(TimerTextHelper.insert(firstFlagKey * 5 % firstFlagKey == 0 ? ""
                : XorStringDecoder.lastIndexOf(108, ""), 493), false);
        // Sets whether Minus One was started.
        int minusOneKey = TimerTextHelper.insert();
        bundle.putBoolean(TimerTextHelper.insert(minusOneKey * 5 % minusOneKey != 0
                ? XorStringDecoder.lastIndexOf(21, "")
                : "", 3), isMinusOneCalled);
        // Started from the MascotDownloader.
        if (!TextUtils.isEmpty(mStartUpOriginClass)
                && mStartUpOriginClass.equals(MascotDownloader.class.getCanonicalName())) {
            int downloaderKey = TimerTextHelper.insert();
            bundle.putBoolean(TimerTextHelper.insert(downloaderKey * 4 % downloaderKey == 0 ? ""
                    : XorStringDecoder.lastIndexOf(105, ""), 1325), false);
        }
        // Set "bundle" on "mPermissionFragment".
        Fragment permissionFragment = mPermissionFragment;
        int transactionFlag;
        String guardValue;
        FragmentActivity activity;
        if (Integer.parseInt("") != 0) {
            transactionFlag = 6;
            guardValue = "";
            activity = null;
        } else {
            // Arguments must be attached before the transaction below commits the fragment.
            permissionFragment.setArguments(bundle);
            activity = this;
            guardValue = "";
            transactionFlag = 12;
        }
        FragmentTransaction transaction;
        if (transactionFlag != 0) {
            transaction = activity.getSupportFragmentManager().beginTransaction();
        } else {
            transactionGuard = guardValue;
            transaction = null;
        }
        // Display the PermissionFragment.
        PermissionFragment fragment;
        if (Integer.parseInt(transactionGuard) != 0) {
            fragment = null;
        } else {
            fragment = mPermissionFragment;
            commitGuard = 12;
        }
        if (commitGuard != 0) {
            // Replaces everything in the activity's content view with the fragment. commit() only
            // schedules the change, so the fragment attaches after onCreate returns.
            transaction.replace(android.R.id.content, fragment, null).commit();
        }

        // OnBackInvokedDispatcher exists from API 33. Kind 0 makes the shared callback route the
        // gesture to dispatchBackEvent on this activity.
        if (sdkInt >= android.os.Build.VERSION_CODES.TIRAMISU) {
            BackCallbackRegistrar.registerPriorityCallback(this.getOnBackInvokedDispatcher(),
                    new ActivityBackInvokedCallback(this, 0));
        }
    }

    @Override
    public final void onResume() {
        int seedKey = TimerTextHelper.insert();
        String seed = seedKey * 4 % seedKey != 0
                ? TimerTextHelper.insert("", 82)
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(seed, 205);
        }
        // Runs on every resume, so permissions granted while the screen was in the background
        // close it as soon as it returns, unless the multi-window dialog applies first.
        if (isMultiWindowOrShowingMultiWindowDialog()) {
            showMultiWindowDialog();
        } else {
            if (AppUtils.isGrantedRequiredPermissions(this.getApplicationContext())) {
                setResult(Activity.RESULT_OK);
                // The activity finishes with RESULT_OK. When not opened from Minus One, the whole
                // task is also moved behind other tasks.
                finish();
                // Do not execute when Minus One is started.
                if (!isMinusOneCalled()) {
                    // Send app to background.
                    moveTaskToBack(true);
                }
            }
        }
        // The base resume runs only after the checks, so it still runs even when finish() was
        // called above.
        super.onResume();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        try {
            int decoderKey;
            int divisor;
            int decoderIndex;
            if (Integer.parseInt("") != 0) {
                decoderKey = 1;
                divisor = 1;
                decoderIndex = 1;
            } else {
                decoderKey = XorStringDecoder.lastIndexOf();
                decoderIndex = 779;
                divisor = decoderKey;
            }
            XorStringDecoder.lastIndexOf(decoderIndex,
                    decoderKey * 4 % divisor != 0 ? TimerTextHelper.insert("", 115)
                    : "");
            if (Integer.parseInt("") == 0) {
                super.onNewIntent(intent);
            }
            // Replaces the stored intent, so later getIntent() calls see the new one, including
            // the copy made in callbackActivity.
            setIntent(intent);
            // Set the start-up source for different processing.
            int classKey = XorStringDecoder.lastIndexOf();
            String startUpOriginClass = intent.getStringExtra(XorStringDecoder.lastIndexOf(133,
                    classKey * 2 % classKey != 0 ? XorStringDecoder.lastIndexOf(125, "")
                    : ""));
            PermissionFragment fragment;
            if (Integer.parseInt("") != 0) {
                fragment = null;
            } else {
                mStartUpOriginClass = startUpOriginClass;
                fragment = mPermissionFragment;
            }
            // Update whether the screen was started from Minus One.
            fragment.setMinusOneCall(isMinusOneCalled());
        } catch (RequestPermissionActivity$Exception e) {
            // Ignored.
        }
    }

    @Override
    public void onBackPressed() {
        int decoderKey;
        int divisor;
        int decoderIndex;
        if (Integer.parseInt("") != 0) {
            decoderKey = 1;
            divisor = 1;
            decoderIndex = 1;
        } else {
            decoderKey = XorStringDecoder.lastIndexOf();
            decoderIndex = 3;
            divisor = decoderKey;
        }
        XorStringDecoder.lastIndexOf(decoderIndex,
                decoderKey * 4 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 91));
        // The key path and the gesture path share one handler.
        onBackEvent();
    }

    @Override
    public void onBackEvent() {
        try {
            int decoderKey;
            int divisor;
            int decoderIndex;
            if (Integer.parseInt("") != 0) {
                decoderKey = 1;
                divisor = 1;
                decoderIndex = 1;
            } else {
                decoderKey = XorStringDecoder.lastIndexOf();
                decoderIndex = 6;
                divisor = decoderKey;
            }
            XorStringDecoder.lastIndexOf(decoderIndex,
                    decoderKey * 3 % divisor != 0
                    ? XorStringDecoder.lastIndexOf(101, "")
                    : "");
            // Normal back applies only when not opened from Minus One. Below API 33 the base
            // onBackPressed runs, and otherwise the base onBackEvent runs.
            if (!isMinusOneCalled()) {
                if (Build.VERSION.SDK_INT < 33) {
                    super.onBackPressed();
                } else {
                    super.onBackEvent();
                }
            } else {
                // Dispatch behavior is Show "Back key disable toast".
                if (mBackKeyDisableToast != null) {
                    mBackKeyDisableToast.cancel();
                }
                Toast toast = null;
                int toastFlag;
                Context context;
                int messageId;
                if (Integer.parseInt("") != 0) {
                    toastFlag = 12;
                    context = null;
                    messageId = 1;
                } else {
                    context = this;
                    messageId = R.string.back_key_deterrence_toast;
                    toastFlag = 4;
                }
                if (toastFlag != 0) {
                    toast = Toast.makeText(this, context.getString(messageId), Toast.LENGTH_LONG);
                }
                // Kept so the next press can cancel it.
                mBackKeyDisableToast = toast;
                toast.show();
            }
        } catch (RequestPermissionActivity$Exception e) {
            // Ignored.
        }
    }

    @Override
    public void onPermissionFragmentResult(int result) {
        int decoderKey;
        int divisor;
        int decoderIndex;
        if (Integer.parseInt("") != 0) {
            decoderKey = 1;
            divisor = 1;
            decoderIndex = 1;
        } else {
            decoderKey = XorStringDecoder.lastIndexOf();
            decoderIndex = 38;
            divisor = decoderKey;
        }
        XorStringDecoder.lastIndexOf(decoderIndex,
                decoderKey * 3 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(14, ""));
        // Result 1 relaunches the origin (skipped for Minus One) and finishes with RESULT_OK.
        // Result 2 keeps the screen open. Any other value finishes without setting a result, so
        // the caller gets the Activity default of RESULT_CANCELED.
        switch (result) {
            case 1:
                // Do not return to the caller when Minus One is started.
                if (!isMinusOneCalled()) {
                    callbackActivity();
                }
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case 2:
                // Keep the screen open.
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Processing according to where the call came from.
     */
    private void callbackActivity() {
        try {
            int decoderKey;
            int divisor;
            int decoderIndex;
            if (Integer.parseInt("") != 0) {
                decoderKey = 1;
                divisor = 1;
                decoderIndex = 1;
            } else {
                decoderKey = XorStringDecoder.lastIndexOf();
                decoderIndex = 20;
                divisor = decoderKey;
            }
            XorStringDecoder.lastIndexOf(decoderIndex,
                    decoderKey * 3 % divisor == 0 ? ""
                    : TimerTextHelper.insert("", 84));
            // With no recorded origin, nothing is launched, and onPermissionFragmentResult still
            // finishes this activity.
            if (mStartUpOriginClass == null) {
                return;
            }
            // Copies the current intent so its extras travel to the relaunched origin.
            Intent intent = new Intent(this.getIntent());
            if (Integer.parseInt("") != 0) {
                intent = null;
            } else {
                // NEW_TASK with MULTIPLE_TASK starts the origin in a fresh task even if one for it
                // already exists.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
            // Get the class name to display according to the calling place.
            intent.setClassName(this.getApplicationContext(), mStartUpOriginClass);
            this.startActivity(intent);
        } catch (RequestPermissionActivity$Exception e) {
            // Ignored.
        }
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {
        // Does not do anything.
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        // Disabled by Activity overrides.
        return false;
    }

    @Override
    public boolean canBackTransitionTop() {
        // Disabled by Activity overrides.
        return false;
    }

    /**
     * "True" when MinusOne is called.
     */
    private boolean isMinusOneCalled() {
        int seedKey = TimerTextHelper.insert();
        String seed = seedKey * 5 % seedKey != 0
                ? XorStringDecoder.lastIndexOf(24, "")
                : "";
        int defaultFlag;
        if (Integer.parseInt("") != 0) {
            defaultFlag = 6;
        } else {
            TimerTextHelper.insert(seed, 3);
            defaultFlag = 4;
        }
        // The flag starts false and turns true only when the stored origin equals
        // MinusOneFragment's canonical name. A null or empty origin yields false.
        boolean isMinusOneCalled = defaultFlag == 0;
        if (!TextUtils.isEmpty(mStartUpOriginClass) && mStartUpOriginClass.equals(MinusOneFragment.class.getCanonicalName())) {
            isMinusOneCalled = true;
        }
        return isMinusOneCalled;
    }
}
