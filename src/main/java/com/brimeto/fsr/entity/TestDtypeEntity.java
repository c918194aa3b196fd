package com.brimeto.fsr.entity;

import com.brimeto.fsr.FSRServiceEnum.Ret;
import com.brimeto.fsr.FSRServiceEnum.TestDtypeMsg;

/**
 * 着脱接続確認（エラー表示）データ通知用データ
 * 
 */
public class TestDtypeEntity {

	/**
	 * テスト結果
	 */
	public Ret error;

	/**
	 * テスト対象
	 */
	public TestDtypeMsg testTarget;

	/**
	 * 表示カウント回数
	 */
	public int count;

}
