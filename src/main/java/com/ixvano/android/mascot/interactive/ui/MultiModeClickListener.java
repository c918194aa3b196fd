/*
 * Routes a view click to one of three static handlers picked by an integer mode fixed at
 * construction, carrying up to four untyped arguments that each handler casts back to the types it
 * expects. Mode 0 goes to the free-input clear-button handler, mode 1 to the webview-settings
 * answer handler, and any other mode to the burst-card handler of the loading-error view. Callers
 * must pass arguments whose runtime types fit the chosen mode.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.mascot.interactive.model.manager.QuestionnaireEntity;
import com.ixvano.android.mascot.remoteconfig.BurstTrafficData;
import com.ixvano.android.mascot.top.common.LoadingErrorBurstView;

/**
 * 複数の状態クリックリスナ.
 */
public final class MultiModeClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The same slots mean different things per mode; the casts in onClick show what each mode
     * expects in each one.
     */
    public final Object target, arg, secondArg, thirdArg;

    /**
     * コンストラクタ.
     *
     * @param mode  状態
     * @param target 1つ目引数
     * @param arg   2つ目引数
     * @param secondArg 3つ目引数
     * @param thirdArg  4つ目引数
     */
    public MultiModeClickListener(final int mode, final Object target, final Object arg, final Object secondArg, final Object thirdArg) {
        super();

        this.mode = mode;
        this.target = target;
        this.arg = arg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * コンストラクタ(状態1).
     *
     * @param target 1つ目引数
     * @param arg   2つ目引数
     * @param thirdArg  4つ目引数
     * @param secondArg 3つ目引数
     */
    public MultiModeClickListener(final QuestionnaireSettingsWebviewPreviewInfo target, final String arg, final QuestionnaireEntity thirdArg, final TextView secondArg) {
        super();

        // Mode is fixed at 1 so that onClick casts the slots back to exactly the types this
        // constructor accepts.
        this.mode = 1;
        this.target = target;
        this.arg = arg;
        // Parameters follow the handler's argument order, so the QuestionnaireEntity is stored in
        // thirdArg and the TextView in secondArg, which is how case 1 reads them.
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }

    @Override
    public void onClick(final View v) {
        // A null slot passes each cast as null, but a non-null slot of the wrong type throws
        // ClassCastException when the click arrives.
        switch (mode) {
            case 0: {
                QuestionnaireFreeInputPreviewInfo.onClearButtonClick((QuestionnaireFreeInputPreviewInfo) target, (String) arg, (TextView) secondArg, (ImageView) thirdArg, v);
                break;
            }
            case 1: {
                QuestionnaireSettingsWebviewPreviewInfo.handleAnswerClick((QuestionnaireSettingsWebviewPreviewInfo) target, (String) arg, (QuestionnaireEntity) thirdArg, (TextView) secondArg, v);
                break;
            }
            // Every mode other than 0 and 1, negatives included, ends up here rather than being
            // ignored.
            default: {
                LoadingErrorBurstView.dispatchBurstCardClick((LoadingErrorBurstView) target, (Intent) arg, (Bundle) secondArg, (BurstTrafficData) thirdArg, v);
                break;
            }
        }
    }
}
