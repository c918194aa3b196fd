/*
 * Shows a static application-information layout with no title bar. Releasing MENU or SEARCH shows
 * a short toast, and every key release, those two included, then goes to the default Activity
 * handling.
 */
package com.ixvano.android.mascot.application;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.MascotUtils;
import com.ixvano.android.mascot.R;

public class MascotApplicationInfo extends Activity
{
	private Toast mNoMenuToast;

	private Toast mNoSearchToast;

	@Override
	public final void onSaveInstanceState(Bundle outState)
	{
		MascotLog.enter("MascotApplicationInfo.onSaveInstanceState");
		super.onSaveInstanceState(outState);
		MascotLog.exit("MascotApplicationInfo.onSaveInstanceState");
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		MascotLog.enter("MascotApplicationInfo.onCreate");

		// With MascotUtils as shown this is false, so the orientation is never locked here.
		if (MascotUtils.isPortraitOnlyAPILevel())
		{
			// 切替の通知が来ても変化させないようにするAPI
		    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		super.onCreate(savedInstanceState);

		// タイトルバーを非表示にする
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// This is set after requestWindowFeature, which must come first.
		this.setContentView(R.layout.mascot_application_info);

		// The toasts are built once so that repeated key presses reuse the same instances.
		this.mNoMenuToast = Toast.makeText(this, R.string.view_info_menu_key_non_correspondence, Toast.LENGTH_SHORT);
		this.mNoSearchToast = Toast.makeText(this, R.string.view_info_search_key_non_correspondence, Toast.LENGTH_SHORT);

		MascotLog.exit("MascotApplicationInfo.onCreate");
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event)
	{
		MascotLog.enter("MascotApplicationInfo.onKeyUp");

		switch ( keyCode ) {
			case KeyEvent.KEYCODE_MENU :
				// Cancelling before showing restarts the toast instead of queueing another.
				this.mNoMenuToast.cancel();
				this.mNoMenuToast.show();
				break;
			case KeyEvent.KEYCODE_SEARCH :
				this.mNoSearchToast.cancel();
				this.mNoSearchToast.show();
				break;
			default:
				MascotLog.trace("MascotApplicationInfo.: not the menu key and search key.");
				break;
		}
		MascotLog.exit("MascotApplicationInfo.onKeyUp");
		return super.onKeyUp(keyCode, event);
	}
}
