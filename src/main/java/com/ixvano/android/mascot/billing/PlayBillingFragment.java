/*
 * Shows a loading spinner while a billing flow runs and hosts a modal alert dialog, turning its
 * button presses and its dismissal into result codes. When the fragment starts, it shows the
 * spinner if the billing manager singleton exists and removes itself otherwise. On resume it shows
 * a dialog that was requested while the fragment was paused, or tears itself down if the manager
 * is bound to a different activity. Results go to the registered callback when one is set, and to
 * the manager's onResultDialog otherwise. The nested dialog fragment reads its text ids from its
 * arguments and routes clicks and dismissal back through static listeners set in newInstance.
 */
package com.ixvano.android.mascot.billing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * 課金ダイアログ用フラグメント
 */
public class PlayBillingFragment extends Fragment implements
        DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    private static final String CLASS_NAME = "";
    private static final boolean DEBUG = false;

    /**
     * Result codes handed to onResultDialog. They are positive and so never clash with
     * DialogInterface.BUTTON_POSITIVE (-1) or BUTTON_NEGATIVE (-2), which onClick translates into
     * these values.
     */
    static final int POSITIVE_BUTTON = 1;
    static final int NEGATIVE_BUTTON = 2;
    static final int DIALOG_DISMISS = 3;

    static final String DIALOG_TAG = "";

    /**
     * Null means no spinner is showing. showLoading and stopLoading both test this, so the spinner
     * is never started twice or stopped twice.
     */
    private TinyLoading mTinyLoading = null;

    /**
     * The most recently built dialog, kept so onResume can show it later or dismiss it when the
     * fragment tears itself down.
     */
    DialogFragment mDialogFragment = null;
    /**
     * Set by showDialog when the fragment is not resumed. onResume clears it once it has acted on
     * it.
     */
    private boolean mDialogWaitDisplay = false;

    public interface PlayBillingFragmentCallback {
        /**
         * ＯＫダイアログの結果通知
         *
         * @param which 選択ボタン種類
         */
        abstract void onResultDialog(int which);
    }

    /**
     * When null, every result falls back to the billing manager singleton.
     */
    PlayBillingFragmentCallback mCallback = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * There is no layout of its own: this returns whatever the base class gives, which is null for
     * a plain Fragment, so the fragment works without a view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        final PlayBillingLibraryManager playBillingLibraryManager = PlayBillingLibraryManager.getInstance();
        // With no manager there is nothing to wait for, so the fragment removes itself.
        // commitAllowingStateLoss keeps the removal from throwing if the activity state was
        // already saved.
        if (playBillingLibraryManager != null) {
            showLoading();
        } else {
            getFragmentManager().beginTransaction().remove(PlayBillingFragment.this).commitAllowingStateLoss();
        }

    }

    @Override
    public void onResume(){
        // In multi-window mode, or while a multi-window dialog is up, only the base resume runs:
        // no deferred dialog is shown and there is no activity check.
        if(getActivity() instanceof AppCompatBaseActivity && ((AppCompatBaseActivity) getActivity())
                .isMultiWindowOrShowingMultiWindowDialog()){
            super.onResume();
            return;
        }

        super.onResume();

        PlayBillingLibraryManager playBillingLibraryManager = PlayBillingLibraryManager.getInstance();
        if (playBillingLibraryManager != null && getActivity() != null) {
            // Checks whether the manager belongs to this host activity. If it does, a dialog
            // deferred by showDialog is shown now. The flag is cleared even when no dialog exists,
            // so a stale request is not retried.
            if (playBillingLibraryManager.compareActivity(getActivity())) {
                if (mDialogWaitDisplay) {
                    if (mDialogFragment != null) {
                        mDialogFragment.show(getChildFragmentManager(),
                                TimerTextHelper.startTimersAndTriggerTimerEventAndCheckForPrTimEvents("", 423));
                    }
                    mDialogWaitDisplay = false;
                }
            } else {
                // The manager belongs to another activity, so this fragment closes its dialog,
                // stops the spinner and removes itself.
                if (mDialogFragment != null) {
                    mDialogFragment.dismiss();
                }
                if (mTinyLoading != null) {
                    mTinyLoading.stopLoading();
                    mTinyLoading = null;
                }
                getFragmentManager().beginTransaction().remove(PlayBillingFragment.this).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The spinner lives only while the fragment is started. Because this sets mTinyLoading
        // back to null, onStart can create a new spinner after a restart.
        stopLoading();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reached through BillingDialogFragment.onDismiss. Since AlertDialog buttons dismiss the
        // dialog, a press is followed by this call. For example, a positive press with a callback
        // set gives onResultDialog(1) and then onResultDialog(3).
        if (mCallback != null) {
            mCallback.onResultDialog(DIALOG_DISMISS);
        } else {
            PlayBillingLibraryManager playBillingLibraryManager = PlayBillingLibraryManager.getInstance();
            if (playBillingLibraryManager != null) {
                playBillingLibraryManager.onResultDialog(DIALOG_DISMISS);
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other which value is ignored. When no callback is set, both buttons send
        // DIALOG_DISMISS (3) to the manager instead of the button code.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (mCallback != null) {
                    mCallback.onResultDialog(POSITIVE_BUTTON);
                } else {
                    PlayBillingLibraryManager playBillingLibraryManager = PlayBillingLibraryManager.getInstance();
                    if (playBillingLibraryManager != null) {
                        playBillingLibraryManager.onResultDialog(DIALOG_DISMISS);
                    }
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                if (mCallback != null) {
                    mCallback.onResultDialog(NEGATIVE_BUTTON);
                } else {
                    PlayBillingLibraryManager playBillingLibraryManager = PlayBillingLibraryManager.getInstance();
                    if (playBillingLibraryManager != null) {
                        playBillingLibraryManager.onResultDialog(DIALOG_DISMISS);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 課金ダイアログ用フラッグメント設定
     *
     * @param callback コールバック
     */
    public void setCallback(PlayBillingFragmentCallback callback) {
        // Replaces any earlier callback. Passing null routes later results to the manager.
        mCallback = callback;
    }

    /**
     * ダイアログ表示
     *
     * @param titleCode          タイトル文字列ID
     * @param messageCode        文言文字列ID
     * @param positiveButtonCode positiveButton文字列ID
     * @param negativeButtonCode negativeButton文字列ID
     */
    public void showDialog(int titleCode,
                           int messageCode,
                           int positiveButtonCode,
                           int negativeButtonCode) {
        // Each call builds a new dialog, and mDialogFragment then refers only to that newest one.
        mDialogFragment = BillingDialogFragment.
                newInstance(PlayBillingFragment.this, titleCode, messageCode, positiveButtonCode, negativeButtonCode);
        // The dialog is shown at once only when the fragment is resumed, because
        // DialogFragment.show commits a transaction that throws after the state is saved.
        // Otherwise display waits for onResume.
        if (isResumed()) {
            mDialogFragment.show(getChildFragmentManager(),
                    TimerTextHelper.startTimersAndTriggerTimerEventAndCheckForPrTimEvents("", 1323));
        } else {
            mDialogWaitDisplay = true;
        }
    }

    /**
     * プログレスダイアログ表示
     */
    private void showLoading() {
        FragmentActivity activity = getActivity();
        // When the fragment is detached there is no context for the spinner, so nothing is shown.
        if (activity == null) {
            return;
        }

        // The null theme argument reads the color resource without any theme attributes.
        final int color = getResources().getColor(R.color.white, null);

        // A second call while a spinner exists does nothing, so the spinner is never stacked.
        if (mTinyLoading == null) {
            mTinyLoading = new TinyLoading(activity);
            mTinyLoading.startLoading(color);
        }
    }

    /**
     * プログレスダイアログ非表示
     */
    private void stopLoading() {
        if (mTinyLoading != null) {
            mTinyLoading.stopLoading();
            mTinyLoading = null;
        }
    }

    /**
     * アラートダイアログフラグメント
     */
    public static class BillingDialogFragment extends DialogFragment {

        private static final String CLASS_NAME = "";
        private final static String TITLE_CODE = "";
        private final static String MESSAGE_CODE = "";
        private final static String POSITIVE_BUTTON_CODE = "";
        private final static String NEGATIVE_BUTTON_CODE = "";

        /**
         * These are static and so shared by all instances. Each newInstance call overwrites them,
         * so every BillingDialogFragment reports to the fragment passed most recently.
         */
        private static DialogInterface.OnClickListener sOnClickListener;
        private static DialogInterface.OnDismissListener sOnDismissListener;

        /**
         * フラッグメント生成
         *
         * @param onClick            OnClickListner
         * @param titleCode          titleCode
         * @param messageCode        messageCode
         * @param positiveButtonCode ポジティブCode
         * @param negativeButtonCode ネガティブCode
         * @return DialogFragment
         */
        @NonNull
        public static BillingDialogFragment newInstance(@NonNull final Fragment onClick,
                                                        final int titleCode,
                                                        final int messageCode,
                                                        final int positiveButtonCode,
                                                        final int negativeButtonCode) {
            // The four string ids are stored in the arguments Bundle so they survive recreation of
            // the dialog fragment.
            final BillingDialogFragment fragment = new BillingDialogFragment();
            Bundle args = new Bundle();
            args.putInt(XorStringDecoder.lastIndexOf(-28, ""), titleCode);
            args.putInt(XorStringDecoder.lastIndexOf(209, ""), messageCode);
            args.putInt(XorStringDecoder.lastIndexOf(4, ""), positiveButtonCode);
            args.putInt(XorStringDecoder.lastIndexOf(3, ""), negativeButtonCode);
            fragment.setArguments(args);
            // The passed fragment is cast to both listener interfaces, so it must implement both
            // or a ClassCastException follows. PlayBillingFragment implements both.
            sOnClickListener = (DialogInterface.OnClickListener) onClick;
            sOnDismissListener = (DialogInterface.OnDismissListener) onClick;
            return fragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

            final Bundle args = getArguments();
            final FragmentActivity activity = getActivity();

            // The first int read from the arguments serves as the title id and the second as the
            // message id, for the factory's default builder.
            final AlertDialog.Builder builder = DialogFactory.createDefaultDialog(activity,
                    args.getInt(TimerTextHelper.startTimersAndTriggerTimerEventAndCheckForPrTimEvents("", 11)),
                    args.getInt(TimerTextHelper.startTimersAndTriggerTimerEventAndCheckForPrTimEvents("", -36)));

            Dialog dialog = null;
            if (builder != null) {
                // A positive button is always added. Its click goes to the shared static listener.
                builder.setPositiveButton(getString(args.getInt(TimerTextHelper.startTimersAndTriggerTimerEventAndCheckForPrTimEvents("", 114))), sOnClickListener);
                // A negative button is added only when its id is not -1, so passing -1 as
                // negativeButtonCode gives a single-button dialog.
                if (args.getInt(TimerTextHelper.startTimersAndTriggerTimerEventAndCheckForPrTimEvents("", 221)) != -1) {
                    builder.setNegativeButton(getString(args.getInt(TimerTextHelper.startTimersAndTriggerTimerEventAndCheckForPrTimEvents("", 36))), sOnClickListener);
                }

                // Back presses and outside taps cannot close the dialog, so only a button press
                // ends it.
                setCancelable(false);

                dialog = builder.create();
            } else {
                // No dialog could be built: report a dismissal on the main thread
                final Fragment parentFragment = getParentFragment();
                // Posting defers the report until after onCreateDialog has returned, and the main
                // looper keeps it on the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    // The parent is set when the dialog was shown through PlayBillingFragment's
                    // child fragment manager. Any other parent, or none, sends the result straight
                    // to the manager.
                    if (parentFragment instanceof PlayBillingFragment) {
                        final PlayBillingFragment playBillingFragment = (PlayBillingFragment) parentFragment;
                        if (playBillingFragment.mCallback != null) {
                            playBillingFragment.mCallback.onResultDialog(DIALOG_DISMISS);
                        } else {
                            final PlayBillingLibraryManager playBillingLibraryManager = PlayBillingLibraryManager.getInstance();
                            if (playBillingLibraryManager != null) {
                                playBillingLibraryManager.onResultDialog(DIALOG_DISMISS);
                            }
                        }
                    } else {
                        final PlayBillingLibraryManager playBillingLibraryManager = PlayBillingLibraryManager.getInstance();
                        if (playBillingLibraryManager != null) {
                            playBillingLibraryManager.onResultDialog(DIALOG_DISMISS);
                        }
                    }

                });
                // Returns the plain Dialog from the base class so the framework still gets a
                // non-null dialog.
                dialog = super.onCreateDialog(savedInstanceState);
            }
            return dialog;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // Forwards the dismissal after the base class has done its own handling. With the
            // listener set by newInstance, this ends in PlayBillingFragment.onDismiss.
            if (sOnDismissListener != null) {
                sOnDismissListener.onDismiss(dialog);
            }
        }

    }

}
