/*
 * Logger implementation that forwards every trace call, and the level setting, to a DefaultLogSink
 * it creates in its constructor.
 */
package jp.co.brimeto.vgate.asr.logger;

import jp.co.brimeto.vgate.asr.logger.impl.DefaultLogSink;

public class LoggerDefault implements Logger {
    private DefaultLogSink sink = null;

    public LoggerDefault(){
        sink = new DefaultLogSink();
    }

    public void setLevel(final short level){
        sink.setLevel(level);
    }

    @Override
    public void trace(final short level, final String message){
        sink.trace(level, message);
    }
}
