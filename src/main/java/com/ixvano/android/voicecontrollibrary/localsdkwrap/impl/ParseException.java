/*
 * An unchecked exception type that adds no state or behaviour.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

public class ParseException extends RuntimeException {
}
