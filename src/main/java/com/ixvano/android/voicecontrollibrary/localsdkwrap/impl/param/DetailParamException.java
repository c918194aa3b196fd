/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param;

public class DetailParamException extends RuntimeException {
}
