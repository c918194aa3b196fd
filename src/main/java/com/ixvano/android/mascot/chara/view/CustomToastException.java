/*
 * Unchecked exception type with no fields or methods of its own.
 */
package com.ixvano.android.mascot.chara.view;

public class CustomToastException extends RuntimeException {
}
