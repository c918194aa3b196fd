package com.ixvano.android.mascot.top.ui.card;

/**
 * フォーカス情報クラス
 */
public class FocusInfo {

    private static final String CLASS = "AdapterUtil";
    private static final boolean DEBUG = false;
    public static final int INVALID_POSITION = -1;

    private int mFocusIndexForAll;

    private int mFocusParentIndex;

    private boolean mIsGroupInnerCard;

    private int mFocusIndexInGroup;

    /**
     * コンストラクタ
     *
     * @param focusParentIndex   parent index
     * @param focusIndexForAll   all index
     * @param isGroupInnerCard   is in group
     * @param focusIndexInGroup  group index
     */
    public FocusInfo(int focusParentIndex, int focusIndexForAll, boolean isGroupInnerCard, int focusIndexInGroup) {
        mFocusIndexForAll = focusIndexForAll;
        mFocusParentIndex = focusParentIndex;
        mIsGroupInnerCard = isGroupInnerCard;
        mFocusIndexInGroup = focusIndexInGroup;
    }

    /**
     *
     * @return mFocusIndexForAll
     */
    public int getFocusIndexForAll() {
        return mFocusIndexForAll;
    }

    /**
     *
     * @return mFocusIndexInGroup
     */
    public int getFocusIndexInGroup() {
        return mFocusIndexInGroup;
    }

    /**
     *
     * @return mFocusParentIndex
     */
    public int getFocusParentIndex() {
        return mFocusParentIndex;
    }

    /**
     *
     * @return mIsGroupInnerCard
     */
    public boolean isGroupInnerCard() {
        return mIsGroupInnerCard;
    }
}
