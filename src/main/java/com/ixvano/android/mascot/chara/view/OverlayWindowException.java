/*
 * Unchecked exception with no state; SimpleOverlayWindow catches and ignores it.
 */
package com.ixvano.android.mascot.chara.view;

public class OverlayWindowException extends RuntimeException
{
}
