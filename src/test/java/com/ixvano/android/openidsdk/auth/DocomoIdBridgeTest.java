/*
 * Checks the bridge that hands a sign-in URL to the ID-manager app and turns that app's answer
 * back into a URL to load. createScheme starts an explicit, browsable intent carrying the encoded
 * URL and a session identifier in its extras, and createLoadUrl accepts an answer only when it
 * echoes that same identifier. The static checks read the package manager, which in Robolectric
 * starts with no ID manager and can have one installed by hand without signatures.
 */
package com.ixvano.android.openidsdk.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older ID SDK's bridge to the ID-manager app: the install and signature checks, the hand-over
 * of a sign-in URL to the ID manager and the URL built from its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class DocomoIdBridgeTest {

    /**
     * Package name the install checks look up; the signature test installs a package under it.
     */
    private static final String ID_MANAGER = "com.ixvano.android.idmanager";

    private Application app;
    private Activity activity;
    private DocomoIdBridge bridge;

    @Before
    public void setUp() {
        // Same application the static checks query, so packages installed through its package
        // manager are seen by them.
        app = RuntimeEnvironment.getApplication();
        // The app hands the bridge its sign-in screen.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // createScheme starts its intent from this activity, which is why the started intent is
        // read back from the activity's shadow.
        bridge = new DocomoIdBridge(activity);
    }

    @Test
    public void signInUrlGoesToTheIdManagerAndItsAnswerIsAcceptedForTheSameSession() {
        // In the assertion below, '-' is first encoded to %2D and its '%' then to %25, giving
        // %252D; '.' likewise gives %252E, while the "id:" prefix is encoded once to id%3A.
        assertTrue(bridge.createScheme("https://idp.localhost/auth?data=a-b.c&client=rp", "id:"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.ixvano.android.idmanager.activity.DocomoIdBrowserAuthActivity",
                started.getComponent().getClassName());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        // The identifier leads the data, whose '-' and '.' are encoded as the ID manager expects.
        assertTrue(started.getDataString(), started.getDataString().contains("data=id%3Aa%252Db%252Ec"));
        // The bridge keeps this identifier; the answer below must carry it back in the same extra
        // or createLoadUrl refuses it.
        String session = started.getStringExtra("sessionId");
        assertNotNull(session);

        Intent answer = new Intent(Intent.ACTION_VIEW,
                Uri.parse("rpapp://callback?url=https%3A%2F%2Frp.localhost%2Fdone&code=xyz"));
        answer.putExtra("sessionId", session);
        assertEquals("https://rp.localhost/done?code=xyz", bridge.createLoadUrl(answer));
    }

    @Test
    public void answerOfAnotherSessionIsRefused() {
        // A null identifier is accepted as well; only the session check matters here.
        assertTrue(bridge.createScheme("https://idp.localhost/auth?data=x", null));
        Intent answer = new Intent(Intent.ACTION_VIEW,
                Uri.parse("rpapp://callback?url=https%3A%2F%2Frp.localhost%2Fdone&code=xyz"));
        answer.putExtra("sessionId", "another-session");
        // A refused answer yields an empty string rather than null.
        assertEquals("", bridge.createLoadUrl(answer));
    }

    @Test
    public void withoutTheIdManagerNothingIsStarted() throws Exception {
        // Nothing is installed under ID_MANAGER here, so both install checks report absence, and
        // the protocol-version check returns 9001 in this state.
        assertFalse(DocomoIdBridge.existIdManager(app));
        assertEquals(DocomoIdBridge.NOT_INSTALLED, DocomoIdBridge.existIdManagerWithSign(app));
        assertEquals(9001, bridge.checkDocomoIdManagerProtocolVersion(1, 2, "token"));
    }

    @Test
    public void anIdManagerWithoutTheKnownSignatureIsNotTrusted() {
        PackageInfo info = new PackageInfo();
        info.packageName = ID_MANAGER;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = ID_MANAGER;
        // The package has no signatures set, so the plain check finds it while the signed check
        // does not answer INSTALLED.
        shadowOf(app.getPackageManager()).installPackage(info);

        assertTrue(DocomoIdBridge.existIdManager(app));
        // Only the INSTALLED answer is excluded; which other constant comes back is left open.
        assertTrue(DocomoIdBridge.existIdManagerWithSign(app) != DocomoIdBridge.INSTALLED);
    }
}
