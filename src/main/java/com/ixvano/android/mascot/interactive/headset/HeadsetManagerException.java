/*
 * Declares an unchecked exception for the headset manager, with nothing added.
 */
package com.ixvano.android.mascot.interactive.headset;

public class HeadsetManagerException extends RuntimeException {

}
