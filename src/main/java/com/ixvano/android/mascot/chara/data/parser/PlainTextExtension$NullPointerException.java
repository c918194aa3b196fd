/*
 * Unchecked exception with no members, caught by PlainTextExtension's setters.
 */
package com.ixvano.android.mascot.chara.data.parser;

public class PlainTextExtension$NullPointerException extends RuntimeException {}
