/*
 * Defers one of five unrelated UI steps as a Runnable: binding a news text view, a questionnaire
 * next button handler, a settings label, an activity start, or a VoiceMascotIcon callback. Two
 * Object slots carry the target and its argument, and run casts them according to the kind.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

/**
 * 処理タイプに応じて各画面の処理を実行する Runnable クラス
 */
public final class PreviewRunnable
implements Runnable {
    /** 処理パラメータ */
    public final Object first;
    /** 処理対象のオブジェクト */
    public final Object second;
    /** 処理タイプ */
    public final int kind;

    /**
     * コンストラクタ
     * @param listener 処理対象のリスナー
     * @param view 対象のビュー
     */
    public PreviewRunnable(final QuestionnairePreviewInfo.NextButtonClickListener listener,
                           final View view) {
        super();
        // This shortcut always uses kind 1 and puts the listener in first and the view in second,
        // the order that case 1 casts them in.
        this.kind = 1;
        this.first = listener;
        this.second = view;
    }

    /**
     * コンストラクタ
     * @param owner 処理対象のオブジェクト
     * @param argument 処理パラメータ
     * @param _kind 処理タイプ
     */
    public PreviewRunnable(final  Object owner,
                           final  Object argument,
                           final int _kind) {
        super();
        this.kind = _kind;
        // Parameters are stored crosswise: owner goes to second and argument to first, so for kind
        // 0 the View is passed as owner and the view holder as argument.
        this.second = owner;
        this.first = argument;
    }

    /**
     * 処理タイプに応じた処理を実行する
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // 処理内容に対応する場合分け
            case 0: {
                NewsTextViewBinder.bindView(
                        (View) this.second,
                        (NewsPreviewInfo.NewsTextViewViewHolder) this.first);
                break;
            }
            case 1: {
                QuestionnairePreviewInfo.NextButtonClickListener.runClickHandler(
                        (QuestionnairePreviewInfo.NextButtonClickListener) this.first,
                        (View) this.second);
                break;
            }
            case 2: {
                QuestionnaireSettingsWebviewPreviewInfo.applyCorrectSettingsLabel(
                        (QuestionnaireSettingsWebviewPreviewInfo) this.second,
                        (TextView) this.first);
                break;
            }
            case 3: {
                SimpleVoiceAgentActivity.startActivityFromLambda(
                        (SimpleVoiceAgentActivity) this.second,
                        (Intent) this.first);
                break;
            }
            // Any kind below 0 or above 3 casts second to VoiceMascotIcon and first to Runnable.
            default: {
                VoiceMascotIcon.runCallback((VoiceMascotIcon) this.second, (Runnable) this.first);
            }
        }
    }
}
