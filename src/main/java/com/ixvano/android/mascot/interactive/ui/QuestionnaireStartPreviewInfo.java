package com.ixvano.android.mascot.interactive.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.model.manager.QuestionnaireEntity;

/**
 * First page of a questionnaire: its title and text (shown by the base class) and the next
 * button, usable at once since there is nothing to answer.
 */
public class QuestionnaireStartPreviewInfo extends QuestionnairePreviewInfo {

    public QuestionnaireStartPreviewInfo(PreviewEntity preview, QuestionnairePreviewActionListener actionListener,
                                         LayoutInflater inflater, StatusCallback statusCallback) {
        super(preview, actionListener, inflater, statusCallback);
    }

    @Override
    public void createSelectAnswerView(ViewGroup parent, QuestionnaireEntity questionEntity) {
        enableNextButton(true);
    }
}
