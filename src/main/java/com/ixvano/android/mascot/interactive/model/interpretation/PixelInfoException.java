package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PixelInfoException
 *
 */
public class PixelInfoException extends RuntimeException {
}
