package com.ixvano.android.mascot.alarm;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;
import com.ixvano.android.mascot.utils.ui.DrumPickerDialog;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

/**
 * アラーム編集画面
 */
public class AlarmContentsDetailFragment extends Fragment implements View.OnClickListener,   AlarmDialog.AlarmOkCancelListener, DrumPickerDialog.DrumPickerListener {

    /** 親Activity */
    FragmentActivity mActivity = null;
    /** アラームクラス */
    AlarmData mAlarmData = null;
    /** 表示中のダイアログ */
    private AlarmDialog mDialogManager = null;
    /** デモ再生用MediaPlayer */
    MediaPlayer mAlarmDemoMedia = null;

    /** 名前エリア  */
    private RelativeLayout mAlarmNameArea = null;

    // 名前
    private EditText mAlarmName = null;
    // 名前
    private TextView mAlarmNameView = null;
    /** 早出し設定(天気) */
    SwitchCompat mEarlyAlarmWeatherOnOff = null;
    /** 早出し設定(電車) */
    SwitchCompat mEarlyAlarmTrainOnOff = null;
    /** マナーモード */
    private SwitchCompat mAlarmMannerModeOnOff = null;
    /** バイブレーション */
    private SwitchCompat mAlarmVibration = null;
    /** アラームの種類 */
    private int mKind = 1;

    /** 推奨アラーム設定変更フラグ */
    boolean mRecommendScheduleEditFlag = false;

    /** 契約ステータス */
    private int mContractStatus = 0;

    /** 画面ロード状態フラグ */
    private boolean mIsLoadingEnd = false;

    /** ドラムピッカーダイアログの表示用項目*/
    private int mDrumPickerItem  = -1;
    /** 着信音選択画面を表示したかどうか */
    private  static boolean sIsDisplayRingTone = false;

    /**
     * 各種View系の制御
     *
     * @param view  クリックされたView
     */
    @Override
    public void onClick(View view) {
        int key = XorStringDecoder.getKey();
        XorStringDecoder.decode(3, key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 16));

        // 画面がDetach状態の場合は何もしない
        if (getActivity() == null) {
            return;
        }

        // ロード状態フラグが立っている場合は何もしない
        if (mIsLoadingEnd) {
            return;
        }

        stopAndReleaseMedia();

        ClickControlManager clickControl = ClickControlManager.getInstance();
        boolean isDeterrence = clickControl.isDeterrence();
        if (isDeterrence) {
            return;
        } else {
            clickControl.notifyClick();
        }

        // 名前エリアにフォーカスを移す
        mAlarmNameArea.requestFocus();

        switch (view.getId()) {
            // アラームの名称
            case R.id.alarm_name:
            case R.id.alarm_name_text_view: {
                // 名前変更モード
                mAlarmNameView.setVisibility(View.INVISIBLE);
                mAlarmName.setVisibility(View.VISIBLE);
                mAlarmName.requestFocus();
                mAlarmName.requestFocusFromTouch();
                mAlarmName.setSelection(0);
                break;
            }
            // 繰り返し設定
            case R.id.alarm_repeat: {
                if (!isShowingDialog()) {
                    mDialogManager = AlarmDialog.newInstance(
                            2,
                            this,
                            mAlarmData.getRepeat() - 1);
                    mDialogManager.show(getFragmentManager(), getTag());
                }
                break;
            }

            // 時刻設定
            case R.id.alarm_time: {
                if (!isShowingDialog()) {

                    showDrumPickerDialog(1);

                }
                break;
            }

            // スヌーズ回数
            case R.id.alarm_snooze_count: {
                if (!isShowingDialog()) {
                    mDialogManager = AlarmDialog.newInstance(8, this, mAlarmData.getSnoozeCount());
                    mDialogManager.show(getFragmentManager(), getTag());
                }
                break;
            }

            // スヌーズ間隔
            case R.id.alarm_snooze_time: {
                if (!isShowingDialog()) {
                    showDrumPickerDialog(7);
                }
                break;
            }

            // マナーモード
            case R.id.alarm_manner_mode: {
                // ダブルタップ時に動作させないようにする
                clickControl.setViewSuppressClickable(view);
                if (!isShowingDialog()) {
                    boolean isMannerMode = mAlarmMannerModeOnOff.isChecked();
                    mAlarmMannerModeOnOff.setChecked(!isMannerMode);
                }
                break;
            }

            // 着信音
            case R.id.alarm_ringer: {
                if (!isShowingDialog() && !mActivity.isFinishing()) {
                    sIsDisplayRingTone = true;
                    mAlarmDemoMedia = null;
                    key = XorStringDecoder.getKey();
                    Intent intent = new Intent(XorStringDecoder.decode(4,
                            key * 4 % key != 0 ? TimerTextHelper.decode("", 19) : ""));
                    key = XorStringDecoder.getKey();
                    intent.putExtra(XorStringDecoder.decode(115,
                            key * 3 % key != 0 ? XorStringDecoder.decode(35, "") : ""), 7);

                    String ringtone = mAlarmData.getRingtone();
                    key = XorStringDecoder.getKey();
                    if (ringtone.equals(XorStringDecoder.decode(85,
                            key * 2 % key == 0 ? "" : XorStringDecoder.decode(20, "")))) {
                        key = XorStringDecoder.getKey();
                        intent.putExtra(XorStringDecoder.decode(130,
                                key * 2 % key == 0 ? "" : XorStringDecoder.decode(94, "")),
                                (Parcelable) null);
                    } else {
                        Uri uri = Uri.parse(mAlarmData.getRingtone());
                        key = XorStringDecoder.getKey();
                        intent.putExtra(XorStringDecoder.decode(163,
                                key * 5 % key == 0 ? "" : XorStringDecoder.decode(71, "")), uri);
                    }
                    key = XorStringDecoder.getKey();
                    intent.putExtra(XorStringDecoder.decode(663,
                            key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 32)),
                            getText(R.string.alarm_edit_ringer_title));
                    key = XorStringDecoder.getKey();
                    intent.putExtra(XorStringDecoder.decode(184,
                            key * 5 % key == 0 ? "" : XorStringDecoder.decode(98, "")), true);
                    key = XorStringDecoder.getKey();
                    intent.putExtra(XorStringDecoder.decode(44,
                            key * 3 % key == 0 ? "" : XorStringDecoder.decode(95, "")), true);
                    startActivityForResult(intent, 0);
                }
                break;
            }

