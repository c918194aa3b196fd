package com.ixvano.android.mascot.interactive.ui;

import java.util.LinkedHashMap;
import java.util.List;

public interface QuestionnaireActionListener {
    /**
     * Callback to notify when we go to the next question.
     */
    void onTransitionToNextQuestion();

    /**
     * Callbacks for when we have completed the questionnaire.
     */
    void onCompleteQuestionnaire(LinkedHashMap<String, List<String>> result);
}
