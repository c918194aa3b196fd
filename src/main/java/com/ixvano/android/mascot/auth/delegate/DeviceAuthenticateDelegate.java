/*
 * Steps come from an enum in declaration order, and authSequence starts the first requested step
 * at or after a given one. The sign-in steps hand control to AuthenticationManager with a
 * DeviceAuthenticateCallback for that step, and authError is the shared failure exit. The lock
 * dialog continues in onLockSettingDialogButton and onResume, and the credential step ends in the
 * BiometricPrompt callback. The loading indicator is started for sign-in steps and stopped when a
 * dialog, the credential prompt or the end is reached. The host screen must forward onPause and
 * onResume so that the dialog survives a pause and the return from the settings screen is noticed.
 */
package com.ixvano.android.mascot.auth.delegate;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.AuthenticationManager;
import com.ixvano.android.mascot.frameworks.view.TinyLoading;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the steps a screen asks for before it shows protected content: sign in (OIDC, then RP
 * cookies, retaking the session id when the user changed), offer the device-lock setting when the
 * device has no lock, and confirm the user with the device credential. Each step's outcome is
 * reported through {@link DeviceAuthenticationCallbacks}.
 */
public class DeviceAuthenticateDelegate {

    /** The steps, in the order they run. */
    public enum DeviceAuthenticationSequence {
        /**
         * authSequence compares ordinals, so reordering these constants changes which step runs
         * after which.
         */
        SEQUENCE_OIDC_AUTHENTICATE,
        SEQUENCE_RP_AUTHENTICATE,
        /**
         * The two retake steps differ from the first two here only by passing true to
         * getAuthentication.
         */
        SEQUENCE_RP_RETAKE_SESSION_ID,
        SEQUENCE_RP_RETAKE_SESSION_ID_NO_CHECK,
        SEQUENCE_SHOW_DIALOG,
        SEQUENCE_DEVICE_AUTHENTICATE
    }

    /** What a step ended with. */
    public enum DeviceAuthenticationResult {
        /**
         * Reported by authSequence when no requested step remains at or after the one it was
         * given.
         */
        AUTHENTICATION_SUCCESS,
        CANCELED,
        OIDC_AUTHENTICATE_SUCCESS,
        RP_AUTHENTICATE_SUCCESS,
        /**
         * Sent by authError for every failing sign-in step, OIDC included.
         */
        RP_AUTHENTICATE_FAILED,
        DEVICE_LOCK_SETTING_SET,
        DEVICE_LOCK_SETTING_SKIP,
        DEVICE_LOCK_SETTING_CANCEL,
        DEVICE_AUTHENTICATE_SUCCESS,
        DEVICE_AUTHENTICATE_SKIP,
        DEVICE_AUTHENTICATE_CANCEL
    }

    /** Receives the outcome of the steps; a screen overrides what it needs. */
    public interface DeviceAuthenticationCallbacks {
        /**
         * Every method has an empty default, so a screen implements only the events it needs.
         */
        default void onDeviceAuthenticationResult(DeviceAuthenticationResult result) {
        }

        /** The device-lock dialog is shown; isCheckDevice tells whether it only checks the lock. */
        default void show(boolean isCheckDevice) {
        }

        /** The device-lock dialog closed. */
        default void hide(boolean isCheckDevice) {
        }

        /** A sign-in step failed. */
        default void doAutoAuthError() {
        }

        /** The device has no lock; isSameSetting tells whether nothing changed since the dialog. */
        default void onDeviceAuthenticationWithoutLockState(boolean isSameSetting) {
        }

        /**
         * Called right after DEVICE_AUTHENTICATE_SUCCESS has been reported.
         */
        default void onDeviceAuthenticationSuccess() {
        }

        /** The user came back from the lock settings. */
        default void onCheckDeviceAuthenticationResult(boolean isSuccess, boolean isSameSetting) {
        }
    }

    /**
     * Passed as the origin with every getAuthentication call made here.
     */
    private static final String EXEC_FROM = "DeviceAuthenticateDelegate";

