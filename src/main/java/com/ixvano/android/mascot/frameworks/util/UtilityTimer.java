/*
 * Timer registry built on an Android Handler: each entry is a Parameter keyed by a unique timer
 * id, and running it posts an empty message whose what field is that id, delayed by the entry's
 * remaining time. handleMessage looks the entry up by msg.what, applies the entry type's rule
 * (re-arm, reset to STOP, or remove) and then calls the listener's onTimerEvent. suspend records
 * how much time is left and removes the queued message, and resume posts a new one with only that
 * leftover delay. Listeners are held weakly, and an entry whose listener has been collected is
 * dropped when its message arrives. handleMessage runs on the given looper's thread and changes
 * the same unsynchronized list that the public methods use.
 */
package com.ixvano.android.mascot.frameworks.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * UtilityTimerクラスです
 *
 */
public class UtilityTimer extends Handler {
    /** タイマー動作中ステータス用定義 */  
    public static final int STOP = 0;
    
    /** タイマー動作中ステータス用定義 */  
    public static final int PLAY = 1;
    
    /** タイマー動作中ステータス用定義 */  
    public static final int PAUSE = 2;
    
    /** 周期的なタイマーを示す識別値 */
    public static final int PERIODIC = 1;
    
    /** 一度きりのタイマーを示す識別値 */
    public static final int ONECEONLY = 2;
    
    /** 一度きりのタイマーを示す識別値 設定したタイマー単位で自動的に削除する*/
    public static final int ONECEONLY_ENTRY_AUTO_DELL = 3;
        
    /**
     * コンストラクター
     * Looperとタイマープロセスを実行させたいUtilityTimerListener派生のインスタンス
     * 
     * @param looper Looper
     * @param listener インターフェース
     */
    public UtilityTimer(
        Looper looper, UtilityTimerListener listener) {
        // Timer messages are delivered on this looper's thread, so onTimerEvent runs there.
        super(looper);        
        
        // Default listener, held weakly, given to entries that are added with a null listener.
        mListener = new WeakReference<UtilityTimerListener>(listener);        
        mParameterList = new ArrayList<Parameter>();
    }

    /**
     * Validates, fills in the default listener and appends a new entry in STOP state without
     * posting anything; returns null when checkStartParameter rejects the arguments.
     */
    private Parameter addEntryInner(
        long interval, int timerType, int timerId, UtilityTimerListener listener) {
        
        if (!checkStartParameter(interval, timerType, timerId)) {
            return null;
        }
        
        // If the default listener was also collected, the entry holds an empty reference, and
        // handleMessage removes it the first time it fires.
        if (listener == null) {
            listener = mListener.get();
        }
        Parameter parameter = new Parameter(interval, timerType, timerId, listener);
        mParameterList.add(parameter);
        
        return parameter;
    }

    /**
     * エントリーの登録
     * 
     * @param interval 呼び出し間隔
     * @param timerType 一度きり、周期動作
     * @param timerId ユーザが使用できる範囲のID
     * 
     * @return 登録が成功したかどうか
     */
    public final boolean addEntry(long interval, int timerType, int timerId, UtilityTimerListener listener) {
        try {
            // The entry is only registered; nothing fires until start or startAll is called for
            // it.
            Parameter parameter = addEntryInner(interval, timerType, timerId, listener);
            return (parameter != null);
        } catch (ParseException unused) {
            return false;
        }
    }

    /**
     * 任意のエントリーをキャンセル
     * 
     * @param timerId ユーザが使用できる範囲のID 
     * @return なし
     */
    public final void cancel(int timerId) {   
        try {
            int index = getParameter(timerId);
    
            if (index < 0) {
                return;
            }
            
            // Stopping first removes any queued message for this id, so a message left in the
            // queue cannot later fire a new entry that reuses the same id.
            stopByIndex(index);
                    
            mParameterList.remove(index);
            
        } catch (ParseException unused) {
        }
    }
    
    /**
     * すべてのエントリーのキャンセル
     * 
     * @return なし
     */
    public final void cancelAll() {
        
        try {
            int count = mParameterList.size();
            for (int i = 0; i < count; i++)
            {
                // Each entry's queued messages are removed before the list is emptied, for the
                // same reason as in cancel.
                stopByIndex(i);
            }
            mParameterList.clear();
        } catch (ParseException unused) {
        }
    }
    
