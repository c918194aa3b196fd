/*
 * Exercises two static helpers of MascotContentDetail. getContentDataResolve reads a package's zip
 * stream and returns the setting XML bytes, filling a map of points as it goes. isCompDateSeason
 * tests a DataCondition's season against a Calendar.
 */
package com.ixvano.android.mascot.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.Point;

import com.ixvano.android.mascotj;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Content unpacking and condition checks of a mascot package.
 */
@RunWith(RobolectricTestRunner.class)
public class MascotContentDetailTest {

    @Test
    public void unpackingSkipsAnEntryWithoutExtension() throws Exception {
        String xml = "<mascot><header><title>Hitsuji</title></header><event/></mascot>";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // README has no extension. It comes first so the test shows it is skipped: it is not
            // returned as the setting XML and adds nothing to points.
            zip.putNextEntry(new ZipEntry("README"));
            zip.write("read me".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("setting.xml"));
            zip.write(xml.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        // The setting passed in is a mascotj for test.mcc, with its other arguments null.
        mascotj setting = new mascotj(RuntimeEnvironment.getApplication(), "test.mcc", null, null, null);
        HashMap<String, Point> points = new HashMap<>();

        // The returned stream is expected to hold the setting.xml bytes unchanged, so decoding
        // them as UTF-8 gives back the exact text written.
        ByteArrayOutputStream settingXml = MascotContentDetail.getContentDataResolve(setting,
                new ByteArrayInputStream(bytes.toByteArray()), ByteBuffer.allocate(1024), points);

        assertNotNull(settingXml);
        assertEquals(xml, settingXml.toString("UTF-8"));
        // Neither entry adds a point, so the map stays empty.
        assertEquals(0, points.size());
    }

    @Test
    public void aSeasonThatIsNotANumberFailsTheCondition() {
        DataCondition cond = new DataCondition();
        // "spring" is not a number, so the season check is expected to give false rather than
        // throw, for whatever date Calendar.getInstance() returns.
        cond.setSeason("spring");

        assertFalse(MascotContentDetail.isCompDateSeason(Calendar.getInstance(), cond));
    }
}
