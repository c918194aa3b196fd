/*
 * Static trace hook that takes an untyped logger object, casts it to Logger and silently skips a
 * null logger.
 */
package jp.co.brimeto.vgate.asr.logger.jni;

import jp.co.brimeto.vgate.asr.logger.Logger;

public class LoggerCallback {

    public static void trace(Object logger ,short level, String message){
        if(logger != null) {
            ((Logger) logger).trace(level, message);
        }
    }
}
