/*
 * Repeating timer that sends the ACTION_WIDGET_ANIMATION broadcast straight to MascotWidget once
 * every interval. start schedules the first run one interval ahead, and each run reposts itself
 * before broadcasting, which keeps the loop going. end sets the interval to zero and removes
 * pending runs. The Handler is created without an explicit Looper, so it binds to the constructing
 * thread's Looper and runs the timer there.
 */
package com.ixvano.android.mascot.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.ixvano.android.mascot.MascotLog;

/**
 * アニメーションタイマー用のタイマーハンドルを行うクラス
 */
public final class MascotTimer implements Runnable {

    /** コンテキスト */
    private Context mContext = null;
    
    /** インテント */
    private Intent mIntent = null;
    
    /** タイマーハンドラー */
    private Handler mHandler = new Handler();
    
    /** 動作間隔(ms) */
    private int mInterval = 0;

    /**
     * コンストラクタ
     * @param a_context コンテキスト
     */
    public MascotTimer(Context a_context) {
        
        mIntent = new Intent();
        
        mIntent.setAction("com.ixvano.android.mascot.widget.MascotWidget.ACTION_WIDGET_ANIMATION");
        // Setting the class makes the broadcast explicit, so only MascotWidget receives the
        // animation tick.
        mIntent.setClass(a_context, MascotWidget.class);
        mContext = a_context;
    }
    
    /**
     * タイマーをスタートする。動作間隔はデフォルト値を設定する。
     */
    public void start() {
        
        // The default interval is 125 ms, which gives eight broadcasts a second.
        start(125);
    }
    
    /**
     * タイマーをスタートする。動作間隔はパラメータにより決まる。
     * @param a_int 動作間隔(ms)
     */
    public void start(int a_int) {
        
        // A zero or negative interval stops the timer instead of scheduling it.
        if (a_int <= 0) {
            end();
        } else {
            MascotLog.debug("MascotTimer start.:" + a_int);
            mInterval = a_int;
            // Pending runs are removed before posting, so repeated start calls restart the timer
            // and do not stack up parallel loops.
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, a_int);
        }
    }
    
    /**
     * タイマーをストップする。
     */
    public void end() {
        MascotLog.debug("MascotTimer end.");
        mInterval = 0;
        mHandler.removeCallbacks(this);
    }

    /**
     * タイマーが動いたときの処理。
     */
    @Override
    public void run() {
        
        // An interval of 0 marks the timer as stopped; run then neither broadcasts nor
        // reschedules, which ends the loop.
        if (mInterval != 0) {
            mHandler.postDelayed(this, mInterval);
            mContext.sendBroadcast(mIntent);
        }
        return;
    }

    /**
     * インターバルを取得する。
     * @return インターバル(mSec) 
     */
    public int getInterval() {
        
        return mInterval;
    }
}
