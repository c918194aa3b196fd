package com.ixvano.android.mascot.chara.view;

/**
 * マスコット移動用コールバックの例外クラス
 */
public class MascotTranslateCallbackException extends RuntimeException {
}
