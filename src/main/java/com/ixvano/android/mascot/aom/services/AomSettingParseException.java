package com.ixvano.android.mascot.aom.services;

/**
 * An exception class for AomSetting
 */
public class AomSettingParseException extends RuntimeException {
    public AomSettingParseException() {
        super();
    }
}
