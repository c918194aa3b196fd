/*
 * Hosts a single PartnerAddEditFragment, which shows a WebView, and passes it a URL read from the
 * launching intent. It closes early if the required permissions are missing or the URL is absent.
 * Back input arrives from onBackPressed or, on API 33+, from a registered back callback, and both
 * go through onBackEvent to the fragment. The modal error dialogs route their button to
 * backBehavior, which walks WebView history, then the fragment back stack, then finishes. A
 * DialogStore queues UI dialog requests from fragments and saves, restores and dismisses them with
 * the activity lifecycle.
 */
package com.ixvano.android.mascot.top.ui.menu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.frameworks.dialog.DialogStore;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.dialog.UiDialogFragment;
import com.ixvano.android.mascot.top.util.IntentUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.scheme.AppLaunchUriFactory;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;
import com.ixvano.android.mascot.utils.view.AnimationUtils;

public class PartnerAddEditActivity extends AppCompatBaseActivity implements UiDialogFragment.UiDialogNotifier {

    private static final String CLASS_NAME = "";
    private static final boolean DEBUG = false;

    public static final String STRING_PARTNER_ADD_URL;
    public static final String STRING_PARTNER_EDIT_URL;
    public static final String EXTRA_KEY_PARTNER_URL = "";
    public static final String FINISHED_TRIGGER_ACTIVITY_KEY = "";
    public static final String PARTNER_DISPLAY_URL = "";

    private static final String EXTRA_KEY_STARTUP_ANIMATION = "";

    static {
        int addKey = XorStringDecoder.lastIndexOf();
        // Built once when the class loads, by appending a path from XorStringDecoder to
        // NetworkConfig.FRONT_URL, so it follows whatever front URL the network configuration
        // holds.
        STRING_PARTNER_ADD_URL = NetworkConfig.FRONT_URL +
                XorStringDecoder.lastIndexOf(0x029f,
                        addKey * 3 % addKey != 0
                        ? XorStringDecoder.lastIndexOf(0x12, "")
                        : "");
        int editKey = XorStringDecoder.lastIndexOf();
        // Built the same way as the add URL, from FRONT_URL plus a second decoded path.
        STRING_PARTNER_EDIT_URL = NetworkConfig.FRONT_URL +
                XorStringDecoder.lastIndexOf(0x21,
                        editKey * 5 % editKey == 0
                        ? ""
                        : XorStringDecoder.lastIndexOf(0x32, ""));
    }

    /**
     * Created in onCreate only after the permission check passes, so it stays null when the
     * activity bails out early, and back handling then falls through to the superclass.
     */
    private PartnerAddEditFragment mFragment;
    /**
     * Holds the UI dialogs requested through UiDialogNotifier; it is null until onCreate builds
     * it, which is why every use checks for null.
     */
    private DialogStore mUiDialogStore;

