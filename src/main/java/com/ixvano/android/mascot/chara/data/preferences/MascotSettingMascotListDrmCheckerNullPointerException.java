package com.ixvano.android.mascot.chara.data.preferences;

/**
 * {@link MascotSettingMascotListDrmChecker} の例外.
 */
public class MascotSettingMascotListDrmCheckerNullPointerException
    extends RuntimeException {
}
