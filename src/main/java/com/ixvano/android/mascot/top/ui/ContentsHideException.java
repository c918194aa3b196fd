/*
 * Unchecked exception type adding no fields, constructors or methods to RuntimeException.
 */
package com.ixvano.android.mascot.top.ui;

public class ContentsHideException extends RuntimeException {

}
