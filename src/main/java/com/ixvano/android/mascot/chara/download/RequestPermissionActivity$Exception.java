/*
 * Unchecked exception type with no members of its own.
 */
package com.ixvano.android.mascot.chara.download;

public class RequestPermissionActivity$Exception extends RuntimeException {
}
