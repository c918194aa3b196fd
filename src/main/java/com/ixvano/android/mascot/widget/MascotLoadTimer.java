/*
 * Drives periodic widget reloads: start spawns one background thread that sleeps for the interval
 * and then broadcasts the widget load action. The thread repeats this until end sets the stop flag
 * and interrupts it. Both methods are synchronized, and after end a later start creates a fresh
 * thread.
 */
package com.ixvano.android.mascot.widget;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.MascotLog;

public class MascotLoadTimer
{
	private Intent mIntent = null;
	private Thread mThread = null;
	private boolean mShouldThreadStop = true;
	
	public MascotLoadTimer()
	{
		mIntent = new Intent();
		mIntent.setAction("com.ixvano.android.mascot.widget.MascotWidget.ACTION_WIDGET_LOAD");
	}
	
	public final void start(final Context context)
	{
		// Default interval of 2000 milliseconds.
		this.start(context, 2000);
	}
			
	public final synchronized void start(final Context context, final int interval)
	{
		MascotLog.trace("MascotLoadTimer.start");
		
		//二重にならないように再チェック
		if (!(mShouldThreadStop) || (mThread != null && mThread.isAlive())) return;	
		
		mThread = new Thread(new Runnable() {
			public void run() {
				// The sleep comes before the broadcast, so the first broadcast arrives only after
				// one full interval.
				while (!mShouldThreadStop) {
					try {
						Thread.sleep(interval);
					}
					catch (InterruptedException e) {
						// An interrupt ends this loop without sending another broadcast.
						MascotLog.trace("MascotLoadTimer.SendBroadCast interrupt");
						return;
					}
					MascotLog.trace("MascotLoadTimer.SendBroadCast");
					context.sendBroadcast(mIntent);
				}
			}
		});
		mThread.setPriority(Thread.MAX_PRIORITY);
		
		mShouldThreadStop = false;
		mThread.start();
		MascotLog.trace("MascotTimer.start");
	}
	
	public final synchronized void end(final Context context)
	{
		if (mThread==null) return;
		
		MascotLog.trace("MascotLoadTimer.end");
		mShouldThreadStop = true;
		// The interrupt wakes the thread from its sleep so it exits at once instead of waiting out
		// the interval.
		mThread.interrupt();
		mThread = null;
	}
}
