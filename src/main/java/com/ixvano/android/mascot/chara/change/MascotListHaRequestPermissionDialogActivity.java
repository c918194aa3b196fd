/*
 * Shows a dialog that asks for the permissions listed in
 * MascotChangeHaActivity.REQUIRE_PERMISSIONS before opening that activity. onCreate builds the
 * AlertDialog and wires its buttons. The positive button leads to onClickRequestPermissions, which
 * forwards at once when nothing is missing, or asks the system and lets onRequestPermissionsResult
 * forward only when every request was granted. The negative button opens a help page. Forwarding
 * reuses the incoming intent with its target replaced, and outcomes end in finish, whose override
 * also changes the closing transition.
 */
package com.ixvano.android.mascot.chara.change;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.privacysandbox.ads.adservices.measurement.a_2;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.BackInvokedRouter;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.StringDecoder;

import java.util.ArrayList;

/**
 * 音声エージェント用権限許可ダイアログ
 */
public class MascotListHaRequestPermissionDialogActivity extends Activity {

	public static final String INTENT_EXTRA_KEYWORD_CLASS = "";
	private static final String CLASS_NAME = "";
	private static final String TAG = "";
	/**
	 * Minimum gap in milliseconds between two permission-button presses, checked by isClickable; a
	 * quicker press counts as a repeat.
	 */
	private static final long CLICK_DELAY = 1000L;
	/**
	 * Request code sent along with requestPermissions.
	 */
	private static final int MY_PERMISSIONS_VOICE_AGENT = 5;
	private static final int HELP_URL = R.string.ha_help_guide_chara_url;
	/**
	 * Created in onCreate and read by all three dialog listeners, which can only run after show,
	 * by which time it is assigned.
	 */
	private AlertDialog mAlertDialog = null;
	/**
	 * Uptime of the previous press in ms; starting at 0 lets the first press pass unless the
	 * device has been up for less than CLICK_DELAY.
	 */
	private long mOldClickTime;

	/**
	 * ダイアログ表示中のバックキー押下時の処理（何もしない）
	 */
	public static void onDialogBackInvoked() {
	}

