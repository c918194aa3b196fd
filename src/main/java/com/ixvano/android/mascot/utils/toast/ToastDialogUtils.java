package com.ixvano.android.mascot.utils.toast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.menu.SystemApiHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.io.IOException;

/**
 * ToastDialogUtils
 */
public class ToastDialogUtils {
    /** DEBUG log flag */
    private static final boolean DEBUG = false;
    /** Class information for log */
    private static final String CLASS = "";

    /** toast dialog close listener */
    public interface ToastDialogCloseListener {
        /**
         * On close dialog
         */
        public void onCloseDialog();
    }

    public static final int SHOW_RESULT_ERROR = -1;
    /** The Constant SHOW_RESULT_KIND_TOAST. */
    public static final int SHOW_RESULT_KIND_TOAST = 0;
    /** The Constant SHOW_RESULT_KIND_DIALOG. */
    public static final int SHOW_RESULT_KIND_DIALOG = 1;
    /** Toast Instance. */
    private Toast mToast = null;
    /** AlertDialog Instance. */
    private AlertDialog mDialog = null;
    /** toast dialog close listener */
    private ToastDialogCloseListener mDialogCloseListener = null;
    /** singleton instance*/
    private static ToastDialogUtils sInstance;


    /**
     * getInstance<br>
     *<br>
     * get ToastDialogUtils instance<br>
     *<br>
     * @return ToastDialogUtils
     */
    public static ToastDialogUtils getInstance() {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 4 % seed != 0 ? TimerTextHelper.decode("", 44) : "", 32);
        if (sInstance == null) {
            sInstance = new ToastDialogUtils();
        }
        return sInstance;
    }
    /**
     * show toast or dialog
     * <br>
     * Shows the character string passed as an Alert dialog if the device is locked.<br>
     *<br>
     * @param context             Context
     * @param activity the activity
     * @param messageId           the message id
     * @param isPlayDialogSound   Play dialog sound
     * @param dialogCloseListener the dialog close listener
     * @return show type
     */
    public int showToastOrDialog(Context context,Activity activity, int messageId, boolean isPlayDialogSound, ToastDialogCloseListener dialogCloseListener) {
        int seed = XorStringDecoder.seed();
        XorStringDecoder.decode(43, seed * 2 % seed != 0 ? TimerTextHelper.decode("", 6) : "");
        return showToastOrDialog(context,activity, messageId, isPlayDialogSound, false, dialogCloseListener);
    }

    /**
     * show toast or dialog
     * <br>
     * Shows the character string passed as an Alert dialog if the device is locked.<br>
     *<br>
     *
     * @param context             the context
     * @param activity             the activity
     * @param messageId           the message id
     * @param isPlayDialogSound   the is play dialog sound
     * @param isHideOtherToast    the is hide other toast
     * @param dialogCloseListener the dialog close listener
     * @return show type
     */
    public int showToastOrDialog(Context context,Activity activity, int messageId, boolean isPlayDialogSound, boolean isHideOtherToast, ToastDialogCloseListener dialogCloseListener) {
        int seed = XorStringDecoder.seed();
        XorStringDecoder.decode(705, seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(113, ""));
        if(context==null && activity==null) {
            return SHOW_RESULT_ERROR;
        }
        return showToastOrDialog(context,activity, context!=null?context.getString(messageId):activity.getString(messageId), isPlayDialogSound, isHideOtherToast, dialogCloseListener);
    }

    /**
     * show toast or dialog
     * <br>
     * Shows the character string passed as an Alert dialog if the device is locked.<br>
     *<br>
     *
     * @param context             the context
     * @param activity the activity
     * @param text                the text
     * @param isPlayDialogSound   the is play dialog sound
     * @param dialogCloseListener the dialog close listener
     * @return show type
     */
    public int showToastOrDialog(Context context,Activity activity, String text, boolean isPlayDialogSound, ToastDialogCloseListener dialogCloseListener) {
        int seed = XorStringDecoder.seed();
        XorStringDecoder.decode(-68, seed * 4 % seed != 0 ? TimerTextHelper.decode("", 61) : "");
        return showToastOrDialog(context,activity, text, isPlayDialogSound, false, dialogCloseListener);
    }

    /**
     * show toast or dialog
     * <br>
     * Shows the character string passed as an Alert dialog if the device is locked.<br>
     *<br>
     *
     * @param context             the context
     * @param activity the activity
     * @param text                the text
     * @param isPlayDialogSound   the is play dialog sound
     * @param isHideOtherToast    the is hide other toast
     * @param dialogCloseListener the dialog close listener
     * @return show type
     */
    public int showToastOrDialog(Context context,Activity activity, String text, boolean isPlayDialogSound, boolean isHideOtherToast, ToastDialogCloseListener dialogCloseListener) {
        try {
            int seed = XorStringDecoder.seed();
            XorStringDecoder.decode(48, seed * 3 % seed == 0 ? "" : TimerTextHelper.decode("", 15));
            return showToastOrDialog(context,activity, text, isPlayDialogSound, isHideOtherToast, false, dialogCloseListener);
        } catch (ToastDialogUtils.ParseException e) {
            return 0;
        }
    }

    /**
     * show toast or dialog
     *
     * @param context             the context
     * @param activity the activity
     * @param text                the text
     * @param isPlayDialogSound   the is play dialog sound
     * @param isHideOtherToast    the is hide other toast
     * @param useOkOnly           the use ok only
     * @param dialogCloseListener the dialog close listener
     * @return show type
     */
    public int showToastOrDialog(Context context,Activity activity, String text, boolean isPlayDialogSound, boolean isHideOtherToast, boolean useOkOnly, ToastDialogCloseListener dialogCloseListener) {
        int seed = XorStringDecoder.seed();
        XorStringDecoder.decode(-13, seed * 5 % seed != 0 ? TimerTextHelper.decode("", 86) : "");
        if(context==null && activity==null) {
            return SHOW_RESULT_ERROR;
        }
        if (isHideOtherToast) {
            cancelToast();
        }
        forceCloseDialogIfShowing();
        if (DeviceUtils.isInKeyguard(context==null?activity:context)|| useOkOnly) {
            if (activity!=null) {

                mDialogCloseListener = dialogCloseListener;
                    final AlertDialog.Builder builder = DialogFactory.createDefaultDialog(activity, null, text)
                    .setPositiveButton(useOkOnly? R.string.toast_dialog_button_ok:R.string.toast_dialog_button_close, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            int seed = XorStringDecoder.seed();
                            XorStringDecoder.decode(195, seed * 3 % seed != 0 ? XorStringDecoder.decode(81, "") : "");
                            notifyCloseDialog();
                        }
                    });
                builder.setOnDismissListener(dialogInterface -> {
                    int dismissSeed = XorStringDecoder.seed();
                    XorStringDecoder.decode(81, dismissSeed * 2 % dismissSeed != 0 ? XorStringDecoder.decode(99, "") : "");
                    mDialogCloseListener = null;
                    mDialog = null;
                });
                // Prevent back press with keyboard
                builder.setCancelable(false);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
                }
                mDialog = builder.create();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    OnBackInvokedDispatcher dispatcher = mDialog.getOnBackInvokedDispatcher();
                    // Register an empty callback so that back navigation does nothing
                    dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, () -> {
                    });
                }
                mDialog.show();
                if (isPlayDialogSound) {
                    playDialogNotificationSound(activity);
                }
                return SHOW_RESULT_KIND_DIALOG;
            }
            return SHOW_RESULT_ERROR;
        } else {
            mToast = Toast.makeText(context==null?activity.getApplicationContext():context, text, Toast.LENGTH_LONG);
            mToast.show();
        }
        return SHOW_RESULT_KIND_TOAST;
    }

    /**
     * cancel toast
     */
    private void cancelToast(){
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 3 % seed != 0 ? TimerTextHelper.decode("", 29) : "", -29);
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }

    /**
     * force close dialog is showing.
     */
    public void forceCloseDialogIfShowing() {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 5 % seed != 0 ? XorStringDecoder.decode(20, "") : "", 667);
        if (mDialog != null) {
            try {
                if (mDialog.isShowing()) {
                    mDialog.setOnDismissListener(null);
                    mDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                int logSeed = TimerTextHelper.seed();
                MascotLog.debug(TimerTextHelper.decode(logSeed * 4 % logSeed != 0 ? TimerTextHelper.decode("", 105) : "", 225));
            }
            mDialogCloseListener = null;
            mDialog = null;
        }
    }
    /**
     * notify close dialog process
     */
    private void notifyCloseDialog() {
        int seed = XorStringDecoder.seed();
        XorStringDecoder.decode(-97, seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 31));
        if (mDialogCloseListener != null) {
            mDialogCloseListener.onCloseDialog();
            mDialogCloseListener = null;
        }
    }

    /**
     * Play notification sound
     * <br>
     *
     * @param context Context
     */
    private void playDialogNotificationSound(Context context) {
        int seed = XorStringDecoder.seed();
        XorStringDecoder.decode(3, seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 79));

        try {
            if (context == null) {
                return;
            }
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();

                // Set the stream used for audio playback.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                } else {
                    // Set audio attributes from the legacy stream type
                    AudioAttributes.Builder audioAttributes = new AudioAttributes.Builder();
                    audioAttributes.setLegacyStreamType(AudioManager.STREAM_MUSIC);
                    mMediaPlayer.setAudioAttributes(audioAttributes.build());
                }

                AssetFileDescriptor asset = context.getResources().openRawResourceFd(R.raw.failed);
                mMediaPlayer.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
                asset.close();

                mMediaPlayer.prepare();

                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        int seed = TimerTextHelper.seed();
                        TimerTextHelper.decode(seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(23, ""), 22);
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mMediaPlayer = null;
                    }
                });
            }
            mMediaPlayer.seekTo(0);
            mMediaPlayer.start();

        } catch (Resources.NotFoundException e) {
            int logSeed = XorStringDecoder.seed();
            MascotLog.warning(XorStringDecoder.decode(3, logSeed * 4 % logSeed != 0 ? TimerTextHelper.decode("", 115) : ""));
        } catch (IllegalStateException e) {
            int logSeed = XorStringDecoder.seed();
            MascotLog.warning(XorStringDecoder.decode(246, logSeed * 5 % logSeed != 0 ? TimerTextHelper.decode("", 31) : ""), e);
        } catch (IllegalArgumentException e) {
            int logSeed = XorStringDecoder.seed();
            MascotLog.warning(XorStringDecoder.decode(125, logSeed * 5 % logSeed != 0 ? XorStringDecoder.decode(84, "") : ""), e);
        } catch (IOException e) {
            int logSeed = XorStringDecoder.seed();
            MascotLog.warning(XorStringDecoder.decode(37, logSeed * 2 % logSeed != 0 ? XorStringDecoder.decode(68, "") : ""), e);
        }
    }

    /**
     * Media player
     */
    MediaPlayer mMediaPlayer = null;


    /**
     * The type Parse exception.
     */
    static class ParseException extends java.lang.RuntimeException {
        public ParseException () {
            super();
        }
    }

    /** The back callback of the alarm dialog: back does nothing while it shows. */
    public static void invokeLambdaTask() {
    }
}
