package com.ixvano.android.mascot.info.weather.database.provider;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.net.Uri;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The weather provider as a same-signed app (the home screen) queries it through the ContentResolver at the
 * manifest's authority: the caller's signature is checked, then the URI is matched against the provider's
 * authority and paths, which are hidden (blank) strings; nothing matches, so the provider logs a warning and
 * returns no cursor.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherInfoProviderTest {

    private static final String AUTHORITY = "com.ixvano.android.mascot.info.weather.database.provider.WeatherInfoProvider";

    @Test
    public void aSameSignedQueryMatchesNoHiddenUriAndGetsNoCursor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("0102")};
        WeatherInfoProvider provider = Robolectric.setupContentProvider(WeatherInfoProvider.class, AUTHORITY);
        shadowOf(provider).setCallingPackage(app.getPackageName());
        ShadowLog.clear();

        assertNull(app.getContentResolver().query(Uri.parse("content://" + AUTHORITY + "/"), null, null, null, null));
        boolean warned = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            warned |= item.type == Log.WARN;
        }
        assertTrue(warned);
    }
}
