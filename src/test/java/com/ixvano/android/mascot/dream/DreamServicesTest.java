package com.ixvano.android.mascot.dream;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.service.dreams.DreamService;
import android.view.Window;

import com.ixvano.android.mascot.R;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The screen savers as the system runs them: created, given their window (what the system's attach does),
 * then attached to it. Each lays out its scene, then reads whether to show the weather: DreamInfoPreference
 * reads that setting through Integer.parseInt("") (hidden), and the attach stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class DreamServicesTest {

    @After
    public void tearDown() {
        // the screen savers register receivers (on blank actions) in the process-wide local broadcast manager
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    @Test
    public void roomLaysOutItsSceneThenStopsAtTheHiddenWeatherSetting() throws Exception {
        DreamRoomService dream = create(DreamRoomService.class);
        NumberFormatException stop = assertThrows(NumberFormatException.class, dream::onAttachedToWindow);
        assertTrue(hasFrame(stop, DreamInfoPreference.class.getName(), "getRoomWeatherConfig"));
        assertTrue(hasFrame(stop, DreamBaseService.class.getName(), "onAttachedToWindow"));
        assertNotNull(dream.findViewById(R.id.dream_chara));
    }

    @Test
    public void skyLaysOutItsSceneThenStopsAtTheHiddenWeatherSetting() throws Exception {
        DreamSkyService dream = create(DreamSkyService.class);
        NumberFormatException stop = assertThrows(NumberFormatException.class, dream::onAttachedToWindow);
        assertTrue(hasFrame(stop, DreamInfoPreference.class.getName(), "getSkyWeatherConfig"));
        assertTrue(hasFrame(stop, DreamBaseService.class.getName(), "onAttachedToWindow"));
        assertNotNull(dream.findViewById(R.id.dream_background_current));
    }

    private static <T extends DreamService> T create(Class<T> type) throws Exception {
        T dream = Robolectric.buildService(type).create().get();
        Window window = ReflectionHelpers.callConstructor(
                Class.forName("com.android.internal.policy.PhoneWindow").asSubclass(Window.class),
                ClassParameter.from(Context.class, dream));
        ReflectionHelpers.setField(DreamService.class, dream, "mWindow", window);
        return dream;
    }
}
