package com.ixvano.android.mascot.interactive.model.manager;

/**
 * <p>
 *     This is runtime exception class.
 * </p>
 * @see PreviewEntity
 *
 *
 */
public class PreviewEntityIOException extends RuntimeException {
}
