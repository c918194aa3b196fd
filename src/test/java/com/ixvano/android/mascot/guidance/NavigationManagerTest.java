package com.ixvano.android.mascot.guidance;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Voice guidance for web contents: WebViewContentsFragment tells the NavigationManager each page URL (setUrl); the
 * guidance state machine starts in its INIT state, whose URL check stops at a blank Integer.parseInt
 * (StateInit.java:37) before any guidance is looked for.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationManagerTest {

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(NavigationManager.class, "sInstance", null);
    }

    @Test
    public void aPageUrlStopsInTheInitialGuidanceState() {
        Context context = RuntimeEnvironment.getApplication();
        NavigationManager manager = NavigationManager.getInstance(context, null);

        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> manager.setUrl("https://example.com/contents"));
        assertTrue(hasFrame(stop, NavigationManager.class.getName(), "setUrl"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.guidance.state.StateInit", "displayUrl"));
    }
}
