package com.ixvano.android.voicecontrollibrary.util;

/**
 * 想定外のエラー用
 */
public class ParseException extends RuntimeException {}
