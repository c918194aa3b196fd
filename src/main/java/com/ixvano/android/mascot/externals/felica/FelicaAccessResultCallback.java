/*
 * A callback interface with one no-argument method, onComplete, that returns nothing.
 */
package com.ixvano.android.mascot.externals.felica;

public interface FelicaAccessResultCallback {
    void onComplete();
}
