/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.interactive.ui;

public class QuestionnairePreviewActionListener$IOException extends RuntimeException {}
