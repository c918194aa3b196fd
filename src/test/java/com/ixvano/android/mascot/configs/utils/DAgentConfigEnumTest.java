/*
 * Checks the lookups ConfigMenuTop offers for a screen id from DAgentConfigConstants. valueOf maps
 * an id to its entry, getConfigFragment builds that screen's fragment, and isNeedPermissionCheck
 * tells whether the screen needs permissions first.
 */
package com.ixvano.android.mascot.configs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvano.android.mascot.configs.DeviceReadAloudConfigFragment;
import com.ixvano.android.mascot.configs.NotificationReadAloudConfigFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DAgentConfigEnumTest {

    @Test
    public void aScreenIdOfAnIntentGivesItsSettingsScreen() {
        DAgentConfigEnum.ConfigMenuTop top = DAgentConfigEnum.ConfigMenuTop.valueOf(DAgentConfigConstants.EXTRA_CONFIG_DEVICE_READ_ALOUD);
        assertEquals(DAgentConfigEnum.ConfigMenuTop.CONFIG_DEVICE_READ_ALOUD, top);
        // Only the fragment's type is checked: each id is expected to give a fragment of its own
        // screen's class.
        assertTrue(top.getConfigFragment() instanceof DeviceReadAloudConfigFragment);
        assertTrue(DAgentConfigEnum.ConfigMenuTop.valueOf(DAgentConfigConstants.EXTRA_CONFIG_NOTIFICATION_READ_ALOUD)
                .getConfigFragment() instanceof NotificationReadAloudConfigFragment);
    }

    @Test
    public void anUnknownScreenIdGivesNoScreen() {
        // The unknown id EXTRA_NONE is expected to give null rather than an exception, so callers
        // of this valueOf must handle null.
        assertNull(DAgentConfigEnum.ConfigMenuTop.valueOf(DAgentConfigConstants.EXTRA_NONE));
    }

    @Test
    public void onlyDeviceFeatureScreensAskForPermissions() {
        // The location screen is expected to need the check, while the profile screen is not.
        assertTrue(DAgentConfigEnum.ConfigMenuTop.isNeedPermissionCheck(DAgentConfigConstants.EXTRA_CONFIG_LOCATION));
        assertFalse(DAgentConfigEnum.ConfigMenuTop.isNeedPermissionCheck(DAgentConfigConstants.EXTRA_CONFIG_PROFILE));
    }
}
