package com.ixvano.android.mascot.aom.sm.viewmanager;

public class InitialStatusException extends RuntimeException {
}
