/*
 * Checks how VoiceAgentConfig fills its fields from the default SharedPreferences. Each test
 * commits or clears entries first, then gets the config for the current application and calls
 * preferenceLoad. Only after that does it read the getters, so the values checked are the ones
 * that load step copied in.
 */
package com.ixvano.android.mascot.configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VoiceAgentConfigTest {

    /**
     * Each test gets a fresh application from Robolectric, so the preferences written below never
     * leak into another test.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * The config is a process-wide singleton that keeps the SharedPreferences of the context it was first
     * built with; Robolectric gives every test a new application, so each test starts without one.
     */
    @Before
    public void forgetTheInstanceOfThePreviousTest() {
        ReflectionHelpers.setStaticField(VoiceAgentConfig.class, "sVoiceAgentConfig", null);
    }

    @Test
    public void keepsASavedSettingAcrossLoads() {
        // Location is stored as false to show that a stored false wins over the default of true,
        // which the next test expects when the key is absent; commit writes both entries
        // synchronously, before the load reads them.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // the agreement is read under the key setAgreement writes it under (a hidden one)
        prefs.edit().putBoolean("PreferenceLocation", false)
                .putBoolean(XorStringDecoder.lastIndexOf(198, ""), true).commit();
        // getInstance alone is not relied on for the values: preferenceLoad with the same context
        // is called before any getter, so the getters reflect the entries just committed.
        VoiceAgentConfig config = VoiceAgentConfig.getInstance(context);
        config.preferenceLoad(context);
        assertFalse(config.getLocation());
        assertTrue(config.getAgreement());
    }

    @Test
    public void unsetSettingsTakeTheFactoryValues() {
        // Clearing and committing leaves every key absent. The expected results (location true,
        // automatic update true, the interactive click type) are therefore the values the load
        // falls back to.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        VoiceAgentConfig config = VoiceAgentConfig.getInstance(context);
        config.preferenceLoad(context);
        assertTrue(config.getLocation());
        assertTrue(config.getAutomaticUpdate());
        assertEquals(VoiceAgentConfig.MASCOT_CLICK_TYPE_INTERACTIVE, config.getMascotClickType());
    }

    @Test
    public void readsAnIntSettingKeptAsTextByAListPreference() {
        // The click type is written as a String, the way a ListPreference keeps it. preferenceLoad
        // is expected to turn that text back into the int constant the getter returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("clickMascot", String.valueOf(VoiceAgentConfig.MASCOT_CLICK_TYPE_MASCOT_ROOM)).commit();
        VoiceAgentConfig config = VoiceAgentConfig.getInstance(context);
        config.preferenceLoad(context);
        assertEquals(VoiceAgentConfig.MASCOT_CLICK_TYPE_MASCOT_ROOM, config.getMascotClickType());
    }
}
