/*
 * Holds the text and input kind of a memo search. One constructor fixes the command id to
 * MEMO_SEARCH; the other lets the caller choose it.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public final class OrderParameterMemoSearch extends OrderParameter {

    // text：メモ
    private String mText;
    // input_kind：入力種別
    private int mInputKind;


    // インタンスの作成を禁止
    private OrderParameterMemoSearch() {
        super(MEMO_SEARCH);
    }

    public int getInputKind() {
        return mInputKind;
    }

    public String getText() {
        return mText;
    }

    // text：メモ
    // inputKind：入力種別
    public OrderParameterMemoSearch(String text, int inputKind) {
        this();
        this.mText = text;
        this.mInputKind = inputKind;
    }

    // コマンドIDを指定するコンストラクタ
    // command：コマンドID
    // text：入力テキスト
    // inputKind：入力種別
    public OrderParameterMemoSearch(int command, String text, int inputKind) {
        // Calls super directly, bypassing the private constructor, so the caller's command id
        // replaces MEMO_SEARCH.
        super(command);
        this.mText = text;
        this.mInputKind = inputKind;
    }

}
