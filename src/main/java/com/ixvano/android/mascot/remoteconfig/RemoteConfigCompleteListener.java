/*
 * Adapts a Play services Task completion callback to RemoteConfigManager: the mode fixed at
 * construction decides whether the finished task goes to onFirstTaskComplete or
 * onSecondTaskComplete, together with the manager held here.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RemoteConfigCompleteListener implements OnCompleteListener {

    /**
     * 実行処理種別フラグ
     */
    public final int mode;
    /**
     * RemoteConfigManager
     */
    public final RemoteConfigManager manager;

    /**
     * RemoteConfigCompleteListenerクラスのコンストラクタ
     *
     * @param manager RemoteConfigManager
     * @param mode 実行処理種別フラグ
     */
    public RemoteConfigCompleteListener(RemoteConfigManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    /**
     * 実行処理種別フラグに応じたメソッドへ振り分け
     *
     * @param task
     * Task
     */
    @Override
    public final void onComplete(Task task) {
        // Only mode 0 reaches the first-task handler; every other value, negative ones included,
        // falls through to the second-task handler.
        switch (mode) {
            case 0:
                RemoteConfigManager.onFirstTaskComplete(manager,task);
                break;
            default:
                RemoteConfigManager.onSecondTaskComplete(manager,task);
        }
    }
}
