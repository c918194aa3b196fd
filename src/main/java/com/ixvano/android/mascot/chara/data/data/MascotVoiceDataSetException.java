package com.ixvano.android.mascot.chara.data.data;

/**
 * MascotVoiceData用の実行時例外
 *
 */
public class MascotVoiceDataSetException extends RuntimeException {

}
