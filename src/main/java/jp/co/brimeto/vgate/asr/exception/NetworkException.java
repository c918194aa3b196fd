/*
 * Checked exception that only wraps the cause exception supplied at construction.
 */
package jp.co.brimeto.vgate.asr.exception;

public class NetworkException extends Exception {
    public NetworkException(Exception e){
        super(e);
    }
}
