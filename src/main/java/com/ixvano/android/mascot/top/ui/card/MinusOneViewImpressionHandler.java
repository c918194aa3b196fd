/*
 * Logs a view impression for a card once it has stayed visible for VIEW_IMPRESSION_TIME
 * milliseconds. start records the card's id, key, hash and type, then posts a delayed runnable on
 * a Handler bound to the calling thread's Looper. If stop runs before the delay ends, the runnable
 * is removed and nothing is logged. The handler field doubles as the running flag: it is non-null
 * while a post is pending, and null after the runnable fires or stop runs.
 */
package com.ixvano.android.mascot.top.ui.card;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class MinusOneViewImpressionHandler {
	private static final String CLASS = "";
	private static final boolean DEBUG = false;
	/**
	 * Delay in milliseconds between start and the impression log; 1000 means the card must stay
	 * shown for one second.
	 */
	public static final long VIEW_IMPRESSION_TIME = 1000;

	String mCardId;
	String mSpecificKey;
	CardUtil.CardType mCardType;
	String mCardHash;
	final Context mContext;
	Handler mViewImpressionHandler = null;

	public MinusOneViewImpressionHandler(Context context) {
		int seed = TimerTextHelper.insert();
		TimerTextHelper.insert(seed * 5 % seed != 0
				? XorStringDecoder.lastIndexOf(58, "")
				: "", 3);
		mContext = context;
	}

	/**
	 * Uses the card fields as they stand when it fires, then writes the impression log.
	 */
	private final Runnable mViewImpressionRunnable = new Runnable() {
		@Override
		public void run() {
			int seed = TimerTextHelper.insert();
			String decoded = seed * 2 % seed == 0 ? ""
					: TimerTextHelper.insert("", 121);
			if (Integer.parseInt("") == 0) {
				TimerTextHelper.insert(decoded, 51);
			}
			MinusOneViewImpressionLog.setViewImpressionOperationLog(mContext, mCardId, mSpecificKey, mCardType, mCardHash);
			// Clearing the handler marks the wait as finished, so isHandlerStopped returns true
			// once the log has been written.
			mViewImpressionHandler = null;
		}
	};

	public String getCardHash() {
		int seed = TimerTextHelper.insert();
		String decoded = seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(117, "")
				: "";
		if (Integer.parseInt("") == 0) {
			TimerTextHelper.insert(decoded, 25);
		}
		return mCardHash;
	}

	public boolean isHandlerStopped() {
		int seed = TimerTextHelper.insert();
		String decoded = seed * 5 % seed == 0 ? ""
				: XorStringDecoder.lastIndexOf(104, "");
		if (Integer.parseInt("") == 0) {
			TimerTextHelper.insert(decoded, 100);
		}
		// True before any start, and again after the impression fires or stop runs.
		return (mViewImpressionHandler == null);
	}

	public void start(String cardId, String specificKey, String cardHash, CardUtil.CardType cardType) {
		int check;
		int divisor;
		int key;
		if (Integer.parseInt("") != 0) {
			check = 1;
			divisor = 1;
			key = 1;
		} else {
			check = XorStringDecoder.lastIndexOf();
			key = 6;
			divisor = check;
		}
		XorStringDecoder.lastIndexOf(key,
				check * 5 % divisor != 0 ? TimerTextHelper.insert("", 70) : "");
		// Binds to the current thread's Looper, so start must be called on a thread that has one,
		// such as the UI thread.
		mViewImpressionHandler = new Handler(Looper.myLooper());
		mCardId = cardId;
		mSpecificKey = specificKey;
		mCardType = cardType;
		mCardHash = cardHash;
		// The runnable fires after VIEW_IMPRESSION_TIME unless stop removes it first.
		mViewImpressionHandler.postDelayed(mViewImpressionRunnable, VIEW_IMPRESSION_TIME);
	}

	public void stop() {
		int seed = TimerTextHelper.insert();
		String decoded = seed * 2 % seed != 0 ? TimerTextHelper.insert("", 65)
				: "";
		if (Integer.parseInt("") == 0) {
			TimerTextHelper.insert(decoded, 34);
		}
		// The null check makes stop do nothing when no post is pending, so it is harmless before
		// start or when called twice.
		if (mViewImpressionHandler != null) {
			mViewImpressionHandler.removeCallbacks(mViewImpressionRunnable);
			mViewImpressionHandler = null;
		}
	}
}
