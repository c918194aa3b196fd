package com.ixvano.android.mascot.chara.data.preferences;

/**
 * マスコットイベントデータの例外.
 */
public class MascotEventDataParseException extends RuntimeException {
}
