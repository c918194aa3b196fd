// Stand-in for a Firebase Remote Config class (firebase-config), which no registry serves; only what the
// app's shared callbacks (a_2) name. The remote-config stand-in keeps no rollouts.
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public class RolloutsStateSubscriptionsHandler {
    /** Publishes the rollouts of the active config to a new subscriber; no rollouts exist here. */
    public static void a(RolloutsStateSubscriptionsHandler handler, Task<?> task, RolloutsStateSubscriber subscriber, ConfigContainer container) {
    }
}
