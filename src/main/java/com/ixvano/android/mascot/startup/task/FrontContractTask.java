/*
 * Fetches contract information with a type-1 server request, stores the converted user status, and
 * completes with 2000. When the first error is 3001, it runs one forced foreground authentication;
 * on success the base callback calls exec again, which resends the request. Any later error, or a
 * 3001 on the retry, completes with the error id, except that an HTTP 500 reports 6000.
 */
package com.ixvano.android.mascot.startup.task;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupController;
import com.ixvano.android.mascot.startup.StartupUseCase;
import com.ixvano.android.mascot.startup.network.ContractInformation;
import com.ixvano.android.mascot.startup.network.Information;
import com.ixvano.android.mascot.startup.network.ServerAccess;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FrontContractTask extends BaseNetworkTask implements ServerAccess.RequestTaskClientListener {

    private static final String CLASS_NAME = "";
    /**
     * Limits re-authentication to one attempt, so a second 3001 falls through to an error
     * completion instead of looping.
     */
    private boolean mIsRetryAuth;
    private DataStore mDataStore;

    public FrontContractTask(@NonNull WeakReference<AppCompatActivity> weakActivity, @NonNull StartupController controller,
                             int minTime, int maxTime) {
        super(weakActivity, controller, minTime, maxTime);
        mDataStore = new StartupDataStore(weakActivity.get());
    }

    @Override
    public boolean exec() {
        Activity activity = getActivity().get();
        if (activity != null) {
            // A false return means the request was not sent, which completes with 3000; if the
            // activity is gone, nothing is reported.
            if (!ServerAccess.request(activity, 1, new ContractInformation(), this)) {
                notifyTaskCompleted(3000);
            }
        }
        return true;
    }

    @Override
    public void onCompleteGetAuthentication(int responseCode, @Nullable ArrayList<String> info, boolean isInertBrowser) {
        try {
            super.onCompleteGetAuthentication(responseCode, info, isInertBrowser);
        } catch (FrontContractTaskException e) {
            // ignored
        }
    }

    @Override
    public void onCompleted(@NonNull Information resultInfo) {
        ContractInformation result = (ContractInformation) resultInfo;
        // The raw user status is converted by StartupUseCase before storage, so the stored int is
        // the converted value.
        mDataStore.setInt(TimerTextHelper.decode("", -22), StartupUseCase.convertContractInfo(result.getUserStatus()));
        notifyTaskCompleted(2000);
    }

    @Override
    public void onError(int errorId, @NonNull Information resultInfo, @NonNull String errorMsg) {
        if (errorId == 3001 && !mIsRetryAuth) {
            mIsRetryAuth = true;
            // 認証要求
            authentication(AUTH_MODE_FRONT_FORCE, TimerTextHelper.decode("", 5));
        } else {
            // The HTTP 500 check takes priority over errorId: a 3001 with status 500 on the retry
            // still reports 6000.
            if (resultInfo.getHttpResponseCode() == 500) {
                notifyTaskCompleted(6000);
            } else {
                notifyTaskCompleted(errorId);
            }
        }
    }
}
