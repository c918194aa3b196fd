/*
 * Declares an unchecked exception for the interactive content manager, with nothing added.
 */
package com.ixvano.android.mascot.interactive.chara;

public class InteractiveMascotContentManagerException extends RuntimeException {

}
