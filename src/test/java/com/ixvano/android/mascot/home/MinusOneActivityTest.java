package com.ixvano.android.mascot.home;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvano.android.mascot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The -1 screen's activities. SchemeMinusOneActivity gets the app's scheme with the host that UrlConstant names
 * for the -1 launch ("7+5", type 15, sequence pattern 12); launchMinusOne then parses a hidden number
 * (Integer.parseInt("")) and stops. MinusOneActivity stops in onCreate when it registers its receiver:
 * ContextUtil.registerReceiver parses a hidden number.
 */
@RunWith(RobolectricTestRunner.class)
public class MinusOneActivityTest {

    @Test
    public void theMinusOneSchemeReachesTheLaunchAndStopsAtAHiddenNumber() {
        Context app = RuntimeEnvironment.getApplication();
        Intent scheme = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.scheme_app) + "://7+5"));
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> Robolectric.buildActivity(SchemeMinusOneActivity.class, scheme).create());
        assertTrue(hasFrame(stop, SchemeMinusOneActivity.class.getName(), "launchMinusOne"));
        assertTrue(hasFrame(stop, SchemeMinusOneActivity.class.getName(), "onCreate"));
    }

    @Test
    public void theMinusOneScreenStopsWhenItRegistersItsReceiver() {
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> Robolectric.buildActivity(MinusOneActivity.class).create());
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.info.util.ContextUtil", "registerReceiver"));
        assertTrue(hasFrame(stop, MinusOneActivity.class.getName(), "onCreate"));
    }
}
