package com.ixvano.android.mascot.service;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The current-mascot provider as the system starts it for a query (the manifest's authority): onCreate takes the
 * MascotData singleton, whose constructor clears the DRM checker's list under a hidden (blank) number parsed with
 * Integer.parseInt(""), so the provider cannot start and no query reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class MascotCurrentContentProviderTest {

    private static final String MASCOT_DATA = "com.ixvano.android.mascot.chara.data.data.MascotData";

    @Test
    public void startingTheProviderStopsInMascotData() throws Exception {
        ReflectionHelpers.setStaticField(Class.forName(MASCOT_DATA), "sMascotData", null);

        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> Robolectric.setupContentProvider(
                MascotCurrentContentProvider.class, "com.ixvano.android.mascot.service.MascotCurrentContentProvider"));
        assertTrue(hasFrame(stop, MascotCurrentContentProvider.class.getName(), "onCreate"));
        assertTrue(hasFrame(stop, MASCOT_DATA, "<init>"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.chara.data.preferences.MascotSettingMascotListDrmChecker",
                "clear"));
    }
}
