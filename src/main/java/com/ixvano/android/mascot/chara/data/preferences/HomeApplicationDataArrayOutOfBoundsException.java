package com.ixvano.android.mascot.chara.data.preferences;

/**
 * {@link HomeApplicationData} の例外.
 *
 */
public class HomeApplicationDataArrayOutOfBoundsException
    extends RuntimeException {
}
