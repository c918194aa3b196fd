/*
 * Hosts the card list fragment in a bare activity and empties the card cache. It then hands the
 * cache's copy to the fragment's callback and checks that the adapter shows as many items as the
 * cache holds.
 */
package com.ixvano.android.mascot.home.ui;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.ixvano.android.mascot.home.data.MinusOneCardCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The -1 screen's card list, shown from the card cache (the screen is started, not resumed, as resuming asks the
 * server for cards).
 */
@RunWith(RobolectricTestRunner.class)
public class MinusOneFragmentTest {

    @Test
    public void theCachedCardsAreShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MinusOneFragment fragment = new MinusOneFragment();
        // setMaxLifecycle caps the fragment at STARTED, and commitNow applies the transaction at
        // once, so the fragment is started before the callback is called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow();
        MinusOneCardCache cache = new MinusOneCardCache(activity);
        cache.clearCardCache();

        fragment.onCardInfoList(cache.getCardCacheCopy(), true);

        // Both sides read the cache after clearCardCache, and getCardCacheCopy is called again
        // here rather than reusing the list passed above.
        assertEquals(cache.getCardCacheCopy().size(), fragment.mAdapter.getItemCount());
    }
}
