/*
 * Holds the authentication logic shared by the startup network tasks. authentication turns a mode
 * into a circus flag and a foreground permission, asks AuthenticationManager to start, and then
 * either records an auth type or ends the task at once. onCompleteGetAuthentication receives the
 * manager's result. It either stores the session in the controller's AuthenticationInfo and
 * re-enters the subclass exec, or maps the response code to a completion code. mIsCircusMode is
 * written in authentication and read in the callback, so authentication must run first for the
 * callback's branch choice to reflect the current mode.
 */
package com.ixvano.android.mascot.startup.task;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.mascot.auth.AuthenticationCallback;
import com.ixvano.android.mascot.auth.AuthenticationManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.startup.AuthenticationInfo;
import com.ixvano.android.mascot.startup.BaseStartupTask;
import com.ixvano.android.mascot.startup.StartupController;
import com.ixvano.android.mascot.startup.StartupLiveUxInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

abstract class BaseNetworkTask extends BaseStartupTask implements AuthenticationCallback {

    /**
     * Front mode sets no circus flag and does not allow foreground authentication; force mode
     * allows it; circus mode allows it and also switches error handling to always report 2000.
     */
    protected static final int AUTH_MODE_FRONT = 0;
    protected static final int AUTH_MODE_FRONT_FORCE = 1;
    protected static final int AUTH_MODE_CIRCUS = 2;

    private static final String CLASS_NAME = "";
    // true while authenticating in circus mode
    private boolean mIsCircusMode = false;
    /**
     * Stays -1 until authentication gets result 3 (stored as 3) or result 0 or 4 (stored as 0);
     * isAuthType3G is true only for 3.
     */
    private int mAuthType = -1;

    public BaseNetworkTask(@NonNull WeakReference<AppCompatActivity> weakActivity, @NonNull StartupController controller, int minTime, int maxTime) {
        super(weakActivity, controller, minTime, maxTime);
    }

    private void setAuthType3G() {
        mAuthType = 3;
    }

    private void setAuthTypeDAccount() {
        mAuthType = 0;
    }

    public void authentication(int authMode, String url) {
        int successType;
        boolean canStartForegroundAuth = false;
        // Each valid mode sets both flags; an unknown mode throws before the activity is touched,
        // leaving the previous circus flag in place.
        switch (authMode) {
            case AUTH_MODE_FRONT:
                mIsCircusMode = false;
                canStartForegroundAuth = false;
                break;
            case AUTH_MODE_FRONT_FORCE:
                mIsCircusMode = false;
                canStartForegroundAuth = true;
                break;
            case AUTH_MODE_CIRCUS:
                mIsCircusMode = true;
                canStartForegroundAuth = true;
                break;
            default:
                throw new IllegalArgumentException(XorStringDecoder.decode(2301, ""));
        }
        // The activity is held weakly; if it has been collected, the method returns without
        // starting authentication and without notifying completion.
        Activity activity = getActivity().get();
        if (activity == null) {
            return;
        }

        // skipContent is 2 only when the activity implements StartupLiveUxInterface and asks to
        // skip to the explanation screen; otherwise 0 is passed.
        int skipContent = 0;
        if (activity instanceof StartupLiveUxInterface) {
            StartupLiveUxInterface liveUx = (StartupLiveUxInterface) activity;
            if (liveUx.skipToExplanationScreen()) {
                skipContent = 2;
            }
        }
        AuthenticationManager manager = new AuthenticationManager(activity);
        // Passing this as the callback routes the manager's eventual result into
        // onCompleteGetAuthentication.
        successType = manager.getAuthenticationStartup(activity, skipContent, canStartForegroundAuth, this, url);

        // Results 3, 0, 4 and 1 leave the task waiting for the callback; 1 does not change
        // mAuthType. Any other result ends the task immediately: in front mode, a result of 7
        // gives notifyTaskCompleted(2810), and in circus mode it gives 2000.
        switch (successType) {
            case 3:
                setAuthType3G();
                return;
            case 0:
                //$FALL-THROUGH$
            case 4:
                setAuthTypeDAccount();
                break;

            case 1:
                break;
            default:
                if (mIsCircusMode) {
                    notifyTaskCompleted(2000);
                } else {
                    notifyTaskCompleted(2810);
                }
                return;
        }
    }

