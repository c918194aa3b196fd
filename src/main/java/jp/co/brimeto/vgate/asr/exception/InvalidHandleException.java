/*
 * Checked exception with a single constructor that wraps the given cause.
 */
package jp.co.brimeto.vgate.asr.exception;

public class InvalidHandleException extends Exception {
    public InvalidHandleException(Exception e){
        super(e);
    }
}
