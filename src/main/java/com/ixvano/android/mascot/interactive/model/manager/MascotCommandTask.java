package com.ixvano.android.mascot.interactive.model.manager;

import android.content.Intent;

/**
 * マスコットコマンド実行要求クラス
 */
public final class MascotCommandTask implements Runnable {
    /**
     * コマンドスレッド
     */
    public final CommandThread thread;
    /**
     * 引数
     */
    public final Object argument;
    /**
     * コード
     */
    public final int code;
    /**
     * 識別子
     */
    public final int kind;

    /**
     * コンストラクタ
     * @param thread スレッド
     * @param code コード
     * @param entity マスコットエンティティ
     */
    public MascotCommandTask(final CommandThread thread, final int code, final MascotEntity entity) {
        // The constructor fixes kind, so kind 0 always comes with a MascotEntity argument.
        kind = 0;
        this.thread = thread;
        this.code = code;
        argument = entity;
    }

    /**
     * コンストラクタ
     * @param thread スレッド
     * @param intent インテント
     * @param code コード
     */
    public MascotCommandTask(final CommandThread thread, final Intent intent, final int code) {
        // Kind 1 always comes with an Intent argument, matching the cast in run.
        this.kind = 1;
        this.thread = thread;
        argument = intent;
        this.code = code;
    }

    @Override
    public final void run() {
        // Only the two constructors set these final fields, so each cast below matches its
        // argument. A null argument still passes the cast.
        switch (kind) {
        case 0:
            CommandThread.runSearchMascot(thread, code, (MascotEntity) argument);
            break;
        default:
            CommandThread.runStartApplication(thread, (Intent) argument, code);
            return;
        }
    }
}
