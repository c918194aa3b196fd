/*
 * Runtime exception adding nothing to RuntimeException; callers need not declare it.
 */
package com.brimeto.fsr.jni;

public class FsrDenial extends RuntimeException {}