            // 鳴動時間
            case R.id.alarm_ringing_time: {
                if (!isShowingDialog()) {
                    mDialogManager = AlarmDialog.newInstance(6, this, mAlarmData.getRingTime());
                    mDialogManager.show(getFragmentManager(), getTag());
                }
                break;
            }

            // 早出し設定
            case R.id.alarm_weather_early_setting: {
                // ダブルタップ時に動作させないようにする
                clickControl.setViewSuppressClickable(view);
                if (!isShowingDialog()) {
                    boolean isWeatherFlag = mEarlyAlarmWeatherOnOff.isChecked();
                    mEarlyAlarmWeatherOnOff.setChecked(!isWeatherFlag);
                }
                break;
            }

            // 早出し時間
            case R.id.alarm_weather_early_time_setting: {
                if (!isShowingDialog()) {
                    mDialogManager = AlarmDialog.newInstance(5, this, mAlarmData.getWeatherEarlyAlarmTime());
                    mDialogManager.show(getFragmentManager(), getTag());
                }
                break;
            }

            // 早出し設定(電車)
            case R.id.alarm_train_early_setting: {
                // ダブルタップ時に動作させないようにする
                clickControl.setViewSuppressClickable(view);
                if (!isShowingDialog()) {
                    boolean isTrainFlag = mEarlyAlarmTrainOnOff.isChecked();
                    mEarlyAlarmTrainOnOff.setChecked(!isTrainFlag);
                }
                break;
            }

            // 早出し時間(電車)
            case R.id.alarm_train_early_time_setting: {
                if (!isShowingDialog()) {
                    mDialogManager = AlarmDialog.newInstance(4, this, mAlarmData.getTrainEarlyAlarmTime());
                    mDialogManager.show(getFragmentManager(), getTag());
                }
                break;
            }
            // バイブレーション設定
            case R.id.alarm_vibration:
                // ダブルタップ時に動作させないようにする
                clickControl.setViewSuppressClickable(view);
                if (!isShowingDialog()) {
                    boolean isVibrate = mAlarmVibration.isChecked();
                    mAlarmVibration.setChecked(!isVibrate);
                }
                break;
            case R.id.btn_alarm_settings_cancel:
                if (!isShowingDialog()) {
                    mDialogManager = AlarmDialog.newInstance(9, this);
                    mDialogManager.show(getFragmentManager(), getTag());
                }
                break;
            case R.id.btn_alarm_settings_ok:
                // ダイアログ表示中もしくはActivityが終了処理中の場合は機能しない
                if (!isShowingDialog() && !mActivity.isFinishing()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Context context = getContext();
                        key = XorStringDecoder.getKey();
                        boolean isNotificationChannelsEnabled = NotificationUtils.isNotificationChannelEnabled(
                                context,
                                XorStringDecoder.decode(20,
                                        key * 5 % key == 0 ? "" : XorStringDecoder.decode(20, "")));

                        if (!isNotificationChannelsEnabled) {
                            ToastDialogUtils.getInstance().showToastOrDialog(
                                    getContext(),
                                    getActivity(),
                                    getString(R.string.alarm_registration_notification_permission_setting),
                                    true,
                                    true,
                                    true,
                                    new ToastDialogUtils.ToastDialogCloseListener() {
                                        @Override
                                        public void onCloseDialog() {
                                            onCloseNotificationPermissionAppealDialog();
                                        }
                                    });
                            return;
                        }
                    }
                    onClickOkButton();
                }
                break;
            case R.id.alarm_train_cover_view: // intentionally continues
            case R.id.alarm_weather_cover_view: // intentionally continues
                if (mContractStatus == 2 &&
                        1 == mAlarmData.getRepeat()) {
                    // 繰り返し設定を促すトーストを表示する
                    AlarmUtils.showToast(mActivity, getString(R.string.alarm_request_repeat));
                } else {
                    // 契約が必要な旨のトーストを表示する
                    AlarmUtils.showToast(mActivity, getString(R.string.alarm_need_contract));
                }
                break;
            case R.id.alarm_delete_btn:
                if (!isShowingDialog()) {

                    mDialogManager = AlarmDialog.newInstance(10, this);
                    mDialogManager.show(getFragmentManager(), getTag());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickDrumPickerPositiveButton(long selectTime) {
        if (mDrumPickerItem == 1) {
            setAlarmTimeText(selectTime);
            long[] time=AlarmUtils.changeMinutesToHoursAndMinutes(selectTime);
            if (mKind == 4 && (mAlarmData.getAlarmTimeHour() != time[0] ||
                    mAlarmData.getAlarmTimeMinute() != time[1])){
                // 推奨アラーム(決定用)編集フラグON
                mRecommendScheduleEditFlag = true;
            }
            mAlarmData.setAlarmTimeHour((int) (time[0]));
            mAlarmData.setAlarmTimeMinute((int) (time[1]));
        }

        if (mDrumPickerItem == 7) {
            setSnoozeTimeText(selectTime);
            mAlarmData.setInterval((int) selectTime);
        }
        mDrumPickerItem = -1;
    }

}
