/*
 * Checks that OtherTrustedHomeInfo, given a package that is not installed under Robolectric and a
 * minimum version code of 0, reports -1 from isInstalled and false from isInstalledAndTrusted.
 */
package com.ixvano.android.mascot.aom.homeinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbsTrustedHomeInfoTest {

    @Test
    public void aHomeThatIsNotInstalledIsNeitherInstalledNorTrusted() {
        Context context = RuntimeEnvironment.getApplication();
        OtherTrustedHomeInfo home = new OtherTrustedHomeInfo();
        home.setPackageName("com.example.home");
        // With the minimum at 0, the expected false comes from the package being absent and not
        // from its version.
        home.setMinimumVersionCodeForTrusted(0);

        // the home's own package is looked up, not the calling app's
        assertEquals(-1, home.isInstalled(context));
        assertFalse(home.isInstalledAndTrusted(context));
    }
}
