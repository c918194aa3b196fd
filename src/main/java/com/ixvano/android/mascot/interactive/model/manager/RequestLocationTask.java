/*
 * Runnable that asks the manager of the given CommandThread for the current location. It passes
 * the command's input kind, input info, scenario ID and its delimited reading and inscription
 * text.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;

/**
 * 現在地取得リクエスト非同期処理.<br>
 * 
 */
class RequestLocationTask implements Runnable {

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
    public RequestLocationTask(final CommandThread outer, final GeneralParameter cmd) {
        this.outer = outer;
        this.cmdTmp = cmd;
    }

    @Override
    public void run() {
        // Unlike ChangeSettingTask, this run does not call outer.complete(); the first argument is
        // always true.
        outer.mManager.requestLocation(true,
                cmdTmp.getInputKind(),
                cmdTmp.getInputInfo(),
                cmdTmp.getScenarioId(),
                cmdTmp.getReadingDelimited(),
                cmdTmp.getInscriptionDelimited());
    }
}
