package com.bumptech.glide.load.engine;

import com.brimeto.fsrAOV.exception.ParameterException;
import com.brimeto.fsrAOV.log.LoggerIf;

/**
 * Builds the ParameterException that FSRServiceAOV throws for an invalid argument, after
 * writing the reason to the SDK's log.
 */
public final class a_2 {
    private a_2() {
    }

    public static ParameterException e(LoggerIf logger, String message, Exception cause) {
        if (logger != null) {
            logger.e(message);
        }
        return new ParameterException(cause);
    }
}
