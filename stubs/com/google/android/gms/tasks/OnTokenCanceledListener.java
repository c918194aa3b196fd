// Stand-in for the Play services tasks listener OnTokenCanceledListener.
package com.google.android.gms.tasks;

public interface OnTokenCanceledListener {
    void onCanceled();
}
