/*
 * Writes the three mascot preferences and an overlay-permission state, then queries the provider
 * through the application's ContentResolver. It checks that the first row encodes them as an
 * aom_setting bit mask and a system_alert_window code.
 */
package com.ixvano.android.mascot.aom.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.utils.app.HomeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home app reads the mascot's state from the manifest's AomInfoContentProvider: the AOM setting as flags
 * (1 show character, 2 show pop-ups, 4 move character) and the overlay permission HomeStatusManager saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AomInfoContentProviderTest {

    /**
     * The authority must match the provider's manifest entry, or the resolver finds no provider
     * and the query fails.
     */
    private static final Uri URI = Uri.parse("content://com.ixvano.android.mascot.aom.provider.AomInfoContentProvider");

    @Test
    public void theHomeAppReadsTheAomSettingAndTheOverlayPermission() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the provider reads these values. Show character true,
        // pop-ups false and move true give the expected mask 1 | 4 = 5.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(AomService.getShowCharacterKey(context), true)
                .putBoolean(AomService.getShowPopupKey(context), false)
                .putBoolean(AomService.getMoveCharacterKey(context), true).commit();
        // The provider is expected to report SETTING_ON as 1 in the system_alert_window column.
        HomeUtils.saveSystemAlertWindowPermission(context, AomInfoContentProvider.SystemAlertWindowState.SETTING_ON);

        // try-with-resources closes the cursor even when an assertion fails. The query passes no
        // projection, selection or sort order.
        try (Cursor cursor = context.getContentResolver().query(URI, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1 | 4, cursor.getInt(cursor.getColumnIndexOrThrow("aom_setting")));
            assertEquals(1, cursor.getInt(cursor.getColumnIndexOrThrow("system_alert_window")));
        }
    }
}
