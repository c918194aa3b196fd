/*
 * Checked exception whose sole state is the cause handed to its constructor.
 */
package jp.co.brimeto.vgate.asr.exception;

public class PermissionDeniedException extends Exception {
    public PermissionDeniedException(Exception e){
        super(e);
    }
}
