/*
 * Declares an unchecked exception type with no fields or constructors of its own.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.detailparam;

public class Recognize$ParseException extends RuntimeException {
}
