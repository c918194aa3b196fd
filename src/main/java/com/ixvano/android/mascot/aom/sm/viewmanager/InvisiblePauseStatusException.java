package com.ixvano.android.mascot.aom.sm.viewmanager;

public class InvisiblePauseStatusException extends RuntimeException {
}
