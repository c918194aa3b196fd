/*
 * Holds one parsed questionnaire screen: its title, its text and its list of questions, tagged
 * with VIEW_QUESTIONNAIRE through the ViewParameter base. Each Question is a mutable holder filled
 * through setters, while the questionnaire keeps the references given to its constructor. Question
 * kind and answer requirement are stored as plain ints, and the two enums give those numbers their
 * meaning by position.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import java.util.List;

/**
 * Questionnaire view parameter: a title, a text and the questions of the questionnaire.
 */
public final class QuestionnaireViewParameter extends ViewParameter {
    /** The kinds of question previews; the server sends the ordinal. */
    public enum QuestionnairePreviewType {
        /**
         * Order matters: QUESTIONNAIRE_START is 0 and SETTINGS_WEBVIEW is 6, so inserting or
         * reordering constants changes what every received number means.
         */
        QUESTIONNAIRE_START,
        RADIO_BUTTON,
        CHECK_BOX,
        FREE_INPUT,
        DRUM_PICKER,
        SENSE_WEBVIEW,
        SETTINGS_WEBVIEW
    }

    /** Whether a question needs an answer; the server sends the ordinal. */
    public enum QuestionnaireAnswerType {
        /**
         * OPTIONAL_ANSWER is 0 and MANDATORY_ANSWER is 1.
         */
        OPTIONAL_ANSWER,
        MANDATORY_ANSWER
    }

    /** One question of the questionnaire. */
    public static class Question {
        private String mQuestionId;
        /**
         * A value of 2 corresponds to QuestionnairePreviewType.CHECK_BOX.
         */
        private int mQuestionKind;
        /**
         * A value of 1 corresponds to QuestionnaireAnswerType.MANDATORY_ANSWER.
         */
        private int mQuestionRequiredAnswer;
        private String mQuestionTitle;
        private String mQuestionText;
        private List<String> mQuestionOptions;
        private int mQuestionDrumPickerKind;
        private String mQuestionUrl;

        public String getQuestionId() { return mQuestionId; }
        public void setQuestionId(String questionId) { mQuestionId = questionId; }
        public int getQuestionKind() { return mQuestionKind; }
        public void setQuestionKind(int questionKind) { mQuestionKind = questionKind; }
        public int getQuestionRequiredAnswer() { return mQuestionRequiredAnswer; }
        public void setQuestionRequiredAnswer(int requiredAnswer) { mQuestionRequiredAnswer = requiredAnswer; }
        public String getQuestionTitle() { return mQuestionTitle; }
        public void setQuestionTitle(String title) { mQuestionTitle = title; }
        public String getQuestionText() { return mQuestionText; }
        public void setQuestionText(String text) { mQuestionText = text; }
        public List<String> getQuestionOptions() { return mQuestionOptions; }
        public void setQuestionOptions(List<String> options) { mQuestionOptions = options; }
        public int getQuestionDrumPickerKind() { return mQuestionDrumPickerKind; }
        public void setQuestionDrumPickerKind(int kind) { mQuestionDrumPickerKind = kind; }
        public String getQuestionUrl() { return mQuestionUrl; }
        public void setQuestionUrl(String url) { mQuestionUrl = url; }
    }

    private final String mTitle;
    private final String mText;
    /**
     * Stored as given, not copied, so changes the caller makes to the list show through
     * getQuestionsList.
     */
    private final List<Question> mQuestionsList;

    public QuestionnaireViewParameter(String title, String text, List<Question> questions) {
        // Passes the view type constant defined in the ViewParameter base.
        super(VIEW_QUESTIONNAIRE);
        mTitle = title;
        mText = text;
        mQuestionsList = questions;
    }

    public String getQuestionnaireTitle() { return mTitle; }
    public String getQuestionnaireText() { return mText; }
    public List<Question> getQuestionsList() { return mQuestionsList; }
}
