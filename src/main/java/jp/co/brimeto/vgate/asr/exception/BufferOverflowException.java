/*
 * Checked exception carrying just a cause, so its type is its only distinguishing information.
 */
package jp.co.brimeto.vgate.asr.exception;

public class BufferOverflowException extends Exception {
    public BufferOverflowException(Exception e){
        super(e);
    }
}
