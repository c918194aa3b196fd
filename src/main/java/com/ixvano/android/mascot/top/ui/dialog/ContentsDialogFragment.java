/*
 * Builds a non-cancelable alert that asks the user to install one of four apps. Its positive
 * button opens that app's download page with an intent built from a download URL string resource.
 * The selected app is held in mRequestApp, which requestShow sets before showing. onCreateDialog
 * reads it twice: first to pick the title and message, then to attach the matching positive-button
 * handler. Three apps handle the click inline, while the fourth hands it to
 * ServiceDialogClickDispatcher, and openDownloadPage exposes the private downloadPage to callers
 * outside the class.
 */
package com.ixvano.android.mascot.top.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.DialogClickDispatcher;
import com.ixvano.android.mascot.configs.ServiceDialogClickDispatcher;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;

/**
 * 必要なアプリ(dポイントクラブ、d払い、マネレコ、地図アプリ)のダウンロードを促すためのダイアログ
 */
public class ContentsDialogFragment extends UiDialogFragment {

    private static final boolean DEBUG = false;

    private static final String CLASS_NAME = "";

    public static final String FRAGMENT_TAG = "";

    // 1: マネレコ, 2: 地図アプリ, 3: dポイントクラブ, 4: d払い
    private int mRequestApp = 2;

    @Override
    public String getFragmentTag() {
        return XorStringDecoder.decode(5, "");
    }

    /**
     * Returns the base dialog instead of the alert in three cases: there is no activity,
     * mRequestApp is outside 1 to 4, or DialogFactory returns a null builder.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final String METHOD_NAME = TimerTextHelper.decode("", 377);

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            // 呼び出し元画面から破棄された場合
            return super.onCreateDialog(savedInstanceState);
        }

        Resources resources = getResources();
        String title;
        String message;
        String posText = null;
        String negText;
        // Cases 1, 3 and 4 share one title and fill the shared message format with the app's
        // display name, while case 2 has its own title and an unformatted message. For example,
        // mRequestApp 3 formats the message with the d point club app name.
        switch (mRequestApp) {
            case 3:
                title = resources.getString(R.string.app_download_recommended_dialog);
                message = resources.getString(R.string.app_download_recommended_dialog_message, resources.getString(R.string.app_download_recommended_dialog_dpoint_club_app_name));
                break;
            case 1:
                title = resources.getString(R.string.app_download_recommended_dialog);
                message = resources.getString(R.string.app_download_recommended_dialog_message, resources.getString(R.string.app_download_recommended_dialog_money_record_app_name));
                break;
            case 4:
                title = resources.getString(R.string.app_download_recommended_dialog);
                message = resources.getString(R.string.app_download_recommended_dialog_message, resources.getString(R.string.app_download_recommended_dialog_dpay_app_name));
                break;
            case 2:
                title = resources.getString(R.string.map_app_download_recommended_dialog);
                message = resources.getString(R.string.map_app_download_recommended_dialog_message);
                break;
            // Any other value, such as 0 or 5, logs a warning and falls back to the base dialog,
            // so no buttons are attached for an unknown app.
            default :
                String warning = TimerTextHelper.decode("", -9);
                MascotLog.warning(warning);
                return super.onCreateDialog(savedInstanceState);
        }

        final AlertDialog.Builder builder = DialogFactory.createDefaultDialog(activity, title, message);
        if (builder == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        // With cancelling off, back presses and outside touches do not close the dialog, so only
        // the two buttons end it.
        setCancelable(false);

        posText = resources.getString(R.string.app_download_recommended_dialog_button_ok);
        negText = resources.getString(R.string.app_download_recommended_dialog_button_cancel);

        // The same mRequestApp value is switched on again, so it must not change between the two
        // switches or the title would not match the button's target. The default branch here is
        // unreachable because the first switch already returned for any other value.
        switch (mRequestApp) {
            case 3:
                builder.setPositiveButton(posText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        final String METHOD_NAME = TimerTextHelper.decode("", 4);
                        // The activity is read again at click time because the fragment may have
                        // been detached since the dialog was built. A null result skips getString
                        // and startActivity, which would throw on a detached fragment.
                        final FragmentActivity activity = getActivity();
                        if (activity == null) {
                        	// 呼び出し元画面から破棄された場合
                        	return;
                        }

                        // startActivity throws ActivityNotFoundException when no installed app can
                        // handle the URL. The catch logs it and lets ToastDialogUtils show the
                        // webview_error_content_no_browser message.
                        try {
                            Uri uri = Uri.parse(getString(R.string.dpoint_club_download_url));
                            Intent intent = new Intent(TimerTextHelper.decode("", 9), uri);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            MascotLog.warning(TimerTextHelper.decode("", 3) + e);
                            ToastDialogUtils.getInstance().showToastOrDialog(activity,
                                    activity, R.string.webview_error_content_no_browser,
                                    true, null);
                        }
                    }
                });
                break;
            case 1:
                builder.setPositiveButton(posText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        final String METHOD_NAME = XorStringDecoder.decode(795, "");
                        final FragmentActivity activity = getActivity();
                        if (activity == null) {
                        	// 呼び出し元画面から破棄された場合
                        	return;
                        }

                        // This handler follows the same flow as the case 3 handler, but uses the
                        // money record download URL.
                        try {
                            Uri uri = Uri.parse(getString(R.string.money_record_download_url));
                            Intent intent = new Intent(XorStringDecoder.decode(4, ""), uri);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            MascotLog.warning(XorStringDecoder.decode(3021, "") + e);
                            ToastDialogUtils.getInstance().showToastOrDialog(activity,
                                    activity, R.string.webview_error_content_no_browser,
                                    true, null);
                        }
                    }
                });
                break;
            case 4:
                // The d payment button delegates to ServiceDialogClickDispatcher, built with this
                // fragment, the activity captured at build time and the app code 4.
                builder.setPositiveButton(posText, new ServiceDialogClickDispatcher(this, activity, 4));
                break;
            case 2:
                builder.setPositiveButton(posText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        final String METHOD_NAME = XorStringDecoder.decode(24, "");
                        final FragmentActivity activity = getActivity();
                        if (activity == null) {
                        	// 呼び出し元画面から破棄された場合
                        	return;
                        }

                        // Unlike cases 1 and 3, the failure path here shows a plain long Toast
                        // instead of going through ToastDialogUtils.
                        try {
                            Uri uri = Uri.parse(getString(R.string.dmap_navigation_download_url));
                            Intent intent = new Intent(XorStringDecoder.decode(319, ""), uri);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            MascotLog.warning(XorStringDecoder.decode(-2, "") + e);
                            Toast.makeText(activity, R.string.webview_error_content_no_browser, Toast.LENGTH_LONG).show();
                        }
                    }
                });
                break;
            default :
                break;
        }
        // Every dialog that gets past the first switch receives the same cancel listener,
        // whichever app was requested.
        builder.setNegativeButton(negText, new DialogClickDispatcher(9));

        return builder.create();
    }

    /**
     * This static bridge forwards to the private downloadPage of the given instance, so a null
     * instance throws NullPointerException.
     */
    public static void openDownloadPage(
    				  ContentsDialogFragment instance, 
    				  FragmentActivity activity, 
    				  DialogInterface dialog, 
    				  int id
    ) {
        instance.downloadPage(activity, dialog, id);
    }

