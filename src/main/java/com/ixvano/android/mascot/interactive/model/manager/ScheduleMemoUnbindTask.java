/*
 * Unbinds the owner database's service connection through its context, then calls complete on the
 * owner's command thread, in that order.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import android.content.Context;

class ScheduleMemoUnbindTask implements Runnable {
    final ScheduleMemoDatabase owner;
    public ScheduleMemoUnbindTask(ScheduleMemoDatabase database)
    {
        owner = database;
    }

    @Override
    public void run()
    {
        Context context = owner.mContext;
        context.unbindService(this.owner.mSchedulememoServiceConnection);
        this.owner.mCommandThread.complete();
    }
}
