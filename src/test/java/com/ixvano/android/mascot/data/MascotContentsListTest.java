package com.ixvano.android.mascot.data;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import com.ixvano.android.mascoti;
import com.ixvano.android.mascotj;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The older settings screen's content list. getList reads the bundled defaults first; they are not in
 * the app's assets here, so reading the first one fails and its error log stops at a hidden value
 * (Integer.parseInt("") at MascotLog.java:44). The SD card's DRM-free package is read by the list's
 * own steps: mascotj (no key for a plain zip), getHeadData, and the mascoti rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MascotContentsListTest {
    private static final String NAME = "dcm_kknmc_downloader/nmc/test.mcc";
    private static final byte[] THUMB = {1, 2, 3, 4, 5};
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = SDCard.getFile(NAME);
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("thumb.png"));
            zip.write(THUMB);
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("setting.xml"));
            zip.write(("<mascot><header><title>Hitsuji</title><thumbnail_image>thumb.png</thumbnail_image>"
                    + "</header><event/></mascot>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
    }

    @Test
    public void listingStopsAtTheFirstBundledDefaultsReadErrorLog() {
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> new MascotContentsList().getList(app));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.MascotLog", "error"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascotj", "u"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.data.MascotContentsList", "decode"));

        // Nothing was remembered before the stop; the SD card's package was not reached.
        mascoti db = new mascoti(app);
        assertTrue(db.v().isEmpty());
        db.m();
        assertTrue(SDCard.getFile(NAME).exists());
    }

    @Test
    public void plainPackageIsReadWithoutKeyAndDeleteRemovesFileAndRow() throws Exception {
        assertTrue(mascotj.y(SDCard.getFile(NAME)));
        assertFalse(mascotj.f(NAME));
        assertTrue(mascotj.f(mascotj.l + "meidonomei.mcc"));

        byte[] bytes = new mascotj(app, NAME, null, null, null).u().toByteArray();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            assertEquals("thumb.png", zip.getNextEntry().getName());
            assertEquals("setting.xml", zip.getNextEntry().getName());
            MascotHeaderData header = new MascotContentsList().getHeadData(zip);
            assertEquals("Hitsuji", header.getHeaderTitle());
            assertEquals("thumb.png", header.getHeaderThumbnailImage());
        }

        mascoti db = new mascoti(app);
        db.b(NAME, "Hitsuji", THUMB);
        assertEquals("Hitsuji", db.v(NAME)[2]);
        assertArrayEquals(THUMB, db.s(NAME));
        assertTrue(db.f(NAME));
        assertNull(db.v(NAME));
        db.m();
        assertFalse(SDCard.getFile(NAME).exists());
    }
}
