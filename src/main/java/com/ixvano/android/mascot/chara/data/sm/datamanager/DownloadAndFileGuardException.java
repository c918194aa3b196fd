/*
 * Unchecked exception that carries no message or cause, only its type.
 */
package com.ixvano.android.mascot.chara.data.sm.datamanager;

@SuppressWarnings("serial")
public class DownloadAndFileGuardException extends RuntimeException {
    public DownloadAndFileGuardException() {
        super();
    }
}
