/*
 * Checked exception type whose only content is the wrapped cause passed in.
 */
package jp.co.brimeto.vgate.asr.exception;

public class AuthenticationException extends Exception {
    public AuthenticationException(Exception e){
        super(e);
    }
}
