/*
 * Unchecked exception with no members; PersistentService catches and ignores it in most of its
 * methods.
 */
package com.ixvano.android.mascot.frameworks.service;

public class PersistentServiceException extends RuntimeException {
}
