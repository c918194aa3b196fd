package com.ixvano.android.mascot.top.ui;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A tab's content area (MainContentsFragment) on a shown screen. The host here is a plain FragmentActivity,
 * because TabContentsActivity.onCreate and NonTabContentsActivity.onCreate stop at a hidden number first.
 */
@RunWith(RobolectricTestRunner.class)
public class MainContentsFragmentTest {

    @Test
    public void anObserverWhileTheTabIsStillLoadingDoesNotCrash() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        MainContentsFragment contents = MainContentsFragment.newInstance("t1", 0, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, contents).commitNow();
        assertNotNull(contents.getView().getWindowToken());

        contents.onContentLoadStarted();
        contents.startObserveCreatedPage(() -> { });
    }
}
