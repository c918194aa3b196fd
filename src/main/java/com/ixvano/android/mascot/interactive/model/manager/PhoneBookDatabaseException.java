package com.ixvano.android.mascot.interactive.model.manager;

/**
 * 電話帳データベース例外クラス
 */
public class PhoneBookDatabaseException extends RuntimeException {
    // nop
}