    /**
     * Set by execDeviceAuthenticationSequence, together with the loading indicator and the
     * callbacks; every other method assumes that call came first.
     */
    Activity mActivity;
    TinyLoading mTinyLoading;
    DeviceAuthenticationCallbacks mDeviceAuthenticationCallbacks;
    /**
     * Only membership counts: the order of the caller's list and any duplicates make no
     * difference, because authSequence walks the enum.
     */
    private final List<DeviceAuthenticationSequence> mSequences = new ArrayList<>();
    private LockSettingDialogInformation mLockSettingDialogInformation;
    private DeviceAuthenticateInformation mDeviceAuthenticateInformation;
    /** The step that waits for the user (lock settings, device credential), or null. */
    private DeviceAuthenticationSequence mPendingAuthentication;
    /**
     * True between opening the security settings and the next onResume.
     */
    private boolean mWaitingLockSetting;
    /**
     * Lock state taken before the settings screen opens, compared on return to tell whether
     * anything changed.
     */
    private boolean mSecureBeforeSetting;
    private AlertDialog mDialog;
    /**
     * Marks a dialog closed by onPause so that onResume shows it again.
     */
    private boolean mDialogDismissedOnPause;

    public DeviceAuthenticateDelegate() {
    }

    /**
     * Starts the given steps; the first requested one runs now, the others follow as each succeeds.
     */
    public void execDeviceAuthenticationSequence(Activity activity, List<DeviceAuthenticationSequence> sequences,
                                                 LockSettingDialogInformation lockSettingDialogInformation,
                                                 DeviceAuthenticateInformation deviceAuthenticateInformation,
                                                 DeviceAuthenticationCallbacks callbacks) {
        mActivity = activity;
        mTinyLoading = new TinyLoading(activity);
        mDeviceAuthenticationCallbacks = callbacks;
        mLockSettingDialogInformation = lockSettingDialogInformation;
        // A default information object is used when none is given, so authenticateDevice never
        // sees null.
        mDeviceAuthenticateInformation = deviceAuthenticateInformation != null
                ? deviceAuthenticateInformation : new DeviceAuthenticateInformation();
        // Cleared so a second run does not inherit the previous run's steps.
        mSequences.clear();
        if (sequences != null) {
            mSequences.addAll(sequences);
        }
        mPendingAuthentication = null;
        // Starts from the first constant; for example, with only SHOW_DIALOG and
        // DEVICE_AUTHENTICATE requested, the dialog step runs first.
        authSequence(DeviceAuthenticationSequence.values()[0]);
    }

    /** Runs the given step, or the next requested one after it; when none is left all succeeded. */
    void authSequence(DeviceAuthenticationSequence sequence) {
        DeviceAuthenticationSequence next = null;
        for (DeviceAuthenticationSequence candidate : DeviceAuthenticationSequence.values()) {
            // Example: given SEQUENCE_RP_AUTHENTICATE with OIDC and SHOW_DIALOG requested, OIDC
            // (ordinal 0) is below 1 and skipped, so SHOW_DIALOG (4) is chosen.
            if (candidate.ordinal() >= sequence.ordinal() && mSequences.contains(candidate)) {
                next = candidate;
                break;
            }
        }
        // An empty request list reaches this at once and reports AUTHENTICATION_SUCCESS without
        // running any step.
        if (next == null) {
            mTinyLoading.stopLoading();
            mDeviceAuthenticationCallbacks.onDeviceAuthenticationResult(DeviceAuthenticationResult.AUTHENTICATION_SUCCESS);
            return;
        }
        switch (next) {
            case SEQUENCE_OIDC_AUTHENTICATE:
            case SEQUENCE_RP_AUTHENTICATE:
                mTinyLoading.startLoading();
                // Request code 0; each call gets its own callback that carries the step being run.
                new AuthenticationManager(mActivity).getAuthentication(mActivity, 0, false,
                        new DeviceAuthenticateCallback(this, next), EXEC_FROM);
                break;
            case SEQUENCE_RP_RETAKE_SESSION_ID:
            case SEQUENCE_RP_RETAKE_SESSION_ID_NO_CHECK:
                mTinyLoading.startLoading();
                new AuthenticationManager(mActivity).getAuthentication(mActivity, 0, true,
                        new DeviceAuthenticateCallback(this, next), EXEC_FROM);
                break;
            case SEQUENCE_SHOW_DIALOG:
                showLockSettingDialogIfNeeded();
                break;
            // Only SEQUENCE_DEVICE_AUTHENTICATE is left to reach this branch.
            default:
                authenticateDevice();
                break;
        }
    }

