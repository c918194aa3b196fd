/*
 * Package-private callback, with one int-argument method, that ConfigBaseFragment implements and
 * registers with its activity.
 */
package com.ixvano.android.mascot.configs;

interface ConfigPermissionCallback {
    void onPermissionInteraction(int i);
}
