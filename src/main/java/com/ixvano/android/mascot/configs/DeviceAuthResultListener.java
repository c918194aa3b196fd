/*
 * Turns each device-authentication result into an action on the owning DAgentConfigActivity.
 * Lock-setting results back out, skip ahead, or save the screen-lock usage setting. An RP failure
 * shows the launcher error dialog only when the recheck flag in the auth preferences is set, and a
 * cancelled authentication stacks an error fragment with a reauthenticate button. Skip and success
 * fall through to a shared tail: it sets a flag and returns if the activity is paused, and
 * otherwise removes a showing error fragment before calling access$100 with true.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.SettingAuthentication;
import com.ixvano.android.mascot.auth.delegate.DeviceAuthenticateDelegate;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.utils.DAgentConfigUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

class DeviceAuthResultListener implements DeviceAuthenticateDelegate.DeviceAuthenticationCallbacks {
    /**
     * Set once by the constructor; ReauthenticationListener reads it to reach the same activity.
     */
    final DAgentConfigActivity activity;

    public DeviceAuthResultListener(DAgentConfigActivity dAgentConfigActivity) {
        this.activity = dAgentConfigActivity;
    }

    @Override
    public void onDeviceAuthenticationResult(DeviceAuthenticateDelegate.DeviceAuthenticationResult deviceAuthenticationResult) {
        int insert = TimerTextHelper.insert();
        String str = "";
        String text = insert * 5 % insert != 0 ? XorStringDecoder.lastIndexOf(33, str) : str;
        if (Integer.parseInt(str) == 0) {
            TimerTextHelper.insert(text, 93);
        }
        switch (deviceAuthenticationResult) {
            case DEVICE_LOCK_SETTING_CANCEL:
                // Backs out only when nothing occupies the content container; while a fragment is
                // showing, the cancel is ignored.
                if (this.activity.getSupportFragmentManager().findFragmentById(R.id.content) == null) {
                    this.activity.onBackEvent();
                    return;
                }
                return;
            case DEVICE_LOCK_SETTING_SKIP:
                // The same call with true that ends the skip and success path.
                DAgentConfigActivity.access$100(this.activity, true);
                return;
            case DEVICE_LOCK_SETTING_SET:
                // Stores 1 as the screen-lock usage setting.
                DAgentConfigUtils.saveScreenLockUsageSetting(this.activity, 1);
                return;
            // These two break out of the switch into the tail below; every other case returns
            // inside the switch.
            case DEVICE_AUTHENTICATE_SKIP:
            case DEVICE_AUTHENTICATE_SUCCESS:
                break;
            case RP_AUTHENTICATE_FAILED: {
                SharedPreferences sharedPreferences;
                if (Integer.parseInt(str) != 0) {
                    sharedPreferences = null;
                } else {
                    // Mode 0 is Context.MODE_PRIVATE, so this file is the app's private auth
                    // preference store.
                    sharedPreferences = this.activity.getSharedPreferences(SettingAuthentication.SHARD_PREFERENCES_AUTH, 0);
                }
                // A missing key reads as false, so without a stored recheck flag the failure is
                // ignored.
                if (!sharedPreferences.getBoolean(SettingAuthentication.NEED_RECHECK_USER_CHANGE, false)) {
                    return;
                }
                this.activity.showErrorDialogStartLauncher();
                return;
            }
            case DEVICE_AUTHENTICATE_CANCEL: {
                Fragment findFragmentById = this.activity.getSupportFragmentManager().findFragmentById(R.id.content);
                // An error fragment already in the container is left alone, so repeated cancels do
                // not stack copies.
                if (findFragmentById != null && (findFragmentById instanceof DeviceAuthenticationErrorFragment)) {
                    return;
                }
                String pendingText = "";
                int addStep = 0;
                String skippedText = "";
                String title;
                String numberText;
                int step;
                if (Integer.parseInt(str) != 0) {
                    numberText = "";
                    title = null;
                    step = 11;
                } else {
                    title = this.activity.getString(R.string.config_profile_title);
                    numberText = "";
                    step = 6;
                }
                Context context;
                int messageResId;
                int counter;
                if (step != 0) {
                    context = this.activity;
                    messageResId = R.string.config_top_title;
                    counter = 0;
                    numberText = "";
                } else {
                    counter = step + 11;
                    messageResId = 1;
                    context = null;
                }
                String message;
                ReauthenticationListener reauthenticationListener;
                if (Integer.parseInt(numberText) != 0) {
                    counter += 6;
                    message = null;
                    reauthenticationListener = null;
                    skippedText = numberText;
                } else {
                    message = context.getString(messageResId);
                    reauthenticationListener = new ReauthenticationListener(this);
                    counter += 2;
                }
                DeviceAuthenticationErrorFragment deviceAuthenticationErrorFragment;
                DeviceAuthResultListener deviceAuthResultListener;
                if (counter != 0) {
                    // The fragment gets the profile title, the config top title as its message,
                    // and a ReauthenticationListener tied back to this listener.
                    deviceAuthenticationErrorFragment = DeviceAuthenticationErrorFragment.newInstance(title, message, reauthenticationListener);
                    deviceAuthResultListener = this;
                } else {
                    addStep = counter + 11;
                    deviceAuthResultListener = null;
                    deviceAuthenticationErrorFragment = null;
                    pendingText = skippedText;
                }
                FragmentTransaction fragmentTransaction;
                if (Integer.parseInt(pendingText) != 0) {
                    addStep += 8;
                    fragmentTransaction = null;
                } else {
                    fragmentTransaction = deviceAuthResultListener.activity.getSupportFragmentManager().beginTransaction();
                    addStep += 5;
                }
                if (addStep != 0) {
                    fragmentTransaction = fragmentTransaction.add(R.id.content, deviceAuthenticationErrorFragment);
                }
                // Going onto the back stack lets Back remove the error screen;
                // commitAllowingStateLoss lets the commit go through after the activity has saved
                // its state, at the cost of losing the transaction if the activity is recreated.
                fragmentTransaction.addToBackStack((String) null).commitAllowingStateLoss();
                return;
            }
            default:
                return;
        }
        // While the activity is paused, no fragment change is made: the listener only passes true
        // to access$202 and returns.
        if (this.activity.isPause()) {
            DAgentConfigActivity.access$202(this.activity, true);
            return;
        }
        FragmentManager fragmentManager;
        int containerId;
        if (Integer.parseInt(str) != 0) {
            fragmentManager = null;
            containerId = 1;
        } else {
            fragmentManager = this.activity.getSupportFragmentManager();
            containerId = R.id.content;
        }
        // Pops an error fragment left by an earlier cancel, so success carries on from the screen
        // beneath it.
        if (fragmentManager.findFragmentById(containerId) instanceof DeviceAuthenticationErrorFragment) {
            this.activity.getSupportFragmentManager().popBackStackImmediate();
        }
        DAgentConfigActivity.access$100(this.activity, true);
    }
}
