package com.ixvano.android.mascot.remoteconfig;

/**
 * シンプル会話　InputAssistリスト(マスコット付き)の取得時の例外
 */
public class SimpleConversationInputAssistListWithMascotException extends RuntimeException {
}
