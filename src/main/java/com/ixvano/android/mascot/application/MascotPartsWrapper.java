/*
 * Passes index<<3 (index times 8, e.g. 2 gives 16) to MascotParts for each mascot slot, and starts
 * the slot's animation from the pattern, frame counts and speed held by a MascotContentWrapper.
 */
package com.ixvano.android.mascot.application;

import android.content.Context;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.mascot.MascotParts;

/**
 * マスコットのパーツを所得し、各ゲーム進行情報を保持するクラス.
 * 
 */
public class MascotPartsWrapper extends MascotParts {

	/**
	 * パーツを生成する.
	 * @param index 何番目の要素か.
	 */
	public MascotPartsWrapper(int index)
	{
		super(((index<<3)));

		MascotLog.enter("MascotApplication.MascotPartsWrapper.MascotPartsWrapper");

		MascotLog.exit("MascotApplication.MascotPartsWrapper.MascotPartsWrapper");
	}

	/**
	 * 移動に対するアクションを開始する.
	 * @param pcw 壁紙情報.
	 * @param index 何番目の要素か.
	 */
	public final void animationStart(MascotContentWrapper pcw, int index)
	{
		MascotLog.enter("MascotApplication.MascotPartsWrapper.animationStart");

		Context context = pcw.getContext();
		// Speed is converted from dip to pixels for this screen; frame counts are passed front,
		// then right, then left, using the values changeBehavior last set.
		int speedPx = MascotApplicationUtils.getPixelByDip(context, pcw.getMoveSpeed());

		super.animationStart(
				pcw.getPattern(),
				120,
				pcw.getFrontFrameNum(),
				pcw.getRightFrameNum(),
				pcw.getLeftFrameNum(),
				speedPx,
				(index<<3)
				);

		MascotLog.exit("MascotApplication.MascotPartsWrapper.animationStart");
		return;
	}
}
// class, MascotPartsWrapper
