/*
 * Holds the parameters of a contacts-search command: pattern, first keyword, attribute and input
 * kind. They are set only through the public constructor, and the command id is always
 * CONTACTS_SEARCH.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public final class OrderParameterContactsSearch extends OrderParameter {

    public static final int FULL_DATA    = 0;
    public static final int PHONE_NUMBER = 1;

    // パターン
    private int mPattern;
    // キーワード1
    private SearchKeyword mKeyword1;
    // 属性
    private int mAttribute;
    // 入力種別
    private int mInputKind;



    // インタンスの作成を禁止
    private OrderParameterContactsSearch() {
        super(CONTACTS_SEARCH);
    }

    public int getAttribute() {
        return mAttribute;
    }

    public int getInputKind() {
        return mInputKind;
    }

    public SearchKeyword getKeyWord1() {
        return mKeyword1;
    }

    public int getPattern() {
        return mPattern;
    }

    /**
     * Stores every argument as given, with no validation; a null keyword1 stays null and is
     * returned by getKeyWord1.
     */
    public OrderParameterContactsSearch(int pattern, SearchKeyword keyword1,
                                                    int attribute, int inputKind) {
        this();
        this.mPattern = pattern;
        this.mKeyword1 = keyword1;
        this.mAttribute = attribute;
        this.mInputKind = inputKind;
    }
}
