/*
 * Click listener for NotificationReadAloudScenePreference. Mode 0 sends the click to the
 * device-scene handler and any other mode sends it to the always-scene handler, and both receive
 * the preference and the clicked view.
 */
package com.ixvano.android.mascot.configs;

import android.view.View;

public final class NotificationReadAloudClickListener implements View.OnClickListener {
    public final NotificationReadAloudScenePreference preference;
    public final int                                  mode;

    public NotificationReadAloudClickListener(NotificationReadAloudScenePreference preference, int mode) {
        this.mode = mode;
        this.preference = preference;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                NotificationReadAloudScenePreference.onDeviceSceneClick(preference, view);
                break;
            default:
                NotificationReadAloudScenePreference.onAlwaysSceneClick(preference, view);
                break;
        }
    }
}
