package com.ixvano.android.mascot.dream.config;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.dream.DreamInfoPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The screen savers' voice description screen: OK stores the screen savers' software-voice setting, in the
 * default preferences under a hidden (blank) key. VoiceAgentConfig listens to those preferences and takes the
 * change for its own location setting, which parses a hidden number (VoiceAgentConfig.java:2530): the OK
 * stops in VoiceAgentConfig, before finish().
 */
@RunWith(RobolectricTestRunner.class)
public class DreamSwVoiceDescriptionActivityTest {

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(DreamInfoPreference.class, "sDreamInfoPreference", null);
        ReflectionHelpers.setStaticField(VoiceAgentConfig.class, "sVoiceAgentConfig", null);
    }

    @Test
    public void okStoresTheScreenSaverVoiceSettingAndStopsInVoiceAgentConfig() {
        DreamSwVoiceDescriptionActivity screen =
                Robolectric.buildActivity(DreamSwVoiceDescriptionActivity.class).setup().get();
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> screen.findViewById(R.id.dream_keyword_description_ok).performClick());
        // VoiceAgentConfig stops on a hidden value: in its preference listener when it listens already, else in
        // setSoftwareAlwaysVoiceSetting (VoiceAgentConfig.java:3635)
        assertTrue(hasFrame(stop, VoiceAgentConfig.class.getName(), null));
        assertTrue(hasFrame(stop, DreamSwVoiceDescriptionActivity.class.getName(), "okClicked"));
    }
}
