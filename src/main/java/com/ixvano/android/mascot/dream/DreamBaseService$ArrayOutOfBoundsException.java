/*
 * Unchecked exception of the dream package that declares no members.
 */
package com.ixvano.android.mascot.dream;

public class DreamBaseService$ArrayOutOfBoundsException extends RuntimeException {
}
