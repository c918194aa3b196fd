/*
 * An unchecked exception with nothing beyond what RuntimeException gives.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

public class CompletedManager$ArrayOutOfBoundsException extends RuntimeException {
}
