/*
 * Runs a one-shot download gate: onCreate checks the launch intent's action, keeps its data URI,
 * starts listening to radio signal strength and starts AomService. onResume then runs a fixed
 * chain of checks: multi-window, permissions, metered data saver, battery saver and SD card. The
 * first check that fails shows a dialog and returns. When all pass, a confirmation dialog appears,
 * and accepting it starts MascotDownloaderService with the stored URI. The current dialog is kept
 * in mAlertDialog and the signal level in sRadioStrength. onPause finishes the activity, so each
 * flow lasts only while the screen stays in front.
 */
package com.ixvano.android.mascot.chara.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.telephony.CellSignalStrength;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.frameworks.dialog.MultiWindowDialog;
import com.ixvano.android.mascot.frameworks.util.SDCard;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.io.File;
import java.util.List;

public class MascotDownloader extends Activity implements DialogInterface.OnKeyListener {
    /**
     * Latest signal level, written by updateRadioStrength from either listener and read by the
     * confirm button. A value above 0 starts the download, exactly 0 shows the out-of-range
     * dialog, and a negative value matches neither branch. Because it is static, it keeps its
     * value across activity instances and starts at 0 until the first callback arrives.
     */
    static int sRadioStrength;
    /**
     * Holds whichever dialog onResume or outRangeDialog last created. Most button and cancel
     * handlers dismiss through this field rather than through their own dialog parameter, so they
     * act on the dialog that is current at click time.
     */
    AlertDialog mAlertDialog = null;
    private static final String DATASAVER_WHITELIST_PERMISSIONS_URI = "";
    private Toast mNoMenuKeyToast;
    private Toast mNoSearchKeyToast;
    private Uri mUri;
    /**
     * Set the first time the multi-window dialog is shown and never reset by this class. From then
     * on, isMultiWindowOrShowingMultiWindowDialog returns true for the rest of this instance.
     */
    private AlertDialog mMultiWindowDialog = null;
    /**
     * Only assigned on devices that have a SIM, so code that uses it must sit behind the same
     * DeviceUtils check.
     */
    private TelephonyManager mTelMan;
    private TelephonyCallback mTelephonyCallback = null;
    /**
     * Signal listener used below API 31, where TelephonyManager.listen is the registration path.
     * Any NullPointerException from the framework or from updateRadioStrength is dropped, so
     * sRadioStrength simply keeps its previous value.
     */
    private PhoneStateListener mPhonStateListener = new PhoneStateListener() {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            try {
                super.onSignalStrengthsChanged(signalStrength);
                updateRadioStrength(signalStrength);
            } catch (NullPointerException e) {

            }
        }
    };
    private static final String CLASS_NAME = "";

    /**
     * Picks the source by API level. On API 29 and later it takes the ASU level of the first
     * CellSignalStrength. For example, a list holding one cell at ASU 20 sets sRadioStrength to
     * 20. An empty list or a null first entry leaves the old value untouched. Older releases use
     * the GSM signal strength directly.
     */
    private void updateRadioStrength(SignalStrength signalStrength) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<CellSignalStrength> cellStrengs = signalStrength.getCellSignalStrengths();
            if ((cellStrengs != null) && (!cellStrengs.isEmpty()) && (null != cellStrengs.get(0))) {
                sRadioStrength = cellStrengs.get(0).getAsuLevel();
            }
        } else {
            sRadioStrength = signalStrength.getGsmSignalStrength();
        }
    }

    /**
     * TelephonyCallback variant, used on API 31 and later. onCreate registers it with the main
     * executor, so updates land on the main thread, the same thread that reads sRadioStrength in
     * the confirm button handler.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    public class DownloadSignalStrengthLitener extends
            TelephonyCallback implements TelephonyCallback.SignalStrengthsListener {
        /**
         * Private constructor: only this activity creates the callback, in onCreate.
         */
        private DownloadSignalStrengthLitener() {
        }

        @Override
        public void onSignalStrengthsChanged(@NonNull SignalStrength strength) {
            // A NullPointerException inside the update is swallowed, so the last known strength
            // stays in effect.
            try {
                updateRadioStrength(strength);
            } catch (NullPointerException e) {
                // onSignalStrengthsChanged内でnull参照された場合、例外をキャッチする。
                return;
            }

        }
    }

    /**
     * マルチウィンドウ中であるかどうか判定する
     *
     * @return マルチウィンドウ中またはマルチウィンドウダイアログ表示中：true、それ以外：false
     */
    public boolean isMultiWindowOrShowingMultiWindowDialog() {
        // The result stays true once the multi-window dialog exists, even after the window leaves
        // multi-window mode. onResume uses this to keep the download blocked for the rest of this
        // instance.
        TimerTextHelper.insert("", 54);
        /* マルチウィンドウ切り替えダイアログ表示中 */
        return isInMultiWindowMode() || mMultiWindowDialog != null;
    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
        // A NullPointerException thrown by the framework during a configuration change is ignored,
        // and the activity keeps running.
        try {
            super.onConfigurationChanged(config);
        } catch (NullPointerException e) {
            return;
        }
    }

    /**
     * The order matters here. The add-on check and the action check can each finish the activity
     * early. Only a launch that passes both stores the URI, prepares the key toasts and starts
     * AomService.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent aomIntent = getIntent();
        // The extra is read only on API 34 and later with a non-null intent. It defaults to 2 when
        // absent, and only a value of exactly 1 leads to the extra call on this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && aomIntent != null) {
            int val = aomIntent.getIntExtra(XorStringDecoder.lastIndexOf(-98, ""), 2);
            if (val == 1) {
                androidx.privacysandbox.ads.adservices.measurement.a_2.B(this);
            }
        }
        // When the add-on application check in AppUtils is true, the activity shows a toast and
        // ends. This happens before any signal listener is registered or any service is started.
        if (AppUtils.isDocomoAddonApplication(getApplicationContext())) {
            Toast.makeText(this, R.string.function_disable_toast, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Devices without a SIM register no listener. The confirm button starts the download for
        // them without consulting sRadioStrength.
        if (!DeviceUtils.isNoSimTerminal()) {
            mTelMan = (TelephonyManager) getSystemService(XorStringDecoder.lastIndexOf(2773, ""));
            // API 31 and later use registerTelephonyCallback. Older releases fall back to listen
            // with the signal-strength flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mTelephonyCallback = new DownloadSignalStrengthLitener();
                mTelMan.registerTelephonyCallback(getMainExecutor(), mTelephonyCallback);
            } else {
                mTelMan.listen(mPhonStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        }

        Intent intent = getIntent();
        final String action = intent.getAction();
        // The constant sits on the left of equals, so a null action also fails the check and
        // finishes the activity instead of throwing.
        if (! XorStringDecoder.lastIndexOf(5, "").equals(action))
        {
            finish();
            return;
        }
        // The URI may be null. It is stored unchanged and later set as the data of the download
        // service intent.
        Uri uri = intent.getData();
        mUri = uri;

        // メッセージ表示
        makeToast();
        // Aomサービス起動
        startAomService();
    }

    /**
     * Nulling the toasts makes the null checks in onKey skip showing them if a key arrives during
     * teardown.
     */
    @Override
    public final void onDestroy() {
        try {
            super.onDestroy();
            mNoMenuKeyToast = null;
            mNoSearchKeyToast = null;
        } catch (NullPointerException e) {
            return;
        }
    }

    /**
     * Every dialog that registers this listener is built with setCancelable(false). HOME is
     * consumed in every case. MENU and SEARCH are consumed only on ACTION_DOWN, where they show a
     * toast if one exists. Every other key, and the UP events of MENU and SEARCH, returns false
     * and is left to the dialog's default handling.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            MascotLog.info(TimerTextHelper.insert("", 4));
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
            MascotLog.info(TimerTextHelper.insert("", 51));
            if (mNoMenuKeyToast != null) {
                mNoMenuKeyToast.show();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getAction() == KeyEvent.ACTION_DOWN) {
            MascotLog.info(TimerTextHelper.insert("", 999));
            if (mNoSearchKeyToast != null) {
                mNoSearchKeyToast.show();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
            // A new intent is handled by relaunching rather than by replacing getIntent. The copy
            // is pinned to this class with no selector, and the URI-grant flags are removed before
            // startActivity, so the relaunch does not pass the caller's URI grants on.
            Intent relaunchIntent = new Intent(intent);
            relaunchIntent.setSelector(null);
            relaunchIntent.setClass(this, MascotDownloader.class);
            relaunchIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            startActivity(relaunchIntent);
        } catch (NullPointerException e) {
            return;
        }
    }

    /**
     * The activity never outlives losing the foreground. The dialog is dismissed and the activity
     * finishes, so leaving for settings or the permission screen, for example, ends this flow.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        // On API 34 and later, a separate call on this activity replaces the
        // overridePendingTransition(0, 0) used on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            androidx.privacysandbox.ads.adservices.measurement.a_2.t(this);
        } else {
            int enterAnimation = 0;
            int exitAnimation = 0;
            overridePendingTransition(enterAnimation, exitAnimation);
        }
        finish();
    }

    @Override
    public final void onResume() {
        String errorTitle;
        String okBtn, downloadOkBtn, cancelBtn;
        String noSdcardMsg, downloadBeginMsg, stIsService;
        String nextBtn, noPermissionMsg, dataSaverMsg, batterySaverMsg;

        // マルチウィンドウの時は、ダイアログを表示してダウンロードは不可とする。
        if (isMultiWindowOrShowingMultiWindowDialog()) {
            // マルチウィンドウダイアログが未表示の場合のみ表示する
            if (mMultiWindowDialog == null) {
                mMultiWindowDialog = MultiWindowDialog.showMultiWindowDialog(this);
            }
            // super.onResume must still run on this early return; Activity requires it on every
            // path.
            super.onResume();
            return;
        } else {
            super.onResume();
        }

        // Resources取得
        Resources res = getResources();
        // メッセージ・ボタン文言
        errorTitle = res.getString(R.string.downloader_error_check_dialog_title);
        okBtn = res.getString(R.string.downloader_button_ok);
        downloadOkBtn = res.getString(R.string.downloader_button_download_ok);
        cancelBtn = res.getString(R.string.downloader_button_cancel);
        noSdcardMsg = res.getString(R.string.downloader_error_no_sdcard);
        downloadBeginMsg = res.getString(R.string.downloader_info_download_begin);
        stIsService = res.getString(R.string.downloader_already_started);
        nextBtn = res.getString(R.string.downloader_button_next);
        noPermissionMsg = res.getString(R.string.downloader_error_no_permission);
        dataSaverMsg = res.getString(R.string.downloader_error_enabled_datasaver);
        batterySaverMsg = res.getString(R.string.downloader_error_enabled_batterysaver);
        // Effectively final copy of the OK label, so the nested already-running dialog listener
        // can use it.
        final String stYes = okBtn;

        // Permission判定
        if (!AppUtils.isGrantedRequiredPermissions(this, false)) {
            // First check: missing permissions show a dialog whose Next button hands the flow to
            // RequestPermissionActivity.
            AlertDialog.Builder builder = DialogFactory
                    .createDefaultDialog(this, "", noPermissionMsg);
            builder.setCancelable(false);
            builder.setPositiveButton(nextBtn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MascotLog.info(TimerTextHelper.insert("", 2709));

                    // 権限要求画面へ遷移する
                    Intent intent = new Intent(getIntent());
                    // The copy keeps the original action and data URI. Clearing all flags drops
                    // whatever launch flags the incoming intent carried before it is retargeted.
                    intent.setFlags(0);   // いったんクリア
                    intent.setClass(MascotDownloader.this, RequestPermissionActivity.class);
                    // The extra carries this class's canonical name alongside the copied intent.
                    intent.putExtra(TimerTextHelper.insert("", -25), MascotDownloader.class.getCanonicalName());
                    startActivity(intent);
                    // ダイアログを閉じる
                    mAlertDialog.dismiss();
                    finish();
                }
            });
            builder.setNegativeButton(cancelBtn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String log = XorStringDecoder.lastIndexOf(92, "");
                    MascotLog.info(log);
                    mAlertDialog.dismiss();
                    finish();
                }
            });
            mAlertDialog = builder.create();
            // AlertDialog のメンバに cancel 時の処理を追加する
            mAlertDialog.setOnCancelListener(
                    new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            try {
                                String log = TimerTextHelper.insert("", 3);
                                MascotLog.info(log);
                                mAlertDialog.dismiss();
                                finish();
                            }
                            catch (NullPointerException e) {
                                return;
                            }
                        }
                    });
            // AlertDialog のメンバにキー入力の処理を追加する
            mAlertDialog.setOnKeyListener(this);
            // ダイアログを表示
            mAlertDialog.show();
            return;
        }

        // Data saver only blocks the download when the active network is metered and background
        // data is restricted. For example, an unmetered Wi-Fi network with data saver on passes
        // this check.
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(XorStringDecoder.lastIndexOf(4, ""));
        // データセーバー 判定
        if (cm.isActiveNetworkMetered() &&
                (cm.getRestrictBackgroundStatus() ==
                        ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED)) {

            // データセーバーの設定を有効にしている場合は、エラーダイアログを表示する
            AlertDialog.Builder builder = DialogFactory
                    .createDefaultDialog(this, errorTitle, dataSaverMsg);
            builder.setCancelable(false);
            builder.setPositiveButton(okBtn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        MascotLog.info(TimerTextHelper.insert("", 4));
                        // データセーバーの設定画面へ遷移する（メインタスクとして表示する）
                        String appPackageName = getApplicationContext().getPackageName();
                        // The settings intent's URI is a fixed prefix followed by this package
                        // name. The flags below open it as a new, cleared task, separate from this
                        // activity.
                        Intent intent = new Intent(TimerTextHelper.insert("", 88),
                                Uri.parse(TimerTextHelper.insert("", 5) + appPackageName));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        // ダイアログを閉じる
                        mAlertDialog.dismiss();
                        finish();
                    }
                    catch (NullPointerException e) {
                        return;
                    }
                }
            });
            builder.setNegativeButton(cancelBtn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String log = XorStringDecoder.lastIndexOf(27, "");
                    MascotLog.info(log);
                    mAlertDialog.dismiss();
                    finish();
                }
            });
            mAlertDialog = builder.create();
            // AlertDialog のメンバに cancel 時の処理を追加する
            mAlertDialog.setOnCancelListener(
                    new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            String log = TimerTextHelper.insert("", 667);
                            MascotLog.info(log);
                            mAlertDialog.dismiss();
                            finish();
                        }
                    });

            // AlertDialog のメンバにキー入力の処理を追加する
            mAlertDialog.setOnKeyListener(this);
            // ダイアログを表示
            mAlertDialog.show();
            return;
        }

        // Power saver 判定
        PowerManager pm = (PowerManager) getSystemService(XorStringDecoder.lastIndexOf(6, ""));
        // Battery saver is checked only after data saver passes. Its OK button opens a settings
        // screen, again in a new cleared task.
        if (pm.isPowerSaveMode()) {
            // Battery saverの設定を有効にしている場合は、エラーダイアログを表示する
            AlertDialog.Builder builder = DialogFactory
                    .createDefaultDialog(this, errorTitle, batterySaverMsg);
            builder.setCancelable(false);
            builder.setPositiveButton(okBtn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String log = XorStringDecoder.lastIndexOf(114, "");
                    MascotLog.info(log);
                    // 設定画面へ遷移する（メインタスクとして表示する）
                    String appPackageName = getApplicationContext().getPackageName();
                    Intent intent = new Intent(XorStringDecoder.lastIndexOf(23, ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    // ダイアログを閉じる
                    mAlertDialog.dismiss();
                    finish();
                }
            });
            builder.setNegativeButton(cancelBtn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String log = XorStringDecoder.lastIndexOf(6, "");
                    MascotLog.info(log);
                    mAlertDialog.dismiss();
                    finish();
                }
            });
            mAlertDialog = builder.create();
            // AlertDialog のメンバに cancel 時の処理を追加する
            mAlertDialog.setOnCancelListener(
                    new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            String log = TimerTextHelper.insert("", 175);
                            MascotLog.info(log);
                            mAlertDialog.dismiss();
                            finish();
                        }
                    });
            // AlertDialog のメンバにキー入力の処理を追加する
            mAlertDialog.setOnKeyListener(this);
            // ダイアログを表示
            mAlertDialog.show();
            return;
        }

        // SDカードの判定
        if (!SDCard.isValid(this, false)) {
            // SDカードが無効の際はエラーダイアログを表示
            AlertDialog.Builder builder = DialogFactory
                    .createDefaultDialog(this, "", noSdcardMsg);
            // SD card check: the dialog has only an OK button, and both OK and a cancel end the
            // activity.
            builder.setCancelable(false);
            // コールバックの追加
            builder.setPositiveButton(okBtn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MascotLog.info(TimerTextHelper.insert("", 4));
                    mAlertDialog.dismiss();
                    finish();
                }
            });
            mAlertDialog = builder.create();
            // AlertDialog のメンバに cancel 時の処理を追加する
            mAlertDialog.setOnCancelListener(
                    new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            try {
                                String log = TimerTextHelper.insert("", 5);
                                MascotLog.info(log);
                                mAlertDialog.dismiss();
                                finish();
                            }
                            catch (NullPointerException e) {
                                return;
                            }
                        }
                    });

            // AlertDialog のメンバにキー入力の処理を追加する
            mAlertDialog.setOnKeyListener(this);
            // ダイアログを表示
            mAlertDialog.show();
            return;
        }

        // ダウンロード開始確認ダイアログを表示
        final String stIsServiceMsg = stIsService;
        // Reached only when every check above passes. This dialog becomes mAlertDialog, which
        // startDownloaderService and the already-running dialog later dismiss.
        AlertDialog.Builder builder = DialogFactory
                .createDefaultDialog(this, "", downloadBeginMsg);
        builder.setCancelable(false);
        // コールバックの追加
        builder.setPositiveButton(downloadOkBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MascotLog.info(XorStringDecoder.lastIndexOf(4, ""));
                // If the service is already running, an informational dialog is shown instead of a
                // second start. Otherwise, devices without a SIM start at once, and devices with a
                // SIM start only when the recorded strength is positive.
                if (!isDownloadServiceRunning(MascotDownloader.this)) {
                    if (DeviceUtils.isNoSimTerminal()) {
                        startDownloaderService();
                    } else if (sRadioStrength > 0) {
                        startDownloaderService();
                    } else if (sRadioStrength == 0) {
                        // 圏外の場合はエラーダイアログを表示
                        outRangeDialog();
                        return;
                    }
                } else {
                    // すでにダウンロードが始まっている場合はその旨を表示
                    new AlertDialog.Builder(MascotDownloader.this, getApplicationInfo().theme)
                            .setMessage(stIsServiceMsg)
                            .setPositiveButton(stYes, new DialogInterface.OnClickListener() {
                                // At this point mAlertDialog still refers to the confirm dialog.
                                // Dismissing it and finishing closes the flow.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mAlertDialog.dismiss();
                                    finish();
                                }
                            })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    String log = XorStringDecoder.lastIndexOf(7, "");
                                    MascotLog.info(log);
                                    mAlertDialog.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();
                }
            }
        });
        // Cancel only logs and finishes; onPause and finish take care of the rest.
        builder.setNegativeButton(cancelBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MascotLog.info(TimerTextHelper.insert("", 1353));
                finish();
            }
        });
        mAlertDialog = builder.create();
        // AlertDialog のメンバに cancel 時の処理を追加する
        mAlertDialog.setOnCancelListener(
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        String log = XorStringDecoder.lastIndexOf(3, "");
                        MascotLog.info(log);
                        mAlertDialog.dismiss();
                        finish();
                    }
                });
        // AlertDialog のメンバにキー入力の処理を追加する
        mAlertDialog.setOnKeyListener(this);
        // ダイアログを表示
        mAlertDialog.show();
    }

    /**
     * Delegates to the static liveness flag of MascotDownloaderService. A NullPointerException
     * there counts as not running, which lets the confirm button start a download.
     */
    public static boolean isDownloadServiceRunning(Context context) {
        try {
            return MascotDownloaderService.isAlive();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Start AomService with the download trigger.
     */
    public void startAomService() {
        // Called once from onCreate after the action check passes, tagged with the download
        // trigger extra. A SecurityException from the start is swallowed, so the dialog flow in
        // onResume still runs.
        Intent intent = new Intent(this, AomService.class);
        intent.setAction(AomConstant.ACTION_SERVICE_START);
        intent.putExtra(AomConstant.EXTRA_TRIGGER, AomConstant.TRIGGER_DOWNLOAD);
        ApplicationContext applicationContext = (ApplicationContext) getApplicationContext();
        try {
            applicationContext.startLocalService(intent);
        } catch (SecurityException se) {
        }
    }

    /**
     * Start Download through DownloadService
     */
    public final void startDownloaderService() {
        // Builds the download intent around the URI saved in onCreate. The temporary file is
        // deleted before the start request is sent.
        Intent downloadIntent = new Intent(this, MascotDownloaderService.class);
        downloadIntent.setAction(DownloaderUtils.ACTION_DOWNLOAD);
        downloadIntent.setData(mUri);
        cleanTemporaryFile();
        ApplicationContext applicationContext = (ApplicationContext) getApplicationContext();
        applicationContext.startLocalService(downloadIntent);

        // Requires mAlertDialog to be non-null. When called from the confirm button, it refers to
        // the confirm dialog.
        mAlertDialog.dismiss();
        finish();
    }

    /**
     * The toasts are created once in onCreate and shown only from onKey.
     */
    private void makeToast()
    {
        mNoMenuKeyToast = Toast.makeText(this, R.string.view_info_menu_key_non_correspondence, Toast.LENGTH_LONG);
        mNoSearchKeyToast = Toast.makeText(this, R.string.view_info_search_key_non_correspondence, Toast.LENGTH_LONG);
    }

    /**
     * Returns without doing anything when no temporary path is configured or when CharaUtils
     * yields no file for it. The boolean result of delete is not checked.
     */
    private void cleanTemporaryFile() {
        String logPrefix = XorStringDecoder.lastIndexOf(3, "");
        Context context = this.getApplicationContext();
        String filePath = CharaUtils.getTemporaryFilePath(context);
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = CharaUtils.getShouldDownloadFile(filePath);
        if (file == null) {
            return;
        }
        // A SecurityException from delete is written to the error log and otherwise ignored, so
        // the service start in startDownloaderService still happens.
        try {
            file.delete();
        } catch (SecurityException e) {
            MascotLog.error(androidx.activity.result.b.o(logPrefix).append(e.toString()).toString());
        }
    }

    /**
     * Shown from the confirm button when a device with a SIM has a recorded strength of exactly 0.
     * It replaces the confirm dialog as mAlertDialog.
     */
    final void outRangeDialog() {
        AlertDialog.Builder builder;
        String dr_import_serviceMsg = "";
        String dr_button_okMsg = "";

        // The confirm dialog is dismissed and the field cleared before the new dialog is assigned,
        // so only one dialog of this flow is visible.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }

        // Resources取得
        Resources res = getResources();
        // エラー系メッセージ
        dr_import_serviceMsg =
                res.getString(R.string.downloader_error_no_service);
        dr_button_okMsg =
                res.getString(R.string.downloader_button_ok);

        // OK押下時にこの画面を終了する
        builder = DialogFactory.createDefaultDialog(this, "", dr_import_serviceMsg);
        // Non-cancelable like the other dialogs. OK only finishes, and onPause dismisses whatever
        // dialog remains.
        builder.setCancelable(false).setPositiveButton(dr_button_okMsg,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        mAlertDialog = builder.create();
        // AlertDialog のメンバに cancel 時の処理を追加する
        mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                String log = XorStringDecoder.lastIndexOf(209, "");
                MascotLog.info(log);
                dialog.dismiss();
                finish();
            }
        });

        // AlertDialog のメンバにキー入力の処理を追加する
        mAlertDialog.setOnKeyListener(this);

        // ダイアログを表示
        mAlertDialog.show();
    }

}
