/*
 * Unchecked exception with no message or cause; callers need not declare it.
 */
package com.ixvano.android.mascot.top.ui.viewholder;

public class NowViewHolderException extends RuntimeException
{
    public NowViewHolderException()
    {
        super();
    }
}
