/*
 * Puts a HomeStatusManager into the other-home-active status, with a top home that is not
 * installed here. It then sets the default rect by reflection and expects
 * getRectIfTopHomeIsUntrusted to return an equal rect.
 */
package com.ixvano.android.mascot.aom.sm.homemanager;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeStatusManagerTest {

    @Test
    public void anUntrustedHomeOnTopGetsTheDefaultRect() {
        // The second constructor argument is null, and only the rect lookup is called afterwards.
        HomeStatusManager manager = new HomeStatusManager(RuntimeEnvironment.getApplication(), null);
        manager.setStatusNumber(HomeStatusManager.S4_OTHER_HOME_ACTIVE_STATUS);
        ReflectionHelpers.setField(manager, "mTopHome", new ComponentName("com.example.home", "com.example.home.Launcher"));
        // Rect.set changes the manager's own field in place, so no setter is needed.
        ReflectionHelpers.<Rect>getField(manager, "mDefaultRect").set(0, 100, 300, 500);

        assertEquals(new Rect(0, 100, 300, 500), manager.getRectIfTopHomeIsUntrusted());
    }
}