    /**
     * Steps back one level: WebView history first, then the fragment back stack, then the activity
     * itself.
     */
    private void backBehavior() {
        try {
            if (mFragment != null) {
                WebView webView = mFragment.getWebView();
                // With page history, the in-flight load is stopped before going back, and the
                // return skips the back-stack step, so one press undoes exactly one page.
                if (webView.canGoBack()) {
                    webView.stopLoading();
                    webView.goBack();
                    return;
                } else {
                    // The fragment is told about the press, but the method does not return, so the
                    // back-stack check below still runs.
                    mFragment.onBackPressed();
                }
            }

            // バックスタックがある場合はバックスタックを戻る、それ以外の場合はアクティビティを終了する
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStackImmediate();
            } else {
                finish();
            }
        } finally {
        }
    }

    private void dismissAllUiDialog() {
        if (mUiDialogStore != null) {
            mUiDialogStore.dismissAllDialogFragment();
        }
    }

    @Override
    public void finish() {

        // The close transition is applied after super.finish(), because overridePendingTransition
        // only affects a transition that is already pending.
        super.finish();

        // Animation設定
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // API 34 and up use the per-activity close transition helper; older versions fall back
            // to the legacy pending-transition call with no enter animation.
            ActivityTransitions.overrideClosePartnerAddEditWithFinishAnim(PartnerAddEditActivity.this);
        } else {
            overridePendingTransition(0, R.anim.ui_contents_finish_out);
        }
    }

    @Override
    public boolean isShowWhenLockedIfPrivacySettingEnabled() {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 3 % key == 0
                ? ""
                : XorStringDecoder.lastIndexOf(32, ""), 2);
        // Always true, so this screen can be shown over the lock screen when the privacy setting
        // allows it.
        return true;
    }

    @Override
    public boolean isTabletBeltLayout() {
        return false;
    }


    @Override
    public boolean canBackTransitionTop() {
        return true;
    }

    @Override
    public void finishTransitionTop() {

        int key = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(0x5f,
                key * 2 % key == 0
                ? ""
                : TimerTextHelper.insert("", 0x3a));

        // Same close animation as finish(), applied after the superclass handles the move back to
        // the top screen.
        super.finishTransitionTop();

        // Animation設定
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.overrideClosePartnerAddEditWithFinishAnim(PartnerAddEditActivity.this);
        } else {
            overridePendingTransition(0, R.anim.ui_contents_finish_out);
        }
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return true;
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {
        // Open UI dialogs are closed before the auth-user-change dialog is shown, so they do not
        // stack on top of it.
        dismissAllUiDialog();
    }

    @Override
    public void onBackEvent() {
        try {
            // Once the fragment exists, it owns back handling; the framework default is used only
            // when onCreate exited before creating it.
            if (mFragment != null) {
                mFragment.onBackPressed();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    super.onBackEvent();
                } else {
                    super.onBackPressed();
                }
            }
        } finally {
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the legacy back path into onBackEvent, so older and newer Android versions share
        // one handler.
        onBackEvent();
    }    

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Animation設定
        final Intent startupIntent = getIntent();
        // On API 34+ the opening transition comes from the starting intent; older versions keep
        // the default animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AnimationUtils.openOverrideActivityTransition(startupIntent,
                    PartnerAddEditActivity.this);
        }

        // 必要な権限が付与されているかどうかの確認
        if (!AppUtils.isGrantedRequiredPermissionsWithExactAlarm(this)) {
            // 権限がない場合はTOP画面に遷移して終了する
            startActivity(IntentUtils.createLaunchTopIntent(this, false));
            finish();
            return;
        }
        setContentView(R.layout.partneraddandlist_activity);

        mFragment = new PartnerAddEditFragment();
        final Intent partnerIntent = getIntent();
        int extraKey = TimerTextHelper.insert();
        // The partner URL is read from the intent under a key built through TimerTextHelper; null
        // or empty leads to the error branch below.
        final String partnerUrl = partnerIntent.getStringExtra(TimerTextHelper.insert(
                extraKey * 4 % extraKey == 0
                ? ""
                : TimerTextHelper.insert("", 125), 3));
        int storeKey = TimerTextHelper.insert();
        mUiDialogStore = new DialogStore(getSupportFragmentManager(), TimerTextHelper.insert(
                storeKey * 3 % storeKey != 0
                ? XorStringDecoder.lastIndexOf(110, "")
                : "", 151));
        // Dialogs saved by onSaveInstanceState are restored and then dismissed at once, so a
        // recreated activity starts with no leftover dialogs.
        mUiDialogStore.onRestoreInstanceState(savedInstanceState);
        dismissAllUiDialog();

        if (partnerUrl == null || partnerUrl.isEmpty()) {
            // URLが空の場合はエラーを表示して終了する
            ToastDialogUtils toastDialogUtils = ToastDialogUtils.getInstance();
            int resId = R.string.app_start_error_toast;
            int messageId = resId;

            // The helper's return value decides the path: when it is not 1 the activity finishes
            // here, and otherwise it finishes from the close listener once the user dismisses the
            // dialog.
            if (toastDialogUtils.showToastOrDialog(this, this, messageId, true,
                    new ToastDialogUtils.ToastDialogCloseListener() {
                        @Override
                        public void onCloseDialog() {
                            try {
                                PartnerAddEditActivity.this.finish();
                            } finally {
                            }
                        }
                    }) != 1) {
                finish();
            }
        }

        Bundle bundle = new Bundle();
        int argKey = TimerTextHelper.insert();
        // The URL, even a null one, is handed to the fragment as an argument under a key built by
        // TimerTextHelper.
        bundle.putString(TimerTextHelper.insert(
                argKey * 5 % argKey != 0
                ? TimerTextHelper.insert("", 1)
                : "", 4),
                partnerUrl);
        mFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the commit go through even after state has been saved; the
        // replace can then be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.base_content, mFragment, null)
                .commitAllowingStateLoss();
        // Android 13(API 33)以上は、戻るボタン押下時のOnBackInvokedCallbackを登録
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33+ back gestures come through the dispatcher callback instead of
            // onBackPressed, and they are routed into the same onBackEvent.
            SystemApiHelper.registerDownloadFallbackBackCallback(getOnBackInvokedDispatcher(),
                    () -> onBackEvent());
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();

            // 表示されているダイアログを閉じる
            dismissAllUiDialog();
        } finally {
        }
    }

    @Override
    public void onDismissUiDialog(final String tag) {
        if (mUiDialogStore != null) {
            mUiDialogStore.dismissDialog(tag);
        }
    }

    @Override
    public void onRequestShowUiDialog(final UiDialogFragment dialogFragment,
            final String tag) {
        try {
            // Requests made while paused are dropped, not queued, so no fragment transaction is
            // attempted after the activity has stopped.
            if (isPause() == false && mUiDialogStore != null) {
                mUiDialogStore.requestShowDialog(dialogFragment, tag);
            }
        } finally {
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        int key = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(0x01ef,
                key * 3 % key != 0
                ? TimerTextHelper.insert("", 0x2b)
                : "");

        super.onRestoreInstanceState(savedInstanceState);
        // Restores the fragment's finished-trigger flag written by onSaveInstanceState; mFragment
        // is already set because onCreate runs before this callback.
        if (null != savedInstanceState) {
            if ((null != mFragment)) {
                int flagKey = XorStringDecoder.lastIndexOf();
                mFragment.setFinishedTriggerActivity(savedInstanceState.getBoolean(
                        XorStringDecoder.lastIndexOf(70,
                                flagKey * 2 % flagKey != 0
                                ? XorStringDecoder.lastIndexOf(21, "")
                                : "")));
            }
        }
    }

    @Override
    public void onResume() {
        try {
            // In multi-window mode the warning dialog is requested first; both paths call
            // super.onResume() exactly once.
            if (isMultiWindowOrShowingMultiWindowDialog()) {
                showMultiWindowDialog();
                super.onResume();
                return;
            }
            super.onResume();
        } finally {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mUiDialogStore != null) {
            // Lets the dialog store write its pending dialogs into the same bundle that onCreate
            // later hands back to onRestoreInstanceState.
            mUiDialogStore.onSaveInstanceState(outState);
        }
        if (null != mFragment) {
            int flagKey = XorStringDecoder.lastIndexOf();
            // Saves whether the fragment was marked as the finished trigger, so the flag survives
            // recreation.
            outState.putBoolean(XorStringDecoder.lastIndexOf(186,
                    flagKey * 2 % flagKey == 0
                    ? ""
                    : XorStringDecoder.lastIndexOf(42, "")),
                    mFragment.isFinishedTriggerActivity());
        }
    }

    /**
     * Shows a modal dialog that only its positive button can close: outside touches and the back
     * key are both ignored.
     */
    private void showErrorDialogModal(
            final DialogInterface.OnClickListener listener,
            final String title,
            final String message,
            final String positive) {
        android.app.AlertDialog.Builder dialogBuilder =
                DialogFactory.createDefaultDialog(this, title, message);
        // When the factory returns no builder, nothing is shown and the listener is never
        // attached.
        if (dialogBuilder != null) {
            if (listener != null) {
                dialogBuilder.setPositiveButton(positive,
                        listener);
            }

            // Below API 33 a key listener swallows the back key; from 33 on an empty back callback
            // on the dialog's own dispatcher does the same.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                dialogBuilder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
            }
            AlertDialog dialog = dialogBuilder.create();
            dialog.setCanceledOnTouchOutside(false);
            // Android 13(API 33)以上は、戻るボタン押下時のOnBackInvokedCallbackを登録（戻る操作は無視する）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                SystemApiHelper.registerAlarmTopBackCallback(dialog.getOnBackInvokedDispatcher(), () -> {
                });
            }
            dialog.show();
        }
    }

    /** The disconnect dialog's back callback (alarm.BackInvokedRouter 27): the back key is ignored. */
    public static void doNothing() {
    }

    public void showDisconnectDialogStartLauncher() {
    	
    	// Pressing the button steps back exactly as a back press would, through WebView history,
    	// then back stack, then finish.
    	final DialogInterface.OnClickListener listener = (dialog, which) -> backBehavior();
    	String title = getString(R.string.startup_dialog_autherror_title);
        String positive = getString(R.string.startup_dialog_autherror_positive);
        showErrorDialogModal(listener, 
        		title,
                getString(R.string.startup_commonid_errorAuth),
                positive);
    }

    public void showErrorDialogStartLauncher() {
    	
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 3 % key != 0
                ? XorStringDecoder.lastIndexOf(71, "")
                : "", 113);

        // The button starts the top screen with a launch URI from AppLaunchUriFactory and a
        // boolean extra set to true, then finishes this activity, so the top screen replaces it.
        final DialogInterface.OnClickListener listener = (dialog, which) -> {
            int actionKey = XorStringDecoder.lastIndexOf();
            final Intent launchTopIntent = new Intent(XorStringDecoder.lastIndexOf(2385,
                    actionKey * 4 % actionKey != 0
                    ? TimerTextHelper.insert("", 38)
                    : ""),
                    AppLaunchUriFactory.createLaunchTopUri(this, null, null, false));
            int extraKey = XorStringDecoder.lastIndexOf();
            launchTopIntent.putExtra(XorStringDecoder.lastIndexOf(-23,
                    extraKey * 4 % extraKey != 0
                    ? XorStringDecoder.lastIndexOf(34, "")
                    : ""), true);
            startActivity(launchTopIntent);
            finish();
        };
    	String title = getString(R.string.session_id_error_dialog_title);
        String positive = getString(R.string.startup_dialog_autherror_positive);
        showErrorDialogModal(listener, 
        		title,
                getString(R.string.session_id_error_dialog_message),
                positive);
    }

    public void showFinishDialogStartLauncher(int returnCode) {
    	String message;

        // Only -12 selects the no-ID end message; any other code, such as 0, gets the
        // ID-acquisition message.
        if (returnCode == -12) {
            message = getString(R.string.startup_commonid_end_noid);
        } else {
            message = getString(R.string.startup_commonid_startAuth_getid);
        }
        // アプリ内のアクティビティスタックを削除する
        final DialogInterface.OnClickListener listener =
                (dialog, which) -> ApplicationContext.removeAllActivityStack();
        String title = getString(R.string.startup_dialog_autherror_title);
        String positive = getString(R.string.startup_dialog_autherror_positive);
        showErrorDialogModal(listener,
                title,
                message,
                positive);
    }

    // ---- entry points of PartnerAddEditDialogListener

    /** The finish dialog was answered: the app's activity stack is cleared. */
    public static void onFinishDialogClick(DialogInterface dialog, int which) {
        // Same effect as the positive button in showFinishDialogStartLauncher.
        ApplicationContext.removeAllActivityStack();
    }

    /** The sign-in error dialog was answered: the screen goes back. */
    static void onDisconnectDialogClick(PartnerAddEditActivity activity, DialogInterface dialog, int which) {
        // Walks back through the same WebView history and back-stack order as a normal back press.
        activity.backBehavior();
    }

    /** The error dialog was answered: the screen closes. */
    static void onErrorDialogClick(PartnerAddEditActivity activity, DialogInterface dialog, int which) {
        // Closes with the finish() override, so the close animation is applied.
        activity.finish();
    }
}
