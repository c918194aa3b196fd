/*
 * Shows the description screen for always-on voice recognition and turns the feature on once the
 * user accepts. The OK and Cancel buttons get ServiceDescriptionClickDispatcher listeners with
 * codes 0 and 1, and the static methods such as handleOkClick forward to private instance methods,
 * which run a repeat-tap check first. Accepting while roaming, with roaming use still off, first
 * shows a confirmation dialog. Otherwise, or after confirming that dialog, the flow either starts
 * the hardware recognition service or, on untrained HVA devices, opens sound model training, and
 * then finishes the activity. mConfig is fetched lazily by whichever path runs first, and all
 * later paths share it.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.BackInvokedRouter;
import com.ixvano.android.mascot.chara.change.BackCallbackRegistrar;
import com.ixvano.android.mascot.configs.utils.DAgentConfigUtils;
import com.ixvano.android.mascot.devicestate.RoamingStateObserver;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.spf.VoiceRecognitionHvaTrainingListener;
import com.ixvano.android.mascot.training.SoundModelTrainingActivity;
import com.ixvano.android.mascot.utils.view.ClickControlManager;
import com.ixvano.android.mascot.utils.voiceassist.VoiceAssistUtils;
import com.ixvano.android.mascot.voiceassist.service.AlwaysVoiceRecognitionService;

/**
 * 【常時音声認識】サービスの説明
 */
public class AlwaysVoiceServiceDescriptionFragment extends Fragment implements VoiceRecognitionHvaTrainingListener {
	private static final String CLASS = "";
	private static final boolean DEBUG = false;

	/// コンフィグ情報
	private VoiceAgentConfig mConfig = null;
	/// ローミングダイアログ
	private AlertDialog mRoamingDialog = null;

	/**
	 * onResume後の初回 のクリックフラグ
	 */
	private boolean mIsAfterResumeFirstClick = false;

	/*-----------------------------------------------------------------------------------------------------------------*
	 * パブリック
	 *-----------------------------------------------------------------------------------------------------------------*/
	/**
	 * 何もしない
	 */
	public static void noOpDialogAction() {
		onNoOpDialogAction();
	}

	/**
	 * Static entry point that runs the OK handling on the given fragment, including the repeat-tap
	 * check.
	 */
	public static void handleOkClick(AlwaysVoiceServiceDescriptionFragment fragment, View view) {
		fragment.onOkClicked(view);
	}

	/**
	 * すべてのダイアログを閉じる
	 */
	private void closeAllDialog() {
		// Asks the hosting agreement activity to dismiss the roaming dialog, if there is one, and
		// then forgets the dialog; with no activity attached, the reference is kept.
		Activity activity = getActivity();
		if (activity == null) return;

		if (activity instanceof AlwaysVoiceAgreementActivity) {
			if (mRoamingDialog != null) {
				((AlwaysVoiceAgreementActivity)activity).configDismissDialog(mRoamingDialog);
			}
		}
		// Cleared for any other host as well, so later calls never act on an old dialog.
		mRoamingDialog = null;
	}

	public static void finishActivityOnDismiss(Activity activity, DialogInterface dialog) {
		onRoamingDialogFinish(activity, dialog);
    }

	/**
	 * ローミングダイアログが閉じられた時の処理
	 */
	public static void onRoamingDialogDismissed(AlwaysVoiceServiceDescriptionFragment fragment, DialogInterface dialog) {
		fragment.onRoamingDismissed(dialog);
    }

    public static void handleCancelClick(AlwaysVoiceServiceDescriptionFragment fragment, View view) {
		fragment.onCancelClicked(view);
	}

	/**
	 * ローミングダイアログの取消：Cancel をクリックする
	 */
	public static void cancelDialog(DialogInterface dialog, int which) {
		onRoamingCancelClicked(dialog, which);
    }

