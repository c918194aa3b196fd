// Stand-in for a Firebase Remote Config class (firebase-config), which no registry serves; only what the
// app's shared callbacks (a_2) name. The remote-config stand-in keeps no rollouts.
package com.google.firebase.remoteconfig.interop.rollouts;

/** Told when the rollouts state changes. */
public interface RolloutsStateSubscriber {
}
