/*
 * Unchecked exception with no state beyond RuntimeException.
 */
package com.ixvano.android.mascot.chara.view;

public class TranslateControlException extends RuntimeException
{
}