	/**
	 * Static entry point for the positive roaming button; it runs onUseRoamingConfirmed on the
	 * given fragment.
	 */
	public static void confirmUseRoaming(AlwaysVoiceServiceDescriptionFragment fragment, Activity activity, DialogInterface dialog, int which) {
		fragment.onUseRoamingConfirmed(activity, dialog, which);
    }

	private void onOkClicked(View view) {
		if (isDeterrenceWithoutAfterResume()) {
			return;
		}
		onClickDialogOk();
	}

	private void onCancelClicked(View view) {
        if (isDeterrenceWithoutAfterResume()) {
			return;
		}
		getActivity().finish();
	}

	/**
	 * Stores roaming use as on, so a later onClickDialogOk skips the roaming dialog, then takes
	 * the same start-or-train branch as that method and finishes the activity.
	 */
	private void onUseRoamingConfirmed(Activity activity, DialogInterface dialog, int which) {
		Context context = activity.getApplicationContext();

		if (mConfig == null) {
			mConfig = VoiceAgentConfig.getInstance(context);
		}
		// ローミングで常に利用をON
		mConfig.setRoaming(true);

		// On HVA devices the stored training state, written by onNotifyHvaTrainingEvent, decides
		// the path: trained starts the service, and untrained opens training.
		if (DAgentConfigUtils.isHva(context)) {
			//学習済みか判断
			VoiceAgentConfig voiceAgentConfig = VoiceAgentConfig.getInstance(context);
			if (voiceAgentConfig.getPdkTraingState()) {
				startHardwareAlwaysVoiceRecognitionService();
			} else {
				startSoundModelTrainingHva();
			}
		}else {
			startHardwareAlwaysVoiceRecognitionService();
		}
        getActivity().finish();
	}

	/**
	 * cancel() fires the OnCancelListener set in showConfirmDialogRoaming and then dismisses the
	 * dialog, which also fires the dismiss listener.
	 */
	private static void onRoamingCancelClicked(DialogInterface dialog, int which) {
		dialog.cancel();
	}

	private void onRoamingDismissed(DialogInterface dialog) {
		/// アクティビティ
		Activity activity = getActivity();

		// Nothing is reported while the activity is finishing, since it is going away anyway.
		if (activity == null || activity.isFinishing()) return;
		if (activity instanceof AlwaysVoiceAgreementActivity) {
			((AlwaysVoiceAgreementActivity)activity).configDismissDialogInfo(mRoamingDialog);
		}
	}

	private static void onRoamingDialogFinish(Activity activity, DialogInterface dialog) {
		activity.finish();
	}

	/**
	 * OKボタン押下時の処理
	 */
	private void onClickDialogOk() {
			// Runs after a tap on OK has passed the repeat-tap check.
			final Activity activity = getActivity();
			
			if (activity == null || activity.isFinishing()) return;
			
			if (mConfig == null) {
				mConfig = VoiceAgentConfig.getInstance(activity.getApplicationContext());
			}

			/// ローミング時はダイアログを表示する
			if (RoamingStateObserver.getInstance(getContext().getApplicationContext()).isRoaming() && !mConfig.getRoaming()) {
				// Taken only when the device is roaming and roaming use is off: roaming with the
				// setting off shows the dialog, while roaming with it on, or not roaming at all,
				// goes to the start branch.
				showConfirmDialogRoaming();
			} else {
				Context context = activity.getApplicationContext();

				//学習フローの切り分け
				if (DAgentConfigUtils.isHva(context)) {
					//学習済みか判断
					VoiceAgentConfig voiceAgentConfig = VoiceAgentConfig.getInstance(context);
					if (voiceAgentConfig.getPdkTraingState()) {
						startHardwareAlwaysVoiceRecognitionService();
					} else {
						startSoundModelTrainingHva();
					}
				}else {
					startHardwareAlwaysVoiceRecognitionService();
				}
				// Finishes even after training was launched; the training result goes to the
				// activity, not to this fragment.
				getActivity().finish();

			}
	}
	
