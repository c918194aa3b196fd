/*
 * Builds module-tagged entries as pipe-separated text and hands them to a Logger at a level chosen
 * from the entry kind. Both state and trace produce "|module|tag|text". trace fills the text with
 * String.format, and the traceFunc helpers feed it fixed Start and End patterns. A null Logger
 * makes every call return without output.
 */
package jp.co.garrebex.vrg.local.util;


import jp.co.garrebex.vrg.local.Ret;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.logger.Logger;

public class UtilLogger {

        private static final String CONNECTOR = "|";
        private static final String FUNC_IN = "in ";
        private static final String FUNC_OUT = "out";
        private static final String COMMENT = "---";
        private static final String WARN = "WRN";
        private static final String ERROR = "ERR";
        private static final String STATE = "###";

        private final Logger mLogger;
        private final String mModuleName;

        public UtilLogger(Logger logger, String moduleName) throws InvalidParameterException {
                // Only the module name is checked. A null logger is accepted and silences this
                // object instead.
                if (moduleName == null)  {
                        throw new InvalidParameterException(null);
                }
                mLogger = logger;
                mModuleName = moduleName;
        }

        public final void state(String message) {
                if (mLogger == null) {
                        return;
                }

                // For module "AB" and message "ready" this gives "|AB|###|ready", always sent at
                // INFO.
                StringBuilder builder = new StringBuilder(CONNECTOR);
                builder.append(mModuleName).append(CONNECTOR + STATE + CONNECTOR).append(message);
                mLogger.trace(Logger.INFO, builder.toString());
        }

        public final void trace(LogType logger, String format, Object... args) {
                if (mLogger == null) {
                        return;
                }

                // INFO is kept for FUNC_IN, FUNC_OUT and COMMENT. VERBOSE reuses the COMMENT tag
                // but is sent at VERBOSE level, and ERROR falls to default. A null kind throws
                // NullPointerException at the switch.
                short lvl = Logger.INFO;
                StringBuilder builder = new StringBuilder(CONNECTOR);
                builder.append(mModuleName);
                builder.append(CONNECTOR);
                switch (logger) {
                case VERBOSE:
                        builder.append(COMMENT);
                        lvl = Logger.VERBOSE;
                        break;
                case FUNC_IN:
                        builder.append(FUNC_IN);
                        break;
                case FUNC_OUT:
                        builder.append(FUNC_OUT);
                        break;
                case COMMENT:
                        builder.append(COMMENT);
                        break;
                case WARNING:
                        builder.append(WARN);
                        lvl = Logger.WARN;
                        break;
                default:
                        builder.append(ERROR);
                        lvl = Logger.ERROR;
                        break;
                }
                // Formatting runs after the null-logger check, so a bad format throws only when a
                // logger is set. For example, trace(WARNING, "x=%d", 5) in module "AB" sends
                // "|AB|WRN|x=5" at WARN.
                builder.append(CONNECTOR).append(String.format(format, args));
                mLogger.trace(lvl ,builder.toString());
        }

        public final void traceFuncIn(String funcName) {
                trace(LogType.FUNC_IN ,"%s Start" ,funcName);
        }

        public final void traceFuncOut(String funcName) {
                trace(LogType.FUNC_OUT ,"%s End." ,funcName);
        }

        public final void traceFuncOut(String funcName ,Ret ret) {
                // ret must be non-null, because toString is called on it before trace can check
                // the logger.
                trace(LogType.FUNC_OUT ,"%s End. ret=%s" ,funcName ,ret.toString());
        }

}
