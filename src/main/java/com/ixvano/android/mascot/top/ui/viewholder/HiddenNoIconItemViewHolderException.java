/*
 * Unchecked exception with no message or cause; callers need not declare it.
 */
package com.ixvano.android.mascot.top.ui.viewholder;

public class HiddenNoIconItemViewHolderException extends RuntimeException
{
    public HiddenNoIconItemViewHolderException()
    {
        super();
    }
}
