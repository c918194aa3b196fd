package com.ixvano.android.mascot.alarm.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Another app asks AlarmInfoProvider (registered in the manifest) whether an alarm exists. The result
 * column's name and the selection's keys are hidden (blank): a projection without the blank column is
 * refused, and a selection can never name the keys, so the answer is always "no such alarm" (0).
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmInfoProviderTest {

    private static final String AUTHORITY = AlarmInfoProvider.class.getName();

    @Test
    public void anotherAppsQueryIsAnsweredNoSuchAlarm() {
        assertEquals(AlarmInfoProvider.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider(AUTHORITY, 0).name);
        Robolectric.buildContentProvider(AlarmInfoProvider.class).create(AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse("content://" + AUTHORITY);

        assertNull(resolver.query(uri, new String[] {"result"}, null, null, null));

        Cursor cursor = resolver.query(uri, new String[] {""}, "ab", new String[] {"1", "device"}, null);
        assertNotNull(cursor);
        assertEquals(1, cursor.getCount());
        assertTrue(cursor.moveToFirst());
        assertEquals("0", cursor.getString(0));
        cursor.close();
    }
}
