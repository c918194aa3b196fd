package com.ixvano.android.mascot.dream;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.frameworks.service.ServiceEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen savers' weather service, a local service of the ServiceEngine (whose startService stops at a
 * hidden value for every local service, so the service is attached here as the engine does). A start
 * without a request answers the screen saver at once with the error result, on the blank (hidden) action
 * that WeatherInfoReceiver listens to.
 */
@RunWith(RobolectricTestRunner.class)
public class DreamWeatherServiceTest {

    @Test
    public void startWithoutARequestAnswersWithTheErrorResult() {
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> answers = new ArrayList<>();
        BroadcastReceiver screenSaver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                answers.add(intent);
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(screenSaver, new IntentFilter(""));

        DreamWeatherService service = new DreamWeatherService();
        service.attach(new ServiceEngine(context), context, DreamWeatherService.class.getName());
        service.onCreate();
        service.onStartCommand(null, 0, 1);
        ShadowLooper.idleMainLooper();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(screenSaver);

        assertEquals(1, answers.size());
        assertEquals(DreamWeatherService.RESULT_ERROR, answers.get(0).getIntExtra("", 0));
    }
}
