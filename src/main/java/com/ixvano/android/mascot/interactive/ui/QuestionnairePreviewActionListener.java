/*
 * Callbacks that a questionnaire preview uses to ask its host to show a picker or text-input
 * dialog, passing the listener that receives the result, and to report size changes, answer
 * changes, and clicks on the next and complete buttons.
 */
package com.ixvano.android.mascot.interactive.ui;

import com.ixvano.android.mascot.interactive.ui.dialog.QuestionnaireDrumPickerDialog;
import com.ixvano.android.mascot.interactive.ui.dialog.QuestionnaireFreeInputDialog;

import java.util.Date;
import java.util.List;

public interface QuestionnairePreviewActionListener {
    void requestShowPickerDialog(QuestionnaireDrumPickerPreviewInfo.PickerKind kind, Date baseTime, QuestionnaireDrumPickerDialog.PickerSelectedListener selectedListener);

    void requestShowInputDialog(String inputText, QuestionnaireFreeInputDialog.InputListener inputListener);

    void onChangePreviewSize();

    void onQuestionAnswerChanged(String questionId, List<String> answerList);

    void onNextButtonClick();

    void onCompleteQuestionnaireButtonClick();
}
