/*
 * Unchecked exception with no message or cause; callers need not declare it.
 */
package com.ixvano.android.mascot.training;

public class OtherActivityFinishReceiverException extends RuntimeException
{
    public OtherActivityFinishReceiverException()
    {
        super();
    }
}
