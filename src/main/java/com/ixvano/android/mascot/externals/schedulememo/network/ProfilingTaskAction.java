/*
 * Wraps ProfilingTask's request cleanup as an RxJava Action; ProfilingTask attaches mode 0 to
 * doOnTerminate and mode 1 to doOnDispose, and either path nulls the task's stored Disposable.
 */
package com.ixvano.android.mascot.externals.schedulememo.network;

import io.reactivex.rxjava3.functions.Action;

/**
 *  通信の終了・破棄時に実行するアクション
 */
public final class ProfilingTaskAction implements Action {
    // 対象のProfilingTask
    public final ProfilingTask task;
    // 動作設定用
    public final int m;

    /**
     * コンストラクタ
     *
     * @param task 対象のProfilingTask
     * @param mode 制御用
     */
    public ProfilingTaskAction(final ProfilingTask task, int mode) {
        this.m = mode;
        this.task = task;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run() {
        switch (m) {
            case 0:
                ProfilingTask.clearDisposableOnTerminate(task);
                break;
            // Any mode other than 0, not just 1, takes the dispose path.
            default:
                ProfilingTask.clearDisposableOnDispose(task);
                break;
        }
    }
}
