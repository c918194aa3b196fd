/*
 * Holds the parameter of a contacts-detail command: one detail value, NONE or PREVIEW, fixed at
 * construction.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public final class OrderParameterContactsDetail extends OrderParameter {

    // 値なし
    public static final int NONE = 0;
    // 下書き情報
    public static final int PREVIEW = 1;

    // 詳細
    private int mDetail;

    // インタンスの作成を禁止
    private OrderParameterContactsDetail() {
        super(CONTACTS_DETAIL);
    }

    public int getDetail() {
        return mDetail;
    }

    /**
     * Chaining to this() fixes the command id to CONTACTS_DETAIL; the detail value is stored
     * unchecked.
     */
    public OrderParameterContactsDetail(int detail) {
        this();
        this.mDetail = detail;
    }
}
