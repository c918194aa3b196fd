/*
 * Base preference screen that checks each preference click against the shared ClickControlManager
 * before passing the clicked key to selectedPreference. onResume sets a one-shot flag, so the
 * first click after resuming skips the deterrence check. Every later click is refused while the
 * manager reports deterrence, and each accepted click is reported back with notifyClick.
 * onViewCreated removes the list padding and registers the fragment as the permission callback of
 * a hosting DAgentConfigActivity. The base class answers false both to the auth-user-change dialog
 * query and from selectedPreference.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AuthUserChangeInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

public class ConfigBaseFragment extends PreferenceFragmentCompat
        implements ConfigPermissionCallback, AuthUserChangeInterface {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    /**
     * Set by onResume and cleared by the next click check, so exactly one click after each resume
     * bypasses the deterrence window; onPreferenceClicked and isDeterrenceWithoutAfterResume share
     * it, and whichever runs first uses it up.
     */
    private boolean mIsAfterResumeFirstClick = false;
    /**
     * Cleared in onResume after its what-0 messages are removed, so no queued message of that kind
     * survives into the resumed state.
     */
    private Handler mUserFeedBackHandler;

    /**
     * One listener per fragment, handed out by getOnPreferenceClickListener so several preferences
     * can share it; it forwards through handlePreferenceClick to this fragment's private click
     * handler.
     */
    private Preference.OnPreferenceClickListener mOnPreferenceClickListener =
            preference -> handlePreferenceClick(this, preference);

    /**
     * Static bridge that lets the lambda reach the private handler; it returns the handler's
     * answer, where false means the click was not consumed.
     */
    public static boolean handlePreferenceClick(ConfigBaseFragment configBaseFragment,
                                                Preference preference) {
        return configBaseFragment.onPreferenceClicked(preference);
    }

    private boolean onPreferenceClicked(Preference preference) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            seed = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 63;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key, seed * 4 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(89, ""));
        // Returns false with no side effects when the activity is gone or finishing, or when the
        // preference has no key, so a keyless preference never counts as a click and never touches
        // the manager.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        String preferenceKey = preference.getKey();
        if (preferenceKey == null) {
            return false;
        }
        // Example: right after onResume the flag is true, so a click inside the deterrence window
        // still passes and the flag drops to false; a second quick click then sees isDeterrence
        // and is rejected before notifyClick, so the rejected click is never reported to the
        // manager.
        ClickControlManager instance = ClickControlManager.getInstance();
        if (this.mIsAfterResumeFirstClick) {
            this.mIsAfterResumeFirstClick = false;
        } else if (instance.isDeterrence()) {
            return false;
        }
        instance.notifyClick();
        // Only a click that passed the check reaches here, after notifyClick has recorded it.
        return selectedPreference(preferenceKey);
    }

    /**
     * Applies the same check for taps that are not preference clicks: true means ignore the tap;
     * false means it passed and was recorded with notifyClick, or that a ConfigBaseException was
     * thrown.
     */
    public boolean isDeterrenceWithoutAfterResume() {
        try {
            int insert = TimerTextHelper.insert();
            String str = "";
            String text = insert * 4 % insert == 0 ? str : XorStringDecoder.lastIndexOf(123, str);
            if (Integer.parseInt(str) == 0) {
                TimerTextHelper.insert(text, 6);
            }
            ClickControlManager instance = ClickControlManager.getInstance();
            if (this.mIsAfterResumeFirstClick) {
                this.mIsAfterResumeFirstClick = false;
            } else if (instance.isDeterrence()) {
                return true;
            }
            instance.notifyClick();
            return false;
        } catch (ConfigBaseException ignored) {
            return false;
        }
    }

    /**
     * Receives the key of each accepted click; the base version acts on no key and returns false,
     * so the click is reported as not consumed.
     */
    public boolean selectedPreference(String str) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            seed = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -18;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key, seed * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(20, "") : "");
        return false;
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        int insert = TimerTextHelper.insert();
        TimerTextHelper.insert(insert * 2 % insert == 0 ? "" : TimerTextHelper.insert("", 1), 38);
        return false;
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            seed = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 21;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key, seed * 3 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(57, ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            seed = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 459;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key, seed * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(94, "") : "");
    }

    @Override
    public void onPause() {
        int insert = TimerTextHelper.insert();
        String str = "";
        String text = insert * 2 % insert != 0 ? TimerTextHelper.insert(str, 111) : str;
        if (Integer.parseInt(str) == 0) {
            TimerTextHelper.insert(text, -66);
        }
        super.onPause();
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
    }

    public Preference.OnPreferenceClickListener getOnPreferenceClickListener() {
        return this.mOnPreferenceClickListener;
    }

    @Override
    public void onPermissionInteraction(int i) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            seed = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 205;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key, seed * 2 % divisor == 0 ? "" : TimerTextHelper.insert("", 105));
    }

    @Override
    public void onResume() {
        int insert = TimerTextHelper.insert();
        String str = "";
        String text = insert * 3 % insert != 0 ? TimerTextHelper.insert(str, 52) : str;
        if (Integer.parseInt(str) == 0) {
            TimerTextHelper.insert(text, 54);
        }
        super.onResume();
        // Removes any pending what-0 messages and drops the handler, so a later resume finds null
        // and skips this step.
        Handler handler = this.mUserFeedBackHandler;
        if (handler != null) {
            handler.removeMessages(0);
            this.mUserFeedBackHandler = null;
        }
        // Set on every resume and used up by the next click check, whichever method runs it.
        this.mIsAfterResumeFirstClick = true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            seed = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 42;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key, seed * 2 % divisor != 0 ? TimerTextHelper.insert("", 93) : "");
        super.onViewCreated(view, bundle);
        // Sets zero padding on all four sides, and only when a list view exists.
        if (getListView() != null) {
            getListView().setPadding(0, 0, 0, 0);
        }
        FragmentActivity activity = getActivity();
        // Registers only when the host is a DAgentConfigActivity; under any other activity no
        // permission callback is set, and a recreated view registers again.
        if (activity instanceof DAgentConfigActivity) {
            ((DAgentConfigActivity) activity).setConfigPermissionCallback(this);
        }
    }
}