    /**
     * 登録エントリーが何の状態にあるのか確認
     * 
     * @param timerId 
     * 
     * @return STOP,PLAY,PAUSE
     */
    public final int getStatus(int timerId) {
        // An unregistered id reports STOP, the same value as a registered entry that is not
        // running.
        int index = this.getParameter(timerId);
        
        if (index < 0) {
            return STOP;
        }
        
        return mParameterList.get(index).getStatus();
    }
    
    @Override
    public final void handleMessage(Message msg) {        
        
        // msg.what carries the timer id that Parameter.start or resume used when posting.
        int index = getParameter(msg.what);

        if (index < 0)
        {
            return;
        }
        
        Parameter parameter = mParameterList.get(index);
        int timerId = parameter.mId;
         
        WeakReference<UtilityTimerListener> listener = parameter.mListener;
        UtilityTimerListener listenerInstance = listener.get();
        // The entry is removed without a callback; a periodic entry is not re-armed, so it ends
        // here.
        if (listenerInstance == null) {
            mParameterList.remove(index);
            return;
        }
        
        
        
        
        // State is updated before the callback so the listener sees the next state and can stop,
        // cancel or re-add the id from inside onTimerEvent. A periodic entry with interval 1000 is
        // re-posted about 1000 ms after this handling, so the period is measured from delivery,
        // and any delivery lag adds up over time.
        switch (parameter.mType) {
            case PERIODIC :
                parameter.start();
                break;
                
             // After this, the entry stays registered and can be started again.
             case ONECEONLY :
                // 停止状態に戻す
                parameter.stop();
                break; 

             // Removing the entry frees the id; getStatus then returns STOP.
             case ONECEONLY_ENTRY_AUTO_DELL :
                 mParameterList.remove(index);
                 break; 
             }
        
        // For a periodic entry, onPreSettingTimer has already been called by start, before this
        // call.
        listenerInstance.onTimerEvent(timerId);
    }

    /**
     * 登録エントリーの再開
     * 
     * @param timerId
     * 
     * @return 
     */
    public final boolean resume(int timerId) {
        try {
            // Only an entry in PAUSE resumes; any other state returns false.
            int index = getParameter(timerId);
            if (index < 0) {
                return false;
            }
            return resumeByIndex(index);
        } catch (ParseException unused) {
            return false;
        }
    }

    /**
     * すべての登録エントリーの再開
     * 
     * @return なし
     */
    public final void resumeAll() {
        
        try {
            int count = this.mParameterList.size();
            for (int i = 0; i < count; i++)
            {
                // Per-entry results are ignored; entries that are not paused are skipped.
                resumeByIndex(i);
            }
        } catch (ParseException unused) {
        }
    }

    /**
     * 登録エントリーの動作開始
     *          
     * @return 開始できたかどうか
     */
    public final boolean start(int timerId) {
        
        try {
            int index = getParameter(timerId);
    
            if (index < 0) {
                return false;
            }
            
            // Always restarts from the full interval, even when the entry is running or paused.
            return startByIndex(index);
        } catch (ParseException unused) {
            return false;
        }
    }
    
    /**
     * すべての登録エントリーの動作を開始
     * 
     * @return なし
     */
    public final void startAll() {
        
        try {
            int count = mParameterList.size();
            for (int i = 0; i < count; i++)
            {
                startByIndex(i);
            }
        } catch (ParseException unused) {
        }
    }
    
    /**
     * エントリーの登録と同時に動作開始
     * 
     * @param interval 呼び出し間隔
     * @param timerType 一度きり,周期動作
     * @param timerId ユーザが使用できる範囲のID
     * 
     * @return 登録と開始が成功したかどうか
     */
    public final boolean startAndAddEntry(
        long interval, int timerType, int timerId, UtilityTimerListener listener) {
        
        try {
            Parameter parameter = addEntryInner(interval, timerType, timerId, listener);
            if (parameter == null) {
                return false;
            }
            // The entry is new and in STOP state, so start posts its first message without a prior
            // stop.
            parameter.start();
            
            return true;
        } catch (ParseException unused) {
            return false;
        }
    }
    /**
     * 登録エントリーの停止
     * 
     * @param timerId
     * 
     * @return なし
     */
    public final void stop(int timerId) {
        
        try {
            int index = getParameter(timerId);
            if (index < 0) {
                return;
            }
    
            // Unlike cancel, the entry stays registered in STOP state.
            stopByIndex(index);
        } catch (ParseException unused) {
        }
    }

