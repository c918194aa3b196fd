package com.ixvano.android.mascot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.startup.Controller;
import com.ixvano.android.mascot.startup.LauncherActivity;
import com.ixvano.android.mascot.startup.StartupControllerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The walk from the start on a phone of 360 x 740 dp, drawn with native graphics. The launcher is the first screen;
 * its start-up sequence stops at hidden values before it places a screen (StartupSequenceTest), so each start-up
 * screen that the sequence's factory makes is placed in the launcher's container as Controller.changeFragment does.
 * On each, every shown control that the code gives a click listener must have a size, lie on the screen, show a
 * word or an image, and be the view that a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-mdpi")
public class ScreenWalkTest {

    private static final int WIDTH = 360;
    private static final int HEIGHT = 740;

    @Test
    public void eachStartUpScreenShowsItsControlsOnThePhoneAndTakesTheirTouch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().start().get();
        Controller controller = StartupControllerFactory.createStartupController(
                launcher, StartupControllerFactory.STARTUP_MODE_NORMAL, false);
        // message what (the sequence's step) and arg2 (the version-up type): explanation, notification permission,
        // overlay permission, maintenance
        int[][] steps = {{21, 0}, {28, 0}, {27, 0}, {5, 5}};
        for (int[] step : steps) {
            Fragment screen = controller.getStartupSequenceFactory().createFragment(
                    controller, new WeakReference<>(launcher), Message.obtain(null, step[0], 0, step[1]));
            launcher.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.startup_fragment_container, screen).commitNow();
            View root = launcher.getWindow().getDecorView();
            List<View> controls = new ArrayList<>();
            layOut(root);
            collectControls(screen.requireView(), controls);
            assertFalse(screen.getClass().getSimpleName(), controls.isEmpty());
            for (View control : controls) {
                assertUsable(root, control, screen.getClass().getSimpleName());
            }
        }
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, WIDTH, HEIGHT);
    }

    private static void collectControls(View view, List<View> controls) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners()) {
            controls.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectControls(group.getChildAt(i), controls);
            }
        }
    }

    private static void assertUsable(View root, View control, String screen) {
        String name = screen + " " + control.getResources().getResourceEntryName(control.getId());
        assertTrue(name + " has no size", control.getWidth() > 0 && control.getHeight() > 0);
        Rect bounds = new Rect(0, 0, control.getWidth(), control.getHeight());
        for (View v = control; v != root; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            bounds.offset(v.getLeft() - parent.getScrollX(), v.getTop() - parent.getScrollY());
        }
        assertTrue(name + " lies off the screen: " + bounds, new Rect(0, 0, WIDTH, HEIGHT).contains(bounds));
        if (control instanceof TextView) {
            assertTrue(name + " has no word", ((TextView) control).getText().length() > 0);
        } else if (control instanceof ImageView) {
            assertNotNull(name + " has no image", ((ImageView) control).getDrawable());
        }
        boolean[] reached = new boolean[1];
        control.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return false;
        });
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0);
        root.dispatchTouchEvent(down);
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, bounds.exactCenterX(), bounds.exactCenterY(), 0);
        root.dispatchTouchEvent(cancel);
        control.setOnTouchListener(null);
        assertTrue(name + " is not reached by a touch", reached[0]);
    }
}
