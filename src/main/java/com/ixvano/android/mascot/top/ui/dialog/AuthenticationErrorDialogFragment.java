/*
 * Shows a non-cancelable authentication-error dialog that first expires the stored cookie through
 * SettingAuthentication and then offers a single positive button. The button is wired through
 * ServiceDialogClickDispatcher, and the public static onPositiveButtonClicked forwards to
 * openTopAndFinish, which launches the top screen by URI and finishes the calling activity.
 */
package com.ixvano.android.mascot.top.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.SettingAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.ServiceDialogClickDispatcher;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.scheme.AppLaunchUriFactory;

/**
 * 認証エラーの場合に表示するダイアログ.<br>
 */
public class AuthenticationErrorDialogFragment extends UiDialogFragment {

    private static final String CLASS_NAME = "";
    private static final boolean DEBUG = false;
    // フラグメントタグ
    public static final String FRAGMENT_TAG = "";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an attached activity there is nothing to clear or build, so the base dialog from
        // super is returned instead.
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        //クッキークリア
        final SettingAuthentication setAuth = new SettingAuthentication();
        // The cookie is expired each time the dialog is created, before the builder is checked, so
        // this happens even when the fallback dialog is returned.
        setAuth.setCookieExpired(activity);

        final AlertDialog.Builder builder =
                DialogFactory.createDefaultDialog(activity, R.string.startup_dialog_autherror_title, R.string.session_id_error_dialog_message);

        if (builder == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        // The dialog is not cancelable, so back presses and outside touches cannot close it and
        // the positive button is the only way out.
        setCancelable(false);

        final Resources resources = getResources();
        final String button = resources.getString(R.string.startup_dialog_autherror_positive);
        builder.setPositiveButton(button, new ServiceDialogClickDispatcher(this, activity, 3));

        return builder.create();
    }

    public static void onPositiveButtonClicked(final AuthenticationErrorDialogFragment fragment, final Activity activity, final DialogInterface dialogInterface, final int which) {
        fragment.openTopAndFinish(activity, dialogInterface, which);
    }

    private void openTopAndFinish(final Activity activity, final DialogInterface dialog, final int which) {
        // トップ画面の起動URIを指定してActivityを起動する。
        final int actionSeed = TimerTextHelper.insert();
        // The action string comes from the helper calls and the data URI from AppLaunchUriFactory
        // called with null, null and false; a boolean extra set to true is then added under a
        // helper-built key.
        final Intent intent = new Intent(TimerTextHelper.insert(actionSeed * 3 % actionSeed == 0
                ? ""
                : TimerTextHelper.insert("", 56), 3),
                AppLaunchUriFactory.createLaunchTopUri(activity, null, null, false));
        final int extraSeed = TimerTextHelper.insert();
        intent.putExtra(TimerTextHelper.insert(extraSeed * 5 % extraSeed != 0
                ? XorStringDecoder.lastIndexOf(36, "")
                : "", 7), true);
        // The activity is started through the fragment before the calling activity is finished, so
        // the new screen is requested while the fragment is still attached.
        startActivity(intent);

        // 呼び出し元のActivityを終了する。
        activity.finish();
    }

    @Override
    public String getFragmentTag() {
        // Returns a tag built from the helper calls, not the FRAGMENT_TAG constant.
        final int seed = TimerTextHelper.insert();
        return TimerTextHelper.insert(seed * 2 % seed != 0
                ? XorStringDecoder.lastIndexOf(8, "")
                : "", 357);
    }
}
