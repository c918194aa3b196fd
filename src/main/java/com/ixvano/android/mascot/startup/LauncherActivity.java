/*
 * Runs the app's startup. On creation and on each new intent, it works out a startup mode from the
 * launching intent and stored values. It then builds a controller for that mode with
 * StartupControllerFactory and posts messages to that controller to step it through a sequence.
 * Fragments, dialogs, permission results and broadcasts report each finished step back through the
 * sequenceCompleted and onDialogActionPerformed callbacks. Those callbacks forward the step to the
 * controller as a message whose what is the previous step, and they drop it when the id names a
 * controller other than the current one. The lifecycle methods pause, resume, save and destroy the
 * controller. Most other methods read mController and assume startupExecutionSetup has already set
 * it.
 */
package com.ixvano.android.mascot.startup;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.DcmAnalyticsApplication;
import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.AnalyticsUtils;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.auth.GetDocomoAccountToken;
import com.ixvano.android.mascot.auth.SettingAuthentication;
import com.ixvano.android.mascot.auth.sdk.AuthenticationProxyActivity;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.ActivityTransitions;
import com.ixvano.android.mascot.configs.BackCallbackRegistry;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.guidance.NavigationManager;
import com.ixvano.android.mascot.info.util.InformationPreferencesUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.startup.ui.BaseStartupFragment;
import com.ixvano.android.mascot.startup.ui.StartupBlankFragment;
import com.ixvano.android.mascot.startup.ui.StartupDialogActivityActionListener;
import com.ixvano.android.mascot.startup.ui.StartupExplanationFragment;
import com.ixvano.android.mascot.startup.ui.StartupLicenseFragment;
import com.ixvano.android.mascot.top.network.AdvancedTabContentRequester;
import com.ixvano.android.mascot.utils.gms.GooglePlayServicesUtil;
import com.ixvano.android.mascot.utils.scheme.UrlSchemeParseUtils;

import org.obrefen.analytics.sdk.DcmTracker;

public class LauncherActivity extends AppCompatBaseActivity implements StartupSequenceListener, StartupDialogActivityActionListener, StartupLiveUxInterface {

    private static final String CLASS_NAME = "";

    public static final String EXTRA_KEY_LUNCHER_SHOW_SYSTEM_ALERT_WINDOW = "";
    private static final int NO_ID = 0;

    /**
     * Request codes handled in onRequestPermissionsResult; any code without a case there sends
     * nothing to the controller.
     */
    static final int REQUEST_PERMISSION = 1;
    private static final String EXTRA_KEY_STARTUP_ANIMATION = "";
    static final int REQUEST_LOCATION_PERMISSION = 2;
    static final int REQUEST_NOTIFICATION_PERMISSION = 3;

    public static final String EXTRA_KEY_NO_SPLASH = "";

    /**
     * Replaced on every successful startupExecutionSetup call, including calls from onNewIntent.
     * It stays null before setup or when the factory returns none, which is why the lifecycle
     * methods test it first.
     */
    private Controller mController;
    /**
     * Null while unregistered. notifyHardwareAlwaysVoiceServiceOn registers a receiver only when
     * this is null, the receiver clears it after its first broadcast, and onDestroy releases any
     * receiver still held.
     */
    private HardwareAlwaysVoiceServiceConflictReceiver mHardwareAlwaysVoiceServiceConflictReceiver = null;
    /**
     * Same life cycle as the conflict receiver: notifyRegistrationTokenRegisterServiceStart
     * registers it, and it clears itself after one broadcast.
     */
    private RegistrationTokenAuthenticationReceiver mRegistrationTokenAuthenticationReceiver = null;
    /**
     * Registered once in onCreate against the application context and kept until onDestroy.
     */
    private UserDataInitialReceiver mUserDataInitialReceiver = null;

