/*
 * Hosts the app's settings screens as fragments inside one activity. choiceFragment reads the
 * launch intent (item id, config URL or launch type) and picks a screen, and commitConfigFragment
 * finds one by preference key. Either can first send the profile screen through a device
 * authentication sequence run by DeviceAuthenticateDelegate, whose callbacks later call
 * transitionFragmentAfterDeviceAuthentication. Back presses from the toolbar, the legacy back key
 * and the API 33+ back dispatcher all end in onBackEvent, which depends on mIsBackKey,
 * mIsSoundModelLoading and the billing manager. The activity also owns a sound model loading
 * overlay attached to the decor view, one tracked AlertDialog in mDialog plus a DialogStore for
 * UiDialogFragments, and local receivers that onDestroy releases.
 */
package com.ixvano.android.mascot.configs;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.AnalyticsUtils;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.auth.delegate.DeviceAuthenticateDelegate;
import com.ixvano.android.mascot.auth.delegate.DeviceAuthenticateInformation;
import com.ixvano.android.mascot.auth.delegate.LockSettingDialogInformation;
import com.ixvano.android.mascot.billing.PlayBillingLibraryManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.dialog.DialogModal;
import com.ixvano.android.mascot.configs.dialog.DisconnectStartLauncherDialog;
import com.ixvano.android.mascot.configs.dialog.ErrorStartLauncherDialog;
import com.ixvano.android.mascot.configs.dialog.FinishStartLauncherDialog;
import com.ixvano.android.mascot.configs.dialog.ResetAppDialog;
import com.ixvano.android.mascot.configs.receiver.HardwareAlwaysVoiceServiceConflictReceiver;
import com.ixvano.android.mascot.configs.utils.DAgentConfigEnum;
import com.ixvano.android.mascot.configs.utils.DAgentConfigUtils;
import com.ixvano.android.mascot.externals.utils.ExternalApplicationNotice;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.frameworks.activity.AuthUserChangeInterface;
import com.ixvano.android.mascot.frameworks.dialog.DialogStore;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.ui.PermissionFragment;
import com.ixvano.android.mascot.top.network.AdvancedTabContentRequester;
import com.ixvano.android.mascot.top.ui.advertisement.AdvertisementDetailFragment;
import com.ixvano.android.mascot.top.ui.dialog.UiDialogFragment;
import com.ixvano.android.mascot.top.util.IntentUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.view.AnimationUtils;

import java.util.ArrayList;

/**
 * Settings host that acts as the listener for its fragments, dialogs, billing manager and
 * receivers, so those objects report back through the interface methods below.
 */
