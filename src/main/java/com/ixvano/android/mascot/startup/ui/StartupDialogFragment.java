/*
 * Builds a startup-sequence alert dialog and reports each user outcome to up to two listeners and
 * the target fragment. newInstance packs the dialog attribute, sequence id, request code, button
 * response codes and controller id into the arguments bundle, and every callback reads them back
 * under keys computed at runtime. onAttach stores the host as the activity listener when it
 * implements the interface, and resets two stored ints for controller ids 14 and 15. Button clicks
 * and cancel send their response code; onDismiss then follows with -5. onStop schedules a forced
 * opt-out check for controller id 18.
 */
package com.ixvano.android.mascot.startup.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.dialog.AllowingStateLossDialogFragment;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.optout.service.OptOutCheckJobService;
import com.ixvano.android.mascot.startup.StartupSequenceFactory;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

/**
 * 起動シーケンスのダイアログを表示します。
 * 引数のキーは実行時に復号して参照します。
 */
public class StartupDialogFragment extends AllowingStateLossDialogFragment {
	
	/**
	 * Fragment-level listener, set only through registerListener. onDetach does not clear it, so
	 * it survives re-attachment until unregisterListener removes it.
	 */
	StartupDialogActionListener mDialogActionListener;
	/**
	 * Set in onAttach when the host context implements the interface, and cleared in onDetach, so
	 * it never outlives the host activity.
	 */
	StartupDialogActivityActionListener mDialogActivityActionListener;

	private static final String ARG_REQUEST_CODE = "";
	private static final String ARG_CONTROLLER_ID = "";
	private static final String ARG_POSITIVE_CODE = "";
	private static final String ARG_NEGATIVE_CODE = "";
	private static final String ARG_CANCEL_CODE = "";
	private static final String ARG_ERROR_CODE ="";
	private static final String CLASS_NAME ="";

	/**
	 * Builds the fragment's arguments: the attribute's own entries first, then six values, each
	 * stored under a key returned by XorStringDecoder.lastIndexOf. Every callback must look values
	 * up under the same keys, so changing a key here breaks the matching read in onCancel,
	 * onCreateDialog, onDismiss or onStop.
	 */
	public static DialogFragment newInstance(@NonNull StartupSequenceFactory.DialogAttribute attribute, long sequenceId, int requestCode, int positiveCode, int negativeCode, int cancelCode, int controllerId) {
		StartupDialogFragment fragment = new StartupDialogFragment();

		// onCreateDialog reads the title, message and button data from this same bundle, so the
		// attribute has to be copied in before setArguments.
		Bundle bundle = attribute.copyToBundle(new Bundle());
		int sequenceFactor = XorStringDecoder.lastIndexOf();
		bundle.putLong(XorStringDecoder.lastIndexOf(-24, sequenceFactor * 4 % sequenceFactor != 0 ? XorStringDecoder.lastIndexOf(118, "") : ""), sequenceId);
		int requestFactor = XorStringDecoder.lastIndexOf();
		bundle.putInt(XorStringDecoder.lastIndexOf(1395, requestFactor * 4 % requestFactor != 0 ? XorStringDecoder.lastIndexOf(38, "") : ""), requestCode);
		int positiveFactor = XorStringDecoder.lastIndexOf();
		bundle.putInt(XorStringDecoder.lastIndexOf(779, positiveFactor * 5 % positiveFactor != 0 ? TimerTextHelper.insert("", 76) : ""), positiveCode);
		int negativeFactor = XorStringDecoder.lastIndexOf();
		bundle.putInt(XorStringDecoder.lastIndexOf(4, negativeFactor * 5 % negativeFactor != 0 ? TimerTextHelper.insert("", 38) : ""), negativeCode);
		int cancelFactor = XorStringDecoder.lastIndexOf();
		bundle.putInt(XorStringDecoder.lastIndexOf(4, cancelFactor * 4 % cancelFactor != 0 ? TimerTextHelper.insert("", 5) : ""), cancelCode);
		int controllerFactor = XorStringDecoder.lastIndexOf();
		bundle.putInt(XorStringDecoder.lastIndexOf(31, controllerFactor * 5 % controllerFactor != 0 ? XorStringDecoder.lastIndexOf(102, "") : ""), controllerId);
		// Arguments are set before the fragment is returned, so they exist by the time onAttach
		// reads them.
		fragment.setArguments(bundle);

		return fragment;
	}

