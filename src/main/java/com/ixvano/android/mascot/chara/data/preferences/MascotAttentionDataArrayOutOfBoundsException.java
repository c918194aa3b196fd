package com.ixvano.android.mascot.chara.data.preferences;

/**
 * {@link MascotAttentionData} の例外.
 */
public class MascotAttentionDataArrayOutOfBoundsException
    extends RuntimeException {
}
