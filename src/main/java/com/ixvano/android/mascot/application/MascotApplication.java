/*
 * Runs the main mascot screen. Each resume shows a blocking spinner and, unless a load is already
 * running, loads mascot content on a worker thread. The worker gives the content to any existing
 * drawing view, then posts its own thread to a main-thread handler. That handler creates the
 * drawing view on the first load, enables the site button, closes the spinner and clears the
 * loading flag. Pausing during a load cancels it by clearing that flag; otherwise pausing stops
 * the view and frees images. Launching another screen disables the buttons until the next resume.
 */
package com.ixvano.android.mascot.application;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.MascotUtils;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.setting.MascotSetting;
import com.ixvano.android.mascot.setting.MascotSettingMascotList;

public class MascotApplication extends Activity implements Runnable
{
	public MascotApplication()
	{
		MascotLog.info("MascotApplication.: Constructor end");
	}

	/**
	 * True from the moment onResume starts a load until the load's handler finishes it or onPause
	 * cancels it.
	 */
	public final boolean isProgressing()
	{
		return mProgressingFlag;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState)
	{
		MascotLog.enter("MascotApplication.onSaveInstanceState");
		super.onSaveInstanceState(outState);
		MascotLog.exit("MascotApplication.onSaveInstanceState");
	}

	/*
	 * 最初に呼び出されるメソッド。onRestoreInstanceStateの前にも呼び出される。
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		MascotLog.enter("MascotApplication.onCreate");

		// An intent with action DOWNLOAD_SUCCESS opens the mascot list screen at once. Because
		// this goes through the startActivity override, it clears isButtonClickable, and the reset
		// further down in this method sets it back to true.
		Intent rcvIntent = this.getIntent();
		if ("DOWNLOAD_SUCCESS".equals(rcvIntent.getAction()))
		{
			Intent callIntent = new Intent(this, MascotSettingMascotList.class);
			this.startActivity(callIntent);
		}
		
		// With MascotUtils as shown this is false, so the orientation is never locked here.
		if (MascotUtils.isPortraitOnlyAPILevel())
		{
			// 切替の通知が来ても変化させないようにするAPI
		    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		super.onCreate(savedInstanceState);

		// This must come before setContentView, because Android rejects window features requested
		// after content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// レイアウトデータ設置
		this.setContentView(R.layout.mascot_application);

		this.isButtonClickable = true;

		// The toast is built once so that onKeyUp can cancel and re-show the same instance.
		mNoSearchToast = Toast.makeText(this,
				R.string.view_info_search_key_non_correspondence,
				Toast.LENGTH_SHORT);

		// onResume starts the first load only because this flag begins false.
		mProgressingFlag = false;
		mFocusMovedByMenu = false;

		MascotLog.exit("MascotApplication.onCreate");
	}

	/*
	 * onCreate直後に呼び出されるメソッド Activityが見えるようになったタイミング
	 */
	@Override
	public final void onStart()
	{
		MascotLog.enter("MascotApplication.onStart");

		super.onStart();

		MascotLog.exit("MascotApplication.onStart");
	}

	/*
	 * 停止後の再開時に呼び出されるメソッド
	 */
	@Override
	public final void onRestart()
	{
		MascotLog.enter("MascotApplication.onRestart");
		// Coming back from another screen clears the menu flag, so the first focus change after
		// the return is not skipped.
		mFocusMovedByMenu = false;
		super.onRestart();

		MascotLog.exit("MascotApplication.onRestart");
	}


