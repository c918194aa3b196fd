/*
 * Runnable that forwards a system setting change, kind and value, to the manager of the given
 * CommandThread and then reports the command complete.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.SystemSettingParameter;

/**
 * 
 * システム設定イベント通知非同期処理.<br>
 * 
 */
class ChangeSettingTask implements Runnable {
    /**
     * コマンド.<br>
     */
    final GeneralParameter cmdTmp;
    final CommandThread outer;

    /**
     * コンストラクタ.<br>
     * 
     * @param cmd コマンド
     */
    public ChangeSettingTask(final CommandThread outer, final GeneralParameter cmd) {
        this.outer = outer;
        this.cmdTmp = cmd;
    }

    @Override
    public void run() {
        // cmdTmp must be a SystemSettingParameter; any other GeneralParameter throws
        // ClassCastException here, and complete() is then never reached.
        outer.mManager.changeSetting((
                (SystemSettingParameter) cmdTmp).getSettingKind(),
                (((SystemSettingParameter) cmdTmp).getSettingValue()));
        outer.complete();
    }
}
