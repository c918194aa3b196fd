// Stand-in for the Play services tasks listener OnSuccessListener.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
