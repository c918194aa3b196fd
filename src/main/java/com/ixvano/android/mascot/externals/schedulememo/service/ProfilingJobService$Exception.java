package com.ixvano.android.mascot.externals.schedulememo.service;

/**
 * JobService例外クラス
 */
public class ProfilingJobService$Exception extends RuntimeException {
}
