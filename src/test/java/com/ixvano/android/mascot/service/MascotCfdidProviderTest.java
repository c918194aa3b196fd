package com.ixvano.android.mascot.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The CFDID provider as a ContentResolver reaches it through the manifest, which registers it under the authority the
 * class declares (PROVIDER_NAME): a query of its data path gets its one row; with no widget woken, the mascot counts
 * as unused.
 */
@RunWith(RobolectricTestRunner.class)
public class MascotCfdidProviderTest {

    @Test
    public void aQueryOfTheDeclaredAuthorityReachesTheProvider() {
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.withAppendedPath(MascotCfdidProvider.CONTENT_URI, "data"), null, null, null, null);
        assertNotNull(cursor);
        assertTrue(cursor.moveToFirst());
        assertEquals("--UNUSED--------------------------UNUSED------------------------", cursor.getString(1));
        cursor.close();
    }
}
