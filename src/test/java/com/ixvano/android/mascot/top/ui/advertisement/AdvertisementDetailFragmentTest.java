package com.ixvano.android.mascot.top.ui.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.mascot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The advertisement's detail page. The host here is a plain AppCompatActivity, because
 * AdvertisementDetailActivity.onCreate stops at a hidden number first.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementDetailFragmentTest {

    @Test
    public void openInBrowserBeforeAnyPageLoadedDoesNotCrash() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        AdvertisementDetailFragment detail = new AdvertisementDetailFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, detail).commitNow();

        // no start address: the page shows its loading error and loads nothing; then the toolbar's open-in-browser
        // (advertisement_option_menu has no items in this build, so the toolbar's menu callback is called directly)
        assertTrue(AdvertisementDetailFragment.onHeaderMenuItemSelected(detail, host, new RoboMenuItem(R.id.open_in_browser)));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void thePageLoadsNoPlainHttpContentInsideHttps() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        AdvertisementDetailFragment detail = new AdvertisementDetailFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, detail).commitNow();

        WebView webView = detail.requireView().findViewById(R.id.advertisement_web_view);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }
}