	/**
	 * 結果をターゲットフラグメントに通知する
	 */
	final void notifyTargetFragment(int responseCode) {
		// Null when no target was set, in which case the result is dropped.
		Fragment targetFragment = getTargetFragment();
		if (targetFragment != null) {
			// Passes the request code given to setTargetFragment along with the response code, and
			// no data Intent.
			targetFragment.onActivityResult(getTargetRequestCode(), responseCode, null);
		}
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);

		// When the host does not implement the interface, the field keeps its previous value.
		if (context instanceof StartupDialogActivityActionListener) {
			mDialogActivityActionListener = (StartupDialogActivityActionListener)context;
		}

		BaseBundle arguments = getArguments();
		int controllerFactor;
		int controllerMultiplier;
		int controllerDivisor;
		if (Integer.parseInt("") != 0) {
			controllerFactor = 1;
			controllerMultiplier = 1;
			controllerDivisor = 1;
		} else {
			controllerFactor = TimerTextHelper.insert();
			controllerMultiplier = 3;
			controllerDivisor = controllerFactor;
		}
		String controllerIdKey;
		if (controllerFactor * controllerMultiplier % controllerDivisor != 0) {
			controllerIdKey = XorStringDecoder.lastIndexOf(29, "");
		} else {
			controllerIdKey = "";
		}
		// Bundle.getInt returns 0 when the key is absent, so a missing controller id takes no
		// reset branch.
		int controllerId = arguments.getInt(Integer.parseInt("") == 0 ? TimerTextHelper.insert(controllerIdKey, 66) : controllerIdKey);
		// コントローラIDが15または14の場合、保存値をリセットします。
		if (controllerId == 15 || controllerId == 14) {
			// Uses the application context so the store does not hold on to the attaching
			// activity.
			DataStore startupDataStore = new StartupDataStore(context.getApplicationContext());
			int firstValueFactor = TimerTextHelper.insert();
			// Each of the two stored values is written as 0 under its own runtime-built key.
			startupDataStore.setInt(TimerTextHelper.insert(firstValueFactor * 2 % firstValueFactor == 0 ? "" : XorStringDecoder.lastIndexOf(97, ""), 153), 0);
			int secondValueFactor = TimerTextHelper.insert();
			startupDataStore.setInt(TimerTextHelper.insert(secondValueFactor * 5 % secondValueFactor == 0 ? "" : TimerTextHelper.insert("", 71), 136), 0);
		}
	}

	@Override
	public void onCancel(@NonNull DialogInterface dialog) {
		// Reads four values from the arguments: sequence id, request code, response code and error
		// code. Each key comes from XorStringDecoder.lastIndexOf with a numeric first argument
		// derived step by step below.
		BaseBundle arguments = getArguments();
		String controllerText = "";
		int requestStep = 11;
		int controllerFactor = 1;
		int sequenceStep;
		int sequenceKey;
		if (Integer.parseInt("") != 0) {
			sequenceStep = 11;
			sequenceKey = 1;
		} else {
			sequenceKey = 2915;
			sequenceStep = 3;
		}
		int controllerStep = 5;
		int sequenceFactor;
		int sequenceDivisor;
		int sequenceMultiplier;
		if (sequenceStep != 0) {
			sequenceFactor = XorStringDecoder.lastIndexOf();
			sequenceDivisor = sequenceFactor;
			sequenceMultiplier = 5;
		} else {
			sequenceFactor = 1;
			sequenceDivisor = 1;
			sequenceMultiplier = 1;
		}
		String sequenceIdKey = XorStringDecoder.lastIndexOf(sequenceKey,
				sequenceFactor * sequenceMultiplier % sequenceDivisor == 0 ? "" : XorStringDecoder.lastIndexOf(28, ""));
		String fallbackText = "";
		BaseBundle controllerArguments = null;
		String requestText;
		Fragment requestFragment;
		long sequenceId;
		if (Integer.parseInt("") != 0) {
			requestStep = 4;
			sequenceId = 0L;
			requestText = "";
			requestFragment = null;
		} else {
			// In the taken path the key was built with first argument 2915.
			sequenceId = arguments.getLong(sequenceIdKey);
			requestFragment = this;
			requestText = "";
		}
		int controllerKeyBase = 0;
		BaseBundle requestArguments;
		int requestKeyBase;
		int requestKeyMultiplier;
		if (requestStep != 0) {
			requestArguments = requestFragment.getArguments();
			requestKeyBase = 9;
			requestKeyMultiplier = 5;
			requestText = "";
		} else {
			requestKeyMultiplier = 1;
			requestKeyBase = 0;
			requestArguments = null;
		}
		int requestFactor;
		int requestDivisor;
		int requestKey;
		if (Integer.parseInt(requestText) != 0) {
			requestFactor = 1;
			requestDivisor = 1;
			requestKey = 1;
		} else {
			requestFactor = XorStringDecoder.lastIndexOf();
			// Here the first argument to the decoder becomes 9 × 5 = 45.
			requestKey = requestKeyBase * requestKeyMultiplier;
			requestDivisor = requestFactor;
		}
		String requestCodeKey = XorStringDecoder.lastIndexOf(requestKey,
				requestFactor * 5 % requestDivisor != 0 ? XorStringDecoder.lastIndexOf(86, "") : "");
		int responseStep;
		String responseText;
		int requiredID;
		Fragment responseFragment;
		if (Integer.parseInt("") != 0) {
			responseStep = 12;
			responseText = "";
			requiredID = 1;
			responseFragment = null;
		} else {
			// The request code feeds both listener calls below as their request id.
			requiredID = requestArguments.getInt(requestCodeKey);
			responseStep = 15;
			responseText = "";
			responseFragment = this;
		}
		BaseBundle responseArguments;
		int responseKeyBase;
		int responseKeyMultiplier;
		if (responseStep != 0) {
			responseArguments = responseFragment.getArguments();
			responseKeyBase = 17;
			responseKeyMultiplier = 7;
			responseText = "";
		} else {
			responseKeyBase = 0;
			responseKeyMultiplier = 0;
			responseArguments = null;
		}
		int responseKey;
		int responseFactor;
		if (Integer.parseInt(responseText) != 0) {
			responseKey = 1;
			responseFactor = 1;
		} else {
			// The first argument here is 17 × 7 = 119.
			responseKey = responseKeyBase * responseKeyMultiplier;
			responseFactor = XorStringDecoder.lastIndexOf();
		}
		String responseCodeKey = XorStringDecoder.lastIndexOf(responseKey,
				responseFactor * 5 % responseFactor == 0 ? "" : TimerTextHelper.insert("", 96));
		int responseCode;
		Fragment controllerFragment;
		if (Integer.parseInt("") != 0) {
			fallbackText = "";
			responseCode = 1;
			controllerFragment = null;
		} else {
			// This is the cancel response code stored by newInstance; the short overload stores -4
			// here.
			responseCode = responseArguments.getInt(responseCodeKey);
			controllerStep = 8;
			controllerFragment = this;
		}
		int controllerKeyOffset;
		if (controllerStep != 0) {
			controllerArguments = controllerFragment.getArguments();
			controllerKeyBase = 29;
			controllerKeyOffset = 44;
		} else {
			controllerKeyOffset = 0;
			controllerText = fallbackText;
		}
		int controllerDivisor;
		int controllerKey;
		if (Integer.parseInt(controllerText) != 0) {
			controllerDivisor = 1;
			controllerKey = 1;
		} else {
			controllerDivisor = XorStringDecoder.lastIndexOf();
			// The first argument here is 29 - 44 = -15.
			controllerKey = controllerKeyBase - controllerKeyOffset;
			controllerFactor = controllerDivisor;
		}
		// The activity listener gets this value as its fourth argument, where the button handlers
		// pass the controller id.
		int errorCode = controllerArguments.getInt(XorStringDecoder.lastIndexOf(controllerKey,
				controllerFactor * 2 % controllerDivisor != 0 ? XorStringDecoder.lastIndexOf(55, "") : ""));
        //イベントを通知します。
		if (mDialogActionListener != null) {
			// The fragment listener receives the request id, the response code and this fragment,
			// so it can tell which dialog fired.
			mDialogActionListener.onDialogActionPerformed(requiredID, responseCode, this);
		}
		//イベントを通知します。
		if (mDialogActivityActionListener != null) {
			mDialogActivityActionListener.onDialogActionPerformed(sequenceId, requiredID, responseCode, errorCode);
		}
		// Listeners are notified before the default cancel handling runs. Dismissal follows, and
		// onDismiss then reports -5.
		super.onCancel(dialog);
	}

    /**
     * ダイアログを生成します。
     */
	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		// Every value used to build the dialog comes from the arguments set in newInstance.
		BaseBundle arguments = getArguments();
		int titleFactor = XorStringDecoder.lastIndexOf();
		int titleId = arguments.getInt(XorStringDecoder.lastIndexOf(3, titleFactor * 4 % titleFactor != 0 ? XorStringDecoder.lastIndexOf(60, "") : ""));
		int messageFactor = XorStringDecoder.lastIndexOf();
		int messageId = arguments.getInt(XorStringDecoder.lastIndexOf(5, messageFactor * 2 % messageFactor != 0 ? TimerTextHelper.insert("", 80) : ""));
        AlertDialog.Builder builder = null;
		int builderStep;
		FragmentActivity activity;
		if (Integer.parseInt("") != 0) {
			builderStep = 7;
			messageId = 1;
			activity = null;
		} else {
			activity = getActivity();
			builderStep = 14;
		}
		if (builderStep != 0) {
			// DialogFactory supplies the base builder from the activity, title id and message id;
			// the buttons are added below.
			builder = DialogFactory.createDefaultDialog(activity, titleId, messageId);
		}
		int positiveFactor = XorStringDecoder.lastIndexOf();
		// The positive button is added only when the stored int is greater than 0. Otherwise the
		// dialog has no positive button.
		if (arguments.getInt(XorStringDecoder.lastIndexOf(6, positiveFactor * 2 % positiveFactor != 0 ? TimerTextHelper.insert("", 1) : "")) > 0) {
			int positiveTextFactor = XorStringDecoder.lastIndexOf();
			// The button label is a string resource id read from the arguments.
			builder.setPositiveButton(arguments.getInt(XorStringDecoder.lastIndexOf(4, positiveTextFactor * 5 % positiveTextFactor == 0 ? "" : XorStringDecoder.lastIndexOf(32, ""))), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(@NonNull DialogInterface dialog, int which) {
					ClickControlManager clickControlManager = ClickControlManager.getInstance();
					StartupDialogFragment fragment;
					if (Integer.parseInt("") != 0) {
						fragment = null;
					} else {
						// Records the tap with the shared ClickControlManager before anything else
						// happens.
						clickControlManager.notifyClick();
						fragment = StartupDialogFragment.this;
					}

					BaseBundle arguments = fragment.getArguments();
					int sequenceFactor = TimerTextHelper.insert();
					// Reads sequence id, request id, response code and controller id again from
					// the arguments, each under a key built by TimerTextHelper.insert.
					long sequenceId = arguments.getLong(TimerTextHelper.insert(sequenceFactor * 4 % sequenceFactor != 0 ? XorStringDecoder.lastIndexOf(47, "") : "", 4));
					int requestFactor = TimerTextHelper.insert();
					int requiredID = arguments.getInt(TimerTextHelper.insert(requestFactor * 4 % requestFactor == 0 ? "" : XorStringDecoder.lastIndexOf(121, ""), 21));
					int responseFactor = TimerTextHelper.insert();
					int responseCode = arguments.getInt(TimerTextHelper.insert(responseFactor * 4 % responseFactor == 0 ? "" : TimerTextHelper.insert("", 126), 1023));
					int controllerFactor = TimerTextHelper.insert();
					int controllerId = arguments.getInt(TimerTextHelper.insert(controllerFactor * 5 % controllerFactor != 0 ? TimerTextHelper.insert("", 23) : "", 4));
					if (mDialogActionListener != null) {
						mDialogActionListener.onDialogActionPerformed(requiredID, responseCode, StartupDialogFragment.this);
					}
					if (mDialogActivityActionListener != null) {
						// The activity listener gets the controller id as its fourth argument
						// here, whereas onCancel passes the error code.
						mDialogActivityActionListener.onDialogActionPerformed(sequenceId, requiredID, responseCode, controllerId);
					}
					try {
						notifyTargetFragment(responseCode);
					}catch (StartupDialogFragment$ArrayOutOfBoundsException ignore){}
					// dismiss() closes the dialog, which runs onDismiss, so both listeners also
					// receive -5 after this click's response code.
					dismiss();
				}
			});
		}

		int negativeFactor = XorStringDecoder.lastIndexOf();
		// The negative button is shown under the same greater-than-zero rule as the positive one,
		// checked against a different stored int.
		if (arguments.getInt(XorStringDecoder.lastIndexOf(5, negativeFactor * 5 % negativeFactor != 0 ? XorStringDecoder.lastIndexOf(14, "") : "")) > 0) {
			int negativeTextFactor = XorStringDecoder.lastIndexOf();
			builder.setNegativeButton(arguments.getInt(XorStringDecoder.lastIndexOf(46, negativeTextFactor * 3 % negativeTextFactor == 0 ? "" : XorStringDecoder.lastIndexOf(124, ""))),
					new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(@NonNull DialogInterface dialog, int which) {
                            // Follows the same order as the positive handler (read, notify both
                            // listeners, notify target, dismiss) but does not call
                            // ClickControlManager.
                            BaseBundle arguments = getArguments();
                            int sequenceFactor = TimerTextHelper.insert();
                            long sequenceId = arguments.getLong(TimerTextHelper.insert(sequenceFactor * 5 % sequenceFactor != 0 ? XorStringDecoder.lastIndexOf(63, "") : "", 2035));
                            int requestFactor = TimerTextHelper.insert();
                            int requiredID = arguments.getInt(TimerTextHelper.insert(requestFactor * 3 % requestFactor != 0 ? TimerTextHelper.insert("", 30) : "", 3));
                            int responseFactor = TimerTextHelper.insert();
                            int responseCode = arguments.getInt(TimerTextHelper.insert(responseFactor * 2 % responseFactor == 0 ? "" : TimerTextHelper.insert("", 79), 38));
                            int controllerFactor = TimerTextHelper.insert();
                            int controllerId = arguments.getInt(TimerTextHelper.insert(controllerFactor * 2 % controllerFactor == 0 ? "" : XorStringDecoder.lastIndexOf(100, ""), 3));
                            if (mDialogActionListener != null) {
                                mDialogActionListener.onDialogActionPerformed(requiredID, responseCode, StartupDialogFragment.this);
                            }
                            if (mDialogActivityActionListener != null) {
                                mDialogActivityActionListener.onDialogActionPerformed(sequenceId, requiredID, responseCode, controllerId);
                            }
                            try {
                                notifyTargetFragment(responseCode);
                            }catch (StartupDialogFragment$ArrayOutOfBoundsException ignore){}
                            // As with the positive button, dismissing leads to onDismiss and a
                            // second notification with -5.
                            dismiss();
						}
					});
		}
		// If neither button condition holds, the dialog has only its title and message.
		return builder.create();
    }

	@Override
	public void onDetach() {
		try {
			// The reference is cleared before super.onDetach so the listener is never called once
			// the host is gone.
			mDialogActivityActionListener = null;
			super.onDetach();
		}catch (StartupDialogFragment$ArrayOutOfBoundsException ignore){}
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		// Reads the sequence id, request code and controller id from the arguments; the response
		// code is not read, because dismissal always reports -5.
		BaseBundle arguments = getArguments();
		int controllerFactor = 1;
		int sequenceFactor;
		int sequenceDivisor;
		int sequenceMultiplier;
		if (Integer.parseInt("") != 0) {
			sequenceFactor = 1;
			sequenceDivisor = 1;
			sequenceMultiplier = 1;
		} else {
			sequenceFactor = TimerTextHelper.insert();
			sequenceMultiplier = 2;
			sequenceDivisor = sequenceFactor;
		}
		String sequenceIdKey;
		if (sequenceFactor * sequenceMultiplier % sequenceDivisor == 0) {
			sequenceIdKey = "";
		} else {
			sequenceIdKey = XorStringDecoder.lastIndexOf(20, "");
		}
		String controllerText = "";
		int sequenceStep;
		String requestText;
		if (Integer.parseInt("") != 0) {
			sequenceStep = 6;
			requestText = "";
		} else {
			// The sequence id key comes from TimerTextHelper.insert with 1537.
			sequenceIdKey = TimerTextHelper.insert(sequenceIdKey, 1537);
			sequenceStep = 8;
			requestText = "";
		}
		BaseBundle controllerArguments = null;
		Fragment requestFragment;
		long sequenceId;
		if (sequenceStep != 0) {
			sequenceId = arguments.getLong(sequenceIdKey);
			requestFragment = this;
			requestText = "";
		} else {
			sequenceId = 0L;
			requestFragment = null;
		}
		int requestFactor;
		int requestDivisor;
		BaseBundle requestArguments;
		if (Integer.parseInt(requestText) != 0) {
			requestFactor = 1;
			requestDivisor = 1;
			requestArguments = null;
		} else {
			requestArguments = requestFragment.getArguments();
			requestFactor = TimerTextHelper.insert();
			requestDivisor = requestFactor;
		}
		String requestCodeKey;
		if (requestFactor * 5 % requestDivisor == 0) {
			requestCodeKey = "";
		} else {
			requestCodeKey = TimerTextHelper.insert("", 24);
		}
		int requestStep;
		if (Integer.parseInt("") != 0) {
			requestStep = 9;
			controllerText = "";
		} else {
			// The request code key comes from TimerTextHelper.insert with 171.
			requestCodeKey = TimerTextHelper.insert(requestCodeKey, 171);
			requestStep = 12;
		}
		int requiredID;
		if (requestStep != 0) {
			requiredID = requestArguments.getInt(requestCodeKey);
			controllerText = "";
		} else {
			requiredID = 1;
		}
		if (Integer.parseInt(controllerText) == 0) {
			controllerArguments = getArguments();
			controllerFactor = TimerTextHelper.insert();
		}
		String controllerIdKey;
		if (controllerFactor * 4 % controllerFactor != 0) {
			controllerIdKey = XorStringDecoder.lastIndexOf(4, "");
		} else {
			controllerIdKey = "";
		}
		// The controller id key comes from TimerTextHelper.insert with 297.
		int controllerId = controllerArguments.getInt(Integer.parseInt("") == 0 ? TimerTextHelper.insert(controllerIdKey, 297) : controllerIdKey);

		// 破棄時はレスポンスコード-5で通知します。
		if (mDialogActionListener != null) {
			// This runs on every dismissal, including after a button click or a cancel. Listeners
			// therefore see the specific response code first and -5 last.
			mDialogActionListener.onDialogActionPerformed(requiredID, -5, this);
		}
		if (mDialogActivityActionListener != null) {
			mDialogActivityActionListener.onDialogActionPerformed(sequenceId, requiredID, -5, controllerId);
		}
		// The default dismissal handling runs after both listeners have been told.
		super.onDismiss(dialog);
	}

	@Override
	public void onStop() {
		// Runs after the default stop handling. It only reads the arguments and may schedule a
		// job.
		super.onStop();
		BaseBundle arguments = null;
		int activityStep;
		FragmentActivity activity;
		if (Integer.parseInt("") != 0) {
			activityStep = 15;
			activity = null;
		} else {
			activity = getActivity();
			activityStep = 4;
		}
		int controllerFactor;
		if (activityStep != 0) {
			arguments = getArguments();
			controllerFactor = TimerTextHelper.insert();
		} else {
			controllerFactor = 1;
		}
		// The controller id is read with a key built by TimerTextHelper.insert with 13.
		int controllerId = arguments.getInt(TimerTextHelper.insert(controllerFactor * 3 % controllerFactor != 0 ? TimerTextHelper.insert("", 75) : "", 13));
		// コントローラIDが18の場合、強制チェックを予約します。
		if (activity != null && controllerId == 18) {
			// Skipped when the fragment has no activity, because the job needs a context to
			// schedule with.
			OptOutCheckJobService.scheduleForceCheck(activity);
		}
	}

	public void registerListener(@Nullable StartupDialogActionListener listener) {
		try {
			// Only one fragment listener is held, so registering replaces any earlier one.
			mDialogActionListener = listener;
		}catch (StartupDialogFragment$ArrayOutOfBoundsException ignore){}
	}

	public void unregisterListener(@Nullable StartupDialogActionListener listener) {
		// Compares by reference, so unregistering a listener that has already been replaced leaves
		// the newer one in place.
		if (mDialogActionListener == listener) {
			mDialogActionListener = null;
		}
	}

	public static DialogFragment newInstance(@NonNull StartupSequenceFactory.DialogAttribute attribute, long sequenceId, int requestCode, int controllerId) {
		try {
			// Uses fixed response codes: -1 for positive, -2 for negative and -4 for cancel.
			// onDismiss separately reports -5.
			return StartupDialogFragment.newInstance(attribute, sequenceId, requestCode, -1, -2, -4, controllerId);
		}catch (StartupDialogFragment$ArrayOutOfBoundsException ignore){
			return null;
		}
	}
}
