/*
 * An activity started with a cancel action asks the user whether to stop a running download and
 * reports the answer through shared flags in DownloaderUtils. onCreate checks the intent action:
 * the cancel action builds the two toasts and then the dialog, and any other action finishes the
 * activity at once. The stop flag is raised while the dialog is up. OK sets the cancel flag and
 * starts downloadCancel, while the Cancel button, the cancel listener, the Home key and onPause
 * clear the stop flag. Key events on the dialog go to onKey, which consumes Home, Menu and Search,
 * and onResume shows a multi-window notice at most once.
 */
package com.ixvano.android.mascot.chara.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.frameworks.dialog.MultiWindowDialog;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * ダウンロードアプリキャンセル待ち受けアクティビティ
 * 
 */
public class MascotDownloaderProcess extends Activity implements DialogInterface.OnKeyListener {
	/**
	 * Built by createCancelDialog, dismissed by onPause, and the owner of the key listener and the
	 * cancel listener.
	 */
	private AlertDialog mAlertDialog = null;
	/**
	 * Worker started by downloadCancel; it is only stored here and never joined or read again in
	 * this class.
	 */
	private Thread mCancelThread = null;
	/**
	 * Created by makeToast, shown by onKey on a Menu press, and set to null in onDestroy, which is
	 * why onKey checks it for null.
	 */
	private Toast mNoMenuKeyToast;
	private Toast mNoSearchKeyToast;
	/**
	 * Non-null once the multi-window notice has been shown, which keeps onResume from showing it
	 * again.
	 */
	private AlertDialog mMultiWindowDialog = null;
	
