/*
 * Unchecked exception with only the default constructor, carrying no message or data of its own.
 */
package com.ixvano.android.mascot.chara.data.data;

public class MascotContentInfoParseException extends RuntimeException {
}