	@SuppressLint("SourceLockedOrientationActivity")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 画面回転固定
		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			a_2.s(this);
		}

		AlertDialog.Builder builder;
		builder = DialogFactory.createDefaultDialog(this, R.string.ha_character_setting_request_permission_title,
				R.string.ha_character_setting_request_permission_message);
		// Cancelable so that the cancel listener below runs when the dialog is cancelled; outside
		// touches and back presses are blocked further down.
		builder.setCancelable(true);
		// ダイアログ「パーミッション許可」時クリックリスナー
		builder.setPositiveButton(R.string.ha_character_setting_request_permission_button_set,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							onClickRequestPermissions();
							// If onClickRequestPermissions has already finished the activity, this
							// still closes the dialog window; a NullPointerException from either
							// call is swallowed.
							mAlertDialog.dismiss();
						} catch (NullPointerException ex) {
						}
					}
				});
		// ダイアログ「ヘルプ」時クリックリスナー
		builder.setNegativeButton(R.string.ha_character_setting_request_permission_help,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Uri uri = Uri.parse(getString(HELP_URL));
						// The action string comes from StringDecoder, and the help URL resource
						// becomes the intent data.
						Intent helpIntent = new Intent(StringDecoder.decode("", 435), uri);
						try {
							startActivity(helpIntent);
						} catch (ActivityNotFoundException e) {
							// When no app can handle the help link, a toast says no browser is
							// available and the error is logged.
							Toast.makeText(getApplicationContext(),
									R.string.view_error_content_no_browser, Toast.LENGTH_LONG).show();
							DcmLog.error(StringDecoder.decode("", 100), StringDecoder.decode("", 169), e);
						}
						// The dialog and the activity close whether or not the help page opened.
						mAlertDialog.dismiss();
						finish();
					}
				});
		mAlertDialog = builder.create();

		// ダイアログキャンセル時の処理
		mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				try {
					mAlertDialog.dismiss();
					finish();
				} catch (NullPointerException ex) {
				}
			}
		});

		// ダイアログ外タッチ, バックキーを無効化
		mAlertDialog.setCanceledOnTouchOutside(false);
		// Before API 33 a key listener from DialogFactory takes the back presses; from API 33 a
		// callback on the dialog's own dispatcher takes the back gesture instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			mAlertDialog.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
		} else {
			BackCallbackRegistrar.registerDialogCallback(
					mAlertDialog.getOnBackInvokedDispatcher(),
					new BackInvokedRouter(11)
			);
		}
		mAlertDialog.show();
	}

	/**
	 * ダイアログ「パーミッション許可」ボタン押下時の処理
	 */
	public final void onClickRequestPermissions() {
		try {
			// A press within CLICK_DELAY of the previous one closes the activity instead of asking
			// for anything.
			if (!isClickable()) {
				finish();
				return;
			}

			ArrayList<String> requestPermissions = new ArrayList<>();
			// Collects only the permissions not yet granted, so the system prompt covers just the
			// missing ones.
			for (String strPermission : MascotChangeHaActivity.REQUIRE_PERMISSIONS) {
				if (checkSelfPermission(strPermission) != PackageManager.PERMISSION_GRANTED) {
					requestPermissions.add(strPermission);
				}
			}

			// Nothing is missing, so forward straight away with no system prompt.
			if (requestPermissions.size() == 0) {
				// 不足している権限がなければそのまま遷移する
				callbackActivity();
				finish();
			} else {
				String[] notPermissions = requestPermissions.toArray(new String[requestPermissions.size()]);
				if (notPermissions != null) {
					// The answer arrives in onRequestPermissionsResult, which forwards or shows a
					// toast and then finishes.
					requestPermissions(notPermissions, MY_PERMISSIONS_VOICE_AGENT);
				} else {
					finish();
				}
			}
		} catch (NullPointerException ex) {
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// An empty permissions array means the request was interrupted, so the activity closes
		// with no forward and no toast.
		if (permissions.length == 0) {
			finish();
			return;
		}

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Ends true only if every result is GRANTED: [GRANTED, DENIED] sets true, then false and
		// breaks, which leads to the toast; an empty results array leaves it false.
		boolean isPermissionGranted = false;
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_GRANTED) {
				isPermissionGranted = true;
			} else {
				isPermissionGranted = false;
				break;
			}
		}

		if (isPermissionGranted) {
			callbackActivity();
		} else {
			Toast.makeText(MascotListHaRequestPermissionDialogActivity.this,
					getString(R.string.ha_character_setting_request_permission_without_permission_toast),
					Toast.LENGTH_LONG).show();
		}
		finish();
	}

	/**
	 * 呼び出し元のIntentを引き継ぎ、遷移先のClassをMascotChangeHaActivityに上書きして起動する
	 */
	private void callbackActivity() {
		// Copies the caller's action, data and extras, then points the copy at
		// MascotChangeHaActivity in this app's package.
		Intent intent = new Intent(getIntent());
		intent.setClassName(getApplicationContext(),
				MascotChangeHaActivity.class.getCanonicalName());
		startActivity(intent);
	}

	@Override
	public void finish() {
		try {
			// Before API 34, overridePendingTransition(0, 0) removes the exit animation; any
			// NullPointerException here is swallowed.
			super.finish();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
				a_2.A(this);
			} else {
				overridePendingTransition(0, 0);
			}
		} catch (NullPointerException ex) {
		}
	}

	/* 連続クリック検知用 */
	private boolean isClickable() {
		// Presses at 5000 ms and 5600 ms give diff 600 < 1000, so the second is rejected;
		// mOldClickTime is updated even then, so a third press at 6200 ms is rejected too.
		boolean bRet = false;
		long currentTime = SystemClock.elapsedRealtime();
		long diff = currentTime - mOldClickTime;
		if (diff >= CLICK_DELAY) {
			bRet = true;
		}
		mOldClickTime = currentTime;
		return bRet;
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
		// Activity.startActivity goes through this method, so the help link and the forward to
		// MascotChangeHaActivity are both logged before they launch.
		StatisticsLog.getInstance(this)
				.logViewTransitionExternalAppEvent(getApplicationContext(), intent);
		super.startActivityForResult(intent, requestCode, options);
	}

	/** alarm.BackInvokedRouter 11: the permission dialog ignores the back key. */
	public static void emptyAction() {
	}
}
