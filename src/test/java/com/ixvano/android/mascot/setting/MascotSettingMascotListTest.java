package com.ixvano.android.mascot.setting;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The older character list: it shows the wait spinner and loads the list on a worker thread, which reads the
 * current content and the installed list; reading them logs through MascotLog.error, which stops at a hidden
 * value, so the worker dies and the spinner stays up.
 */
@RunWith(RobolectricTestRunner.class)
public class MascotSettingMascotListTest {

    @Before
    @After
    public void resetTheSharedContent() throws Exception {
        Class<?> builder = Class.forName("com.ixvano.android.mascot.data.MascotContentBuilder");
        ReflectionHelpers.setStaticField(builder, "mInstance", null);
        ReflectionHelpers.setStaticField(builder, "mTryFileName", "");
    }

    @Test
    public void listLoadShowsTheSpinnerAndItsWorkerStopsAtTheHiddenLogValue() throws Exception {
        AtomicReference<Throwable> stop = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> stop.set(e));
        try {
            MascotSettingMascotList list = Robolectric.buildActivity(MascotSettingMascotList.class).setup().get();
            Dialog spinner = ShadowDialog.getLatestDialog();
            assertTrue(spinner instanceof ProgressDialog);

            Thread worker = ReflectionHelpers.getField(list, "mListLoadThread");
            worker.join(10000);
            ShadowLooper.idleMainLooper();
            assertTrue(spinner.isShowing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertTrue(stop.get() instanceof NumberFormatException);
        assertTrue(hasFrame(stop.get(), "com.ixvano.android.mascot.MascotLog", "error"));
        assertTrue(hasFrame(stop.get(), MascotSettingMascotList.class.getName() + "$1", "run"));
    }
}
