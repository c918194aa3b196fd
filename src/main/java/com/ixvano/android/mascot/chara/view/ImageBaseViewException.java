/*
 * Unchecked exception type caught around ImageBaseView's listener, gesture and timer calls.
 */
package com.ixvano.android.mascot.chara.view;

public class ImageBaseViewException extends RuntimeException {
}
