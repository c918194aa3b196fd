package com.ixvano.android.mascot.interactive.model.manager;

/**
 * AudioControlEntityFailureクラス.<br>
 * 
 * 例外クラス.<br>
 */
public class AudioControlEntityFailure extends RuntimeException {
}
