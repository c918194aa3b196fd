/*
 * Adds the questionnaire fragment to a live host activity, then checks two things on its WebView:
 * the mixed-content mode in its settings, and the answers its Chrome client gives to geolocation
 * prompts. The prompts are called directly, with callbacks that record each origin's answer.
 */
package com.ixvano.android.mascot.interactive.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The questionnaire page: no plain-http content inside its https page, and location only for the page it opened.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireWebViewFragmentTest {

    @Test
    public void thePageKeepsMixedContentOutAndLocationToItsOwnOrigin() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        QuestionnaireWebViewFragment fragment = QuestionnaireWebViewFragment.newInstance("q1", "https://localhost/questionnaire/q1");
        // commitNow runs the transaction at once, so the fragment's view and mWebView exist when
        // they are read below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        WebView webView = fragment.mWebView;
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        Map<String, Boolean> granted = new HashMap<>();
        // One prompt comes from the page's own origin and one from another origin; each callback
        // stores the allow flag under its origin.
        chrome.onGeolocationPermissionsShowPrompt("https://localhost/", (origin, allow, retain) -> granted.put(origin, allow));
        chrome.onGeolocationPermissionsShowPrompt("https://elsewhere.example/", (origin, allow, retain) -> granted.put(origin, allow));
        // Comparing with Boolean.TRUE and Boolean.FALSE rather than null also proves that each
        // callback was actually invoked.
        assertEquals(Boolean.TRUE, granted.get("https://localhost/"));
        assertEquals(Boolean.FALSE, granted.get("https://elsewhere.example/"));
    }
}
