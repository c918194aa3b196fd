/*
 * Checked exception that adds no data beyond the wrapped cause exception.
 */
package jp.co.brimeto.vgate.asr.exception;

public class StreamException extends Exception {
    public StreamException(Exception e){
        super(e);
    }
}
