/*
 * Runs front-mode authentication as a startup step, in two passes. The first exec call starts the
 * request and sets a flag. When a session arrives, the base callback stores it and calls exec
 * again. On that second call the task completes with a code that depends on the auth type the base
 * class recorded.
 */
package com.ixvano.android.mascot.startup.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AuthenticationTask extends BaseNetworkTask {
    private static final String CLASS_NAME = "AuthenticationTask";
    /**
     * Starts false and is set before the request goes out, so the re-entrant exec call from the
     * base callback takes the completion branch instead of authenticating again.
     */
    private boolean mAuthRequestCompleted;

    public AuthenticationTask(@NonNull WeakReference<AppCompatActivity> weakActivity,
                              @NonNull StartupController controller, int minTime, int maxTime) {
        super(weakActivity, controller, minTime, maxTime);
    }

    @Override
    public boolean exec() {
        if (!mAuthRequestCompleted) {
            mAuthRequestCompleted = true;
            // 認証要求
            authentication(AUTH_MODE_FRONT, TimerTextHelper.decode("", 31));
        } else {
            // The task completes with 2006 when the base class recorded auth type 3, and with 2000
            // for any other type, including the initial -1.
            if (isAuthType3G()) {
                notifyTaskCompleted(2006);
            } else {
                notifyTaskCompleted(2000);
            }
        }
        return true;
    }

    @Override
    public void onCompleteGetAuthentication(int responseCode, @Nullable ArrayList<String> info,
                                            boolean isInertBrowser) {
        try {
            // All response-code mapping happens in the base class; a successful session store
            // there calls back into exec above.
            super.onCompleteGetAuthentication(responseCode, info, isInertBrowser);
        } catch (AuthenticationTaskNullPointerException e) {
            // ignored
        }
    }
}
