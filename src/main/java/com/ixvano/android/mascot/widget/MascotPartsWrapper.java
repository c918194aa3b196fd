/*
 * Adapts MascotParts to pixel units: widths, positions and the frame limit are shifted left by 3
 * (times 8) going in, and positions are divided by 8 coming out. For example, setPosition(40)
 * stores 320, and an internal 327 reads back as 40.
 */
package com.ixvano.android.mascot.widget;

import com.ixvano.android.mascot.mascot.MascotParts;

public final class MascotPartsWrapper {

	private final MascotParts mMascotParts;


	public MascotPartsWrapper(final int widgetWidth) {

		mMascotParts = new MascotParts(widgetWidth << 3);
	}

	public void animationStart(
		final MascotContentWrapper content, final int bmpWidth) {
		
		// Frame counts and move speed go in unscaled, unlike the widths and the frame limit.
		mMascotParts.animationStart(
			content.getPattern()
			, content.getAnimationFrameLimit() << 3
			, content.getFrontFrameNum()
			, content.getRightFrameNum()
			, content.getLeftFrameNum()
			, content.getMoveSpeed()
			, bmpWidth << 3);
	}

	public int getPosition() {

		return mMascotParts.getPosition() / 8;
	}

	public boolean isEnd() {

		return mMascotParts.isEnd();
	}

	public void next() {

		mMascotParts.next();
	}

	public MascotParts.Direction getDirection() {

		return mMascotParts.getDirection();
	}

	public int getAnimeFrameIndex() {

		return mMascotParts.getAnimeFrameIndex();
	}

	public void setPosition(final int pos) {

		mMascotParts.setPosition(pos << 3);
	}

}
