package com.ixvano.speak;

/**
 * Unchecked exception that PollRunnable.run catches and discards without any handling.
 */
public class Speak$PollHandler$ParseException extends RuntimeException {
}
