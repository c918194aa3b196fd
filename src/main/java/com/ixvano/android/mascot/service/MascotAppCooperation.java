package com.ixvano.android.mascot.service;

import android.content.Context;
import android.widget.RemoteViews;

import com.ixvano.android.mascot.aom.externals.MailAppCooperation;

/**
 * Cooperation of the home-screen widget with other apps, in the form the widget calls it: it hands on to the
 * cooperation of the overlay mascot (aom.externals.MascotAppCooperation).
 */
public final class MascotAppCooperation {

    private MascotAppCooperation() {
    }

    /**
     * Opens the app of an event of the widget (mail, schedule, information ...).
     *
     * @param eventKind kind of the event (the app start type)
     * @param linkId    link id of the event (interactive id)
     * @param linkParam link parameter of the event (schedule id)
     * @param infoId    information id
     * @return true when an app was opened.
     */
    public static boolean startApplication(Context context, String eventKind, String linkId, String linkParam, int infoId) {
        return com.ixvano.android.mascot.aom.externals.MascotAppCooperation.startApplication(context, eventKind,
                linkId, null, linkParam, null, infoId, null, null, null, null, false, false);
    }

    /**
     * @return the number of unread mails of the mail app.
     */
    public static int getUnreadMail(Context context) {
        return MailAppCooperation.getUnreadMail(context);
    }

    /**
     * Hands the mascot views to the lock-screen host app, as the overlay mascot does.
     */
    public static void sendRemoteViews(Context context, RemoteViews remoteViews) {
        com.ixvano.android.mascot.aom.externals.MascotAppCooperation.sendRemoteViews(context, remoteViews);
    }
}
