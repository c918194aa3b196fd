/*
 * Holds the text, optional subtext, image and URL for a left launcher card. The static factory
 * builds it and the four getters read it back. The factory checks its required inputs first, so
 * callers must handle a null result when one of them is missing.
 */
package com.ixvano.android.mascot.top.ui.card;

import android.text.TextUtils;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class LeftLauncherInfo {
	private static final String CLASS = "";
	private static final boolean DEBUG = false;

	/**
	 * The factory sets all four fields, and nothing in the class changes them afterwards, so each
	 * getter returns exactly what the factory was given.
	 */
	private String mText;
	private String mSubText;
	private String mImage;
	private String mUrl;

	/**
	 * Builds an instance only when text, image and URL are all non-empty. Subtext is optional and
	 * may be stored as null. For example, text "A", image null and URL "u" fails the check below
	 * and yields null.
	 */
	public static LeftLauncherInfo createLeftLauncherInfo(String mText, String mSubText,
	                                                      String mImage,
	                                                      String mUrl) {
		String flag = "";
		
		try {
			int check;
			int divisor;
			int key;
			if (Integer.parseInt("") != 0) {
				check = 1;
				divisor = 1;
				key = 1;
			} else {
				check = XorStringDecoder.lastIndexOf();
				key = -35;
				divisor = check;
			}
			XorStringDecoder.lastIndexOf(key,
					check * 2 % divisor != 0 ? TimerTextHelper.insert("", 113)
					: "");
			// TextUtils.isEmpty counts both null and zero-length strings as empty, so either one
			// in a required argument skips construction.
			if (!TextUtils.isEmpty(mText) && !TextUtils.isEmpty(mImage) && !TextUtils.isEmpty(mUrl)) {
				LeftLauncherInfo info = new LeftLauncherInfo();
				int step;
				String nextFlag;
				if (Integer.parseInt("") != 0) {
					step = 5;
					nextFlag = "";
					info = null;
				} else {
					info.mText = mText;
					nextFlag = "";
					step = 8;
				}
				if (step != 0) {
					// Subtext is copied without any check, unlike the three values tested above.
					info.mSubText = mSubText;
				} else {
					flag = nextFlag;
				}
				if (Integer.parseInt(flag) == 0) {
					info.mImage = mImage;
				}
				info.mUrl = mUrl;
				return info;
			}
		} catch (LeftLauncherInfo$ParseException e) {
		}
		// Reached when a required value is empty or the parse exception is caught, so callers get
		// null rather than a half-filled object.
		return null;
	}

	public String getText() {
		int check;
		int divisor;
		int key;
		if (Integer.parseInt("") != 0) {
			check = 1;
			divisor = 1;
			key = 1;
		} else {
			check = XorStringDecoder.lastIndexOf();
			key = 3;
			divisor = check;
		}
		XorStringDecoder.lastIndexOf(key,
				check * 4 % divisor != 0
				? TimerTextHelper.insert("", 55)
				: "");
		// Returned as stored; the factory guarantees it is non-empty.
		return mText;
	}

	public String getSubText() {
		int seed = TimerTextHelper.insert();
		String decoded = seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 109);
		if (Integer.parseInt("") == 0) {
			TimerTextHelper.insert(decoded, -64);
		}
		return mSubText;
	}

	public String getImage() {
		int seed = TimerTextHelper.insert();
		String decoded = seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(65, "");
		if (Integer.parseInt("") == 0) {
			TimerTextHelper.insert(decoded, 144);
		}
		return mImage;
	}

	public String getUrl() {
		int seed = TimerTextHelper.insert();
		String decoded = seed * 4 % seed != 0 ? TimerTextHelper.insert("", 43)
				: "";
		if (Integer.parseInt("") == 0) {
			TimerTextHelper.insert(decoded, 3481);
		}
		return mUrl;
	}
}
