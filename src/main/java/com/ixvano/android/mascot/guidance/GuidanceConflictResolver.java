/*
 * Decides whether a guidance read-out yields when audio focus changes or when another read-out
 * conflicts with it. Each instance holds an integer priority fixed at construction. When the given
 * priority is 7, two instances compare those priorities through getPriority. onConflictStarting
 * handles given priorities 1 and 7 itself and hands every other value to onConflict, and the two
 * methods return opposite results for the case-7 comparison.
 */
package com.ixvano.android.mascot.guidance;

import android.content.Context;
import android.media.AudioManager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.media.ReadOutConflictResolver;
import com.ixvano.android.mascot.utils.media.ReadOutPlayer;

public class GuidanceConflictResolver implements ReadOutConflictResolver {

	private final static String CLASS = ""; //$NON-NLS-1$

	@SuppressWarnings("unused")
    private final static boolean DEBUG = false;

	/**
	 * Compared only against another GuidanceConflictResolver's value when the given priority is 7.
	 */
	private int mPriority;

	public GuidanceConflictResolver(int priority) {
		// デコーダ呼び出し（結果は使わない）
		int seed = XorStringDecoder.lastIndexOf();
		XorStringDecoder.lastIndexOf(55, seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(84, ""));
		mPriority = priority;
	}

	/**
	 * Read by the other instance during the case-7 comparisons.
	 */
	public int getPriority() {
		int seed = TimerTextHelper.insert();
		String text = seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(34, "");
		if (Integer.parseInt("") == 0) {
			TimerTextHelper.insert(text, 103);
		}
		return mPriority;
	}

	/**
	 * Returns false without consulting any state.
	 */
	@Override
	public boolean isRecognitionDeterrence() {
		int seed = TimerTextHelper.insert();
		String text = seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 42);
		if (Integer.parseInt("") == 0) {
			TimerTextHelper.insert(text, 110);
		}
		return false;
	}

	@Override
	public boolean onAudioFocusChange(int focusChange, ReadOutPlayer player) {
		int seed = TimerTextHelper.insert();
		String text = seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(118, "");
		if (Integer.parseInt("") == 0) {
			TimerTextHelper.insert(text, 2079);
		}

		// Only AUDIOFOCUS_LOSS_TRANSIENT and AUDIOFOCUS_LOSS give false. Gains and
		// AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK give true, and the player argument is not read.
		if ( focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
			&& focusChange != AudioManager.AUDIOFOCUS_LOSS) {
			return true;
		}

		return false;
	}

	@Override
	public boolean onConflict(Context context, int givenPriority, ReadOutConflictResolver resolver) {
		// デコーダ呼び出し（結果は使わない）
		int check = Integer.parseInt("");
		int seed;
		int divisor;
		int offset;
		if (check != 0) {
			seed = 1;
			divisor = 1;
			offset = 1;
		} else {
			seed = XorStringDecoder.lastIndexOf();
			offset = 20;
			divisor = seed;
		}
		XorStringDecoder.lastIndexOf(offset, seed * 3 % divisor == 0 ? "" : TimerTextHelper.insert("", 88));
	
		// Given priorities 2 to 6 give false, 7 compares priorities, and 1, 0 or any other value
		// reach the final true.
		switch (givenPriority) {
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			return false;

		case 7:
			if ( !(resolver instanceof GuidanceConflictResolver) ) {
				return true;
			}


			GuidanceConflictResolver newresolver = (GuidanceConflictResolver) resolver;
			// A tie keeps false. For example, mPriority 4 against 4 gives false, and 4 against 6
			// gives true.
			if (mPriority >= newresolver.getPriority()) {
				// 相手の優先順位が自分以下
				return false;
			}
			else {
				return true;
			}

		default:
			break;
		}

		return true;
	}

	@Override
	public boolean onConflictStarting(Context context, int givenPriority,
			ReadOutConflictResolver resolver) {

		// A GuidanceConflictResolver$ParseException raised inside this block ends the call with
		// false.
		try {
			// デコーダ呼び出し（結果は使わない）
			int seed;
			int divisor;
			int offset;
			if (Integer.parseInt("") != 0) {
				seed = 1;
				divisor = 1;
				offset = 1;
			} else {
				seed = XorStringDecoder.lastIndexOf();
				offset = 259;
				divisor = seed;
			}
			XorStringDecoder.lastIndexOf(offset, seed * 5 % divisor != 0 ? XorStringDecoder.lastIndexOf(5, "") : "");

			// Given priority 1 returns true here, and priorities other than 1 and 7 are delegated
			// to onConflict.
			switch (givenPriority) {
			case 1:
				break;

			case 7:	// 優先順位判定

				if ( !(resolver instanceof GuidanceConflictResolver) ) {
					break;
				}


				GuidanceConflictResolver newresolver = (GuidanceConflictResolver) resolver;
				if (mPriority >= newresolver.getPriority()) {
					break;
				}
				else {
					// Only a higher-priority guidance resolver gives false here. For example, 2
					// against 5 gives false, where onConflict gives true for the same pair.
					return false;
				}

			default:
				return onConflict(context, givenPriority, resolver);
			}
		} catch ( GuidanceConflictResolver$ParseException e) {
			return false;
		}

		return true;
	}

}