	@Override
	public final void onWindowFocusChanged(boolean hasFocus)
	{
		MascotLog.enter("MascotApplication.onWindowFocusChanged");

		// While a load runs, focus changes are ignored entirely; even the menu flag is left as it
		// is.
		if (mProgressingFlag == true)
		{
			MascotLog.exit("MascotApplication.onWindowFocusChanged: NOP because of no data yet");
		}
		else
		{
			// Opening or closing the options menu sets this flag. The first focus change after
			// that is consumed here, so the menu's own focus shift neither pauses nor resets the
			// view.
			if (this.mFocusMovedByMenu == true)
			{
				this.mFocusMovedByMenu = false;
			}
			else
			{
				if (this.mDrawingView != null)
				{
					// Losing focus pauses the view, and regaining it calls resetter.
					if (!hasFocus)
					{
						MascotLog
								.trace("MascotApplication.onWindowFocusChanged: FOCUS OUT");
						this.mDrawingView.pause();
					}
					else
					{
						MascotLog
								.trace("MascotApplication.onWindowFocusChanged: FOCUS IN");
						this.mDrawingView.resetter();
					}
				}
				MascotLog.exit("MascotApplication.onWindowFocusChanged");
			}
		}
	}

	/*
	 * onCreate後に呼び出されるメソッド Activityが見えるようになったタイミング
	 */
	@Override
	public final void onResume()
	{
		MascotLog.enter("MascotApplication.onResume");

		super.onResume();

		this.isButtonClickable = true;

		// A new non-cancelable spinner is shown on every resume, even while a load is already
		// running. The finishing handler or onPause dismisses whichever dialog the field holds at
		// that moment.
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage(getResources().getString(
				R.string.view_info_processing_please_wait));
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setCancelable(false); // 進行中キャンセル不可に。
		mProgressDialog.show();

		if (!mProgressingFlag)
		{
			// The flag is set before the thread starts, so run sees it as true. If onPause clears
			// it before run begins, run does nothing.
			mProgressingFlag = true;

			// 別スレッドでマスコットデータを読み込む
			mLoadingThread = new Thread(this);
			MascotLog.info("MascotApplication.onResume: thread started.");
			mLoadingThread.start();
		}
		else
		{
			MascotLog.info("MascotApplication.onResume: thread already running.");
		}

		MascotLog.exit("MascotApplication.onResume");
	}

	/**
	 * Loader body, run on mLoadingThread. It builds the content off the main thread and hands it
	 * the failure handler so that errors can surface on the UI thread. It then sends
	 * mProgressDialogEnd a message whose obj is this thread.
	 */
	public final void run()
	{
		MascotLog.enter("MascotApplication.run");

		if(!mProgressingFlag)
		{
			// すでにポーズ状態なので何もしないで終わる
			MascotLog.warning("MascotApplication.run: progressing flag is false");
		}
		else
		{
			mMascotContent = new MascotContentWrapper(getApplicationContext(),
													mDataLoadFailureToast);

			// メンバにタイミングよく取得したマスコットデータを渡す
			if (mDrawingView != null)
			{
				// A view left from an earlier load gets the new content here. On the first load
				// the view does not exist yet, and the handler creates it with this content.
				mDrawingView.setMascotContent(mMascotContent);
			}

			// 処理が終わったので進行中ダイアログを閉じてもよい
			mProgressDialogEnd.sendMessage(mProgressDialogEnd.obtainMessage(0, Thread.currentThread()));

			MascotLog.exit("MascotApplication.run");
		}
	}