    /**
     * すべての登録エントリーの動作を停止
     * 
     * @return なし
     */
    public final void stopAll() {
        
        try {
            int count = this.mParameterList.size();
            for (int i = 0; i < count; i++)
            {
                stopByIndex(i);
            }
        } catch (ParseException unused) {
        }
    }
    
    /**
     * 登録エントリーの中断
     * 
     * @param timerId
     * 
     * @return 
     */
    public final boolean suspend(int timerId) {
        try {
            int index = getParameter(timerId);
            if (index < 0) {
                return false;
            }
            // Only a running entry can be suspended; any other state returns false.
            return suspendByIndex(index);
        } catch (ParseException unused) {
            return false;
        }
    }
    
    /**
     * すべての登録エントリーの中断
     * 
     * @return なし
     */
    public final void suspendAll() {
        int count = mParameterList.size();
        for (int i = 0; i < count; i++)
        {
            // Per-entry results are ignored; entries that are not running stay as they are.
            suspendByIndex(i);
        }
    }
    
    // interval、timerTypeが有効で、timerIdが未登録かどうかを検査する
    private boolean checkStartParameter(long interval, int timerType, int timerId) {
        // Zero is accepted, which posts a message with no delay; negative intervals are rejected.
        if (interval < 0) {
            return false;
        }
        
        if (timerType != PERIODIC
            && timerType != ONECEONLY
            && timerType != ONECEONLY_ENTRY_AUTO_DELL) {
            return false;
        }
        
        // Duplicate ids are rejected, which keeps ids unique; getParameter and removeMessages both
        // depend on that.
        int index = this.getParameter(timerId);
        if (index >= 0) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Linear search for the first entry with this id; returns -1 when there is none.
     */
    private int getParameter(int timerId) {
        int ret = -1;
        int count = mParameterList.size();
        for (int i = 0; i < count; i++) {
            if (mParameterList.get(i).mId == timerId) {
                ret = i;
                break;
            }
        }
        
        return ret;
    }
    
    // indexから対応するParameterをもらい、 そのresumeを呼ぶ
    private boolean resumeByIndex(int index) {
        boolean ret = false;
        
        // The bounds check makes an out-of-range index return false instead of throwing.
        if ((index >= 0) && (mParameterList.size() > index)) {
            Parameter parameter = mParameterList.get(index);
            ret = parameter.resume();
        }
        
        return ret;
    }
    
    // indexから対応するParameterをもらい、 そのstartを呼ぶ
    private boolean startByIndex(int index) {
        if ((index >= 0) && (mParameterList.size() > index)) {
            Parameter parameter = mParameterList.get(index);
            parameter.start();
            return true;
        }
        return false;
    }
    
    // indexから対応するParameterをもらい、 そのstopを呼ぶ
    private void stopByIndex(int index) {
        if ((index >= 0) && (mParameterList.size() > index)) {
            Parameter parameter = mParameterList.get(index);
            parameter.stop();
        }
    }
    
    // indexから対応するParameterをもらい、 そのsuspendを呼ぶ
    private boolean suspendByIndex(int index) {
        boolean ret = false;
        
        if ((index >= 0) && (mParameterList.size() > index))
        {
            Parameter parameter = mParameterList.get(index);

            ret = parameter.suspend();
        }

        return ret;
    }

    private WeakReference<UtilityTimerListener> mListener;
    /**
     * Registered entries in insertion order; list indices shift when an entry is removed.
     */
    private ArrayList<Parameter> mParameterList;

    /**
     * 呼び出し間隔などのタイマークラス内部で使用するパラメーターをまとめたクラス
     * 
     */
    public class Parameter {

        /** タイマーを識別するためのID*/
        public int mId;
        
        /** 一度きり/周期動作の種類 */
        public int mType;
        
        /** 呼び出し間隔を示す変数 */
        public long mInterval;

        /** インターフェースをコールするもとのクラス */
        public WeakReference<UtilityTimerListener> mListener;
        
        /**
         * 中断時にmRemainingTimeを更新するために使用される起動時の時刻
         */
        private long mStartTime;
        
        /** 残り実行時間 */
        private long mRemainingTime;
        
        /** 現在の状態 */
        private int mStatus;
        
        /**
         * -1 in the time fields marks an entry that is not counting; the entry starts in STOP.
         */
        public Parameter(long interval, int timerType, int timerId, UtilityTimerListener listener) {
            
            mId = timerId;
            mType = timerType;
            mInterval = interval;
            mListener = new WeakReference<UtilityTimerListener>(listener);
            mStartTime = -1;
            mRemainingTime = -1;
            mStatus = STOP;              
        }

        /**
         * 現在の状態を取得する。
         * @return 現在の状態
         */
        public int getStatus() {
            return mStatus;
        }

        /**
         * タイマー再開処理
         *
         * @return trueの場合、再開が成功
         */
        public boolean resume() {      
          if (mStatus != PAUSE) {
            return false;
          }
          // The start time is reset so a later suspend subtracts only the time since this resume.
          this.mStartTime = SystemClock.uptimeMillis();
          this.mStatus = PLAY;
          UtilityTimerListener listener = mListener.get();
          if (listener != null) {
            listener.onPreSettingTimer(mId);
          }
          // The delay is the leftover time. For example, with an interval of 1000 suspended after
          // 300 ms, mRemainingTime is 700, so the message is posted 700 ms from now.
          UtilityTimer.this.sendEmptyMessageDelayed(mId, this.mRemainingTime);
          return true;
        }

        /**
         * タイマークラスを実行します。
         *
         * @return なし
         */
        public void start() {
          // Stopping first removes any queued message for this id, so at most one message per id
          // stays in the queue. When handleMessage re-arms a periodic entry, its status is PLAY,
          // so this branch runs.
          if (mStatus != STOP) {
            stop();
          }
          this.mStartTime     = SystemClock.uptimeMillis();
          this.mRemainingTime = this.mInterval;
          this.mStatus        = PLAY;

          // The listener is notified before the message is posted; if it has been collected, the
          // timer still runs.
          UtilityTimerListener listener = mListener.get();
          if (listener != null) {
            listener.onPreSettingTimer(mId);
          }
          UtilityTimer.this.sendEmptyMessageDelayed(mId, this.mRemainingTime);
        }

        /**
         * タイマーのカウントを停止します。
         *
         * @return なし
         */
        public void stop() {
          // Resets the status and both time fields; from here only start arms the entry again,
          // because resume requires PAUSE.
          this.mStatus = STOP;
          this.mStartTime     = -1;
          this.mRemainingTime = -1;
          // Removes every queued message on this handler whose what equals this id.
          UtilityTimer.this.removeMessages(mId);
        }

        /**
         * 残り時間中断処理
         *
         * @return trueの場合、中断が成功
         */
        public boolean suspend() {
          if (mStatus != PLAY) {
            return false;
          }
          // Subtracts the time elapsed since the last start or resume: 1000 remaining, started at
          // 5000 and suspended at 5300, leaves 700. If the message was already due but not yet
          // handled, the result can drop below zero, and Handler treats a negative delay as zero
          // on resume.
          this.mRemainingTime -= (SystemClock.uptimeMillis() - this.mStartTime);
          this.mStatus = PAUSE;

          // Removing the pending message stops the countdown; resume posts a new one.
          UtilityTimer.this.removeMessages(mId);
          return true;
        }
    }
    
    /**
     * ハンドラーを継承したクラスからハンドラーのメソッドであるhandleMessageで呼び出される
     * インターフェースです
     * 
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    public interface UtilityTimerListener {

      /**
       * onTimerEventはタイマーからのコールバック
       *
       * @param timerId ユーザが使用できる範囲のID
       */
      public void onTimerEvent(int timerId);

      /**
       * プリセット用インターフェース
       * タイマーの開始・再開直前に呼ばれる
       */
      public void onPreSettingTimer(int timer);
    }
}
