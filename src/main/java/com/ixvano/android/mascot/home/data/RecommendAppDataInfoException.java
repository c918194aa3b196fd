package com.ixvano.android.mascot.home.data;

/**
 * <P>
 * おすすめアプリデータリスト情報例外クラス
 * </P>
 * <P>
 *     RecommendAppDataInfoの処理におけるRuntimeException例外
 * </P>
 */
public class RecommendAppDataInfoException extends RuntimeException {
}
