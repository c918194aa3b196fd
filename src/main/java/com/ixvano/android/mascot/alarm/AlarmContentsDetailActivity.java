/*
 * Hosts the alarm contents detail fragment and makes leaving the screen go through a confirmation
 * dialog. onCreate sets the layout and adds the detail fragment on a fresh start, or looks it up
 * again after recreation. It also installs a permission fragment and builds a DialogStore that
 * restores its state from the saved bundle. The back key, and on API 33+ the platform back
 * callback, go through onBackEvent, which the two bits of mBackKeyDisabled can block; the action
 * bar home item opens the dialog directly. Show and dismiss requests from UI dialogs are forwarded
 * to the DialogStore, which is saved along with the activity's state.
 */
package com.ixvano.android.mascot.alarm;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.frameworks.dialog.DialogStore;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.ui.PermissionFragment;
import com.ixvano.android.mascot.top.ui.dialog.UiDialogFragment;

/**
 * アラームのコンテンツ詳細を表示する画面
 */

public class AlarmContentsDetailActivity extends AppCompatBaseActivity implements PermissionFragment.OnPermissionListener, UiDialogFragment.UiDialogNotifier {
    /** クラス名 */
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    /** アラーム一覧画面(AlarmSettingsDetailFragment)タグ */
    private static final String TAG_ALARM_SETTINGS_DETAIL = "";
    private static final String EXTRA_KEY_STARTUP_ANIMATION = "";

    /** アラーム画面      */
    private AlarmContentsDetailFragment mFragment;

    /** ui v2 */
    private DialogStore mUiDialogStore;

    /** 戻るキー無効(トースト表示あり)   */
    private static final int BACK_KEY_DISABLED_WITH_TOAST = 1;

    /** 戻るキー無効   */
    private static final int BACK_KEY_DISABLED = 2;

    /**
     * 戻るキービヘイビア
     */
    private int mBackKeyDisabled = 0;

    /** 戻るボタンが無効化されているときのトースト */
    private Toast mBackKeyDisableToast = null;

