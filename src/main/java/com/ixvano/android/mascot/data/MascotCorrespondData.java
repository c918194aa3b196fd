/*
 * Holds three lists read into one correspondence table: mascot data, popup data and conditions.
 * Each list is created once with room for 100 items, which is only an initial capacity, so it
 * grows past that. The add methods append in call order and ignore null.
 */
package com.ixvano.android.mascot.data;

import java.util.ArrayList;

//============================================================================
/// 対応表情報を扱うクラス
//============================================================================
public class MascotCorrespondData {
	//========================================================================
	/// マスコットデータ情報リスト
	//========================================================================
	private final ArrayList<DataMascotData>  mMascotDataList
		= new ArrayList<DataMascotData>(100);
	//========================================================================
	/// ポップアップデータ情報リスト
	//========================================================================
	private final ArrayList<DataPopupData>  mPopupDataList
		= new ArrayList<DataPopupData>(100);
	//========================================================================
	/// 条件データ情報リスト
	//========================================================================
	private final ArrayList<DataCondition>  mDataConditionList
		= new ArrayList<DataCondition>(100);

	//========================================================================
	/// ArrayListの取得
	/// @return ArrayList 対応表情報
	//========================================================================
	public final ArrayList<DataMascotData> getMascotDataList() {
		// Returns the live list, not a copy, so changes a caller makes are seen by this object.
		return mMascotDataList;
	}

	//========================================================================
	/// ArrayListへの追加
	/// @param MascotData 対応表情報を追加
	//========================================================================
	public final void addMascotDataList(DataMascotData MascotData) {
		// A null argument is dropped without notice, so the list size counts only non-null items.
		if(MascotData != null){
			this.mMascotDataList.add(MascotData);
		}
	}

	//========================================================================
	/// ArrayListの取得
	/// @return ArrayList 対応表情報
	//========================================================================
	public final ArrayList<DataPopupData> getPopupDataList() {
		// The same live list that the adder fills, holding items in the order addPopupDataList was
		// called.
		return this.mPopupDataList;
	}

	//========================================================================
	/// ArrayListへの追加
	/// @param PopupData 対応表情報を追加
	//========================================================================
	public final void addPopupDataList(DataPopupData PopupData) {
		// Duplicates are kept; nothing is checked against items already in the list.
		if(PopupData != null){
			this.mPopupDataList.add(PopupData);
		}
	}

	//========================================================================
	/// ArrayListの取得
	/// @return ArrayList 対応表情報
	//========================================================================
	public final ArrayList<DataCondition> getDataConditionList() {
		// The list is final and never replaced, so a reference a caller keeps stays valid for the
		// whole life of this object.
		return this.mDataConditionList;
	}

	//========================================================================
	/// ArrayListへの追加
	/// @param DataCondition 対応表情報を追加
	//========================================================================
	public final void addDataConditionList(DataCondition DataCondition) {
		// Like the other add methods, it ignores null and appends every other value at the end.
		if(DataCondition != null){
			this.mDataConditionList.add(DataCondition);
		}
	}
}
