package com.ixvano.android.mascot.chara.data.data;

/**
 * MascotVoiceDataFixedPhrase用の実行時例外
 *
 */
public class MascotVoiceDataFixedPhraseSetException extends RuntimeException {

}