    /**
     * This static wrapper over cancelDialogInternal can be called without a fragment instance.
     */
    public static void cancelDialog(DialogInterface dialog, int id) {
        cancelDialogInternal(dialog, id);
    }

    /**
     * Opens the d payment download URL. The attachment check uses this fragment's own getActivity,
     * but the failure Toast uses the activity argument as its context.
     */
    private void downloadPage(FragmentActivity activity, DialogInterface dialog, int id) {
    	if( getActivity() == null ) {
    		return;
    	}
        try {
            Uri uri = Uri.parse(getString(R.string.dpay_download_url));
            Intent intent = new Intent(TimerTextHelper.decode("", 4), uri);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MascotLog.warning(TimerTextHelper.decode("", -3) + e);
            Toast.makeText(activity, getString(R.string.webview_error_content_no_browser), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * ダイアログを閉じる
     *
     * @param dialog ダイアログ
     */
    private static void cancelDialogInternal(DialogInterface dialog, int id) {
        // A null dialog raises NullPointerException on cancel, which is caught and ignored, so a
        // null argument does nothing.
        try {
            dialog.cancel();
        } catch (NullPointerException e) {
        }
    }

    /**
     * 表示対象のアプリを設定し、表示要求する。
     *
     * @param parentActivity 呼び出し親Activity
     * @param requestApp 表示対象のアプリ
     */
    public void requestShow(@NonNull final Activity parentActivity, final int requestApp) {
        // mRequestApp is set before requestShow(parentActivity) because onCreateDialog reads it
        // when the dialog is built. A NullPointerException from either step is swallowed silently.
        try {
            this.mRequestApp = requestApp;
            requestShow(parentActivity);
        } catch (NullPointerException e) {
            // 処理なし
        }
    }
}
