/*
 * Unchecked exception with no members; PersistentXBindService catches it in onBind and onUnbind.
 */
package com.ixvano.android.mascot.frameworks.service;

public class PersistentXBindServiceException extends RuntimeException {
}
