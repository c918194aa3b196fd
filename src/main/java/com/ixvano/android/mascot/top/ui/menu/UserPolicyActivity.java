/*
 * Shows the user policy screen. On creation it may apply a start animation, then either sends the
 * user to the top screen when required permissions are missing or shows the policy fragment under
 * an up-enabled action bar. Finishing, either directly or toward the top screen, plays a
 * finish-out animation through the API 34 method or through overridePendingTransition on older
 * levels.
 */
package com.ixvano.android.mascot.top.ui.menu;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.top.util.IntentUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;

public class UserPolicyActivity extends AppCompatBaseActivity {

	@Override
	public void finish() {
		// overridePendingTransition takes effect when called right after finish(), so the
		// animation is set after super.finish().
		super.finish();
		/* アニメーションの制御 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.overrideCloseUserPolicyWithFinishAnim(this);
        } else {
        	// API33までの処理
			overridePendingTransition(0, R.anim.ui_contents_finish_out);
        }
	}

	@Override
	public void finishTransitionTop() {
		// Mirrors finish(): the same finish-out animation is set after the base class's transition
		// to the top screen.
		super.finishTransitionTop();
		/* アニメーションの制御 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.overrideCloseUserPolicyWithFinishAnim(this);
        } else {
        	// API33までの処理
			overridePendingTransition(0, R.anim.ui_contents_finish_out);
        }
	}

	/** デバッグ用 */
	private static final boolean DEBUG = false;
	/** クラス名 */
	private static final String CLASS_NAME = "";

	@Override
	public boolean canBackTransitionTop() {
		// 戻り先への遷移を可能とする。
		return true;
	}

	@Override
	public boolean isAuthUserChangeShowDialog() {
		// 未処理
		return false;
	}

	@Override
	public void notifyShowAuthUserChangeDialog() {
		// 未処理
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* アニメーションの制御 */
		Intent intent = getIntent();
		// The start animation runs only on API 34 and later, and only when the extra equals 1. A
		// missing extra defaults to 2, which takes the default branch with no override.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && intent != null) {
			/* パラメータを取得する */
			int where = intent.getIntExtra(XorStringDecoder.decode(175, ""), 2);
			switch (where) {
				case 1:
					ActivityTransitions.overrideOpenUserPolicyWithStartAnim(this);
					break;
				default:
					break;
			}
		}

		// This check runs before setContentView, so with missing permissions the layout and
		// fragment are never set up, and finish() still plays its close animation.
		if (AppUtils.isGrantedRequiredPermissionsWithExactAlarm(this) == false) {
			/* 権限が不足している場合
			 * TOP画面に戻る
			 */
			Intent topIntent = IntentUtils.createLaunchTopIntent(this, false);
			startActivity(topIntent);
			finish();
			return;
		}

		setContentView(R.layout.userpolicy_activity);
		// アクションバーをナビゲーションとして使用する
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(true);// ホームボタンを有効化
			actionBar.setDisplayHomeAsUpEnabled(true);// アップナビゲーションの表示設定（ボタンで戻る）
		}

		UserPolicyFragment fragment = new UserPolicyFragment();
		// commitAllowingStateLoss lets the replace go through even after state has been saved, but
		// a restore from that state will not include it.
		getSupportFragmentManager().beginTransaction()
			       .replace(R.id.base_content, fragment, null)
			       .commitAllowingStateLoss();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		try {
			// super.onResume() runs in both branches, and the multi-window dialog is shown first
			// when needed.
			if(isMultiWindowOrShowingMultiWindowDialog()){
				showMultiWindowDialog();
				super.onResume();
			} else {
				super.onResume();
			}
		} catch (UserPolicyActivity$Exception ignored) {
			/* 何もしない */
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
			case android.R.id.home:
				// The up button finishes toward the top screen instead of calling finish(). Other
				// items go to the base class.
				finishTransitionTop();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	}
