/*
 * Deferred preview or message command bound to a CommandThread. Both untyped arguments are cast on
 * run according to kind, so their types must match the kind chosen at construction.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameterSendMessage;

/**
 * プレビュー実行要求クラス
 */
public final class PreviewCommandTask implements Runnable {
    /**
     * コマンドスレッド
     */
    public final CommandThread thread;
    /**
     * 第1引数
     */
    public final Object first;
    /**
     * 第2引数
     */
    public final Object second;
    /**
     * 識別子
     */
    public final int kind;

    /**
     * コンストラクタ
     * @param thread スレッド
     * @param first 第1引数
     * @param second 第2引数
     * @param kind 実行型
     */
    public PreviewCommandTask(final CommandThread thread, final Object first, final Object second,
            final int kind) {
        this.kind = kind;
        this.thread = thread;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Kind 0 prepares the preview and kind 1 shows it, both with a PreviewEntity and a
        // ButtonEntity. Any other kind sends a message with first as a String and second as
        // GeneralParameterSendMessage.
        switch (kind) {
        case 0:
            CommandThread.invokePrepareShowPreview(
                    thread,
                    (PreviewEntity) first,
                    (ButtonEntity) second);
            break;
        case 1:
            CommandThread.runShowPreview(thread, (PreviewEntity) first,
                    (ButtonEntity) second);
            break;
        // Null arguments pass these casts unchanged, so rejecting them is left to CommandThread.
        default:
            CommandThread.runSendMessage(thread, (String)first,
                    (GeneralParameterSendMessage) second);
            break;
        }
    }
}
