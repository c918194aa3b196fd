package com.ixvano.android.voicecontrollibrary.entity;

import com.ixvano.android.voicecontrollibrary.RecognitionMode;

/**
 * Entity for data categorical analysis results
 */
public class ResultCategorizeEntity {

    private static final String TAG = "ResultCategorizeEntity";

    /* Initial value of the score threshold */
    public static final double SCORE_THRESHOLD_INITIAL_VALUE = 0.67;

    /**
     * Label name when the label does not correspond
     */
    public static final String OTHER_LABEL = "__label__0";

    /**
     * Recognized speech text */
    private String mText;

    /** Recognition label name */
    private String mLabel;

    /** Recognition score */
    private double mScore;

    /**Status of recognition mode */
    private RecognitionMode mMode;

    /**
     * Constructor
     * @param mode Recognition mode
     * @param text Recognized speech text
     * @param label Recognition label name
     * @param score Recognition score
     */
    public ResultCategorizeEntity(RecognitionMode mode, String text, String label, double score) {

        RecognitionMode defaultMode = RecognitionMode.HW_ALWAYS_RECOGNITION_MODE;

        // All four values are stored as given, and null is accepted for the mode, text and label.
        mMode = mode;
        mText = text;
        mLabel = label;
        // The score is not compared with SCORE_THRESHOLD_INITIAL_VALUE here, and the label is
        // never replaced by OTHER_LABEL.
        mScore = score;
    }

    /**
     * Gets the recognized speech text
     *
     * @return Recognized speech text
     */
    public String getText() {
        return mText;
    }

    /**
     * Get recognition label name
     *
     * @return Recognition label name
     */
    public String getLabel() {
        return mLabel;
    }

    /**
     * Get recognition score
     *
     * @return Recognition score
     */
    public double getScore() {
        return mScore;
    }

    /**
     * Get the recognition mode
     *
     * @return Recognition mode (value set in the input parameter)
     */
    public RecognitionMode getRecognitionMode() {
        return mMode;
    }
}