    public boolean isAuthType3G() {
        return mAuthType == 3;
    }

    @Override
    public void onCompleteGetAuthentication(int responseCode,
                                            @Nullable ArrayList<String> info,
                                            boolean isInertBrowser) {
        switch (responseCode) {
            case 0:
                // A non-null first entry means a session was returned, and the list must then hold
                // at least four entries or the get calls below throw.
                if (info != null && null != info.get(0)) {
                    StartupController controller = getController();
                    AuthenticationInfo authenticationInfo = controller.getAuthenticationInfo();
                    authenticationInfo.setSession(info.get(0),
                            info.get(1),
                            info.get(2),
                            info.get(3));
                    // Re-entering exec lets the subclass run its post-authentication branch, since
                    // each subclass sets its own flag before calling authentication.
                    exec();
                    break;
                }
                // A response of 0 without session data counts as a failure in front modes: 2704
                // for auth type 3, 2504 otherwise.
                if (mIsCircusMode) {
                    notifyTaskCompleted(2000);

                } else {
                    if (isAuthType3G()) {
                        notifyTaskCompleted(2704);
                    } else {
                        notifyTaskCompleted(2504);
                    }
                }
                break;
            // Codes 13 and 14 are mapped the same way in every mode, before the circus check.
            case 13:
                notifyTaskCompleted(2810);
                break;
            case 14:
                notifyTaskCompleted(2820);
                break;
            default:
                // In circus mode, any other response code completes with 2000, so a circus
                // authentication failure does not produce an error code.
                if (mIsCircusMode) {
                    notifyTaskCompleted(2000);
                    return;
                }
                // Front-mode error mapping: for example, -12 and 7 both give 2002, 3 and 4 give
                // 3003, and 1 and 2 depend on the auth type (1 gives 2704 or 2504). Any code not
                // listed, such as 99, gives 2001.
                switch (responseCode) {
                    case -12:
                        //$FALL-THROUGH$
                    case 7:
                        notifyTaskCompleted(2002);
                        break;
                    case -14:
                        notifyTaskCompleted(2507);
                        break;
                    case -11:
                        notifyTaskCompleted(2500);
                        break;
                    case 5:
                        notifyTaskCompleted(2501);
                        break;
                    case -5:
                        notifyTaskCompleted(2502);
                        break;
                    case -4:
                        notifyTaskCompleted(2503);
                        break;
                    case 1:
                        if (isAuthType3G()) {
                            notifyTaskCompleted(2704);
                        } else {
                            notifyTaskCompleted(2504);
                        }
                        break;
                    // The default label sits in the middle, but Java matches the explicit cases
                    // below it first, so its position has no effect.
                    default:
                        notifyTaskCompleted(2001);
                        break;

                    case -2:
                        notifyTaskCompleted(2505);
                        break;

                    case -10:
                        //$FALL-THROUGH$
                    case -1:
                        notifyTaskCompleted(2508);
                        break;
                    case -3:
                        notifyTaskCompleted(2506);
                        break;
                    case 2:
                        if (isAuthType3G()) {
                            notifyTaskCompleted(2710);
                        } else {
                            notifyTaskCompleted(2510);
                        }
                        break;
                    case 6:
                        notifyTaskCompleted(2511);
                        break;
                    case 9:
                        notifyTaskCompleted(2512);
                        break;
                    case 10:
                        notifyTaskCompleted(2513);
                        break;
                    case 12:
                        notifyTaskCompleted(2007);
                        break;
                    case 8:
                        notifyTaskCompleted(2003);
                        break;
                    case 3:
                        //$FALL-THROUGH$
                    case 4:
                        notifyTaskCompleted(3003);
                        break;
                    case 11:
                        notifyTaskCompleted(2515);
                        break;

                }
                break;
        }
    }
}
