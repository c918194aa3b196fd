/*
 * Watches package broadcasts for the AOM home package. When the action matches and
 * HomeUtils.checkLibraryUpdate returns true, it tells the application to unregister this receiver.
 * The package name comes from the intent's data URI and is compared with
 * AomService.getAomHomePackageName. The expected action comes from TimerTextHelper.insert at run
 * time. An empty action, an empty package name or another package ends the call with no effect.
 */
package com.ixvano.android.mascot.aom.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.HomeUtils;

public class LibraryUpdateReceiver extends BroadcastReceiver {
    private static final String CLASS = "LibraryUpdateReceiver";
    private static final boolean DEBUG = false;


    @Override
    public void onReceive(Context context, Intent intent) {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 5 % key != 0
                ? TimerTextHelper.insert("", 108) : "", 609);

        if (context != null && intent != null) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }

            // getData is dereferenced directly, so any intent with a non-empty action must carry a
            // data URI.
            String packageName = intent.getData().getSchemeSpecificPart();
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            String ownPackage = AomService.getAomHomePackageName(context);
            if (ownPackage.equals(packageName)) {
                int actionKey = TimerTextHelper.insert();
                if (TimerTextHelper.insert(actionKey * 2 % actionKey == 0
                        ? "bjatham$bbykad?sp`|yy6I[XW\\YZ_SGSHDEBL"
                        : TimerTextHelper.insert("", 65), 3).equals(action)) {
                    if (HomeUtils.checkLibraryUpdate(context)) {
                        // The receiver's own context is cast, not getApplicationContext, so it
                        // must be the ApplicationContext instance itself or the cast throws.
                        ApplicationContext application = (ApplicationContext) context;
                        application.unregisterLibraryUpdateReceiver();
                    }
                }
            }
        }
    }
}
