/*
 * Runs MultipleImageGetter with a list holding only null and an empty string and no listener, lets
 * the main looper run whatever start posted, then checks the getter no longer reports itself
 * running.
 */
package com.ixvano.android.mascot.utils.network;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** A request of blank URLs only asks for nothing and ends at once. */
@RunWith(RobolectricTestRunner.class)
public class MultipleImageGetterTest {

    @Test
    public void aRequestOfBlankUrlsOnlyEnds() {
        MultipleImageGetter getter = new MultipleImageGetter(RuntimeEnvironment.getApplication());
        getter.start(Arrays.asList(null, ""), null);
        // Without idling, any work that start posts to the main looper would still be pending when
        // isRunning is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(getter.isRunning());
    }
}
