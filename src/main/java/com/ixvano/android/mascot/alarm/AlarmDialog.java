/*
 * Builds and runs the alarm settings dialogs, picking one of several forms from the type integer
 * stored in the fragment arguments: a single-choice list, a multi-choice weekday list, a 1 to 60
 * number picker, or a plain message with buttons configured on the base class. Each newInstance
 * overload stores the type and an initial value in the arguments and sets the target fragment,
 * which must implement AlarmOkCancelListener and receives every result. The current selection is
 * kept in the mResult bundle, saved in onSaveInstanceState and read back by onCreateDialog when
 * the dialog is recreated. The weekday check states live in a static array shared by all
 * instances; the click handlers and onStart read and write it.
 */
package com.ixvano.android.mascot.alarm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.utils.AlarmDialogBase;
import com.ixvano.android.mascot.alarm.utils.DialogListener;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;

/**
 * 目覚まし設定ダイアログクラス。
 *
 */
public class AlarmDialog extends AlarmDialogBase {
	private static final String CLASS = "";
	private static final boolean DEBUG = false;

	/** 目覚まし時刻定数。 */
	public static final int ALARM_SETTINGS_TIME = 1;

	/** 目覚まし繰り返し定数。 */
	public static final int ALARM_SETTINGS_REPEAT = 2;

	/** 目覚まし繰り返し曜日定数。 */
	public static final int ALARM_SETTINGS_REPEAT_DATE = 3;

	/** 目覚まし先取り乗り換え案内定数。 */
	public static final int ALARM_SETTINGS_EARLY_TRAIN_TIME = 4;

	/** 目覚まし天気予報定数。 */
	public static final int ALARM_SETTINGS_EARLY_WEATHER_TIME = 5;

	/** 目覚まし鳴動時間定数。 */
	public static final int ALARM_SETTINGS_RINGING_TIME = 6;

	/** 目覚まし鳴動間隔定数。 */
	public static final int ALARM_SETTINGS_SNOOZE_TIME = 7;

	/** 目覚まし鳴動回数定数。 */
	public static final int ALARM_SETTINGS_SNOOZE_COUNT = 8;

	/** 目覚まし設定キャンセル確認ダイアログ。 */
	public static final int ALARM_SETTINGS_CANCEL = 9;

	/** 目覚まし設定削除確認ダイアログ。 */
	public static final int ALARM_CONFIRM_DELETE = 10;

	/** 目覚まし設定保存時DBエラーダイアログ。 */
	public static final int ALARM_ERROR_DB = 11;

	private static final int POSITION_REPEAT_NONE = 0;

	/** 上限早朝乗換案内時間 */
	private static final int MAX_EARLY_TIME = 60;

	/** 下限早朝乗換案内時間 */
	private static final int MIN_EARLY_TIME = 1;

	//繰り返し曜日選択ダイアログ選択可否チェックボックスリスト
	private static boolean[] sRepeatDateCheckList = new boolean[]{
			false,false,false,false,false,false,false,false
	};

	/** アラームダイアログ */
	private AlertDialog mAlertDialog = null;

	/**AlertDialog.Builder */
	private AlertDialog.Builder mBuilder = null;

	/** ダイアログの選択状態 */
	private Bundle mResult = new Bundle();

	private static final String KEY_SAVE_DIALOG_STATE = "";

	private static final String KEY_ALARM_SELECTED_ITEM = "";

	private static final String KEY_ALARM_REPEAT_DAY = "";

	private static final String KEY_SAVE_DIALOG_STATE_REPEATDAY = "";

	private static final String KEY_LIST_ITEM = "";

