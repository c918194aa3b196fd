/*
 * Writes a plain zip package to the emulated SD card in setUp. It then checks
 * MascotContentsList.getList against that package and the bundled defaults, and also the steps the
 * list uses on its own: reading the package bytes back and parsing the header with getHeadData.
 * The file written by setUp is shared by both tests.
 */
package com.ixvano.android.mascot.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The older settings screen's content list. getList reads the bundled defaults first (the app's assets: a plain
 * zip each, with its setting XML and images), then the SD card's DRM-free packages. Those are read by the
 * list's own steps: mascotj (no key for a plain zip), getHeadData, and the mascoti rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MascotContentsListTest {
    /**
     * NAME is a relative path that SDCard.getFile resolves. The same string serves as the row file
     * name and as the argument to the mascotj and mascoti calls below.
     */
    private static final String NAME = "dcm_kknmc_downloader/nmc/test.mcc";
    /**
     * Five arbitrary bytes stored as thumb.png; they are only compared byte for byte, never
     * decoded as an image.
     */
    private static final byte[] THUMB = {1, 2, 3, 4, 5};
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The permission is granted before each test, so the listing runs with it held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Reports external storage as mounted before the package file is written there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = SDCard.getFile(NAME);
        // mkdirs creates the nested directories. Without it, FileOutputStream would fail with
        // FileNotFoundException.
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // thumb.png is written before setting.xml. The second test relies on this order when
            // it steps through the entries.
            zip.putNextEntry(new ZipEntry("thumb.png"));
            zip.write(THUMB);
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("setting.xml"));
            // The header names thumb.png as its thumbnail image, which getHeadData is expected to
            // return in the second test.
            zip.write(("<mascot><header><title>Hitsuji</title><thumbnail_image>thumb.png</thumbnail_image>"
                    + "</header><event/></mascot>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
    }

    @Test
    public void listingReadsTheBundledDefaultsThenTheSdCardPackage() {
        // The three rows are the two bundled defaults, in order, followed by the single SD card
        // package.
        ArrayList<MascotContentsList.MascotListData> list = new MascotContentsList().getList(app);

        assertEquals(3, list.size());
        // Bundled rows are named mascotj.l plus the asset name, and the expected title equals that
        // name without ".mcc".
        assertEquals(mascotj.l + "hitsujinoshitsuji.mcc", list.get(0).getFileName());
        assertEquals("hitsujinoshitsuji", list.get(0).getHeaderData().getHeaderTitle());
        assertNotNull(list.get(0).getImage());
        assertEquals("meidonomei", list.get(1).getHeaderData().getHeaderTitle());
        // The SD card row keeps NAME as given and takes its title, "Hitsuji", from the setting XML
        // header.
        assertEquals(NAME, list.get(2).getFileName());
        assertEquals("Hitsuji", list.get(2).getHeaderData().getHeaderTitle());

        // Each read content is remembered under its name with its title.
        mascoti db = new mascoti(app);
        assertEquals("meidonomei", db.v(mascotj.l + "meidonomei.mcc")[2]);
        db.m();
    }

    @Test
    public void plainPackageIsReadWithoutKeyAndDeleteRemovesFileAndRow() throws Exception {
        assertTrue(mascotj.y(SDCard.getFile(NAME)));
        assertFalse(mascotj.f(NAME));
        assertTrue(mascotj.f(mascotj.l + "meidonomei.mcc"));

        byte[] bytes = new mascotj(app, NAME, null, null, null).u().toByteArray();
        // The returned bytes are read again as a zip. getHeadData is called only after two
        // getNextEntry calls, when the stream sits on setting.xml, so it reads that entry's XML.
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
        // The last check is on the file itself: after the calls above, the package file is
        // expected to be gone from the SD card.
        assertFalse(SDCard.getFile(NAME).exists());
    }
}
