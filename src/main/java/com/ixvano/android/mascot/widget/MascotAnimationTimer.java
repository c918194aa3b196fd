/*
 * Runs a one-shot countdown that allows animation until the interval ends. start launches a
 * background thread that sleeps for the interval and then clears mTimerFlg, which isAnime reports.
 * reset interrupts any live thread and begins a fresh 60-second countdown. mShouldThreadStop gates
 * starting, so at most one countdown thread is launched until reset is called.
 */
package com.ixvano.android.mascot.widget;

import android.content.Context;

import com.ixvano.android.mascot.MascotLog;

///////////////////////////////////////////////////////////////////////////////////////////////
//アニメ用のタイマー
///////////////////////////////////////////////////////////////////////////////////////////////
public class MascotAnimationTimer {
	private Thread mThread = null;
	private boolean mShouldThreadStop = true;
	/**
	 * The timer thread writes this flag and callers read it, hence volatile. A thread that is
	 * interrupted returns without clearing it, so it stays true.
	 */
	private volatile boolean mTimerFlg = true;
	/**
	 * Set when a countdown thread begins running and never cleared, so isCount stays true after
	 * the first run.
	 */
	private volatile boolean mFirstFlg = false;

	///////////////////////////////////////////////////////////////////////////////////////////////
	//時間の計測を開始する
	///////////////////////////////////////////////////////////////////////////////////////////////
	public final void start( final Context context ) {
		start( context, 60000 );
	}

	public final synchronized void start( final Context context, final int interval ) {
		MascotLog.enter( "MascotAnimationTime.start" );
		final Thread thread = new Thread( new Runnable() {
			public void run() {
				MascotLog.trace( "MascotAnimationTime.run" );
				mFirstFlg = true;
				try {
					Thread.sleep( interval );
				} catch ( InterruptedException e ) {
					MascotLog.trace( "MascotAnimationTime.run interrupted" );
					return;
				}

				mTimerFlg = false;
				MascotLog.trace( "MascotAnimationTime.run end" );
			}
		});
		thread.setPriority( Thread.MAX_PRIORITY );
		// A thread is built on every call but started only when this flag allows it. Once a
		// countdown has started, later calls do nothing until reset sets the flag again, even
		// after the countdown has finished.
		if ( mShouldThreadStop ) {
			mShouldThreadStop = false;
			mTimerFlg = true;
			mThread = thread;
			mThread.start();
			MascotLog.trace( "MascotAnimationTime.start" );
		}
		MascotLog.exit( "MascotAnimationTime.start" );
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	//計測を中止し、最初からやり直す
	///////////////////////////////////////////////////////////////////////////////////////////////
	public final synchronized void reset( final Context context ) {
		MascotLog.enter( "MascotAnimationTime.reset" );
		if ( mThread != null ) {
			if ( mThread.isAlive() ) {
				mThread.interrupt();
				// The reference is dropped only for a live thread; a finished thread is simply
				// replaced by the start call below.
				mThread = null;
			}
		}
		mShouldThreadStop = true;
		start( context, 60000 );
		MascotLog.exit( "MascotAnimationTime.reset" );
	}

	public final boolean isCount(){
		return mFirstFlg;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	//アニメにしていいかのフラグを返す（計測開始から指定時間が経過するとfalseを返す）
	///////////////////////////////////////////////////////////////////////////////////////////////
	public final boolean isAnime() {
		return mTimerFlg;
	}
}