	private static final String KEY_TYPE = "";

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/*
	 * onSaveInstanceState(android.os.Bundle)
	 * <p>
	 * mResultをバンドルに保存する。
	 * </p>
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		//AlarmDialogの内容をバンドルに
		outState.putBundle(KEY_SAVE_DIALOG_STATE, mResult);
		// The bundle stored just above is the one onCreateDialog reads back; because mResult is
		// never null, a recreated dialog takes the saved branch rather than the argument branch.
		super.onSaveInstanceState(outState);
	}

	/*
	 * onDismiss(android.content.DialogInterface)
	 * <p>
	 * 呼び出し元にNegativeクリックを通知する。
	 * </p>
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		// AlertDialog buttons and list clicks that dismiss the dialog also land here, so the
		// target receives onAlarmDialogNegativeClick after each dismissal, including after a
		// positive result; the cast requires the target fragment to implement
		// AlarmOkCancelListener.
		super.onDismiss(dialog);
		//本ダイアログを表示したContext側に値を返すことが出来ないため
		//Context側にメソッドを準備
		AlarmOkCancelListener listener = (AlarmOkCancelListener) getTargetFragment();
		listener.onAlarmDialogNegativeClick();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
	}

	/**
	 * ダイアログ種別に応じたダイアログを作成する。
	 *
	 * @return 作成したダイアログ
	 **/
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Stays null for cases that configure the base class instead of building their own dialog,
		// so the fallback below creates those.
		Dialog dialog = null;
		//リソース取得
		Resources resource = this.getActivity().getResources();
		BaseBundle arguments = this.getArguments();
		//ダイアログタイプ取得
		int type = arguments.getInt(KEY_TYPE);
		// A type outside the listed constants reaches default and leaves dialog null, so the base
		// dialog is used.
		switch (type) {
			case ALARM_SETTINGS_REPEAT:
				// 目覚まし繰り返しダイアログ
				//保存時の値を取得
				int dialogSelect = 0;
				// Prefer the selection saved with the instance state; otherwise use the initial
				// value passed to newInstance.
				if (savedInstanceState != null) {
					BaseBundle bundle = savedInstanceState.getBundle(KEY_SAVE_DIALOG_STATE);
					if (bundle != null) {
						//選択状態を取得
						dialogSelect = bundle.getInt(KEY_ALARM_SELECTED_ITEM);
					} else {
						//引数から取得
						int value = this.getArguments().getInt(KEY_ALARM_SELECTED_ITEM);
						dialogSelect = value;
					}
				} else {
					//引数から取得
					int value = this.getArguments().getInt(KEY_ALARM_SELECTED_ITEM);
					dialogSelect = value;
				}
				//選択肢をリソースから取得
				String[] array = getDialogTextList(R.array.alarm_setting_repeat);
				//状態を設定して画面を作成
				dialog = createAlarmSettingsRadioDialog(array,	(String) resource.getText(R.string.alarm_setting_repeat_title), dialogSelect);
				break;
			case ALARM_SETTINGS_REPEAT_DATE:
				// 目覚まし繰り返し曜日設定ダイアログ
				if (savedInstanceState != null) {
					// Replaces the shared static array with the saved one; getBooleanArray returns
					// null when the key is absent, and the null check below then rebuilds it from
					// the arguments.
					BaseBundle bundle = savedInstanceState.getBundle(KEY_SAVE_DIALOG_STATE);
					if (bundle != null) {
						sRepeatDateCheckList = bundle.getBooleanArray(KEY_ALARM_REPEAT_DAY);
					}
					if (sRepeatDateCheckList == null) {
						//保存された状態がない場合は引数から設定する
						setRepeatDaySelect();
					}
				} else {
					//保存された状態がない場合は引数から設定する
					setRepeatDaySelect();
				}
				// アラーム繰り返し設定ダイアログ作成
				dialog = createAlarmSettingsRepeateDateDialog();
				break;
			case ALARM_SETTINGS_EARLY_TRAIN_TIME:
				// 目覚まし早朝乗換案内ダイアログ
				//保存時の値を取得
				int dialogNum = 0;
				// The stored integer here is the picker value itself, not a list position.
				if (savedInstanceState != null) {
					BaseBundle bundle = savedInstanceState.getBundle(KEY_SAVE_DIALOG_STATE);
					if (bundle != null) {
						//設定された値を取得する
						dialogNum = bundle.getInt(KEY_ALARM_SELECTED_ITEM);
					} else {
						//引数から取得
						int value = this.getArguments().getInt(KEY_ALARM_SELECTED_ITEM);
						dialogNum = value;
					}
				} else {
					//引数から取得
					int value = this.getArguments().getInt(KEY_ALARM_SELECTED_ITEM);
					dialogNum = value;
				}
				// アラーム先取り乗換案内設定ダイアログ作成
				dialog = createAlarmSettingsNumberDialog(dialogNum);
				break;
			// Weather lead time uses the same 1 to 60 number picker as the train lead time.
			case ALARM_SETTINGS_EARLY_WEATHER_TIME:
				// 目覚まし天気予報ダイアログ
				//保存時の値を取得
				dialogSelect = 0;
				if (savedInstanceState != null) {
					BaseBundle bundle = savedInstanceState.getBundle(KEY_SAVE_DIALOG_STATE);
					if (bundle != null) {
						//設定された値を取得する
						dialogSelect = bundle.getInt(KEY_ALARM_SELECTED_ITEM);
					} else {
						//引数から取得
						int value = this.getArguments().getInt(KEY_ALARM_SELECTED_ITEM);
						dialogSelect = value;
					}
				} else {
					//引数から取得
					int value = this.getArguments().getInt(KEY_ALARM_SELECTED_ITEM);
					dialogSelect = value;
				}
				// アラーム天気予報設定ダイアログ作成
				dialog = createAlarmSettingsNumberDialog(dialogSelect);
				break;
			case ALARM_SETTINGS_RINGING_TIME:
				// 目覚まし鳴動時間ダイアログ
				dialogSelect = 0;
				if (savedInstanceState != null) {
					BaseBundle bundle = savedInstanceState.getBundle(KEY_SAVE_DIALOG_STATE);
					if (bundle != null) {
						//選択位置から鳴動時間の値を取得
						dialogSelect = bundle.getInt(KEY_ALARM_SELECTED_ITEM);
						// The saved integer is a list position, so it is first turned into a
						// ringing value through the integer resource array and then back into a
						// position by selectItemCheck below; for example, a value of 3 becomes
						// position 2.
						int[] ringingList = resource.getIntArray(R.array.alarm_setting_ring_value);
						dialogSelect = ringingList[dialogSelect];
					} else {
						//引数から取得
						int value = this.getArguments().getInt(KEY_ALARM_SELECTED_ITEM);
						dialogSelect = value;
					}
				} else {
					//引数から取得
					int value = this.getArguments().getInt(KEY_ALARM_SELECTED_ITEM);
					dialogSelect = value;
				}
				//選択肢をリソースから取得
				array = getDialogTextList(R.array.alarm_setting_ring_time);
				//状態を設定して画面を作成
				dialog = createAlarmSettingsRadioDialog(array,
						(String) resource.getText(R.string.alarm_setting_ring_time_title),
						selectItemCheck(type, dialogSelect));
				break;
			// No dialog is built for the snooze interval, so the base class dialog is returned.
			case ALARM_SETTINGS_SNOOZE_TIME:
				break;
			case ALARM_SETTINGS_SNOOZE_COUNT:
				// 目覚まし鳴動回数ダイアログ
				dialogSelect = 0;
				if (savedInstanceState != null) {
					BaseBundle bundle = savedInstanceState.getBundle(KEY_SAVE_DIALOG_STATE);
					if (bundle != null) {
						//選択位置から鳴動回数の値を取得
						dialogSelect = bundle.getInt(KEY_ALARM_SELECTED_ITEM);
						// Same position-to-value-to-position round trip as the ringing time case,
						// using the snooze count value array.
						int[] snoozeCountList = resource.getIntArray(R.array.alarm_setting_snooze_count_value);
						dialogSelect = snoozeCountList[dialogSelect];
					} else {
						//引数から取得
						int value = this.getArguments().getInt(KEY_ALARM_SELECTED_ITEM);
						dialogSelect = value;
					}
				} else {
					//引数から取得
					int value = this.getArguments().getInt(KEY_ALARM_SELECTED_ITEM);
					dialogSelect = value;
				}
				//選択肢をリソースから取得
				array = getDialogTextList(R.array.alarm_setting_snooze_count);
				//状態を設定して画面を作成
				dialog = createAlarmSettingsRadioDialog(array,
						(String) resource.getText(R.string.alarm_setting_snooze_count_title),
						selectItemCheck(type, dialogSelect));
				break;
			// These three cases only set title, message, buttons and a listener on the base class;
			// the super.onCreateDialog call below builds the visible dialog from that.
			case ALARM_SETTINGS_CANCEL:
				// アラーム設定キャンセルダイアログ
				createAlarmSettingsCancel();
				break;
			case ALARM_CONFIRM_DELETE:
				// アラーム削除ダイアログを表示
				createAlarmConfirmDelete();
				break;
			case ALARM_ERROR_DB:
				// アラームDBエラーダイアログ
				createAlarmConfirmDbError();
				break;
			default :
				break;
		}
		// 自作アラーム設定ダイアログが作成できなかった場合
		if (dialog == null) {
			dialog = super.onCreateDialog(savedInstanceState);
		}
		// Applies to types 2 through 11; ALARM_SETTINGS_TIME (1) keeps the default touch-outside
		// and back-key behavior.
		if ((type >= ALARM_SETTINGS_REPEAT) && (type <= ALARM_ERROR_DB)) {
			//画面外を押下出来なくする
			dialog.setCanceledOnTouchOutside(false);
			// バックキー無効
			dialog.setCancelable(false);
			// From API 33 back navigation goes through OnBackInvokedDispatcher, so an empty
			// callback is registered to swallow it; older versions use a key listener instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				dialog.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
						android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT,
						new android.window.OnBackInvokedCallback() {
							@Override
							public void onBackInvoked() {
							}
						}
				);
			} else {
				//KeyListener
				dialog.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
			}
		}
		return dialog;
	}

	/*
	 * アラーム設定の繰り返し設定ダイアログを作成する。
	 *
	 * @return アラームダイアログ
	 */
	private Dialog createAlarmSettingsRepeateDateDialog() {
		//設定画面表示リスト
		String[] list = null;
		list = getDialogTextList(R.array.alarm_setting_repeat_date);

		/*
		 * AlertDialog.Builder
		 */
		// ダイアログ生成
		mBuilder = new AlertDialog.Builder(getActivity());
		// Title設定
		mBuilder.setTitle(R.string.alarm_setting_repeat_date_tittle);
		// 曜日の選択状態を保持
		mResult.putBooleanArray(KEY_ALARM_REPEAT_DAY, sRepeatDateCheckList);
		// List生成
		mBuilder.setMultiChoiceItems(list, sRepeatDateCheckList, this::onRepeatDateItemChecked);
		// list is assigned twice above and so is not effectively final; this copy lets the lambda
		// capture it.
		final String[] items = list;
		mBuilder.setPositiveButton(getActivity().getText(R.string.alarm_setting_btn_ok),
				(dialog, whichButton) -> onRepeatDateChoicePositive(items, dialog, whichButton));
		mBuilder.setNegativeButton(getActivity().getText(R.string.alarm_setting_btn_cancel),
				this::onRepeatDateNegative);
		/*
		 * AlertDialog
		 */
		mAlertDialog = mBuilder.create();
		return mAlertDialog;
	}

	/**
	 * Invoked by the multi-choice list for each tap; which is the item index 0 to 7, and the
	 * updated array is mirrored into mResult for state saving.
	 */
	private void onRepeatDateItemChecked(DialogInterface dialog, int which, boolean isChecked) {
		sRepeatDateCheckList[which] = isChecked;
		mResult.putBooleanArray(KEY_ALARM_REPEAT_DAY, sRepeatDateCheckList);

		//最後の項目以外が一つでも選択されていればOKボタンを有効にする
		boolean isOneItemSelected = false;

		// Stops before the last entry, so checking only the eighth item leaves OK disabled;
		// checking index 3 alone enables it.
		for (int index = 0; index < (sRepeatDateCheckList.length - 1); index++) {
			if (sRepeatDateCheckList[index]) {
				isOneItemSelected = true;
				break;
			}
		}
		// The button can be looked up here because list clicks only happen after the dialog has
		// been shown.
		mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(isOneItemSelected);
	}

	/**
	 * アラーム設定削除確認ダイアログ用の表示処理を行う。
	 *
	 */
	private void createAlarmConfirmDelete() {
		// Title設定
		setTitle(R.string.alarm_dialog_confirm);
		setMessage(R.string.alarm_dialog_confirm_delete);
		setPositiveButton(R.string.alarm_dialog_confirm_delete_execute);
		setNegativeButton(R.string.alarm_dialog_confirm_cancel);
		// 戻るキー無効
		setListener(new DialogListener() {

			@Override
			public boolean onDialogButtonClick(int whichButton, int dialogType) {
				// If the target fragment does not implement AlarmOkCancelListener the cast fails
				// and only a warning is logged.
				try {
					//メソッド取得
					AlarmOkCancelListener listener = (AlarmOkCancelListener) getTargetFragment();
					//メソッド実行
					if (whichButton == AlertDialog.BUTTON_POSITIVE) {
						// Only the result code is meaningful for this confirmation; no data string
						// and a position of 0 are sent.
						listener.onAlarmDialogPositiveClick(ALARM_CONFIRM_DELETE, null, 0);
					} else if (whichButton == AlertDialog.BUTTON_NEGATIVE) {
						listener.onAlarmDialogNegativeClick();
					}
				} catch (ClassCastException e) {
					MascotLog.warning("");
				}
				return true;
			}

			@Override
			public boolean onDialogCancel(int dialogType) {
				// 戻るキー無効
				return true;
			}
		});
	}

	/**
	 * アラームDBエラーダイアログ用の表示処理を行う。
	 *
	 */
	private void createAlarmConfirmDbError() {
		setTitle(R.string.alarm_dialog_db_error_tittle);
		setMessage(R.string.alarm_dialog_db_error_text);
		setPositiveButton(R.string.alarm_dialog_db_error_button);
		// 戻るキー無効
		setListener(new DialogListener() {

			@Override
			public boolean onDialogButtonClick(int whichButton, int dialogType) {
				try {
					//メソッド取得
					AlarmOkCancelListener listener = (AlarmOkCancelListener) getTargetFragment();
					//メソッド実行
					if (whichButton == AlertDialog.BUTTON_POSITIVE) {
						// Only a positive button is configured for this dialog, and the target is
						// told the DB error was acknowledged.
						listener.onAlarmDialogPositiveClick(ALARM_ERROR_DB, null, 0);
					} else if (whichButton == AlertDialog.BUTTON_NEGATIVE) {
						listener.onAlarmDialogNegativeClick();
					}
				} catch (ClassCastException e) {
					MascotLog.warning("");
				}
				return true;
			}

			@Override
			public boolean onDialogCancel(int dialogType) {
				// 戻るキー無効
				return true;
			}
		});
	}

	/**
	 * 変更キャンセル用ダイアログ表示処理
	 */
	private void createAlarmSettingsCancel() {
		setTitle(R.string.alarm_cancel_dialog_tittle);
		setMessage(R.string.alarm_cancel_dialog_description);
		setPositiveButton(R.string.alarm_cancel_dialog_ok);
		setNegativeButton(R.string.alarm_cancel_dialog_cancel);
		setListener(new DialogListener() {

			@Override
			public boolean onDialogButtonClick(int whichButton, int dialogType) {
				try {
					//メソッド実行
					if (whichButton == AlertDialog.BUTTON_POSITIVE) {
						// The result code sent is this dialog's own type, ALARM_SETTINGS_CANCEL,
						// with no data and a position of -1.
						AlarmOkCancelListener listener = (AlarmOkCancelListener) getTargetFragment();
						BaseBundle args = getArguments();
						int type = args.getInt(KEY_TYPE);
						listener.onAlarmDialogPositiveClick(type, null, -1);
					} else if (whichButton == AlertDialog.BUTTON_NEGATIVE) {
						((AlarmOkCancelListener) getTargetFragment()).onAlarmDialogNegativeClick();
					}
				} catch (ArrayOutOfBoundsException e) {
					// 何もしない
				}
				return false;
			}

			@Override
			public boolean onDialogCancel(int dialogType) {
				return false;
			}
		});
	}

	/**
	 * 目覚まし設定、繰り返しをラジオダイアログ化するメソッド
	 * 目覚まし設定、鳴動時間、目覚まし設定鳴動時間をラジオダイアログ化するメソッド
	 *
	 * @param array           アラームダイアログ文字配列
	 * @param title           アラームタイトル文字
	 * @param dialog_position ダイアログの初期位置
	 * @return アラームダイアログ
	 */
	private Dialog createAlarmSettingsRadioDialog(String[] array, String title, int dialog_position) {
		// KEY_LIST_ITEM holds the current choice read on OK, and KEY_ALARM_SELECTED_ITEM mirrors
		// it for onSaveInstanceState; both start at the initial position.
		BaseBundle result = this.mResult;
		//リストアイテム選択チェックダイアログ
		result.putInt(KEY_LIST_ITEM, dialog_position);
		//選択状態を保存用に保持
		this.mResult.putInt(KEY_ALARM_SELECTED_ITEM, this.mResult.getInt(KEY_LIST_ITEM));
		/*
		 * AlertDialog.Builder
		 */
		// ダイアログ生成
		mBuilder = new AlertDialog.Builder(getActivity());
		// Title設定
		mBuilder.setTitle(title);
		// Each tap goes to onRadioCheckSelected, which updates mResult; OK then reads the latest
		// position from there.
		mBuilder.setSingleChoiceItems(array, dialog_position, this::onRadioCheckSelected);
		mBuilder.setPositiveButton(getActivity().getText(R.string.alarm_setting_btn_ok),
				(dialog, whichButton) -> onRadioChoicePositive(array, dialog, whichButton));
		mBuilder.setNegativeButton(getActivity().getText(R.string.alarm_setting_btn_cancel),
				this::onRadioDialogNegative);

		mAlertDialog = mBuilder.create();
		return mAlertDialog;
	}

	/**
	 * Tells the target the list was cancelled; onDismiss will also report a negative click
	 * afterwards.
	 */
	private void onRadioDialogNegative(DialogInterface dialog, int whichButton) {
		try {
			//Context側にメソッドを準備
			AlarmDialog.AlarmOkCancelListener listener = (AlarmDialog.AlarmOkCancelListener) getTargetFragment();
			listener.onAlarmDialogNegativeClick();
		} catch (AlarmDialog.ArrayOutOfBoundsException e) {
			// 何もしない
		}
	}

	/*
	 * createAlarmSettingsNumberDialog
	 * @param value 初期値
	 * @return アラームダイアログ
	 */
	private Dialog createAlarmSettingsNumberDialog(int value) {
		// Inflated without a parent because the view is handed to the AlertDialog through setView.
		View alarm_number_picker = getActivity().getLayoutInflater().inflate(R.layout.alarm_number_picker, null, false);
		NumberPicker mPicker = (NumberPicker) alarm_number_picker.findViewById(R.id.alarm_number_picker);
		// 最小値
		mPicker.setMinValue(MIN_EARLY_TIME);
		// 最大値
		mPicker.setMaxValue(MAX_EARLY_TIME);
		// Set after the bounds so NumberPicker clamps out-of-range input into 1 to 60; a value of
		// 0 shows as 1.
		mPicker.setValue(value);
		/*
		 * AlertDialog.Builder
		 */
		// ダイアログ生成
		mBuilder = new AlertDialog.Builder(getActivity());
		mBuilder.setTitle(getResources().getText(R.string.alarm_edit_time_setting_title));
		mBuilder.setView(alarm_number_picker);
		mBuilder.setPositiveButton(getActivity().getText(R.string.alarm_setting_btn_ok),
				(dialog, whichButton) -> onNumberPickerPositive(mPicker, dialog, whichButton));
		mBuilder.setNegativeButton(getActivity().getText(R.string.alarm_setting_btn_cancel),
				this::onNumberDialogNegative);
		/*
		 * AlertDialog
		 */
		mAlertDialog = mBuilder.create();
		return mAlertDialog;
	}

	private void onNumberDialogNegative(DialogInterface dialog, int whichButton) {
		try {
			//Context側にメソッドを準備
			AlarmDialog.AlarmOkCancelListener listener = (AlarmDialog.AlarmOkCancelListener) getTargetFragment();
			listener.onAlarmDialogNegativeClick();
		} catch (ArrayOutOfBoundsException e) {
			// 何もしない
		}
	}

	private void onNumberPickerPositive(NumberPicker picker, DialogInterface dialog, int whichButton) {
		//Context側にメソッドを準備
		AlarmDialog.AlarmOkCancelListener listener = (AlarmDialog.AlarmOkCancelListener) getTargetFragment();
		// The picker value is sent as a decimal string, for example 15 becomes "15", and the
		// position argument is -1 because there is no list.
		listener.onAlarmDialogPositiveClick(getArguments().getInt(KEY_TYPE), String.valueOf(picker.getValue()),
				-1);
	}

	/*
	 * ラジオダイアログの項目選択時に呼び出し
	 */
	private void onRadioCheckSelected(DialogInterface dialog, int whichButton) {
		// In the repeat list, position 2 does not wait for OK: it closes the dialog and reports a
		// choice with no data, leaving the next step to the target.
		if (getArguments().getInt(KEY_TYPE) == ALARM_SETTINGS_REPEAT) {
			if (whichButton == 2) {
				//3番目の項目が選択された場合はダイアログを閉じて選択を通知する
				mAlertDialog.dismiss();
				AlarmDialog.AlarmOkCancelListener listener = (AlarmDialog.AlarmOkCancelListener) getTargetFragment();
				listener.onAlarmDialogChoice(getArguments().getInt(KEY_TYPE), null, null);
			} else {
				//選択状況を保持
				this.mResult.putInt(KEY_LIST_ITEM, whichButton);
			}
		} else {
			//選択状況を保持
			this.mResult.putInt(KEY_LIST_ITEM, whichButton);
		}
		//選択状態を保存用に保持
		this.mResult.putInt(KEY_ALARM_SELECTED_ITEM, this.mResult.getInt(KEY_LIST_ITEM));
	}

	private void onRepeatDateNegative(DialogInterface dialog, int whichButton) {
		try {
			//Context側にメソッドを準備
			AlarmDialog.AlarmOkCancelListener listener = (AlarmDialog.AlarmOkCancelListener) getTargetFragment();
			listener.onAlarmDialogNegativeClick();
		} catch (ArrayOutOfBoundsException e) {
			// 何もしない
		}
	}

	/**
	 * Converts a string-array resource into a String array for the AlertDialog list APIs; each
	 * entry is cast from CharSequence to String.
	 */
	private String[] getDialogTextList(int listId) {
		CharSequence charSequece[] = getActivity().getResources().getTextArray(listId);
		String list[] = new String[charSequece.length];
		for (int index = 0; index < charSequece.length; index++) {
			list[index] = (String) charSequece[index];
		}
		return list;
	}

	/**
	 * Two passes over the check array: the first joins the labels of checked items and counts
	 * them, the second records their indices. For checks at 0, 2 and 7 the text is label0 + label2
	 * + label7 and the positions are {0, 2, 9}.
	 */
	private void onRepeatDateChoicePositive(String[] mList, DialogInterface dialog, int whichButton) {
		//＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
		//選択文字列と選択UI位置の取得
		//＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝

		//選択日数
		int dayCount = 0;
		StringBuilder userReasonText = new StringBuilder();
		for (int count = 0; count < sRepeatDateCheckList.length; count++) {
			if (sRepeatDateCheckList[count]) {
				userReasonText.append(mList[count]);
				dayCount++;
			}
		}

		//選択UI位置用int型配列
		int[] repeatValueList = new int[dayCount];
		int index__ =0;
		// Needs dayCount from the first pass to size the array exactly.
		for (int count = 0; count < sRepeatDateCheckList.length; count++) {
			if (sRepeatDateCheckList[count]) {
				repeatValueList[index__] = count;
				index__ ++;
			}
		}

		//最後の項目が選択されている場合は値を9にする
		if (repeatValueList[dayCount - 1] == sRepeatDateCheckList.length - 1) {
			// The last item's index 7 is reported as 9; setRepeatDaySelect maps 9 back to index 7
			// when the dialog is opened again.
			repeatValueList[dayCount - 1] = 9;
		}

		String str = userReasonText.toString();

		//繰り返し曜日の設定値を親元のfragmentに渡す
		AlarmDialog.AlarmOkCancelListener listener = (AlarmDialog.AlarmOkCancelListener) getTargetFragment();
		// The weekday result goes through onAlarmDialogChoice, unlike the radio and number
		// dialogs, which use onAlarmDialogPositiveClick.
		listener.onAlarmDialogChoice(getArguments().getInt(KEY_TYPE), str, repeatValueList);
	}

	private void onRadioChoicePositive(String[] mList, DialogInterface dialog, int whichButton) {
		//選択した文字列
		String str = mList[this.mResult.getInt(KEY_LIST_ITEM)];
		//Context側にメソッドを準備
		AlarmDialog.AlarmOkCancelListener listener = (AlarmDialog.AlarmOkCancelListener) getTargetFragment();
		// Sends the label text and its list position taken from mResult, for example position 1
		// and the second label.
		listener.onAlarmDialogPositiveClick(getArguments().getInt(KEY_TYPE), str, this.mResult.getInt(KEY_LIST_ITEM));
	}

	/**
	 * Maps a stored setting value to its list position for the ringing time and snooze count
	 * lists; values not listed, and other types, give position 0.
	 */
	private int selectItemCheck(int type, int item){
		int check = 0;
		switch(type){
			// Ringing values 1 to 4 map to positions 0 to 3 and Integer.MAX_VALUE to position 4.
			case ALARM_SETTINGS_RINGING_TIME:
				switch(item){
					case 1 :
						check = 0;
						break;
					case 2 :
						check = 1;
						break;
					case 3 :
						check = 2;
						break;
					case 4 :
						check = 3;
						break;
					case Integer.MAX_VALUE :
						check = 4;
						break;
					default :
						break;
				}
				break;
			case ALARM_SETTINGS_SNOOZE_COUNT:
				// Snooze counts run in reverse order: 10 is position 1, 5 is 2, 3 is 3, 1 is 4 and
				// 0 is 5.
				switch(item){
					case 0 :
						check = 5;
						break;
					case 1 :
						check = 4;
						break;
					case 3 :
						check = 3;
						break;
					case 5 :
						check = 2;
						break;
					case 10 :
						check = 1;
						break;
					default :
						break;
				}
				break;
			default :
				break;
		}
		return check;
	}

	/**
	 * 繰り返し曜日設定ダイアログの選択項目を引数の値に変更する。
	 *
	 * 選択UI位置用int型配列の値を適用。
	 * nullはなしとして、全てのチェックをfalseにする
	 */
	private void setRepeatDaySelect() {
		// 繰り返し有無のArray設定
		sRepeatDateCheckList = new boolean[8];

		//引数から取得　ないものは-1
		int[] repeatAry = this.getArguments().getIntArray(KEY_ALARM_REPEAT_DAY);
		// A null or empty argument leaves all eight entries unchecked.
		if (repeatAry != null && repeatAry.length > 0) {
			for (int listpos : repeatAry) {
				// -1 ends the list, so entries after it are ignored: {1, -1, 4} checks only index
				// 1.
				if (listpos == -1) {
					break;
				} else if (listpos == 9) {
					// 9 is the encoded form of the eighth item, index 7.
					sRepeatDateCheckList[7] = true;
				}else {
					// Any other value is used directly as the index and must lie in 0 to 7.
					sRepeatDateCheckList[listpos] = true;
				}
			}
		}
	}

	/**
	 * ダイアログのボタン操作内容をアラーム設定画面に通知するリスナ・インタフェース。
	 * Target Fragment に通知する。
	 *
	 */
	public interface AlarmOkCancelListener {
		/**
		 * アラームダイアログのPositiveボタンクリック時に呼び出す。
		 *
		 * @param resultCode 結果コード。
		 * @param data       アラーム設定値。
		 * @param num        選択位置。
		 */
		public void onAlarmDialogPositiveClick(int resultCode, String data, int num);

		/**
		 * アラームダイアログのNegativeボタンクリック時に呼び出す。
		 */
		public void onAlarmDialogNegativeClick();

		/**
		 * リスト選択時の呼び出し。
		 *
		 * @param resultCode 結果コード。
		 * @param data       選択文字列。
		 * @param num        選択位置の配列。
		 */
		public void onAlarmDialogChoice(int resultCode, String data, int[] num);
	}

	// 自作Exception
	@SuppressWarnings("serial")
	private static class ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
	}

	/**
	 * 目覚ましダイアログを生成する。
	 *
	 * @param type   ダイアログの種類
	 * @param target ターゲット
	 * @return アラーム設定ダイアログ
	 */
	public static AlarmDialog newInstance(int type, Fragment target) {
		// The request code passed with the target fragment is always 0; results are told apart by
		// the type passed to the listener.
		AlarmDialog dialog = new AlarmDialog();
		Bundle args = new Bundle();
		args.putInt(KEY_TYPE, type);

		dialog.setArguments(args);
		dialog.setTargetFragment(target, 0);
		return dialog;
	}

	/**
	 * 目覚ましダイアログを生成する。
	 *
	 * @param type   ダイアログの種類
	 * @param target ターゲット
	 * @param value  アラーム設定値
	 * @return アラーム設定ダイアログ
	 */
	public static AlarmDialog newInstance(int type, Fragment target, int value) {
		AlarmDialog dialog = null;
		try {
			dialog = new AlarmDialog();
			Bundle args = new Bundle();
			args.putInt(KEY_TYPE, type);
			// The int is stored as the initial selection: a list position for the repeat dialog, a
			// picker value for the lead-time dialogs, and a setting value for the ringing and
			// snooze count dialogs.
			args.putInt(KEY_ALARM_SELECTED_ITEM, value);

			dialog.setArguments(args);
			dialog.setTargetFragment(target, 0);
		}catch (AlarmDialog.ArrayOutOfBoundsException e) {
			return null;
		}

		return dialog;
	}

	/**
	 * 目覚ましダイアログを生成する。
	 *
	 * @param type   ダイアログの種類
	 * @param target ターゲット
	 * @param value  アラーム設定値
	 * @return アラーム設定ダイアログ
	 */
	public static AlarmDialog newInstance(int type, Fragment target, int[] value) {
		AlarmDialog dialog = new AlarmDialog();
		Bundle args = new Bundle();
		args.putInt(KEY_TYPE, type);
		// Encoded weekday positions as read by setRepeatDaySelect: 0 to 7, 9 for the last item, -1
		// to end.
		args.putIntArray(KEY_ALARM_REPEAT_DAY, value);

		dialog.setArguments(args);
		dialog.setTargetFragment(target, 0);
		return dialog;
	}

	/**
	 * 目覚まし種別を取得する。
	 *
	 * @return 目覚まし種別
	 */
	public int getType() {
		// Returns 0 if the dialog was created without arguments holding a type.
		return this.getArguments().getInt(KEY_TYPE);
	}

	/*
	 * onResume()
	 */
	@Override
	public final void onResume() {
		super.onResume();
	}

	/*
	 * onStart()
	 */
	@Override
	public void onStart() {
		// The AlertDialog's buttons are only available once super.onStart has shown the dialog, so
		// the initial enable state of OK is set here.
		try {
			super.onStart();
			//曜日のチェック状況ごとボタンの有効無効を切り替え
			//状態の取得
			int type = this.getArguments().getInt(KEY_TYPE);
			//繰り返し曜日に対する処理
			if (type == ALARM_SETTINGS_REPEAT_DATE) {
				Dialog dialog = getDialog();
				boolean buttonCheck = false;
				// Same rule as onRepeatDateItemChecked: OK is enabled only when one of the first
				// seven entries is checked, including when the checks were restored.
				for (int index = 0; index < (sRepeatDateCheckList.length - 1); index++) {
					// 最後の項目以外が選択されていたらボタンを有効にする
					if (sRepeatDateCheckList[index]) {
						buttonCheck = true;
						break;
					}
				}
				((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(buttonCheck);
			}
		} catch (AlarmDialog.ArrayOutOfBoundsException e) {
			// 何もしない
		}
	}

	/** Static entries of AlarmDialogClickListener2 and AlarmConflictClickListener. */
	/** Back gesture on an alarm dialog: nothing to do (the dialog closes itself). */
	static void runNoOp() {
	}

	/**
	 * These package-level static methods take the dialog instance explicitly and call its private
	 * handlers, giving other classes in the package a way to run them.
	 */
	static void invokeNumberDialogNegative(AlarmDialog dialog, DialogInterface dialogInterface, int whichButton) {
		dialog.onNumberDialogNegative(dialogInterface, whichButton);
	}

	static void invokeRepeatDateNegative(AlarmDialog dialog, DialogInterface dialogInterface, int whichButton) {
		dialog.onRepeatDateNegative(dialogInterface, whichButton);
	}

	static void invokeRadioDialogNegative(AlarmDialog dialog, DialogInterface dialogInterface, int whichButton) {
		dialog.onRadioDialogNegative(dialogInterface, whichButton);
	}

	static void invokeRadioCheckSelected(AlarmDialog dialog, DialogInterface dialogInterface, int whichButton) {
		dialog.onRadioCheckSelected(dialogInterface, whichButton);
	}

	static void invokeNumberPickerPositive(AlarmDialog dialog, NumberPicker picker, DialogInterface dialogInterface, int whichButton) {
		dialog.onNumberPickerPositive(picker, dialogInterface, whichButton);
	}
}
