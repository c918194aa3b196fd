/*
 * Closes the Activity given at construction whenever any broadcast reaches this receiver. Neither
 * the context nor the intent is examined, so the filter it is registered with decides which
 * broadcasts end the screen.
 */
package com.ixvano.android.mascot.training;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OtherActivityFinishReceiver extends BroadcastReceiver
{
    private static final String CLASS = "OtherActivityFinishReceiver";
    private static final boolean DEBUG = false;
    private Activity mActivity;

    /**
     * OtherActivityFinishReceiver
     *
     * @param activity 画面 */
    public OtherActivityFinishReceiver(Activity activity)
    {
        super();

        this.mActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try {
            // The field is read into a local so that the null check and finish() use the same
            // reference. With no activity, the broadcast is ignored.
            Activity mActivity = this.mActivity;
            if (mActivity == null) {
                return;
            }
            mActivity.finish();
        } catch (OtherActivityFinishReceiverException unused) {
        }
    }
}
