package com.ixvano.android.mascot.utils.view;

/** Only caught, never thrown. */
public class ClickControlManager$Exception extends RuntimeException {
}
