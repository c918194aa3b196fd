/*
 * Checked exception holding nothing but the wrapped cause given to its constructor.
 */
package jp.co.brimeto.vgate.asr.exception;

public class AbnormalException extends Exception {
    public AbnormalException(Exception e){
        super(e);
    }
}
