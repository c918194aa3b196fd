/*
 * Checked exception that wraps a cause exception and adds no fields.
 */
package jp.co.brimeto.vgate.asr.exception;

public class InvalidDataException extends Exception {
    public InvalidDataException(Exception e){
        super(e);
    }
}
