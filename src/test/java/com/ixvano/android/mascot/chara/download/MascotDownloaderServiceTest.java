package com.ixvano.android.mascot.chara.download;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvano.android.mascot.frameworks.service.ServiceEngine;
import com.ixvano.android.mascot.frameworks.util.SDCard;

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
        ReflectionHelpers.setStaticField(MascotDownloaderService.class, "sSelf", null);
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
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> service.onStartCommand(download, 0, 1));
        assertTrue(hasFrame(stop, SDCard.class.getName(), "getFreeBytes"));
        assertTrue(hasFrame(stop, MascotDownloaderService.class.getName(), "onStartCommand"));
    }
}
