/*
 * Unchecked exception with no message or cause.
 */
package com.ixvano.android.mascot.home.ui.view.card;

public class NoticeAreaItemClickListenerException extends RuntimeException {

    public NoticeAreaItemClickListenerException(){
        super();
    }
}
