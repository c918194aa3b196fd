/*
 * Captures a CommandThread, an argument and a kind code, then on run hands the argument to one of
 * two static CommandThread entry points chosen by kind.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.interactive.model.interpretation.AudioStreamViewParameter;

/**
 * コマンド実行要求クラス
 */
public final class CommandDispatchTask implements Runnable {
    /**
     * コマンドスレッド
     */
    public final CommandThread thread;
    /**
     * 引数
     */
    public final Object argument;
    /**
     * 識別子
     */
    public final int kind;

    /**
     * コンストラクタ
     * @param thread スレッド
     * @param argument 引数
     * @param kind 実行型
     */
    public CommandDispatchTask(final CommandThread thread, final Object argument, final int kind) {
        this.kind = kind;
        this.thread = thread;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 treats the argument as a Runnable for a delayed task. Every other kind, not just
        // 1, casts it to AudioStreamViewParameter, so a mismatched argument fails with
        // ClassCastException when run, not when built.
        switch (kind) {
        case 0:
            CommandThread.invokeDelayedTask(thread, (Runnable) argument);
            break;
        default:
            CommandThread.invokePlayStreaming(thread, (AudioStreamViewParameter) argument);
            return;
        }
    }
}
