/*
 * Holds an enabled flag and the service it belongs to, and when run passes both to
 * ResidentNotificationReceiveService.OnPreferenceChangeListener.applyRunInBackgroundSetting, so
 * the setting is applied on whatever thread executes the task.
 */
package com.ixvano.android.mascot.info.resident.service;

import android.content.Context;

public final class PreferenceChangeTask implements Runnable {
    public final Context service;
    public final boolean enabled;

    /**
     * Keeps the service only through the Context field, since that is all the setting call
     * receives.
     */
    public PreferenceChangeTask(boolean enabled, ResidentNotificationReceiveService service) {
        this.enabled = enabled;
        this.service = service;
    }

    @Override
    public final void run() {
        boolean enabled = this.enabled;
        ResidentNotificationReceiveService.OnPreferenceChangeListener.applyRunInBackgroundSetting(service, enabled);
    }
}
