/*
 * Carries two int values, display info and target info, to the view layer as an immutable
 * ViewParameter built with the fixed argument 13.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public final class MascotViewParameter extends ViewParameter{

    /**
     * 表示情報
     */
    private final int mDisplayInfo;

    /**
     * 対象情報
     */
    private final int mTargetInfo;

    public MascotViewParameter(int displayInfo, int targetInfo){
        super(13);
        mDisplayInfo = displayInfo;
        mTargetInfo = targetInfo;
    }

	public int getDisplayInfo() {
		return mDisplayInfo;
	}

	public int getTargetInfo() {
		return mTargetInfo;
	}
}