public class DAgentConfigActivity extends AppCompatBaseActivity
        implements AlwaysVoiceConfigFragment.RequestLoadingViewShowCallback,
        DAgentConfigTopFragment.RequestCommitConfigFragmentCallback, ConfigWebViewBaseFragment.OnFragmentInteractionListener,
        PermissionFragment.OnPermissionListener, PlayBillingLibraryManager.PlayBillingLibraryManagerCallback,
        UiDialogFragment.UiDialogNotifier, DialogModal.DismissDialogListener,
        DisconnectStartLauncherDialog.DisconnectStartLauncherDialogListener,
        HardwareAlwaysVoiceServiceConflictReceiver.HardwareAlwaysVoiceServiceConflictListener,
        DeviceAuthenticationErrorFragment.ReauthenticationPressedListener {

    /**
     * ThisClassName
     */
    private static final String CLASS = "";

    private static final boolean DEBUG = false;

    
    private static final String EXTRA_KEY_STARTUP_ANIMATION =
            "";
    
    private static final String EXTRA_KEY_STARTUP_ANIMATION_MINUSONE =
            "";

    
    private static final String EXTRA_KEY_IS_MINUSONE = "";

    
    /**
     * Set as the activity result in onAttachFragment whenever a ConfigWebViewBaseFragment
     * attaches, so the caller learns a web view settings screen was opened.
     */
    public static final int RESULT_CODE_WEBVIEW_SETTINGS_COMPLETE = 1;

    /**
     * fragmentPermission notify callback
     */
    private ConfigPermissionCallback mConfigPermissionCallback = null;

    /**
     * dialog
     */
    private AlertDialog mDialog = null;

    /**
     * dialog
     */
    private AlertDialog mErrorDialog = null;

    /**
     * BroadcastReceiver
     */
    private BroadcastReceiver mDismissKeyguardReceiver = null;

    /**
     * backKeyflag
     */
    private boolean mIsBackKey = true;
    /**
     * true while the sound model is loading.
     */
    private boolean mIsSoundModelLoading = false;
    /**
     * Sound model loadingViewlayout
     */
    private View mSoundModelLoadingBackGroundView = null;
    /**
     * Sound model loadingViewlayout
     */
    private View mSoundModelLoadingProgressView = null;

    /**
     * dismiss dialogStore
     */
    private DialogStore mUiDialogStore;

    /**
     * PlayBillingLibraryManager instance.
     */
    private PlayBillingLibraryManager mBillingManager;

    /**
     * PlayBillingLibraryManager processing flag.
     */
    private boolean mIsPlayBillingInProcess = false;



    /**
     * Finishes to the top screen and plays the close animation in tablet mode.
     */
    @Override
    public void finishTransitionTop() {
	// The base transition runs first; only in tablet mode is the close transition then overridden
	// with the ui_contents_finish_out exit animation.
	super.finishTransitionTop();
	if (DeviceUtils.isTabletMode(this)) {
	    AnimationUtils.closeOverrideActivityTransition(this,
		    0,
		    R.anim.ui_contents_finish_out);
	}
    }


    /**
     * Toolbar of this screen.
     */
    private Toolbar mToolbar;


    /**
     * Toast shown while the back key is disabled.
     */
    private Toast mBackKeyDisableToast = null;


    /**
     * Activity for notice apps when finished.
     */
    private boolean mIsFinishedTriggerActivity = false;

    /**
     * report device auth in profile
     */
    private DeviceAuthenticateDelegate mProfileDeviceAuthenticateDelegate =
            null;

    /**
     * auth report waitingtransition fragment
     */
    boolean mWaitingTransitionProfile = false;

    /**
     * Receiver for hardware always-voice service conflicts.
     */
    private HardwareAlwaysVoiceServiceConflictReceiver mHardwareAlwaysVoiceServiceConflictReceiver =
            null;

    /**
     * recognition voice service receive
     */
    private BroadcastReceiver mHardwareVoiceRecognitionServiceRestartReceiver
    = new BroadcastReceiver() {
        // Local broadcast receiver registered in onCreate and unregistered in onDestroy; it ends
        // the sound model loading state.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            
            // Only a visible overlay is dismissed. The background becomes INVISIBLE only when its
            // fade-out ends, so this check skips an overlay that was never shown or is already
            // hidden.
            if (mSoundModelLoadingBackGroundView.getVisibility() ==
                    View.VISIBLE) {
                
                // Starts the chained fade-out (progress first, then background) and clears the
                // loading flag so onBackEvent handles the back key again.
                startSoundModelProgressDismissAnimation();
                setIsSoundModelLoading(false);
            }
        }
    };

    /**
     * Report device authentication callback
     */
    private final DeviceAuthenticateDelegate.DeviceAuthenticationCallbacks mProfileDeviceAuthenticationCallbacks
    = new DeviceAuthenticateDelegate.DeviceAuthenticationCallbacks() {

	// In the first segment, when the delegate shows its step without a device check,
	// authentication is skipped at once; other segments do nothing here.
	@Override
	public void show(boolean isCheckDevice) {
	    if (DAppUtil.isFirstSegment(DAgentConfigActivity.this)) {
		if (!isCheckDevice) {
		    mProfileDeviceAuthenticateDelegate
			    .onSkipAuthentication();
		}
	    }

	}

	// Only logs: a hide without a device check in the first segment means the user was sent to the
	// device settings.
	@Override
	public void hide(boolean isCheckDevice) {
	    if (DAppUtil.isFirstSegment(DAgentConfigActivity.this)) {
		if (!isCheckDevice) {
		    //Device moved to setting.
		    UserExperienceLog
			.event(UxEvent.PROFILE_DEVICE_AUTH_JUMP);
		}
	    }
	}

	// An automatic authentication failure shows the start-launcher error dialog, which replaces
	// whatever dialog is tracked in mDialog.
	@Override
	public void doAutoAuthError() {
	    showErrorDialogStartLauncher();
	}

	// With a matching setting the profile screen opens directly (isTransitionTop true). Otherwise
	// the transition is deferred: the flag is consumed in onResume, once the user returns from the
	// device settings.
	@Override
	public void onDeviceAuthenticationWithoutLockState(
		boolean isSameSetting) {
	    if (isSameSetting) {
		transitionFragmentAfterDeviceAuthentication(true);
	    } else {
		mWaitingTransitionProfile = true;
	    }
	}

	// Passes false, so when the intent flag is absent commitConfigFragment gets the profile key
	// with isCheckPrivacy false and routes it through execProfileDeviceAuthentication.
	@Override
	public void onDeviceAuthenticationSuccess() {
	    transitionFragmentAfterDeviceAuthentication(false);
	}

	// Analytics only. In the first segment it logs a mismatch, a match or a cancel, and screen
	// state is not changed.
	@Override
	public void onCheckDeviceAuthenticationResult(boolean isSuccess,
		boolean isSameSetting) {
	    if (DAppUtil.isFirstSegment(DAgentConfigActivity.this)) {
		if (isSuccess) {
		    if (!isSameSetting) {
			//Device setting change.
			UserExperienceLog
			    .event(UxEvent.PROFILE_DEVICE_AUTH_RETURN_DEVICE_MISMATCH);
		    } else {
			//Device setting match.
			UserExperienceLog
			    .event(UxEvent.PROFILE_DEVICE_AUTH_RETURN_OK);
		    }
		} else {
		    //Device auth cancel.
		    UserExperienceLog
			.event(UxEvent.PROFILE_DEVICE_AUTH_RETURN_NO);
		}
	    }
	}

	// Both cancel results share the cancel path. Every other result falls to the default branch
	// and is ignored here.
	@Override
	public void onDeviceAuthenticationResult(DeviceAuthenticateDelegate.DeviceAuthenticationResult result) {
	    // The delegate reports a cancelled lock setting or device credential as a result.
	    switch (result) {
	    case DEVICE_LOCK_SETTING_CANCEL:
	    case DEVICE_AUTHENTICATE_CANCEL:
		onDeviceLockSettingCancel();
		break;
	    default:
		break;
	    }
	}

	// A cancelled lock setting or credential ends in the finish dialog with the generic config
	// error text.
	public void onDeviceLockSettingCancel() {
	    showFinishDialogStartLauncher(R.string.config_error_dialog_text);
	}

	// A successful lock setting opens the profile screen directly, with no second authentication
	// pass.
	public void onDeviceLockSettingSuccess() {
	    transitionFragmentAfterDeviceAuthentication(true);
	}

	// Analytics only, logged when the device lock setting dialog appears in the first segment.
	public void onShowDeviceSettingDialog() {
	    if (DAppUtil.isFirstSegment(DAgentConfigActivity.this)) {
		//Dialog of device setting was displayed.
		UserExperienceLog
		    .event(UxEvent.PROFILE_DEVICE_AUTH_DISPLAY);
	    }
	}

	// A failed API authentication leaves the settings and goes back to the top screen.
	public void onApiAuthenticationFailure() {
	    finishTransitionTop();
	}
    };

    /**
     * Unregisters the keyguard dismiss receiver if it is registered.
     */
    private void doUnregisterReceiverIfRegistered() {
        // The null check makes this safe to call more than once. Nulling afterwards matters
        // because unregistering a receiver that is not registered throws IllegalArgumentException.
        if (null == mDismissKeyguardReceiver) {
            return;
        }

        unregisterReceiver(mDismissKeyguardReceiver);
        mDismissKeyguardReceiver = null;
    }

    /**
     * Chooses and shows the fragment requested by the intent.
     */
    private void choiceFragment(final Intent intent) {
        // A null intent shows nothing, and the current back stack stays as it is.
        if (intent == null) {
            return;
        }

        // When the intent asks for profile authentication, no screen is committed here; the
        // delegate's callbacks later reach transitionFragmentAfterDeviceAuthentication. The
        // delegate is created in onCreate, so after onCreate the null test does not block this
        // path.
        if (intent.getBooleanExtra(TimerTextHelper.decode("", 451), false)
                && mProfileDeviceAuthenticateDelegate != null) {
            // Exec device authentication.
            execProfileDeviceAuthentication();
            return;
        }

        // Get Item ID.
        int id = intent.getIntExtra(TimerTextHelper.decode("", 3), -1);

        // Check end point URL.
        String configUrl = intent.getStringExtra(TimerTextHelper.decode("", 68));
        // When true, the top menu fragment is placed under the requested screen, so back returns
        // to the menu instead of closing the activity.
        boolean openNewStack =
                intent.getBooleanExtra(TimerTextHelper.decode("", 4),
                        false);

        // An explicit id wins. Otherwise a non-empty URL is mapped to a screen id, and only with
        // neither is the launch type used.
        if (id == -1) {
            if (configUrl != null && configUrl.compareTo("") != 0) {
                id = ConfigUrlUtils.getExtraConfigScreenId(configUrl);
            } else {
                // Only 0 to 2 are accepted; anything else falls back to 0.
                int launchType = 0;
                int requestedLaunchType = intent.getIntExtra(TimerTextHelper.decode("", 231), 0);
                // Clamps the launch type to 0..2. For example, a requested 5 is logged and treated
                // as 0, which opens the web top screen and finishes this activity.
                if (requestedLaunchType >= 0 && 2 >= requestedLaunchType) {
                    launchType = requestedLaunchType;
                } else {
                    MascotLog.debug(TimerTextHelper.decode("", 2451));
                }
                // Types 0 and 2 open a separate web view activity and finish this one, each with
                // its own data URI; only type 1 continues and is used as the screen id.
                if (launchType == 0 || launchType == 2) {
                    Intent intentTopWebView = new Intent(TimerTextHelper.decode("", 32));
                    intentTopWebView.addCategory(TimerTextHelper.decode("", 377));
                    intentTopWebView.addCategory(TimerTextHelper.decode("", 4));
                    if (launchType == 0) {
                        intentTopWebView.setData(Uri.parse(TimerTextHelper.decode("", 145)));
                    } else {
                        intentTopWebView.setData(Uri.parse(TimerTextHelper.decode("", 121)));
                    }
                    startActivity(intentTopWebView);
                    finish();
                    return;
                }
                id = launchType;
            }
        }

        // An id with no enum entry, or an entry without a fragment, leaves the activity unchanged,
        // with no screen and no error.
        DAgentConfigEnum.ConfigMenuTop config =
                DAgentConfigEnum.ConfigMenuTop.valueOf(id);
        Fragment fragment = config != null ? config.getConfigFragment() : null;
        if (fragment == null) {
            return;
        }
        // A new screen drops the previous screen's permission listener, so permission results no
        // longer reach a fragment that is about to be replaced.
        mConfigPermissionCallback = null;
        Bundle bundle = new Bundle();
        bundle.putString(TimerTextHelper.decode("", 1125), configUrl);
        bundle.putBoolean(TimerTextHelper.decode("", 10), openNewStack);

        // Only screen id 22 gets this extra boolean argument.
        if (id == 22) {
            bundle.putBoolean(TimerTextHelper.decode("", 3), true);
        }

        fragment.setArguments(bundle);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // The permission fragment goes into its own container in the same transaction, so it
        // enters and leaves the back stack together with the screen.
        if (DAgentConfigEnum.ConfigMenuTop.isNeedPermissionCheck(id)) {
            if (DeviceUtils.isTabletMode(this)) {
                ft.replace(R.id.content_permission, PermissionFragment.newInstance(R.id.content_permission));
            } else {
                ft.replace(R.id.content_permission, PermissionFragment.newInstance());
            }
        }

        // Committed in its own transaction ahead of ft, so the back stack holds the top menu and
        // then the requested screen: two entries, and one back press pops to the menu.
        if (openNewStack) {
            // The top fragment is committed first so that it stays below the requested one.
            FragmentTransaction topTransaction = fm.beginTransaction();
            topTransaction.replace(R.id.content, new DAgentConfigTopFragment());
            topTransaction.addToBackStack(null);
            topTransaction.commit();
        }

        ft.replace(R.id.content, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Handles the back behavior.
     * Goes back in the WebView history if there is one,
     * otherwise leaves the fragment or finishes.<br>
     * @param isTabletOrientationChange true to skip the WebView history<br>
     */
    public void backBehavior(boolean isTabletOrientationChange) {
        // Acquire the current FragmentManager.
        FragmentManager fgm = getSupportFragmentManager();
        // Shared with the disconnect dialog; unlike onBackEvent it does not check the back key
        // lock, the loading state or the billing dialog.
        Fragment fragment = fgm.findFragmentById(R.id.content);
        if (fragment instanceof ConfigWebViewBaseFragment) {
            ConfigWebViewBaseFragment webViewFragment = (ConfigWebViewBaseFragment) fragment;
            webViewFragment.onBackKeyPressed();
            // backHistoryWebView returning true means the web view went back one page, so the
            // screen stays. On a tablet orientation change the history is skipped and the fragment
            // is left.
            if (isTabletOrientationChange || !DAgentConfigUtils.backHistoryWebView(webViewFragment)) {
                webViewFragment.onBackFragment();
            } else {
                return;
            }
        }
        // back Stack Count.
        if (fgm.getBackStackEntryCount() <= 1) {
            Intent intent = getIntent();
            // Before finishing, the top screen is started again only when the intent flag is set
            // and finishTriggerActivityIfTabletMode has already closed the activity that launched
            // this one.
            if (intent.getBooleanExtra(TimerTextHelper.decode("", 31), false)
                    && mIsFinishedTriggerActivity) {
                startActivity(IntentUtils.createTopIntent(this));
            }
            // Out the animation of the activity.
            finish();
        } else {
            fgm.popBackStackImmediate();
        }
    }

    /**
     * Shows the config fragment matching the key.<br>
     * @param configKey fragment search key
     */
    @Override
    public void commitConfigFragment(String configKey) {
        // Public entry used by the top fragment. Passing false means the profile key always goes
        // through device authentication first.
        commitConfigFragment(configKey, false);
    }

    /**
     * fragmentpermissionnotify callbackregistered<br>
     * @param callback callback information
     */
    public void setConfigPermissionCallback(
            ConfigPermissionCallback callback) {
        // Receives PermissionFragment results through onPermissionFragmentResult until the next
        // screen commit resets it to null.
        mConfigPermissionCallback = callback;
    }

    /**
     * Returns whether the sound model is loading.<br>
     */
    public boolean getIsSoundModelLoading() {
        // Callers use this to ignore input while the overlay is up; onBackEvent itself returns
        // early while it is true.
        return mIsSoundModelLoading;
    }

    /**
     * Sets whether the sound model is loading.<br>
     * @param isSoundModelLoading loading state<br>
     */
    public void setIsSoundModelLoading(boolean isSoundModelLoading) {
        mIsSoundModelLoading = isSoundModelLoading;
    }

    /**
     * Fades out the sound model loading background.<br>
     */
    public void startSoundModelLoadingBackGroundDismissAnimation() {
        // Last step of the dismiss chain: fades to alpha 0 over 250 ms, then hides the view so it
        // stops covering the window. A cancelled animation leaves it visible.
        mSoundModelLoadingBackGroundView.animate().setDuration(250L).alpha(0f)
                .setInterpolator(new LinearInterpolator()).setListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mSoundModelLoadingBackGroundView
                        .setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        }).start();
    }

    /**
     * Fades in the sound model loading background and blocks touches.<br>
     */
    @Override
    public void startSoundModelLoadingBackGroundShowingAnimation() {
        // Must be made visible before the fade-in. The touch listener consumes every touch, so the
        // screens under the overlay cannot be used while loading.
        mSoundModelLoadingBackGroundView.setVisibility(View.VISIBLE);
        mSoundModelLoadingBackGroundView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        mSoundModelLoadingBackGroundView.animate().setDuration(250L).alpha(1f)
                .setInterpolator(new LinearInterpolator()).setListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The progress indicator fades in only after the background finishes, giving the
                // sequence background then progress; dismissal runs the reverse order.
                startSoundModelProgressShowingAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        }).start();
    }

    /**
     * Shows the dialog.<br>
     * @param dialog dialog to show
     */
    public synchronized void configShowDialog(AlertDialog dialog) {
        // Only one dialog is tracked at a time: the previous one is dismissed before the new one
        // replaces it. The argument must not be null, because show() is called on it.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = dialog;
        mDialog.show();
    }

    /**
     * Dismisses the dialog.<br>
     * @param dialog dialog to dismiss
     */
    public synchronized void configDismissDialog(AlertDialog dialog) {
        // Acts only when the given dialog is the one being tracked, so a stale reference cannot
        // close a newer dialog.
        if (mDialog == dialog && mDialog != null) {
            mDialog.dismiss();
            configDismissDialogInfo(dialog);
        }
    }

    /**
     * Clears the dialog information.<br>
     * @param dialog dismissed dialog
     */
    public synchronized void configDismissDialogInfo(AlertDialog dialog) {
        // Clears the reference without dismissing; used when the dialog was already closed by
        // other means.
        if (mDialog == dialog) {
            mDialog = null;
        }
    }

    /**
     * Super class method overrides.
     */
    @Override
    public void finish() {
        // The exit transition is overridden after super.finish() on every device, while
        // finishTransitionTop adds it only in tablet mode.
        super.finish();
        AnimationUtils.closeOverrideActivityTransition(this,
                0, R.anim.ui_contents_finish_out);
    }

    /**
     *Hidden tool bar.
     */
    @Override
    public void hideToolBar() {
        // mToolbar is null after onDestroy, so this and showToolBar do nothing then.
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);

        }
    }

    /**
     *Redisplay toolbar.
     */
    @Override
    public void showToolBar() {
        if (mToolbar != null) {
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     *Set a flag until the Play Billing Library transitions to a process.
     * @return flag
     */
    @Override
    public boolean getPlayBillingInProcess() {
        // True between billing events 2 and 3, and cleared by event 1 or a new onCreate. While
        // true, isAuthUserChangeShowDialog returns false.
        return mIsPlayBillingInProcess;
    }

    /**
     * Fades in the sound model loading progress.
     */
    public void startSoundModelProgressShowingAnimation() {
        // Made visible before the fade to alpha 1. A null listener replaces any listener left on
        // the animator by the dismiss chain.
        mSoundModelLoadingProgressView.setVisibility(View.VISIBLE);
        mSoundModelLoadingProgressView.animate().setDuration(250L).alpha(1f)
                .setInterpolator(new LinearInterpolator()).setListener(null)
                .start();
    }



    /**
     * Fades out the progress, then the background.
     */
    public void startSoundModelProgressDismissAnimation() {
        // First step of the dismiss chain. Its end callback starts the background fade-out, so the
        // two views never fade at the same time.
        mSoundModelLoadingProgressView.animate().setDuration(250L).alpha(0f)
                .setInterpolator(new LinearInterpolator())
                .setListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        startSoundModelLoadingBackGroundDismissAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }
                }).start();

    }

    /**
     * Runs the device authentication for the profile screen.
     */
    private void execProfileDeviceAuthentication() {
        // The delegate is created lazily here as well as in onCreate, so this method also works
        // when called before onCreate has set it.
        if (mProfileDeviceAuthenticateDelegate == null) {
            mProfileDeviceAuthenticateDelegate =
                    new DeviceAuthenticateDelegate();
        }

        // Profile device auth sequences.
        ArrayList<DeviceAuthenticateDelegate.DeviceAuthenticationSequence> sequence = new ArrayList<>();
        sequence.add(DeviceAuthenticateDelegate
                .DeviceAuthenticationSequence.SEQUENCE_OIDC_AUTHENTICATE);
        sequence.add(DeviceAuthenticateDelegate
                .DeviceAuthenticationSequence.SEQUENCE_RP_AUTHENTICATE);
        sequence.add(
                DeviceAuthenticateDelegate
                        .DeviceAuthenticationSequence.SEQUENCE_RP_RETAKE_SESSION_ID);
        sequence.add(
                DeviceAuthenticateDelegate
                        .DeviceAuthenticationSequence
                        .SEQUENCE_RP_RETAKE_SESSION_ID_NO_CHECK);
        sequence.add(DeviceAuthenticateDelegate
                .DeviceAuthenticationSequence.SEQUENCE_SHOW_DIALOG);
        sequence.add(DeviceAuthenticateDelegate
                .DeviceAuthenticationSequence.SEQUENCE_DEVICE_AUTHENTICATE);

        DeviceAuthenticateInformation deviceAuthenticateInformation
                = new DeviceAuthenticateInformation() {
            @Override
            public boolean excludeDeviceAuthenthication(Context context) {
                super.excludeDeviceAuthenthication(context);

                // The super result is discarded. Device authentication is excluded (true) for any
                // screen lock usage setting other than 1; for example, a setting of 0 returns
                // true.
                if (DAgentConfigUtils.getScreenLockUsageSetting(DAgentConfigActivity.this) != 1) {

                    return true;
                } else {
                    return false;
                }
            }
        };

        // profile delegateDevice Authentication
        mProfileDeviceAuthenticateDelegate
                .execDeviceAuthenticationSequence(this,
                        sequence,
                        new LockSettingDialogInformation(
                                getString(R.string.profile_device_lock_setting_dialog_title),
                                getString(R.string.profile_device_lock_setting_dialog_text),
                                true, TimerTextHelper.decode("", 165),
                                false, true),
                        deviceAuthenticateInformation,
                        mProfileDeviceAuthenticationCallbacks);
    }

    /** The error screen's re-authenticate button after it was recreated without its listener. */
    @Override
    public void onReauthenticationPressed() {
        // Passes false, so without the intent flag the profile key goes through
        // execProfileDeviceAuthentication again.
        transitionFragmentAfterDeviceAuthentication(false);
    }

    /**
     * Shows the fragment after device authentication.<br>
     * @param isTransitionTop  true:Return to the top screenfalse:Does not return the top screen
     */
    final void transitionFragmentAfterDeviceAuthentication(
	    final boolean isTransitionTop) {
	// When the intent flag is set, the screen comes from the intent, as at launch; otherwise the
	// profile screen is committed by key.
	Intent intent = getIntent();
	if (intent != null
	    && intent.getBooleanExtra(TimerTextHelper.decode("", 90), false)) {
            // Going to the top clears one intent extra and stores the intent again, so this
            // choiceFragment call and later getIntent calls see the changed value.
            if (isTransitionTop) {
                intent.putExtra(TimerTextHelper.decode("", 23), false);
		setIntent(intent);
	    }
	    choiceFragment(intent);
	} else {
	    // isTransitionTop is passed as isCheckPrivacy: true commits the profile screen directly,
	    // and false starts device authentication again.
	    commitConfigFragment(getString(R.string.config_profile_key), isTransitionTop);
        }
    }

    /**
     *error DialogImplementation<br>
     * @param dialog
     */
    private synchronized void showErrorDialogModal(
            DialogModal dialog, String tag) {
        // executePendingTransactions runs the show transaction now, so getDialog returns the
        // created dialog instead of null. The cast requires the DialogModal's dialog to be an
        // AlertDialog.
        dialog.show(getSupportFragmentManager(), tag);
        getSupportFragmentManager().executePendingTransactions();
        mErrorDialog = (AlertDialog) dialog.getDialog();
        // The error dialog replaces the tracked dialog, so configDismissDialogInfo and
        // dimissDialog can later clear it like any other dialog.
        if (null != mDialog) {
            mDialog.dismiss();
        }
        mDialog = mErrorDialog;
    }

    /**
     *<li>displayDisplay an error dialog.</li><br>
     */
    public void showErrorDialogStartLauncher() {
        // Used when automatic device authentication fails.
        showErrorDialogModal(
                new ErrorStartLauncherDialog(this),
                TimerTextHelper.decode("", 1421));
    }

    /**
     *<li>Server communication errorerror DialogImplementation.</li><br>
     */
    public void showDisconnectDialogStartLauncher() {
        // The dialog also gets this activity as its listener, so its button reaches
        // disConnectStartLauncherClick.
        this.showErrorDialogModal(
                new DisconnectStartLauncherDialog(this, this),
                XorStringDecoder.decode(148, ""));
    }

    /**
     *<li>Disconnect dialogclick handler. </li><br>
     */
    @Override
    public void disConnectStartLauncherClick() {
        // Passing false keeps the web view history step, so the disconnect button may only go back
        // one page instead of leaving the screen.
        this.backBehavior(false);
    }

    /**
     *<li>Shows the finish dialog.</li><br>
     */
    public void showFinishDialogStartLauncher(int resId) {
        // resId is the message shown. The cancel path passes config_error_dialog_text.
        this.showErrorDialogModal(
                new FinishStartLauncherDialog(this, resId),
                TimerTextHelper.decode("", 1271));
    }

    /**
     *<li>Shows the restart dialog.</li><br>
     */
    public void showRestartDialogStartLauncher() {
        // Uses the same path as the other error dialogs, so it also replaces the tracked mDialog.
        this.showErrorDialogModal(
                new ResetAppDialog(this),
                XorStringDecoder.decode(112, ""));
    }

    /**
     * dismiss UiDialog.
     */
    private void dismissAllUiDialog() {
        // The store is created in onCreate; the null check covers calls made before that.
        if (mUiDialogStore != null) {
            mUiDialogStore.dismissAllDialogFragment();
        }
    }

    /**
     * Handles the back event.<br>
     */
    @Override
    public void onBackEvent() {
        // BillingLibraryManagerIf there is something, we will try to close the dialog.
        if (mBillingManager != null) {
            // The billing manager gets the first chance: if it closed its own dialog, the back
            // press is used up.
            boolean isDialogClosed = mBillingManager.onBackPressed();
            if (isDialogClosed) {
                return;
            }
        }
        
        // mIsBackKey is false after a permission result other than 1. In that case a toast is
        // shown and nothing is popped.
        if (mIsBackKey) {
            // While the sound model loads, the back press is dropped, so the overlay cannot be
            // left half finished.
            if (mIsSoundModelLoading) {
                return;
            }
            
            FragmentManager fgm = getSupportFragmentManager();
            if (fgm == null) {
                return;
            }

            // Acquire the current FragmentManager.
            Fragment fragment = fgm.findFragmentById(R.id.content);
            if (fragment instanceof ConfigWebViewBaseFragment) {
                ConfigWebViewBaseFragment webViewFragment = (ConfigWebViewBaseFragment) fragment;
                webViewFragment.onBackKeyPressed();
                // A web view that went back in its history keeps the screen. If an advertisement
                // is showing instead, the whole activity finishes.
                if (DAgentConfigUtils.backHistoryWebView(webViewFragment)) {
                    return;
                } else if (AdvertisementDetailFragment.isAdvertisementShowing()) {
                    finish();
                    return;
                }
                webViewFragment.onBackFragment();
            }
            // back Stack Count.
            if (fgm.getBackStackEntryCount() <= 1) {
                Intent intent = getIntent();
                if (intent.getBooleanExtra(TimerTextHelper.decode("", 5), false)
                        && mIsFinishedTriggerActivity) {
                    startActivity(IntentUtils.createTopIntent(this));
                }
                // Out the animation of the activity.
                finishTransitionTop();
            } else {
                fgm.popBackStackImmediate();
            }
        } else {
            // The previous toast is cancelled first, so repeated presses restart one toast instead
            // of queuing several.
            if (mBackKeyDisableToast != null) {
                mBackKeyDisableToast.cancel();
            }
            mBackKeyDisableToast = Toast.makeText(this,
                    getString(R.string.back_key_deterrence_toast),
                    Toast.LENGTH_LONG);
            mBackKeyDisableToast.show();
        }
    }

    /**
     * Back key handling.
     */
    @Override
    public void onBackPressed() {
        // Legacy back key path. On API 33 and later the dispatcher callback registered in onCreate
        // also ends in onBackEvent.
        onBackEvent();
    }

    /**
     * Super class method overrides.
     */
    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        // Only calls the base class; nothing here reacts to the configuration change.
        super.onConfigurationChanged(newConfig);
    }

    /**
     *<li>Releases the toolbar, receivers, dialogs and the loading view.</li><br>
     */
    @Override
    public final void onDestroy() {
        // Nulling the toolbar turns the toolbar setters into no-ops for any late calls.
        super.onDestroy();
        mToolbar = null;
        doUnregisterReceiverIfRegistered();
	    safeDialogDismiss();

        // Sound recognition model loading screen receiver release.
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(mHardwareVoiceRecognitionServiceRestartReceiver);

        // The overlay was added to the decor view by hand in onCreate, so it is removed here the
        // same way.
        if (mSoundModelLoadingBackGroundView != null) {
            
            ViewParent parent = mSoundModelLoadingBackGroundView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mSoundModelLoadingBackGroundView);
            }
        }

        // The conflict receiver may already be unregistered by hardwareAlwaysVoiceServiceConflict.
        // The null check prevents a second unregister.
        if (mHardwareAlwaysVoiceServiceConflictReceiver != null) {
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(mHardwareAlwaysVoiceServiceConflictReceiver);
            mHardwareAlwaysVoiceServiceConflictReceiver = null;
        }
    }

    /**
     * Shows the config fragment matching the key.<br>
     * @param configKey fragment search key
     * @param isCheckPrivacy true when the profile authentication is already done
     */
    private void commitConfigFragment(final String configKey,
            final boolean isCheckPrivacy) {
        // Scans every enum entry without breaking, so if two entries share a key the last match
        // wins. An unknown key commits nothing.
        DAgentConfigEnum.ConfigMenuTop[] tops =
                DAgentConfigEnum.ConfigMenuTop.values();
        Fragment showFragment = null;
        boolean isNeedPermissionCheck = true;

        for (DAgentConfigEnum.ConfigMenuTop top : tops) {
            if (configKey.equals(top.getPreferenceKey(getApplicationContext()))) {
                // Without isCheckPrivacy the profile key never opens its screen here; it only
                // starts the authentication sequence.
                if (!isCheckPrivacy && configKey.equals(getString(R.string.config_profile_key))) {
                    execProfileDeviceAuthentication();
                    return;
                }
                showFragment = top.getConfigFragment();
                isNeedPermissionCheck = DAgentConfigEnum.ConfigMenuTop.isNeedPermissionCheck(top.getId());
            }
        }

        if (showFragment == null) {
            return;
        }
        // Reset the interface.
        mConfigPermissionCallback = null;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // Screens without a permission check remove any permission fragment left by an earlier
        // screen, so it does not stay over the new one.
        if (isNeedPermissionCheck) {
            if (DeviceUtils.isTabletMode(this)) {
            	ft.replace(R.id.content_permission, PermissionFragment.newInstance(R.id.content_permission));
        	} else {
        		ft.replace(R.id.content_permission, PermissionFragment.newInstance());
        	}
        } else {
            Fragment fragmentOld = getSupportFragmentManager().findFragmentById(R.id.content_permission);
            if (fragmentOld != null) {
                ft.remove(fragmentOld);
            }
        }
        ft.replace(R.id.content, showFragment);
        ft.addToBackStack(null);
        // Allows state loss because this runs from authentication callbacks and onResume, possibly
        // after state was saved; a plain commit would throw then.
        ft.commitAllowingStateLoss();
    }

    /**
     * Always true, so this screen always allows going back to the top.
     */
    @Override
    public boolean canBackTransitionTop() {
	return true;
    }

    /**
     * @return layout id of the belt
     */
    @Override
    public int getBeltLayoutId() {
        // Supplies the base activity with the outer layout resource that frames this screen.
        return R.layout.base_layout;
    }

    /**
     * PlayBillingLibraryManagerCallback override
     *
     * @param manager PlayBillingLibraryManager instance.
     * @param event   PlayBillingLibraryManager Event.
     */
    @Override
    public void onPlayBillingLibraryManagerEvent(final PlayBillingLibraryManager manager, final int event) {
        // Event 0 keeps the manager so onBackEvent can close billing dialogs. Event 1 drops it and
        // clears the flag. Events 2 and 3 set and clear the in-process flag. Other codes are
        // ignored.
        switch (event) {
            case 0:
                mBillingManager = manager;
                break;
            case 1:
                mBillingManager = null;
                mIsPlayBillingInProcess = false;
                break;
            case 2:
                mIsPlayBillingInProcess = true;
                break;
            case 3:
                mIsPlayBillingInProcess = false;
                break;
	    default:
		break;
        }
    }

    /**
     * UiDialogNotifier override
     *
     * @param dialog UiDialogFragment instance.
     * @param tag Dialog tag.
     */
    @Override
    public synchronized void onRequestShowUiDialog(final UiDialogFragment dialog, final String tag) {
        // While paused the request is not passed to the store, so that dialog is not shown by this
        // call.
        if (!isPause()) {
            mUiDialogStore.requestShowDialog(dialog, tag);
        }
    }

    /**
     * UiDialogNotifier override
     *
     * @param tag Dialog tag.
     */
    @Override
    public synchronized void onDismissUiDialog(final String tag) {
        // Dismissal goes through the store by tag, even while paused.
        mUiDialogStore.dismissDialog(tag);
    }

    /**
     * Method description restoring the savedinstancestate.<br>
     */
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the trigger-finished flag. Bundle.getBoolean gives false when the key is
        // missing.
        if (savedInstanceState != null) {
            mIsFinishedTriggerActivity
                    = savedInstanceState.getBoolean(TimerTextHelper.decode("", -95));
        }
    }

    /**
     * dump save instance state.
     *
     * @param bundle
     */
    private synchronized void saveDialogStoreState(final Bundle bundle) {
        // The store writes its own state into the same bundle that onCreate later gives back to
        // onRestoreInstanceState.
        mUiDialogStore.onSaveInstanceState(bundle);
    }

    /**
     * Method description instance save.<br>
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the dialog store and the trigger-finished flag, so back handling still knows after
        // recreation whether to start the top screen.
        super.onSaveInstanceState(outState);
        saveDialogStoreState(outState);
        outState.putBoolean(XorStringDecoder.decode(-23, ""),
                mIsFinishedTriggerActivity);
    }

    /**
     * dismiss dialog and DialogInformation initialization.
     */
    public synchronized void safeDialogDismiss() {
        // Dismisses and forgets the tracked dialog, then every UiDialogFragment in the store.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        dismissAllUiDialog();
    }

    /**
     * DismissDialogListener override.
     *
     * @param dialog dismiss dialog.
     */
    @Override
    public void dimissDialog(final AlertDialog dialog) {
        // Called by DialogModal when its dialog closes; the reference is cleared only if it is
        // still the tracked one.
        configDismissDialogInfo(dialog);
    }


    /**
     * Registers the receiver for hardware always-voice service conflicts.
     */
    private void notifyHardwareAlwaysVoiceServiceOn() {
        // Builds the filter each call, but registers only while no receiver exists, so a second
        // call adds no second registration and applies no new filter.
        IntentFilter filter = new IntentFilter();
        com.google.firebase.perf.transport.a_2.b(46, "", filter);
        com.google.firebase.perf.transport.a_2.b(4, "", filter);
        filter.addAction(XorStringDecoder.decode(79, ""));

        if (mHardwareAlwaysVoiceServiceConflictReceiver == null) {
            // The receiver reports to hardwareAlwaysVoiceServiceConflict on this activity, which
            // unregisters it after one delivery.
            mHardwareAlwaysVoiceServiceConflictReceiver = new HardwareAlwaysVoiceServiceConflictReceiver(this);
            LocalBroadcastManager.getInstance(this).registerReceiver(
                    mHardwareAlwaysVoiceServiceConflictReceiver, filter);
        }
    }

    /**
     *Notification of the Always voice desktop icon.
     * @param intent Answer intent.
     */
    @Override
    public void hardwareAlwaysVoiceServiceConflict(final Intent intent) {
        // Only an AlwaysVoiceConfigFragment shown in the content container gets the broadcast; on
        // other screens it is dropped.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.content);
        if (fragment != null
                && fragment instanceof AlwaysVoiceConfigFragment) {
            AlwaysVoiceConfigFragment alwaysVoiceFragment =
                    (AlwaysVoiceConfigFragment) fragment;
            alwaysVoiceFragment.onReceiveHwAlwaysBroadcast(this, intent);
        }
        // One-shot: after the first broadcast the receiver is gone until another successful
        // request code 2 result registers it again. LocalBroadcastManager keeps one instance per
        // application, so the application context reaches the same manager.
        if (mHardwareAlwaysVoiceServiceConflictReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .unregisterReceiver(mHardwareAlwaysVoiceServiceConflictReceiver);
            mHardwareAlwaysVoiceServiceConflictReceiver = null;
        }
    }

    /**
     *OnFragmentInteractionListener interface.
     * @param interaction interaction value.
     */
    @Override
    public void onFragmentInteraction(int interaction) {
        // NOOP
    }

    /**
     *PermissionFragment.OnPermissionListener interface.
     * @param result Permission result.
     */
    @Override
    public void onPermissionFragmentResult(int result) {
        // The current screen's callback sees the result first. Then result 1 enables the back key,
        // and any other value disables it.
        if (mConfigPermissionCallback != null) {
            mConfigPermissionCallback.onPermissionInteraction(result);
        }
        if (result != 1) {
            mIsBackKey = false;
        } else {
            mIsBackKey = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 with RESULT_OK starts listening for always-voice service conflicts.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            notifyHardwareAlwaysVoiceServiceOn();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Each web view settings fragment that attaches sets the result, clears the advanced tab
        // cache and sends a card update notice.
        if (fragment instanceof ConfigWebViewBaseFragment) {
            setResult(RESULT_CODE_WEBVIEW_SETTINGS_COMPLETE);
            AdvancedTabContentRequester.getInstance(this).clearCache();
            ExternalApplicationNotice.sendResultCardUpdate(getApplicationContext());
        }
    }

    /**
     * Method description Activity-related process creation.<br>
     *
     *@param savedInstanceState
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // On API 34 and later the open transition is overridden from the intent before any content
        // is set.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AnimationUtils.openOverrideActivityTransition(
                    intent,
                    this);
        }

        // A fresh instance starts with billing not in process, so the auth user change dialog is
        // allowed until billing reports event 2.
        mIsPlayBillingInProcess = false;

        // Tablet mode uses its own layout, which holds the content, permission and toolbar views
        // looked up below.
        if (DeviceUtils.isTabletMode(this)) {
            setContentView(R.layout.config_activity_tablet);
        } else {
            setContentView(R.layout.config_activity);
        }
        mToolbar = findViewById(R.id.toolbar_close);
        // Tint the up indicator of the theme for the toolbar.
        Resources.Theme theme = getTheme();
        // Reads the theme's up indicator so it can be tinted with the back button color before
        // being set on the toolbar.
        int[] attr = new int[] {R.attr.homeAsUpIndicator};
        TypedArray typedArray = theme.obtainStyledAttributes(R.style.AppTheme, attr);
        Drawable upIndicator = getDrawable(typedArray.getResourceId(0, 0));
        if (upIndicator != null) {
            // API 29 and later apply the tint through a BlendMode filter; older versions use the
            // deprecated PorterDuff overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                com.google.firebase.messaging.m.m();
                upIndicator.setColorFilter(
                        com.google.firebase.messaging.m.d(getColor(R.color.action_bar_back_button_color), BlendMode.SRC_IN));
            } else {
            //noinspection deprecation
                upIndicator.setColorFilter(
                        getColor(R.color.action_bar_back_button_color), PorterDuff.Mode.SRC_IN);
            }
        }
        // The TypedArray is recycled only after its resource id has been read.
        typedArray.recycle();

        mToolbar.setNavigationIcon(upIndicator);

        mToolbar.inflateMenu(R.menu.toolbar_menu);
        // Back button of the toolbar.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MascotLog.debug(TimerTextHelper.decode("", 50));
                // Below API 33 this goes through onBackPressed, which calls onBackEvent, so both
                // branches end in the same handler.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    onBackPressed();
                } else {
                    onBackEvent();
                }
            }
        });
        // The store must exist before the restore and dismiss calls that follow, and before any
        // dialog request arrives.
        mUiDialogStore = new DialogStore(getSupportFragmentManager(),
                XorStringDecoder.decode(130, ""));
        // Dialogs restored from saved state are dismissed at once, so a recreated activity starts
        // with no UiDialogFragment showing.
        mUiDialogStore.onRestoreInstanceState(savedInstanceState);
        // initialization dialog
        dismissAllUiDialog();
        // Obtains the shared instance with the application context; the return value is not kept.
        VoiceAgentConfig.getInstance(getApplicationContext());
        // recognition voice receive register.
        IntentFilter filter = new IntentFilter();
        com.google.firebase.perf.transport.a_2.b(3, "", filter);
        com.google.firebase.perf.transport.a_2.c(90, "", filter, "");
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mHardwareVoiceRecognitionServiceRestartReceiver, filter);

        // Sound model loading state display.
        LayoutInflater inflater = getLayoutInflater();
        View view = getWindow().getDecorView();
        // Inflated without a parent and added to the decor view, so the overlay covers the whole
        // window, toolbar included.
        mSoundModelLoadingBackGroundView = inflater.inflate(
                R.layout.config_sound_model_loading, null);

        ((ViewGroup) view).addView(mSoundModelLoadingBackGroundView);

        mSoundModelLoadingProgressView =
                mSoundModelLoadingBackGroundView
                        .findViewById(R.id.waitingSoundModelLoading);

        // Created before choiceFragment runs, which lets its authentication branch proceed.
        mProfileDeviceAuthenticateDelegate
                = new DeviceAuthenticateDelegate();

        Intent initIntent = getIntent();

        // On recreation the fragment manager restores the back stack itself, so a screen is chosen
        // only on a fresh start.
        if (savedInstanceState == null) {
            choiceFragment(initIntent);
        }

        // Log sending.
        Bundle extras = AnalyticsUtils.getLinkIn(initIntent);
        if (extras != null) {
            StatisticsLog.getInstance(this).logEvent(
                    AnalyticsEnum.Event.DAPP_LINK_IN,
                    extras);

        }

        // On API 33 and later back gestures arrive through the dispatcher, which forwards them to
        // onBackEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    () -> onBackEvent());
        }
    }

    /**
     * Clears the back stack and shows the fragment for the new intent.
     * @param intent New Intent.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        // setIntent is needed because backBehavior and transitionFragmentAfterDeviceAuthentication
        // read getIntent later.
        super.onNewIntent(intent);
        setIntent(intent);

        FragmentManager fgm = getSupportFragmentManager();
        // The inclusive pop with a null name empties the whole stack. It is queued, so
        // choiceFragment's transactions run after it; a stack of three entries ends with only the
        // new screen, or the menu and the new screen.
        if (fgm.getBackStackEntryCount() != 0) {
            fgm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        choiceFragment(intent);
        // Log sending.
        Bundle extras = AnalyticsUtils.getLinkIn(intent);
        if (extras != null) {
            StatisticsLog.getInstance(this).logEvent(
                    AnalyticsEnum.Event.DAPP_LINK_IN,
                    extras);
        }
    }

    /**
     *tell Pause process.
     */
    @Override
    public final void onPause() {
        super.onPause();

        // Forwards the pause to the delegate, which is created in onCreate and so is set by now.
        mProfileDeviceAuthenticateDelegate.onPause();
    }

    /**
     * tell Resume process.
     */
    @Override
    public final void onResume() {
        // In multi-window mode only the dialog is shown; the delegate is not resumed and a
        // deferred profile transition waits for a later resume.
        if (isMultiWindowOrShowingMultiWindowDialog()) {
            showMultiWindowDialog();
            super.onResume();
            return;
        }
        super.onResume();

        mProfileDeviceAuthenticateDelegate.onResume();

        // Continue the transition that waited for device authentication.
        if (mWaitingTransitionProfile) {
            mWaitingTransitionProfile = false;

            FragmentManager fgm = getSupportFragmentManager();
            Fragment fragment = fgm.findFragmentById(R.id.content);
            if (fragment != null
                    && fragment instanceof DeviceAuthenticationErrorFragment) {
                fgm.popBackStackImmediate();
            }

            transitionFragmentAfterDeviceAuthentication(true);

        }
    }

    /**
     * Does nothing after onDestroy has cleared the toolbar.
     */
    public void setToolbarTitle(String configWebViewToolbarTitle) {
        if (mToolbar != null) {
            mToolbar.setTitle(configWebViewToolbarTitle);
        }
    }

    /**
     * Item 0 of toolbar_menu is the close button; the menu is inflated in onCreate, so index 0
     * exists.
     */
    public void setToolbarCloseButtonVisible(boolean toolbarCloseButtonVisible) {
        if (mToolbar != null) {
            mToolbar.getMenu().getItem(0).setVisible(toolbarCloseButtonVisible);
        }
    }

    /**
     * Always true for this activity.
     */
    @Override
    public boolean isShowWhenLockedIfPrivacySettingEnabled() {
        return true;
    }


    /**
     *<li>Dismisses the dialogs before the authentication user change dialog is shown.</li>
     */
    @Override
    public synchronized void notifyShowAuthUserChangeDialog() {
	// The tracked dialog may be the error dialog, so it is dismissed here. The separate error
	// dialog reference is only dropped.
	if (mDialog != null) {
	    mDialog.dismiss();
	    mDialog = null;
	}
	if (mErrorDialog != null) {
	    mErrorDialog = null;
	}
    	dismissAllUiDialog();
    }

    /**
     *@return boolean true:show the authentication user change dialog
     */
    @Override
    public boolean isAuthUserChangeShowDialog() {
    	// Only a screen implementing AuthUserChangeInterface decides, and only while billing is
    	// not in process; otherwise the answer is false.
    	final FragmentManager fgm = getSupportFragmentManager();
    	final Fragment fragment = fgm.findFragmentById(R.id.content);
    	if (!mIsPlayBillingInProcess && fragment instanceof AuthUserChangeInterface) {
    		return ((AuthUserChangeInterface) fragment).isAuthUserChangeShowDialog();
    	}
    	return false;
    }

    /**
     * Runs at most once per activity, since the flag is also saved in instance state. Outside
     * tablet mode nothing is sent and the flag stays false.
     */
    public void finishTriggerActivityIfTabletMode() {
        if (mIsFinishedTriggerActivity) {
            return;
        }

        if (DeviceUtils.isTabletMode(this)) {
            Intent finishSettings = new Intent(TimerTextHelper.decode("", -70));
            // sendBroadcastSync delivers to matching local receivers before returning, so the
            // trigger activity is told to finish before the flag is set.
            LocalBroadcastManager.getInstance(this).sendBroadcastSync(finishSettings);
            mIsFinishedTriggerActivity = true;
        }
    }

    // Bridges of the extracted listeners (DeviceAuthResultListener, ViewClickDispatcher 0,
    // chara.download.ActivityBackInvokedCallback 2).
    static void access$100(DAgentConfigActivity activity, boolean isTransitionTop) {
        // Static entry point that lets other classes run the post-authentication transition on a
        // given activity.
        activity.transitionFragmentAfterDeviceAuthentication(isTransitionTop);
    }

    /**
     * Sets the deferred-transition flag read in onResume and returns the value it was given.
     */
    static boolean access$202(DAgentConfigActivity activity, boolean waiting) {
        activity.mWaitingTransitionProfile = waiting;
        return waiting;
    }

    /**
     * The view argument is ignored; the click is handled as an ordinary back event.
     */
    static void invokeBackClick(DAgentConfigActivity activity, View view) {
        activity.onBackEvent();
    }

    /**
     * Public static route to onBackEvent for callers outside this package.
     */
    public static void invokeOnBackEvent(DAgentConfigActivity activity) {
        activity.onBackEvent();
    }
}
