/*
 * Turns startup step codes into the objects that carry them out: createStartupTask maps
 * Message.what to a background task, createFragment maps it to a screen, and the
 * createDialogFragment overloads turn a dialog type code into a StartupDialogFragment. The dialog
 * text comes from one static table, sDialogAttributes, filled once when the class loads and only
 * read afterwards. Each dialog factory looks its key up in that table first and throws
 * IllegalArgumentException if the key is not there. The license screen is the one path with side
 * effects: it clears and reads values in StartupDataStore before the fragment is built.
 * NothingTask is a task that does no work and only reports completion back to its controller.
 */
package com.ixvano.android.mascot.startup;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.startup.task.AuthenticationTask;
import com.ixvano.android.mascot.startup.task.CircusInformationTask;
import com.ixvano.android.mascot.startup.task.FrontContractTask;
import com.ixvano.android.mascot.startup.task.FrontGetAgreementTask;
import com.ixvano.android.mascot.startup.task.FrontSendAgreementTask;
import com.ixvano.android.mascot.startup.task.FrontVersionUpInfoTask;
import com.ixvano.android.mascot.startup.task.LocationSettingsTask;
import com.ixvano.android.mascot.startup.task.ProfilingSchememoTask;
import com.ixvano.android.mascot.startup.task.RegistrationTokenTask;
import com.ixvano.android.mascot.startup.task.UdsLoginTask;
import com.ixvano.android.mascot.startup.ui.BaseStartupFragment;
import com.ixvano.android.mascot.startup.ui.StartupBlankFragment;
import com.ixvano.android.mascot.startup.ui.StartupDialogActionListener;
import com.ixvano.android.mascot.startup.ui.StartupDialogFragment;
import com.ixvano.android.mascot.startup.ui.StartupExplanationFragment;
import com.ixvano.android.mascot.startup.ui.StartupGuideFragment;
import com.ixvano.android.mascot.startup.ui.StartupLicenseFragment;
import com.ixvano.android.mascot.startup.ui.StartupLocationPermissionFragment;
import com.ixvano.android.mascot.startup.ui.StartupMaintenanceFragment;
import com.ixvano.android.mascot.startup.ui.StartupNotificationPermissionFragment;
import com.ixvano.android.mascot.startup.ui.StartupPermissionFragment;
import com.ixvano.android.mascot.startup.ui.StartupScheduleAlarmFragment;
import com.ixvano.android.mascot.startup.ui.StartupSplashFragment;
import com.ixvano.android.mascot.startup.ui.StartupSystemAlertWindowFragment;
import com.ixvano.android.mascot.startup.ui.StartupVersionUpFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class StartupSequenceFactory {

	private static final String CLASS_NAME =  "";
	/**
	 * Dialog type codes used as keys of sDialogAttributes. The table also holds keys in the
	 * 2002–2810 range that have no named constant, so callers may pass those raw numbers.
	 * DIALOG_DACCOUNT_BIND_ERROR (22) is never put into the table, so passing it to any of the
	 * lookups below throws.
	 */
	public static final int DIALOG_SETTINGS = 1;
	public static final int DIALOG_ROAMING = 2;
	public static final int DIALOG_LOCATION = 4;
	public static final int DIALOG_NETWORK_ERROR = 5;
	public static final int DIALOG_AUTH_ERROR = 6;
	public static final int DIALOG_UDS_NETWORK_ERROR = 7;
	public static final int DIALOG_AUTH_SERVER = 10;
	public static final int DIALOG_CHANGE_ID = 11;
	public static final int DIALOG_SET_ID = 12;
	public static final int DIALOG_REMOVE_IDM = 13;
	public static final int DIALOG_CONTRACT_CHANGE = 14;
	public static final int DIALOG_SERVICE_ORDER_DELAY = 15;
	public static final int DIALOG_RECOMMEND_IGNORE_BATTERY = 16;
	public static final int DIALOG_ERROR_WIFI_DOCOMO_ACCOUNT = 17;
	public static final int DIALOG_ERROR_OPT_OUT = 18;
	public static final int DIALOG_CHANGE_SIM_STATE = 19;
	public static final int DIALOG_LOCATION_DESCRIPTION = 20;
	public static final int DIALOG_ACCESS_BACKGROUND_LOCATION = 21;
	public static final int DIALOG_DACCOUNT_BIND_ERROR = 22;
	public static final int DIALOG_USER_CHANGE = 23;

	/**
	 * Boxed Integer keys in a HashMap instead of a SparseArray, hence the lint suppression. The
	 * map is written only in the static block and every method here only reads it, so a new dialog
	 * type needs a put below before any factory can resolve it.
	 */
	@SuppressLint("UseSparseArrays")
	private static final Map<Integer, DialogAttribute> sDialogAttributes;
	/**
	 * Milliseconds NothingTask waits before it reports completion on devices below API 31. From
	 * API 31 on it reports on the next main-looper turn with no added wait.
	 */
	private static final long NOTHING_TASK_DELAY = 100L;

	static {
		// Every entry below passes false for cancelable. A dialog is therefore cancelable only
		// when the controller-based createDialogFragment overloads force it through
		// isLiveUxOnePain. Adding a key that already exists would silently replace the earlier
		// entry.
		sDialogAttributes = new HashMap<>();
		// The message id is fetched from StartupUseCase once, at class initialisation, so it stays
		// fixed for the rest of the process even if that method would later return something else.
		sDialogAttributes.put(DIALOG_SETTINGS, new DialogAttribute(
				R.string.startup_dialog_settings_title,
				StartupUseCase.getPermissionDialogMessageId(),
				R.string.startup_dialog_settings_positive,
				R.string.startup_dialog_settings_negative,
				false));
		sDialogAttributes.put(DIALOG_ROAMING, new DialogAttribute(
				R.string.voice_dialog_title_Confirmation,
				R.string.voice_dialog_message_roaming,
				R.string.voice_dialog_button_use,
				R.string.voice_dialog_button_cancel,
				false));
		// 2002 and 2007 map to identical resources. They differ only in the code the dialog
		// fragment receives as its phase.
		sDialogAttributes.put(2002, new DialogAttribute(
				R.string.startup_dialog_d_account_title,
				R.string.startup_dialog_d_account_message,
				R.string.startup_dialog_d_account_positive,
				R.string.startup_dialog_d_account_negative,
				false));
		sDialogAttributes.put(2007, new DialogAttribute(
				R.string.startup_dialog_d_account_title,
				R.string.startup_dialog_d_account_message,
				R.string.startup_dialog_d_account_positive,
				R.string.startup_dialog_d_account_negative,
				false));
		sDialogAttributes.put(DIALOG_LOCATION, new DialogAttribute(
				R.string.startup_dialog_location_title,
				R.string.startup_dialog_location_message,
				R.string.startup_dialog_location_positive,
				R.string.startup_dialog_location_negative,
				false));
		// Error entries like this one pass 0 where other entries give a negative-button string.
		// copyToBundle stores that 0 unchanged, and the dialog fragment receives it as the
		// negative resource.
		sDialogAttributes.put(DIALOG_NETWORK_ERROR, new DialogAttribute(
				R.string.startup_dialog_networkerror_title,
				R.string.startup_dialog_networkerror_message,
				R.string.startup_dialog_networkerror_positive,
				0,
				false));
		sDialogAttributes.put(DIALOG_AUTH_ERROR, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_dialog_autherror_message,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		sDialogAttributes.put(DIALOG_UDS_NETWORK_ERROR, new DialogAttribute(
				R.string.startup_dialog_uds_networkerror_title,
				R.string.startup_dialog_uds_networkerror_message,
				R.string.startup_dialog_uds_networkerror_positive,
				0,
				false));
		sDialogAttributes.put(2004, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_commonid_startAuth_noid,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		// 2500, 2502–2507, 2509, 2510 and DIALOG_AUTH_SERVER all use the same title, message and
		// button. Changing the generic auth-error text therefore means editing every one of these
		// entries.
		sDialogAttributes.put(2500, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_commonid_errorAuth,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		sDialogAttributes.put(2501, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_commonid_end_noid,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		sDialogAttributes.put(2511, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_account_geterror,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		sDialogAttributes.put(2515, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_commonid_startAuth_getid,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		// Same resources as 2500. The named constant and the raw number remain separate keys, so
		// each has to be kept in step with the other.
		sDialogAttributes.put(DIALOG_AUTH_SERVER, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_commonid_errorAuth,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		sDialogAttributes.put(2502, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_commonid_errorAuth,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		sDialogAttributes.put(2503, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_commonid_errorAuth,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		sDialogAttributes.put(2504, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_commonid_errorAuth,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		sDialogAttributes.put(2505, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_commonid_errorAuth,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		sDialogAttributes.put(2506, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_commonid_errorAuth,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		sDialogAttributes.put(2507, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_commonid_errorAuth,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		// DIALOG_USER_CHANGE further down uses exactly these resources.
		sDialogAttributes.put(DIALOG_CHANGE_ID, new DialogAttribute(
			R.string.startup_dialog_autherror_title,
			R.string.startup_commonid_changeid,
			R.string.startup_dialog_autherror_positive,
			0,
			false));
		sDialogAttributes.put(DIALOG_SET_ID, new DialogAttribute(
			R.string.startup_dialog_autherror_title,
			R.string.startup_commonid_setid,
			R.string.startup_dialog_autherror_positive,
			0,
			false));
		sDialogAttributes.put(DIALOG_REMOVE_IDM, new DialogAttribute(
			R.string.startup_dialog_autherror_title,
			R.string.startup_commonid_removeApp,
			R.string.startup_dialog_autherror_positive,
			0,
			false));
		// One of the few entries with both a positive and a negative button string. The others are
		// DIALOG_SETTINGS, DIALOG_ROAMING, DIALOG_LOCATION, 2002, 2007, 2514,
		// DIALOG_ACCESS_BACKGROUND_LOCATION and 2810.
		sDialogAttributes.put(DIALOG_ERROR_WIFI_DOCOMO_ACCOUNT, new DialogAttribute(
				R.string.startup_dialog_d_account_wifi_title,
				R.string.startup_dialog_d_account_wifi_message,
				R.string.startup_dialog_d_account_wifi_positive,
				R.string.startup_dialog_d_account_wifi_negative,
				false));
		sDialogAttributes.put(2508, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_commonid_startAppErrorInvalidDim,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		sDialogAttributes.put(2514, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_dialog_d_account_install_message,
				R.string.startup_dialog_d_account_install_positive,
				R.string.startup_dialog_d_account_install_negative,
				false));
		sDialogAttributes.put(2509, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_commonid_errorAuth,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		sDialogAttributes.put(2510, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_commonid_errorAuth,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		sDialogAttributes.put(2512, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_account_versionup,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		sDialogAttributes.put(2513, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_app_versionup,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		sDialogAttributes.put(DIALOG_CONTRACT_CHANGE, new DialogAttribute(
				R.string.startup_dialog_contract_change_notice_title,
				R.string.startup_dialog_contract_change_notice_message,
				R.string.startup_dialog_contract_change_notice_positive,
				0,
				false));
		// Reuses the contract-change positive button string, so editing that string changes the
		// button text on both dialogs.
		sDialogAttributes.put(DIALOG_SERVICE_ORDER_DELAY, new DialogAttribute(
				R.string.startup_dialog_contract_delay_title,
				R.string.startup_dialog_contract_delay_message,
				R.string.startup_dialog_contract_change_notice_positive,
				0,
				false));
		sDialogAttributes.put(DIALOG_RECOMMEND_IGNORE_BATTERY, new DialogAttribute(
				R.string.startup_dialog_recommend_ignore_battery_optimization_title,
				R.string.startup_dialog_recommend_ignore_battery_optimization_message,
				R.string.startup_dialog_recommend_ignore_battery_optimization_button,
				0,
				false));
		// Shows exactly the same text as DIALOG_NETWORK_ERROR. The two stay apart only by key, and
		// the key reaches the fragment as its phase.
		sDialogAttributes.put(DIALOG_ERROR_OPT_OUT, new DialogAttribute(
				R.string.startup_dialog_networkerror_title,
				R.string.startup_dialog_networkerror_message,
				R.string.startup_dialog_networkerror_positive,
				0,
				false));
		sDialogAttributes.put(DIALOG_CHANGE_SIM_STATE, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_dialog_sim_state_changed_message,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
		sDialogAttributes.put(DIALOG_LOCATION_DESCRIPTION, new DialogAttribute(
				R.string.startup_dialog_location_permission_description_title,
				R.string.startup_dialog_location_permission_description_message,
				R.string.startup_dialog_location_permission_description_positive,
				0,
				false));
		sDialogAttributes.put(DIALOG_ACCESS_BACKGROUND_LOCATION, new DialogAttribute(
				R.string.startup_dialog_access_background_location_title,
				R.string.startup_dialog_access_background_location_message,
				R.string.startup_dialog_access_background_location_positive,
				R.string.startup_dialog_access_background_location_negative,
				false));
		// Written with the qualified nested-class name, but it refers to the same DialogAttribute
		// class as the other entries.
		sDialogAttributes.put(2810, new StartupSequenceFactory.DialogAttribute(
				R.string.startup_dialog_daccount_application_disabled_title,
				R.string.startup_dialog_daccount_application_disabled,
				R.string.startup_dialog_daccount_application_disabled_positive,
				R.string.startup_dialog_daccount_application_disabled_negative,
				false));
		sDialogAttributes.put(DIALOG_USER_CHANGE, new DialogAttribute(
				R.string.startup_dialog_autherror_title,
				R.string.startup_commonid_changeid,
				R.string.startup_dialog_autherror_positive,
				0,
				false));
	}

	/**
	 * Holds no state. Every instance method depends only on its arguments and the static table, so
	 * separate instances behave the same.
	 */
	public StartupSequenceFactory() {
	}

	/**
	 * Picks the task from msg.what and passes msg.what as the phase and msg.arg1 as the fourth
	 * constructor argument, which NothingTask names abort. Codes 14 and 24 both produce
	 * LocationSettingsTask. Any code not listed, such as 5, throws IllegalArgumentException whose
	 * message is just that number. Example: a Message with what 7 and arg1 3 gives new
	 * UdsLoginTask(context, controller, 7, 3).
	 */
	@NonNull
	public BaseStartupTask createStartupTask(@NonNull WeakReference<AppCompatActivity> context,
	                                         @NonNull StartupController controller, @NonNull Message msg, int uptime) {
		switch (msg.what) {
			case 0:
				return new NothingTask(context, controller, msg.what, msg.arg1);

			case 4:
				return new FrontVersionUpInfoTask(context, controller, msg.what, msg.arg1);

			case 6:
				return new AuthenticationTask(context, controller, msg.what, msg.arg1);

			case 7:
				return new UdsLoginTask(context, controller, msg.what, msg.arg1);

			case 8:
				return new FrontContractTask(context, controller, msg.what, msg.arg1);

			case 9:
				return new RegistrationTokenTask(context, controller, msg.what, msg.arg1);

			case 10:
				return new FrontGetAgreementTask(context, controller, msg.what, msg.arg1);

			case 11:
				return new FrontSendAgreementTask(context, controller, msg.what, msg.arg1);

			case 12:
				return new ProfilingSchememoTask(context, controller, msg.what, msg.arg1);

			case 13:
				return new CircusInformationTask(context, controller, msg.what, msg.arg1);

			case 14:
			case 24:
				return new LocationSettingsTask(context, controller, msg.what, msg.arg1);

			default:
				throw new IllegalArgumentException(String.valueOf(msg.what));
		}
	}

	/**
	 * Builds a dialog from the phase key, not from msg.what. msg.what and controller.getId() are
	 * only passed through to StartupDialogFragment.newInstance.
	 */
	@NonNull
	public DialogFragment createDialogFragment(@NonNull Controller controller, @NonNull Fragment fragment,
	                                           @NonNull Message msg, int phase) {

		// Validates the key before the get below, so an unknown key fails here rather than passing
		// a null attribute into the fragment. The exception message ends with the key, so phase 3
		// gives a message ending in "3".
		if (!sDialogAttributes.containsKey(phase)) {
			int seed = XorStringDecoder.seed();
			throw new IllegalArgumentException(XorStringDecoder.decode(76,
					seed * 3 % seed != 0 ? TimerTextHelper.decode("", 91) : "") + phase);
		}

		DialogAttribute attribute = sDialogAttributes.get(phase);
		DialogFragment dialog = StartupDialogFragment.newInstance(attribute, controller.getId(), msg.what, phase);


		// When the controller reports isLiveUxOnePain, the dialog is made cancelable whatever the
		// table entry says. Otherwise the entry's own flag applies, which is false for every entry
		// in the table.
		if (controller.isLiveUxOnePain()) {
			dialog.setCancelable(true);
		} else {
			dialog.setCancelable(attribute.mCancelableFlag);
		}

		return dialog;
	}

	/**
	 * Same lookup and cancel rules as the overload above. It also forwards the three settings
	 * values to newInstance, in the order settingstype, settingresolution, settingfuture, before
	 * phase.
	 */
	@NonNull
	public DialogFragment createDialogFragment(@NonNull Controller controller, @NonNull Fragment fragment,
	                                           @NonNull Message msg, int phase, int settingstype, int settingresolution,
	                                           int settingfuture) {

		// The exception message again ends with the failing phase number.
		if (!sDialogAttributes.containsKey(phase)) {
			int seed = XorStringDecoder.seed();
			throw new IllegalArgumentException(XorStringDecoder.decode(-36,
					seed * 2 % seed != 0 ? TimerTextHelper.decode("", 4) : "") + phase);
		}

		DialogAttribute attribute = sDialogAttributes.get(phase);
		DialogFragment dialog = StartupDialogFragment.newInstance(attribute, controller.getId(), msg.what,
				settingstype, settingresolution, settingfuture, phase);

		if (controller.isLiveUxOnePain()) {
			dialog.setCancelable(true);
		} else {
			dialog.setCancelable(attribute.mCancelableFlag);
		}

		return dialog;
	}

	/**
	 * Listener-based variant with no Controller. It passes 0L as the id and periodicType where the
	 * other overloads pass msg.what. With no controller there is no isLiveUxOnePain override, so
	 * only the table flag decides whether the dialog can be cancelled. The casts rely on
	 * newInstance returning a StartupDialogFragment. The listener is attached after the fragment
	 * is built.
	 */
	@NonNull
	public DialogFragment createDialogFragment(StartupDialogActionListener listener, int periodicType, int currentServcieType) {

		// Unlike the overloads above, this message does not append the failing key.
		if (!sDialogAttributes.containsKey(currentServcieType)) {
			int seed = TimerTextHelper.seed();
			throw new IllegalArgumentException(TimerTextHelper.decode(
					seed * 5 % seed != 0 ? TimerTextHelper.decode("", 44) : "", 18));
		}

		DialogAttribute attribute = sDialogAttributes.get(currentServcieType);
		DialogFragment dialog = StartupDialogFragment.newInstance(attribute, 0L, periodicType, currentServcieType);

		((StartupDialogFragment) dialog).setCancelable(attribute.mCancelableFlag);

		((StartupDialogFragment) dialog).registerListener(listener);

		return dialog;
	}

	/**
	 * Same listener path as above. It also forwards itemNumber, batteryOptimizationState and
	 * lastDialogShownTime to newInstance, in that order, ahead of the type key.
	 */
	@NonNull
	public DialogFragment createDialogFragment(@NonNull StartupDialogActionListener listener, int periodicType,
											   int currentServiceType, int itemNumber,
											   int batteryOptimizationState, int lastDialogShownTime) {

		// As in the previous overload, the failing type is not added to the exception message.
		if (!sDialogAttributes.containsKey(currentServiceType)) {
			int seed = XorStringDecoder.seed();
			throw new IllegalArgumentException(XorStringDecoder.decode(4,
					seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(93, "")));
		}

		DialogAttribute attribute = sDialogAttributes.get(currentServiceType);
		DialogFragment dialog = StartupDialogFragment.newInstance(attribute, 0L, periodicType,
				itemNumber, batteryOptimizationState, lastDialogShownTime, currentServiceType);

		((StartupDialogFragment) dialog).setCancelable(attribute.mCancelableFlag);

		((StartupDialogFragment) dialog).registerListener(listener);

		return dialog;
	}

	/**
	 * Maps msg.what to a screen, and any code not listed gets a blank fragment instead of an
	 * exception. Code 5 also reads msg.arg2: an arg2 of 5 chooses the maintenance screen, and any
	 * other value chooses the version-up screen with that value as its type. Example: what 5 with
	 * arg2 3 gives StartupVersionUpFragment.newInstance(5, 3). Code 10 can return null when the
	 * activity is gone, so callers of this method must handle null.
	 */
	public BaseStartupFragment createFragment(@NonNull Controller controller, @NonNull WeakReference<AppCompatActivity> context,
	                                          @NonNull Message msg) {
		BaseStartupFragment fragment;
		switch (msg.what) {
			case 0:
				fragment = StartupSplashFragment.newInstance();
				break;

			case 1:
				fragment = StartupGuideFragment.newInstance(msg.what);
				break;

			case 5:
				// arg2 matters only for code 5. The other cases ignore it.
				int type = msg.arg2;
				if (type == 5) {
					fragment = StartupMaintenanceFragment.newInstance(msg.what);
				} else {
					fragment = StartupVersionUpFragment.newInstance(msg.what, type);
				}
				break;

			case 2:
				fragment = StartupPermissionFragment.newInstance(msg.what);
				break;

			case 28:
				fragment = StartupNotificationPermissionFragment.newInstance(msg.what);
				break;

			case 25:
				fragment = StartupLocationPermissionFragment.newInstance(msg.what);
				break;

			case 27:
				fragment = StartupSystemAlertWindowFragment.newInstance(msg.what);
				break;

			case 26:
				fragment = StartupScheduleAlarmFragment.newInstance(msg.what);
				break;

			case 10:
				// The controller is used only to supply the mode to the license screen.
				fragment = createLicenseFragment(context, msg.what, controller.getMode());
				break;

			case 21:
				fragment = StartupExplanationFragment.newInstance(msg.what);
				break;

			default:
				fragment = StartupBlankFragment.newInstance();
				break;
		}

		return fragment;
	}

	/**
	 * Returns null when the weak reference has already been cleared, and does not touch the data
	 * store in that case. Otherwise it deletes six stored entries and then reads three booleans
	 * and one string. All of these values, plus the location setting and the mode, go into the
	 * license fragment's arguments.
	 */
	@Nullable
	private BaseStartupFragment createLicenseFragment(@NonNull WeakReference<AppCompatActivity> context,
	                                                  int phase, int mode) {
		AppCompatActivity activity = context.get();
		if (activity == null) {
			return null;
		}

		// Built on the application context so the store does not keep the activity alive. A new
		// store is created on each call.
		DataStore dataStore = new StartupDataStore(activity.getApplicationContext());
		// remove stored values before the license screen is shown
		int seed = TimerTextHelper.seed();
		dataStore.delete(TimerTextHelper.decode(seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(40, ""), 193));
		seed = TimerTextHelper.seed();
		dataStore.delete(TimerTextHelper.decode(seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 23), 19));
		seed = TimerTextHelper.seed();
		dataStore.delete(TimerTextHelper.decode(seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 12), 725));
		seed = TimerTextHelper.seed();
		dataStore.delete(TimerTextHelper.decode(seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(115, ""), 138));
		seed = TimerTextHelper.seed();
		dataStore.delete(TimerTextHelper.decode(seed * 5 % seed != 0 ? TimerTextHelper.decode("", 72) : "", 779));
		seed = TimerTextHelper.seed();
		dataStore.delete(TimerTextHelper.decode(seed * 3 % seed != 0 ? XorStringDecoder.decode(93, "") : "", 5));

		VoiceAgentConfig config = VoiceAgentConfig.getInstance(activity.getApplicationContext());
		// The fragment is given the negation of this setting: when continuous location is on, it
		// receives false.
		boolean continuousLocationSetting = config.getContinuousLocationSetting();
		seed = TimerTextHelper.seed();
		// A key with no stored value reads as false, and the same default applies to the two reads
		// after this one.
		boolean savedFirstFlag = dataStore.getBoolean(TimerTextHelper.decode(
				seed * 2 % seed != 0 ? TimerTextHelper.decode("", 15) : "", 20), false);
		seed = TimerTextHelper.seed();
		boolean savedSecondFlag = dataStore.getBoolean(TimerTextHelper.decode(
				seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(21, ""), 2255), false);
		seed = TimerTextHelper.seed();
		boolean savedThirdFlag = dataStore.getBoolean(TimerTextHelper.decode(
				seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 35), 156), false);
		seed = TimerTextHelper.seed();
		// The last argument reads as null when nothing is stored under its key. The null is passed
		// into the fragment as is.
		return StartupLicenseFragment.newInstance(
				phase,
				!continuousLocationSetting,
				savedFirstFlag,
				savedSecondFlag,
				savedThirdFlag,
				mode,
				dataStore.getString(TimerTextHelper.decode(
						seed * 3 % seed != 0 ? XorStringDecoder.decode(44, "") : "", -62), null)
		);
	}

	/**
	 * ダイアログの整合性チェック
	 * @param dialogType ダイアログの種類
	 */
	@NonNull
	public static DialogAttribute getDialogAttribute(int dialogType) {
		// Returns the instance held in the static map, not a copy. Its fields are package-visible
		// and not final, so a change made through the returned object would affect every later
		// dialog of that type.
		if (!sDialogAttributes.containsKey(dialogType)) {
			int seed = XorStringDecoder.seed();
			throw new IllegalArgumentException(XorStringDecoder.decode(81,
					seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(29, "")) + dialogType);
		}
		return sDialogAttributes.get(dialogType);
	}

	/**
	 * 空Fragment生成
	 */
	public BaseStartupFragment createBlankFragment() {
		// Gives the same kind of fragment that createFragment returns for an unrecognised code.
		return StartupBlankFragment.newInstance();
	}


	/**
	 * Holds the string resource ids for a dialog's title, message, positive and negative buttons,
	 * plus its cancel flag. Instances live in the static table and are shared by every dialog
	 * built from the same key.
	 */
	public static class DialogAttribute {
		public static final String ARG_TITLE = "";
		public static final String ARG_MESSAGE = "";
		public static final String ARG_POSITIVE = "";
		public static final String ARG_NEGATIVE = "";
		public static final String ARG_CANCELABLE = "";
		/**
		 * Package-visible so the factory methods can read mCancelableFlag directly. A 0 in
		 * mNegativeRes comes from table entries that give no negative string.
		 */
		int mTitleRes;
		int mMessageRes;
		int mPositiveRes;
		int mNegativeRes;
		boolean mCancelableFlag;

		public DialogAttribute(int titleRes, int messageRes, int positiveRes, int negativeRes, boolean cancelable) {
			mTitleRes = titleRes;
			mMessageRes = messageRes;
			mPositiveRes = positiveRes;
			mNegativeRes = negativeRes;
			mCancelableFlag = cancelable;
		}

		/**
		 * Writes five entries, four ints and one boolean, into the caller's bundle and returns
		 * that same bundle so the call can be chained. The keys are produced by
		 * XorStringDecoder.decode, not taken from the ARG_ constants above.
		 */
		@NonNull
		public Bundle copyToBundle(@NonNull Bundle bundle) {
			int seed = XorStringDecoder.seed();
			bundle.putInt(XorStringDecoder.decode(96,
					seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 23)), mTitleRes);
			seed = XorStringDecoder.seed();
			bundle.putInt(XorStringDecoder.decode(34,
					seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 126)), mMessageRes);
			seed = XorStringDecoder.seed();
			bundle.putInt(XorStringDecoder.decode(53,
					seed * 4 % seed != 0 ? XorStringDecoder.decode(91, "") : ""), mPositiveRes);
			seed = XorStringDecoder.seed();
			bundle.putInt(XorStringDecoder.decode(2025,
					seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 63)), mNegativeRes);
			seed = XorStringDecoder.seed();
			bundle.putBoolean(XorStringDecoder.decode(3,
					seed * 4 % seed != 0 ? XorStringDecoder.decode(48, "") : ""), mCancelableFlag);
			return bundle;
		}
	}

	/**
	 * Placeholder task for step code 0. It does no work and completes with result 0 through a
	 * Handler on the main looper.
	 */
	public static class NothingTask extends BaseStartupTask {

		/**
		 * The phase and abort values are only passed on to BaseStartupTask.
		 */
		public NothingTask(@NonNull WeakReference<AppCompatActivity> context, @NonNull StartupController controller, int phase, int abort) {
			super(context, controller, phase, abort);
		}

		@Override
		public boolean exec() {
			// Below API 31 the completion is posted with the NOTHING_TASK_DELAY wait. From API 31
			// on it is posted with no delay.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				// Because the Handler uses the main looper, notifyTaskCompleted runs on the main
				// thread whichever thread called exec. It also always runs after exec has
				// returned, never inside it.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						notifyTaskCompleted(0);
					}
				});
			} else {
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						notifyTaskCompleted(0);
					}
				}, NOTHING_TASK_DELAY);
			}

			// Returns false straight after scheduling the callback. The task's completion is
			// reported only through the posted notifyTaskCompleted(0).
			return false;
		}
	}

}
