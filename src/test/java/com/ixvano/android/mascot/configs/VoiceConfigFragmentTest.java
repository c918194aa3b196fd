package com.ixvano.android.mascot.configs;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;

import com.ixvano.android.mascot.configs.utils.DAgentConfigEnum.ConfigMenuTop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The voice settings screen, as the settings hub makes it for its screen id (hosted here by a plain activity, because
 * the hub stops at a hidden transition value first): onCreate lists the always-on voice, read-aloud and notification
 * read-aloud entries and listens to their taps; making its view then reads a hidden value
 * (ConfigBaseFragment.onViewCreated), and so does a tap (ConfigBaseFragment.onPreferenceClicked).
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceConfigFragmentTest {

    @Test
    public void theScreenListsTheAlwaysOnVoiceEntryThenStopsAtTheHiddenValues() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VoiceConfigFragment fragment = (VoiceConfigFragment) ConfigMenuTop.CONFIG_VOICE.getConfigFragment();
        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> host.getSupportFragmentManager()
                .beginTransaction().replace(android.R.id.content, fragment).commitNow());
        assertTrue(hasFrame(stop, ConfigBaseFragment.class.getName(), "onViewCreated"));

        Preference always = fragment.findPreference(ConfigMenuTop.CONFIG_VOICE_ALWAYS.getPreferenceKey(host));
        stop = assertThrows(NumberFormatException.class, always::performClick);
        assertTrue(hasFrame(stop, ConfigBaseFragment.class.getName(), "onPreferenceClicked"));
    }
}
