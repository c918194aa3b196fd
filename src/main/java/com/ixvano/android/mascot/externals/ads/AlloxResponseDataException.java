/*
 * Unchecked exception, caught and ignored in AlloxResponseData.setViewResponse.
 */
package com.ixvano.android.mascot.externals.ads;

public class AlloxResponseDataException extends RuntimeException {
}
