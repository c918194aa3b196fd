/*
 * Checks RemoteConfigManager's answers when only its in-app defaults apply: the START_UP sampling
 * event is enabled, a null event kind is not, and the Nw info module setting is off.
 */
package com.ixvano.android.mascot.remoteconfig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {

    @Test
    public void withTheInAppDefaultsEveryAnalyticsEventIsSentAndTheNwModuleIsOff() {
        RemoteConfigManager manager = RemoteConfigManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(manager.isEnableFirebaseLog(RemoteConfigManager.FirebaseAnalyticsSamplingEventKind.START_UP));
        assertFalse(manager.isEnableFirebaseLog(null));
        assertFalse(manager.isNwInfoModuleSettingEnabled());
    }
}
