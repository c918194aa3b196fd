package com.ixvano.android.mascot.interactive.model.manager;

/**
 * ロケーション情報データクラス例外クラス
 */
public class LocationDataException extends RuntimeException {
    // nop
}
