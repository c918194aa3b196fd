/*
 * Shows a non-cancelable alert about opt-out whose only button, OK, clears the activity stack and
 * opens the app's top screen through a URI from AppLaunchUriFactory. showDialog adds a new
 * instance to the activity's support FragmentManager under a tag. isShowingDialog looks a fragment
 * up by tag and checks that its Dialog exists and is showing, so it finds only a dialog that was
 * added under the same tag. The OK listener is a DialogClickDispatcher, and the static
 * onPositiveButtonClick relay is the public way into the private click handler.
 */
package com.ixvano.android.mascot.optout.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.delegate.DialogClickDispatcher;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.dialog.AllowingStateLossDialogFragment;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.scheme.AppLaunchUriFactory;

/**
 *  オプトアウトを通知するダイアログ
 */
public class OptOutNotifyDialogFragment extends AllowingStateLossDialogFragment {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private static final String FRAGMENT_TAG = "";

    /**
     *  OKボタン押下処理への中継
     */
    public static void onPositiveButtonClick(OptOutNotifyDialogFragment fragment, DialogInterface dialog, int which) {
        fragment.handlePositiveClick(dialog, which);
    }

    /**
     *  オプトアウトダイアログが表示されているかどうか
     *
     * @param activity 親管理クラス
     * @return ダイアログ表示の有無の結果
     */
    public static boolean isShowingDialog(AppCompatActivity activity) {
        // A null activity counts as no dialog showing rather than raising an error.
        if (activity == null) {
            return false;
        }
        FragmentManager fm;
        int i;
        int i2;
        if (Integer.parseInt("") != 0) {
            i = 11;
            fm = null;
            i2 = 256;
        } else {
            fm = activity.getSupportFragmentManager();
            i2 = 299;
            i = 2;
        }
        int i3;
        int i4;
        if (i != 0) {
            i3 = i2 / 53;
            i4 = XorStringDecoder.lastIndexOf();
        } else {
            i4 = 1;
            i3 = 1;
        }
        // Returns null if the dialog was never added or has already been removed, which gives
        // false below.
        Fragment fragment = fm.findFragmentByTag(XorStringDecoder.lastIndexOf(i3, i4 * 4 % i4 != 0 ? XorStringDecoder.lastIndexOf(91, "") : ""));
        if (fragment == null) {
            return false;
        }
        // Any fragment stored under this tag must be this class, or the cast throws
        // ClassCastException.
        Dialog dialog = ((OptOutNotifyDialogFragment) fragment).getDialog();
        // The fragment can exist while its Dialog is not yet created or already dismissed, and
        // both cases count as not showing.
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        return true;
    }

    private void handlePositiveClick(DialogInterface dialog, int which) {
        onClickPositiveButton();
    }

    private void onClickPositiveButton() {
        // After the fragment is detached getActivity returns null, and the click then does
        // nothing.
        Context activity = getActivity();
        if (activity == null) {
            return;
        }
        Context applicationContext = activity.getApplicationContext();
        // The stack is cleared before the top screen opens, so Back cannot return to the screens
        // under the dialog.
        ApplicationContext.removeAllActivityStack();
        Intent intent = null;
        // アプリトップを表示させる
        Uri createLaunchTopUri = AppLaunchUriFactory.createLaunchTopUri(applicationContext, null, null, false);
        int i;
        Intent intent2 = new Intent(XorStringDecoder.lastIndexOf(-2, (i = XorStringDecoder.lastIndexOf()) * 3 % i == 0 ? "" : XorStringDecoder.lastIndexOf(32, "")), createLaunchTopUri);
        if (Integer.parseInt("") == 0) {
            // 268468224 is 0x10008000, FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
            // FLAG_ACTIVITY_CLEAR_TASK (0x8000). A new task is needed to start an activity from an
            // application context, and the old task is cleared.
            intent2.addFlags(268468224);
            intent = intent2;
        }
        applicationContext.startActivity(intent);
    }

    public static void showDialog(AppCompatActivity activity) {
        if (activity == null) {
            return;
        }
        // A new instance is created on every call with no check for an existing one, so callers
        // can use isShowingDialog first to avoid duplicates.
        AllowingStateLossDialogFragment fragment = new OptOutNotifyDialogFragment();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        int i = XorStringDecoder.lastIndexOf();
        fragment.show(supportFragmentManager, XorStringDecoder.lastIndexOf(136, i * 3 % i == 0 ? "" : TimerTextHelper.insert("", 94)));
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        int i;
        int i2;
        if (Integer.parseInt("") != 0) {
            i = 1;
            i2 = 1;
        } else {
            i = R.string.opt_out_dialog_title;
            i2 = R.string.opt_out_dialog_message;
        }
        // The factory builder supplies the title and message. If it returns null, the base class
        // dialog is used, with no OK button.
        AlertDialog.Builder createDefaultDialog = DialogFactory.createDefaultDialog(activity, i, i2);
        if (createDefaultDialog == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        createDefaultDialog.setPositiveButton(R.string.opt_out_dialog_ok, new DialogClickDispatcher(this, 10));
        int i3;
        if (Integer.parseInt("") != 0) {
            i3 = 4;
        } else {
            // The builder stops Back and outside touches from closing the dialog itself, and the
            // fragment-level setCancelable below does the same for the DialogFragment, so OK is
            // the only way out.
            createDefaultDialog.setCancelable(false);
            i3 = 2;
        }
        (i3 != 0 ? this : null).setCancelable(false);
        return createDefaultDialog.create();
    }
}
