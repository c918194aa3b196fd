package com.ixvano.android.mascot.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixvano.android.mascot.data.MascotContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The older settings screen: onCreate loads the current character's content through MascotContentBuilder; with
 * nothing chosen yet that is the bundled default in the app's assets (its setting XML, thumbnail and mascot image).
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
    public void openingLoadsTheBundledDefaultCharacterContent() {
        MascotSetting screen = Robolectric.buildActivity(MascotSetting.class).setup().get();

        MascotContent content = ReflectionHelpers.getField(screen, "mContent");
        assertEquals("hitsujinoshitsuji", content.getHeaderList().getHeaderTitle());
        assertNotNull(content.getHeaderList().getHeaderThumbnailImageFile());
        assertTrue(content.isDefaultFixDataCheck());
    }
}
