package com.ixvano.android.mascot.alarm;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.auth.SessionId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

/**
 * The server sync as the alarm list starts it (AlarmServerSyncTask.executeSyncAlarmData). With a session and a
 * network it builds the post data off the main thread; AlarmInfoCreator.create parses a hidden number
 * (Integer.parseInt(""), AlarmInfoCreator.java:67), so the request to the sync server is never sent and the
 * listener is told of a communication error (-2) on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmServerSyncTaskTest {

    @After
    public void dropSession() {
        ApplicationContext.setSessionId(null);
        ReflectionHelpers.setStaticField(AlarmServerSyncTask.class, "sIsAlarmSyncRunning", false);
    }

    @Test
    public void theSyncStopsBuildingThePostDataAndReportsAnError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationContext.setSessionId(new SessionId("session", System.currentTimeMillis() + 3_600_000L, false));
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);

        int[] error = {0};
        new AlarmServerSyncTask(context, new AlarmServerSyncTask.AlarmInfoDetailListener() {
            @Override public void onComplete(String deviceId) { error[0] = 1; }
            @Override public void onError(int errorCode) { error[0] = errorCode; }
        }).executeSyncAlarmData();
        for (int i = 0; i < 100 && error[0] == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(-2, error[0]);
    }
}
