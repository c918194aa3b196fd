package com.ixvano.android.mascot.configs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A settings web page under another screen: when the user comes back to it, its view (and web view) is made
 * again without saved state, and the page must be loaded again.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigWebViewBaseFragmentTest {

    /** A plain screen that hosts the settings pages. */
    public static class HostActivity extends FragmentActivity
            implements ConfigWebViewBaseFragment.OnFragmentInteractionListener {
        @Override
        public void onFragmentInteraction(int eventId) {
        }
    }

    @Test
    public void aPageComingBackFromTheBackStackIsLoadedAgain() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ConfigWebViewBaseFragment page = new ConfigWebViewBaseFragment();
        page.setScreenDefaultUrl("file:///android_asset/settings.html");
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        activity.getSupportFragmentManager().executePendingTransactions();

        activity.getSupportFragmentManager().popBackStackImmediate();

        assertEquals("file:///android_asset/settings.html", shadowOf(page.getmWebView()).getLastLoadedUrl());
    }
}
