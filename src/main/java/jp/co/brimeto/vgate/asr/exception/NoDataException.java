/*
 * Checked exception type adding nothing beyond the wrapped cause exception.
 */
package jp.co.brimeto.vgate.asr.exception;

public class NoDataException extends Exception {
    public NoDataException(Exception e){
        super(e);
    }
}
