/*
 * Checked exception wrapping a cause, declared by the constructors of both recognizers.
 */
package jp.co.brimeto.vgate.asr.exception;

public class NoResourceException extends Exception {
    public NoResourceException(Exception e){
        super(e);
    }
}
