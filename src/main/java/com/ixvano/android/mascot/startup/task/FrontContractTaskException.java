package com.ixvano.android.mascot.startup.task;

/** Only caught, never thrown. */
public class FrontContractTaskException extends RuntimeException {
}
