package com.brimeto.fsr.entity;

import com.brimeto.fsr.FSRServiceEnum.Ret;
import com.brimeto.fsr.FSRServiceEnum.TestFsrMsg;

/**
 * fsr接続確認データ通知用データ
 * 
 */
public class TestFsrEntity {

	/**
	 * テスト対象
	 */
	public TestFsrMsg testTarget;

	/**
	 * テスト結果
	 */
	public Ret error;

	/**
	 * 表示カウント回数
	 */
	public int count;

}
