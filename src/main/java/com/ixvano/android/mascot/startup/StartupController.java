/*
 * Decides each start-up step and records its outcome. Each seq...Pre method reads stored flags and
 * device state to say whether a screen shows, and the Post and Completed methods store the result
 * in a StartupDataStore so later runs can skip the step. The activity is reached through a weak
 * reference; when it is gone, methods return a fixed fallback or do nothing. The mode and which
 * steps run come from the StartupSequenceChain, and one AuthenticationInfo lives as long as the
 * controller. Milestones such as permissions, sign-in, licence and completion are reported to the
 * app's DataLifecycleManager whenever one exists.
 */
package com.ixvano.android.mascot.startup;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.top.util.IntentUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;

/**
 * The start-up sequence's controller: the chain of steps of its mode and the work of each step's
 * pre, main and post stages (the sequence itself runs in {@link StartupFullSequenceController}).
 */
public abstract class StartupController extends Controller {

    /** Whether the location screen shows. */
    public enum ResultLocationView {
        /**
         * ENABLED means the screen asking to switch on device location shows; seqDeviceLocationPre
         * picks between the two values.
         */
        LOCATION_VIEW_ENABLED,
        LOCATION_VIEW_SKIP
    }

    /** Whether the roaming notice shows. */
    public enum RoamingDisplayState {
        ROAMING_NO_DISPLAY,
        ROAMING_NEED_DISPLAY
    }

    /** Licence step: the current terms are already agreed. */
    public static final int ALREADY_AGREEMENT = 0;
    /** Licence step: the terms must be shown. */
    public static final int NEED_AGREEMENT = 1;

    /** Information step: nothing to do. */
    public static final int INFORMATION_COMPLETED = 0;
    /** Information step: the information must be fetched. */
    public static final int INFORMATION_NEED_PROCESS = 1;

    /** Pre stage: skip the screen. */
    public static final int PRE_RESULT_SKIP = 1;
    /** Pre stage: show the screen. */
    public static final int PRE_RESULT_SHOW = 2;

    /** Names of the steps (index = step id), for the logs. */
    public static final String[] SEQUENCE_NAME_TAVLE = {
            "SPLASH",                 // 0
            "GUIDE",                  // 1
            "PERMISSION",             // 2
            "ROAMING",                // 3
            "VERSION_UP_INFO",        // 4
            "VERSION_UP",             // 5
            "AUTHENTICATION",         // 6
            "UDS_LOGIN",              // 7
            "CONTRACT",               // 8
            "REGISTRATION_TOKEN",     // 9
            "GET_AGREEMENT",          // 10
            "LICENSE",                // 11
            "PROFILING_SCHEMEMO",     // 12
            "INFORMATION",            // 13
            "LOCATION_SETTINGS",      // 14
            "HW_VOICE",               // 15
            "SERVICE_PROMOTION",      // 16
            "TUTORIAL",               // 17
            "TRAINING_RECOMMEND",     // 18
            "COMPLETED",              // 19
            "LIVE_UX",                // 20
            "EXPLANATION",            // 21
            "EXIT",                   // 22
            "TRAINING",               // 23
            "DEVICE_LOCATION",        // 24
            "LOCATION_PERMISSION",    // 25
            "SCHEDULE_ALARM",         // 26
            "SYSTEM_ALERT_WINDOW",    // 27
            "NOTIFICATION_PERMISSION" // 28
    };

    /** Days between two notices asking for the background location. */
    private static final long ACCESS_BACKGROUND_LOCATION_INTERVAL = 30L * 24 * 60 * 60 * 1000;

    /**
     * Supplies the mode and which steps run; it is fixed for the life of the controller.
     */
    private final StartupSequenceChain mChain;
    private final boolean mIsCalledForIm;
    private final AuthenticationInfo mAuthenticationInfo = new AuthenticationInfo();
    /**
     * Starts equal to isCalledForIm and is cleared by the first skipFirstCreateFragment call.
     */
    private boolean mSkipFirstCreateFragment;
    /**
     * Kept in memory so checkDAccountPromotionCompleted answers true even when the store could not
     * be written because the activity was gone.
     */
    private boolean mDAccountPromotionCompleted;

