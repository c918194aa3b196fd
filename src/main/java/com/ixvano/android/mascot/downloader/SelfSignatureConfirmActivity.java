/*
 * Shows an alert dialog on each resume asking whether a download should go on after a certificate
 * error, and acts on the answer. Accepting copies HttpsURLConnection's current default hostname
 * verifier and socket factory into DownloaderUtils, then restarts MascotDownloaderService for the
 * intent's data URI. Rejecting or cancelling only closes the activity and sends its task to the
 * back. Key events on the dialog pass through onKey, which consumes HOME, MENU and SEARCH.
 */
package com.ixvano.android.mascot.downloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.download.DownloaderUtils;
import com.ixvano.android.mascot.chara.download.MascotDownloaderService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import javax.net.ssl.HttpsURLConnection;

/**
 * Dialog asking whether to continue the download despite a certificate error.
 */
public class SelfSignatureConfirmActivity extends Activity implements DialogInterface.OnKeyListener {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        MascotLog.debug(TimerTextHelper.insert("", 5));
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        final String action = intent.getAction();
        // When the launching intent's action matches this value, the activity finishes at once.
        // The rest of onCreate still runs, since finish only schedules the close.
        if (DcmLog.subSequence(4, "").equals(action)) {
            finish();
        }
        MascotLog.debug(DcmLog.subSequence(5, ""));
    }

    @Override
    public final void onResume() {
        MascotLog.debug(DcmLog.subSequence(5, ""));
        super.onResume();
        // The layout and dialog are built again on every resume, so the dialog reappears each time
        // the activity returns to the foreground.
        setContentView(R.layout.mascot_downloader_dialog);
        final Resources res = getResources();
        final String title = res.getString(
                R.string.downloader_certificate_error);
        final String message = res.getString(
                R.string.downloader_certificate_continue);
        final String ok = res.getString(
                R.string.downloader_button_ok);
        final String cancel = res.getString(
                R.string.downloader_button_cancel);
        final AlertDialog dialog = new AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setCancelable(true)
        .setPositiveButton(ok, new android.content.DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(
                    final DialogInterface dialog,
                    final int whichButton) {
                // The verifier and socket factory are stored before the service is started, so
                // they are already in place when the restarted download begins.
                DownloaderUtils.setDefaultVerifier(
                        HttpsURLConnection.getDefaultHostnameVerifier());
                DownloaderUtils.setDefaultSocketFactory(
                        HttpsURLConnection.getDefaultSSLSocketFactory());
                // Re-starting
                final Intent intent = new Intent(
                        SelfSignatureConfirmActivity.this,
                        MascotDownloaderService.class);
                // Reusing the launching intent's data makes the service download the same target
                // again.
                intent.setData(getIntent().getData());
                intent.setAction(DownloaderUtils.ACTION_DOWNLOAD);
                intent.putExtra("", true);
                getApplicationContext().startService(
                        intent);
                dialog.dismiss();
                finish();
                // Passing true moves the whole task to the back, so the screen this activity was
                // opened from is not brought forward.
                moveTaskToBack(true);
            }
        })
        .setNegativeButton(cancel, new android.content.DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(
                    final DialogInterface dialog,
                    final int whichButton) {
                // Rejecting leaves the DownloaderUtils cancel flag untouched, while cancelling and
                // HOME both set it to false.
                finish();
                moveTaskToBack(true);
            }
        })
        .create();
        // Runs when the dialog is cancelled, for example by BACK. onKey does not consume BACK and
        // the dialog is cancelable.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(
                    final DialogInterface dialog) {
                MascotLog.info("");
                DownloaderUtils.setCancelFlg(
                        false);
                dialog.dismiss();
                finish();
                moveTaskToBack(true);
            }
        });
        dialog.setOnKeyListener(this);
        dialog.show();
        MascotLog.debug(DcmLog.subSequence(4, ""));
    }

    /**
     * Returns true to consume a key and false to hand it to the dialog's default handling. HOME is
     * matched on any key action, but MENU and SEARCH only on ACTION_DOWN. Their ACTION_UP events
     * fall to the else branch and return false.
     */
    @Override
    public final boolean onKey(
            final DialogInterface dialog,
            final int keyCode,
            final KeyEvent event) {
        boolean ret = true;

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            MascotLog.info(TimerTextHelper.insert("", 3));
            DownloaderUtils.setCancelFlg(
                    false);
        } else if ((keyCode == KeyEvent.KEYCODE_MENU)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            MascotLog.info(TimerTextHelper.insert("", 3));
            Toast toast = Toast.makeText(
                    this,
                    getResources().getString(
                            R.string.view_info_menu_key_non_correspondence),
                            Toast.LENGTH_SHORT);
            toast.show();
        } else if ((keyCode == KeyEvent.KEYCODE_SEARCH)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            MascotLog.info(TimerTextHelper.insert("", 2));
            Toast toast = Toast.makeText(
                    this,
                    getResources().getString(
                            R.string.view_info_search_key_non_correspondence),
                            Toast.LENGTH_SHORT);
            toast.show();
        } else {
            ret = false;
        }
        return ret;
    }

}
