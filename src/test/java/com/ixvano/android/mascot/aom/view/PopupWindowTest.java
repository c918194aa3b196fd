/*
 * Checks that clearWindowPosition places the pop-up's view rect relative to the current area: its
 * top becomes the area's top plus the popup_init_margin_top dimension.
 */
package com.ixvano.android.mascot.aom.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;

import com.ixvano.android.mascot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopupWindowTest {

    @Test
    public void clearingThePositionPutsThePopupBelowTheTopOfTheArea() {
        Context context = RuntimeEnvironment.getApplication();
        PopupWindow window = new PopupWindow(context);
        // The area starts at y = 200, so with a margin of m pixels the expected top is 200 + m.
        window.getCurrentRect().set(0, 200, 400, 800);
        window.getViewRect().set(0, 0, 100, 50);

        window.clearWindowPosition();

        // The margin is read from resources, so the check follows the dimension's configured
        // value.
        int marginTop = context.getResources().getDimensionPixelSize(R.dimen.popup_init_margin_top);
        assertEquals(200 + marginTop, window.getViewRect().top);
    }
}