    public StartupController(@NonNull AppCompatActivity activity, @NonNull StartupSequenceChain chain, boolean isCalledForIm) {
        super(activity, R.id.startup_fragment_container);
        mChain = chain;
        mIsCalledForIm = isCalledForIm;
        mSkipFirstCreateFragment = isCalledForIm;
    }

    // ---- state ----

    @Override
    public int getMode() {
        return mChain.getMode();
    }

    public boolean isExecSequence(int sequence) {
        return mChain.isExecSequence(sequence);
    }

    public AuthenticationInfo getAuthenticationInfo() {
        return mAuthenticationInfo;
    }

    private AppCompatActivity activity() {
        // May be null once the activity has been collected, so every caller checks for null.
        return getWeakReferenceActivity().get();
    }

    private StartupDataStore store() {
        AppCompatActivity activity = activity();
        // Builds a new StartupDataStore on each call from the live activity. It returns null when
        // the activity is gone, and callers treat null as "nothing stored".
        return activity == null ? null : new StartupDataStore(activity);
    }

    public boolean isLiveUx() {
        AppCompatActivity activity = activity();
        // False when the activity is gone or does not implement StartupLiveUxInterface; the two
        // methods below follow the same rule.
        return activity instanceof StartupLiveUxInterface && ((StartupLiveUxInterface) activity).isLiveUx();
    }

    public boolean skipToExplanationScreen() {
        AppCompatActivity activity = activity();
        return activity instanceof StartupLiveUxInterface && ((StartupLiveUxInterface) activity).skipToExplanationScreen();
    }

    public boolean isRequestPermission() {
        AppCompatActivity activity = activity();
        return activity instanceof StartupLiveUxInterface && ((StartupLiveUxInterface) activity).isRequestPermission();
    }

    /** The first screen is not made again (the sequence was started for another app). */
    public boolean skipFirstCreateFragment() {
        // Read-and-clear: it returns true at most once, and only if the controller was built with
        // isCalledForIm true. For example, the first call returns true and every later call
        // returns false.
        boolean skip = mSkipFirstCreateFragment;
        mSkipFirstCreateFragment = false;
        return skip;
    }

    /** Passes the result code to the start-up screen. */
    public void setResultCode(int resultCode) {
        AppCompatActivity activity = activity();
        if (activity instanceof StartupSequenceListener) {
            ((StartupSequenceListener) activity).setResultCode(resultCode);
        }
    }

    /** Kind of the contract-change notice to show (0: none, 1: show). */
    public int getContractChangeDialogFlagKind() {
        StartupDataStore store = store();
        // Returns 0 (no notice) both when the activity is gone and when the key was never stored.
        return store == null ? 0 : store.getInt(StartupDataStore.CONTRACT_CHANGE_DIALOG_KIND, 0);
    }

    // ---- guide ----

    public int seqGuidePre() {
        StartupDataStore store = store();
        // Skips when the guide was finished before and also when no store can be made, so a lost
        // activity never shows the guide.
        if (store == null || store.getBoolean(StartupDataStore.FLAG_GUIDE_COMPLETED, false)) {
            return PRE_RESULT_SKIP;
        }
        return PRE_RESULT_SHOW;
    }

    public void seqGuidePost() {
        StartupDataStore store = store();
        if (store != null) {
            // Sets the flag that makes seqGuidePre return PRE_RESULT_SKIP on later runs.
            store.setBoolean(StartupDataStore.FLAG_GUIDE_COMPLETED, true);
        }
    }

    // ---- permissions ----

    /**
     * @return 0 when every permission the app needs is granted, else 1 (the permission screen shows)
     */
    public int seqPermissionGuidePre() {
        AppCompatActivity activity = activity();
        if (activity == null) {
            // With no activity it reports 0, so no permission screen is asked for.
            return 0;
        }
        return StartupSystem.checkMandatoryPermissions(activity, isLiveUx(), false) ? 0 : 1;
    }

