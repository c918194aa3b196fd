/*
 * Checked exception wrapping a cause; it is a separate type from
 * java.util.concurrent.TimeoutException despite the shared name.
 */
package jp.co.brimeto.vgate.asr.exception;

public class TimeoutException extends Exception {
    public TimeoutException(Exception e){
        super(e);
    }
}