	/**
	 * Ｈ／Ｗ対応の常時音声認識機能を開始する時の処理
	 */
	private void startHardwareAlwaysVoiceRecognitionService() {
		// Turns the always-on setting on, notifies the hardware, reports RESULT_OK to the host,
		// creates recognition and starts the model download. The host must be
		// AlwaysVoiceAgreementActivity, because the result is set through an unchecked cast.
		final Activity activity = getActivity();
		
		if (activity == null || activity.isFinishing()) return;
		if (mConfig == null) {
			mConfig = VoiceAgentConfig.getInstance(activity.getApplicationContext());
		}

		/// 常時音声をON
		mConfig.setAlwaysVoiceSetting(true);
		VoiceAssistUtils.notifyHwAlwaysSettingEnable(activity);

		/// ON
		((AlwaysVoiceAgreementActivity)activity).setResultHardWareAlwaysServiceOn(Activity.RESULT_OK);
		
		
		AlwaysVoiceRecognitionService.createAlwaysRecognition(activity);

		/// 学習ファイルダウンロード
		AlwaysVoiceRecognitionService.startDownloadRecognitionModel(getContext());

	}

	/*
	 * SM連携学習画面呼び出し
	 * */
	private void startSoundModelTrainingHva() {
		final Activity activity = getActivity();

		if (activity == null || activity.isFinishing()) return;

		Intent intent = new Intent(activity, SoundModelTrainingActivity.class);
		// Request code 2 lets the activity's onActivityResult tell the training result apart.
		activity.startActivityForResult(intent, 2);
	}

	/**
	 * 連打抑止処理(onResume後の初回 のクリックでは連打抑止されない)
	 *
	 * @return true - 連打抑止された
	 */
	public boolean isDeterrenceWithoutAfterResume() {
		// 連打抑止判定
		ClickControlManager controlManager = ClickControlManager.getInstance();
		// The first click after onResume always passes and clears the flag. Later clicks are
		// rejected while ClickControlManager reports deterrence.
		if (mIsAfterResumeFirstClick) {
			mIsAfterResumeFirstClick = false;
		} else {
			if (controlManager.isDeterrence()) {
				return true;
			}
		}
		// Each click that passes is recorded, so the next click is measured from it.
		controlManager.notifyClick();

		return false;
	}

    @Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Activity activity = getActivity();

		// Without a live activity, nothing is inflated and the base Fragment result is returned.
		if (activity == null || activity.isFinishing()) return super.onCreateView(inflater, container, savedInstanceState);

		Context appContext = activity.getApplicationContext();

		mConfig = VoiceAgentConfig.getInstance(appContext);
		// Opening the view is enough to mark the description as read.
		mConfig.setReadAlwaysVoiceDescription(true);

		ViewGroup view = (ViewGroup)inflater.inflate(R.layout.config_always_voice_service_description, container, false);

		if (DAgentConfigUtils.isHva(appContext)) {
			//HVA対応
			//アプリの表示差し替え
			ImageView imgVt = ((ImageView)view.findViewById(R.id.serviceDescriptionView));
			imgVt.setImageResource(R.drawable.s_a_30_illust_05);

			// Passes this fragment as the listener, so the training state arrives later through
			// onNotifyHvaTrainingEvent.
			VoiceAssistUtils.getHwTrainingHva(appContext, this);
		}


		/** OKボタン */
		((TextView)view.findViewById(R.id.okButton)).setOnClickListener(new ServiceDescriptionClickDispatcher(this, 0));
		/** キャンセルボタン */
		((TextView)view.findViewById(R.id.cancelButton)).setOnClickListener(new ServiceDescriptionClickDispatcher(this, 1));

