/*
 * Starts a one-shot UtilityTimer on the main looper, advances Robolectric's clock past its delay,
 * and checks it fired once and ended in STOP.
 */
package com.ixvano.android.mascot.frameworks.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The handler timer behind the mascot's one-shot and periodic timers.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityTimerTest {

    @Test
    public void aOneShotTimerIsStoppedOnceItHasFired() {
        final List<Integer> fired = new ArrayList<>();
        UtilityTimer.UtilityTimerListener listener = new UtilityTimer.UtilityTimerListener() {
            @Override
            public void onTimerEvent(int timerId) {
                fired.add(timerId);
            }

            @Override
            public void onPreSettingTimer(int timer) {
            }
        };
        UtilityTimer timer = new UtilityTimer(Looper.getMainLooper(), listener);
        // 100 ms delay, one-shot mode, timer id 7, reporting to the same listener passed to the
        // constructor.
        timer.startAndAddEntry(100, UtilityTimer.ONECEONLY, 7, listener);

        // Advancing 150 ms passes the 100 ms mark with margin while running every message due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));

        assertEquals(1, fired.size());
        assertEquals(UtilityTimer.STOP, timer.getStatus(7));
        // A stopped timer cannot be suspended, so suspend reports false.
        assertFalse(timer.suspend(7));
    }
}
