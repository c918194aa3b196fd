/*
 * Deferred completion step for a CommandThread: run uses the kind to choose between completing the
 * command, registering an alarm or finishing the application.
 */
package com.ixvano.android.mascot.interactive.model.manager;

/**
 * コマンド完了要求クラス
 */
public final class CompletionTask implements Runnable {
    /**
     * コマンドスレッド
     */
    public final CommandThread thread;
    /**
     * 識別子
     */
    public final int kind;

    /**
     * コンストラクタ
     * @param thread コマンドスレッド
     * @param kind 実行型
     */
    public CompletionTask(final CommandThread thread, final int kind) {
        this.kind = kind;
        this.thread = thread;
    }

    @Override
    public final void run() {
        // Only 0 and 1 are matched. Any other value, negative ones included, finishes the
        // application.
        switch (kind) {
        case 0:
            thread.complete();
            break;
        case 1:
            CommandThread.runRegisterAlarm(thread);
            break;
        default:
            CommandThread.runFinishApplication(thread);
            return;
        }
    }
}
