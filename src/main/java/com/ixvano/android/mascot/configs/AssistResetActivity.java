/*
 * Switches this activity's manifest component on or off at runtime through PackageManager, which
 * controls whether the system can start it.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Activity of Assist reset
 */
public class AssistResetActivity extends Activity {
	/** Class name */
	private static final String CLASS = "AssistResetActivity";
	/// package name
	private static final String PACKAGE_NAME = "com.ixvano.android.mascot";
	/// class name
	private static final String CLASS_NAME = "com.ixvano.android.mascot.configs.AssistResetActivity";
	/// debug policy
	private static final boolean DEBUG = false;

	/// component name
	private static final ComponentName COMPONENT_NAME = new ComponentName(TimerTextHelper.decode("", 43), AssistResetActivity.class.getName());

    /**
	 * set enabled setting.
	 *
	 * @param enabled enabled
	 */
	public static void setEnabledSetting(Context context, boolean enabled) {
		// true maps to COMPONENT_ENABLED_STATE_ENABLED and false maps to
		// COMPONENT_ENABLED_STATE_DISABLED. DONT_KILL_APP keeps the app's running process alive
		// while the state changes.
		final PackageManager packageManager = context.getPackageManager();
		if (enabled) {
			packageManager.setComponentEnabledSetting(COMPONENT_NAME, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
		} else {
			packageManager.setComponentEnabledSetting(COMPONENT_NAME, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
		}
	}
}
