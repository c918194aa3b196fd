/*
 * Asks a question that is answered by visiting a web page. The answer area's click listener calls
 * handleAnswerClick, which opens the page through startWebViewActivity and passes the page URL to
 * changedAnswer as a one-item answer. mOpened records whether the page was opened, and
 * applyCorrectSettingsLabel turns that into the label: the placeholder before, the question title
 * after. That title sits in the label's tag, so createSelectAnswerView must set the tag before any
 * click arrives.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.model.manager.QuestionnaireEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Question answered on a settings web page: the answer area opens the page; tapping the area
 * again after the page was seen records the page as answered.
 */
public class QuestionnaireSettingsWebviewPreviewInfo extends QuestionnairePreviewInfo {
    private TextView mDisplayTextView;
    /**
     * Starts false and is set true on the first click; nothing here sets it back, so the label
     * keeps the title for the rest of this object's life.
     */
    private boolean mOpened;

    public QuestionnaireSettingsWebviewPreviewInfo(PreviewEntity preview, QuestionnairePreviewActionListener actionListener,
                                                   LayoutInflater inflater, StatusCallback statusCallback) {
        super(preview, actionListener, inflater, statusCallback);
    }

    /** Static entry point of MultiModeClickListener (mode 1): opens the page and records the answer. */
    static void handleAnswerClick(QuestionnaireSettingsWebviewPreviewInfo info, String questionId,
                                  QuestionnaireEntity question, TextView label, View v) {
        // Set before the label update below, so applyCorrectSettingsLabel already treats the page
        // as opened and shows the title.
        info.mOpened = true;
        info.startWebViewActivity(question.getQuestionTitle(), question.getQuestionUrl());
        List<String> answers = new ArrayList<>();
        // The answer is the page URL itself, not text the user entered.
        answers.add(question.getQuestionUrl());
        info.changedAnswer(questionId, answers);
        applyCorrectSettingsLabel(info, label);
        // Once the page was opened, next is allowed even for a required question.
        info.enableNextButton(true);
    }

    /** Static entry point of PreviewRunnable (kind 2): the label tells whether the page was seen. */
    static void applyCorrectSettingsLabel(QuestionnaireSettingsWebviewPreviewInfo info, TextView label) {
        if (label == null) {
            return;
        }
        if (info.mOpened) {
            // A tag that is null or not text counts as no title. In that case, as with an empty
            // title, the label keeps whatever it already showed.
            CharSequence title = label.getTag() instanceof CharSequence ? (CharSequence) label.getTag() : null;
            if (!TextUtils.isEmpty(title)) {
                label.setText(title);
            }
        } else {
            label.setText(R.string.questionnaire_button_tap_to_select);
        }
    }

    @Override
    public void createSelectAnswerView(ViewGroup parent, QuestionnaireEntity questionEntity) {
        ViewGroup questionArea = (ViewGroup) mInflater.inflate(R.layout.voice_preview_questionnaire_sense_webview_part, parent, false);
        mDisplayTextView = (TextView) questionArea.findViewById(R.id.input_text);
        // The title is stored in the tag because the static label method gets only the TextView
        // and reads the title back from it.
        mDisplayTextView.setTag(questionEntity.getQuestionTitle());
        // mOpened is still false for a new object, so this shows the placeholder.
        applyCorrectSettingsLabel(this, mDisplayTextView);
        View inputArea = questionArea.findViewById(R.id.input_area);
        inputArea.setOnClickListener(new MultiModeClickListener(this, questionEntity.getQuestionId(), questionEntity, mDisplayTextView));
        // A required question blocks next until the page has been opened.
        enableNextButton(!questionEntity.isQuestionRequiredAnswer());
        parent.addView(questionArea);
    }
}
