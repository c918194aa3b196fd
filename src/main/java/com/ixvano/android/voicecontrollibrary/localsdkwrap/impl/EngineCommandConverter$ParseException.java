/*
 * Unchecked exception with no members, caught around Gson serialization.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

public class EngineCommandConverter$ParseException extends RuntimeException {}
