/*
 * Creates the dialog through newInstance with a permission kind, a zero and a string resource, and
 * adds it to a created activity. It then reads the message field by reflection to see that the
 * resource passed in is the one kept.
 */
package com.ixvano.android.mascot.interactive.ui.dialog;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The permission request dialog shows the message its caller gives.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPermissionDialogFragmentTest {

    @Test
    public void customMessageReachesTheDialog() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        RequestPermissionDialogFragment fragment = RequestPermissionDialogFragment.newInstance(
                RequestPermissionDialogFragment.PERMISSION_CONTACTS, 0, R.string.request_write_calendar_message);

        // commitNow runs the fragment's creation before the field is read.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "dialog").commitNow();

        // getDeclaredField finds the field whatever its access, and setAccessible lets getInt read
        // it.
        Field message = RequestPermissionDialogFragment.class.getDeclaredField("mMessageResId");
        message.setAccessible(true);
        assertEquals(R.string.request_write_calendar_message, message.getInt(fragment));
    }
}
