/*
 * Opens the app logger's dialog through DAppLogger when AppLoggerUtils.enableAppLogger() allows
 * it, and otherwise ends at once; whenever its window later gains focus, the activity finishes
 * itself.
 */
package com.ixvano.android.mascot.applogger;

import android.app.Activity;
import android.os.Bundle;

import com.ixvano.android.dapplogger.DAppLogger;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class AppLoggerDialogActivity extends Activity {
	private static final String CLASS = "";
	private static final boolean DEBUG = false;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		int key;
		int divisor;
		int tagKey;
		if (Integer.parseInt("") != 0) {
			key = 1;
			divisor = 1;
			tagKey = 1;
		} else {
			key = XorStringDecoder.key();
			tagKey = 4;
			divisor = key;
		}
		// The decoded string is not used
		XorStringDecoder.decode(tagKey, (key * 3) % divisor == 0 ? "" : XorStringDecoder.decode(109, ""));
		super.onCreate(savedInstanceState);
		// The flag is checked on every creation, so when it is off, finish() is reached without
		// any DAppLogger being built.
		if (AppLoggerUtils.enableAppLogger()) {
			final DAppLogger appLogger = new DAppLogger(this);
			appLogger.showDialog();
		} else {
			finish();
		}
	}

	@Override
	public final void onWindowFocusChanged(final boolean hasFocus) {
		final int seed = TimerTextHelper.seed();
		final String encoded = (seed * 4) % seed == 0 ? "" : TimerTextHelper.decode("", 43);
		if (Integer.parseInt("") == 0) {
			// The decoded string is not used
			TimerTextHelper.decode(encoded, 5);
		}
		super.onWindowFocusChanged(hasFocus);
		// Only a gain of focus ends the activity; losing focus, for example while the dialog is
		// shown, leaves it running.
		if (hasFocus) {
			finish();
		}
	}
}
