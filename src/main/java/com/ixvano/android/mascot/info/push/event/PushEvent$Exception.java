/*
 * Unchecked exception type with no fields, constructors or methods of its own.
 */
package com.ixvano.android.mascot.info.push.event;

public class PushEvent$Exception extends RuntimeException {
}
