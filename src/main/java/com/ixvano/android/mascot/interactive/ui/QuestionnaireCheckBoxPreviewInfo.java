/*
 * Builds a multiple-choice answer area with one check box for each non-empty option of a
 * QuestionnaireEntity, and reports the checked labels after each click. createSelectAnswerView
 * sets the required flag and fills mCheckBoxViewList. Clicks return through onCheckBoxClicked,
 * which reads that same list to set the Next button and the answer, so the view must be built
 * before any click is handled.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.model.manager.QuestionnaireEntity;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireCheckBoxPreviewInfo extends QuestionnairePreviewInfo {

    private static final boolean UI_LOG = false;
    private static final String TAG = "";
    private static final String CLASS = "";

    /**
     * Holds the check boxes in the order their options were added; the Next check and the answer
     * list both read from it.
     */
    private List<CheckBox> mCheckBoxViewList = new ArrayList<>();
    /**
     * Copied from the entity in createSelectAnswerView; while false, any state of the boxes allows
     * moving on, even none checked.
     */
    private boolean mIsQuestionRequiredAnswer = false;

    public QuestionnaireCheckBoxPreviewInfo(PreviewEntity entity,
                                            QuestionnairePreviewActionListener listener,
                                            LayoutInflater inflater,
                                            StatusCallback callback) {
        super(entity, listener, inflater, callback);
    }

    // Entry point used by the check box click listener
    public static void onCheckBoxClicked(QuestionnaireCheckBoxPreviewInfo preview, String qid,
                                         View checkBoxClickedView) {
        preview.handleCheckBoxClick(qid, checkBoxClickedView);
    }

    /**
     * Updates the Next button first, then reports the whole current selection for qid, not just
     * the box that was clicked.
     */
    private void handleCheckBoxClick(String qid, View checkBoxClickedView) {
        enableNextButton(canNextQuestion());
        changedAnswer(qid, createAnswerList());
    }

    /**
     * Example: a required question with no box checked gives false; checking any one box makes it
     * true.
     */
    private boolean canNextQuestion() {
        if (!mIsQuestionRequiredAnswer) {
            return true;
        }

        boolean isChecked = false;
        for (CheckBox checkBox : mCheckBoxViewList) {
            if (checkBox.isChecked()) {
                isChecked = true;
                break;
            }
        }
        return isChecked;
    }

    /**
     * Collects labels in view order, so with options A, B, C and only B and C checked the list is
     * [B, C]; with none checked it is empty.
     */
    private ArrayList<String> createAnswerList() {
        ArrayList<String> answerList = new ArrayList<>();
        for (CheckBox checkBox : mCheckBoxViewList) {
            if (checkBox.isChecked()) {
                answerList.add(checkBox.getText().toString());
            }
        }
        return answerList;
    }

    private ViewGroup createCheckBox(Context context,
                                     String qid,
                                     String optionText) {

        // A null return makes createSelectAnswerView skip this option, so an empty label gets no
        // row and no line view.
        if (null == context || TextUtils.isEmpty(optionText)) {
            return null;
        }
        LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.voice_preview_questionnaire_check_box, null, false);
        CheckBox checkBox = (CheckBox) layout.findViewById(R.id.checkbox);
        checkBox.setText(optionText);
        checkBox.setClickable(true);
        checkBox.setOnClickListener(new PreviewClickListener(this, qid, 0));
        return layout;
    }

    @Override
    public void createSelectAnswerView(ViewGroup viewGroup, QuestionnaireEntity entity) {
        ViewGroup scrollBodyGroup = (ViewGroup) mInflater.inflate(R.layout.voice_preview_questionnaire_check_box_part, viewGroup, false);
        mIsQuestionRequiredAnswer = entity.isQuestionRequiredAnswer();
        ViewGroup checkBoxParent = scrollBodyGroup;

        List<String> questionOptions = entity.getQuestionOptions();
        if (!questionOptions.isEmpty()) {
            for (String label : questionOptions) {
                View checkBoxView = createCheckBox(mInflater.getContext(), entity.getQuestionId(), label);
                if (checkBoxView != null) {
                    // createLineView runs before each accepted row, including the first.
                    createLineView(checkBoxParent);
                    checkBoxParent.addView(checkBoxView);

                    // Looks up the CheckBox inside its inflated row so its checked state can be
                    // read on later clicks.
                    CheckBox checkBox = (CheckBox) checkBoxView.findViewById(R.id.checkbox);
                    mCheckBoxViewList.add(checkBox);
                }
            }
        }

        viewGroup.addView(checkBoxParent);
    }
}
