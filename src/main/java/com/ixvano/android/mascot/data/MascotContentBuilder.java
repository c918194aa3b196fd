/*
 * Keeps one MascotContent in a static field, shared across the process and handed out by the
 * synchronized getInstance. A null file name clears it. A failed load also clears it, so the next
 * call builds and loads a fresh one.
 */
package com.ixvano.android.mascot.data;

import android.content.Context;

import com.ixvano.android.mascot.MascotLog;

//////////////////////////////////////////////////////////////////////////////
/// Static なMascotContentのInstanceを提供する。
//////////////////////////////////////////////////////////////////////////////

public final class MascotContentBuilder {
	private static MascotContent mInstance = null;
	private static String mTryFileName     = "";

	/**
	 * loadData runs only on the call that creates the instance; later calls with another name only
	 * update mTryFileName and return the existing object.
	 */
	public static synchronized MascotContent getInstance(Context context, String FileName) {
		MascotLog.enter("MascotContentBuilder.getInstance");
		boolean bNewInstance = false;
		if (mInstance == null) {
			mInstance = new MascotContent();
			bNewInstance = true;
		}
		if (FileName == null) {
			mInstance = null;
		} else if (bNewInstance || mTryFileName == null || mTryFileName == "" || !mTryFileName.equalsIgnoreCase(FileName)){
			if (bNewInstance) {
				if (!mInstance.loadData(context, FileName)) {
					MascotLog.error("MascotContentBuilder.getInstance loadData Error");
					mInstance = null;
				}
			}
			mTryFileName = FileName;
			MascotLog.exit("MascotContentBuilder.getInstance");
		}
		return mInstance;
	}
}
