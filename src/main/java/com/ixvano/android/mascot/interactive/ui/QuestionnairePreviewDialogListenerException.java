/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package com.ixvano.android.mascot.interactive.ui;

public class QuestionnairePreviewDialogListenerException extends RuntimeException {}
