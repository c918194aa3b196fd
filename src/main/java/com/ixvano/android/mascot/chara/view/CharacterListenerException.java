/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.ixvano.android.mascot.chara.view;

@SuppressWarnings("serial")
public class CharacterListenerException extends RuntimeException {
}
