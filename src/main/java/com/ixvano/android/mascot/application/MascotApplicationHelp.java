/*
 * Shows bundled HTML help from the app's assets in a WebView. Two icons act as buttons: one
 * reloads the index page and the other closes the screen. When BACK is released, the screen first
 * steps back through the WebView's page history and falls through to the default handling only
 * when no earlier page exists. Releasing MENU or SEARCH just shows a short toast saying the key is
 * not supported. The WebView is torn down in onDestroy.
 */
package com.ixvano.android.mascot.application;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.MascotUtils;
import com.ixvano.android.mascot.R;

public class MascotApplicationHelp extends Activity
{
	private WebView mWebView;

	private Toast mNoMenuToast;

	private Toast mNoSearchToast;

	@Override
	public final void onSaveInstanceState(Bundle outState)
	{
		MascotLog.enter("MascotApplicationHelp.onSaveInstanceState");
		super.onSaveInstanceState(outState);
		MascotLog.exit("MascotApplicationHelp.onSaveInstanceState");
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		// With MascotUtils as shown this is false, so the orientation is never locked here.
		if (MascotUtils.isPortraitOnlyAPILevel())
		{
			// 切替の通知が来ても変化させないようにするAPI
		    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		super.onCreate(savedInstanceState);

		// タイトルバーを非表示にする
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The layout must be set before findViewById can find the WebView and icons inside it.
		this.setContentView(R.layout.mascot_application_help);
		// findViewById(Assets)なのでこれより前では使用が出来ないようだ。
		mWebView = (WebView) findViewById(R.id.mascotApplicationHelpWebView);
		// Pages load from the app's asset folder, starting at index.html.
		mWebView.loadUrl("file:///android_asset/index.html");

        // The toasts are built once so that onKeyUp can cancel and re-show the same instances.
        mNoMenuToast = Toast.makeText(this, R.string.view_info_menu_key_non_correspondence, Toast.LENGTH_SHORT);
        mNoSearchToast = Toast.makeText(this, R.string.view_info_search_key_non_correspondence, Toast.LENGTH_SHORT);

        // Focus goes to the WebView as if it had been touched, so it takes input from the start.
        mWebView.requestFocusFromTouch();

        // The icons are plain layouts, so their clicks are wired here in code and routed to the
        // public handlers below.
        LinearLayout contentsIcon = (LinearLayout)findViewById(R.id.mascotApplicationHelpIconContents);
        contentsIcon.setOnClickListener( new android.view.View.OnClickListener() {

            public void onClick( View v ) {
            	onClickIndexButton(v);
            }
        });

        LinearLayout closeIcon = (LinearLayout)findViewById(R.id.mascotApplicationHelpIconClose);
        closeIcon.setOnClickListener( new android.view.View.OnClickListener() {

            public void onClick( View v ) {
            	onClickCloseButton(v);
            }
        });
	}

	public final void onClickIndexButton(View v)
	{
		MascotLog.enter("MascotApplicationHelp.onClickIndexButton");

		// A null view is logged and ignored, as in the main screen's handlers.
		if (v == null)
		{
			MascotLog
					.error("MascotApplicationHelp.onClickIndexButton: received invalid view.");
		}
		else
		{
			// This reloads the index page, so the index icon always returns to the start of the
			// help.
			mWebView.loadUrl("file:///android_asset/index.html");
			MascotLog
					.exit("MascotApplicationHelp.onClickIndexButton");
		}
	}

	public final void onClickCloseButton(View v)
	{
		MascotLog.enter("MascotApplicationHelp.onClickCloseButton");

		if (v == null)
		{
			MascotLog
					.error("MascotApplicationHelp.onClickCloseButton: received invalid view.");
		}
		else
		{
			this.finish();
			MascotLog
					.exit("MascotApplicationHelp.onClickCloseButton");
		}
	}

	/**
	 * Key presses pass through unchanged, and all custom handling happens on key release.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event)
	{
		MascotLog.enter("MascotApplicationHelp..onKeyDown");

		MascotLog.exit("MascotApplicationHelp..onKeyDown");
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event)
	{
		MascotLog
			.enter("MascotApplicationHelp..onKeyUp");

        // The field is null after onDestroy, and in that case every key falls back to the default
        // handling.
        if ( mWebView == null ) {
        	MascotLog
        	.warning("MascotApplicationHelp..onKeyUp: mWebView is null");
        	MascotLog
        	.exit("MascotApplicationHelp..onKeyUp");
        	return super.onKeyUp(keyCode, event);
        }

        switch ( keyCode ) {
            case KeyEvent.KEYCODE_BACK:

            	MascotLog
                    .trace("MascotApplicationHelp..onKeyUp: BACK key");

                // Returning true consumes BACK, so the default back action does not close the
                // screen while earlier pages remain.
                if ( mWebView.canGoBack() ) {
                	mWebView.goBack();

                	MascotLog
                        .trace("MascotApplicationHelp..onKeyUp: Go to previous page");

                	MascotLog
                        .exit("MascotApplicationHelp..onKeyUp");
                    return ( true );
                }

                MascotLog
                    .trace("MascotApplicationHelp..onKeyUp: No more previous page. Finished");

                MascotLog
                    .exit("MascotApplicationHelp..onKeyUp");
                return super.onKeyUp(keyCode, event);

            case KeyEvent.KEYCODE_MENU:

            	MascotLog
                    .trace("MascotApplicationHelp..onKeyUp: MENU key");

                // Cancelling before showing restarts the toast instead of stacking a new one.
                this.mNoMenuToast.cancel();
                this.mNoMenuToast.show();

                MascotLog
                    .exit("MascotApplicationHelp..onKeyUp");
                return super.onKeyUp(keyCode, event);

            case KeyEvent.KEYCODE_SEARCH:

            	MascotLog
                    .trace("MascotApplicationHelp..onKeyUp: SEARCH key");

                this.mNoSearchToast.cancel();
                this.mNoSearchToast.show();

                MascotLog
                    .exit("MascotApplicationHelp..onKeyUp");
                return super.onKeyUp(keyCode, event);

            default:
            	MascotLog
                    .trace("MascotApplicationHelp..onKeyUp: another key.");
            	MascotLog
                    .exit("MascotApplicationHelp..onKeyUp");
            	return super.onKeyUp(keyCode, event);
        }
	}

	/*
	 * WebView のリソースを解放する処理
	 */
	@Override
	public final void onDestroy()
	{
		// After super.onDestroy, the WebView is stopped, detached from its clients and from
		// context-menu registration, and its cache and resources are freed. The field is then
		// cleared so that a late onKeyUp sees null.
		super.onDestroy();
		
		if ( mWebView != null ) {
			mWebView.stopLoading();
			mWebView.setWebChromeClient(null);
			mWebView.setWebViewClient(null);
			unregisterForContextMenu(mWebView);
			mWebView.destroyDrawingCache();
			mWebView.destroy();
			mWebView = null;
		}
	}
}
