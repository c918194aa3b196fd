/*
 * Unchecked exception with no state; SimpleGestureDetector catches and ignores it.
 */
package com.ixvano.android.mascot.chara.view;

public class GestureDetectorException extends RuntimeException
{
}
