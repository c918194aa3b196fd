package com.ixvano.android.mascot.configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The assist reset: the voice agent settings turn AssistResetActivity (disabled in the manifest) on and off
 * with setEnabledSetting. The component it names takes its package from a hidden (blank) string, so the
 * switch lands on that component and the manifest's own AssistResetActivity keeps its manifest state.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistResetActivityTest {

    @Test
    public void theSwitchLandsOnTheComponentWithTheHiddenPackage() {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        ComponentName named = ReflectionHelpers.getStaticField(AssistResetActivity.class, "COMPONENT_NAME");
        ComponentName own = new ComponentName(context, AssistResetActivity.class);
        assertEquals(AssistResetActivity.class.getName(), named.getClassName());
        assertNotEquals(context.getPackageName(), named.getPackageName());

        AssistResetActivity.setEnabledSetting(context, true);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(named));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(own));

        AssistResetActivity.setEnabledSetting(context, false);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(named));
    }
}
