// Not Firebase: shrinker-made API outlines of the app kept under this package name (ResidentForegroundService,
// the settings screens, MinusOneActivity). Each member is the framework call its callers stand for.
package com.google.firebase.messaging;

import android.app.Notification;
import android.app.Service;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.view.Window;

public final class m {
    private m() {
    }

    /** The outlined check before a BlendModeColorFilter is made (API 29+): nothing is left of it. */
    public static void m() {
    }

    /** new BlendModeColorFilter(color, mode) (API 29+). */
    public static BlendModeColorFilter d(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    /** startForeground without service types, the fallback when the typed call is refused. */
    public static void r(Service service, int id, Notification notification) {
        service.startForeground(id, notification);
    }

    /** Edge-to-edge window of API 35: the app lays out under the system bars itself. */
    public static void q(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
