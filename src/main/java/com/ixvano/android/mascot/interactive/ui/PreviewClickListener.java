/*
 * Dispatches a click to a static handler on one of three questionnaire preview classes, passing
 * the stored info, the stored value and the clicked View. Both fields are held under broad types
 * and cast only inside onClick, so a mismatched pair given at construction shows up as a
 * ClassCastException on the first click.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.view.View;

import com.ixvano.android.mascot.interactive.model.manager.QuestionnaireEntity;

/**
 * 処理タイプに応じてアンケート画面のクリック処理を振り分けるリスナー
 */
public final class PreviewClickListener
implements View.OnClickListener {
    /** 処理分岐に使う */
    public final int kind;
    /** 処理対象 */
    public final Object value;
    /** リスナーを登録したオブジェクト */
    public final QuestionnairePreviewInfo info;

    /**
     * コンストラクタ
     * @param _info 登録元のクラスのリファレンス
     * @param argument 処理に使うデータ
     * @param _kind 処理内容タイプ
     */
    public PreviewClickListener(final QuestionnairePreviewInfo _info,
                                final Object argument,
                                final int _kind) {
        super();
        this.kind = _kind;
        this.info = _info;
        this.value = argument;
    }

    /**
     * クリック処理を行うリスナー
     * @param v クリックされたビュー
     */
    @Override
    public final void onClick(final View v) {
        // Kind 0 expects a check box preview with a String value; kind 1 expects a drum picker
        // preview with a QuestionnaireEntity.
        switch (this.kind) {
            // 処理内容に対応する場合分け
            case 0: {
                QuestionnaireCheckBoxPreviewInfo.onCheckBoxClicked(
                        (QuestionnaireCheckBoxPreviewInfo) this.info,
                        (String) this.value, v);
                break;
            }
            case 1: {
                QuestionnaireDrumPickerPreviewInfo.onDrumPickerClick(
                        (QuestionnaireDrumPickerPreviewInfo) this.info,
                        (QuestionnaireEntity) this.value, v);
                break;
            }
            // Every other kind treats the info as a free input preview and the value as a String.
            default: {
                QuestionnaireFreeInputPreviewInfo.onAddButtonClick(
                        (QuestionnaireFreeInputPreviewInfo) this.info,
                        (String) this.value, v);
                break;
            }
        }
    }
}