	/**
	 * This handler is created while the activity is constructed, so its messages run on the main
	 * thread, where views may be touched.
	 */
	private Handler mProgressDialogEnd = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			MascotLog.enter("MascotApplication.ProgressDialogEnd");
			// onPause already dismissed the spinner and cleared the flag, or a later load replaced
			// this one, so the loaded content is not attached to the view.
			if (!mProgressingFlag || msg.obj != mLoadingThread)
			{
				MascotLog.exit("MascotApplication.ProgressDialogEnd: NOP because of already not processing");
			}
			else
			{
				// 描画メンバがまだヌルポインタなら
				if (null == mDrawingView)
				{
					// 描画担当インスタンスの生成
					FrameLayout layout = (FrameLayout) MascotApplication.this
							.findViewById(R.id.MascotAppFrameLayout1);
					// The view is built only once, with the loaded content and the current menu
					// state, and added to the frame layout; later loads reuse it.
					mDrawingView = new MascotDrawingView(MascotApplication.this,
							mMascotContent, MascotApplication.this.mIsOptionMenuOpenning);
					layout.addView(mDrawingView);
				}

				Button b = (Button) MascotApplication.this
				.findViewById(R.id.OpenSiteButton);
				// The site button is enabled only when the loaded content reports that a site can
				// be opened.
				b.setEnabled(mMascotContent.canOpenSite());

				mProgressDialog.dismiss();
				mProgressDialog = null;

				// Clearing the flag last lets focus changes and onPause act on the view again.
				mProgressingFlag = false;

				MascotLog.exit("MascotApplication.ProgressDialogEnd");
			}
		}
	};

	@Override
	public final void onPause()
	{
		MascotLog.enter("MascotApplication.onPause");

		super.onPause();

		// A load still in progress is cancelled by dismissing the spinner and clearing the flag.
		// The worker is not stopped, but the handler then ignores its message, and the next
		// onResume starts a fresh load.
		if(mProgressingFlag)
		{
			//	進行中ダイアログを閉じておく
			mProgressDialog.dismiss();
			mProgressDialog = null;

			mProgressingFlag = false;
			MascotLog.exit("MascotApplication.onPause: NOP because of progressing");
		}
		else
		{
			mFocusMovedByMenu = false;

			if (mDrawingView != null)
			{
				// Leaving the screen stops the animation and puts the character back at its reset
				// position.
				mDrawingView.pause();
				mDrawingView.resetCharacterPosition();
			}

			if (mMascotContent == null)
			{
				// ロード成功前
				MascotLog.exit("MascotApplication.onPause");
			}
			else
			{
	        	// Images are released only when both the setting and the data are present; the
	        	// next onResume loads the content again.
	        	if (mMascotContent.hasMascotSetting() && mMascotContent.hasMascotData())
	        	{
	        		// リソースを解放する
	        		mMascotContent.destroyImages();
	        	}
				MascotLog.exit("MascotApplication.onPause");
			}
		}
	}

	@Override
	public final void onStop()
	{
		MascotLog.enter("MascotApplication.onStop");

		super.onStop();

		MascotLog.exit("MascotApplication.onStop");
	}

	/*
	 * 　終了直前に呼び出されるメソッド
	 */
	@Override
	public final void onDestroy()
	{
		MascotLog.enter("MascotApplication.onDestroy");

		super.onDestroy();

		MascotLog.exit("MascotApplication.onDestroy");
	}

	@Override
	public final void finish()
	{
		MascotLog.enter("MascotApplication.finish");
		super.finish();
		MascotLog.exit("MascotApplication.finish");
	}

	/**
	 * All four button handlers share one guard. A null view is logged and ignored, and clicks are
	 * ignored while isButtonClickable is false, that is, after a screen has been launched and
	 * before the next onResume.
	 */
	public final void onClickQuitButton(View view)
	{
		MascotLog.enter("MascotApplication.onClickQuitButton");

		if (view == null)
		{
			MascotLog
					.error("MascotApplication.onClickQuitButton: received invalid view.");
		}
		else if (!this.isButtonClickable)
		{
			MascotLog
					.warning("MascotApplication.onClickQuitButton: button clickable is false.");
		}
		else
		{
			this.finish();
			MascotLog
					.exit("MascotApplication.onClickQuitButton");
		}
	}

	public final void onClickSelectCharacter(View view)
	{
		MascotLog.enter("MascotApplication.onClickSelectCharacter");

		if (view == null)
		{
			MascotLog
					.error("MascotApplication.onClickSelectCharacter: received invalid view.");
		}
		else if (!this.isButtonClickable)
		{
			MascotLog
					.warning("MascotApplication.onClickSelectCharacter: button clickable is false.");
		}
		else
		{
			// The animation is paused before the settings screen takes over.
			if (mDrawingView != null)
			{
				mDrawingView.pause();
			}
			Intent callIntent = new Intent(this, MascotSettingMascotList.class);
			this.startActivity(callIntent);

			MascotLog
					.exit("MascotApplication.onClickSelectCharacter");
		}
	}

	public final void onClickDisplaySetting(View view)
	{
		MascotLog.enter("MascotApplication.onClickDisplaySetting");

		if (view == null)
		{
			MascotLog
					.error("MascotApplication.onClickDisplaySetting: received invalid view.");
		}
		else if (!this.isButtonClickable)
		{
			MascotLog
					.warning("MascotApplication.onClickDisplaySetting: button clickable is false.");
		}
		else
		{
			if (mDrawingView != null)
			{
				mDrawingView.pause();
			}
			Intent callIntent = new Intent(this, MascotSetting.class);
			this.startActivity(callIntent);

			MascotLog
					.exit("MascotApplication.onClickDisplaySetting");
		}
	}

	public final void onClickOpenCharacterSite(View view)
	{
		MascotLog.enter("MascotApplication.onClickOpenCharacterSite");

		if (view == null)
		{
			MascotLog
					.error("MascotApplication.onClickOpenCharacterSite: received invalid view.");
		}
		else if (!this.isButtonClickable)
		{
			MascotLog
					.warning("MascotApplication.onClickOpenCharacterSite: button clickable is false.");
		}
		else if (mMascotContent == null)
		{
			MascotLog
					.warning("MascotApplication.onClickOpenCharacterSite: load content not yet.");
		}
		else if (!mMascotContent.canOpenSite())
		{
			MascotLog
					.error("MascotApplication.onClickOpenCharacterSite: can't open site.");
		}
		else
		{
			// The address is checked for null even after canOpenSite passes. It is then parsed
			// into a view intent for whatever app handles that URI.
			String site_adrs = mMascotContent.getSiteAddress();

			if (site_adrs == null)
			{
				MascotLog
						.error("MascotApplication.onClickOpenCharacterSite: siteAddress is null.");
			}
			else
			{
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(site_adrs));

				try
				{
					this.startActivity(intent);
					MascotLog
							.debug("MascotApplication.onClickOpenCharacterSite: "
									+ site_adrs);
					// The view is paused only when the launch succeeds. When nothing can handle
					// the URI, the error is logged and the mascot keeps running.
					if (mDrawingView != null)
					{
						mDrawingView.pause();
					}
				}
				catch (ActivityNotFoundException e)
				{
					MascotLog.error("startActivity failed.", e);
				}
				MascotLog
						.exit("MascotApplication.onClickOpenCharacterSite");
			}
		}
	}

	/*
	 * 　オプションメニューが閉じられたタイミング
	 */
	@Override
	public final void onOptionsMenuClosed(Menu menu)
	{
		MascotLog.enter("MascotApplication.onOptionsMenuClosed");
		// Closing the menu marks the next focus change to be skipped and tells the view the menu
		// is gone.
		mFocusMovedByMenu = true;
		if (mDrawingView != null)
		{
			mDrawingView.closedOptionMenu();
		}
		mIsOptionMenuOpenning = false;
		MascotLog.exit("MascotApplication.onOptionsMenuClosed");
	}

	/*
	 * 　オプションメニューが表示される前に毎回呼び出されるメソッド
	 * 
	 * @see android.app.Activity#onPrepareOptionsMenu(android.view.Menu)
	 */
	@Override
	public final boolean onPrepareOptionsMenu(Menu menu)
	{
		MascotLog.enter("MascotApplication.onPrepareOptionsMenu");
		// This runs each time the menu opens. The flag keeps the focus loss the menu causes from
		// pausing the view.
		mFocusMovedByMenu = true;
		if (mDrawingView != null)
		{
			mDrawingView.openedOptionMenu();
		}
		mIsOptionMenuOpenning = true;
		MascotLog.exit("MascotApplication.onPrepareOptionsMenu");
		return true;
	}

	/*
	 * オプションメニューを作成するためのメソッド
	 */
	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		MascotLog.enter("MascotApplication.onCreateOptionsMenu");
		// Item ids 1 and 2 are the ones onOptionsItemSelected matches; the third argument sets
		// their display order.
		menu.add(Menu.NONE, 1, 2, R.string.view_menu_help).setIcon(
				android.R.drawable.ic_menu_help);
		menu.add(Menu.NONE, 2, 3, R.string.view_menu_app_info).setIcon(
				android.R.drawable.ic_menu_info_details);
		MascotLog.exit("MascotApplication.onCreateOptionsMenu");
		return super.onCreateOptionsMenu(menu);
	}

	/*
	 * オプションアイテムを選択したときにシステムから呼び出されるメソッド
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		MascotLog.enter("MascotApplication.onOptionsItemSelected");

		Intent tIntent;

		switch (item.getItemId())
		{
		case 1:
			if (mDrawingView != null)
			{
				mDrawingView.pause();
			}
			tIntent = new Intent(this, MascotApplicationHelp.class);
			startActivity(tIntent);
			MascotLog
					.info("MascotApplication.onOptionsItemSelected: MascotApplicationHelp invoked.");
			break;

		case 2:
			if (mDrawingView != null)
			{
				mDrawingView.pause();
			}
			tIntent = new Intent(this, MascotApplicationInfo.class);
			startActivity(tIntent);
			MascotLog
					.info("MascotApplication.onOptionsItemSelected: MascotApplicationInfo invoked.");
			break;

		default:
			MascotLog
					.warning("MascotApplication.onOptionsItemSelected: no operated.");
			break;
		}

		MascotLog.exit("MascotApplication.onOptionsItemSelected");
		return super.onOptionsItemSelected(item);
	}

	/*
	 * ボタンが離されたときの処理
	 */
	public final boolean onKeyUp(int keyCode, KeyEvent event)
	{
		MascotLog.enter("MascotApplication.onKeyUp");

		boolean result;

		// Cancelling before showing restarts the toast instead of queueing a second one. Every
		// key, search included, still goes to the default handling.
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_SEARCH:
			mNoSearchToast.cancel();
			mNoSearchToast.show();
			MascotLog.exit("MascotApplication.onKeyUp");
			result = super.onKeyUp(keyCode, event);
			break;

		default:
			MascotLog.exit("MascotApplication.: not the search key.");
			result = super.onKeyUp(keyCode, event);
			break;
		}

		return (result);
	}

	/*
	 * Intent を呼び出すメソッドを変更している 起動後はボタンを押せないようにする
	 */
    public final void startActivity(Intent intent)
	{
    	MascotLog
				.enter("MascotApplication.startActivity");
		// Every launch from this screen passes through here. The flag is cleared only after super
		// returns, so a launch that throws leaves the buttons usable.
		super.startActivity(intent);
		this.isButtonClickable = false;

		MascotLog
				.exit("MascotApplication.startActivity");
	}

	/*
	 * 　メンバー
	 */
	private MascotContentWrapper mMascotContent;

	/**
	 * The load handler creates this on the first load; it stays null until then, so every user
	 * checks it.
	 */
	private MascotDrawingView mDrawingView;
	
	/**
	 * The newest loader thread; the handler compares each message's obj with it to drop results
	 * from older loads.
	 */
	private Thread mLoadingThread;

	private ProgressDialog mProgressDialog;

	/**
	 * Volatile because the worker reads it in run while the main thread sets and clears it.
	 */
	private volatile boolean mProgressingFlag;

	/**
	 * Set by menu open and close and consumed by the next onWindowFocusChanged.
	 */
	private boolean mFocusMovedByMenu = false;

	/**
	 * Passed to the drawing view's constructor, so a view created while the menu is open starts in
	 * that state.
	 */
	private volatile boolean mIsOptionMenuOpenning = false;

	/**
	 * Cleared by the startActivity override and set again in onCreate and onResume, which blocks
	 * repeated launches from quick clicks.
	 */
	private boolean isButtonClickable = true;

	private Toast mNoFileToast;

	private Toast mNoSearchToast;

	/**
	 * This handler is handed to the content wrapper. Each message it receives shows a short
	 * load-failure toast on the main thread.
	 */
	private Handler mDataLoadFailureToast = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			MascotLog.enter("MascotApplication.DataLoadFailureToast");

			mNoFileToast = Toast
					.makeText(
							MascotApplication.this.getApplicationContext(),
							R.string.view_error_content_load_failure,
							Toast.LENGTH_SHORT);
			mNoFileToast.show();

			MascotLog.exit("MascotApplication.DataLoadFailureToast");
		}
	};
}
