package com.ixvano.android.mascot.utils.view;

/** Only caught, never thrown. */
public class FullScreenTemplateLayout$Exception extends RuntimeException {
}
