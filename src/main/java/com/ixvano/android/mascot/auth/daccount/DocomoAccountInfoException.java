package com.ixvano.android.mascot.auth.daccount;

/**
 * ＤアカウントＩＤ情報取得処理で使う例外クラス
 */
public class DocomoAccountInfoException extends RuntimeException {
}