    /**
     * Marks a restart that must wait until the activity is resumed. It is set in onCreate when an
     * AuthenticationProxyActivity was finished from the stack, or by UserDataInitialReceiver while
     * paused; onResume consumes it through doRestartApp, which resets it.
     */
    private boolean mIsRestartApp;
    /**
     * Holds the last back-key toast so showToast can cancel it before showing the next one,
     * keeping repeated presses from queueing toasts.
     */
    private Toast mBackKeyDisableToast =null;


    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Any exception raised during setup is caught and discarded, so onCreate returns with only
        // the steps that ran before it.
        try {
            super.onCreate(savedInstanceState);


            final Intent intent = getIntent();
            // On API 34 and later the transition comes from two int extras, each read with a
            // default of 2. An exit extra of 0 clears the launcher transition; otherwise a second
            // extra of 1 enters it. When neither extra is set, both read 2 and nothing changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && intent != null) {
                final int exit = intent.getIntExtra(XorStringDecoder.decode(1449, ""), 2);
                if (exit == 0) {
                    ActivityTransitions.clearLauncherTransition(this);
                } else if (intent.getIntExtra(XorStringDecoder.decode(1475, ""), 2) == 1) {
                    ActivityTransitions.enterLauncher(this);
                }
            }

            // The restart is only flagged here and carried out in onResume, not during creation.
            if (ApplicationContext.finishFromActivityStack(AuthenticationProxyActivity.class.getName())) {
                mIsRestartApp = true;
            }
            GetDocomoAccountToken.getInstance().rebindServiceAndRetryPendingRequest();

