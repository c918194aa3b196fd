package com.ixvano.android.mascot.chara.data.preferences;

/**
 * {@link MascotSimInfo} の例外.
 */
public class MascotSimInfoNullPointerException
    extends RuntimeException {
}
