/*
 * Checked exception wrapping a cause; the recognizers throw it, with a null cause, once their
 * engine is disposed.
 */
package jp.co.brimeto.vgate.asr.exception;

public class InvalidStateException extends Exception {
    public InvalidStateException(Exception e){
        super(e);
    }
}
