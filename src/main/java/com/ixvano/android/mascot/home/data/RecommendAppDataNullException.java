package com.ixvano.android.mascot.home.data;

/**
 * <P>
 * おすすめアプリデータ情報NULL例外クラス
 * </P>
 * <P>
 *     RecommendAppDataのNullPointerException例外
 * </P>
 */
public class RecommendAppDataNullException extends RuntimeException {
}