	/**
	 * ダウンロードキャンセルのダイアログを表示する
	 */
	private void createCancelDialog() {
		try {
			String guard = "";
			// Raises the shared stop flag while the user decides; each way out of the dialog then
			// clears it again or leaves it to downloadCancel.
			DownloaderUtils.setStopFlg(true);
			int skipResources = Integer.parseInt("");
			Dialog showDialog = null;
			Resources res;
			if (skipResources != 0) {
				res = null;
			} else {
				res = getResources();
			}
			String text = res.getString(R.string.downloader_info_download_cancel);
			int skipPositive = Integer.parseInt("");
			String altGuard = "";
			String nextGuard;
			String cancelMessage;
			int step;
			if (skipPositive != 0) {
				nextGuard = "";
				cancelMessage = null;
				step = 5;
			} else {
				// The labels shift through text: it first holds the cancel message, which moves to
				// cancelMessage, then the OK label, which moves to positiveLabel, and finally the
				// Cancel label used for the negative button.
				String positiveText = res.getString(R.string.downloader_button_ok);
				step = 10;
				nextGuard = "";
				cancelMessage = text;
				text = positiveText;
			}
			int dialogStep = 0;
			String positiveLabel;
			if (step != 0) {
				String negativeText = res.getString(R.string.downloader_button_cancel);
				nextGuard = "";
				step = 0;
				positiveLabel = text;
				text = negativeText;
			} else {
				step += 14;
				positiveLabel = null;
			}
			MascotDownloaderProcess activity;
			MascotDownloaderProcess owner;
			if (Integer.parseInt(nextGuard) != 0) {
				step += 15;
				text = null;
				activity = null;
				owner = null;
			} else {
				step += 7;
				activity = this;
				owner = activity;
				nextGuard = "";
			}
			AlertDialog.Builder builder;
			if (step != 0) {
				// The title is empty and the body is the cancel message read above.
				builder = DialogFactory.createDefaultDialog(activity, "", cancelMessage);
				nextGuard = "";
				step = 0;
			} else {
				step += 12;
				builder = null;
			}
			if (Integer.parseInt(nextGuard) != 0) {
				step += 5;
			} else {
				// setCancelable(false) stops the back key and touches outside the dialog from
				// closing it, so a button or the key handling has to end it.
				builder = builder.setCancelable(false).setPositiveButton(positiveLabel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						int key = TimerTextHelper.insert();
						String message;
						if (key * 4 % key != 0) {
							message = TimerTextHelper.insert("", 115);
						} else {
							message = "";
						}
						String guard = "";
						int step;
						String nextGuard;
						if (Integer.parseInt("") != 0) {
							step = 14;
							nextGuard = "";
						} else {
							message = TimerTextHelper.insert(message, 693);
							step = 10;
							nextGuard = "";
						}
						boolean isCancel = false;
						if (step != 0) {
							MascotLog.info(message);
							step = 0;
							isCancel = true;
						} else {
							step += 6;
							guard = nextGuard;
						}
						MascotDownloaderProcess activity;
						if (Integer.parseInt(guard) != 0) {
							step += 4;
							activity = null;
						} else {
							// Marks the download as cancelled before the worker cuts the
							// connection.
							DownloaderUtils.setCancelFlg(isCancel);
							activity = MascotDownloaderProcess.this;
							step += 6;
						}
						if (step != 0) {
							// downloadCancel returns as soon as its thread starts, so
							// moveTaskToBack runs while the worker may still be closing the
							// connection and finishing the activity.
							activity.downloadCancel();
							activity = MascotDownloaderProcess.this;
						}

						activity.moveTaskToBack(true);
					}
				});
				step += 6;
				nextGuard = "";
			}
			if (step != 0) {
				// Declining lets the download go on: the stop flag is cleared, the activity
				// finishes and the task moves to the back.
				builder = builder.setNegativeButton(text, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						int key = TimerTextHelper.insert();
						String message;
						if (key * 3 % key == 0) {
							message = "";
						} else {
							message = XorStringDecoder.lastIndexOf(38, "");
						}
						String guard = "";
						int skip = Integer.parseInt("");
						int step = 5;
						String nextGuard;
						if (skip != 0) {
							nextGuard = "";
						} else {
							message = TimerTextHelper.insert(message, 5);
							step = 7;
							nextGuard = "";
						}
						if (step != 0) {
							MascotLog.info(message);
							DownloaderUtils.setStopFlg(false);
						} else {
							guard = nextGuard;
						}
						if (Integer.parseInt(guard) == 0) {
							MascotDownloaderProcess.this.finish();
						}
						
						MascotDownloaderProcess.this.moveTaskToBack(true);
					}
				});
				nextGuard = "";
			} else {
				dialogStep = step + 15;
			}
			if (Integer.parseInt(nextGuard) != 0) {
				dialogStep += 11;
				altGuard = nextGuard;
			} else {
				// The dialog is created here because the cancel listener and the key listener are
				// set on the Dialog itself, not on the builder.
				owner.mAlertDialog = builder.create();
				dialogStep += 4;
				owner = this;
			}
			DialogInterface.OnCancelListener cancelListener;
			if (dialogStep != 0) {
				showDialog = owner.mAlertDialog;
				// Does the same as the Cancel button but also dismisses the dialog itself before
				// finishing.
				cancelListener = new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						String guard = "";
						int skip = Integer.parseInt("");
						int step = 5;
						int key;
						int divisor;
						int seed;
						if (skip != 0) {
							key = 1;
							divisor = 1;
							seed = 1;
						} else {
							key = XorStringDecoder.lastIndexOf();
							divisor = key;
							seed = 5;
						}
						String cancelMessage = XorStringDecoder.lastIndexOf(seed,
								key * 5 % divisor != 0
								? XorStringDecoder.lastIndexOf(63, "")
								: "");
						String nextGuard;
						if (Integer.parseInt("") != 0) {
							nextGuard = "";
						} else {
							MascotLog.info(cancelMessage);
							DownloaderUtils.setStopFlg(false);
							step = 8;
							nextGuard = "";
						}
						MascotDownloaderProcess activity;
						if (step != 0) {
							dialog.dismiss();
							activity = MascotDownloaderProcess.this;
						} else {
							activity = null;
							guard = nextGuard;
						}
						if (Integer.parseInt(guard) == 0) {
							activity.finish();
							activity = MascotDownloaderProcess.this;
						}

						activity.moveTaskToBack(true);
					}
				};
			} else {
				cancelListener = null;
				guard = altGuard;
			}
			if (Integer.parseInt(guard) == 0) {
				showDialog.setOnCancelListener(cancelListener);
				showDialog = mAlertDialog;
			}
			// Sends key events to onKey while the dialog holds focus, because the dialog, not the
			// activity, receives them.
			showDialog.setOnKeyListener(this);
			mAlertDialog.show();
		} catch (MascotDownloaderProcess$ParseException e) {
		}
	}
	
	/**
	 * Toastインスタンス作成
	 */
	private void makeToast() {
		// Builds both toasts ahead of time with a long duration so onKey only has to show them;
		// onCreate calls this before the dialog exists.
		String guard = "";
		try {
			int step;
			int menuTextId;
			int duration;
			String nextGuard;
			if (Integer.parseInt("") != 0) {
				step = 14;
				menuTextId = 1;
				duration = 0;
				nextGuard = "";
			} else {
				duration = Toast.LENGTH_LONG;
				nextGuard = "";
				step = 5;
				menuTextId = R.string.view_info_menu_key_non_correspondence;
			}
			if (step != 0) {
				mNoMenuKeyToast = Toast.makeText(this, menuTextId, duration);
			} else {
				guard = nextGuard;
			}
			MascotDownloaderProcess context;
			int searchTextId;
			if (Integer.parseInt(guard) != 0) {
				context = null;
				searchTextId = 1;
			} else {
				searchTextId = R.string.view_info_search_key_non_correspondence;
				context = this;
			}

			mNoSearchKeyToast = Toast.makeText(context, searchTextId, Toast.LENGTH_LONG);
		} catch (MascotDownloaderProcess$ParseException e) {
		}
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		try {
			super.onConfigurationChanged(newConfig);
		} catch (MascotDownloaderProcess$ParseException e) {
		}
	}

	/**
	 * 初期化
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Only the cancel action opens the dialog; a null action fails equals and finishes the
		// activity, as does any other action.
		super.onCreate(savedInstanceState);
		
		int skip = Integer.parseInt("");
		String noAction = null;
		int step;
		Intent intent;
		if (skip != 0) {
			step = 13;
			intent = null;
		} else {
			intent = getIntent();
			step = 2;
		}
		String action = step != 0 ? intent.getAction() : noAction;

		if(DownloaderUtils.ACTION_CANCEL.equals(action)) {
			makeToast();
			createCancelDialog();
		} else {
			finish();
		}
	}

	@Override
	public final void onDestroy() {
		try {
			super.onDestroy();
			if (Integer.parseInt("") == 0) {
				// Drops both toast references so a later onKey call shows nothing.
				mNoMenuKeyToast = null;
			}
		
			mNoSearchKeyToast = null;
		} catch (MascotDownloaderProcess$ParseException e) {
		}
	}

	/**
	 * ダイアログへキー操作イベント処理
	 */
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Returning true consumes the key. Home clears the stop flag but leaves the dialog open.
		// Menu and Search react only on ACTION_DOWN, so one press shows one toast, and their up
		// events fall through to false.
		int seed = 5;
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			int key;
			int divisor;
			if (Integer.parseInt("") != 0) {
				key = 1;
				divisor = 1;
				seed = 1;
			} else {
				key = XorStringDecoder.lastIndexOf();
				divisor = key;
			}
			MascotLog.info(XorStringDecoder.lastIndexOf(seed,
					key * 3 % divisor == 0 ? ""
					: XorStringDecoder.lastIndexOf(87, "")));
			DownloaderUtils.setStopFlg(false);
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
			int key;
			int divisor;
			int menuSeed;
			if (Integer.parseInt("") != 0) {
				key = 1;
				divisor = 1;
				menuSeed = 1;
			} else {
				key = XorStringDecoder.lastIndexOf();
				divisor = key;
				menuSeed = 3;
			}
			MascotLog.info(XorStringDecoder.lastIndexOf(menuSeed,
					key * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(83, "")
					: ""));
			Toast noMenuKeyToast = this.mNoMenuKeyToast;
			if (noMenuKeyToast != null) {
				noMenuKeyToast.show();
			}
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getAction() == KeyEvent.ACTION_DOWN) {
			int key;
			int divisor;
			if (Integer.parseInt("") != 0) {
				key = 1;
				divisor = 1;
				seed = 1;
			} else {
				key = XorStringDecoder.lastIndexOf();
				divisor = key;
			}
			MascotLog.info(XorStringDecoder.lastIndexOf(seed,
					key * 2 % divisor != 0 ? TimerTextHelper.insert("", 50)
					: ""));
			Toast noSearchKeyToast = this.mNoSearchKeyToast;
			if (noSearchKeyToast != null) {
				noSearchKeyToast.show();
			}
			return true;
		}
		
		return false;
	}

	/**
	 * Leaving the screen counts as not cancelling: the stop flag is cleared, the dialog is
	 * dismissed and the activity finishes with no exit animation.
	 */
	@Override
	public final void onPause() {
		try {
			super.onPause();
			MascotDownloaderProcess activity;
			if (Integer.parseInt("") != 0) {
				activity = null;
			} else {
				DownloaderUtils.setStopFlg(false);
				activity = this;
			}
			activity.mAlertDialog.dismiss();
			// From API 34 the transition is handled by a helper call; on older releases a zero
			// animation pair is set directly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
				androidx.privacysandbox.ads.adservices.measurement.a_2.u(this);
			} else {
				// アニメーションをオフ
				overridePendingTransition(0, 0);
			}
			finish();
		} catch (MascotDownloaderProcess$ParseException e) {
		}
	}

	@Override
	public void onResume() {
		int key = TimerTextHelper.insert();
		String isNoShowDialog = key * 5 % key == 0 ? ""
				: XorStringDecoder.lastIndexOf(92, "");
		if (Integer.parseInt("") == 0) {
			TimerTextHelper.insert(isNoShowDialog, 6);
		}
		// The notice opens only in multi-window mode or once it has already been shown, and the
		// null check keeps it to a single instance.
		if(isMultiWindowOrShowingMultiWindowDialog()) {
			if (mMultiWindowDialog == null) {
				mMultiWindowDialog = MultiWindowDialog.showMultiWindowDialog(this);
			}
		}
		super.onResume();
	}

	public boolean isMultiWindowOrShowingMultiWindowDialog() {
		int key = TimerTextHelper.insert();
		String message = key * 2 % key != 0
				? XorStringDecoder.lastIndexOf(84, "")
				: "";
		if (Integer.parseInt("") == 0) {
			TimerTextHelper.insert(message, -36);
		}
		// Stays true after the first notice, because nothing shown here sets mMultiWindowDialog
		// back to null.
		return isInMultiWindowMode() || mMultiWindowDialog != null;
	}

	public final void downloadCancel() {
		try {
			// The worker cuts the connection, raises the stop flag and finishes the activity, all
			// off the thread that called this method.
			mCancelThread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						DownloaderUtils.cancelConnection();
						DownloaderUtils.setStopFlg(true);
						MascotDownloaderProcess.this.finish();
					} catch (MascotDownloaderProcess$ParseException e) {
					}
				}
			});
			mCancelThread.start();
		} catch (MascotDownloaderProcess$ParseException e) {
		}
	}
}
