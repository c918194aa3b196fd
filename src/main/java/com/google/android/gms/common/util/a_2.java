// Not Play services: a shrinker-made outline of the app kept under this package name (InfoNotificationCreator):
// a copy of a RemoteViews, so that the copy can hide views the original keeps.
package com.google.android.gms.common.util;

import android.widget.RemoteViews;

public final class a_2 {
    private a_2() {
    }

    public static RemoteViews g(RemoteViews views) {
        return new RemoteViews(views);
    }
}
