/*
 * Collects DEFAULT settings in two lists, DefaultEventBaseData and DefaultEventChangeData,
 * appended through the add methods and handed out through the getters.
 */
package com.ixvano.android.mascot.data;

import java.util.ArrayList;

/**
 * DEFAULT情報
 *
 */
public class DefaultEvent {

	/**
	 * Both lists start empty, with 100 only as initial capacity, and the getters return these live
	 * lists rather than copies.
	 */
	private final ArrayList<DefaultEventBaseData> mBasicData = new ArrayList<DefaultEventBaseData>(100);
	private final ArrayList<DefaultEventChangeData> mChangeData = new ArrayList<DefaultEventChangeData>(100);

	/**
	 * 通常設定情報を取得
	 * @return 通常設定情報
	 */
	public final ArrayList<DefaultEventBaseData> getBasicData() {
		return mBasicData;
	}

	/**
	 * 通常設定情報を追加
	 * @param staticData 通常設定情報
	 */
	public final void addBasicData(DefaultEventBaseData staticData) {
		// Null is skipped, so these methods never add null entries.
		if (staticData == null) return;

		mBasicData.add(staticData);
	}

	/**
	 * ConditionId設定情報を取得
	 * @return ConditionId設定情報
	 */
	public final ArrayList<DefaultEventChangeData> getChangeData() {
		return mChangeData;
	}

	/**
	 * ConditionId設定情報を追加
	 * @param changeData ConditionId設定情報
	 */
	public final void addChangeData(DefaultEventChangeData changeData) {
		if (changeData == null) return;

		mChangeData.add(changeData);
	}
}