            // The instance id arrives asynchronously. On success it is passed to the tracker with
            // the site id and application URL; a failed task or a null tracker sends nothing. The
            // cast assumes the application object is a DcmAnalyticsApplication.
            FirebaseAnalytics.getInstance(this).getAppInstanceId().addOnCompleteListener(
                    new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (task.isSuccessful()) {
                                String id = task.getResult();
                                DcmAnalyticsApplication userApplication = (DcmAnalyticsApplication) getApplicationContext();
                                DcmTracker tracker = userApplication.getTracker();
                                if (tracker != null) {
                                    tracker.dcmAuth(getApplicationContext(), userApplication.getSiteId(),
                                            userApplication.getApplicationUrl(), id);
                                }
                            }
                        }
                    });
            // The content view is set before startupExecutionSetup, whose controller can swap
            // fragments in startupExecution.
            setContentView(R.layout.startup_launcher_activity);

            // Writes the current time when the stored long still reads 0, which is also the
            // default returned when the key is absent.
            final DataStore store = new StartupDataStore(getApplicationContext());
            if (store.getLong(XorStringDecoder.decode(525, ""), 0) == 0) {
                store.setLong(XorStringDecoder.decode(5, ""), System.currentTimeMillis());
            }

            // Runs only when setup returns true. The controller is restored from the saved bundle
            // before the condition is built, so the condition sees the restored mode and
            // UI-holding state. The final false separates this path from onNewIntent, which passes
            // true.
            if (startupExecutionSetup(intent)) {
                mController.onRestoreInstanceState(savedInstanceState);
                startupExecution(
                        StartupUseCase.getStartupCondition(
                                intent, mController.getMode(), mController.isUiHolding(), savedInstanceState, false));
            }

            // Link-in analytics are logged for every intent, whether or not setup let startup
            // proceed.
            final Bundle bundle = AnalyticsUtils.getLinkIn(intent);
            if (bundle != null) {
                final StatisticsLog log = StatisticsLog.getInstance(this);
                log.logEvent(AnalyticsEnum.Event.DAPP_LINK_IN, bundle);
            }


            // Only on a fresh creation, so recreating the activity with saved state does not log
            // the icon tap again.
            if (savedInstanceState == null) {
                if (intent.hasCategory(XorStringDecoder.decode(182, ""))) {
                    StatisticsLog.getInstance(this).logViewTransitionEvent(AnalyticsEnum.ViewTransitionTrigger.TRIGGER_TAP_APP_ICON);
                }
            }
            if (mUserDataInitialReceiver == null) {
                mUserDataInitialReceiver = new UserDataInitialReceiver();
                final IntentFilter filter = new IntentFilter(XorStringDecoder.decode(49, ""));
                filter.addCategory(XorStringDecoder.decode(172, ""));
                LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mUserDataInitialReceiver, filter);
            }
            // From API 33 back gestures go through the dispatcher to LauncherBackInvokedCallback;
            // earlier versions reach onBackEvent through onBackPressed.
            if (Build.VERSION.SDK_INT >= 33) {
                BackCallbackRegistry.registerStartupCallback(getOnBackInvokedDispatcher(), new LauncherBackInvokedCallback(this));
            }
        } catch (Exception e) {


        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNewIntent(final Intent intent) {


        super.onNewIntent(intent);

        // setIntent runs only after setup succeeds, so getIntent, which doRestartApp relaunches,
        // keeps the previous intent whenever setup stops early. No saved bundle exists here, so
        // null is passed, along with true to mark a new intent.
        if (startupExecutionSetup(intent)) {
            setIntent(intent);

            startupExecution(
                    StartupUseCase.getStartupCondition(
                            intent, mController.getMode(), mController.isUiHolding(), null, true));
        }

        final Bundle bundle = AnalyticsUtils.getLinkIn(intent);
        if (bundle != null) {
            final StatisticsLog log = StatisticsLog.getInstance(this);
            log.logEvent(AnalyticsEnum.Event.DAPP_LINK_IN, bundle);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {

        // In multi-window the dialog is shown and the controller is not resumed. super.onResume is
        // still called because the framework requires it.
        if (isMultiWindowOrShowingMultiWindowDialog()) {
            showMultiWindowDialog();
            super.onResume();
            return;
        }
        super.onResume();
        ((ApplicationContext) getApplicationContext()).startBluetoothMonitoringIfPermissionGranted();

        // A pending restart takes priority: it relaunches the task instead of resuming the
        // controller.
        if (mIsRestartApp) {


            doRestartApp();
            return;
        }
        // When the user has changed and checkAuthUserChangeShowDialog is true, the controller is
        // left unresumed.
        if (((ApplicationContext) getApplicationContext()).isUserChanged()
                && checkAuthUserChangeShowDialog()) {
            return;
        }

        if (mController != null) {
            mController.resume();

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {

        // The controller pauses before the framework's own pause work.
        if (mController != null) {
            mController.pause();

        }
        super.onPause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {

        super.onSaveInstanceState(outState);

        // Controller state goes into the same bundle that onCreate later hands to
        // mController.onRestoreInstanceState.
        if (mController != null) {
            mController.onSaveInstanceState(outState);

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {

        // The controller is destroyed before the framework's own destroy work; the receivers are
        // released after it.
        final Controller controller = mController;
        if (controller != null) {
            controller.destroy();

        }
        super.onDestroy();

        // Release the receivers explicitly.
        if (mHardwareAlwaysVoiceServiceConflictReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mHardwareAlwaysVoiceServiceConflictReceiver);
            mHardwareAlwaysVoiceServiceConflictReceiver = null;
        }
        if (mRegistrationTokenAuthenticationReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mRegistrationTokenAuthenticationReceiver);
            mRegistrationTokenAuthenticationReceiver = null;
        }
        if (mUserDataInitialReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mUserDataInitialReceiver);
            mUserDataInitialReceiver = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {

        // Back presses below API 33 share onBackEvent with the API 33 callback and with
        // dispatchBackEvent.
        onBackEvent();
    }
 
    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackEvent() {
        final FragmentManager fm = getSupportFragmentManager();
        // Only a BaseStartupFragment found under this tag can take part in back handling; any
        // other fragment, or none, falls to the platform branch.
        final Fragment fragment = fm.findFragmentByTag(TimerTextHelper.decode("", 305));
        if ((fragment != null) && (fragment instanceof BaseStartupFragment)) {
            final BaseStartupFragment startupFragment = (BaseStartupFragment) fragment;
            // A fragment that consumes the press ends the handling here.
            if (startupFragment.onBackPressed()) {

                return;
            }
            // The cancel mode decides what happens. Mode 0 ignores the press, and modes 3 and 4
            // show their deterrence toast. Any other mode finishes the activity with animate
            // false, so an exit animation plays only when getOverridePendingTransition is true.
            switch (startupFragment.getCancelMode()) {
                case 0:


                    break;
                case 3: {
                    showToast(getString(R.string.back_key_deterrence_toast));

                    break;
                }
                case 4: {
                    showToast(getString(R.string.live_ux_license_back_key_deterrence_toast));
                    break;
                }
                default: {
                    finishOverridePendingTransition(false, false);
                    break;
                }
            }
        } else {
            // Below API 33 the press goes to super.onBackPressed; from API 33 it goes to the base
            // class's onBackEvent.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                super.onBackPressed();
            } else {
                super.onBackEvent();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {

        // Both handled codes report completion whatever grantResults hold. For example, the plain
        // permission request reports step 2 with next 1 and exit code 2005, and the four-argument
        // sequenceCompleted then raises next 1 to 2. This assumes mController is set.
        switch (requestCode) {
            case REQUEST_PERMISSION: {
                sequenceCompleted(mController.getId(), 2, 1, 2005);
                break;
            }
            case REQUEST_LOCATION_PERMISSION: {
                sequenceCompleted(mController.getId(), 25, 1, 2005);
                break;
            }
            default:


        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void sequenceCompleted(final long id, final int prev, final int next) {

        // Id 0 matches any controller, and otherwise only the current controller's id passes, so
        // reports meant for a replaced controller are dropped. The message carries prev as what, 0
        // in arg1 and next in arg2.
        if ((id == 0) || (id == mController.getId())) {
            mController.sendMessage(mController.obtainMessage(prev, 0, next));

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void sequenceCompleted(final long id, final int prev, final int next, final int exitCode) {



        // Next values 0, 1 and 2 are raised by one, and 3 or more pass unchanged; a next of 1
        // becomes 2, for instance. Unlike the three-argument form, next goes into arg1 and
        // exitCode into arg2.
        int nextNew = next;
        if (nextNew == 0 || nextNew == 1 || nextNew == 2) {
            nextNew++;
        }
        // Any exception here, including a null controller, ends the call with nothing sent.
        try {
            if ((id == 0) || (id == mController.getId())) {
                mController.sendMessage(mController.obtainMessage(prev, nextNew, exitCode));

            }
        } catch (Exception e) {

            return;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void sequenceIncompleted() {

        // Restarts at once rather than waiting for onResume.
        doRestartApp();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDialogActionPerformed(final long id, final int prev, final int next, final int exitCode) {


        // Reports that arrive before a controller exists are ignored.
        if (mController == null) {



            return;
        }
        // Uses the same id filter as sequenceCompleted. arg1 is fixed at 2 and next goes into
        // arg2.
        if ((id == 0) || (id == mController.getId())) {
            mController.sendMessage(mController.obtainMessage(prev, 2, next));

        }
    }

    /**
     * Exit code of the end setting
     *
     * @param resultCode result code
     */
    @Override
    public void setResultCode(final int resultCode) {



        // Mode 11 sets RESULT_OK only for result code 2000, and mode 12 only for result code 0.
        // Other modes and codes leave the result as it was, and an exception, such as a missing
        // controller, is ignored.
        try {
            switch (mController.getMode()) {
                case 11:


                    if (resultCode == 2000) {
                        setResult(RESULT_OK);
                    }
                    break;
                case 12:


                    if (resultCode == 0) {
                        setResult(RESULT_OK);

                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {


        }
    }

    /**
     * Applies three independent flags in a fixed order. Cleanup runs first so the blank fragment
     * replaces the old UI; the activity stack is trimmed next, only when it holds entries; the
     * startup sequence starts last.
     */
    private void startupExecution(@NonNull final StartupUseCase.StartupCondition condition) {


        if (condition.isCleanupView) {


            mController.cleanup();
            mController.changeFragment(StartupBlankFragment.newInstance());
        }
        if (condition.isRemoveActivityStack && ApplicationContext.checkActivityStack()) {


            ApplicationContext.removeActivityStack();
        }
        if (condition.isStartupSequence) {


            // Step 0 goes out with arg2 0 when the splash is enabled and 1 when it is disabled.
            // The message is obtained before initialize but sent only after it.
            final int flags = (condition.isSplashEnable) ? 0 : 1;
            final Message message = mController.obtainMessage(0, 0, flags);

            mController.initialize();
            mController.sendMessage(message);
        }
    }

    /**
     * Builds the controller for the intent and returns whether startup should go on. It returns
     * false when the activity finished because navigation starts from a URL, when no controller
     * exists for the mode, or when the user-change check applies. The computed mode is stored
     * before any of these early returns.
     */
    private boolean startupExecutionSetup(final Intent intent) {


        // Cookie state is brought into line before the mode is worked out.
        recoverAppStatus();

        final DataStore store = new StartupDataStore(getApplicationContext());
        final int startupPattern = UrlSchemeParseUtils.getStartupSequencePattern(this, intent);
        final int startupMode = StartupUseCase.getStartupMode(startupPattern, store.getBoolean(TimerTextHelper.decode("", 351), false));
        final boolean startupOmissionFlag = UrlSchemeParseUtils.getStartupOmissionFlag(intent);
        store.setInt(TimerTextHelper.decode("", -67), startupMode);

        // Pattern 1 with mode 1 and no data URI, while the navigation manager reports a start URL,
        // finishes this activity with no visible transition.
        if (1 == startupPattern && 1 == startupMode && intent.getData() == null) {
            final NavigationManager navigationManager = NavigationManager.getInstance(getApplicationContext(), null);
            if (navigationManager != null && navigationManager.isNavigationStartUrl()) {
                finish();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ActivityTransitions.resetLauncherTransition(this);
                } else {
                    overridePendingTransition(0, 0);
                }
                return false;
            }
        }

        mController = StartupControllerFactory.createStartupController(this, startupMode, startupOmissionFlag);


        if (mController == null) {

            // With no controller the activity finishes with animate true. Mode 10 passes
            // actionStartMain true, which gives overridePendingTransition(0, 0) on every version;
            // other modes reset the launcher transition on API 34 and later.
            finishOverridePendingTransition(true, startupMode == 10);
            return false;
        }
        mController.setLoading(new TinyLoading(this));

        if (intent != null) {


            // The intent is changed in place, so later readers of this intent, including
            // doRestartApp, see the added extras.
            if (!intent.hasExtra(TimerTextHelper.decode("", 793)) && (mController.getMode() == 8)) {
                intent.putExtra(TimerTextHelper.decode("", 23), TimerTextHelper.decode("", 1323));

            }

            // The track id is copied into an extra only when it is non-empty.
            final String statisticsCli = UrlSchemeParseUtils.getExtraForTrackId(this, intent);
            if (!TextUtils.isEmpty(statisticsCli)) {


                intent.putExtra(TimerTextHelper.decode("", 837), statisticsCli);
            }
            // The flag defaults to false, and doRestartApp writes the controller's value back into
            // the relaunched intent.
            mController.setNeedShowSystemAlertWindow(intent.getBooleanExtra(TimerTextHelper.decode("", 4), false));

            boolean pdcaFlag = false;
            if (startupMode == 9) {


                // pdcaFlag is set only in mode 9, when the string extra equals one of two values.
                // Because equals is called on the constant side, a missing extra simply fails the
                // test.
                final String extraValue = intent.getStringExtra(TimerTextHelper.decode("", 2109));
                if (TimerTextHelper.decode("", 27).equals(extraValue)
                        || TimerTextHelper.decode("", 39).equals(extraValue)) {


                    pdcaFlag = true;
                }
            }
            if (startupMode == 14 || pdcaFlag) {

                StartupCooperation.outputConductorKindPdcaLog(this);


            }
        }

        // Checked after the controller is built because checkAuthUserChangeShowDialog reads it; a
        // true result stops startup here.
        if ((((ApplicationContext) getApplicationContext()).isUserChanged()) && (checkAuthUserChangeShowDialog())) {


            return false;
        }

        // The request is issued only when startup goes on.
        AdvancedTabContentRequester.getInstance((this)).request(intent);
        return true;
    }

    /**
     * The flag is reset first so a later onResume does not restart again. The current intent is
     * then relaunched in a new task that clears the existing one, carrying the controller's
     * system-alert-window flag when a controller exists.
     */
    private void doRestartApp() {


        mIsRestartApp = false;

        final Intent intent = getIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (mController != null) {
            intent.putExtra(TimerTextHelper.decode("", -77), mController.needShowSystemAlertWindow());
        }
        startActivity(intent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLiveUx() {



        boolean bRet = false;
        try {
            // Modes 10 and 11 count as live UX; a missing controller makes the caught exception
            // yield false.
            bRet = ((mController.getMode() == 10) || (mController.getMode() == 11));
        } catch (Exception e) {


        }
        return bRet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLiveUxOnePain() {


        // Mode 11 only, the one-pane case within isLiveUx's modes 10 and 11.
        return mController.getMode() == 11;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean skipToExplanationScreen() {


        // True only in mode 10.
        return mController.getMode() == 10;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isStartupExplanationFragment() {



        final FragmentManager fm = getSupportFragmentManager();
        final Fragment fragment = fm.findFragmentByTag(XorStringDecoder.decode(76, ""));
        // instanceof is false for a missing fragment, so no null check is needed.
        return (fragment instanceof StartupExplanationFragment);
    }

    /**
     * @param animate whether to override the finish transition
     * @param actionStartMain whether to finish without animation on every platform version
     */
    public void finishOverridePendingTransition(final boolean animate, final boolean actionStartMain) {


        // finish is called first. When getOverridePendingTransition is true, the exit animation
        // plays whatever the arguments are. Otherwise animate false keeps the default transition,
        // and animate true suppresses it: (0, 0) on every version with actionStartMain, or a
        // launcher-transition reset on API 34 and later without it.
        finish();
        if (getOverridePendingTransition()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityTransitions.exitLauncher(this);
            } else {
                overridePendingTransition(0, R.anim.ui_contents_finish_out);
            }
            return;
        }

        if (animate) {
            if (actionStartMain) {
                overridePendingTransition(0, 0);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ActivityTransitions.resetLauncherTransition(this);
                } else {
                    overridePendingTransition(0, 0);
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getBeltLayoutId() {


        return R.layout.base_belt_layout_start;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isRequestPermission() {


        boolean bRet = false;
        try {
            // True only in mode 12; a missing controller gives false.
            bRet = (mController.getMode() == 12);
        } catch (Exception e) {


        }
        return bRet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isFinishLiveUxGuideOnResume() {


        boolean isFinish = false;

        try {
            // Only mode 10 is checked; every other mode returns false at once.
            if (mController.getMode() != 10) {
                return false;
            }

            // A missing mandatory permission, roaming, or unavailable Play services each end the
            // guide. The toast is shown first, then the activity finishes with no animation. An
            // exception returns false even if finish has already run.
            if (!StartupSystem.checkMandatoryPermissions(this, true, false)
                    || StartupCooperation.callGetRoaming(this) || !GooglePlayServicesUtil.isGooglePlayServicesAvailable(this)) {
                isFinish = true;
            }

            if (isFinish) {
                showToastLiveUxGuideFinish();
                finishOverridePendingTransition(true, true);
            }
        } catch (Exception e) {

            isFinish = false;
        }

        return isFinish;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isFinishOfSequence() {

        boolean result = false;

        try {
            // Modes 10 and 11 end at sequence 14 and mode 12 at sequence 3. Any other mode, or an
            // exception, gives false.
            switch (mController.getMode()) {
                case 10:
                case 11:
                    if (mController.getSequence() == 14) {
                        result = true;
                    }
                    break;
                case 12:
                    if (mController.getSequence() == 3) {
                        result = true;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

            result = false;
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isRemoveFragmentOnResume() {

        boolean isRemove = false;

        try {
            // Only mode 11 is checked.
            if (mController.getMode() != 11) {
                return false;
            }

            // A missing mandatory permission returns true and leaves the activity open, so the
            // caller can remove the fragment.
            if (!StartupSystem.checkMandatoryPermissions(this, true, false)) {
                isRemove = true;
            } else {
                // Close the screen when the current sequence can no longer be continued.
                boolean isFinish = false;
                // Otherwise steps 5 and 9 close on roaming, and step 10 closes on roaming or
                // unusable Play services. These cases finish the activity but still return false.
                switch (mController.getSequence()) {
                    case 5:
                    case 9:
                        isFinish = isRoaming();
                        break;
                    case 10:
                        isFinish = isRoaming() || isGooglePlayServicesUnusable();
                        break;
                    default:
                        break;
                }
                if (isFinish) {
                    finishOverridePendingTransition(true, false);
                }
            }
        } catch (Exception e) {

        }

        return isRemove;
    }

    public boolean isGooglePlayServicesUnusable() {

        boolean googlePlayServicesUnusable = false;
        // True only when Play services are unavailable and neither the not-installed notice nor
        // the invalid notice has been recorded as shown. For example, unavailable services with
        // the invalid notice already shown give false.
        if (!GooglePlayServicesUtil.isGooglePlayServicesAvailable(this)) {

            boolean isShownNotInstall = InformationPreferencesUtil.getGooglePlayServicesNotInstallShown(this);
            boolean isShownInvalid = InformationPreferencesUtil.getGooglePlayServicesInvalidShown(this);
            googlePlayServicesUnusable = !(isShownNotInstall || isShownInvalid);
        }
        return googlePlayServicesUnusable;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showToastLiveUxGuideFinish() {


        final FragmentManager fm = getSupportFragmentManager();
        final Fragment fragment = fm.findFragmentByTag(XorStringDecoder.decode(1701, ""));
        // The toast appears only while a StartupLicenseFragment is under this tag.
        if (!(fragment instanceof StartupLicenseFragment)) {
            return;
        }

        Toast.makeText(this, R.string.live_ux_guide_finish_toast_message, Toast.LENGTH_LONG).show();
    }


    public boolean isRoaming() {
        // The cast assumes the controller is a StartupController. Any pre-check state other than
        // ROAMING_NO_DISPLAY counts as roaming.
        StartupController controller = (StartupController) mController;
        final StartupController.RoamingDisplayState statePre = controller.seqRoamingPre();
        if (StartupController.RoamingDisplayState.ROAMING_NO_DISPLAY != statePre) {
            return true;
        }
        return false;
    }

    public void notifyHardwareAlwaysVoiceServiceOn() {


        IntentFilter filter = new IntentFilter();
        com.google.firebase.perf.transport.a_2.h("", 35, filter);
        com.google.firebase.perf.transport.a_2.h("", 4, filter);
        filter.addAction(TimerTextHelper.decode("", 48));
        // The filter is built on every call but registered only when no receiver is held, so a
        // second call while one is waiting does nothing.
        if (mHardwareAlwaysVoiceServiceConflictReceiver == null) {
            mHardwareAlwaysVoiceServiceConflictReceiver = new HardwareAlwaysVoiceServiceConflictReceiver();
            LocalBroadcastManager.getInstance(this).registerReceiver(mHardwareAlwaysVoiceServiceConflictReceiver, filter);


        }
    }

    public void notifyRegistrationTokenRegisterServiceStart() {


        final IntentFilter filter = new IntentFilter();
        filter.addAction(TimerTextHelper.decode("", 5));
        // Registers only when no receiver is held; the receiver unregisters itself after its first
        // broadcast.
        if (mRegistrationTokenAuthenticationReceiver == null) {
            mRegistrationTokenAuthenticationReceiver  = new RegistrationTokenAuthenticationReceiver ();
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationTokenAuthenticationReceiver , filter);

        }
    }



    private boolean checkAuthUserChangeShowDialog() {
        // Starts out true, so it stays true when the controller is not a StartupController. With a
        // StartupController the result follows isExecSequence(6).
        boolean isStart = true;
        final Controller controller = mController;
        if (controller instanceof StartupController) {
            isStart = ((StartupController) controller).isExecSequence(6);
        }

        // In mode 10, while the explanation fragment is shown, the result is forced to false.
        if ((skipToExplanationScreen()) && (isStartupExplanationFragment())) {
            isStart = false;
        }

        return (isStart);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAuthUserChangeShowDialog() {
        // Callers get false when the check throws, for example when no controller exists.
        try {
            return checkAuthUserChangeShowDialog();
        } catch (Exception e) {


        }
        return (false);
    }

    private void showToast(final String mText) {


        // Cancelling the previous toast keeps only the newest message visible.
        if (mBackKeyDisableToast != null) {
            mBackKeyDisableToast.cancel();
        }

        mBackKeyDisableToast = Toast.makeText(this, mText, Toast.LENGTH_LONG);
        mBackKeyDisableToast.show();
    }

    private void recoverAppStatus() {

        try {
            final GetAuthentication auth = new GetAuthentication();
            final String cookie = auth.getCookie(this);
            // When a stored auth cookie exists but the WebView cookie store holds none for
            // FRONT_URL, the stored cookie is marked expired. Exceptions are discarded so setup
            // carries on.
            if (!TextUtils.isEmpty(cookie)) {
                final String webViewCookie = CookieManager.getInstance().getCookie(NetworkConfig.FRONT_URL);
                if (TextUtils.isEmpty(webViewCookie)) {
                    final SettingAuthentication settingAuth = new SettingAuthentication();
                    settingAuth.setCookieExpired(this);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void notifyShowAuthUserChangeDialog() {



        // Does nothing when no controller exists.
        if (mController != null) {
            mController.pause();
            mController.dismissDialog();
        }
    }

    /**
     * Receives the broadcast sent when the hardware always-on voice service conflicts.
     */
    public class HardwareAlwaysVoiceServiceConflictReceiver extends BroadcastReceiver {
        private HardwareAlwaysVoiceServiceConflictReceiver() {
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The broadcast is handled first and the receiver is dropped after it, so each
            // registration serves one broadcast.
            receiveHwAlwaysBroadcast(context, intent);


            // Unregister once the broadcast has been handled.
            if (mHardwareAlwaysVoiceServiceConflictReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(mHardwareAlwaysVoiceServiceConflictReceiver);
                mHardwareAlwaysVoiceServiceConflictReceiver = null;

            }
        }

        public void receiveHwAlwaysBroadcast(final Context context, final Intent intent) {
            final String action = intent.getAction();

            // Only this action shows the error toast; any other delivered action is consumed
            // silently but still unregisters the receiver.
            if (TimerTextHelper.decode("", 4).equals(action)) {
                Toast.makeText(context, R.string.startup_hw_voice_error_toast, Toast.LENGTH_LONG).show();
            }
        }
    }

    public class RegistrationTokenAuthenticationReceiver extends BroadcastReceiver {

        private RegistrationTokenAuthenticationReceiver() {
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {


            final String action = intent.getAction();
            // A missing result extra reads as false, which gives exit code 2801. Success gives
            // 2800.
            if (TimerTextHelper.decode("", 23).equals(action)) {
                final boolean isTokenAuthenticationOk = intent.getBooleanExtra(TimerTextHelper.decode("", 119), false);




                final int exitCode;
                if (isTokenAuthenticationOk) {


                    exitCode = 2800;
                } else {


                    exitCode = 2801;
                }
                // The report goes to the main looper as step 9 with next 1, which
                // sequenceCompleted raises to 2. mController is read when the posted task runs,
                // not when the broadcast arrives.
                new Handler(Looper.getMainLooper()).post(() -> sequenceCompleted(mController.getId(), 9, 1, exitCode));
            }

            // Unregister once the broadcast has been handled.
            if (mRegistrationTokenAuthenticationReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(mRegistrationTokenAuthenticationReceiver);
                mRegistrationTokenAuthenticationReceiver = null;

            }
        }
    }


    /**
     * Restarts the app when the user data has been initialized.
     */
    public class UserDataInitialReceiver extends BroadcastReceiver {

        private UserDataInitialReceiver() {
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {


            // While the user-change check applies, the broadcast is ignored.
            if (((ApplicationContext) getApplicationContext()).isUserChanged() && checkAuthUserChangeShowDialog()) {
                return;

            }
            // Type 256 restarts at once, or sets mIsRestartApp so onResume restarts when the
            // activity is paused.
            if (DataLifecycleManager.checkTypeFromIntent(intent, 256)) {
                if (isPause()) {
                    mIsRestartApp = true;
                } else {
                    doRestartApp();
                }
            }
        }
    }

    /**
     * Static entry point that lets callers such as the back callback trigger the same handling as
     * a back press.
     */
    public static void dispatchBackEvent(@NonNull LauncherActivity activity) {
        activity.onBackEvent();
    }

    @Override
    public boolean canBackTransitionTop() {
        // Always false: a back press here never transitions to the top screen.
        return false;
    }
}
