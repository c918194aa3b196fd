/*
 * Runs the voice agent settings screen. onCreate loads the preference XML, hooks the assist-start
 * entry, and either removes the run-in-background switch or wires its click listener and a
 * shared-preference listener. Tapping assist-start opens a description dialog; its confirm button
 * leads on to assistStartSetting, which launches an external settings screen. Two flags,
 * mUserActionAvailable and mIsShowAssistSetting, gate taps while a dialog or that screen is up.
 * Opening a dialog closes the gate, and dismiss handlers and onResume reopen it. Each dialog field
 * holds at most one instance, is null when nothing is shown, and is cleared on pause and destroy.
 */
package com.ixvano.android.mascot.configs;

import app.integrations.LibraryCallbackAdapter;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.BackInvokedRouter;
import com.ixvano.android.mascot.auth.delegate.DialogClickDispatcher;
import com.ixvano.android.mascot.chara.change.BackCallbackRegistrar;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * d Agent Configuration Screen - Voice Agent
 */
public class VoiceAgentConfigFragment extends ConfigBaseFragment {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    // アシアプリ設定AlertDialog
    private AlertDialog mAssistDescriptionDialog = null;
    // 既にアシアプリ設定済のAlertDialog
    private AlertDialog mAssistAlreadyDialog = null;
    // 本アプリの常駐案内AlertDialog
    private AlertDialog mRunInBackgroundGuidanceDialog = null;

    /**
     * Closed while the description or already dialog is open, or after the assist chooser is
     * launched. Both of those skip closing it in lock task mode, except the already dialog.
     * Reopened by the two assist dismiss handlers and by onResume.
     */
    private boolean mUserActionAvailable = true;

