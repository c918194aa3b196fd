/*
 * Unchecked exception with no message or cause; callers need not declare it.
 */
package com.ixvano.android.mascot.top.ui.viewholder;

public class DisplayItemViewHolderException extends RuntimeException
{
    public DisplayItemViewHolderException()
    {
        super();
    }
}
