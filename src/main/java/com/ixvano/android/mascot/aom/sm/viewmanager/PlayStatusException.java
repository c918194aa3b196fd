package com.ixvano.android.mascot.aom.sm.viewmanager;

/**
 * exception of PlayStatus.
 */
public class PlayStatusException extends RuntimeException {


    /**
     * Constructor.
     */
    public PlayStatusException() {
    }

}