    /** A sign-in step failed. */
    void authError() {
        mTinyLoading.stopLoading();
        // Clears any waiting step so nothing appears pending after the failure.
        mPendingAuthentication = null;
        // The failure result is reported before doAutoAuthError is called.
        mDeviceAuthenticationCallbacks.onDeviceAuthenticationResult(DeviceAuthenticationResult.RP_AUTHENTICATE_FAILED);
        mDeviceAuthenticationCallbacks.doAutoAuthError();
    }

    static void setPendingAuthentication(DeviceAuthenticateDelegate delegate, DeviceAuthenticationSequence sequence) {
        // Static setter for the step that is waiting on the user.
        delegate.mPendingAuthentication = sequence;
    }

    /** Back is ignored while the device credential is asked for. */
    public static void handleBackInvoked() {
    }

    public void onPause() {
        // Skipped while waiting on the settings screen, because the button press has already
        // closed the dialog; otherwise the dialog is closed and flagged for onResume.
        if (mDialog != null && mDialog.isShowing() && !mWaitingLockSetting) {
            mDialog.dismiss();
            mDialogDismissedOnPause = true;
        }
    }

    /** Back from the lock settings: report whether a lock is now set, then go on. */
    public void onResume() {
        if (mDialogDismissedOnPause) {
            mDialogDismissedOnPause = false;
            // Shows the same dialog object again, so its checkbox state and listener are kept.
            mDialog.show();
        }
        // Only a return from the security settings goes on past this point.
        if (!mWaitingLockSetting) {
            return;
        }
        mWaitingLockSetting = false;
        boolean secure = isDeviceSecure();
        // isSameSetting is true when the lock state did not change; for example, no lock before
        // and none after gives (false, true).
        mDeviceAuthenticationCallbacks.onCheckDeviceAuthenticationResult(secure, secure == mSecureBeforeSetting);
        if (secure) {
            mDeviceAuthenticationCallbacks.onDeviceAuthenticationResult(DeviceAuthenticationResult.DEVICE_LOCK_SETTING_SET);
            // Goes straight to the credential step; if that step was not requested, authSequence
            // reports AUTHENTICATION_SUCCESS instead.
            authSequence(DeviceAuthenticationSequence.SEQUENCE_DEVICE_AUTHENTICATE);
        } else {
            // Without a lock the sequence stops here, and the screen decides what follows.
            mDeviceAuthenticationCallbacks.onDeviceAuthenticationWithoutLockState(secure == mSecureBeforeSetting);
        }
    }

