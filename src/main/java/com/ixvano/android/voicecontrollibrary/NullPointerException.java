/*
 * Unchecked exception with no members; in this package it shadows java.lang.NullPointerException.
 */
package com.ixvano.android.voicecontrollibrary;

public class NullPointerException extends RuntimeException {
}
