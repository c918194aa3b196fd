package com.ixvano.android.mascot.startup;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.devicestate.RoamingStateObserver;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.utils.app.AppUtils;

import java.util.ArrayList;

/**
 * What the start-up sequence asks of other apps and parts: the store (version-up), the roaming
 * state, the maintenance page and the operation log (PDCA log) entries of the start.
 */
public final class StartupCooperation {

    /** Result of handing over to the account (ID manager) app. */
    public enum ResultIdManager {
        OK,
        NOT_FOUND,
        ERROR
    }

    /** Operation-log kinds written at start-up. */
    static final String LOG_KIND_STARTUP = "startup";
    static final String LOG_KIND_FIRST_STARTUP = "first_startup";
    static final String LOG_KIND_CONDUCTOR = "startup_conductor";

    private StartupCooperation() {
    }

    /** True while the device is roaming (the server steps are not run then). */
    public static boolean callGetRoaming(@NonNull Context context) {
        return RoamingStateObserver.getInstance(context.getApplicationContext()).isRoaming();
    }

    /**
     * Opens the app's page in the store.
     *
     * @param force true for a forced version-up (the task is cleared)
     * @return true when the store could be opened
     */
    public static boolean callVersionUp(Context context, boolean force) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (force) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** The page that tells about the servers' maintenance. */
    public static Intent createMaintenanceLinkIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.startup_maintenance_url)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Logs how the app was started (its start intent's action and the start mode). */
    public static void outputConductorKindPdcaLog(@NonNull Activity activity) {
        Intent intent = activity.getIntent();
        ArrayList<AppOperationLogData> data = new ArrayList<>();
        data.add(logData("action", intent == null || intent.getAction() == null ? "" : intent.getAction()));
        data.add(logData("trigger", AppUtils.getTrigger(activity, intent).name()));
        new AppOperationLog(activity.getApplicationContext()).outputOperationLog(LOG_KIND_CONDUCTOR, data);
    }

    /** Logs a start of the app with its version. */
    public static void outputStartUpPdcaLog(Activity activity) {
        if (activity == null) {
            return;
        }
        ArrayList<AppOperationLogData> data = new ArrayList<>();
        data.add(logData("version", AppUtils.getCurrentVersionName(activity)));
        new AppOperationLog(activity.getApplicationContext()).outputOperationLog(LOG_KIND_STARTUP, data);
    }

    /** Logs the first start of the app (the time it was first started). */
    public static void outputFirstStartUpPdcaLog(Activity activity) {
        if (activity == null) {
            return;
        }
        StartupDataStore store = new StartupDataStore(activity);
        long first = store.getLong(StartupDataStore.DATE_FIRST_STARTUP_APP, 0L);
        ArrayList<AppOperationLogData> data = new ArrayList<>();
        data.add(logData("first_startup", StartupUseCase.epochToPdcaLogString(first == 0L ? System.currentTimeMillis() : first)));
        data.add(logData("version", AppUtils.getCurrentVersionName(activity)));
        new AppOperationLog(activity.getApplicationContext()).outputOperationLog(LOG_KIND_FIRST_STARTUP, data);
    }

    private static AppOperationLogData logData(String param, String value) {
        AppOperationLogData data = new AppOperationLogData();
        data.setParam(param);
        data.setValue(value);
        return data;
    }
}
