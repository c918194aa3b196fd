/*
 * Unchecked exception with only the implicit default constructor and no state.
 */
package com.ixvano.android.mascot.interactive.ui;

public class QuestionnairePreviewControllerException extends RuntimeException {}
