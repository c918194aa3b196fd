/*
 * Holds a pattern value, NONE or PREVIEW, for a memo input command. Unlike the other parameter
 * classes, the caller supplies the command id, so one class can carry any command id.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

// 命令群のメモ入力コマンドのパラメータクラス
public final class OrderParameterMemoEdit extends OrderParameter {

    // patternの値定数
    // 値なし
    public static final int NONE = 0;
    // 下書き情報
    public static final int PREVIEW = 1;


    // pattern：値なし、下書き情報など
    private int mPattern;


    // commandId：コマンドID
    private OrderParameterMemoEdit(int commandId) {
        super(commandId);
    }

    // pattern：値なし、下書き情報など
    public int getPattern() {
        return mPattern;
    }

    // commandId：コマンドID
    // pattern:値なし、下書き情報など
    public OrderParameterMemoEdit(int commandId, int pattern) {
        // The caller's command id is passed through unchecked, and the pattern is stored as given.
        this(commandId);
        this.mPattern = pattern;
    }

}
