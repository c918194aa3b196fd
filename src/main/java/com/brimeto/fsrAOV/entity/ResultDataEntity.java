package com.brimeto.fsrAOV.entity;

import com.brimeto.fsrAOV.FSRServiceEnum.BackendType;
import com.brimeto.fsrAOV.FSRServiceEnum.ResultState;
import com.brimeto.fsrAOV.FSRServiceEnum.ResultType;
import com.brimeto.fsrAOV.exception.NoDataException;
import com.brimeto.fsrAOV.exception.ParameterException;

/**
 * 結果データエンティティ
 * 
 */
public interface ResultDataEntity {

	/**
	 * 音声認識状態
	 * @param なし
	 * @return ResultState 音声認識状態
	 */
	ResultState getResultState();

	/**
	 * 複数結果番号
	 * @param なし
	 * @return long 複数結果番号
	 */
	long getCount();

	/**
	 * シーケンス番号
	 * @param なし
	 * @return long シーケンス番号
	 */
	long getSequenceNo();

	/**
	 * バックエンドの種別
	 * @param なし
	 * @return BackendType バックエンドの種別
	 */
	BackendType getBackendType();

	/**
	 * 結果の種別
	 * @param なし
	 * @return ResultType 結果の種別
	 */
	ResultType getResultType();

	/**
	 * 認識結果
	 * @param long no 認識結果内部用カウンタ
	 * @return ResultInfoEntity 認識結果
	 */
	ResultInfoEntity getResult( long no ) throws NoDataException, ParameterException;
}
