package com.ixvano.android.mascot.frameworks.service;

/** Only caught, never thrown. */
public class EngineException extends RuntimeException {
}
