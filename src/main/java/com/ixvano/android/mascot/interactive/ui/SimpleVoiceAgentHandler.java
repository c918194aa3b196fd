/*
 * Controls automatic closing of the voice agent screen on the given looper. A dialog-monitoring
 * message asks the fragment to send it again every DIALOG_MONITORING_INTERVAL. While no
 * interactive dialog is shown, it schedules one auto-finish message after AUTO_FINISH_WAIT_TIME;
 * when a dialog appears, it cancels that pending finish. The auto-finish message stops monitoring
 * and finishes the activity unless a dialog is showing. All sending and removal of messages goes
 * through the fragment.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * VoiceAgent上、制御イベント発火用Handler
 */
public class SimpleVoiceAgentHandler extends Handler {

    private static final String CLASS = "SimpleVoiceAgentHandler";

    private static final boolean UI_LOG = false;

    private SimpleVoiceAgentFragment mSimpleVoiceAgentFragment;
    /**
     * VoiceAgentを終了する用のメッセージ
     */
    public static final  int MESSAGE_AUTO_FINISH = 0;
    /**
     * ダイアログ表示監視用メッセージ
     */
    public static final  int MESSAGE_DIALOG_MONITORING = 1;
    /**
     * メッセージサイズ
     */
    public static final int MESSAGE_SIZE =2;
    /**
     * VoiceAgent終了までの待ち時間
     */
    public static final int AUTO_FINISH_WAIT_TIME = 10000;
    /**
     * ダイアログ監視間隔
     */
    public static final int DIALOG_MONITORING_INTERVAL = 100;

    /**
     * コンストラクタ
     *
     * @param looper                    ルーパー
     * @param simpleVoiceAgentFragment VoiceAgent
     */
    public SimpleVoiceAgentHandler(Looper looper, SimpleVoiceAgentFragment simpleVoiceAgentFragment) {
        super(looper);
        this.mSimpleVoiceAgentFragment = simpleVoiceAgentFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // A detached fragment has no activity; the message is dropped, and because monitoring is
        // not re-sent the loop ends there.
        Activity activity =  mSimpleVoiceAgentFragment.getActivity();
        if(null == activity){
            return;
        }
        switch (msg.what) {
            case MESSAGE_AUTO_FINISH:
                // Monitoring is removed first, so it stops even when a showing dialog keeps the
                // activity open.
                mSimpleVoiceAgentFragment.removeHandlerMessage(MESSAGE_DIALOG_MONITORING);
                if(!mSimpleVoiceAgentFragment.isShowInteractiveDialog()){
                    activity.finish();
                }
            break;

            case MESSAGE_DIALOG_MONITORING:
                if(!mSimpleVoiceAgentFragment.isShowInteractiveDialog() ){
                    // Without this check a new auto-finish would be queued on every tick; instead
                    // the first tick without a dialog queues it and later ticks skip.
                    if(!hasMessages(MESSAGE_AUTO_FINISH)){
                        mSimpleVoiceAgentFragment.sendHandlerMessage(MESSAGE_AUTO_FINISH, AUTO_FINISH_WAIT_TIME);
                    }
                } else {
                    // Cancelling means that once the dialog closes, the next tick starts a fresh
                    // full wait rather than resuming the old one.
                    mSimpleVoiceAgentFragment.removeHandlerMessage(MESSAGE_AUTO_FINISH);
                }

                // Re-sent in both branches, so monitoring continues until an auto-finish or a
                // missing activity stops it.
                mSimpleVoiceAgentFragment.sendHandlerMessage(MESSAGE_DIALOG_MONITORING, DIALOG_MONITORING_INTERVAL);
                break;
        }
    }

}
