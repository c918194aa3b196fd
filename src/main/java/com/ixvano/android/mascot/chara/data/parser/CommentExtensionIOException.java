package com.ixvano.android.mascot.chara.data.parser;

/**
 * CommentExtension IO Exception.
 * */
public class CommentExtensionIOException extends RuntimeException {
}
