/*
 * Checks that a long toast from CustomToast, shown while the app is in the background, is shown
 * again so it covers its requested time. After a 4000 ms toast has run out, an 8000 ms request
 * must produce two shows within 2000 ms of looper time.
 */
package com.ixvano.android.mascot.chara.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CustomToastTest {

    @Test
    public void aSecondToastInTheBackgroundIsShownForItsWholeTime() {
        // the app's own context with no screen started, so the app is in the background
        ApplicationContext app = new ApplicationContext();
        // attachBaseContext is protected, so it is called by reflection to give the bare
        // ApplicationContext the test application as its base.
        ReflectionHelpers.callInstanceMethod(android.content.ContextWrapper.class, app, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        CustomToast toast = new CustomToast(app);

        // The first toast is shown and its 4000 ms played out; the shadow's count is then reset,
        // so only the second request is counted.
        toast.showToast(R.string.downloader_toast_started, false, 4000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        ShadowToast.reset();

        // 8000 ms asks for two shows, the second 2000 ms after the first
        toast.showToast(R.string.downloader_toast_started, false, 8000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        // The count covers only toasts shown since the reset, so both shows come from the 8000 ms
        // request.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
