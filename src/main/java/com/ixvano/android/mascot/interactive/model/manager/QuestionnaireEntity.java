/*
 * Holds one questionnaire question: its id, kind, title, text, URL, answer options, drum-picker
 * kind, whether an answer is required, and whether it is the last question. Fields are filled
 * through setters and read back unchanged. The one exception is the required-answer int, which
 * isQuestionRequiredAnswer turns into a boolean by comparing it with an enum ordinal.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.interactive.model.interpretation.QuestionnaireViewParameter;

import java.util.List;

/**
 * This class is a data class that holds information of a specific questionnaire question.</br>
 */
public final class QuestionnaireEntity {
	
	private int mQuestionDrumPickerKind;
	
	/**
	 * False until setFinalQuestionFlag(true) is called, and read through isFinalQuestion.
	 */
	private boolean mIsFinalQuestion;
	
	private String mQuestionId;
	
	private int mQuestionKind;
	
	/**
	 * The list reference is stored and returned as is, so edits by either holder show in both.
	 */
	private List<String> mQuestionOptions;
	
	/**
	 * Kept as a raw int that must follow the ordinal numbering of QuestionnaireAnswerType. An
	 * unset field holds 0.
	 */
	private int mQuestionRequiredAnswer;
	
	private String mQuestionText;
	
	private String mQuestionTitle;
	
	private String mQuestionUrl;

	public int getQuestionDrumPickerKind() {return mQuestionDrumPickerKind;	}
	public String getQuestionId() {return mQuestionId;}
	public int getQuestionKind() {return mQuestionKind;}
	public List<String> getQuestionOptions() {return mQuestionOptions;}
	public String getQuestionText() {return mQuestionText;}
	public String getQuestionTitle() {return mQuestionTitle;}
	public String getQuestionUrl() {return mQuestionUrl;}
	
	public boolean isFinalQuestion() {return this.mIsFinalQuestion;}
	/**
	 * True only when the stored int equals MANDATORY_ANSWER's ordinal, for example after
	 * setQuestionRequiredAnswer(MANDATORY_ANSWER.ordinal()). An unset field counts as required
	 * only if MANDATORY_ANSWER is the enum's first constant, and reordering the constants changes
	 * which stored values count.
	 */
	public boolean isQuestionRequiredAnswer() {return this.mQuestionRequiredAnswer == QuestionnaireViewParameter.QuestionnaireAnswerType.MANDATORY_ANSWER.ordinal();}
	
	public void setFinalQuestionFlag(boolean mIsFinalQuestion) {try {this.mIsFinalQuestion = mIsFinalQuestion;} catch (QuestionnaireEntityException e) {}}
	public void setQuestionDrumPickerKind(int mQuestionDrumPickerKind) {try {this.mQuestionDrumPickerKind = mQuestionDrumPickerKind;} catch (QuestionnaireEntityException e) {}}
	public void setQuestionId(String mQuestionId) {try {this.mQuestionId = mQuestionId;} catch (QuestionnaireEntityException e) {}}
	public void setQuestionKind(int mQuestionKind) {try {this.mQuestionKind = mQuestionKind;} catch (QuestionnaireEntityException e) {}}
	public void setQuestionOptions(List<String> mQuestionOptions) {try {this.mQuestionOptions = mQuestionOptions;} catch (QuestionnaireEntityException e) {}}
	public void setQuestionRequiredAnswer(int mQuestionRequiredAnswer) {try {this.mQuestionRequiredAnswer = mQuestionRequiredAnswer;} catch (QuestionnaireEntityException e) {}}
	public void setQuestionText(String mQuestionText) {try {this.mQuestionText = mQuestionText;} catch (QuestionnaireEntityException e) {}}
	public void setQuestionTitle(String mQuestionTitle) {try {this.mQuestionTitle = mQuestionTitle;} catch (QuestionnaireEntityException e) {}}
	public void setQuestionUrl(String mQuestionUrl) {try {this.mQuestionUrl = mQuestionUrl;} catch (QuestionnaireEntityException e) {}}
	
}
