package com.brimeto.fsr.entity;

import com.brimeto.fsr.FSRServiceEnum.Ret;
import com.brimeto.fsr.FSRServiceEnum.TestEtypeMsg;

/**
 * 拡張接続確認（エラー表示）データ通知用データ
 * 
 */
public class TestEtypeEntity {

	/**
	 * テスト結果
	 */
	public Ret error;

	/**
	 * テスト対象
	 */
	public TestEtypeMsg testTarget;

	/**
	 * 表示カウント回数
	 */
	public long count;

}
