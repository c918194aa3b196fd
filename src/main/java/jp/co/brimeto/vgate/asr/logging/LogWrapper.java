package jp.co.brimeto.vgate.asr.logging;

import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.logger.Logger;

/**
 * Writes "|module|tag|text" lines to the caller's Logger (levels 1 fatal .. 6 verbose, as LoggerDefault
 * takes them). A null Logger makes every call a no-op; a null module name is rejected.
 */
public class LogWrapper {
    private static final short ERROR = 2, WARN = 3, INFO = 4, VERBOSE = 6;
    private final Logger logger;
    private final String module;

    public LogWrapper(Logger logger, String module) throws InvalidParameterException {
        if (module == null) {
            throw new InvalidParameterException(null);
        }
        this.logger = logger;
        this.module = module;
    }

    public void log(LogLevel level, String format, Object... args) {
        if (logger == null) {
            return;
        }
        String tag;
        short lvl;
        switch (level) {
            case FUNC_IN: tag = "in "; lvl = INFO; break;
            case FUNC_OUT: tag = "out"; lvl = INFO; break;
            case COMMENT: tag = "---"; lvl = INFO; break;
            case VERBOSE: tag = "---"; lvl = VERBOSE; break;
            case WARNING: tag = "WRN"; lvl = WARN; break;
            default: tag = "ERR"; lvl = ERROR; break;
        }
        logger.trace(lvl, "|" + module + "|" + tag + "|" + (args.length == 0 ? format : String.format(format, args)));
    }

    /** A state change line, always at INFO. */
    public void trace(String state) {
        if (logger != null) {
            logger.trace(INFO, "|" + module + "|###|" + state);
        }
    }
}