    /**
     * After the permission screen.
     *
     * @return 0 granted; 1 to ask again; 2 denied; 3 granted, battery optimisation still on
     */
    public int seqPermissionGuidePost() {
        AppCompatActivity activity = activity();
        if (activity == null) {
            // With no activity the result is 2, the same as a denial.
            return 2;
        }
        StartupDataStore store = store();
        boolean requested = store != null && store.getBoolean(StartupDataStore.FLAG_PERMISSION_REQUESTED, false);
        if (!StartupSystem.checkMandatoryPermissions(activity, isLiveUx(), false)) {
            // Worked case: permissions still missing and no stored request give 1 (ask again);
            // missing after a request was stored give 2 (denied). Granted permissions go on to the
            // battery check.
            return requested ? 2 : 1;
        }
        if (!StartupSystem.checkBatteryOptimization(activity)) {
            return 3;
        }
        return 0;
    }

    public void seqPermissionRequest(@NonNull Message msg) {
        AppCompatActivity activity = activity();
        if (activity == null) {
            return;
        }
        StartupDataStore store = store();
        if (store != null) {
            // Stored before the request so seqPermissionGuidePost can tell a first refusal from a
            // repeated one.
            store.setBoolean(StartupDataStore.FLAG_PERMISSION_REQUESTED, true);
        }
        // When requestMandatoryPermissions returns false, the sequence moves to its next stage at
        // once; otherwise nextStage is not called here.
        if (!StartupSystem.requestMandatoryPermissions(activity, LauncherActivity.REQUEST_PERMISSION)) {
            nextStage(msg);
        }
    }