    /**
     * Touch handling is left entirely to the superclass, so the boolean returned is whether the
     * view hierarchy consumed the event.
     */
    private boolean dispatchTouchEventExecution(@NonNull MotionEvent ev) {
        int key = TimerTextHelper.insert();
        String text = key * 2 % key == 0 ? ""
                : XorStringDecoder.lastIndexOf(36, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, -25);
        }
        // dispatchTouchEvent処理のメイン
        return super.dispatchTouchEvent(ev);
    }

    private void onOptionsItemSelectedExecution(@NonNull final MenuItem item) {
        int key = TimerTextHelper.insert();
        String text = key * 4 % key == 0 ? ""
                : TimerTextHelper.insert("", 120);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 1665);
        }

        // Only the action bar home (up) item is handled here. Unlike the back key, it is not
        // checked against mBackKeyDisabled, so the confirmation dialog opens even while back is
        // blocked.
        switch (item.getItemId()) {
            case android.R.id.home:
                showConfirmDialog();
                break;
            default:
                break;
        }
    }

    private void onPrepareOptionsMenuExecution(@NonNull Menu menu) {
        int key = TimerTextHelper.insert();
        String text = key * 4 % key != 0
                ? XorStringDecoder.lastIndexOf(44, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 1947);
        }
        // The system service fetched below is cast to InputMethodManager and used only to hide the
        // soft keyboard before the menu is prepared.
        int serviceKey = TimerTextHelper.insert();
        String serviceName = serviceKey * 2 % serviceKey != 0
                ? TimerTextHelper.insert("", 103)
                : "";
        InputMethodManager imm = ((InputMethodManager) getSystemService(Integer.parseInt("") == 0
                ? TimerTextHelper.insert(serviceName, 221) : serviceName));
        // Each link in the chain can be null: no service, no focused view, or a view not yet
        // attached to a window. Any of these skips hiding the keyboard instead of throwing.
        if (imm != null) {
            View view = this.getCurrentFocus();
            if (view != null) {
                IBinder token = view.getWindowToken();
                if (token != null) {
                    // Flag 0 hides the keyboard whether it was opened explicitly or implicitly.
                    imm.hideSoftInputFromWindow(token, 0);
                }
            }
        }
        // The outer onPrepareOptionsMenu calls the superclass again after this method returns, so
        // the superclass is invoked twice per menu preparation.
        super.onPrepareOptionsMenu(menu);
    }

    /** 確認ダイヤログを表示 */
    private void showConfirmDialog() {
        int key = TimerTextHelper.insert();
        String text = key * 5 % key == 0 ? ""
                : XorStringDecoder.lastIndexOf(102, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 47);
        }

        // mFragment is null until onCreate has added the fragment or found it again, so a home tap
        // or back event before that does nothing.
        if (mFragment == null) {
            return;
        }

        mFragment.getDialog();
        // アラーム確認ダイヤログがすでに表示されている場合は何もしない
        if (!mFragment.isShowingDialog()) {
            // ダイヤログ表示
            AlarmDialog dialog = AlarmDialog.newInstance(9, mFragment);
            // The new dialog is handed to the fragment, so the fragment keeps the reference that
            // its isShowingDialog check above consults on the next request.
            mFragment.setDialog(dialog);
            // The dialog is shown through the support FragmentManager, so it is a DialogFragment
            // that the FragmentManager can recreate with the activity.
            FragmentManager fragmentManager = getSupportFragmentManager();
            int tagKey = TimerTextHelper.insert();
            dialog.show(fragmentManager, TimerTextHelper.insert(tagKey * 4 % tagKey != 0
                    ? XorStringDecoder.lastIndexOf(40, "") : "", -60));
        }
    }

    /**
     * @param ev The motion event being dispatched down the hierarchy.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int seed;
        int divisor;
        int offset;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            offset = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            offset = 6;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(offset,
                seed * 2 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 25));

        // The result is whether the event was consumed by the hierarchy.
        return dispatchTouchEventExecution(ev);
    }

    /**
     * Always returns true, so this screen takes the "show when locked" behaviour the base class
     * applies when the privacy setting is on.
     */
    @Override
    public boolean isShowWhenLockedIfPrivacySettingEnabled() {
        int seed;
        int divisor;
        int offset;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            offset = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            offset = 71;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(offset,
                seed * 2 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(10, ""));
        return true;
    }

    /**
     * Called when the authenticated-user-change dialog is about to appear. Every dialog held by
     * the store is dismissed first, so none stays stacked under it. The null check covers a call
     * made before onCreate created the store.
     */
    @Override
    public void notifyShowAuthUserChangeDialog() {
        // 確認ダイアログを破棄する
        if (mUiDialogStore != null) {
            mUiDialogStore.dismissAllDialogFragment();
        }
    }

    /**
     * The legacy back key path. It uses the same onBackEvent as the API 33+ back callback, so both
     * follow the same blocking rules.
     */
    @Override
    public void onBackPressed() {
        try {
            int key = TimerTextHelper.insert();
            String text = key * 2 % key == 0 ? ""
                    : TimerTextHelper.insert("", 101);
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(text, 1071);
            }

            onBackEvent();
        } catch (AlarmContentsDetailActivity$ParseException e) {
        }
    }

    /**
     * @param savedInstanceState If the activity is being re-initialized after
     *     previously being shut down then this Bundle contains the data it most
     *     recently supplied in {@link #onSaveInstanceState}.  <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int key = TimerTextHelper.insert();
        String text = key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 54);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 49);
        }

        // The superclass must be initialised before the intent is read or setContentView and the
        // FragmentManager are used.
        super.onCreate(savedInstanceState);

        // アニメーション使用判定
        // アニメーションON設定時にアニメーションを使わない場合のみ使用しない(それ以外は使用する)
        Intent intent = getIntent();
        // On API 34+, the close transition is switched off only when the extra is present with
        // value 0. The default is 2, so for example a missing extra gives 2 and the normal
        // animation is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (intent != null) {
                int extraKey = TimerTextHelper.insert();
                if (intent.getIntExtra(TimerTextHelper.insert(extraKey * 3 % extraKey == 0
                        ? ""
                        : TimerTextHelper.insert("", 25), 108), 2) == 0) {
                    // 画面遷移アニメーション未使用
                    overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0, 0);
                }
            }
        }

        // The layout must supply the alarm_settings_base and content_permission_fragment
        // containers that the transactions below target.
        setContentView(R.layout.alarm_setting_base);

        // A null bundle means a first start, so the fragment is created and added. After
        // recreation the FragmentManager has already restored it, and adding it again would stack
        // a second copy in the container.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction;
            if (Integer.parseInt("") != 0) {
                transaction = null;
            } else {
                transaction = fragmentManager.beginTransaction();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26+ this transaction explicitly turns reordering off.
                transaction.setReorderingAllowed(false);
            }
            // 一番はじめに登録するのはアラーム全体制御
            mFragment = new AlarmContentsDetailFragment();
            int tagKey = TimerTextHelper.insert();
            // The detail fragment is the first fragment registered in this activity; the
            // permission fragment is committed after it.
            transaction.add(R.id.alarm_settings_base, mFragment,
                    TimerTextHelper.insert(tagKey * 5 % tagKey != 0
                    ? XorStringDecoder.lastIndexOf(50, "")
                    : "", 174));
            transaction.commit();
        } else {
            // After recreation the field is relinked by container id. This can be null if nothing
            // was restored there, which is why later uses check mFragment for null.
            mFragment = (AlarmContentsDetailFragment) getSupportFragmentManager().findFragmentById(R.id.alarm_settings_base);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction permissionTransaction = null;
        if (Integer.parseInt("") == 0) {
            permissionTransaction = fragmentManager.beginTransaction();
        }
        // replace rather than add, so each onCreate, including one after recreation, leaves
        // exactly one PermissionFragment in its container. The fragment reports back through
        // onPermissionFragmentResult.
        permissionTransaction.replace(R.id.content_permission_fragment, PermissionFragment.newInstance(), null).commit();

        // ui v2 //
        int storeKey = TimerTextHelper.insert();
        // The store wraps the support FragmentManager, so the dialogs it shows are fragments that
        // survive recreation with the activity.
        DialogStore dialogStore = new DialogStore(getSupportFragmentManager(),
                TimerTextHelper.insert(storeKey * 5 % storeKey == 0
                ? "" : TimerTextHelper.insert("", 92), 30));
        if (Integer.parseInt("") == 0) {
            mUiDialogStore = dialogStore;
        }

        // Restoring right after construction, on every onCreate, lets dialogs recorded in a
        // previous onSaveInstanceState be brought back into the store.
        mUiDialogStore.onRestoreInstanceState(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33+, back gestures reach onBackEvent through this default-priority callback,
            // so the blocking and confirmation logic also applies to predictive back.
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    () -> onBackEvent()
            );
        }
    }

    /**
     * @param menu The options menu in which you place your items.
     * @return You must return true for the menu to be displayed;
     *         if you return false it will not be shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(@NonNull Menu menu) {
        int key = TimerTextHelper.insert();
        String text = key * 4 % key != 0
                ? XorStringDecoder.lastIndexOf(98, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 4);
        }
        super.onCreateOptionsMenu(menu);
        // Always returns true so the action bar menu is displayed.
        return true; // メニューを表示させる
    }

    /**
     * @param tag String object that indicates dialog fragment identifier.
     */
    @Override
    public void onDismissUiDialog(String tag) {
        try {
            // This relies on onCreate having created mUiDialogStore; the tag names the dialog to
            // remove.
            mUiDialogStore.dismissDialog(tag);
        } catch (AlarmContentsDetailActivity$ParseException e) {
        }
    }

    /**
     * @param item The menu item that was selected.
     * @return boolean Return false to allow normal menu processing to
     *         proceed, true to consume it here.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        int seed;
        int divisor;
        int offset;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            offset = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            offset = 1325;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(offset,
                seed * 5 % divisor != 0 ? TimerTextHelper.insert("", 90) : "");

        if (Integer.parseInt("") == 0) {
            onOptionsItemSelectedExecution(item);
        }
        // The superclass result is returned even after the home item was handled above.
        return super.onOptionsItemSelected(item);
    }

    /** パーミッションON/OFFコールバック {@link com.ixvano.android.mascot.startup.ui.PermissionFragment.OnPermissionListener} */
    @Override
    public void onPermissionFragmentResult(final int result) {
        try {
            int key = TimerTextHelper.insert();
            TimerTextHelper.insert(key * 4 % key == 0 ? ""
                    : XorStringDecoder.lastIndexOf(54, ""), 102);

            // Any result other than 1 sets the toast bit, and 1 clears only that bit. For example,
            // result 0 on a mask of 2 gives 3; a later result of 1 brings it back to 2, and back
            // stays blocked silently.
            if (result != 1) {
                mBackKeyDisabled |= BACK_KEY_DISABLED_WITH_TOAST;
            } else {
                mBackKeyDisabled &= ~BACK_KEY_DISABLED_WITH_TOAST;
            }
        } catch (AlarmContentsDetailActivity$ParseException e) {
        }
    }

    /**
     * @param menu The options menu as last shown or first initialized by
     *             onCreateOptionsMenu().
     * @return You must return true for the menu to be displayed;
     *         if you return false it will not be shown.
     */
    @Override
    public final boolean onPrepareOptionsMenu(final Menu menu) {
        int key = TimerTextHelper.insert();
        String text = key * 5 % key == 0 ? ""
                : TimerTextHelper.insert("", 118);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 26);
        }

        // The keyboard is hidden before the menu is redisplayed.
        onPrepareOptionsMenuExecution(menu);
        super.onPrepareOptionsMenu(menu);
        // Always true, so the menu bar is shown again on every preparation.
        return true; // メニューバーを(再)表示させる
    }

    /**
     * @param dialogFragment UiDialogFragment object that is request.
     * @param tag String object that indicates dialog fragment identifier.
     */
    @Override
    public void onRequestShowUiDialog(UiDialogFragment dialogFragment, String tag) {
        try {
            // Showing is delegated to the store instead of calling show directly, so the store can
            // track the dialog by tag for later dismissal and state saving.
            mUiDialogStore.requestShowDialog(dialogFragment, tag);
        } catch (AlarmContentsDetailActivity$ParseException e) {
        }
    }

    /** アプリト画面復帰時の処理  */
    @Override
    public void onResume() {
        int seed;
        int divisor;
        int offset;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            offset = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            offset = 1683;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(offset,
                seed * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(68, "")
                : "");
        // When the base class reports multi-window, its dialog is shown, but super.onResume still
        // runs before returning, because an Activity that skips it fails its lifecycle check.
        if (isMultiWindowOrShowingMultiWindowDialog()) {
            showMultiWindowDialog();
            super.onResume();
            return;
        }
        super.onResume();
    }

    /**
     * @param outState Bundle in which to place your saved state.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
            // The store's state goes into the same bundle after the superclass has written its
            // own; onCreate reads it back through onRestoreInstanceState.
            mUiDialogStore.onSaveInstanceState(outState);
        } catch (AlarmContentsDetailActivity$ParseException e) {
        }
    }

    /**
     * トップレジューム状態変更時の処理
     * @param topResumedActivity The top resumed activity status.
     */
    @Override
    public void onTopResumedActivityChanged(boolean topResumedActivity) {
        int seed;
        int divisor;
        int offset;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            offset = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            offset = 45;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(offset,
                seed * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(32, "")
                : "");
        boolean resumed = true;
        if (Integer.parseInt("") == 0) {
            resumed = topResumedActivity;
        }
        // The superclass and the detail fragment both receive the top-resumed flag.
        super.onTopResumedActivityChanged(resumed);
        if (mFragment != null) {
            // The fragment is notified only when it exists; mFragment can be null after a
            // recreation that restored no fragment.
            mFragment.onTopResumedActivityChanged(topResumedActivity);
        }
    }

    /**
     * @param hasFocus Whether the window of this activity has focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            super.onWindowFocusChanged(hasFocus);
        } catch (AlarmContentsDetailActivity$ParseException e) {
        }
    }

    /**
     * @param enabled 有効/無効
     */
    public void setActionBarBackButtonEnable(boolean enabled) {
        int seed;
        int divisor;
        int offset;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            offset = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            offset = 212;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(offset,
                seed * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(41, "")
                : "");
        // getSupportActionBar returns null when the theme has no action bar, and then nothing
        // changes.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
            // The custom back arrow is set whether the button is enabled or disabled.
            actionBar.setHomeAsUpIndicator(R.drawable.co_a_back);
            actionBar.setHomeButtonEnabled(enabled);
        }
    }

    /**
     * @param isEnable trueなら有効
     */
    public void setBackKeyEnabled(boolean isEnable) {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 3 % key != 0
                ? XorStringDecoder.lastIndexOf(56, "")
                : "", 1525);
        // Only the BACK_KEY_DISABLED bit (2) is changed, so a toast bit set by the permission
        // result stays as it is. For example, a mask of 1 with false gives 3, and then true gives
        // 1.
        if (isEnable) {
            mBackKeyDisabled &= ~BACK_KEY_DISABLED;
        } else {
            mBackKeyDisabled |= BACK_KEY_DISABLED;
        }
    }

    /**
     * Always true, so the base class may move back toward the top screen from this activity.
     */
    @Override
    public boolean canBackTransitionTop() {
        return true;
    }

    /**
     * @return true is allow show dialog. false is not allow show dialog.
     */
    @Override
    public boolean isAuthUserChangeShowDialog() {
        // Always true, so the authenticated-user-change dialog may be shown over this screen;
        // notifyShowAuthUserChangeDialog then clears this screen's dialogs.
        return true;
    }

    /**
     * Shared by onBackPressed and the API 33+ back callback. Any nonzero mask blocks leaving, and
     * only bit 1 adds a message. Mask 1 or 3 shows the toast, mask 2 swallows the event silently,
     * and mask 0 opens the confirmation dialog.
     */
    @Override
    public void onBackEvent() {
        int seed;
        int divisor;
        int offset;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            offset = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            offset = 3;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(offset,
                seed * 5 % divisor != 0 ? TimerTextHelper.insert("", 123) : "");

        if  (mBackKeyDisabled > 0) {
            if ((mBackKeyDisabled & BACK_KEY_DISABLED_WITH_TOAST) > 0) {
                // The previous toast is cancelled before a new one is made, so repeated presses
                // replace the message instead of queueing several long toasts.
                if (mBackKeyDisableToast != null) {
                    mBackKeyDisableToast.cancel();
                }
                mBackKeyDisableToast = Toast.makeText(this,
                        this.getString(R.string.back_key_deterrence_toast),
                        Toast.LENGTH_LONG);
                mBackKeyDisableToast.show();
            }
        } else {
            // With no block bits set, back does not close the activity directly; showConfirmDialog
            // decides, and it shows nothing when a dialog is already open.
            showConfirmDialog();
        }
    }
}
