/*
 * Hosts the tab settings screen: onCreate may apply an entry transition, sends the user back to
 * the top screen when required permissions are missing, and otherwise sets the layout, up button
 * and a DialogStore, then adds TabSettingFragment. Dialog requests and dismissals from
 * UiDialogFragment pass to that DialogStore, which also saves and restores dialog state across
 * recreation. Both back presses and the up button end in an exit animation chosen by API level.
 */
package com.ixvano.android.mascot.top.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.ActionBar;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.configs.ActivityTransitions;
import com.ixvano.android.mascot.configs.BackCallbackRegistry;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.frameworks.dialog.DialogStore;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.dialog.UiDialogFragment;
import com.ixvano.android.mascot.top.util.IntentUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;

/**
 * タブ上部メニューの設定アクティビティクラス。
 */
public class TabSettingActivity extends AppCompatBaseActivity implements UiDialogFragment.UiDialogNotifier {
  private static final String CLASS_NAME =
          "";
  private static final String EXTRA_KEY_STARTUP_ANIMATION = "";
  /**
   * Equals RESULT_FIRST_USER, the first result value that Android leaves free for app-defined
   * codes.
   */
  public static final int RESULT_CODE_CHANGED_TAB_SETTING_COMPLETE = RESULT_FIRST_USER;

  /**
   * Created in onCreate only after the permission check passes, so it stays null when the activity
   * redirects and finishes early.
   */
  private DialogStore mUiDialogStore;

  private static final boolean DEBUG = false;

  @Override
  public void finishTransitionTop() {
    super.finishTransitionTop();
    // API 34 and above use the shared transition helper; older versions play
    // ui_contents_finish_out on exit with no enter animation.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      ActivityTransitions.exitTabSetting(this);
    } else {
      overridePendingTransition(0, R.anim.ui_contents_finish_out);
    }
  }

  @Override
  public void finish() {
    // super.finish() runs first so the transition set afterwards applies to this closing.
    super.finish();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      ActivityTransitions.exitTabSetting(this);
    } else {
      overridePendingTransition(0, R.anim.ui_contents_finish_out);
    }
  }

  @Override
  public void notifyShowAuthUserChangeDialog() {
    if (mUiDialogStore != null) {
      // Before the auth-user-change dialog appears, every dialog tracked by the store is
      // dismissed.
      mUiDialogStore.dismissAllDialogFragment();
    }
  }

  @Override
  public void onBackEvent() {
    // Below API 33, super.onBackPressed() is called directly, because onBackPressed here forwards
    // to this method and would loop back.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      super.onBackPressed();
    } else {
      super.onBackEvent();
    }
  }

  @Override
  public void onBackPressed() {
    onBackEvent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Intent intent = getIntent();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      if (intent != null) {
        // A missing extra defaults to 2, which matches neither 0 nor 1, so no transition is
        // changed.
        if (intent.getIntExtra(TimerTextHelper.insert("", -5), 2) == 0) {
          ActivityTransitions.clearTabSettingTransition(this);
        } else if (intent.getIntExtra(TimerTextHelper.insert("", 4), 2) == 1) {
          ActivityTransitions.enterTabSetting(this);
        }
      }
    }

    // Without the required permissions (exact alarm included), the top screen is relaunched and
    // this one closes; the return skips all setup below.
    if (AppUtils.isGrantedRequiredPermissionsWithExactAlarm(this) == false) {
      startActivity(IntentUtils.createLaunchTopIntent(this, false));
      finish();
      return;
    }

    setContentView(R.layout.tab_setting_top_base);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeButtonEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    mUiDialogStore = new DialogStore(getSupportFragmentManager(), TimerTextHelper.insert("", 91));
    // savedInstanceState is null on first creation.
    mUiDialogStore.onRestoreInstanceState(savedInstanceState);

    // After recreation the fragment manager restores the existing fragment, so it is added only on
    // a fresh start to avoid a second copy.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.tab_setting_top_base, new TabSettingFragment())
          .commitAllowingStateLoss();
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      final OnBackInvokedDispatcher dispatcher = getOnBackInvokedDispatcher();
      // From API 33, back gestures reach onBackEvent through this dispatcher callback instead of
      // onBackPressed.
      BackCallbackRegistry.registerTopCallback(dispatcher, () -> onBackEvent());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDismissUiDialog(final String tag) {
    mUiDialogStore.dismissDialog(tag);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()){
      case android.R.id.home:
        // 左端のボタン押下時の動作
        finishTransitionTop();
        return true;
      default:
        return super.onOptionsItemSelected(item); // 保険の処理
    }
  }

  @Override
  public void onRequestShowUiDialog(final UiDialogFragment dialog,
                                    final String tag) {
    mUiDialogStore.requestShowDialog(dialog, tag);
  }

  @Override
  public void onResume() {
    // While in multi-window mode, or while its dialog is showing, the multi-window dialog is shown
    // again on each resume.
    if (isMultiWindowOrShowingMultiWindowDialog()) {
      showMultiWindowDialog();
    }
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Dialog state goes into the same bundle that onCreate later restores it from.
    super.onSaveInstanceState(outState);

    /** ダイアログの状態を保存 */
    mUiDialogStore.onSaveInstanceState(outState);
  }

  @Override
  public boolean canBackTransitionTop() {
    return true;
  }

  @Override
  public boolean isAuthUserChangeShowDialog() {
    return true;
  }

    /** BackInvokedListener: the back event of the screen. */
    public static void invokeBackEvent(TabSettingActivity activity) {
        // Static entry point that runs the same back handling as a back press.
        activity.onBackEvent();
    }
}
