/*
 * Runs circus-mode authentication and then turns off a server-side state. The first exec
 * authenticates. After the base callback stores a session and re-enters exec, a type-4 request is
 * sent with a DirectInformation built from the controller's AuthenticationInfo. If the response is
 * a successful get whose state is enabled, a modify request setting it to disabled is sent through
 * the same listener. Errors, unsent requests and other responses end in accessCompleted, which
 * stores a boolean flag and completes with 2000.
 */
package com.ixvano.android.mascot.startup.task;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.startup.AuthenticationInfo;
import com.ixvano.android.mascot.startup.StartupController;
import com.ixvano.android.mascot.startup.network.DirectInformation;
import com.ixvano.android.mascot.startup.network.Information;
import com.ixvano.android.mascot.startup.network.ServerAccess;
import com.ixvano.android.mascot.startup.network.StartupHttpRequestTaskClient;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CircusInformationTask extends BaseNetworkTask implements
        StartupHttpRequestTaskClient.RequestTaskClientListener {

    private static final String CLASS_NAME = "";
    /**
     * Set before the circus authentication starts, so the base callback's exec call goes to the
     * server request branch.
     */
    private boolean mIsRetryAuth;
    private DataStore mDataStore;

    public CircusInformationTask(@NonNull WeakReference<AppCompatActivity> weakActivity, @NonNull StartupController controller, int minTime, int maxTime) {
        super(weakActivity, controller, minTime, maxTime);
        // The data store is created from the activity once, at construction, while the weak
        // reference is still expected to be populated.
        mDataStore = new StartupDataStore(weakActivity.get());
    }

    private void accessCompleted() {
        // The flag is written before completion, so later startup steps can observe that the
        // circus access finished.
        mDataStore.setBoolean(XorStringDecoder.decode(5, ""), true);
        notifyTaskCompleted(2000);
    }

    @Override
    public boolean exec() {
        if (!mIsRetryAuth) {
            mIsRetryAuth = true;
            // 認証要求
            authentication(AUTH_MODE_CIRCUS, XorStringDecoder.decode(6, ""));
        } else {
            Activity activity = getActivity().get();
            if (activity != null) {
                StartupController controller = getController();
                AuthenticationInfo authenticationInfo = controller.getAuthenticationInfo();
                DirectInformation requestInfo = new DirectInformation(authenticationInfo, null, null);
                // ServerAccess.request returning false means nothing was sent, so the step is
                // treated as done.
                if (!ServerAccess.request(activity, 4, requestInfo, this)) {
                    accessCompleted();
                }
            }
        }
        return true;
    }

    @Override
    public void onCompleteGetAuthentication(int responseCode, @Nullable ArrayList<String> info, boolean isInertBrowser) {
        try {
            super.onCompleteGetAuthentication(responseCode, info, isInertBrowser);
        } catch (CircusInformationTaskIOException e) {
            // ignored
        }
    }

    @Override
    public void onCompleted(@NonNull Information resultInfo) {
        DirectInformation result = (DirectInformation) resultInfo;
        // Only a successful get-mode response with the enabled state leads to a modify request;
        // anything else goes straight to accessCompleted.
        if (DirectInformation.VALUE_MODE_FLAG_GET.equals(result.getModeFlag()) && result.isResponseSuccess()) {
            if (DirectInformation.VALUE_STATE_ENABLED.equals(result.getStateFlag())) {
                Information sendResult = result.createModifyInformation(DirectInformation.VALUE_STATE_DISABLED);
                Activity activity = getActivity().get();
                // If the activity is gone or no modify information was produced, the method
                // returns without completing the task.
                if ((activity != null) && (sendResult != null)) {
                    if (!ServerAccess.request(activity, 4, sendResult, this)) {
                        accessCompleted();
                    }
                }
                return;
            }
        }
        accessCompleted();
    }


    @Override
    public void onError(int errorId, @NonNull Information resultInfo, @NonNull String errorMsg) {
        // The error id and message are not used; every error reports success through
        // accessCompleted.
        accessCompleted();
    }
}
