/*
 * Checks that MascotDownloaderService's main-thread entry points return within a second while
 * another thread holds the service's monitor, and where a download start fails. The entry points
 * tested are onDestroy, onStartCommand and showFinishNotification. msWaitedDuringDownload supplies
 * the contention: a helper thread locks the service and waits until the call returns. The
 * service's static self-reference and the shared cancel flag are reset after each test, so one
 * test's service does not carry into the next.
 */
package com.ixvano.android.mascot.chara.download;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvano.android.mascot.frameworks.service.ServiceEngine;
import com.ixvano.android.mascot.frameworks.util.SDCard;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Downloading a character package: MascotDownloader starts MascotDownloaderService (a LocalService) with the
 * download action and the package's link; the engine creates and attaches it, then hands it the intent.
 * The service comes alive, takes the link, then reads the free space of the storage: SDCard.getFreeBytes
 * goes through Integer.parseInt("") (hidden), and the download stops there, before it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class MascotDownloaderServiceTest {

    @After
    public void reset() {
        // sSelf and the cancel flag are static, so they outlive the service instance a test
        // creates.
        ReflectionHelpers.setStaticField(MascotDownloaderService.class, "sSelf", null);
        DownloaderUtils.setCancelFlg(false);
    }

    /**
     * Attaches the service to a ServiceEngine and calls onCreate by hand, as the engine does
     * before handing over an intent; afterwards isAlive is expected to be true.
     */
    private static MascotDownloaderService aliveService() {
        Context context = RuntimeEnvironment.getApplication();
        MascotDownloaderService service = new MascotDownloaderService();
        service.attach(new ServiceEngine(context), context, MascotDownloaderService.class.getName());
        service.onCreate();
        return service;
    }

    /** Runs the main-thread call while a download thread holds the service's lock; gives the ms it waited. */
    private static long msWaitedDuringDownload(MascotDownloaderService service, Runnable mainThreadCall)
            throws InterruptedException {
        // downloading is released once the helper holds the lock; finish lets the helper release
        // the lock once the main-thread call has returned.
        CountDownLatch downloading = new CountDownLatch(1);
        CountDownLatch finish = new CountDownLatch(1);
        Thread download = new Thread(() -> {
            synchronized (service) {
                downloading.countDown();
                try {
                    // The 3 s timeout bounds the helper. A call that blocked on the lock would
                    // wait about 3000 ms for it and fail the 1000 ms checks.
                    finish.await(3, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                }
            }
        });
        download.start();
        // Timing starts only after the helper owns the monitor, so the measured call really runs
        // against a held lock.
        downloading.await();
        long start = System.nanoTime();
        try {
            mainThreadCall.run();
        } finally {
            // This runs in finally so the helper exits even when the call throws, as
            // onStartCommand does in one test.
            finish.countDown();
        }
        long waited = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        // join waits until the helper has released the lock and ended before the measured time is
        // returned.
        download.join();
        return waited;
    }

    @Test
    public void stoppingTheServiceDuringADownloadDoesNotWaitForIt() throws Exception {
        MascotDownloaderService service = aliveService();

        // onDestroy must return in under a second, set the instance's cancel flag and make isAlive
        // false.
        assertTrue(msWaitedDuringDownload(service, service::onDestroy) < 1000);
        assertTrue((Boolean) ReflectionHelpers.getField(service, "mCancelFlg"));
        assertFalse(MascotDownloaderService.isAlive());
    }

    @Test
    public void aNewStartDuringADownloadDoesNotWaitForIt() throws Exception {
        MascotDownloaderService service = aliveService();
        // A download intent with the download action and a local package URI, as MascotDownloader
        // would send it.
        Intent download = new Intent(RuntimeEnvironment.getApplication(), MascotDownloaderService.class)
                .setAction(DownloaderUtils.ACTION_DOWNLOAD).setData(Uri.parse("http://127.0.0.1:8080/chara/sample.zip"));

        // the start goes as far as the hidden free-space check, without waiting for the running download
        assertTrue(msWaitedDuringDownload(service, () -> assertThrows(NumberFormatException.class,
                () -> service.onStartCommand(download, 0, 2))) < 1000);
    }

    @Test
    public void theFinishNoticeOfACancelledDownloadDoesNotWaitForAnotherDownload() throws Exception {
        MascotDownloaderService service = aliveService();
        // The finish notice is given for a cancelled download, with the shared flag set and result
        // -1, and must still return without waiting for the lock.
        DownloaderUtils.setCancelFlg(true);

        assertTrue(msWaitedDuringDownload(service, () -> service.showFinishNotification(-1, false, null)) < 1000);
    }

    @Test
    public void downloadStopsAtTheHiddenValueInTheFreeSpaceCheck() {
        Context context = RuntimeEnvironment.getApplication();
        MascotDownloaderService service = new MascotDownloaderService();
        service.attach(new ServiceEngine(context), context, MascotDownloaderService.class.getName());
        service.onCreate();
        assertTrue(MascotDownloaderService.isAlive());

        Intent download = new Intent(context, MascotDownloaderService.class).setAction(DownloaderUtils.ACTION_DOWNLOAD)
                .setData(Uri.parse("http://127.0.0.1:8080/chara/sample.zip"));
        // The stack frames show that the failure comes from SDCard.getFreeBytes called within
        // onStartCommand, with no lock held by another thread.
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> service.onStartCommand(download, 0, 1));
        assertTrue(hasFrame(stop, SDCard.class.getName(), "getFreeBytes"));
        assertTrue(hasFrame(stop, MascotDownloaderService.class.getName(), "onStartCommand"));
    }
}
