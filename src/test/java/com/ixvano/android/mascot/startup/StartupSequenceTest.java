package com.ixvano.android.mascot.startup;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.SyncNotedAppOp;
import android.content.Intent;
import android.view.ViewGroup;

import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.test.PrivateDataAccessMonitor;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start-up sequence that the launcher runs: LauncherActivity.startupExecutionSetup makes the controller of the
 * start-up mode and hands it a TinyLoading of the launcher screen; the first message (step 0, stage PRE) shows that
 * loading over the launcher and moves on to the next stage, which reads a hidden value (Integer.parseInt("") in
 * Controller.nextStage). The launcher's own set-up can't be run to that point here: before it makes the controller
 * it reads StartupDataStore under blank (hidden) keys, which the store refuses; so this test makes the controller
 * and its loading as the set-up does.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupSequenceTest {

    @Test
    public void normalAndSettingsSequencesShowTheLauncherLoadingThenStopAtTheHiddenStageValue() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();
        IllegalArgumentException setup = assertThrows(IllegalArgumentException.class, () -> ReflectionHelpers.callInstanceMethod(
                launcher, "startupExecutionSetup", ReflectionHelpers.ClassParameter.from(Intent.class, launcher.getIntent())));
        assertTrue(hasFrame(setup, StartupDataStore.class.getName(), "getBoolean"));

        ViewGroup content = launcher.findViewById(android.R.id.content);
        for (int mode : new int[] {StartupControllerFactory.STARTUP_MODE_NORMAL, StartupControllerFactory.STARTUP_MODE_SETTINGS}) {
            Controller controller = StartupControllerFactory.createStartupController(launcher, mode, false);
            controller.setLoading(new TinyLoading(launcher));
            int before = content.getChildCount();

            // the launcher's first message: step 0, stage PRE, no splash
            NumberFormatException stop = assertThrows(NumberFormatException.class,
                    () -> controller.handleMessage(controller.obtainMessage(0, 0, 1)));
            assertTrue(hasFrame(stop, Controller.class.getName(), "nextStage"));
            assertTrue(hasFrame(stop, StartupFullSequenceController.class.getName(), "execMessage"));
            assertEquals(before + 1, content.getChildCount());
            controller.stopLoading();
            assertEquals(before, content.getChildCount());
        }
    }

    /**
     * A private data access noted on a thread that runs no code of the app (as a library's own thread) is not taken for
     * the app's own: the monitor goes on to write its log, whose file name is hidden (blank), so the write fails and its
     * warning stops at the hidden value in MascotLog.warning.
     */
    @Test
    public void accessNotedOutsideTheAppGoesToTheLog() {
        Application app = RuntimeEnvironment.getApplication();
        new PrivateDataAccessMonitor(app).startMonitoring();
        AppOpsManager.OnOpNotedCallback callback = ReflectionHelpers.getStaticField(AppOpsManager.class, "sOnOpNotedCallback");
        try {
            SyncNotedAppOp op = new SyncNotedAppOp(AppOpsManager.MODE_ALLOWED, 0, null, app.getPackageName());
            CompletionException stop = assertThrows(CompletionException.class,
                    () -> CompletableFuture.completedFuture(op).thenAcceptAsync(callback::onNoted).join());
            assertTrue(stop.getCause() instanceof NumberFormatException);
            assertTrue(hasFrame(stop.getCause(), PrivateDataAccessMonitor.class.getName(), "outputPrivateDataAccessLog"));
        } finally {
            app.getSystemService(AppOpsManager.class).setOnOpNotedCallback(null, null);
        }
    }
}
