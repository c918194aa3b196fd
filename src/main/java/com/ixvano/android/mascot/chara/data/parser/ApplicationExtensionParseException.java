package com.ixvano.android.mascot.chara.data.parser;

/**
 * ApplicationExtension Parse Exception.
 * */
public class ApplicationExtensionParseException extends RuntimeException {
}
