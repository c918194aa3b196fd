package com.ixvano.android.mascot.aom.externals;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

/**
 * Opens the contacts app and the dialer (for the incoming-call and missed-call balloons).
 */
public final class ContactAppCooperation {

    private ContactAppCooperation() {
    }

    private static boolean start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Opens the contact list. */
    public static boolean startContactsActivity(Context context) {
        return start(context, new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI));
    }

    /** Opens the dialer (its call log). */
    public static boolean startPhoneDialtactsActivity(Context context) {
        return start(context, new Intent(Intent.ACTION_DIAL));
    }
}
