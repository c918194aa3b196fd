/*
 * Unchecked exception type that ReadOutPlayerManager catches around its map access and removal.
 */
package com.ixvano.android.mascot.utils.media;

public class ReadOutPlayerManagerException extends RuntimeException {
}
