/*
 * Unchecked exception type with no members, declared in this read-aloud package.
 */
package com.ixvano.android.mascot.readaloud;

public class FetchProcessingDataTypeHolderException extends RuntimeException {
}
