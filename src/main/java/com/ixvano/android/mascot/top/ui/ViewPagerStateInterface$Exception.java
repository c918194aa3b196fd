/*
 * Unchecked exception type with no added fields or constructors.
 */
package com.ixvano.android.mascot.top.ui;

public class ViewPagerStateInterface$Exception extends RuntimeException {
}