    public void seqLocationPermissionRequest(@NonNull Message msg) {
        AppCompatActivity activity = activity();
        if (activity == null) {
            return;
        }
        StartupDataStore store = store();
        if (store != null) {
            // The flag is stored before the dialog; msg is not used, and this method never calls
            // nextStage.
            store.setBoolean(StartupDataStore.FLAG_LOCATION_PERMISSION_REQUESTED, true);
        }
        activity.requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, LauncherActivity.REQUEST_LOCATION_PERMISSION);
    }

    public void seqNotificationPermissionRequest(@NonNull Message msg) {
        AppCompatActivity activity = activity();
        if (activity == null) {
            return;
        }
        StartupDataStore store = store();
        if (store != null) {
            store.setBoolean(StartupDataStore.FLAG_NOTIFICATION_PERMISSION_REQUESTED, true);
        }
        // Below Android 13 (TIRAMISU) no request is made, but the requested flag above is still
        // stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.requestPermissions(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                    LauncherActivity.REQUEST_NOTIFICATION_PERMISSION);
        }
    }

    public void seqBatteryOptimizeRequest() {
        AppCompatActivity activity = activity();
        if (activity != null && !StartupSystem.checkBatteryOptimization(activity)) {
            // The flag is set before the system screen opens, and only when battery optimisation
            // is still on for the app.
            setIsBatteryOptimizeDialog(true);
            StartupSystem.callDeviceBatteryOptimization(activity);
        }
    }

    /** The permissions are settled: the app's parts that wait for them are told. */
    public void notifyPermissionCompleted() {
        AppCompatActivity activity = activity();
        if (activity == null) {
            return;
        }
        // The cast requires the application class to be ApplicationContext; any other class throws
        // ClassCastException here.
        ApplicationContext app = (ApplicationContext) activity.getApplicationContext();
        if (app.getDataLifecycleManager() != null) {
            app.getDataLifecycleManager().notifyInitialTrigger(DataLifecycleManager.TYPE_TRIG_PERMISSION_COMPLETED);
        }
        // Runs whether or not a DataLifecycleManager exists.
        app.startBluetoothMonitoringIfPermissionGranted();
    }

    // ---- roaming ----

    public RoamingDisplayState seqRoamingPre() {
        AppCompatActivity activity = activity();
        // The notice shows only while roaming and only until it is acknowledged: STATE_ROAMING,
        // set by seqRoamingPost, stops it from showing again.
        if (activity == null || !StartupCooperation.callGetRoaming(activity)) {
            return RoamingDisplayState.ROAMING_NO_DISPLAY;
        }
        StartupDataStore store = store();
        if (store != null && store.getBoolean(StartupDataStore.STATE_ROAMING, false)) {
            return RoamingDisplayState.ROAMING_NO_DISPLAY;
        }
        return RoamingDisplayState.ROAMING_NEED_DISPLAY;
    }

    public void seqRoamingPost() {
        StartupDataStore store = store();
        if (store != null) {
            store.setBoolean(StartupDataStore.STATE_ROAMING, true);
        }
    }

    // ---- version up ----

    /** @return the kind of version-up that the stored server answer asks for (StartupUseCase.VERSIONUP_*) */
    public int seqVersionUpPre() {
        StartupDataStore store = store();
        if (store == null) {
            return StartupUseCase.VERSIONUP_NONE;
        }
        // Returns VERSIONUP_NONE when nothing is stored or the activity is gone, so no version-up
        // screen follows.
        return store.getInt(StartupDataStore.APP_VERSIONUP, StartupUseCase.VERSIONUP_NONE);
    }

    public void seqVersionUpForce() {
        AppCompatActivity activity = activity();
        if (activity != null) {
            // true asks for the forced update; afterwards the app's screens are ended through
            // seqExitApplication.
            StartupCooperation.callVersionUp(activity, true);
            seqExitApplication();
        }
    }

    /**
     * @param isUpdate true: go to the store now; false: remember that the user put it off
     */
    public void seqVersionUpOptional(boolean isUpdate) {
        AppCompatActivity activity = activity();
        if (activity == null) {
            return;
        }
        if (isUpdate) {
            StartupCooperation.callVersionUp(activity, false);
        } else {
            StartupDataStore store = store();
            if (store != null) {
                // Stores the time the user put the update off; seqVersionUpOptionalReset deletes
                // it again.
                store.setLong(StartupDataStore.DATE_OPTIONAL_VERSIONUP, System.currentTimeMillis());
            }
        }
    }

    public void seqVersionUpOptionalReset() {
        StartupDataStore store = store();
        if (store != null) {
            store.delete(StartupDataStore.DATE_OPTIONAL_VERSIONUP);
        }
    }

    /** The account app must be updated: its settings screen opens, the app ends. */
    public void seqVersionUpIdm() {
        AppCompatActivity activity = activity();
        if (activity != null) {
            // The exit happens even if no settings screen could be opened, because the result of
            // startActivitySafely is ignored.
            startActivitySafely(activity, new Intent(Settings.ACTION_SYNC_SETTINGS));
            seqExitApplication();
        }
    }

    public void seqMaintenanceLinkClick() {
        AppCompatActivity activity = activity();
        if (activity != null) {
            startActivitySafely(activity, StartupCooperation.createMaintenanceLinkIntent(activity));
        }
    }

    // ---- account ----

    public void seqAuthenticationCompleted() {
        AppCompatActivity activity = activity();
        if (activity == null) {
            return;
        }
        ApplicationContext app = (ApplicationContext) activity.getApplicationContext();
        if (app.getDataLifecycleManager() != null) {
            app.getDataLifecycleManager().notifyInitialTrigger(DataLifecycleManager.TYPE_TRIG_AUTH_COMPLETED);
        }
    }

    /** Opens the screen where an account is added. */
    public StartupCooperation.ResultIdManager seqDAccountRegistration() {
        AppCompatActivity activity = activity();
        if (activity == null) {
            return StartupCooperation.ResultIdManager.ERROR;
        }
        // OK when the add-account screen opened; NOT_FOUND when no activity handles the intent or
        // the start was refused; ERROR when the activity is gone.
        return startActivitySafely(activity, new Intent(Settings.ACTION_ADD_ACCOUNT))
                ? StartupCooperation.ResultIdManager.OK : StartupCooperation.ResultIdManager.NOT_FOUND;
    }

    public void seqDAccountPromotionCompleted() {
        mDAccountPromotionCompleted = true;
        StartupDataStore store = store();
        if (store != null) {
            store.setBoolean(StartupDataStore.FLAG_D_ACCOUNT_COMPLETED, true);
        }
    }

    public boolean checkDAccountPromotionCompleted() {
        if (mDAccountPromotionCompleted) {
            return true;
        }
        StartupDataStore store = store();
        return store != null && store.getBoolean(StartupDataStore.FLAG_D_ACCOUNT_COMPLETED, false);
    }

    public void seqRegistrationTokenStart() {
        StartupDataStore store = store();
        if (store != null) {
            // Resets the token flag to false at the start of the step, so it stays false until it
            // is set again.
            store.setBoolean(StartupDataStore.FLAG_AGREE_REGISTRATION_TOKEN_COMPLETED, false);
        }
    }

    // ---- licence ----

    public int seqLicenseAgreementPre() {
        AppCompatActivity activity = activity();
        if (activity == null) {
            return NEED_AGREEMENT;
        }
        StartupDataStore store = store();
        String agreed = store == null ? null : store.getString(StartupDataStore.AGREEMENT_LICENSE_VERSION, null);
        // Agreed only when the first licence was accepted and the stored version equals the
        // current one. Because equals is called on the current version, a null stored value gives
        // NEED_AGREEMENT; a stored older version asks again too.
        if (AppUtils.isAgreedFirstLicense(activity) && StartupUseCase.getLicenseVersion().equals(agreed)) {
            return ALREADY_AGREEMENT;
        }
        return NEED_AGREEMENT;
    }

    public void seqLicenseAgreementCompleted() {
        AppCompatActivity activity = activity();
        if (activity == null) {
            return;
        }
        VoiceAgentConfig.getInstance(activity.getApplicationContext()).setAgreement(true);
        StartupDataStore store = store();
        if (store != null) {
            // Storing the current version makes seqLicenseAgreementPre return ALREADY_AGREEMENT
            // next time, provided AppUtils.isAgreedFirstLicense also holds.
            store.setString(StartupDataStore.AGREEMENT_LICENSE_VERSION, StartupUseCase.getLicenseVersion());
            store.setBoolean(StartupDataStore.FLAG_LICENSE_AGREEMENT, true);
            store.setBoolean(StartupDataStore.FLAG_FIRST_LICENSE_AGREEMENT, true);
        }
        ApplicationContext app = (ApplicationContext) activity.getApplicationContext();
        if (app.getDataLifecycleManager() != null) {
            app.getDataLifecycleManager().notifyInitialTrigger(DataLifecycleManager.TYPE_TRIG_AGREEMENT_APP);
        }
    }

    // ---- profiling, information ----

    /** @return true when the schedule profiling must still be agreed and sent */
    public boolean seqProfilingScheMemoPre() {
        StartupDataStore store = store();
        // No store gives false, so the step is skipped when the activity is gone.
        return store != null && !store.getBoolean(StartupDataStore.FLAG_AGREE_PROFILING_SCHEMEMO_COMPLETED, false);
    }

    public int seqInformationPre() {
        StartupDataStore store = store();
        // Only the flag written by seqInformationPost ends this step; a missing store counts as
        // "still needed".
        if (store != null && store.getBoolean(StartupDataStore.FLAG_AGREE_INFO_STOP_COMPLETED, false)) {
            return INFORMATION_COMPLETED;
        }
        return INFORMATION_NEED_PROCESS;
    }

    public void seqInformationPost() {
        StartupDataStore store = store();
        if (store != null) {
            store.setBoolean(StartupDataStore.FLAG_AGREE_INFO_STOP_COMPLETED, true);
        }
    }

    // ---- location ----

    public ResultLocationView seqDeviceLocationPre() {
        AppCompatActivity activity = activity();
        if (activity == null) {
            return ResultLocationView.LOCATION_VIEW_SKIP;
        }
        // The screen shows only when some location permission is granted but device location is
        // switched off.
        if (AppUtils.getLocationPermissionState(activity) == AppUtils.LocationPermissionState.PERMISSION_NONE) {
            return ResultLocationView.LOCATION_VIEW_SKIP;
        }
        android.location.LocationManager lm = activity.getSystemService(android.location.LocationManager.class);
        // A missing LocationManager falls through to showing the screen.
        if (lm != null && lm.isLocationEnabled()) {
            return ResultLocationView.LOCATION_VIEW_SKIP;
        }
        return ResultLocationView.LOCATION_VIEW_ENABLED;
    }

    public void seqDeviceLocationPost() {
        StartupDataStore store = store();
        if (store != null) {
            // Records when the location dialog was last shown.
            store.setLong(StartupDataStore.LOCATION_DAIAROG_LAST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    public boolean shouldShowAccessBackgroundLocationDialog() {
        AppCompatActivity activity = activity();
        // No notice when background location is already granted, when no location permission
        // exists, or when the activity is gone.
        if (activity == null || AppUtils.isGrantedPermissionAccessBackgroundLocation(activity)
                || AppUtils.getLocationPermissionState(activity) == AppUtils.LocationPermissionState.PERMISSION_NONE) {
            return false;
        }
        StartupDataStore store = store();
        long last = store == null ? 0L : store.getLong(StartupDataStore.ACCESS_BACKGROUND_LOCATION_DIALOG_LAST_SHOW_TIME, 0L);
        // The interval is 30 days in ms (30×24×60×60×1000 = 2,592,000,000). A time never stored
        // reads 0, so the first check passes at once; a time stored 29 days ago gives false.
        return System.currentTimeMillis() - last >= ACCESS_BACKGROUND_LOCATION_INTERVAL;
    }

    public void saveLastShowedTimeOfAccessBackgroundLocationDialog() {
        StartupDataStore store = store();
        if (store != null) {
            store.setLong(StartupDataStore.ACCESS_BACKGROUND_LOCATION_DIALOG_LAST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    // ---- hardware voice, training ----

    /** Turns on the always-on voice recognition when the user agreed to it. */
    public void startHwVoice() {
        AppCompatActivity activity = activity();
        if (activity == null) {
            return;
        }
        StartupDataStore store = store();
        // Only ever turns the state on; nothing changes when the agreement flag is false or
        // missing.
        if (store != null && store.getBoolean(StartupDataStore.FLAG_AGREE_HW_VOICE, false)) {
            store.setBoolean(StartupDataStore.STATE_HW_VOICE, true);
        }
    }

    public void seqTrainingRecommendMain() {
        StartupDataStore store = store();
        if (store != null) {
            // Only sets the flag; it is never cleared here.
            store.setBoolean(StartupDataStore.FLAG_TRAINING_RECOMMEND, true);
        }
    }

    // ---- end ----

    /** The sequence ended: the data-lifecycle is told and the top screen opens. */
    public void seqStartupCompleted() {
        AppCompatActivity activity = activity();
        if (activity == null) {
            return;
        }
        ApplicationContext app = (ApplicationContext) activity.getApplicationContext();
        if (app.getDataLifecycleManager() != null) {
            app.getDataLifecycleManager().notifyInitialTrigger(DataLifecycleManager.TYPE_TRIG_STARTUP_COMPLETED);
        }
        // The top screen opens only when this start was not just a permission request and the mode
        // is not the settings mode.
        if (!isRequestPermission() && getMode() != StartupControllerFactory.STARTUP_MODE_SETTINGS) {
            Intent intent = IntentUtils.createLaunchTopIntent(activity, true);
            if (intent != null) {
                startActivitySafely(activity, intent);
            }
        }
    }

    /** Ends the start-up screen. */
    public void seqExitActivity() {
        AppCompatActivity activity = activity();
        if (activity != null && !activity.isFinishing()) {
            // The isFinishing check keeps a second exit call from finishing the activity twice.
            activity.finish();
        }
    }

    /** Ends the app's screens. */
    public void seqExitApplication() {
        AppCompatActivity activity = activity();
        // The activity stack is cleared even when this activity is gone; finishAndRemoveTask also
        // removes the task from the recent-apps list.
        ApplicationContext.removeAllActivityStack();
        if (activity != null && !activity.isFinishing()) {
            activity.finishAndRemoveTask();
        }
    }

    /**
     * Returns false for a null intent, a missing target activity or a refused start, so callers
     * never see these exceptions.
     */
    private static boolean startActivitySafely(Activity activity, Intent intent) {
        if (intent == null) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
