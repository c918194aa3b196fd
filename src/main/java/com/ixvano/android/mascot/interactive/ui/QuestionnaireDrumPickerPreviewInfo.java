/*
 * Asks a question whose answer is a date or a time. Tapping the answer area opens a picker through
 * requestShowPickerDialog, and the chosen value is formatted, shown and passed to changedAnswer as
 * a one-item list. The selection lives in mSelectedDate, mDisplayTextView and mClearIcon, so
 * createSelectAnswerView must run before any tap or clear uses them. The clear icon undoes a
 * selection and sends an empty answer list, and the next button follows whether the question needs
 * an answer.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.model.manager.QuestionnaireEntity;
import com.ixvano.android.mascot.interactive.ui.dialog.QuestionnaireDrumPickerDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Question answered with a date or a time picked in a drum picker dialog.
 */
public class QuestionnaireDrumPickerPreviewInfo extends QuestionnairePreviewInfo {
    /** Picker kind of the question (the server sends 1 for a date, 2 for a time). */
    public enum PickerKind {
        PICKER_KIND_DATE,
        PICKER_KIND_TIME
    }

    private TextView mDisplayTextView;
    private ImageView mClearIcon;
    private Date mSelectedDate;
    private boolean mIsQuestionRequiredAnswer;

    public QuestionnaireDrumPickerPreviewInfo(PreviewEntity preview, QuestionnairePreviewActionListener actionListener,
                                              LayoutInflater inflater, StatusCallback statusCallback) {
        super(preview, actionListener, inflater, statusCallback);
    }

    /** The picker kind of a question. */
    static PickerKind pickerKindOf(QuestionnaireEntity question) {
        // Only the value 2 gives a time picker; any other value, such as 1, 0 or an unknown 3,
        // falls back to a date picker.
        return question.getQuestionDrumPickerKind() == 2 ? PickerKind.PICKER_KIND_TIME : PickerKind.PICKER_KIND_DATE;
    }

    /** Static entry point of PreviewClickListener (kind 1): the answer area was tapped. */
    static void onDrumPickerClick(QuestionnaireDrumPickerPreviewInfo info, QuestionnaireEntity question, View v) {
        info.showPicker(question);
    }

    @Override
    public void createSelectAnswerView(ViewGroup parent, QuestionnaireEntity questionEntity) {
        // Kept in a field because the clear handler needs it later: after a clear, the next button
        // is enabled again only when the question may be skipped.
        mIsQuestionRequiredAnswer = questionEntity.isQuestionRequiredAnswer();
        ViewGroup questionArea = (ViewGroup) mInflater.inflate(R.layout.voice_preview_questionnaire_sense_webview_part, parent, false);
        mDisplayTextView = (TextView) questionArea.findViewById(R.id.input_text);
        mDisplayTextView.setText(R.string.questionnaire_button_tap_to_select);
        View inputArea = questionArea.findViewById(R.id.input_area);
        mClearIcon = (ImageView) questionArea.findViewById(R.id.clear_button);
        // The listener holds this object and this question, so every tap reopens the picker for
        // the same question.
        inputArea.setOnClickListener(new PreviewClickListener(this, questionEntity, 1));
        // Hidden until something is picked; the picker callback shows it and the clear handler
        // hides it again.
        mClearIcon.setVisibility(View.GONE);
        mClearIcon.setOnClickListener(v -> {
            mSelectedDate = null;
            mDisplayTextView.setText(R.string.questionnaire_button_tap_to_select);
            mClearIcon.setVisibility(View.GONE);
            // Sends an empty answer list under the question id, the same call a pick makes with a
            // one-item list.
            changedAnswer(questionEntity.getQuestionId(), new ArrayList<String>());
            enableNextButton(!mIsQuestionRequiredAnswer);
        });
        // Starting state: a required question blocks the next button until a pick, while an
        // optional one allows it at once.
        enableNextButton(!mIsQuestionRequiredAnswer);
        parent.addView(questionArea);
    }

    private void showPicker(final QuestionnaireEntity question) {
        // Reopening starts the drum at the previous pick, or at the current moment when nothing
        // has been picked.
        Date base = mSelectedDate != null ? mSelectedDate : new Date();
        requestShowPickerDialog(pickerKindOf(question), base, new QuestionnaireDrumPickerDialog.PickerSelectedListener() {
            @Override
            public void onPickerSelected(PickerKind pickerKind, Date selectedDate) {
                mSelectedDate = selectedDate;
                // The answer is the shown text, formatted with the device's date or time format
                // from the inflater's context, not the raw Date; a time pick may become "14:05" or
                // "2:05 PM" depending on the 24-hour setting.
                String text = pickerKind == PickerKind.PICKER_KIND_TIME
                        ? DateFormat.getTimeFormat(mInflater.getContext()).format(selectedDate)
                        : DateFormat.getDateFormat(mInflater.getContext()).format(selectedDate);
                mDisplayTextView.setText(text);
                mClearIcon.setVisibility(View.VISIBLE);
                List<String> answers = new ArrayList<>();
                answers.add(text);
                changedAnswer(question.getQuestionId(), answers);
                // Any pick satisfies even a required question, so next is enabled without a check.
                enableNextButton(true);
            }
        });
    }
}
