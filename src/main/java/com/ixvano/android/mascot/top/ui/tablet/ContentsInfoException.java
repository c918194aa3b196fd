/*
 * Unchecked exception with no message or cause; callers need not declare it.
 */
package com.ixvano.android.mascot.top.ui.tablet;

public class ContentsInfoException extends RuntimeException
{
    public ContentsInfoException()
    {
        super();
    }
}
