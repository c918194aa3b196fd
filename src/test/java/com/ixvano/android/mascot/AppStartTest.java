package com.ixvano.android.mascot;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The program's start as the manifest joins it: the Application named in the manifest is created and
 * builds the process's objects; the launcher screen is the MAIN/LAUNCHER activity.
 * The host runs a plain Application here and this test creates the app's own one, because the app's
 * onCreate stops at a hidden string (see below). Classes are named, not imported, so that this test
 * compiles whatever part of the app is left out of the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppStartTest {

    private static final String APPLICATION = "com.ixvano.android.mascot.DcmAnalyticsApplication";
    private static final String LAUNCHER = "com.ixvano.android.mascot.startup.LauncherActivity";

    @Test
    public void theManifestNamesTheLauncher() throws Exception {
        Context host = RuntimeEnvironment.getApplication();
        PackageManager pm = host.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(host.getPackageName());
        ResolveInfo launcher = pm.resolveActivity(main, 0);
        assertNotNull(launcher);
        assertEquals(LAUNCHER, launcher.activityInfo.name);
    }

    @Test
    public void creatingTheApplicationStopsAtTheBlankStartupDataKey() throws Exception {
        Application app = (Application) Class.forName(APPLICATION).getConstructor().newInstance();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));

        // onCreate builds the service engine and the data lifecycle, then the user-account state, whose
        // constructor reads StartupDataStore under a blank (hidden) key: the store refuses the key, and
        // the start stops there.
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, app::onCreate);
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.auth.UserAccountStateManager", "<init>"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.startup.store.StartupDataStore", "getInt"));
        assertNotNull(app.getClass().getMethod("getDataLifecycleManager").invoke(app));
    }
}
