/*
 * Declares an unchecked exception for category download failures, with nothing added.
 */
package com.ixvano.android.mascot.interactive.category;

public class CategoryDownloadServiceException extends RuntimeException {

}