    /**
     * Set once the assist chooser has been started outside lock task mode, and cleared only in
     * onResume. This keeps taps blocked until the user comes back to this screen.
     */
    private boolean mIsShowAssistSetting = false;
    // the value of ["run in background" setting dialog]
    private boolean mRunInBackgroundPreferenceValue = true;
    // SharedPreferenceに変化があった場合の処理
    private final SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener = new SharedPreferenceChangeDispatcher(this, 5);
    // 本アプリの常駐設定押下時の処理
    private final Preference.OnPreferenceClickListener mRunInBackgroundSettingClickListener = new LibraryCallbackAdapter(this, 20);

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return true;
    }

    /**
     * Order matters here: the assist entry is wired first, so it works even when one of the early
     * returns below leaves the run-in-background switch unwired or removed.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.voice_agent_config_preference);
        findPreference(getString(R.string.assist_start_setting_key)).setOnPreferenceClickListener(getOnPreferenceClickListener());
        // 本アプリの常駐確認
        SwitchPreference preference = (SwitchPreference) findPreference(getString(R.string.run_in_background_setting_key));
        // If the layout has no switch, the method stops before any listener is registered, so the
        // cached switch value keeps its default of true.
        if (preference == null) {
            return;
        }

        // The switch is kept only above API 33. On SDK 33 or lower it is removed; on SDK 34 the
        // method goes on to the checks below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            getPreferenceScreen().removePreference(preference);
            return;
        }

        FragmentActivity activity = getActivity();

        if (activity == null || activity.isFinishing()) {
            return;
        }

        VoiceAgentConfig config = VoiceAgentConfig.getInstance(activity);

        // If any one of the three agent settings is on, that is enough to take the switch off the
        // screen.
        if (config.getResidentNotificationSetting()
                || config.getContinuousLocationSetting()
                || config.getAlwaysVoiceSetting()) {
            getPreferenceScreen().removePreference(preference);
            return;
        }

        preference.setOnPreferenceClickListener(mRunInBackgroundSettingClickListener);

        String key = getString(R.string.run_in_background_setting_key);
        // A missing key reads as true, so on a fresh install a click on the switch does not open
        // the guidance dialog.
        mRunInBackgroundPreferenceValue = getPreferenceManager()
                .getSharedPreferences().getBoolean(key, true);

        // Keeps mRunInBackgroundPreferenceValue in step with writes made after this point, through
        // onRunInBackgroundPreferenceChanged.
        PreferenceManager.getDefaultSharedPreferences(activity)
                .registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        // Reopens both gates, which is how taps work again after returning from the system chooser
        // started by showAssistAppChoice.
        super.onResume();

        mIsShowAssistSetting = false;
        mUserActionAvailable = true;
    }

    @Override
    public final void onPause() {
        // Dialogs are torn down before super.onPause, so none outlives the visible screen, and the
        // fields are null when the screen is shown again.
        closeAllDialog();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        closeAllDialog();

        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Title and close-button changes apply only when the host is DAgentConfigActivity; any
        // other host is left unchanged.
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();

        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (activity instanceof DAgentConfigActivity) {
            ((DAgentConfigActivity) activity).setToolbarTitle(getString(R.string.config_basic_title));
            ((DAgentConfigActivity) activity).setToolbarCloseButtonVisible(false);
        }
    }

    @Override
    public boolean selectedPreference(String key) {
        // Only the assist-start key is handled here. The method returns false for every key, the
        // assist key included.
        if (getString(R.string.assist_start_setting_key).equals(key)) {
            onClickPreferenceAssistStartSetting();
        }

        return false;
    }

    /**
     * Does nothing while the gate is closed. Because checkAssistStartMascot returns false for
     * every context, this always takes the showAssistDescriptionDialog branch.
     */
    public void onClickPreferenceAssistStartSetting() {
        if (!userActionAvailable()) {
            return;
        }

        if (checkAssistStartMascot(getActivity())) {
            showAssistAlreadyDialog();
        } else {
            showAssistDescriptionDialog();
        }
    }


    public static boolean checkAssistStartMascot(Context context) {
        return false;
    }

    /**
     * Reached through dispatchAssistStartSetting, so code outside the class can start the private
     * assistStartSetting.
     */
    private void runAssistStartSettingImpl() {
        assistStartSetting();
    }

    /**
     * True only when no dialog has closed the gate and the chooser is not pending. For example,
     * mUserActionAvailable true with mIsShowAssistSetting false gives true; any other pair gives
     * false.
     */
    private boolean userActionAvailable() {
        boolean available = false;
        try {
            available = mUserActionAvailable && !mIsShowAssistSetting;
        } catch (VoiceAgentConfigFragment$ArrayOutOfBoundsException ignore) {
        }
        return available;
    }

    /**
     * Dismissal goes through the host activity so it can update its own dialog records. The fields
     * are nulled whatever the host type, so the next show call builds a fresh dialog.
     */
    private void closeAllDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof DAgentConfigActivity) {
            if (mAssistDescriptionDialog != null) {
                ((DAgentConfigActivity) activity).configDismissDialog(mAssistDescriptionDialog);
            }
            if (mAssistAlreadyDialog != null) {
                ((DAgentConfigActivity) activity).configDismissDialog(mAssistAlreadyDialog);
            }
            if (mRunInBackgroundGuidanceDialog != null) {
                ((DAgentConfigActivity) activity).configDismissDialog(mRunInBackgroundGuidanceDialog);
            }
        }
        mAssistDescriptionDialog = null;
        mAssistAlreadyDialog = null;
        mRunInBackgroundGuidanceDialog = null;
    }

    // Prefixes the package name when the component's class name is given without it
    private static String createFullClassName(ComponentName name, Context context) {
        // A null component gives an empty string. With package "a.b", the class "a.b.C" is kept as
        // is, while ".C" does not start with the package and is passed with it to the
        // config_full_class_name format string.
        String className;
        if (name != null) {
            String packageName = name.getPackageName();
            className = name.getClassName();
            if (!className.startsWith(packageName)) {
                className = context.getString(R.string.config_full_class_name, packageName, className);
            }
        } else {
            className = "";
        }
        return className;
    }

    private void showAssistDescriptionDialog() {
        // A non-null field means this dialog is already showing, so a second tap cannot stack a
        // duplicate.
        if (mAssistDescriptionDialog != null) {
            return;
        }

        Activity activity = getActivity();

        if (activity == null || activity.isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = DialogFactory.createDefaultDialog(
                activity,
                getString(R.string.assist_start_dialog_title),
                getString(R.string.assist_start_description_dialog_message));

        // When the factory gives no builder, nothing is shown and the gate stays open.
        if (builder == null) {
            return;
        }

        builder.setPositiveButton(
                getString(R.string.assist_start_description_dialog_button_set),
                new DialogClickDispatcher(this, 5));
        builder.setNegativeButton(
                getString(R.string.assist_start_description_dialog_button_cancel),
                new com.ixvano.android.mascot.configs.DialogClickDispatcher(6));

        // Back handling depends on the platform level. Below 33, a key listener from DialogFactory
        // is used; at 33 and above, a callback is registered on the dialog's
        // OnBackInvokedDispatcher.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }

        mAssistDescriptionDialog = builder.create();
        // The integer follows the numbering in onDialogDismiss: 0 is the description dialog, 1 the
        // already dialog, and 2 the guidance dialog.
        mAssistDescriptionDialog.setOnDismissListener(new VoiceAgentDismissListener(this, 0));
        mAssistDescriptionDialog.setCanceledOnTouchOutside(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BackInvokedCallbackHelper.registerDescriptionBackCallback(
                    mAssistDescriptionDialog.getOnBackInvokedDispatcher(), new BackInvokedRouter(22));
        }

        if (activity instanceof DAgentConfigActivity) {
            ((DAgentConfigActivity) activity).configShowDialog(mAssistDescriptionDialog);
        }

        // In lock task mode the gate stays open even while the dialog shows.
        if (!isLockTaskMode()) {
            mUserActionAvailable = false;
        }
    }

    /**
     * Any lock task state other than NONE, pinned or fully locked, counts as lock task mode.
     */
    private boolean isLockTaskMode() {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(TimerTextHelper.decode("", 191));
        return manager.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE;
    }

    private void onRunInBackgroundPreferenceChanged(SharedPreferences preferences, String key) {
        try {
            // A null key is ignored before the activity is touched.
            if (key == null) {
                return;
            }
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                // The cached value is updated only for the one decoded key and only while the
                // activity is alive. Changes to other keys leave it as it was.
                if (key.equals(XorStringDecoder.decode(6, ""))) {
                    mRunInBackgroundPreferenceValue = preferences.getBoolean(key, true);
                }
            }
        } catch (VoiceAgentConfigFragment$ArrayOutOfBoundsException ignore) {
        }
    }

    private void onAssistDescriptionDialogConfirmImpl(DialogInterface dialog, int which) {
        // The dialog is dismissed first. The follow-up is then posted to this thread's looper, so
        // it runs as a later message rather than inside the click callback.
        dialog.dismiss();
        new Handler(Looper.myLooper()).post(new androidx.constraintlayout.helper.widget.a_2(this, 10));
    }

    /**
     * Releases the host's record of the dialog, clears the field so it can be shown again, and
     * reopens the tap gate that showing it closed.
     */
    private void onAssistDescriptionDialogDismiss(DialogInterface dialog) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (activity instanceof DAgentConfigActivity) {
                if (dialog instanceof AlertDialog) {
                    ((DAgentConfigActivity) activity).configDismissDialogInfo(((AlertDialog) dialog));
                }
            }
        }
        mAssistDescriptionDialog = null;
        mUserActionAvailable = true;
    }

    /**
     * These two are empty and give the dispatch methods below something to call for buttons and
     * actions that need no handling.
     */
    public static void ignoreAssistDescriptionButton(DialogInterface dialog, int whichButton) {}

    public static void ignoreAssistDescriptionAction() {}

    private void showRunInBackgroundSettingDescriptionDialog() {
        if (mRunInBackgroundGuidanceDialog != null) {
            return;
        }

        Activity activity = getActivity();

        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The cache and the switch are both forced to true before the dialog appears, so the
        // switch reads as on while the guidance is showing.
        mRunInBackgroundPreferenceValue = true;

        SwitchPreference preference = (SwitchPreference) findPreference(
                getString(R.string.run_in_background_setting_key));

        // This dereferences the switch without a null check, and is reached only from its own
        // click listener.
        preference.setChecked(mRunInBackgroundPreferenceValue);

        AlertDialog.Builder builder = DialogFactory.createDefaultDialog(
                activity,
                getString(R.string.run_in_background_setting_guidance_dialog_title),
                getString(R.string.run_in_background_setting_guidance_dialog_message));

        if (builder == null) {
            return;
        }

        builder.setPositiveButton(
                getString(R.string.run_in_background_setting_guidance_dialog_button_ok),
                new DialogClickDispatcher(preference, 6));
        builder.setNegativeButton(
                getString(R.string.run_in_background_setting_guidance_dialog_button_cancel),
                new com.ixvano.android.mascot.configs.DialogClickDispatcher(8));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }

        mRunInBackgroundGuidanceDialog = builder.create();
        // Kind 2 sends the dismiss to onRunInBackgroundGuidanceDialogDismiss. Kind 2 also matches
        // the else branch of onDialogDismiss.
        mRunInBackgroundGuidanceDialog.setOnDismissListener(new VoiceAgentDismissListener(this, 2));
        mRunInBackgroundGuidanceDialog.setCanceledOnTouchOutside(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BackInvokedCallbackHelper.registerGuidanceBackCallback(
                    mRunInBackgroundGuidanceDialog.getOnBackInvokedDispatcher(), new BackInvokedRouter(21));
        }

        if (activity instanceof DAgentConfigActivity) {
            ((DAgentConfigActivity) activity).configShowDialog(mRunInBackgroundGuidanceDialog);
        }
    }

    /**
     * Unlike the assist dialogs, this one never closed the tap gate, so dismissing it only clears
     * the field and the host's record.
     */
    private void onRunInBackgroundGuidanceDialogDismiss(DialogInterface dialog) {
        try {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                if (activity instanceof DAgentConfigActivity) {
                    if (dialog instanceof AlertDialog) {
                        ((DAgentConfigActivity) activity).configDismissDialogInfo(((AlertDialog) dialog));
                    }
                }
            }
            mRunInBackgroundGuidanceDialog = null;
        } catch (VoiceAgentConfigFragment$ArrayOutOfBoundsException ignore) {
        }
    }

    /**
     * Turns the switch off; this is the only shown code path that unchecks it.
     */
    public static void uncheckRunInBackgroundPreference(SwitchPreference preference, DialogInterface dialog, int which) {
        try {
            preference.setChecked(false);
        } catch (VoiceAgentConfigFragment$ArrayOutOfBoundsException ignore) {
        }
    }

    public static void ignoreRunInBackgroundDialogButton(DialogInterface dialog, int whichButton) {}

    public static void ignoreRunInBackgroundGuidanceAction() {}

    /**
     * The guidance dialog opens only when the cached value is false. For example, true makes the
     * click do nothing. The method returns false in every case.
     */
    private boolean onRunInBackgroundPreferenceClick(Preference preference) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (!mRunInBackgroundPreferenceValue) {
                showRunInBackgroundSettingDescriptionDialog();
            }
        }

        return false;
    }

    private void showAssistAppChoice() {
        // The reset activity component is enabled before the chooser is launched.
        AssistResetActivity.setEnabledSetting(getActivity().getApplicationContext(), true);
        Intent intent = new Intent(XorStringDecoder.decode(147, ""));
        // NEW_TASK together with CLEAR_TASK starts the target in a fresh task, clearing any task
        // it already had.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        // Outside lock task mode, the chooser launch blocks taps until onResume.
        if (!isLockTaskMode()) {
            mIsShowAssistSetting = true;
        }
    }

    private void assistStartSetting() {
        // Rechecks the gate, because this also runs from a posted task after the description
        // dialog has closed.
        if (!userActionAvailable()) {
            return;
        }

        showAssistAppChoice();

        // This closes the gate a second time alongside mIsShowAssistSetting; both are reset by
        // onResume.
        if (!isLockTaskMode()) {
            mUserActionAvailable = false;
        }

        // A long toast centred on the screen, with zero offsets, tells the user what to do in the
        // screen just opened.
        Toast toast = Toast.makeText(getActivity(), R.string.assist_start_setup_toast_text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Has only a close button. Unlike the description dialog, it closes the gate even in lock task
     * mode.
     */
    private void showAssistAlreadyDialog() {
        if (mAssistAlreadyDialog != null) {
            return;
        }

        Activity activity = getActivity();

        if (activity == null || activity.isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = DialogFactory.createDefaultDialog(
                activity,
                getString(R.string.assist_start_dialog_title),
                getString(R.string.assist_start_already_dialog_message));

        if (builder == null) {
            return;
        }

        // Without a positive button, this dialog can only be closed through this button, back
        // handling, or closeAllDialog.
        builder.setNegativeButton(
                getString(R.string.assist_start_already_dialog_button_close),
                new com.ixvano.android.mascot.configs.DialogClickDispatcher(7));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }

        mAssistAlreadyDialog = builder.create();
        mAssistAlreadyDialog.setOnDismissListener(new VoiceAgentDismissListener(this, 1));
        mAssistAlreadyDialog.setCanceledOnTouchOutside(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BackCallbackRegistrar.registerBackCallback(
                    mAssistAlreadyDialog.getOnBackInvokedDispatcher(), new BackInvokedRouter(23));
        }

        if (activity instanceof DAgentConfigActivity) {
            ((DAgentConfigActivity) activity).configShowDialog(mAssistAlreadyDialog);
        }

        mUserActionAvailable = false;
    }

    /**
     * Mirrors the description dismiss handler: it frees the field and reopens the gate that
     * showAssistAlreadyDialog closed.
     */
    private void onAssistAlreadyDialogDismiss(DialogInterface dialog) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (activity instanceof DAgentConfigActivity) {
                if (dialog instanceof AlertDialog) {
                    ((DAgentConfigActivity) activity).configDismissDialogInfo(((AlertDialog) dialog));
                }
            }
        }

        mAssistAlreadyDialog = null;
        mUserActionAvailable = true;
    }

    public static void ignoreAssistAlreadyButton(DialogInterface dialog, int whichButton) {}

    public static void ignoreAssistAlreadyAction() {}

    // Entry points used by the listener classes created for this fragment
    public static void dispatchRunInBackgroundPreferenceChanged(VoiceAgentConfigFragment fragment, SharedPreferences preferences, String key) {
        // This and the following static methods forward to private handlers, so listener objects
        // given this fragment can reach them.
        fragment.onRunInBackgroundPreferenceChanged(preferences, key);
    }

    public static boolean dispatchRunInBackgroundPreferenceClick(VoiceAgentConfigFragment fragment, Preference preference) {
        return fragment.onRunInBackgroundPreferenceClick(preference);
    }

    public static void dispatchUncheckRunInBackgroundPreference(SwitchPreference preference, DialogInterface dialog, int which) {
        uncheckRunInBackgroundPreference(preference, dialog, which);
    }

    public static void dispatchRunInBackgroundDialogButtonIgnored(DialogInterface dialog, int which) {
        ignoreRunInBackgroundDialogButton(dialog, which);
    }

    public static void dispatchAssistDescriptionActionIgnored() {
        ignoreAssistDescriptionAction();
    }

    public static void dispatchRunInBackgroundGuidanceActionIgnored() {
        ignoreRunInBackgroundGuidanceAction();
    }

    public static void dispatchAssistDescriptionButtonIgnored(DialogInterface dialog, int which) {
        ignoreAssistDescriptionButton(dialog, which);
    }

    public static void dispatchAssistDescriptionDialogDismiss(VoiceAgentConfigFragment fragment, DialogInterface dialog) {
        fragment.onAssistDescriptionDialogDismiss(dialog);
    }

    public static void dispatchAssistAlreadyActionIgnored() {
        ignoreAssistAlreadyAction();
    }

    /**
     * Starts the assist setup flow, which is guarded by userActionAvailable.
     */
    public static void dispatchAssistStartSetting(VoiceAgentConfigFragment fragment) {
        fragment.runAssistStartSettingImpl();
    }

    public static void dispatchAssistAlreadyButtonIgnored(DialogInterface dialog, int which) {
        ignoreAssistAlreadyButton(dialog, which);
    }

    public static void dispatchAssistAlreadyDialogDismiss(VoiceAgentConfigFragment fragment, DialogInterface dialog) {
        fragment.onAssistAlreadyDialogDismiss(dialog);
    }

    public static void dispatchRunInBackgroundGuidanceDialogDismiss(VoiceAgentConfigFragment fragment, DialogInterface dialog) {
        fragment.onRunInBackgroundGuidanceDialogDismiss(dialog);
    }

    /**
     * Same target as onAssistDescriptionDialogConfirm below; both end in dismiss plus a posted
     * follow-up.
     */
    public static void dispatchAssistDescriptionDialogConfirm(VoiceAgentConfigFragment fragment, DialogInterface dialog, int which) {
        fragment.onAssistDescriptionDialogConfirmImpl(dialog, which);
    }

    // Bridges of the extracted listeners (auth.delegate.DialogClickDispatcher, SharedPreferenceChangeDispatcher,
    // LibraryCallbackAdapter kind 20, VoiceAgentDismissListener).
    public static void onAssistDescriptionDialogConfirm(VoiceAgentConfigFragment fragment, DialogInterface dialog, int which) {
        fragment.onAssistDescriptionDialogConfirmImpl(dialog, which);
    }

    /**
     * Package-private route to the shared-preference handler, with the same effect as
     * dispatchRunInBackgroundPreferenceChanged.
     */
    static void handleSharedPreferenceChanged(VoiceAgentConfigFragment fragment, SharedPreferences preferences, String key) {
        fragment.onRunInBackgroundPreferenceChanged(preferences, key);
    }

    /**
     * Forwards to the instance click handler; its result is false in every case.
     */
    public static boolean onRunInBackgroundPreferenceClick(VoiceAgentConfigFragment fragment, Preference preference) {
        return fragment.onRunInBackgroundPreferenceClick(preference);
    }

    /**
     * 0 selects the description dialog and 1 the already dialog. Any other number, such as 2 or 5,
     * falls through to the guidance dialog handler.
     */
    static void onDialogDismiss(VoiceAgentConfigFragment fragment, int dialogKind, DialogInterface dialog) {
        if (dialogKind == 0) {
            fragment.onAssistDescriptionDialogDismiss(dialog);
        } else if (dialogKind == 1) {
            fragment.onAssistAlreadyDialogDismiss(dialog);
        } else {
            fragment.onRunInBackgroundGuidanceDialogDismiss(dialog);
        }
    }
}
