package com.ixvano.android.mascot.aom.externals;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

/**
 * Cooperation with the carrier mail app (sp-mode mail), a partner app that is not installed here: the unread
 * count is read from the app's content provider when it is present, and the app is opened through its
 * launcher intent.
 */
public final class MailAppCooperation {

    /** Package of the mail app. */
    static final String MAIL_APP_PACKAGE = "jp.co.nttdocomo.carriermail";
    /** Unread count published by the mail app. */
    static final Uri UNREAD_COUNT_URI = Uri.parse("content://" + MAIL_APP_PACKAGE + ".provider/unread");

    private MailAppCooperation() {
    }

    /**
     * @return the number of unread mails, 0 when the mail app does not answer.
     */
    public static int getUnreadMail(Context context) {
        if (context == null || !MascotAppCooperation.isPackageAccessible(context, MAIL_APP_PACKAGE)) {
            return 0;
        }
        try (Cursor cursor = context.getContentResolver().query(UNREAD_COUNT_URI, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return Math.max(0, cursor.getInt(0));
            }
        } catch (RuntimeException e) {
            // the provider is missing or refuses: no count
        }
        return 0;
    }

    /**
     * Opens the mail app.
     *
     * @return true when it was opened.
     */
    public static boolean startSpModeMailApplication(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(MAIL_APP_PACKAGE);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
