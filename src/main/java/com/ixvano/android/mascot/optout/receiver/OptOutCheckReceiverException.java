package com.ixvano.android.mascot.optout.receiver;

public class OptOutCheckReceiverException extends RuntimeException {
}
