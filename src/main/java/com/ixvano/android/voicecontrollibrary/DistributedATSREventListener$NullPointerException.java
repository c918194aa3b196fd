/*
 * Unchecked exception type with no fields or constructors declared here.
 */
package com.ixvano.android.voicecontrollibrary;

public class DistributedATSREventListener$NullPointerException extends RuntimeException {
}
