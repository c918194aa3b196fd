package com.ixvano.android.mascot.setting;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The older settings screen: onCreate loads the current character's content through
 * MascotContentBuilder; reading the content data logs through MascotLog.error, which stops at a hidden value.
 */
@RunWith(RobolectricTestRunner.class)
public class MascotSettingTest {

    @Before
    @After
    public void resetTheSharedContent() throws Exception {
        Class<?> builder = Class.forName("com.ixvano.android.mascot.data.MascotContentBuilder");
        ReflectionHelpers.setStaticField(builder, "mInstance", null);
        ReflectionHelpers.setStaticField(builder, "mTryFileName", "");
    }

    @Test
    public void openingLoadsTheCharacterContentAndStopsAtTheHiddenLogValue() {
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> Robolectric.buildActivity(MascotSetting.class).setup());
        assertTrue(hasFrame(stop, MascotSetting.class.getName(), "onCreate"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.data.MascotContent", "getContentData"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.MascotLog", "error"));
    }
}
