package com.bumptech.glide.load.engine;

import com.brimeto.fsrAOV.exception.ParameterException;
import com.brimeto.fsrAOV.log.LoggerIf;

/**
 * Builds the ParameterException that the FSR library body (FSRServiceBody) throws for an invalid
 * argument, after writing the reason to the SDK's log (as a_2).
 */
public final class AssetLoader {
    private AssetLoader() {
    }

    public static ParameterException e(LoggerIf logger, String message, Exception cause) {
        return a_2.e(logger, message, cause);
    }
}
