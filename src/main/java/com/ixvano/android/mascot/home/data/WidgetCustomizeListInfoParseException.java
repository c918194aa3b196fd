package com.ixvano.android.mascot.home.data;

/**
 * <P>
 * ウィジェットカスタマイズデータ情報パース例外クラス
 * </P>
 * <P>
 *     WidgetCustomizeListInfoの処理におけるRuntimeException例外
 * </P>
 */
public class WidgetCustomizeListInfoParseException  extends RuntimeException {
}
