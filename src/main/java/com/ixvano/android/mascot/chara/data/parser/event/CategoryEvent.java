/*
 * Pairs a category ID with a list of DefaultEventBaseData initial entries for a category event. It
 * has no condition list. The ID starts as an empty string, and entries are added in call order
 * with null skipped.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/**
 * イベントのカテゴリイベントクラスです.
 */
public class CategoryEvent extends EventBase {

    /**
     * カテゴリIDを保持します.
     */
    private String mCategoryId;
    /**
     * 初期化イベントの基準となるイベントのリスト 配列の詳細はDefaultEventBaseDataクラスを参照.
     */
    private final ArrayList<DefaultEventBaseData> mBasicData;

    public CategoryEvent() {
        super();
        // The ID is set through the setter, and the list is created right after; the order does
        // not matter because the setter touches only mCategoryId.
        this.setCategoryId("");
        this.mBasicData = new ArrayList<DefaultEventBaseData>(100);
    }

    /**
     * mBasicDataにDefaultEventBaseDataを追加.
     *
     * @param data DefaultEventBaseDataインスタンス.
     */
    public final void addBasicData(final DefaultEventBaseData data) {

        // Null is skipped, so every list element is non-null.
        if (data != null) {
            this.mBasicData.add(data);
        }
    }

    /**
     * mBasicDataを取得
     *
     * @return mBasicData
     */
    public final ArrayList<DefaultEventBaseData> getBasicData() {
        return mBasicData;
    }

    /**
     * カテゴリIDを取得します
     *
     * @return カテゴリID
     */
    public final String getCategoryId() {
        return mCategoryId;
    }

    /**
     * カテゴリIDを設定します.
     *
     * @param categoryId カテゴリーID
     */
    public final void setCategoryId(final String categoryId) {

        // There is no null check here, unlike the ID setters of the data holders: a null argument
        // is stored, and getCategoryId then returns null.
        try {
            this.mCategoryId = categoryId;
        } catch (CategoryEventException e) {
            // do nothing
        }
    }
}
