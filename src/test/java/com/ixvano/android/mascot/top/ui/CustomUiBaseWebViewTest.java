/*
 * Checks CustomUiBaseWebView.checkExternalParameter. A page whose query has external=true returns
 * true and is handed to an ACTION_VIEW intent carrying the same URI. Pages with external=false,
 * with no such parameter, or with a mailto scheme return false and start nothing. The shadow
 * application records each started activity, which is how every case is observed.
 */
package com.ixvano.android.mascot.top.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** A content page that asks for the browser leaves the web view; other pages stay. */
@RunWith(RobolectricTestRunner.class)
public class CustomUiBaseWebViewTest {

    /**
     * One application instance serves both as the web views' context and as the shadow that
     * records started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void handsAnExternalPageToTheBrowser() {
        CustomUiBaseWebView webView = new CustomUiBaseWebView(app, null);
        Uri page = Uri.parse("http://localhost:8080/contents/page?external=true");
        assertTrue(webView.checkExternalParameter(page));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The browser intent carries the exact URI checked, query included.
        assertEquals(page, started.getData());
    }

    @Test
    public void keepsOrdinaryPages() {
        CustomUiBaseWebView webView = new CustomUiBaseWebView(app, null);
        assertFalse(webView.checkExternalParameter(Uri.parse("http://localhost:8080/contents/page?external=false")));
        assertFalse(webView.checkExternalParameter(Uri.parse("http://localhost:8080/contents/page")));
        // A non-http URI also returns false here.
        assertFalse(webView.checkExternalParameter(Uri.parse("mailto:someone@example.com")));
        // After all three calls, null means none of them started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
