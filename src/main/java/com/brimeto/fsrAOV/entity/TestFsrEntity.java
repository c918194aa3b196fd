package com.brimeto.fsrAOV.entity;

import com.brimeto.fsrAOV.FSRServiceEnum.Ret;
import com.brimeto.fsrAOV.FSRServiceEnum.TestFsrMsg;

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
