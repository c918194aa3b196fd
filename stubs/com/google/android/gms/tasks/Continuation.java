// Stand-in for the Play services tasks Continuation: the next step after a task completes.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
