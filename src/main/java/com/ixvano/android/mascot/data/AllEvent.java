/*
 * Collects event settings in two lists, one of AllEventBaseData and one of AllEventChangeData,
 * filled by the add methods and read through the getters.
 */
package com.ixvano.android.mascot.data;

import java.util.ArrayList;

/**
 * ALL Event情報
 *
 */
public class AllEvent {

	/**
	 * The 100 is only the initial capacity; the list starts empty and grows past it.
	 */
	private ArrayList<AllEventBaseData> mBasicData = new ArrayList<AllEventBaseData>(100);
	private final ArrayList<AllEventChangeData> mChangeData = new ArrayList<AllEventChangeData>(100);

	/**
	 * 通常設定情報を取得
	 * 
	 * @return 通常設定情報
	 */
	public final ArrayList<AllEventBaseData> getBasicData() {
		// Returns the live list, not a copy, so changes made by callers show here.
		return mBasicData;
	}

	/**
	 * 通常設定情報を追加
	 * 
	 * @param staticData
	 *            通常設定情報
	 */
	public final void addBasicData(AllEventBaseData staticData) {
		// Null is skipped silently.
		if (staticData == null)
			return;

		mBasicData.add(staticData);
	}

	/**
	 * ConditionId設定情報を取得
	 * 
	 * @return ConditionId設定情報
	 */
	public final ArrayList<AllEventChangeData> getChangeData() {
		return mChangeData;
	}

	/**
	 * ConditionId設定情報を追加
	 * 
	 * @param conditionIdData
	 *            ConditionId設定情報
	 */
	public final void addChangeData(AllEventChangeData conditionIdData) {
		if (conditionIdData == null)
			return;

		mChangeData.add(conditionIdData);
	}
}
