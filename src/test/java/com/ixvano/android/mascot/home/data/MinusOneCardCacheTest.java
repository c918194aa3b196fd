/*
 * Builds a MinusOneCardCache on a context that reports itself as a tablet, adds a shown footer
 * card, then turns the customize button off and checks the footer is still shown. The tablet
 * answer comes from a Resources subclass wrapped into a ContextWrapper.
 */
package com.ixvano.android.mascot.home.data;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.top.ui.card.CardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The card cache of the -1 screen. A tablet is a context whose resources answer true for R.bool.is_tablet
 * (the app's resources hold only the phone value).
 */
@RunWith(RobolectricTestRunner.class)
public class MinusOneCardCacheTest {

    @Test
    public void theCustomizeButtonFlagLeavesTheFooterCardOfATabletAlone() {
        Context app = RuntimeEnvironment.getApplication();
        Resources base = app.getResources();
        // The subclass reuses the app's assets, metrics and configuration so every other lookup
        // resolves as usual.
        Resources tabletResources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public boolean getBoolean(int id) {
                // is_tablet is forced true; any other id falls through to the real value.
                return id == R.bool.is_tablet || super.getBoolean(id);
            }
        };
        // Only getResources is overridden; all other context calls go to the application.
        Context tablet = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return tabletResources;
            }
        };
        MinusOneCardCache cache = new MinusOneCardCache(tablet);
        // Clearing first makes the footer below the only footer state in the cache.
        cache.clearCardCache();
        // The footer starts shown (true), so a false afterwards can only come from the customize
        // button update.
        cache.updateFooterInfo(true, "footer", null, "text", "https://example.com/");

        cache.updateCustomizeButton(false);

        // The footer is read back by its index in the cache list, not by content.
        CardInfo footer = cache.getCardCache().get(cache.getFooterCardIndex());
        assertTrue(footer.isShowFooterCard());
    }
}
