package com.ixvano.android.mascot.info.push.event;

/**
 * ArrayOutOfBoundsException
 */
public class PushEventCreator$ArrayOutOfBoundsException extends RuntimeException {
}
