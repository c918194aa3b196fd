package com.ixvano.android.mascot.readaloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.readaloud.ReadAloudUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * ReadAloudService, a local service (ServiceEngine's start stops at a hidden number, so it is attached as the engine
 * attaches it). Its player is watched at ReadAloudPlayController.start: a notification as ReadAloudNotificationService
 * hands it on goes to the real player with the service's listener, and the player refuses it (the read-aloud terms
 * are not agreed here); a device read-aloud sample, as the read-aloud server answers it, is taken as started.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadAloudServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ReadAloudService service;
    private ReadAloudPlayManager.OnReadAloudPlayListener listener;
    private ReadAloudData played;
    private int answer;

    @Before
    public void attach() {
        service = new ReadAloudService();
        service.attach(null, app, ReadAloudService.class.getName());
        service.onCreate();
    }

    @After
    public void dropLocalBroadcasts() {
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    /** Watches the player; startedId 0 asks the real player. */
    private void player(int startedId) {
        service.mPlayController = new ReadAloudPlayController(app) {
            @Override
            public int start(Context context, ReadAloudData data, ReadAloudPlayManager.OnReadAloudPlayListener l) {
                listener = l;
                played = data;
                answer = startedId != 0 ? startedId : super.start(context, data, l);
                return answer;
            }
        };
    }

    @Test
    public void aNotificationOfTheListenerGoesToThePlayerWithTheServicesListener() {
        player(0);
        // built as ReadAloudNotificationService.onNotificationPosted builds it (its names are hidden: all blank)
        Intent intent = new Intent(app, ReadAloudService.class);
        intent.setAction(TimerTextHelper.insert("", 1323));
        intent.putExtra(TimerTextHelper.insert("", 3), "com.example.mail");
        intent.putExtra(TimerTextHelper.insert("", 3), "New mail");
        intent.putExtra(TimerTextHelper.insert("", 775), "Hello");

        service.onStartCommand(intent, 0, 1);
        assertSame(service, listener);
        assertEquals(ReadAloudPlayManager.READALOUD_KIND_NOTIFICATION, played.getType());
        assertTrue(played.getReadAloudData().contains("Hello"));
        assertEquals(0, answer);
    }

    @Test
    public void aSampleKeepsTheServersLeastTimesAndTheReadTimesAndItsEndGoesToTheSettingsScreen() {
        player(5);
        DeviceReadAloudInfo info = new Gson().fromJson("{\"responseCode\":0,\"greeting\":\"Good morning\","
                + "\"event\":\"Meeting at ten\",\"eventRest\":3600000,\"weather\":\"Sunny\",\"weatherRest\":7200000}",
                DeviceReadAloudInfo.class);
        assertTrue(ReadAloudUtils.isUpdateEventRest(app));

        assertTrue(service.processResult(info, ReadAloudService.FetchProcessingDataType.SAMPLE));
        assertSame(service, listener);
        assertEquals(ReadAloudPlayManager.READALOUD_KIND_SAMPLE, played.getType());
        ReadAloudConfigurator configurator = new ReadAloudConfigurator(app);
        assertEquals(3600000L, configurator.getEventRest());
        assertEquals(7200000L, configurator.getWeatherRest());
        assertTrue(configurator.getLastTimeEvent() > 0 && configurator.getLastTimeWeather() > 0);
        assertFalse(ReadAloudUtils.isUpdateEventRest(app));
        assertFalse(ReadAloudUtils.isUpdateWeatherRest(app));

        // DeviceReadAloudConfigFragment's receiver resets its button on this action
        List<Intent> ends = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ends.add(intent);
            }
        }, new IntentFilter(TimerTextHelper.insert("", 64)));
        service.onPlayCompleted(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ends.size());
    }
}
