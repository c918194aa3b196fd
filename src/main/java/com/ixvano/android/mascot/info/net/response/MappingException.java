/*
 * Checked, package-private exception that carries only a message, which HttpResponse stores as its
 * error string.
 */
package com.ixvano.android.mascot.info.net.response;

/**
 * マッピングエラー
 *
 */
class MappingException extends Exception {
    public MappingException(final String message) {
        super(message);
    }
}
