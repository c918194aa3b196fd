package com.ixvano.android.mascot.externals.schedulememo.manager;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.CalendarContract;

import com.ixvano.android.mascot.externals.schedulememo.interpretation.OrderParameterScheduleSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Schedules through the calendar. Search: the command thread checks the standard calendar app, whose package
 * is a hidden (blank) string (ScheduleMemoDetailInformation.getStandardCalendarStatus); the package manager
 * refuses it and MascotLog.error stops at a hidden number, so the thread ends before the CalendarContract query
 * and the listener is never told. Insert: the editor intent carries the schedule (its action, component and
 * most keys are hidden strings). The schedule-memo app's version code and the opening of one schedule (the card's
 * schedule id, calendar id and data type) go through ScheduleMemoDetailInformation, whose package of the app is
 * hidden: the package manager refuses it and MascotLog.error stops at a hidden number.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMemoControllerTest {

    private static final String DETAIL_INFORMATION =
            "com.ixvano.android.mascot.externals.schedulememo.ScheduleMemoDetailInformation";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void searchStopsAtTheHiddenCalendarPackage() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        CountDownLatch died = new CountDownLatch(1);
        AtomicReference<Throwable> stop = new AtomicReference<>();
        AtomicReference<Object> told = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { stop.set(e); died.countDown(); });
        try {
            new ScheduleMemoController(app).getScheduleList(OrderParameterScheduleSearch.BY_DATE, "20260101", "20260201",
                    null, new ScheduleMemoController.OnResultListListener() {
                        @Override public void onSearchResult(List list) { told.set(list); }
                        @Override public void onError(int code, String message) { told.set(code); }
                    });
            for (int i = 0; i < 100 && !died.await(50, TimeUnit.MILLISECONDS); i++) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, died.getCount());
        assertTrue(stop.get() instanceof NumberFormatException);
        assertTrue(hasFrame(stop.get(), "com.ixvano.android.mascot.externals.schedulememo.ScheduleMemoDetailInformation",
                "getStandardCalendarStatus"));
        assertTrue(hasFrame(stop.get(), CommandThread.class.getName(), "searchSchedule"));
        assertEquals(null, told.get());
    }

    @Test
    public void versionCodeAndScheduleDetailStopAtTheHiddenScheduleMemoPackage() {
        NumberFormatException version = assertThrows(NumberFormatException.class,
                () -> ScheduleMemoController.getScheduleMemoVersionCode(app));
        assertTrue(hasFrame(version, DETAIL_INFORMATION, "getScheduleMemoVersionCode"));
        NumberFormatException detail = assertThrows(NumberFormatException.class,
                () -> ScheduleMemoController.transitionScheduleDetailActivity(app, null, 7, 3, 5));
        assertTrue(hasFrame(detail, "com.ixvano.android.mascot.interactive.model.manager.ScheduleMemoDataManager",
                "transitionScheduleDetailActivity"));
        assertTrue(hasFrame(detail, DETAIL_INFORMATION, "getScheduleMemoVersionCode"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void insertOpensTheCalendarEditorWithTheSchedule() {
        ScheduleMemoController.transitionScheduleEditActivity(app, null, "memo", "title", "20260101100000",
                "20260101110000", "FREQ=WEEKLY", null);
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals("FREQ=WEEKLY", editor.getStringExtra(CalendarContract.Events.RRULE));
        assertTrue((editor.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