		// Drops any roaming dialog left from an earlier view before the new view is returned.
		closeAllDialog();

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		closeAllDialog();

	}
	
    @Override
	public final void onDestroyView() {
		super.onDestroyView();
	}
	
    /*
     *  ＨＶＡトレーニング状態を受け取る
     */
    @Override
    public void onNotifyHvaTrainingEvent(Object state) {
    	Activity activity = getActivity();
		if (activity == null || activity.isFinishing()) return;

		// Any state that is not a Boolean is ignored; a Boolean is stored as the training state
		// that the OK and confirm branches read.
		if (!(state instanceof Boolean)) return;

		VoiceAgentConfig voiceAgentConfig = VoiceAgentConfig.getInstance(activity.getApplicationContext());
		boolean isTuningOk = (boolean) state;
		voiceAgentConfig.setPdkTraingState(isTuningOk);

    }

	@Override
	public final void onPause() {
		super.onPause();
	}
	
	@Override
	public final void onResume() {
		// The flag is set on each resume, so the first tap after returning is never blocked.
		super.onResume();
		
		/// 連打抑止対策
		mIsAfterResumeFirstClick = true;

		/// アクティビティ
		Activity activity = getActivity();
		if (activity == null || activity.isFinishing()) return;
		
		/// ActionBar
		if (activity instanceof AppCompatActivity) {
			// The action bar is hidden only for AppCompat hosts that have one.
			ActionBar actionBar = ((AppCompatActivity)activity).getSupportActionBar();
			if (actionBar != null) {
				actionBar.hide();
			}
		}
	}
	
    @Override
	public final void onStart() {
		super.onStart();
	}

	/*-----------------------------------------------------------------------------------------------------------------*
	 * パブリック メソッド
	 *-----------------------------------------------------------------------------------------------------------------*/
    /**
     * ローミングダイアログを表示する
	     */
	public void showConfirmDialogRoaming() {

		// The positive button confirms roaming use through code 1 and the negative button uses
		// code 3. Dismissal reports to the host, and a cancel goes to a dispatcher bound to the
		// activity.
		Activity activity = getActivity();

		if (activity == null || activity.isFinishing()) return;

		AlertDialog.Builder builder = DialogFactory.createDefaultDialog(getActivity(), getString(R.string.voice_dialog_title_Confirmation), getString(R.string.voice_dialog_message_roaming));
		// With no builder, no dialog is created and mRoamingDialog stays unchanged.
		if (builder == null) {
			return;
		}

		/// ローミングボタンの文字列を指定
		builder.setPositiveButton(getString(R.string.voice_dialog_button_use), new ServiceDialogClickDispatcher(this, activity, 1));
		/// Cancel ボタンの文字列を指定
		builder.setNegativeButton(getString(R.string.voice_dialog_button_cancel), new DialogClickDispatcher(3));
		/// ダイアログが閉じられた発火
		builder.setOnDismissListener(new DialogDismissListener(this, 0));
		/// キャンセルのコールバック設定
		builder.setOnCancelListener(new ServiceDescriptionCancelDispatcher(getActivity()));

		/// 戻る無効
		int version = Build.VERSION.SDK_INT;
		// Below API 33 the back key is swallowed by a key listener; from API 33 on, back is
		// handled through the dialog's OnBackInvokedDispatcher instead.
		if (version < Build.VERSION_CODES.TIRAMISU) {
			builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
		}

		// Kept in the field so that closeAllDialog and the dismiss handling can reach it.
		mRoamingDialog = builder.create();
		// Only the buttons or back handling can close the dialog, not a touch outside it.
		mRoamingDialog.setCanceledOnTouchOutside(false);

		if (version >= Build.VERSION_CODES.TIRAMISU) {
			BackCallbackRegistrar.registerToastCallback(mRoamingDialog.getOnBackInvokedDispatcher(), new BackInvokedRouter(15));
		}

		// Only an AlwaysVoiceAgreementActivity host shows the dialog; with any other host it is
		// created but never shown.
		if (activity instanceof AlwaysVoiceAgreementActivity) {
			((AlwaysVoiceAgreementActivity)activity).configShowDialog(mRoamingDialog);
		}
	}

	/*-----------------------------------------------------------------------------------------------------------------*
	 * private メソッド
	 *-----------------------------------------------------------------------------------------------------------------*/

	private static void onNoOpDialogAction() {
	}
}