    /** The user chose to go on without the device-lock step. */
    public void onSkipAuthentication() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDeviceAuthenticationCallbacks.onDeviceAuthenticationResult(DeviceAuthenticationResult.DEVICE_AUTHENTICATE_SKIP);
    }

    static void onDialogButtonClick(DeviceAuthenticateDelegate delegate, DialogInterface dialog, int which) {
        delegate.onLockSettingDialogButton(which);
    }

    private void onLockSettingDialogButton(int which) {
        LockSettingDialogInformation info = mLockSettingDialogInformation;
        // The don't-show-again choice is saved whichever button was pressed.
        if (info != null && info.enableDontShowAgain() && mDialog != null) {
            CheckBox checkBox = mDialog.findViewById(android.R.id.checkbox);
            if (checkBox != null && checkBox.isChecked() && info.getDontShowAgainPrefKey() != null) {
                // Same key and default preferences that showLockSettingDialogIfNeeded reads to
                // suppress the dialog.
                preferences().edit().putBoolean(info.getDontShowAgainPrefKey(), true).apply();
            }
        }
        // hide is reported before the result of the button.
        mDeviceAuthenticationCallbacks.hide(false);
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                mWaitingLockSetting = true;
                // Taken before leaving, so onResume can compare it with the state after the user's
                // changes.
                mSecureBeforeSetting = isDeviceSecure();
                try {
                    mActivity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                } catch (RuntimeException e) {
                    mWaitingLockSetting = false;
                    mDeviceAuthenticationCallbacks.onDeviceAuthenticationResult(
                            DeviceAuthenticationResult.DEVICE_LOCK_SETTING_CANCEL);
                }
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                // Skip also reports the no-lock state, with isSameSetting set to true.
                mDeviceAuthenticationCallbacks.onDeviceAuthenticationResult(DeviceAuthenticationResult.DEVICE_LOCK_SETTING_SKIP);
                mDeviceAuthenticationCallbacks.onDeviceAuthenticationWithoutLockState(true);
                break;
            // Reached by the negative button, the only other button the dialog can have.
            default:
                mDeviceAuthenticationCallbacks.onDeviceAuthenticationResult(
                        DeviceAuthenticationResult.DEVICE_LOCK_SETTING_CANCEL);
                break;
        }
    }

    private void showLockSettingDialogIfNeeded() {
        mTinyLoading.stopLoading();
        LockSettingDialogInformation info = mLockSettingDialogInformation;
        // Suppressed when there is no dialog information, or when the don't-show-again preference
        // was set.
        boolean suppressed = info == null
                || (info.enableDontShowAgain() && info.getDontShowAgainPrefKey() != null
                && preferences().getBoolean(info.getDontShowAgainPrefKey(), false));
        // A device with no lock can pass here when the dialog is suppressed; authenticateDevice
        // then reports DEVICE_AUTHENTICATE_SKIP.
        if (isDeviceSecure() || suppressed || mActivity.isFinishing()) {
            authSequence(DeviceAuthenticationSequence.SEQUENCE_DEVICE_AUTHENTICATE);
            return;
        }
        DialogInterface.OnClickListener listener = (dialog, which) -> onDialogButtonClick(this, dialog, which);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(info.getTitle())
                .setMessage(info.getText())
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener);
        if (info.enableButtonCancel()) {
            builder.setNegativeButton(android.R.string.cancel, listener);
        }
        if (info.enableButtonSkip()) {
            builder.setNeutralButton(android.R.string.no, listener);
        }
        if (info.enableDontShowAgain()) {
            CheckBox checkBox = new CheckBox(mActivity);
            // The id lets onLockSettingDialogButton find this checkbox with findViewById.
            checkBox.setId(android.R.id.checkbox);
            checkBox.setText(R.string.auth_device_lock_dont_show_again);
            builder.setView(checkBox);
        }
        // builder.show creates and shows the dialog; it is kept so onPause, onResume and the skip
        // method can reach it.
        mDialog = builder.show();
        mDeviceAuthenticationCallbacks.show(false);
    }

    private void authenticateDevice() {
        mTinyLoading.stopLoading();
        // Skipped when the caller excludes it, the device has no lock, or the screen is not a
        // FragmentActivity, which BiometricPrompt needs.
        if (mDeviceAuthenticateInformation.excludeDeviceAuthenthication(mActivity) || !isDeviceSecure()
                || !(mActivity instanceof FragmentActivity)) {
            mDeviceAuthenticationCallbacks.onDeviceAuthenticationResult(DeviceAuthenticationResult.DEVICE_AUTHENTICATE_SKIP);
            return;
        }
        // Marked as waiting while the prompt is shown; both prompt outcomes clear it.
        mPendingAuthentication = DeviceAuthenticationSequence.SEQUENCE_DEVICE_AUTHENTICATE;
        BiometricPrompt prompt = new BiometricPrompt((FragmentActivity) mActivity,
                ContextCompat.getMainExecutor(mActivity), new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        mPendingAuthentication = null;
                        mDeviceAuthenticationCallbacks.onDeviceAuthenticationResult(
                                DeviceAuthenticationResult.DEVICE_AUTHENTICATE_SUCCESS);
                        mDeviceAuthenticationCallbacks.onDeviceAuthenticationSuccess();
                    }

                    // Every error, including the user closing the prompt, is reported as a cancel;
                    // a rejected biometric attempt does not end up here, and the prompt stays
                    // open.
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        mPendingAuthentication = null;
                        mDeviceAuthenticationCallbacks.onDeviceAuthenticationResult(
                                DeviceAuthenticationResult.DEVICE_AUTHENTICATE_CANCEL);
                    }
                });
        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle(String.valueOf(mDeviceAuthenticateInformation.getDeviceAuthenticateTitle(mActivity)))
                .setSubtitle(mDeviceAuthenticateInformation.getDeviceAuthenticateSubTitle(mActivity))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK
                        | BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                .build());
    }

    private boolean isDeviceSecure() {
        KeyguardManager keyguardManager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        // True when a PIN, pattern or password is set; a missing KeyguardManager counts as no
        // lock.
        return keyguardManager != null && keyguardManager.isDeviceSecure();
    }

    private SharedPreferences preferences() {
        // The app's default preferences, where the don't-show-again flag is kept.
        return PreferenceManager.getDefaultSharedPreferences(mActivity);
    }
}
